/*
 * Pages through prebuilt grid pages. Each NewProductsGridBean supplies its own View, and showing a
 * page puts a new NewProductsGridViewAdapter, over that bean's product list, into the view's
 * content GridView before adding the view to the pager.
 */
package com.shop.app.base.fragment.mall.adapter.hot;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.viewpager.widget.PagerAdapter;

import com.shop.app.R;
import com.shop.app.base.fragment.mall.adapter.bean.NewProductsGridBean;

import java.util.List;

public class HotProductsPageAdapter extends PagerAdapter {
    List<NewProductsGridBean> mProductbanners;
    private Context mContext;

    public HotProductsPageAdapter(Context context, List<NewProductsGridBean> mProductbanners) {
        this.mProductbanners = mProductbanners;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return mProductbanners.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View pageview = mProductbanners.get(position).getPageView();
        // A bean with no page view adds nothing to the container and returns null as the page key.
        if (pageview != null) {
            GridView gridview = pageview.findViewById(R.id.content);
            NewProductsGridViewAdapter gridViewAdapter = new NewProductsGridViewAdapter(mContext);
            gridViewAdapter.bindData(mProductbanners.get(position).getMban());

            gridview.setAdapter(gridViewAdapter);

            container.addView(pageview);
        }
        return pageview;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view that was returned for this position; the bean still holds it, so a
        // later instantiateItem adds the same view again.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // The key returned by instantiateItem is the page view itself, so an identity comparison
        // matches them.
        return arg0 == arg1;
    }
}
