/*
 * Fills a fixed advert block from a banner entity. The first banner goes into the top image and
 * the second into a second image. Each image is loaded through the Glide helper, and a tap on it
 * is passed to the ad-click helper. bind only ever makes views visible, so views keep their
 * earlier state when the banner list is missing or empty.
 */
package com.shop.app.base.fragment.mall.adapter.viewitems;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.shop.app.R;
import com.shop.app.base.fragment.mall.adapter.base.BaseViewHolder;
import com.shop.app.mall.bean.BaseAdverEntity;

import common.app.base.fragment.mall.model.AdvertEntity;
import common.app.utils.AdClickUtil;
import common.app.utils.GlideUtil;

public class MallTopAdvsViewHold extends BaseViewHolder<BaseAdverEntity> {

    private LinearLayout linadv;
    private LinearLayout linBody;
    private ImageView gridviewdata;
    private ImageView chanpin;
    private ImageView chanpin1;
    private ImageView chanpin2;

    public static MallTopAdvsViewHold createInstance(Context context, ViewGroup parent, int layoutId) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.mall_topadv_view_item, parent, false);
        return new MallTopAdvsViewHold(itemView);
    }

    @Override
    public void bind(Context context, BaseAdverEntity entity) {
        if (entity == null) {
            return;
        }

        // With one banner, only the top image is filled. With two or more, the second image is
        // filled as well, and entries from index 2 onward are not used.
        if (entity.getMobile_index_banner() != null && entity.getMobile_index_banner().size() > 0) {
            linBody.setVisibility(View.VISIBLE);
            gridviewdata.setVisibility(View.VISIBLE);
            adverJumpType(context, gridviewdata, entity.getMobile_index_banner().get(0));
            if (entity.getMobile_index_banner().size() > 1) {
                chanpin.setVisibility(View.VISIBLE);
                adverJumpType(context, chanpin, entity.getMobile_index_banner().get(1));
            }
        }
    }

    /**
     * Returns on a null entity before any image or listener is set, so the view keeps whatever it
     * showed from an earlier bind.
     */
    private void adverJumpType(Context context, ImageView ivTop, AdvertEntity mEntity) {
        if(mEntity == null){
            return;
        }
        GlideUtil.showImg(context, mEntity.getImage(), ivTop);
        // Each bind replaces the listener, so a tap always uses the context and entity from the
        // latest bind.
        ivTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转
               AdClickUtil.adclick(context, mEntity);
            }
        });
    }

    /**
     * Looks up the child views once, so bind can reuse them on every rebind.
     */
    public MallTopAdvsViewHold(View itemView) {
        super(itemView);
        gridviewdata = (ImageView) itemView.findViewById(R.id.advtop);
        chanpin = (ImageView) itemView.findViewById(R.id.chanpin);
        chanpin1 = (ImageView) itemView.findViewById(R.id.chanpin1);
        chanpin2 = (ImageView) itemView.findViewById(R.id.chanpin2);
        linBody = (LinearLayout) itemView.findViewById(R.id.adv_body);
        linadv = (LinearLayout) itemView.findViewById(R.id.advbto);
    }
}
