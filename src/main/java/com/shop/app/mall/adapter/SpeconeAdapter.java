/*
 * Shows spec values as a list of names and highlights each value whose ischoose flag is 1. The
 * list starts empty, and bindData swaps in the caller's list without notifying the view, so the
 * caller calls notifyDataSetChanged after binding.
 */
package com.shop.app.mall.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.shop.app.databinding.ItemSpeconeBinding;
import com.shop.app.mall.bean.ProductSpecBean;

import common.app.base.base.BaseViewHolderList;

import java.util.ArrayList;
import java.util.List;

public class SpeconeAdapter  extends BaseAdapter {

    private Context context;
    private Intent intent;
    /**
     * Starts empty so getCount returns 0 until bindData is called.
     */
    private List<ProductSpecBean.SpecValueBean> list = new ArrayList<>();
    public SpeconeAdapter(Context context) {
        this.context = context;
    }
    public void bindData(List<ProductSpecBean.SpecValueBean> list){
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
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder(ItemSpeconeBinding.inflate(LayoutInflater.from(context),parent, false));
            convertView = holder.mBinding.getRoot();
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        ProductSpecBean.SpecValueBean item = list.get(position);
        // Both branches set a color because a recycled row keeps the background of the value it
        // showed last. A value of 1 gives the blue 0xff4fc1e9, and any other value gives white.
        if(item.getIschoose() == 1){
            holder.mBinding.name.setBackgroundColor(0xff4fc1e9);
        }else {
            holder.mBinding.name.setBackgroundColor(0xffffffff);
        }
        holder.mBinding.name.setText(item.getSpec_value_name());
        return convertView;
    }

    class ViewHolder extends BaseViewHolderList<ItemSpeconeBinding> {
        ViewHolder(ItemSpeconeBinding binding) { super(binding); }
    }
}
