/*
 * Displays the activity_pickupvoucher layout with a title bar whose left button finishes the
 * activity; nothing else is bound or loaded, and onClick has no handling.
 */
package com.shop.app.merchants.merchants.ui;

import android.view.View;

import com.shop.app.merchants.R;

import common.app.mall.BaseActivity;
import common.app.ui.view.TitleBarView;

public class PickupVoucher extends BaseActivity implements View.OnClickListener {

	private TitleBarView titleBarView;

	
	@Override
	public int setView() {
		return R.layout.activity_pickupvoucher;
	}

	@Override
	protected void initView() {
		super.initView();

		titleBarView = (TitleBarView) findViewById(R.id.title_bar);
	}

	@Override
	protected void initData() {
		super.initData();
		
		// Only the left button acts; rightClick is left empty.
		titleBarView.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
			
			@Override
			public void rightClick() {
			}
			
			@Override
			public void leftClick() {
				finish();
			}
		});
	}

	@Override
	public void onClick(View arg0) {
	}

}
