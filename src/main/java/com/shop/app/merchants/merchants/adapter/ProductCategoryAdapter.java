/*
 * Binds ProductCategoryBean items to productcategory_item rows, one per item, in list order.
 * getView gets a row through rowBinding and sets only the category's cname, so the rows hold no
 * selection state.
 */
package com.shop.app.merchants.merchants.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.shop.app.merchants.databinding.ProductcategoryItemBinding;
import com.shop.app.merchants.merchants.beans.ProductCategoryBean;

import common.app.base.base.BaseListAdapter;

import java.util.List;

/**
 * 发布商品选类目：搜索到的类目，每行一个类目名
 */
public class ProductCategoryAdapter extends BaseListAdapter<ProductCategoryBean> {

    public ProductCategoryAdapter(Context context, List<ProductCategoryBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProductcategoryItemBinding binding = rowBinding(convertView, parent, ProductcategoryItemBinding::inflate);
        binding.nameTextView.setText(mList.get(position).getCname());
        return binding.getRoot();
    }
}
