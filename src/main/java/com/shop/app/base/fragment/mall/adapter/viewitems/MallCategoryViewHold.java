/*
 * Shows a horizontal strip of categories with the banner picture of the chosen category above it.
 * Each bind builds a fresh horizontal LinearLayoutManager and MallCategoryAdapter for the
 * RecyclerView. It then scans the list for a category marked as chosen that has a non-empty
 * picture and uses it to fill the banner.
 */
package com.shop.app.base.fragment.mall.adapter.viewitems;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.app.R;
import com.shop.app.base.fragment.mall.adapter.MallCategoryAdapter;
import com.shop.app.base.fragment.mall.adapter.base.BaseViewHolder;
import com.shop.app.mall.bean.CategoryBean;

import common.app.base.view.RoundImageView;
import common.app.utils.GlideUtil;

import java.util.List;

public class MallCategoryViewHold extends BaseViewHolder<List<CategoryBean>> {
    RecyclerView categoryList;
    RoundImageView categoryImg;
    RelativeLayout category_lin;
    private MallCategoryAdapter mAdapter;
    public static MallCategoryViewHold createInstance(Context context, ViewGroup parent, int resId) {
        View view = LayoutInflater.from(context).inflate(R.layout.mall_category_product, parent, false);
        return new MallCategoryViewHold(view);
    }

    @Override
    public void bind(Context context, List<CategoryBean>  listBeans) {
        // Only a null list returns early. An empty list still gets an empty adapter and a hidden
        // banner.
        if(listBeans == null) {
            return;
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        categoryList.setLayoutManager(linearLayoutManager);
        mAdapter = new MallCategoryAdapter(context);
        mAdapter.bind(listBeans);
        categoryList.setAdapter(mAdapter);
        // The banner is hidden first so a reused holder does not keep an old picture when no
        // category qualifies. If several categories have ischoose equal to 1 and a picture, each
        // is loaded in turn, so the last one in the list ends up shown.
        category_lin.setVisibility(View.GONE);
        for(int i=0;i<listBeans.size();i++){
            if(listBeans.get(i).getIschoose() == 1 && !TextUtils.isEmpty(listBeans.get(i).getPic())){
                category_lin.setVisibility(View.VISIBLE);
                GlideUtil.showImg(context,listBeans.get(i).getPic(),categoryImg);
            }
        }
    }


    public MallCategoryViewHold(View itemView) {
        super(itemView);
        categoryList = (RecyclerView) itemView.findViewById(R.id.category_list);
        categoryImg = (RoundImageView) itemView.findViewById(R.id.category_img);
        category_lin = (RelativeLayout) itemView.findViewById(R.id.category_lin);
    }
}
