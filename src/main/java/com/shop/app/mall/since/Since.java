/*
 * Activity that lists choices for an order and hands the picked one back to its caller. initData
 * reads five string extras, shows the list and asks SinceModel.getZiTi for entries; initEvent
 * observes the model's event holder, appends entries from ziti_info events to listdata, which the
 * adapter shares, and swaps to the empty view when none arrive. Tapping a row returns that
 * SinceBean as the "data" extra with RESULT_OK and closes the activity, while the title bar's left
 * button asks for confirmation first.
 */
package com.shop.app.mall.since;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.Observer;

import com.shop.app.R;
import com.shop.app.databinding.ActivitySinceBinding;
import com.shop.app.mall.adapter.SinceAdapter;
import com.shop.app.mall.bean.SinceBean;
import com.shop.app.mall.confirmorder.ConfirmOrderNewActivity;
import com.shop.app.mall.since.viewmodel.SinceModel;

import common.app.base.model.EventData;
import common.app.mvvm.base.BaseActivity;
import common.app.my.view.MyAlertDialog;
import common.app.ui.view.TitleBarView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Since extends BaseActivity<SinceModel, ActivitySinceBinding> {

    private List<SinceBean> listdata = new ArrayList<>();
    private SinceAdapter adapter;

    @Override
    public void initView(View view) {
        super.initView(view);
        mBinding.titleBar.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
            @Override
            public void leftClick() {
                // Leaving via the title bar needs a Yes in the dialog; No only closes the dialog
                // and keeps the activity open.
                MyAlertDialog dialog = new MyAlertDialog(Since.this, getString(R.string.ziti_finish));
                dialog.setonclick(new MyAlertDialog.Onclick() {
                    @Override
                    public void Yes() {
                        dialog.dismiss();
                        finish();
                    }

                    @Override
                    public void No() {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }

            @Override
            public void rightClick() {

            }
        });

        adapter = new SinceAdapter(this, listdata);
        mBinding.listview.setAdapter(adapter);
        mBinding.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                intent = new Intent(Since.this, ConfirmOrderNewActivity.class);
                // The cast needs SinceBean to be Serializable, and setResult runs before finish so
                // the caller receives the chosen entry.
                intent.putExtra("data", (Serializable) listdata.get(position));
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }



    @Override
    public void initData() {
        super.initData();
        intent = getIntent();
        // The list starts visible; only a status 1, non-null ziti_info reply that leaves listdata
        // empty switches to the empty view, so replies with any other status leave an empty list
        // on screen.
        setmyVisibilitys(true);
        getData(intent.getStringExtra("addrid"), intent.getStringExtra("peids"), intent.getStringExtra("nums"), intent.getStringExtra("suid"), intent.getStringExtra("duid"));
        initEvent();
    }

    public void initEvent() {
        viewModel.getData().observe(this, new Observer<EventData>() {
            @SuppressWarnings("unchecked")
            @Override
            public void onChanged(EventData eventData) {
                if (eventData.status == 1) {
                    if (eventData.data == null) return;
                    else if (eventData.tag.equals("ziti_info")) {
                        List<SinceBean> returndata = (List<SinceBean>) eventData.data;
                        // Entries are appended, not replaced, so each further ziti_info event adds
                        // to the rows already shown; the adapter holds this same list, so
                        // notifying it is enough to redraw.
                        listdata.addAll(returndata);
                        adapter.notifyDataSetChanged();
                        if (listdata.size() == 0) setmyVisibilitys(false);
                    }
                }
            }
        });
    }


    private void getData(String addrid, String psid, String num, String suid, String duid) {
        viewModel.getZiTi(addrid, psid, num, suid, duid);
    }

    private void setmyVisibilitys(boolean yesno) {
        if (yesno) {
            mBinding.listview.setVisibility(View.VISIBLE);
            mBinding.no.setVisibility(View.GONE);
        } else {
            mBinding.listview.setVisibility(View.GONE);
            mBinding.no.setVisibility(View.VISIBLE);
        }
    }


}
