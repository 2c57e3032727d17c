/*
 * Lists the user's saved addresses. getdata shows a progress dialog, asks DataRepository for the
 * list and, in its callback, refills the shared data list that AddressAdapter renders, switching
 * between the list and an empty view. succeed reloads on an RxNotice of type 2, and the add button
 * opens NewAddress.
 */
package com.app.my;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.app.R;
import com.app.model.DataRepository;
import com.app.my.adapter.AddressAdapter;

import common.app.base.model.http.bean.Result;
import common.app.mall.BaseActivity;
import common.app.my.RxNotice;
import common.app.ui.view.MyProgressDialog;
import common.app.ui.view.TitleBarView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class Address extends BaseActivity implements View.OnClickListener {

    private TitleBarView titleBarView;
    private Intent intent;
    private ListView listview;
    private List<common.app.pojo.Address> data = new ArrayList<>();
    private View emptyView;
    private MyProgressDialog Progress;

    @Override
    protected void initView() {
        super.initView();
        titleBarView = (TitleBarView) findViewById(R.id.title_bar);
        findViewById(R.id.xinzeng).setOnClickListener(this);
        listview = (ListView) findViewById(R.id.listview);
        emptyView = findViewById(R.id.nodata);
        Progress = new MyProgressDialog(this, getResources().getString(R.string.hold_on));
    }

    /**
     * Wraps the same data list that getdata fills, so refreshing needs only notifyDataSetChanged.
     */
    private AddressAdapter adapter;

    @Override
    protected void initData() {
        super.initData();
        titleBarView.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {

            @Override
            public void rightClick() {

            }

            @Override
            public void leftClick() {
                Address.this.finish();
            }
        });
        getdata();
        adapter = new AddressAdapter(this, data);
        // The adapter's delete callback; because the adapter holds this data list, its size
        // decides whether the empty view shows.
        adapter.setDelListener(() -> {
            if (data.size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
                listview.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.GONE);
                listview.setVisibility(View.VISIBLE);
            }
        });
        listview.setAdapter(adapter);
    }

    @Override
    public void succeed(Object object) {
        if (object instanceof RxNotice) {
            int type = ((RxNotice) object).mType;
            // In succeed, only notices of type 2 reload the list; other objects and notice types
            // are ignored.
            if (type == 2)
                getdata();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.xinzeng) {// 新增
            intent = new Intent(this, NewAddress.class);
            startActivity(intent);
        }
    }

    private void showError(String str) {
        Toast.makeText(Address.this, str, Toast.LENGTH_SHORT).show();

    }

    private void getdata() {
        Consumer<Result<List<common.app.pojo.Address>>> consumer = result -> {
            Progress.dismiss();
            // data is cleared before the result is checked, so a failed or empty reply leaves no
            // rows and shows the empty view; a failed reply also toasts the server's info text.
            data.clear();
            // A null result only dismisses the dialog and clears data, leaving the list and empty
            // view visibility unchanged.
            if (result != null) {
                if (result.isSuccess()) {
                    if (result.getData() != null && result.getData().size() > 0) {
                        data.clear();
                        data.addAll(result.getData());
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    showError(result.getInfo());
                }
                if (data.size() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                    listview.setVisibility(View.GONE);
                } else {
                    emptyView.setVisibility(View.GONE);
                    listview.setVisibility(View.VISIBLE);
                }
            }
        };
        // The dialog is shown before the request and dismissed first thing in the callback.
        Progress.show();
        DataRepository.getInstance().getAdrList(consumer);
    }

    @Override
    public int setView() {
        return R.layout.activity_address;
    }

}
