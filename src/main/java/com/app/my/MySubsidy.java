/*
 * Shows the subsidy screen from activity_mysubsidy. The title bar's left button closes it, and the
 * right button stores a new intent in the intent field and opens AddSubsidy.
 */
package com.app.my;

import android.content.Intent;
import android.view.View;

import com.app.R;

import common.app.mall.BaseActivity;
import common.app.ui.view.TitleBarView;

public class MySubsidy extends BaseActivity implements View.OnClickListener {
    private Intent intent;
    private TitleBarView titleBarView;

    protected void initView() {
        super.initView();
        this.titleBarView = (TitleBarView) findViewById(R.id.title_bar);
    }

    protected void initData() {
        super.initData();
        this.titleBarView.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
            public void leftClick() {
                MySubsidy.this.finish();
            }

            public void rightClick() {
                // Each right-button tap starts a fresh AddSubsidy screen without closing this one,
                // so going back returns here.
                MySubsidy.this.intent = new Intent(MySubsidy.this, AddSubsidy.class);
                MySubsidy.this.startActivity(MySubsidy.this.intent);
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
        return R.layout.activity_mysubsidy;
    }
}
