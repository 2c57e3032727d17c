/*
 * Shows a ListView of eight entries, the strings "0" to "7", through LogisticsCompanyAdapter; the
 * title bar's left button closes the screen.
 */
package com.shop.app.merchants.merchants.ui;

import android.view.View;
import android.widget.ListView;

import com.shop.app.merchants.R;
import com.shop.app.merchants.merchants.adapter.LogisticsCompanyAdapter;

import common.app.mall.BaseActivity;
import common.app.ui.view.TitleBarView;

import java.util.ArrayList;
import java.util.List;

/**
 * 物流公司
 */
public class LogisticsCompany extends BaseActivity implements View.OnClickListener {

    @Override
    public int setView() {
        return R.layout.activity_logisticscompany;
    }

    private TitleBarView titleBarView;
    private ListView listview;
    private LogisticsCompanyAdapter adapter;
    private List<String> data = new ArrayList<>();

    @Override
    protected void initView() {
        super.initView();
        titleBarView = (TitleBarView) findViewById(R.id.title_bar);
        listview = (ListView) findViewById(R.id.listview);
    }

    @Override
    protected void initData() {
        super.initData();
        titleBarView.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {

            @Override
            public void rightClick() {

            }

            @Override
            public void leftClick() {
                finish();
            }
        });
        // The list is filled before the adapter is created, so the adapter sees all eight entries
        // from the start.
        getdata();
        adapter = new LogisticsCompanyAdapter(this, data);
        listview.setAdapter(adapter);
    }

    private void getdata() {
        // Each index becomes its string form, giving "0" to "7".
        for (int i = 0; i < 8; i++) {
            data.add(i + "");
        }
    }

    @Override
    public void onClick(View v) {


    }
}
