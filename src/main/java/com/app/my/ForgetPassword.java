/*
 * Shows the forgot-password screen from layout activity_forgetpassword and sets up only the title
 * bar: its left button closes the activity and its right button does nothing.
 */
package com.app.my;

import android.content.Intent;
import android.view.View;

import com.app.R;

import common.app.mall.BaseActivity;
import common.app.ui.view.TitleBarView;

public class ForgetPassword extends BaseActivity implements View.OnClickListener {
    private Intent intent;
    private TitleBarView titleBarView;

    protected void initView() {
        super.initView();
        // initData uses this field to register the title bar listener, so it must be assigned
        // before initData runs.
        this.titleBarView = (TitleBarView) findViewById(R.id.title_bar);
    }

    protected void initData() {
        super.initData();
        this.titleBarView.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
            public void leftClick() {
                ForgetPassword.this.finish();
            }

            public void rightClick() {
            }
        });
    }

    public void onClick(View v) {
        switch (v.getId()) {
            default:
                return;
        }
    }

    public int setView() {
        return R.layout.activity_forgetpassword;
    }
}
