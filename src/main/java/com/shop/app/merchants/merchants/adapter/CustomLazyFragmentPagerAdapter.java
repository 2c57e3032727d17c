/*
 * Serves a fixed list of already-built fragments to a LazyFragmentPagerAdapter: the page at a
 * position is the list entry at that index, and the page count is the list size.
 */
package com.shop.app.merchants.merchants.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import common.app.my.abstracts.LazyFragmentPagerAdapter;

import java.util.ArrayList;

public class CustomLazyFragmentPagerAdapter extends LazyFragmentPagerAdapter {
    private ArrayList<Fragment> list;
    public CustomLazyFragmentPagerAdapter(FragmentManager fm, ArrayList<Fragment> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(ViewGroup container, int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
