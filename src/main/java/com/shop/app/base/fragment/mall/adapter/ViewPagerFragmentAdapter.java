/*
 * Feeds a ViewPager from a list of MallClassFragment instances supplied by the caller, one page
 * per entry, and returns the list's own fragments rather than creating new ones.
 */
package com.shop.app.base.fragment.mall.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.shop.app.mall.fragment.MallClassFragment;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerFragmentAdapter extends FragmentPagerAdapter {
    private List<MallClassFragment> mList = new ArrayList<>();

    public ViewPagerFragmentAdapter(FragmentManager fm, List<MallClassFragment> list) {
        super(fm);
        mList = list;
    }

    @Override
    public MallClassFragment getItem(int position) {
        return mList.get(position);
    }

    @Override
    public int getCount() {
        // A null list passed to the constructor yields zero pages instead of a failure.
        if (mList != null) return mList.size();
        return 0;
    }

}
