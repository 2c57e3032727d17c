/*
 * Binds a list of adverts into a cycling banner view. It supplies a listener that loads each
 * banner image and passes taps to the ad-click helper. On older platform versions, images are
 * loaded with rounded corners instead of plainly.
 */
package com.shop.app.base.fragment.mall.adapter.viewitems;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.shop.app.R;
import com.shop.app.base.fragment.mall.adapter.base.BaseViewHolder;

import common.app.base.fragment.mall.model.AdvertEntity;
import common.app.base.view.bannervew.RoundImageCycleView;
import common.app.utils.AdClickUtil;
import common.app.utils.AllUtils;
import common.app.utils.GlideUtil;

import java.util.List;

public class RoundBannerViewHold extends BaseViewHolder<List<AdvertEntity>> {
    /**
     * 顶部广告栏及其数据
     */
    private RoundImageCycleView mImageCycleView;

    /**
     * The context is taken only to match the constructor's signature; the constructor does not use
     * it.
     */
    public static RoundBannerViewHold createInstance(Context context, ViewGroup parent, int layoutId) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.round_banner_view_item, parent, false);
        return new RoundBannerViewHold(context, itemView);
    }


    @Override
    public void bind(Context context, List<AdvertEntity> data) {
        // A null or empty list returns before the context field is updated and leaves the banner
        // as it was.
        if (data == null || data.size() < 1) {
            return;
        }
        mContext = context;
        // The listener captures the bind's context, so both image loading and click handling use
        // the latest bind's context.
        mImageCycleView.setImageResources(data, new RoundImageCycleView.ImageCycleViewListener() {
            @Override
            public void displayImage(String imageURL, ImageView imageView) {
                // FIT_XY stretches each image to fill the view, ignoring its aspect ratio.
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // From API 21 up the image is loaded plainly. Below that, the Glide helper rounds
                // the corners with a 10 dp radius, which dip2px converts to pixels for the current
                // density.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                    GlideUtil.showImg(context, imageURL, imageView);
                }else{
                    GlideUtil.showRoundedImg(context, imageURL, imageView, AllUtils.dip2px(context, 10));
                }
            }

            @Override
            public void onImageClick(AdvertEntity topBanner, int position, View imageView) {
                // Logs every banner tap at error level under the tag "adclick" before handing the
                // advert to the click helper.
                Log.e("adclick", topBanner.toString());
                AdClickUtil.adclick(context, topBanner);
            }
        });

    }

    public RoundBannerViewHold(Context context, View itemView) {
        super(itemView);
        mImageCycleView = (RoundImageCycleView) itemView.findViewById(R.id.view_pager);

    }
}
