/*
 * Wallet screen with three tabs backed by a LazyViewPager. Each page is a LoanWalletFragment
 * created with index 0, 1 or 2, and all of them share the total-money TextView. Tabs and pages
 * stay in sync: a tab click moves the pager and recolors the labels. A page change slides the
 * cursor view, recolors the labels and marks the fragment visible. InitImage must set bmpW before
 * MyOnPageChangeListener is built, because its step width is read once at construction.
 */
package com.shop.app.merchants.merchants.ui;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.shop.app.merchants.R;
import com.shop.app.merchants.merchants.adapter.CustomLazyFragmentPagerAdapter;
import com.shop.app.merchants.merchants.fragment.LoanWalletFragment;

import common.app.mall.BaseActivity;
import common.app.my.view.LazyViewPager;
import common.app.utils.AllUtils;

import java.util.ArrayList;

/**
 * 货款钱包
 */
public class LoanWallet extends BaseActivity implements View.OnClickListener {

	@Override
	public int setView() {
		return R.layout.activity_loanwallet;
	}

	/**
	 * One third of the screen width in pixels, set in InitImage.
	 */
	private int bmpW;// 图片宽度
	/**
	 * offset stays 0 in this code, so each cursor step equals bmpW.
	 */
	private int offset = 0;// 图片移动的偏移量
	/**
	 * Last selected page; the next cursor animation starts from this position.
	 */
	private int currIndex;// 当前页卡编号
	private View image;
	private TextView tabView1;
	private TextView tabView2;
	private TextView tabView3;
	private TextView totalmoneyTextView;

	private LazyViewPager mPager; // viewpager
	private ArrayList<Fragment> fragmentList; // 数据源

	@Override
	protected void initView() {
		super.initView();
		LinearLayout topLin = (LinearLayout) findViewById(R.id.top_lin); // 上面的线性布局
		tabView1 = (TextView) findViewById(R.id.tv_guid1);
		tabView2 = (TextView) findViewById(R.id.tv_guid2);
		tabView3 = (TextView) findViewById(R.id.tv_guid3);
		mPager = (LazyViewPager) findViewById(R.id.viewpager);
		image = findViewById(R.id.cursor);
		totalmoneyTextView = (TextView) findViewById(R.id.totalmoneyTextView);

	}

	@Override
	protected void initData() {
		super.initData();
		// This must run before the listener below is constructed, since stepWidth is computed from
		// bmpW when the listener is created.
		InitImage();
		findViewById(R.id.back_img).setOnClickListener((View v) -> LoanWallet.this.finish());
		tabView1.setOnClickListener(new txListener(0));
		tabView2.setOnClickListener(new txListener(1));
		tabView3.setOnClickListener(new txListener(2));

		fragmentList = new ArrayList<Fragment>(); // 数据源
		int i[] = {0, 1, 2};
		for (int j = 0; j < 3; j++) {
			LoanWalletFragment fragment = LoanWalletFragment.newInstance(i[j]);
			// Every fragment gets the same TextView, so whichever fragment writes to it updates
			// the header.
			fragment.setTotalMoney(totalmoneyTextView);
			fragmentList.add(fragment);
		}

		// 给ViewPager设置适配器
		mPager.setAdapter(new CustomLazyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList));
		// The page listener is not attached yet, so selecting page 0 here triggers no animation or
		// recoloring; the initial colors come from the layout.
		mPager.setCurrentItem(0);// 设置当前显示标签页为第一页
		mPager.addOnPageChangeListener(new MyOnPageChangeListener());// 页面变化时的监听器
		// A limit equal to the page count keeps all three fragments alive once they are created.
		mPager.setOffscreenPageLimit(fragmentList.size());
	}

	/**
	 * 获得图片所占屏幕的大小和起始坐标
	 */
	private void InitImage() {
		WindowManager wm = this.getWindowManager();
		DisplayMetrics displayMetrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(displayMetrics);
		// For example, a 1080-pixel-wide screen gives 360 per tab.
		bmpW = displayMetrics.widthPixels / 3;
		ViewGroup.LayoutParams para = image.getLayoutParams();
		// The cursor is a fixed 25dp by 2dp, whatever the tab width.
		para.width = AllUtils.dip2px(this, 25);
		para.height = AllUtils.dip2px(this, 2);
		image.setLayoutParams(para);
	}

	private class txListener implements View.OnClickListener {
		private int index = 0;

		public txListener(int i) {
			index = i;
		}

		@Override
		public void onClick(View v) {
			// When the page actually changes, onPageSelected also recolors the labels; the call
			// here covers tapping the tab that is already current.
			mPager.setCurrentItem(index);
			changeColor(index);
		}

	}

	private class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
		private int stepWidth = offset * 2 + bmpW;

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		@Override
		public void onPageSelected(int arg0) {
			// The translation runs from the old page's step to the new one. With bmpW 360, moving
			// from page 0 to page 2 slides from 0 to 720. setFillAfter keeps the cursor at the end
			// position.
			Animation animation = new TranslateAnimation(stepWidth * currIndex, stepWidth * arg0, 0, 0);
			currIndex = arg0;
			animation.setFillAfter(true);
			animation.setDuration(200);
			image.startAnimation(animation);
			changeColor(arg0);
			// The cast relies on every entry in fragmentList being a LoanWalletFragment, as
			// initData builds it.
			LoanWalletFragment fragment = (LoanWalletFragment) fragmentList.get(currIndex);
			fragment.setUserVisibleHint(true);
		}

	}

	/**
	 * 改变颜色
	 */
	private void changeColor(int num) {
		// Only index num gets the stress color. A num outside 0..2 leaves all three labels in the
		// normal color.
		int[] textColor = new int[3];

		for (int i = 0; i < 3; i++) {
			if (i == num) {
				textColor[i] = getResources().getColor(R.color.default_stress_color);
			} else {
				textColor[i] = getResources().getColor(R.color.default_text_three_color);
			}
		}

		tabView1.setTextColor(textColor[0]);
		tabView2.setTextColor(textColor[1]);
		tabView3.setTextColor(textColor[2]);
	}

	@Override
	public void onClick(View v) {

	}
}
