/*
 * Binds a list of categories into a tab strip that is linked to a pager holding one product
 * fragment per category, and sizes the pager body to a shared static height. The constructor adds
 * two listeners. A page swipe selects the matching tab, and a tab selection moves the pager and
 * restyles the tab's custom view: bold, size 16 and marker shown when selected, or plain, size 14
 * and marker hidden when not. bind rebuilds the tabs, fragments and adapter only when the bean's
 * must-change flag is set, and it clears that flag first, so binding the same bean again leaves
 * the pager as it is.
 */
package com.shop.app.base.fragment.mall.adapter.viewitems;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.shop.app.R;
import com.shop.app.base.fragment.mall.adapter.base.BaseViewHolder;
import com.shop.app.base.fragment.mall.adapter.bean.BaseCategoryBean;
import com.shop.app.mall.bean.CategoryBean;
import com.shop.app.mall.fragment.MallClassFragment;

import common.app.my.adapter.MyFragmentPagerAdapter;
import common.app.my.view.LazyViewPager;

import java.util.ArrayList;

public class MallTabCategoryViewHold extends BaseViewHolder<BaseCategoryBean> {

    /**
     * Shared by every instance and read only when bind rebuilds, where it becomes the body's
     * layout height, so it must be assigned before the first rebuild or the body gets height 0.
     */
    public static int height;

    private MyFragmentPagerAdapter mAdapter;

    private LazyViewPager mViewPager;
    private View bodyview;
    private TabLayout mTlMain;
    /**
     * Holds one fragment per category, at the same index as its tab, so page n and tab n always
     * refer to the same category.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<Fragment>();
    private BaseCategoryBean data;

    public MallTabCategoryViewHold(View itemView) {
        super(itemView);
        mTlMain = (TabLayout) itemView.findViewById(R.id.category_tab);
        mViewPager = (LazyViewPager) itemView.findViewById(R.id.viewpage_product_list);
        bodyview = itemView.findViewById(R.id.item_body);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Relies on the tab count matching the page count; bind keeps them equal by adding
                // one tab and one fragment for each category.
                mTlMain.getTabAt(position).select();//选中tablayout
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Reselecting a tab that is already selected goes to onTabReselected, which does nothing,
        // so this listener and the pager listener do not keep calling each other.
        mTlMain.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                // Tabs without a custom view skip the restyling but still move the pager below.
                if (view != null) {
                    TextView name = (TextView) view.findViewById(R.id.category_name);
                    ImageView left = view.findViewById(R.id.product_choose);
                    left.setVisibility(View.VISIBLE);
                    name.setTypeface(Typeface.DEFAULT_BOLD);
                    name.setTextSize(16);
                }
                int position = tab.getPosition();
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view != null) {
                    TextView name = (TextView) view.findViewById(R.id.category_name);
                    ImageView left = view.findViewById(R.id.product_choose);
                    left.setVisibility(View.GONE);
                    name.setTypeface(Typeface.DEFAULT);
                    name.setTextSize(14);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    public static MallTabCategoryViewHold createInstance(Context context, ViewGroup parent, int layoutId) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.mall_tabcategory_product, parent, false);
        return new MallTabCategoryViewHold(itemView);
    }

    @Override
    public void bind(Context context, BaseCategoryBean data) {
        // A null bean or a null or empty list returns early and leaves the previously built tabs
        // and pages on screen.
        if (data == null || data.getList() == null || data.getList().size() < 1) {
            return;
        }
        this.data = data;
        // The flag is cleared before the rebuild, so later binds of the same bean go straight past
        // this block.
        if (data.isMustChange()) {//刷新ui
            data.setMustChange(false);
            fragmentList.clear();
            mTlMain.removeAllTabs();
            for (int i = 0; i < data.getList().size(); i++) {
                // Inflated with no parent because the tab takes ownership of the view through
                // setCustomView.
                View view = LayoutInflater.from(context).inflate(R.layout.mall_tabcategory_item, null, false);
                View rightView = view.findViewById(R.id.left_view);
                ImageView left = view.findViewById(R.id.product_choose);
                TextView name = (TextView) view.findViewById(R.id.category_name);
                name.setTextColor(context.getResources().getColorStateList(R.color.main_tab_category_color));
                left.setVisibility(View.GONE);
                name.setTypeface(Typeface.DEFAULT);
                name.setTextSize(14);
                // Tab 0 gets the selected styling up front, to match the selection of tab 0 made
                // at the end of this rebuild.
                if (i == 0) {
                    left.setVisibility(View.VISIBLE);
                    name.setTypeface(Typeface.DEFAULT_BOLD);
                    name.setTextSize(16);
                }
                CategoryBean categoryBean = data.getList().get(i);
                name.setText(categoryBean.getCategory_name());
                // Only the last tab shows this view. For example, with 3 categories only index 2
                // makes it visible and indexes 0 and 1 hide it.
                if (i == data.getList().size() - 1) {
                    rightView.setVisibility(View.VISIBLE);
                } else {
                    rightView.setVisibility(View.GONE);
                }
                mTlMain.addTab(mTlMain.newTab().setCustomView(view));
                MallClassFragment fragment = MallClassFragment.newInstance(categoryBean.getCategory_id(), categoryBean.getPic());
                fragmentList.add(fragment);
            }

            bodyview.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, height));

            // The context must be a FragmentActivity, or this cast throws; the fragments are
            // managed by that activity's support fragment manager.
            mAdapter = new MyFragmentPagerAdapter(((FragmentActivity) context).getSupportFragmentManager(), fragmentList);
            mViewPager.setAdapter(mAdapter);
            mViewPager.setCurrentItem(0);
            mTlMain.getTabAt(0).select();//选中tablayout
            // Posted so that the scroll runs after the new tabs are laid out, which returns the
            // strip to its start.
            mTlMain.post(new Runnable() {
                @Override
                public void run() {
                    mTlMain.scrollTo(0, 0);
                }
            });
        }
    }
}
