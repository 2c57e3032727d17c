/*
 * Shows menu items in a RecyclerView laid out as paged grids of rowNum × columnNum by
 * PagerGridLayoutManager, snapping page by page through PagerGridSnapHelper, with a row of
 * indicator views in mGroup. The caller supplies the adapter. setMenuData only computes the page
 * count, builds one indicator per page, wires up the layout manager and snap helper, and swaps
 * indicators between the choose and unchoose backgrounds on each page selection. Call
 * setRowColumnNum and setTab before setMenuData, which reads the counts and indicator layout
 * params.
 */
package common.app.base.view.bannervew;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import common.app.R;
import common.app.ui.page_recyclerview.PagerGridLayoutManager;
import common.app.ui.page_recyclerview.PagerGridSnapHelper;
import common.app.utils.AllUtils;

import java.util.List;

public class MenuRecycleView extends LinearLayout{

	private Context mContext;
	private int rowNum=2;
	private int columnNum=4;
	private RecyclerView mMenuPager = null;
	private LinearLayout mGroup;
	private ImageView[] mImageViews = null;
	/**
	 * A single layout params object shared by every indicator view; it defaults to a 15dp × 3dp
	 * bar with no margins.
	 */
	private LinearLayout.LayoutParams layout_2;
	/**
	 * Background resources for the selected and other indicators, applied from the first page
	 * selection onward; setTab can replace them.
	 */
	private int choose=R.drawable.lin_blue_bg2;
	private int unchoose=R.drawable.lin_f2f2f2_5_bg;
	public MenuRecycleView(Context context) {
	    this(context, null);
    }

	public MenuRecycleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext=context;
		LayoutInflater.from(mContext).inflate(R.layout.view_menu_recycler, this);
		mMenuPager = (RecyclerView) findViewById(R.id.menu_view);
		mGroup = (LinearLayout) findViewById(R.id.viewGroup);
		layout_2 = new LinearLayout.LayoutParams(AllUtils.dp2px(mContext,15), AllUtils.dp2px(mContext,3));
		layout_2.setMargins(0, 0, 0, 0);
	}
	
	/**
	 * No clamping is done here; a zero row or column count makes setMenuData divide by zero and
	 * throw ArithmeticException.
	 */
	public void setRowColumnNum(int rowNum,int columnNum){
		this.rowNum = rowNum;
		this.columnNum = columnNum;
	}
	public void setTab(LinearLayout.LayoutParams layout_2,int choose,int unchoose){
		this.layout_2=layout_2;
		this.choose=choose;
		this.unchoose=unchoose;
	}
	
	public void setMenuData(List menuData,RecyclerView.Adapter adapter){
		int total = rowNum * columnNum;
		// Ceiling of items per page: 10 items at 2 × 4 give 10/8 = 1 with remainder 2, so 2 pages
		// and a visible indicator row.
		int page = menuData.size() / total;
		int mod = menuData.size()%(rowNum*columnNum);
		if(mod>0){
			page+=1;
		}
		addTab(page);
		PagerGridLayoutManager layoutManager = new PagerGridLayoutManager(rowNum, columnNum, 1);
		mMenuPager.setLayoutManager(layoutManager);
		// A new snap helper is created and attached on each call.
		PagerGridSnapHelper pagerGridSnapHelper = new PagerGridSnapHelper();
		pagerGridSnapHelper.attachToRecyclerView(mMenuPager);
		layoutManager.setPageListener(new PagerGridLayoutManager.PageListener() {
			@Override
			public void onPageSizeChanged(int pageSize) {
				Log.e("TAG", "总页数 = " + pageSize);
				}

			@Override
			public void onPageSelect(int pageIndex) {
				Log.e("TAG", "选中页码 = " + (pageIndex + 1));
				// Resets each indicator to unchoose, then gives choose to the one matching
				// pageIndex; an index past the array leaves none selected.
				for (int i = 0; i < mImageViews.length; i++) {
					mImageViews[i].setBackgroundResource(unchoose);
					if(pageIndex==i){
						mImageViews[i].setBackgroundResource(choose);
					}
				}
			}
		});
        mMenuPager.setAdapter(adapter);
	}

	private void addTab(int page){
		mGroup.removeAllViews();
		// With one page the row is hidden, but the indicators are still built so onPageSelect can
		// index them.
		if (page < 2) {
			mGroup.setVisibility(View.GONE);
		} else {
			mGroup.setVisibility(View.VISIBLE);
		}
		mImageViews = new ImageView[page];
		for (int i = 0; i < page; i++) {
			ImageView imageView = new ImageView(getContext());
			imageView.setLayoutParams(layout_2);
			mImageViews[i] = imageView;
			if (i == 0) {
				// The initial colors are plain color values; the choose and unchoose resources
				// replace them once onPageSelect fires.
				mImageViews[i].setBackgroundColor(0xFF70707B);
			} else {
				mImageViews[i].setBackgroundColor(0xFF30303A);
			}
			mGroup.addView(mImageViews[i]);
		}
	}
	
}
