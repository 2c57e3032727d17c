/*
 * Binds a category-products bean into a wrap-content-height view pager with one class fragment per
 * category, built through the pager fragment adapter. bind rebuilds the fragment list and sets a
 * new adapter only when the page count differs from the bean's sum or the bean asks for a load.
 * Otherwise it only moves the pager to the bean's position.
 */
package com.shop.app.base.fragment.mall.adapter.viewitems;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.shop.app.R;
import com.shop.app.base.fragment.mall.adapter.ViewPagerFragmentAdapter;
import com.shop.app.base.fragment.mall.adapter.base.BaseViewHolder;
import com.shop.app.base.fragment.mall.adapter.bean.BaseMallViewpageProductBean;
import com.shop.app.mall.fragment.MallClassFragment;

import common.app.ui.view.WrapContentHeightAllViewPager;

import java.util.ArrayList;

public class MallViewpageProductsViewHold extends BaseViewHolder<BaseMallViewpageProductBean> {

    private static final String TAG = "MallYouLikeProducts";

    /**
     * Its size is compared with the bean's sum to decide whether the pages must be rebuilt.
     */
    private ArrayList<MallClassFragment> fragmentList = new ArrayList<MallClassFragment>();

    private WrapContentHeightAllViewPager mViewPager;
    private ViewPagerFragmentAdapter mViewPagerFragmentAdapter;

    public MallViewpageProductsViewHold(View itemView, Context context) {
        super(itemView);
        mViewPager = itemView.findViewById(R.id.viewpage_product_list);
        mViewPager.addOnPageChangeListener(new ViewPagetOnPagerChangedLisenter());
        mViewPager.setOffscreenPageLimit(fragmentList.size());
    }

    public static MallViewpageProductsViewHold createInstance(Context context, ViewGroup parent, int layoutId) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.mall_viewpage_product, parent, false);
        return new MallViewpageProductsViewHold(itemView, context);
    }


    @Override
    public void bind(Context context, BaseMallViewpageProductBean data) {
        Log.d(TAG, "bind()" + data);
        // getList() is called without a null check, so a non-null bean must carry a list. Clearing
        // the fragments here means the next valid bind always rebuilds, because 0 no longer
        // matches its sum.
        if (data == null || data.getList().size() == 0 || data.getSum() == 0) {
            fragmentList.clear();
            return;
        }
        // For example, if 3 fragments exist and the bean has sum 3 with load false, only the
        // current item changes. A sum of 4, or load true, rebuilds all the pages.
        if(data.getSum() != fragmentList.size() || data.isLoad()){
            fragmentList.clear();
            // Reads the list by index up to sum, so the list must hold at least sum entries.
            for (int i = 0; i < data.getSum(); i++) {
                MallClassFragment fragment = MallClassFragment.newInstance(data.getList().get(i).getCategory_id(), data.getList().get(i).getPic());// param1和param2是fragment中需要用到的属性值,自己将需要的参数传递
                fragmentList.add(fragment);
            }


            // The context must be a FragmentActivity for this cast to succeed; the new adapter
            // replaces the previous one on the pager.
            mViewPagerFragmentAdapter = new ViewPagerFragmentAdapter(((FragmentActivity) context).getSupportFragmentManager(), fragmentList);
            mViewPager.setAdapter(mViewPagerFragmentAdapter);
        }
        // Applied on every bind, whether or not the pages were rebuilt, so the bean's position
        // decides which page is shown.
        mViewPager.setCurrentItem(data.getPosition());
        data.isClasschange();
    }
    /**
     * Every callback is empty, so page changes trigger nothing in this holder.
     */
    class ViewPagetOnPagerChangedLisenter implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }
}
