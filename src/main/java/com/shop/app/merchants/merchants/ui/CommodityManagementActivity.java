/*
 * Hosts a three-page product management screen where each page is a list fragment, and the title
 * bar, tabs and bottom buttons act on whichever page is current. Tab clicks and swipes both end in
 * changeColor, and swipes also slide the cursor. The right title button toggles edit mode through
 * the shared pd flag. Select-all, delete, delist/list and category actions are forwarded to the
 * fragment at mPager.getCurrentItem(). Pages are ordered Fragments, Fragment2, Fragment1, so a
 * field's number does not match its page index, and category moves first fetch a choice from
 * Classification and then ask for confirmation.
 */
package com.shop.app.merchants.merchants.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.shop.app.merchants.R;
import com.shop.app.merchants.merchants.adapter.MyFragmentPagerAdapter;
import com.shop.app.merchants.merchants.fragment.CommodityManagementFragment1;
import com.shop.app.merchants.merchants.fragment.CommodityManagementFragment2;
import com.shop.app.merchants.merchants.fragment.CommodityManagementFragment3;
import com.shop.app.merchants.merchants.ui.releases.Releases;

import common.app.mall.BaseActivity;
import common.app.model.net.okhttps.BusinessResponse;
import common.app.model.net.okhttps.OkHttps;
import common.app.my.RxNotice;
import common.app.my.view.LazyViewPager;
import common.app.my.view.MyAlertDialog;
import common.app.ui.view.TitleBarView;
import common.app.utils.AllUtils;

import java.util.ArrayList;

/**
 * 商品管理
 * */
public class CommodityManagementActivity extends BaseActivity implements View.OnClickListener, BusinessResponse {

	private OkHttps httpclient;
	private Intent intent;
	private TitleBarView titleBarView;
	private ArrayList<Fragment> fragmentList;

	/**
	 * Created in initData, so these three stay null until then, while every click, refresh and
	 * page callback dereferences them.
	 */
	private CommodityManagementFragment1 Fragments;// 已上架
	private CommodityManagementFragment2 Fragment1;// 已下架
	private CommodityManagementFragment3 Fragment2;//待上架

	private TextView view1, view2, view3;
	private LazyViewPager mPager;// 页卡内容
	/**
	 * Never changed from 0, so the per-page step in MyOnPageChangeListener reduces to bmpW.
	 */
	private int offset = 0;
	/**
	 * Page the cursor currently sits under; onPageSelected starts the next slide from this slot.
	 */
	private int currIndex;// 当前页卡编号
	/**
	 * Width of one tab slot, set by InitImage; used as the cursor's step per page, not as the
	 * cursor's own width.
	 */
	private int bmpW;// 动画图片宽度
	private View image;
	
	private LinearLayout edit ;
	
	private LinearLayout edits;
	private CheckBox allselectCheckBox;
	private Button xiajiaButton;
	/**
	 * True while not editing; rightClick passes it to the current fragment's setEdit and then
	 * flips it, and onPageSelected sets it back to true when the page changes mid-edit.
	 */
	private boolean pd = true;
	/**
	 * Request code for the category picker started from fenleiButton, matched in onActivityResult.
	 */
	private final int FENLEI = 0x07;
	
	private final int TYEP_SHUAXIN = 1;

	private LinearLayout top;

	public int setView() {
		return R.layout.activity_commoditymanagement;
	}

	protected void initView() {
		super.initView();
		titleBarView = (TitleBarView) findViewById(R.id.title_bar);
		top = (LinearLayout) findViewById(R.id.top_product);
		view1 = (TextView) findViewById(R.id.tv_guid1);
		view2 = (TextView) findViewById(R.id.tv_guid2);
		view3 = (TextView) findViewById(R.id.tv_guid3);
		mPager = (LazyViewPager) findViewById(R.id.viewpager);
		image = findViewById(R.id.cursor);
		findViewById(R.id.add).setOnClickListener(this);
		findViewById(R.id.fenlei).setOnClickListener(this);
		edit = (LinearLayout) findViewById(R.id.edit);
		
		edits = (LinearLayout) findViewById(R.id.edits);
		allselectCheckBox = (CheckBox) findViewById(R.id.allselectCheckBox);
		findViewById(R.id.deleteButton).setOnClickListener(this);
		xiajiaButton = (Button) findViewById(R.id.xiajiaButton);
		xiajiaButton.setOnClickListener(this);
		
		findViewById(R.id.fenleiButton).setOnClickListener(this);
	}

	protected void initData() {
		super.initData();
		// Must run before MyOnPageChangeListener is constructed below, because that listener reads
		// bmpW once, at construction.
		InitImage();
		titleBarView.setRightTextColor(getResources().getColor(R.color.default_stress_color));
		titleBarView.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
			
			public void rightClick() {
				xiajiaButton.setVisibility(View.VISIBLE);
				// Page 1 hides the bottom action button, so its edit bar offers only delete and
				// select-all; page 2 labels the button with a different string than page 0.
				if (mPager.getCurrentItem()==0) {
					xiajiaButton.setText(getString(R.string.app_string_1154));
					Fragments.setEdit(pd); 
					
				}else if (1==mPager.getCurrentItem()) {
					xiajiaButton.setText(getString(R.string.app_string_1154));
					xiajiaButton.setVisibility(View.GONE);
					Fragment2.setEdit(pd); 
				}else {
					xiajiaButton.setText(getString(R.string.app_string_305));
					Fragment1.setEdit(pd); 
				}
				
				// setEdit above received the old pd, so entering edit mode passes true and leaving
				// passes false; the two bottom bars are then swapped to match.
				if(pd) {
					pd = false;
					edit.setVisibility(View.GONE);;
					edits.setVisibility(View.VISIBLE);
					
				}else {
					pd= true;
					edits.setVisibility(View.GONE);
					edit.setVisibility(View.VISIBLE);;
				}
			}
			
			
			public void leftClick() {
				finish();
			}
		});

		// Tabs map crosswise to pages: view2 opens page 2 and view3 opens page 1, matching the
		// order fragments are added below and the indexes used in changeColor.
		view1.setOnClickListener(new txListener(0));
		view2.setOnClickListener(new txListener(2));
		view3.setOnClickListener(new txListener(1));
		fragmentList = new ArrayList<Fragment>();

		Fragments = new CommodityManagementFragment1();
		Fragment1 = new CommodityManagementFragment2();
		Fragment2 = new CommodityManagementFragment3();
 
		// Page order is Fragments, Fragment2, Fragment1; every switch on getCurrentItem in this
		// class relies on it.
		fragmentList.add(Fragments);
		fragmentList.add(Fragment2);
		fragmentList.add(Fragment1);
		mPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(),fragmentList));
		mPager.setCurrentItem(0);
		mPager.addOnPageChangeListener(new MyOnPageChangeListener());
		allselectCheckBox.setOnClickListener(this);
		// Each fragment gets the shared select-all box plus the tab label of its own page: view1
		// for page 0, view2 for page 2, view3 for page 1.
		Fragments.setAllSecletCheckBox(allselectCheckBox,view1);
		Fragment1.setAllSecletCheckBox(allselectCheckBox,view2);
		Fragment2.setAllSecletCheckBox(allselectCheckBox,view3);
		httpclient = new OkHttps(this);
		httpclient.addResponseListener(this);
		
		// With three pages, a limit of 3 asks the pager to keep every page loaded rather than
		// rebuilding off-screen ones.
		mPager.setOffscreenPageLimit(3);
	}
 

	/**
	 * Tab click handler bound to one page index; it recolours the tabs itself instead of waiting
	 * for a page-change callback.
	 */
	private class txListener implements View.OnClickListener {
		private int index = 0;

		public txListener(int i) {
			index = i;
		}

		public void onClick(View v) {
			mPager.setCurrentItem(index);
			changeColor(index);
		}
	};

	public void succeed(Object event) {
		// Only RxNotice events of type 14 reload. On pages 0 and 1 it reloads Fragment1 (page 2),
		// and on page 2 it reloads Fragments and Fragment2 (pages 0 and 1).
		if (event instanceof RxNotice && ((RxNotice) event).mType == 14) {
			// 刷新数据
			int position = mPager.getCurrentItem();
			switch (position ) {
			case 0:
				Fragment1.RefreshShangpin();
				break;
			case 1:
				Fragment1.RefreshShangpin();
				break;
			case 2:
				Fragments.RefreshShangpin();
				Fragment2.RefreshShangpin();
				break;

			default:
				break;
			}
		}
	};

	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.add) {
			// Confirming opens Releases and finishes this activity; cancelling only closes the
			// dialog.
			final MyAlertDialog dialog = new MyAlertDialog(this, "确定添加新产品？");
			dialog.setonclick(new MyAlertDialog.Onclick() {
				
				public void Yes() {
					dialog.dismiss();
					intent = new Intent(CommodityManagementActivity.this,Releases.class);
					startActivity(intent);
					finish();
				}
				
				public void No() {
					dialog.dismiss();
				}
			});
			dialog.show();
			
		} else if (id == R.id.fenlei) {
			// Started without extras and not for a result, unlike fenleiButton below, so nothing
			// returns to onActivityResult from here.
			intent = new Intent(this,Classification.class);
			startActivity(intent);
			/**
			 * 全选
			 * */
		} else if (id == R.id.allselectCheckBox) {
			// Forwards the box's new checked state only to the fragment on the current page.
			int position = mPager.getCurrentItem();
			switch (position ) {
			case 0:
				Fragments.setSelect(allselectCheckBox.isChecked());
				break;
			case 1:
				Fragment2.setSelect(allselectCheckBox.isChecked());
				break;
			case 2:
				Fragment1.setSelect(allselectCheckBox.isChecked());
				break;
			}
			/**
			 * 删除
			 * */
		} else if (id == R.id.deleteButton) {
			MyDialog(1,"确认删除选中商品?","");
		/**
		  * 下架
		  * */
		} else if (id == R.id.xiajiaButton) {
			// Pages 0 and 1 ask to delist and page 2 asks to list, but all use action code 2, so
			// MyDialog picks the operation only from the current page.
			if (mPager.getCurrentItem() == 0) {
				MyDialog(2,"确认下架选中商品?","");
			}else if (1==mPager.getCurrentItem()) {
				MyDialog(2,"确认下架选中商品?","");
			}else
				MyDialog(2,"确认上架选中商品?","");
		} else if (id == R.id.fenleiButton) {
			intent = new Intent(this,Classification.class);
			// The pd extra goes to Classification, and its reply comes back to onActivityResult
			// under request code FENLEI.
			intent.putExtra("pd", true);
			startActivityForResult(intent, FENLEI);
		}
	}
	
	protected void onActivityResult(int requestCode,int resultCode,Intent data){
		// Hands the edit screen's result on to the list fragment that started it.
		super.onActivityResult(requestCode, resultCode, data);
		// On RESULT_OK this expects data to carry parent_id and name extras; the chosen name is
		// put between the app_string_306 text and a question mark, and the move itself waits for
		// confirmation as action code 3.
		if (requestCode == FENLEI && RESULT_OK == resultCode) {
			Bundle bundle = data.getExtras();
			String parent_id = bundle.getString("parent_id");
			String names = getString(R.string.app_string_306);
			MyDialog(3,names+bundle.getString("name")+"?",parent_id);
		}
	}
	
	/**
	 * Shows a confirmation whose Yes acts on the fragment of the page current when Yes is pressed:
	 * action 1 calls DeleteAllShangpin, 2 XiaJiaAllShangpin, 3 FenLeiAllShangpin with parent_id.
	 * Any other action or page only dismisses.
	 */
	private void MyDialog(final int id,String text,final String parent_id) {
		final MyAlertDialog dialog = new MyAlertDialog(this, text);
		dialog.show();
		dialog.setonclick(new MyAlertDialog.Onclick() {
			
			public void Yes() {
				dialog.dismiss();
				switch (id) {
				case 1:
					int position = mPager.getCurrentItem();
					switch (position ) {
					case 0:
						Fragments.DeleteAllShangpin();
						break;
					case 1:
						Fragment2.DeleteAllShangpin();
						break;
					case 2:
						Fragment1.DeleteAllShangpin();
						break;
					}
					break;
				case 2:
					position = mPager.getCurrentItem();
					switch (position ) {
					case 0: 
						Fragments.XiaJiaAllShangpin();
						break;
					case 1:
						Fragment2.XiaJiaAllShangpin();
						break;
					case 2:
						Fragment1.XiaJiaAllShangpin();
						break;
					}
					break;
				case 3:
					position = mPager.getCurrentItem();
					switch (position ) {
					case 0:
						Fragments.FenLeiAllShangpin(parent_id);
						break;
					case 1:
						Fragment2.FenLeiAllShangpin(parent_id);
						break;
					case 2:
						Fragment1.FenLeiAllShangpin(parent_id);
						break;
					}
					break;
				}
			}
			
			public void No() {
				dialog.dismiss();
			}
		});
		
	}
	private class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
		/**
		 * Computed once when the listener is created in initData, so it captures bmpW after
		 * InitImage. With offset 0 it equals bmpW, and later changes to bmpW are not seen.
		 */
		private int one = offset * 2 + bmpW;// 页卡1 -> 页卡2 偏移量

		
		public void onPageScrollStateChanged(int arg0) {

		}

		
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		
		public void onPageSelected(int arg0) {
			// Switching pages while editing ends edit mode on all three fragments and restores the
			// normal bottom bar, so the edit bar is not left showing on a page that never entered
			// edit mode.
			if (!pd) {
				Fragments.setEdit(pd); 
				Fragment1.setEdit(pd);
				Fragment2.setEdit(pd);
				pd= true;
				edits.setVisibility(View.GONE);
				edit.setVisibility(View.VISIBLE);;
			}
			// Slides the cursor from the old slot to the new one; with one = 336, going from page
			// 0 to page 2 moves x from 0 to 672. currIndex is updated only after the start
			// position is taken.
			Animation animation = new TranslateAnimation(one * currIndex, one* arg0, 0, 0);
			currIndex = arg0;
			animation.setFillAfter(true);// True:图片停在动画结束位置
			animation.setDuration(200);
			image.startAnimation(animation);
			int i = currIndex;
			changeColor(arg0);
		}
	}

	/**
	 * 初始化头标
	 */
	private void InitImage() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenW = dm.widthPixels;// 获取分辨率宽度
		// One slot is a third of the screen width minus dip2px(this, 24); a width of 1080 with
		// dip2px returning 72 gives (1080 - 72) / 3 = 336.
		bmpW = (screenW - AllUtils.dip2px(this, 24))/3;
		// The cursor itself gets a fixed size from dip2px(28) by dip2px(2), independent of bmpW.
		ViewGroup.LayoutParams params = image.getLayoutParams();
		params.width = AllUtils.dip2px(this, 28);
		params.height = AllUtils.dip2px(this, 2);
		image.setLayoutParams(params);
	}

	/**
	 * Highlights the tab for the given page and greys the others. a[] is indexed by page, so view2
	 * takes a[2] and view3 takes a[1] to match the crosswise tab mapping, and an index outside 0
	 * to 2 greys all three.
	 */
	private void changeColor(int index) {
		int a[] = new int[3];
		for (int i = 0; i < 3; i++) {
			if (i == index) {
				a[i] = getResources().getColor(R.color.default_stress_color);
			} else {
				a[i] = getResources().getColor(R.color.default_text_three_color);
			}
		}
		view1.setTextColor(a[0]);
		view2.setTextColor(a[2]);
		view3.setTextColor(a[1]);
	}

	
	public void OnMessageResponse(int what, String json) {
		
	}
}
