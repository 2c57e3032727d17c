/*
 * Binds one filter property (a ShaixuanPopBean.Prop) into a collapsible row for the multitype
 * list, with a title, an arrow and a grid of the property's values. onCreateViewHolder inflates
 * the row through data binding, and onBindViewHolder fills it each time the item is shown. The
 * open or closed state lives in the bean's isOpen field, so the title click and later rebinds read
 * and write the same flag.
 */
package com.shop.app.mall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.shop.app.R;
import com.shop.app.databinding.ItemListviewShaixuanPopBinding;
import com.shop.app.mall.bean.ShaixuanPopBean;
import com.shop.app.ui.multitype.ItemViewBinder;

import common.app.base.base.BaseViewHolder;

public class ShaiXuanPopListViewViewBinder extends ItemViewBinder<ShaixuanPopBean.Prop, ShaiXuanPopListViewViewBinder.ViewHolder> {

    private Context context;
    public ShaiXuanPopListViewViewBinder(Context context) {
        this.context = context;
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup root) {
        return new ViewHolder(ItemListviewShaixuanPopBinding.inflate(inflater, root, false));
    }



    @Override
    protected void onBindViewHolder(final ViewHolder holder, final ShaixuanPopBean.Prop shaiXuanPopListView) {

        // The listener is replaced on every bind and captures this holder and this item. A click
        // flips the grid between VISIBLE and GONE and keeps isOpen in step.
        holder.mBinding.titleLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(holder.mBinding.gvContent.getVisibility() == View.VISIBLE){
                    holder.mBinding.gvContent.setVisibility(View.GONE);
                    shaiXuanPopListView.isOpen = false;
                    holder.mBinding.titleArrow.setImageResource(R.mipmap.arrow_down_grey);
                }else {
                    holder.mBinding.gvContent.setVisibility(View.VISIBLE);
                    shaiXuanPopListView.isOpen = true;
                    holder.mBinding.titleArrow.setImageResource(R.mipmap.arrow_up_grey);
                }
            }
        });
        // Restores the grid from isOpen, because a recycled holder may still show the previous
        // item's visibility.
        holder.mBinding.gvContent.setVisibility(shaiXuanPopListView.isOpen ? View.VISIBLE : View.GONE);
        // A fresh grid adapter is built over this property's values on every bind, and it writes
        // check changes into the same PropValue beans.
        ShaixuanPopLvGvAdapter adapter = new ShaixuanPopLvGvAdapter(context,shaiXuanPopListView.ext_prop_values);
        holder.mBinding.gvContent.setAdapter(adapter);


        holder.mBinding.titleText.setText(shaiXuanPopListView.name);
    }

     class ViewHolder extends BaseViewHolder<ItemListviewShaixuanPopBinding> {



        ViewHolder(ItemListviewShaixuanPopBinding inflate) {
            super(inflate);

        }
    }


}
