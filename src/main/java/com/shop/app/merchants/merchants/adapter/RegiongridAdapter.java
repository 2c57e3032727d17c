package com.shop.app.merchants.merchants.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.core.content.ContextCompat;

import com.shop.app.merchants.R;
import com.shop.app.merchants.databinding.RegiongridItemBinding;
import com.shop.app.merchants.merchants.beans.RegionBean;

import common.app.base.base.BaseViewHolderList;

import java.util.List;

/**
 * 运费模板选区域：大区或省市的格子，选中的以主题色显示
 */
public class RegiongridAdapter extends BaseAdapter {
    private Context context;
    private List<RegionBean> list;

    public RegiongridAdapter(Context context, List<RegionBean> list) {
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
            holder = new ViewHolder(RegiongridItemBinding.inflate(LayoutInflater.from(context), parent, false));
            convertView = holder.mBinding.getRoot();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RegionBean bean = list.get(position);
        holder.mBinding.daquTextView.setText(bean.getName());
        holder.mBinding.daquTextView.setSelected(bean.isSelect());
        holder.mBinding.daquTextView.setTextColor(ContextCompat.getColor(context,
                bean.isSelect() ? R.color.default_theme_color : R.color.default_text_color));
        return convertView;
    }

    class ViewHolder extends BaseViewHolderList<RegiongridItemBinding> {
        ViewHolder(RegiongridItemBinding binding) {
            super(binding);
        }
    }
}
