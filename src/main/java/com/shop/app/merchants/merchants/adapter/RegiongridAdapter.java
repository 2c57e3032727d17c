/*
 * Binds each RegionBean to one regiongrid_item cell, showing its name and marking it from
 * isSelect. The adapter only reads the flag and never changes it.
 */
package com.shop.app.merchants.merchants.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.shop.app.merchants.R;
import com.shop.app.merchants.databinding.RegiongridItemBinding;
import com.shop.app.merchants.merchants.beans.RegionBean;

import common.app.base.base.BaseListAdapter;

import java.util.List;

/**
 * 运费模板选区域：大区或省市的格子，选中的以主题色显示
 */
public class RegiongridAdapter extends BaseListAdapter<RegionBean> {

    public RegiongridAdapter(Context context, List<RegionBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RegiongridItemBinding binding = rowBinding(convertView, parent, RegiongridItemBinding::inflate);
        RegionBean bean = mList.get(position);
        binding.daquTextView.setText(bean.getName());
        // The selected state and the text color are set on every bind, whether the item is
        // selected or not, so a reused cell never keeps the look of an earlier item. Selected
        // cells use the theme color, and the rest use the default text color.
        binding.daquTextView.setSelected(bean.isSelect());
        binding.daquTextView.setTextColor(ContextCompat.getColor(mContext,
                bean.isSelect() ? R.color.default_theme_color : R.color.default_text_color));
        return binding.getRoot();
    }
}
