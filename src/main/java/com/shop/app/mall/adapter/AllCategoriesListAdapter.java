/*
 * Supplies rows for a list of BusinessCategoriesEntity items, with each row built from the
 * ItemSeachHistoryBinding layout. Each row is recycled through a BaseViewHolderList stored as the
 * row's tag. The item count and getItem both read the list handed to bindData, and item ids are
 * simply positions.
 */
package com.shop.app.mall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.shop.app.databinding.ItemSeachHistoryBinding;
import com.shop.app.mall.bean.BusinessCategoriesEntity;

import common.app.base.base.BaseViewHolderList;

import java.util.ArrayList;
import java.util.List;

public class AllCategoriesListAdapter extends BaseAdapter {

    private Context context;
    private List<BusinessCategoriesEntity> list = new ArrayList<>();

    public AllCategoriesListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to it show up here; passing
     * null makes getCount throw a NullPointerException.
     */
    public void bindData(List<BusinessCategoriesEntity> list) {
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

    @SuppressWarnings("ViewHolder")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            BaseViewHolderList vh = new BaseViewHolderList<>(ItemSeachHistoryBinding.inflate(LayoutInflater.from(context),
                    parent, false));
            convertView = ((ItemSeachHistoryBinding) vh.mBinding).getRoot();
            // Storing the holder as the tag lets a recycled convertView skip inflation on later
            // calls.
            convertView.setTag(vh);

        } else {
            BaseViewHolderList vh = (BaseViewHolderList) convertView.getTag();
        }
        return convertView;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
