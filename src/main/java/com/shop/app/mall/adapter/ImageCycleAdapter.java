/*
 * Pages through a fixed list of prebuilt views, one page per view. instantiateItem adds the view
 * and returns it as the page key, so isViewFromObject compares by identity and destroyItem removes
 * that same view.
 */
package com.shop.app.mall.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class ImageCycleAdapter extends PagerAdapter{

    private List<View> viewAll;
    public ImageCycleAdapter(List<View> list) {
        viewAll = list;
    }
    @Override
    public int getCount() {
        return viewAll.size();
    }
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(viewAll.get(position));
        return viewAll.get(position);
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }
    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

}
