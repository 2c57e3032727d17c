/*
 * Shows one category banner image loaded from a URL string, and hides the whole container when the
 * string is null or empty.
 */
package com.shop.app.base.fragment.mall.adapter.viewitems;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.shop.app.R;
import com.shop.app.base.fragment.mall.adapter.base.BaseViewHolder;

import common.app.base.view.RoundImageView;
import common.app.utils.GlideUtil;

public class MallCategoryTopAdvViewHold extends BaseViewHolder<String> {
    RoundImageView categoryImg;
    RelativeLayout category_lin;
    public static MallCategoryTopAdvViewHold createInstance(Context context, ViewGroup parent, int resId) {
        View view = LayoutInflater.from(context).inflate(R.layout.mall_category_top_adv, parent, false);
        return new MallCategoryTopAdvViewHold(view);
    }

    @Override
    public void bind(Context context, String s) {
        // The container is set to GONE rather than INVISIBLE, so an empty banner takes no space.
        // When a URL is present the container is made visible again, which matters when a holder
        // that was hidden for an earlier item is reused.
        if (s == null || TextUtils.isEmpty(s)) {
            category_lin.setVisibility(View.GONE);
        } else {
            category_lin.setVisibility(View.VISIBLE);
            GlideUtil.showImg(context,s,categoryImg);
        }
    }


    public MallCategoryTopAdvViewHold(View itemView) {
        super(itemView);
        categoryImg = (RoundImageView) itemView.findViewById(R.id.category_img);
        category_lin = (RelativeLayout) itemView.findViewById(R.id.category_lin);
    }
}
