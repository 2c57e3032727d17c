/*
 * Hosts a pager of order list pages under a row of six tab labels with a sliding cursor beneath
 * them. initView binds the views; initData then wires tab clicks to pager positions, builds one
 * MerchantOrdersallFragment for each value 0 to 4, and opens the page given by the "pd" extra.
 * Page changes flow through MyOnPageChangeListener, which slides the cursor, focuses the tab and
 * recolours the labels, keeping currentIndex as the cursor's resting page. A successful result for
 * request code 1 reloads the visible page, then the pager moves to page 3.
 */
package com.shop.app.merchants.merchants.ui;

import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.reflect.TypeToken;
import com.shop.app.merchants.R;
import com.shop.app.merchants.merchants.adapter.MyFragmentPagerAdapter;
import com.shop.app.merchants.merchants.fragment.MerchantOrdersallFragment;

import common.app.mall.BaseActivity;
import common.app.model.net.okhttps.BusinessResponse;
import common.app.model.net.okhttps.OkHttps;
import common.app.my.view.LazyViewPager;
import common.app.ui.view.TitleBarView;
import common.app.utils.AllUtils;

import java.util.ArrayList;
import java.util.List;

public class MerchantOrder extends BaseActivity implements View.OnClickListener, BusinessResponse {

	private TitleBarView titleBarView;

	private Intent intent;
	private ArrayList<Fragment> fragmentList;
	// 标题
	private LinearLayout llt_title;
	// 文本框
	private TextView view1, view2, view3, view4, view5, view6;
	private View cursor;
	/**
	 * Page the cursor last moved to; onPageSelected animates from here, so it must match where the
	 * cursor actually rests.
	 */
	private int currentIndex;
	private int hideTitleNum;
	private int firstHideSubTitle;
	/**
	 * Cursor step in pixels, set in initData to one fifth of the screen width minus 24dp.
	 */
	private int subTitleWidth;
	public LazyViewPager fragment_view_pager;
	private LinearLayout top;
	private OkHttps httpclient;
	@Override
	public int setView() {
		return R.layout.activity_merchantorder;
	}

	@Override
	protected void initView() {
		super.initView();

		titleBarView = (TitleBarView) findViewById(R.id.title_bar);
		cursor = findViewById(R.id.cursor);
		top = (LinearLayout) findViewById(R.id.top);
		view1 = (TextView) findViewById(R.id.tv_guid1);
		view2 = (TextView) findViewById(R.id.tv_guid2);
		view3 = (TextView) findViewById(R.id.tv_guid3);
		view4 = (TextView) findViewById(R.id.tv_guid4);
		view5 = (TextView) findViewById(R.id.tv_guid5);
		view6 = (TextView) findViewById(R.id.tv_guid6);
		fragment_view_pager = (LazyViewPager) findViewById(R.id.fragment_view_pager);
		llt_title = (LinearLayout)findViewById(R.id.llt_title);

	}

	@Override
	protected void initData() {
		super.initData();

		intent = getIntent();

		titleBarView.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {

			@Override
			public void rightClick() {
			}

			@Override
			public void leftClick() {
				finish();
			}
		});

		view1.setOnClickListener(this);
		view2.setOnClickListener(this);
		view3.setOnClickListener(this);
		view4.setOnClickListener(this);
		view5.setOnClickListener(this);
		view6.setOnClickListener(this);

		fragmentList = new ArrayList<Fragment>();

		// Each value goes to newInstance, so pager position i holds the fragment built from x[i].
		int x[] = {0, 1, 2, 3, 4};
		for (int i = 0; i < x.length; i++) {
			MerchantOrdersallFragment bussinessdetailcommentFragment = MerchantOrdersallFragment.newInstance(x[i]);
			fragmentList.add(bussinessdetailcommentFragment);
		}

		MyFragmentPagerAdapter mPageAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList);

		fragment_view_pager.setAdapter(mPageAdapter);
		fragment_view_pager.addOnPageChangeListener(new MyOnPageChangeListener());
		WindowManager wm = getWindowManager();
		DisplayMetrics dm = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Example: a 1080 px screen at density 3 loses 72 px to the 24dp, leaving 1008 px, so
		// subTitleWidth is 201 and page 2 puts the cursor at 402 px.
		int width = AllUtils.getDisplayMetricsWidth(wm) - AllUtils.dip2px(this, (float) 24);
		subTitleWidth = width / 5;
		hideTitleNum = 0;
		// pd defaults to 0 when the caller omits it, which opens the first page.
		int pd = intent.getIntExtra("pd",0);
		fragment_view_pager.setCurrentItem(pd);
		fragment_view_pager.setOffscreenPageLimit(6);

		httpclient = new OkHttps(this);
		httpclient.addResponseListener(this);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful result for request code 1 is handled; the page that was showing is
		// reloaded first, then the pager switches to page 3, whose fragment is not reloaded here.
		if (resultCode == RESULT_OK) {
			if (requestCode == 1) {
				int current = fragment_view_pager.getCurrentItem();
				((MerchantOrdersallFragment) fragmentList.get(current)).loadData();
				fragment_view_pager.setCurrentItem(3);
			}

		}
	}

	@Override
	public void OnMessageResponse(int flag, String jo) {
		if (jo != null) {
			switch (flag) {
				case 1:
					List<String> list = httpclient.getGson().fromJson(jo, new TypeToken<List<String>>() {
					}.getType());

					break;

			}
		}
	}

	/**
	 * 设置选中栏目的文字颜色
	 *
	 * @param index
	 */
	private void changeColor(int index) {
		// Only the tab at index gets the stress colour; an index outside 0 to 5 leaves all six
		// labels in the muted colour.
		int data[] = new int[6];
		for (int i = 0; i < 6; i++) {
			if (i == index) {
				data[i] = getResources().getColor(R.color.default_stress_color);
			} else {
				data[i] = getResources().getColor(R.color.default_text_three_color);
			}


		}
		view1.setTextColor(data[0]);
		view2.setTextColor(data[1]);
		view3.setTextColor(data[2]);
		view4.setTextColor(data[3]);
		view5.setTextColor(data[4]);
		view6.setTextColor(data[5]);
	}

	@Override
	public void onClick(View arg0) {
		int id = arg0.getId();
		// Tab labels map in order to pager positions, tv_guid1 to 0 through tv_guid6 to 5.
		if (id == R.id.tv_guid1) {
			fragment_view_pager.setCurrentItem(0);
		} else if (id == R.id.tv_guid2) {
			fragment_view_pager.setCurrentItem(1);
		} else if (id == R.id.tv_guid3) {
			fragment_view_pager.setCurrentItem(2);
		} else if (id == R.id.tv_guid4) {
			fragment_view_pager.setCurrentItem(3);
		} else if (id == R.id.tv_guid5) {
			fragment_view_pager.setCurrentItem(4);
		} else if (id == R.id.tv_guid6) {
			fragment_view_pager.setCurrentItem(5);
		}
	}

	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageSelected(int index) {

			// Built before currentIndex is updated, because the start point needs the old page;
			// with subTitleWidth 201, going from page 1 to page 3 moves x from 201 to 603.
			Animation animation = new TranslateAnimation(currentIndex * subTitleWidth, index * subTitleWidth, 0, 0);
			currentIndex = index;
			animation.setFillAfter(true);// True:图片停在动画结束位置
			animation.setInterpolator(new DecelerateInterpolator());
			animation.setDuration(300);
			cursor.startAnimation(animation);
			// Assumes llt_title's children follow page order, so the child at index is the
			// selected page's tab.
			llt_title.getChildAt(index).requestFocus();
			changeColor(index);
		}

		@Override
		public void onPageScrollStateChanged(int index) {
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

	}

}
