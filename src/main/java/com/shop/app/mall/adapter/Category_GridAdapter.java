/*
 * Fills a grid of CategoryBean cells with each category's logo, loaded through GlideUtil, and its
 * name, and makes the cell's sousuo view open CommodityList for that category. bindData sets the
 * list read by getCount, getItem and getView. Cells are inflated from CategoryGriditemBinding
 * once, then recycled through the typed ViewHolder stored in each cell's tag.
 */
package com.shop.app.mall.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.shop.app.databinding.CategoryGriditemBinding;
import com.shop.app.mall.CommodityList;
import com.shop.app.mall.bean.CategoryBean;

import common.app.base.base.BaseViewHolderList;
import common.app.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class Category_GridAdapter extends BaseAdapter {

    private Context context;
    private Intent intent;

    private List<CategoryBean> list = new ArrayList<>();

    public Category_GridAdapter(Context context) {
        this.context = context;
    }

    public void bindData(List<CategoryBean> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        if (convertView == null) {
            mHolder = new ViewHolder(CategoryGriditemBinding.inflate(LayoutInflater.from(context), parent, false));
            convertView = mHolder.mBinding.getRoot();
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }

        CategoryBean mEntity = list.get(position);

        GlideUtil.showImg(context, mEntity.getLogo(),
                mHolder.mBinding.categoreLogo);
        mHolder.mBinding.categoreName.setText(mEntity.getCategory_name());

        // Rebinding the listener on each call ties a recycled cell to the CategoryBean at its
        // current position, which the anonymous class captures.
        mHolder.mBinding.sousuo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                intent = new Intent(context, CommodityList.class);
                intent.putExtra("fromActivity", "class");
                // The cid extra is the category id turned into a String (7 becomes "7"), and
                // fromActivity is "class".
                intent.putExtra("cid", "" + mEntity.getCategory_id());
                context.startActivity(intent);

            }
        });

        return convertView;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ViewHolder extends BaseViewHolderList<CategoryGriditemBinding> {
        ViewHolder(CategoryGriditemBinding mBinding) {
            super(mBinding);
        }
    }

}
