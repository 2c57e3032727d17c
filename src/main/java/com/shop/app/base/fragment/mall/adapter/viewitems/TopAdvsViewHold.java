/*
 * Shows four advert images in one recycler row, one per slot of a TopAdvsBean: leftTop, leftDown,
 * rightTop and rightDown. createInstance inflates the row, and the constructor finds the four
 * ImageViews. bind then passes each slot's AdvertEntity to adverJumpType. That method loads the
 * entity's image with GlideUtil and sets a click that hands the same entity to AdClickUtil.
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

public class TopAdvsViewHold extends BaseViewHolder<TopAdvsBean> {

    private ImageView gridviewdata, gridviewdata1, chanpin, chanpin1;

    public static TopAdvsViewHold createInstance(Context context, ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.topadv_view_item, parent, false);
        return new TopAdvsViewHold(itemView);
    }

    @Override
    public void bind(Context context, TopAdvsBean mEntity) {
        // A null bean leaves the row as it was last bound, so a recycled holder keeps its older
        // images and clicks.
        if (mEntity == null) {
            return;
        }
        adverJumpType(context, gridviewdata, mEntity.leftTop);
        adverJumpType(context, gridviewdata1, mEntity.leftDown);
        adverJumpType(context, chanpin, mEntity.rightTop);
        adverJumpType(context, chanpin1, mEntity.rightDown);


    }

    private void adverJumpType(Context context, ImageView iv, AdvertEntity mEntity) {
        // A null slot is skipped and keeps its earlier image and listener; the other slots still
        // bind.
        if (mEntity == null) {
            return;
        }
        GlideUtil.showImg(context, mEntity.getImage(), iv);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdClickUtil.adclick(context, mEntity);
            }
        });
    }


    public TopAdvsViewHold(View itemView) {
        super(itemView);
        gridviewdata = itemView.findViewById(R.id.gridviewdata);
        gridviewdata1 = itemView.findViewById(R.id.gridviewdata1);
        chanpin = itemView.findViewById(R.id.chanpin);
        chanpin1 = itemView.findViewById(R.id.chanpin1);
    }

}
