/*
 * Detail screen that only sets its layout and wires the title bar's back button to close it.
 */
package com.app.my;

import android.content.Intent;
import android.view.View;

import com.app.R;
import com.app.model.DataRepository;

import common.app.mall.BaseActivity;
import common.app.ui.view.TitleBarView;

public class FinancialDetailActivity extends BaseActivity implements View.OnClickListener {
    private TitleBarView titleBarView;
    private Intent intent;
    private DataRepository mRepository;

    public FinancialDetailActivity() {
        mRepository = DataRepository.getInstance();
    }

    protected void initView() {
        super.initView();
        titleBarView = (TitleBarView) findViewById(R.id.title_bar);
    }

    @Override
    protected void initData() {
        super.initData();
        titleBarView.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    public int setView() {
        return R.layout.activity_financial_detail;
    }
}
