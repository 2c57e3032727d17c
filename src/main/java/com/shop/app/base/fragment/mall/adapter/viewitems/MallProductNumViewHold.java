/*
 * Shows the total product count and up to three product thumbnails, and opens the product list
 * when the block is tapped. bind reads the count from the bean's product_count object. How many
 * image URLs the bean carries decides which thumbnails are shown.
 */
package com.shop.app.base.fragment.mall.adapter.viewitems;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.shop.app.R;
import com.shop.app.base.fragment.mall.adapter.base.BaseViewHolder;
import com.shop.app.base.fragment.mall.model.HomeMallNum;
import com.shop.app.mall.CommodityList;

import common.app.base.view.RoundImageView;
import common.app.utils.GlideUtil;

import java.util.List;

public class MallProductNumViewHold extends BaseViewHolder<HomeMallNum> {
    TextView num;
    RoundImageView smallImg;
    RoundImageView centerImg;
    RoundImageView bigImg;
    RelativeLayout body;
    private HomeMallNum mBean;

    public static MallProductNumViewHold createInstance(Context context, ViewGroup parent, int resId) {
        View view = LayoutInflater.from(context).inflate(R.layout.mall_product_num_item, parent, false);
        return new MallProductNumViewHold(view);
    }

    @Override
    public void bind(Context context, HomeMallNum bean) {
        if (bean == null) {
            return;
        }
        // Kept in a field, and the fields below are read through it.
        mBean = bean;
        // Needs getProduct_count() to be non-null. Its total is placed between two string
        // resources.
        num.setText(context.getString(R.string.shop_string_32) + mBean.getProduct_count().getProduct_total() + context.getString(R.string.shop_string_33));
        List<String> image = mBean.getProduct_images();
        // With no images all three views become INVISIBLE, which keeps their space in the layout.
        if (image == null || image.size() < 1) {
            smallImg.setVisibility(View.INVISIBLE);
            centerImg.setVisibility(View.INVISIBLE);
            bigImg.setVisibility(View.INVISIBLE);
        }
        // The cases have no break, so they fall through. Three images fill small with index 2,
        // center with index 1 and big with index 0. Two images fill center and big, and one fills
        // only big. A count of zero or more than three matches no case.
        switch (image == null ? 0 : image.size()) {
            case 3:
                smallImg.setVisibility(View.VISIBLE);
                GlideUtil.showImg(context, image.get(2), smallImg);
            case 2:
                centerImg.setVisibility(View.VISIBLE);
                GlideUtil.showImg(context, image.get(1), centerImg);
            case 1:
                bigImg.setVisibility(View.VISIBLE);
                GlideUtil.showImg(context, image.get(0), bigImg);
        }
        // The tap opens CommodityList with no extras, so no filter is passed to the list.
        body.setOnClickListener(view -> {
            Intent commodity = new Intent(context, CommodityList.class);
            context.startActivity(commodity);
        });
    }

    public MallProductNumViewHold(View itemView) {
        super(itemView);
        smallImg = (RoundImageView) itemView.findViewById(R.id.small_img);
        centerImg = (RoundImageView) itemView.findViewById(R.id.center_img);
        bigImg = (RoundImageView) itemView.findViewById(R.id.big_img);
        body = (RelativeLayout) itemView.findViewById(R.id.body);
        num = (TextView) itemView.findViewById(R.id.mall_all_num);
    }
}
