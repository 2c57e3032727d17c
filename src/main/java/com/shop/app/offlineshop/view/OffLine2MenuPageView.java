/*
 * Lays out a list of menu items as swipeable grid pages with a row of dot indicators beneath them.
 * setImageResources clears the shared page list, bindData cuts the items into pages of rowNum
 * times columnNum and inflates one grid per page, and the pager adapter shows that same list. A
 * dot is made for each page, and the page change listener keeps the selected page's dot checked
 * and the rest unchecked. Call setRowColumnNum before setImageResources, since bindData reads the
 * sizes only when it runs.
 */
package com.shop.app.offlineshop.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.shop.app.R;
import com.shop.app.offlineshop.business.BusinessMenu2Adapter;

import common.app.base.view.bannervew.MenuPagerAdapter;
import common.app.ui.view.NoScrollGridView;
import common.app.ui.view.WrapContentHeightViewPager;

import java.util.ArrayList;
import java.util.List;

public class OffLine2MenuPageView extends LinearLayout{
    private Context mContext;
    private final int MAX_ROW = 100;
    private final int MAX_COLUMN = 6;
    private int rowNum = 2;
    private int columnNum = 4;
    private WrapContentHeightViewPager mMenuPager = null;
    /**
     * Page views shared with the pager adapter; bindData fills it and setImageResources clears it
     * before each rebuild.
     */
    private List<View> mViewsList= new ArrayList<>();
    private LinearLayout mGroup;
    private ImageView[] mImageViews = null;

    /**
     * This constructor delegates to the two-argument constructor with no attributes,
     * so the layout is inflated and mMenuPager and mGroup are set.
     */
    public OffLine2MenuPageView(Context context) {
        this(context, null);
    }
    public OffLine2MenuPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.view_offline_menu_viewpager, this);
        mMenuPager = (WrapContentHeightViewPager) findViewById(R.id.pager_banner);
        mMenuPager.addOnPageChangeListener(new GuidePageChangeListener());
        mGroup = findViewById(R.id.viewGroup);
        mMenuPager.setAdapter(new MenuPagerAdapter(mViewsList));
    }

    public void setRowColumnNum(int row, int col){
        // Only the upper bounds are enforced, so zero or negative values are stored as given, and
        // bindData falls back to 8 items per page when their product is not positive.
        row = row > MAX_ROW ? MAX_ROW : row;
        col = col > MAX_COLUMN ? MAX_COLUMN : col;
        rowNum = row;
        columnNum = col;
    }

    public void setImageResources( List cateBeans) {
        mViewsList.clear();
        bindData(cateBeans);
        mMenuPager.getAdapter().notifyDataSetChanged();
        // Allocated after bindData so its length matches the page count.
        mImageViews = new ImageView[mViewsList.size()];
        // With zero or one page the dot row is hidden; with 3 pages, 3 dots are added.
        if (mViewsList.size() < 2){
            mGroup.setVisibility(GONE);
        }else {
            mGroup.removeAllViews();
            mGroup.setVisibility(VISIBLE);
            for (int i = 0; i < mViewsList.size(); i++) {
                ImageView imageView = new ImageView(mContext);
                LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                params.setMargins(12, 0, 12, 0);
                imageView.setLayoutParams(params);
                // 默认选中第一页
                if (i == 0)
                    imageView.setImageResource(R.mipmap.banner_check);
                else
                    imageView.setImageResource(R.mipmap.banner_notcheck);
                mImageViews[i] = imageView;
                mGroup.addView(mImageViews[i]);
            }
        }
        mMenuPager.setAdapter(new MenuPagerAdapter(mViewsList));
        // Queued on the UI thread so it runs after the new pages are attached; resetHeight(0) is
        // called only when the pager has exactly one more child than there are pages.
        mMenuPager.post(new Runnable() {
            @Override
            public void run() {
                if (mViewsList.size() == mMenuPager.getChildCount() - 1) {
                    mMenuPager.resetHeight(0);
                }
            }
        });
    }

    private void bindData(List cateBeans) {
        // Items per page; an empty list gives zero pages, so no views are added.
        int pageNumOfMenu = rowNum * columnNum;
        if (pageNumOfMenu <= 0) {
            pageNumOfMenu = 8;
        }
        int pages = cateBeans.size() / pageNumOfMenu;// 已填满的页数
        // For 10 items in a 2 by 4 grid, 10 / 8 gives 1 full page and the remainder 2 adds a
        // second, so pages is 2.
        if (cateBeans.size() % pageNumOfMenu > 0) {// 总页数
            pages = pages + 1;
        }
        for (int i = 0; i < pages; i++) {
            // The context must be an Activity, because the inflater is taken from it.
            View view = ((Activity) mContext).getLayoutInflater().inflate(R.layout.offline_mall_menu, null);
            NoScrollGridView menuListGridView = view.findViewById(R.id.menu_list);
            menuListGridView.setNumColumns(columnNum);
            if (rowNum > 0 && columnNum > 0) {
                menuListGridView.setNumColumns(columnNum);
            }
            List listTemp = new ArrayList<>();
            // Copies indices from the page start up to, but not including, the next page start;
            // page 1 in the 10 item example takes indices 8 and 9.
            for (int t = i * pageNumOfMenu; t < cateBeans.size(); t++) {
                if (t < pageNumOfMenu + i * pageNumOfMenu) {
                    listTemp.add(cateBeans.get(t));
                } else {
                    break;
                }
            }
            BusinessMenu2Adapter adapter = new BusinessMenu2Adapter(mContext);
            adapter.bind(listTemp);
            menuListGridView.setAdapter(adapter);
            mViewsList.add(view);
        }
    }
    private final class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {}
        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {}
        @Override
        public void onPageSelected(int pos) {
            // 设置图片滚动指示器背景
            mImageViews[pos].setImageResource(R.mipmap.banner_check);
            // Relies on mImageViews holding a dot for every page the pager can select.
            for (int i = 0; i < mImageViews.length; i++) {
                if (pos != i) {
                    mImageViews[i].setImageResource(R.mipmap.banner_notcheck);
                }
            }
        }
    }
}
