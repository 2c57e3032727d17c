/*
 * Shows three advert images in one inflated layout, one for each slot of the bean: left top, right
 * top and right down. The constructor looks up the three ImageViews once. bind then hands each
 * slot and its view to adverJumpType, which loads the picture through GlideUtil and sends taps to
 * AdClickUtil.
 */
package com.shop.app.base.fragment.mall.adapter.viewitems;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.shop.app.R;
import com.shop.app.base.fragment.mall.adapter.base.BaseViewHolder;
import com.shop.app.base.fragment.mall.adapter.bean.TopAdvsBean;

import common.app.base.fragment.mall.model.AdvertEntity;
import common.app.utils.AdClickUtil;
import common.app.utils.GlideUtil;

public class FDTopAdvsViewHold extends BaseViewHolder<TopAdvsBean> {
    private ImageView gridviewdata;
    private ImageView chanpin;
    private ImageView chanpin1;

    public static FDTopAdvsViewHold createInstance(Context context, ViewGroup parent, int resId) {
        View view = LayoutInflater.from(context).inflate(R.layout.fd_topadv_view_item, parent, false);
        return new FDTopAdvsViewHold(view);
    }

    @Override
    public void bind(Context context, TopAdvsBean bean) {
        if (bean == null) {
            return;
        }
        // Each slot is handled on its own, so a null slot skips only its own view and leaves
        // whatever image and click listener that view already had.
        adverJumpType(context,gridviewdata,bean.leftTop);
        adverJumpType(context,chanpin , bean.rightTop);
        adverJumpType(context,chanpin1 , bean.rightDown);
    }

    /**
     * Loads the advert image into the given view and sets a listener that captures this entity.
     * Each call replaces the view's previous listener, so a tap always reports the advert bound
     * most recently to that view.
     */
    private void adverJumpType(Context context, ImageView  mImageView, AdvertEntity mEntity) {
        if(mEntity == null) return;
        GlideUtil.showImg(context,mEntity.getImage(),mImageView);
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdClickUtil.adclick(context,mEntity);
            }
        });
    }

    public FDTopAdvsViewHold(View itemView) {
        super(itemView);
        gridviewdata = (ImageView) itemView.findViewById(R.id.gridviewdata);
        chanpin = (ImageView) itemView.findViewById(R.id.chanpin);
        chanpin1 = (ImageView) itemView.findViewById(R.id.chanpin1);
    }
}
