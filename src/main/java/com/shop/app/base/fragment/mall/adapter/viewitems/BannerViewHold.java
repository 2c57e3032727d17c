/*
 * Shows a list of adverts in an ImageCycleView inside the banner row. Image loading is delegated
 * to Glide, and taps are delegated to AdClickUtil with the advert that was tapped. The cycle
 * view's gravity is set once, in the constructor.
 */
package com.shop.app.base.fragment.mall.adapter.viewitems;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.shop.app.R;
import com.shop.app.base.fragment.mall.adapter.base.BaseViewHolder;

import common.app.base.fragment.mall.model.AdvertEntity;
import common.app.base.view.bannervew.ImageCycleView;
import common.app.utils.AdClickUtil;
import common.app.utils.GlideUtil;

import java.util.List;

public class BannerViewHold extends BaseViewHolder<List<AdvertEntity>>{

    private ImageCycleView mImageCycleView;

    public BannerViewHold(View view) {
        super(view);
        mImageCycleView = (ImageCycleView) view.findViewById(R.id.view_pager);
        // This runs once per holder, so every bind reuses the same right-aligned cycle view.
        mImageCycleView.setRightGrivity();
    }

    public static BannerViewHold createInstance(Context context, ViewGroup parent, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.banner_view_item, parent, false);

        return new BannerViewHold(view);
    }

    @Override
    public void bind(Context mContext, List<AdvertEntity> datas) {
        // A null or empty list returns without touching the cycle view, so the banner keeps
        // whatever it last showed.
        if (datas == null || datas.size() < 1)
            return;

        // The listener is rebuilt on each bind and captures this bind's context. Clicks report the
        // advert the cycle view passes back, not an index into datas.
        mImageCycleView.setImageResources(datas, new ImageCycleView.ImageCycleViewListener() {
            @Override
            public void displayImage(String imageURL, ImageView imageView) {
                GlideUtil.showImg(mContext, imageURL, imageView);
            }

            @Override
            public void onImageClick(AdvertEntity bannerBean, int postion, View imageView) {
                Log.e("lcb", bannerBean.toString());
                AdClickUtil.adclick(mContext, bannerBean);
            }
        });
    }

}
