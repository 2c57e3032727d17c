/*
 * Adds no behavior. The constructor passes the fragment manager and fragment list straight to the
 * common pager adapter, so all paging comes from that class.
 */
package com.shop.app.merchants.merchants.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * 商家端的 Fragment 分页，与 common.app.my.adapter.MyFragmentPagerAdapter 相同。
 */
public class MyFragmentPagerAdapter extends common.app.my.adapter.MyFragmentPagerAdapter {
    public MyFragmentPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm, fragments);
    }
}
