package com.shop.app.my.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.shop.app.my.fragment.order.OrdersFragment;

import java.util.List;

/**
 * 订单列表的分页：每个订单状态一页 OrdersFragment
 */
public class OrderViewPagerAdapter extends FragmentPagerAdapter {
    private final List<OrdersFragment> mFragments;

    public OrderViewPagerAdapter(FragmentManager fm, List<OrdersFragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }
}
