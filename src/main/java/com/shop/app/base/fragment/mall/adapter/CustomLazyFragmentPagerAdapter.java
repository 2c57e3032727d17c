/*
 * Serves a fixed list of fragments to a lazily loading pager, mapping each page position straight
 * to the same index of the list given at construction; the container argument is not used.
 */
package com.shop.app.base.fragment.mall.adapter;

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
