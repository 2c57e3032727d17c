/*
 * Narrows MyFragmentPagerAdapter to a list of OrdersFragment pages and adds no behavior of its
 * own.
 */
package com.shop.app.my.adapter;

import androidx.fragment.app.FragmentManager;

import com.shop.app.my.fragment.order.OrdersFragment;

import common.app.my.adapter.MyFragmentPagerAdapter;

import java.util.List;

/**
 * 订单列表的分页：每个订单状态一页 OrdersFragment
 */
public class OrderViewPagerAdapter extends MyFragmentPagerAdapter {

    public OrderViewPagerAdapter(FragmentManager fm, List<OrdersFragment> fragments) {
        super(fm, fragments);
    }
}
