/*
 * Shows the activity_check layout; the title bar's left action closes the screen and its right
 * action opens MySubsidy.
 */
package com.app.my;

import android.content.Intent;
import android.view.View;

import com.app.R;

import common.app.mall.BaseActivity;
import common.app.ui.view.TitleBarView;

public class Check extends BaseActivity implements View.OnClickListener {
    private TitleBarView titleBarView;
    private Intent intent;
    @Override
    public int setView() {
        return R.layout.activity_check;
    }

    @Override
    protected void initView() {
        super.initView();
        // initData attaches listeners to this view, so it must be found here first.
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
                // Each right click builds a new Intent and calls startActivity.
                intent = new Intent(Check.this,MySubsidy.class);
                startActivity(intent);
            }
        });

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
    }
}
