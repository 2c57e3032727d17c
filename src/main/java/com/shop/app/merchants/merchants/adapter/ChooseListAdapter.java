/*
 * Base for single-choice lists. Subclasses supply a row's name and its chosen state, and getView
 * binds both into a companies_item row taken from rowBinding, showing the checked or unchecked
 * icon and always hiding the logo. The adapter only reads the chosen flag, so keeping just one
 * item chosen is up to the code that sets the flags.
 */
package com.shop.app.merchants.merchants.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.shop.app.merchants.R;
import com.shop.app.merchants.databinding.CompaniesItemBinding;

import common.app.base.base.BaseListAdapter;

import java.util.List;

/**
 * 单选列表（companies_item 行，不显示物流 logo）：每行一个名称，选中的行打勾
 */
abstract class ChooseListAdapter<T> extends BaseListAdapter<T> {

    ChooseListAdapter(Context context, List<T> list) {
        super(context, list);
    }

    /** 行上显示的名称 */
    abstract String nameOf(T item);

    /** 是否选中 */
    abstract boolean isChosen(T item);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CompaniesItemBinding binding = rowBinding(convertView, parent, CompaniesItemBinding::inflate);
        T item = mList.get(position);
        binding.nameTextView.setText(nameOf(item));
        binding.selectImageView.setImageResource(isChosen(item) ? R.mipmap.wuliu_choose : R.mipmap.wuliu_unchoose);
        binding.wuliuLogo.setVisibility(View.GONE);
        return binding.getRoot();
    }
}
