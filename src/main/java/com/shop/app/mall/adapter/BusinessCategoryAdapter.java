/*
 * Lists BusinessCategoryBean items by their category supply name, reusing the brand row layout
 * (BrandListItemBinding) and its name text view. Rows are inflated once and then recycled through
 * the ViewHolder kept in each row's tag. bindData decides what getCount, getItem and getView read.
 */
package com.shop.app.mall.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.shop.app.databinding.BrandListItemBinding;
import com.shop.app.mall.bean.BusinessCategoryBean;

import common.app.base.base.BaseViewHolderList;

import java.util.ArrayList;
import java.util.List;

public class BusinessCategoryAdapter extends BaseAdapter {

    private Context context;
    private Intent intent;

    private List<BusinessCategoryBean> list = new ArrayList<>();

    public BusinessCategoryAdapter(Context context) {
        this.context = context;
    }

    /**
     * Holds the given reference as is, so later edits to that list show up here; a null list makes
     * getCount throw.
     */
    public void bindData(List<BusinessCategoryBean> list) {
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
            mHolder = new ViewHolder(BrandListItemBinding
                    .inflate(LayoutInflater.from(context), parent, false));
            convertView = mHolder.mBinding.getRoot();
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }

        BusinessCategoryBean mEntity = list.get(position);


        // Only the name view is set here; the other views in the brand row layout are left as the
        // inflated or recycled row already has them.
        mHolder.mBinding.name.setText(mEntity.getCategory_supply_name());



        return convertView;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ViewHolder extends BaseViewHolderList<BrandListItemBinding> {
        ViewHolder(BrandListItemBinding mBinding) {
            super(mBinding);
        }
    }

}
