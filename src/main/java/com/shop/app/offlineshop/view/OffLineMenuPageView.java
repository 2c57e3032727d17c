/*
 * Builds a paged category menu: the given items are cut into pages of rowNum times columnNum, each
 * page is a grid inflated from a layout and filled through its own BusinessMenuAdapter, and the
 * pages are shown in a pager with a dot per page beneath it. The page view list is the one list
 * the pager adapter reads, so setImageResources clears it, refills it through bindData, then
 * notifies and rebinds the pager. The inner listener moves the checked dot as pages are selected.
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
import com.shop.app.offlineshop.business.BusinessMenuAdapter;

import common.app.base.view.bannervew.MenuPagerAdapter;
import common.app.ui.view.NoScrollGridView;
import common.app.ui.view.WrapContentHeightViewPager;

import java.util.ArrayList;
import java.util.List;

public class OffLineMenuPageView extends LinearLayout{
    private Context mContext;
    private final int MAX_ROW = 100;
    private final int MAX_COLUMN = 6;
    private int rowNum = 2;
    private int columnNum = 4;
    private WrapContentHeightViewPager mMenuPager = null;
    private List<View> mViewsList= new ArrayList<>();
    private LinearLayout mGroup;
    private ImageView[] mImageViews = null;

    /**
     * Delegates to the AttributeSet constructor with no attributes, so the layout, the pager and
     * the dot group are built.
     */
    public OffLineMenuPageView(Context context) {
        this(context, null);
    }
    public OffLineMenuPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.view_offline_menu_viewpager, this);
        mMenuPager = (WrapContentHeightViewPager) findViewById(R.id.pager_banner);
        mMenuPager.addOnPageChangeListener(new GuidePageChangeListener());
        mGroup = findViewById(R.id.viewGroup);
        mMenuPager.setAdapter(new MenuPagerAdapter(mViewsList));
    }

    public void setRowColumnNum(int row, int col){
        // Values above 100 rows or 6 columns are cut down; anything else is stored unchanged and
        // takes effect at the next setImageResources.
        row = row > MAX_ROW ? MAX_ROW : row;
        col = col > MAX_COLUMN ? MAX_COLUMN : col;
        rowNum = row;
        columnNum = col;
    }

    public void setImageResources( List cateBeans) {
        mViewsList.clear();
        bindData(cateBeans);
        mMenuPager.getAdapter().notifyDataSetChanged();
        // Created only after bindData so its length equals the number of pages.
        mImageViews = new ImageView[mViewsList.size()];
        // A single page or none gets no indicator, so the dot row is hidden.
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
        // Queued to the UI thread so it runs after the new pages are attached; the height reset
        // here happens on every call.
        mMenuPager.post(new Runnable() {
            @Override
            public void run() {
                mMenuPager.resetHeight(0);
            }
        });
    }

    private void bindData(List cateBeans) {
        // When rowNum times columnNum is zero or negative, 8 items per page are used.
        int pageNumOfMenu = rowNum * columnNum;
        if (pageNumOfMenu <= 0) {
            pageNumOfMenu = 8;
        }
        int pages = cateBeans.size() / pageNumOfMenu;// 已填满的页数
        // With 2 rows of 4 and 17 items, 17 / 8 is 2 and the remainder 1 adds a third page.
        if (cateBeans.size() % pageNumOfMenu > 0) {// 总页数
            pages = pages + 1;
        }
        for (int i = 0; i < pages; i++) {
            // Requires mContext to be an Activity; any other Context fails the cast.
            View view = ((Activity) mContext).getLayoutInflater().inflate(R.layout.offline_mall_menu, null);
            NoScrollGridView menuListGridView = view.findViewById(R.id.menu_list);
            menuListGridView.setNumColumns(columnNum);
            if (rowNum > 0 && columnNum > 0) {
                menuListGridView.setNumColumns(columnNum);
            }
            List listTemp = new ArrayList<>();
            // For page 2 in that example t starts at 16, takes index 16 and stops at the end of
            // the list.
            for (int t = i * pageNumOfMenu; t < cateBeans.size(); t++) {
                if (t < pageNumOfMenu + i * pageNumOfMenu) {
                    listTemp.add(cateBeans.get(t));
                } else {
                    break;
                }
            }
            // Each page gets its own adapter bound to that page's slice only.
            BusinessMenuAdapter adapter = new BusinessMenuAdapter(mContext);
            adapter.bind(listTemp);
            menuListGridView.setAdapter(adapter);
            mViewsList.add(view);
        }
    }
    /**
     * Registered on the pager in the constructor; only page selection is acted on.
     */
    private final class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {}
        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {}
        @Override
        public void onPageSelected(int pos) {
            // 设置图片滚动指示器背景
            mImageViews[pos].setImageResource(R.mipmap.banner_check);
            // All other dots are reset, so only the selected page shows the checked image.
            for (int i = 0; i < mImageViews.length; i++) {
                if (pos != i) {
                    mImageViews[i].setImageResource(R.mipmap.banner_notcheck);
                }
            }
        }
    }
}
