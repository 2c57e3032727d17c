/*
 * Fills a grid of NewCategoryBean cells, each showing the category logo via GlideUtil and its
 * name, and makes the cell's sousuo view open CommodityList for that category. The list comes from
 * bindData, which CategoryListNewAdapter calls with a parent category's subdata. getView recycles
 * rows through a raw BaseViewHolderList, so the binding has to be cast to CategoryGriditemBinding
 * at each use.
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
import com.shop.app.mall.bean.NewCategoryBean;

import common.app.base.base.BaseViewHolderList;
import common.app.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class CategoryGridNewAdapter extends BaseAdapter {

    private Context context;
    private Intent intent;

    private List<NewCategoryBean> list = new ArrayList<>();

    public CategoryGridNewAdapter(Context context) {
        this.context = context;
    }

    public void bindData(List<NewCategoryBean> list) {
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
        BaseViewHolderList mHolder;
        if (convertView == null) {
            mHolder = new BaseViewHolderList<>(CategoryGriditemBinding.inflate(LayoutInflater.from(context), parent, false));
            convertView = ((CategoryGriditemBinding) mHolder.mBinding).getRoot();
            convertView.setTag(mHolder);
        } else {
            mHolder = (BaseViewHolderList) convertView.getTag();
        }

        NewCategoryBean mEntity = list.get(position);

        // The logo and name are written on every call, so a recycled cell shows the current
        // category rather than the one it held before.
        GlideUtil.showImg(context, mEntity.getLogo(),
                ((CategoryGriditemBinding) mHolder.mBinding).categoreLogo);
        ((CategoryGriditemBinding) mHolder.mBinding).categoreName.setText(mEntity.getCategory_name());

        ((CategoryGriditemBinding) mHolder.mBinding).sousuo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The listener is set again on every bind, so a recycled cell opens the category
                // it now shows; the intent field is overwritten on each click.
                intent = new Intent(context, CommodityList.class);
                intent.putExtra("fromActivity", "class");
                // Prefixing with "" stores cid as a String extra (id 12 becomes "12"), alongside
                // fromActivity set to "class".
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

}
