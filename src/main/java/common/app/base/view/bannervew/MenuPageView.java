/*
 * Splits a flat list of menu items into pages of rowNum × columnNum cells, shows each page as a
 * grid RecyclerView inside a height-wrapping ViewPager, and draws a row of bar indicators under
 * it. Call setRowColumnNum before setImageResources, because bindData reads the row and column
 * counts when it builds the pages. setImageResources rebuilds everything: it empties the shared
 * page list, has bindData inflate and size the pages, then recreates the indicators and sets a
 * fresh adapter. The page-change listener recolors the indicator array on each swipe.
 */
package common.app.base.view.bannervew;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import common.app.R;
import common.app.base.fragment.mall.MallmenuRecAdapter;
import common.app.ui.view.WrapContentHeightViewPager;
import common.app.utils.AllUtils;

import java.util.ArrayList;
import java.util.List;

public class MenuPageView extends LinearLayout{

	private Context mContext;
	private int rowNum=2;
	private int columnNum=4;
	/**
	 * Upper caps applied by setRowColumnNum; zero or negative values are not clamped there.
	 */
	private final int MAX_ROW=100;
	private final int MAX_COLUMN=6;
	private WrapContentHeightViewPager mMenuPager = null;
	/**
	 * Page views shared with each MenuPagerAdapter; bindData fills this list and setImageResources
	 * clears it first.
	 */
	private List<View> mViewsList= new ArrayList<View>();
	private LinearLayout mGroup;
	/**
	 * One indicator bar per page, rebuilt by setImageResources and read by the page-change
	 * listener; stays null until the first setImageResources call.
	 */
	private ImageView[] mImageViews = null;
	/**
	 * This constructor delegates to the two-argument constructor with no attributes, so the
	 * layout is inflated and mContext and the pager are set.
	 */
	public MenuPageView(Context context) {
	    this(context, null);
    }

	public MenuPageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext=context;
		LayoutInflater.from(mContext).inflate(R.layout.view_menu_viewpager, this);
		mMenuPager = (WrapContentHeightViewPager) findViewById(R.id.pager_banner);
		mMenuPager.addOnPageChangeListener(new GuidePageChangeListener());
		mGroup = (LinearLayout) findViewById(R.id.viewGroup);
		MenuPagerAdapter adapter=new MenuPagerAdapter(mViewsList);
		mMenuPager.setAdapter(adapter);
	}
	
	/**
	 * Only the upper bound is enforced, so 150 rows become 100 and 8 columns become 6; a product
	 * of zero or less is replaced by 8 cells per page in bindData.
	 */
	public void setRowColumnNum(int row,int colum){
		if(row>MAX_ROW){
			row=MAX_ROW;
		}
		if(colum>MAX_COLUMN){
			colum=MAX_COLUMN;
		}
		this.rowNum=row;
		this.columnNum=colum;
	}
	public void setImageResources(List list) {
		mViewsList.clear();
		mMenuPager.removeAllViews();
		bindData(list);
		mMenuPager.getAdapter().notifyDataSetChanged();
		// The array is sized to the page count even when the indicator row is hidden, so
		// onPageSelected can still index it.
		mImageViews = new ImageView[mViewsList.size()];
		if (mViewsList.size() < 2) {
			mGroup.setVisibility(View.GONE);
		} else {
			mGroup.removeAllViews();
			mGroup.setVisibility(View.VISIBLE);
			for (int i = 0; i < mViewsList.size(); i++) {
				ImageView imageView = new ImageView(mContext);
				// Each indicator is a 15dp × 3dp bar; the first starts in the theme color because
				// the pager opens on page 0.
				LinearLayout.LayoutParams layout_2 = new LayoutParams(AllUtils.dp2px(mContext,15), AllUtils.dp2px(mContext,3));
				imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
				imageView.setLayoutParams(layout_2);
				if(i==0) {
				    imageView.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.default_theme_color));
				}else{
				    imageView.setBackgroundColor(-1644826);
				}
				mImageViews[i] = imageView;
				mGroup.addView(mImageViews[i]);
			}
		}
		MenuPagerAdapter adapter=new MenuPagerAdapter(mViewsList);
		mMenuPager.setAdapter(adapter);
	}

	
	private final class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int state) {			
		}
		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}
		@Override
		public void onPageSelected(int pos) {
			// Colors the bar at pos in the theme color and every other bar in the inactive color.
			mImageViews[pos].setBackgroundColor(ContextCompat.getColor(getContext(),R.color.default_theme_color));
			for(int i=0;i<mImageViews.length;i++){
				if(pos!=i){
					mImageViews[i].setBackgroundColor(-1644826);
				}
			}
		}
	}

	private void bindData(List list){
		//rowNum行  columnNum列
		int num=rowNum*columnNum;
		if(num<=0){
			num=8;
		}
		//页数
		int size=list.size()/num;
		int mod = list.size()%num;
		if(mod>0){
			size=size+1;
		}
		for(int i=0;i<size;i++){
			// The context must be an Activity here; any other Context makes this cast throw
			// ClassCastException.
			View mallmenuView=((Activity) mContext).getLayoutInflater().inflate(R.layout.mall_menu, null);
			RecyclerView menu_list = (RecyclerView) mallmenuView.findViewById(R.id.menu_list);
			GridLayoutManager menulayoutManager = new GridLayoutManager(mContext, columnNum);
			menu_list.setNestedScrollingEnabled(false);
			menu_list.setLayoutManager(menulayoutManager);
			
			List temp=new ArrayList<>();
			// 当前页的起始下标
			int x=num*i;
			// Collects indexes x through x+num-1 and stops at the end of the list; for the third
			// page of the 19-item example, x is 16 and the page gets items 16, 17 and 18.
			for(int j=x;j<list.size();j++){
				if(j<x+num){
					temp.add(list.get(j));
				}
			}
			MallmenuRecAdapter adapter=new MallmenuRecAdapter(mContext);
			adapter.bind(temp);
			menu_list.setAdapter(adapter);
			
			mViewsList.add(mallmenuView);
		}
		int height=0;
		if(mViewsList.size()>0){
			// Only the first page is measured, with unspecified specs, and its height sizes the
			// whole pager; when there is more than one page, the first page is a full one.
			View vie = mViewsList.get(0);
			vie.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
			int h = vie.getMeasuredHeight();
			if(h>0){
				height=h;
			}
		}
		// If measuring yields 0, falls back to 84dp per row and assumes two rows when the items
		// overflow one row of columns.
		if(height==0){
			if(list.size()>columnNum){
				height= AllUtils.dip2px(this.getContext(), 84)*2;
			}else{
				height= AllUtils.dip2px(this.getContext(), 84);
			}
		}
		mMenuPager.getAdapter().notifyDataSetChanged();
		mMenuPager.setHeight(height);
		// Keeps every page alive offscreen, so no grid is rebuilt on a swipe.
		mMenuPager.setOffscreenPageLimit(mViewsList.size());
	}
	
	
}
