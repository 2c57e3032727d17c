package com.shop.app.merchants.merchants.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.shop.app.merchants.databinding.ProductcategoryItemBinding;
import com.shop.app.merchants.merchants.beans.ProductCategoryBean;

import common.app.base.base.BaseViewHolderList;

import java.util.List;

/**
 * 发布商品选类目：搜索到的类目，每行一个类目名
 */
public class ProductCategoryAdapter extends BaseAdapter {
    private Context context;
    private List<ProductCategoryBean> list;

    public ProductCategoryAdapter(Context context, List<ProductCategoryBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder(ProductcategoryItemBinding.inflate(LayoutInflater.from(context), parent, false));
            convertView = holder.mBinding.getRoot();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.mBinding.nameTextView.setText(list.get(position).getCname());
        return convertView;
    }

    class ViewHolder extends BaseViewHolderList<ProductcategoryItemBinding> {
        ViewHolder(ProductcategoryItemBinding binding) {
            super(binding);
        }
    }
}
