/*
 * Shows the addsubsidy layout with a title bar whose left button finishes the activity; the right
 * button and onClick are empty, so nothing else on this screen responds to input.
 */
package com.app.my;

import android.content.Intent;
import android.view.View;

import com.app.R;

import common.app.mall.BaseActivity;
import common.app.ui.view.TitleBarView;

public class AddSubsidy extends BaseActivity implements View.OnClickListener {

    private TitleBarView titleBarView;
    private Intent intent;
	@Override
    protected void initView() {
	   super.initView();
       titleBarView = (TitleBarView) findViewById(R.id.title_bar);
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
				AddSubsidy.this.finish();
			}
		});
	}

	@Override
	public void onClick(View v) {
		
	}

    @Override
    public int setView() {
    	return R.layout.activity_addsubsidy;
    }

}
