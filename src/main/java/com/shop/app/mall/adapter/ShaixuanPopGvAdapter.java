/*
 * Backs a grid of brand choices, where each cell shows the brand image and a checkbox. getView
 * reuses cells through the ViewHolder stored in the root view's tag. It writes each checkbox
 * change straight into the matching Brand bean's isChoice, so the selection is held in the list
 * passed in rather than in the views.
 */
package com.shop.app.mall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;

import com.shop.app.databinding.ItemShaixuanPopGvBinding;
import com.shop.app.mall.bean.ShaixuanPopBean;

import common.app.base.base.BaseViewHolderList;
import common.app.utils.GlideUtil;

import java.util.List;

public class ShaixuanPopGvAdapter extends BaseAdapter {
    private Context context;
    private List<ShaixuanPopBean.Brand> list;

    /**
     * Swaps in a new list and asks the grid to redraw. A null list shows no cells, because
     * getCount returns 0.
     */
    public void setList(List<ShaixuanPopBean.Brand> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    public ShaixuanPopGvAdapter(Context context, List<ShaixuanPopBean.Brand> list) {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View root;
        // A cell is inflated only when no recycled view is given. Otherwise the holder saved in
        // the tag is reused, so each cell view is inflated once.
        if (convertView == null) {
            holder = new ViewHolder(ItemShaixuanPopGvBinding.inflate(LayoutInflater.from(context), parent, false));
            root = holder.mBinding.getRoot();
            root.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            root = convertView;
        }

        GlideUtil.showImg(context, list.get(position).image, holder.mBinding.imagePinpai);
        // The previous row's listener is detached before setChecked, so it cannot write
        // this state into the old position's bean.
        holder.mBinding.checkBoxPinpai.setOnCheckedChangeListener(null);
        holder.mBinding.checkBoxPinpai.setChecked(list.get(position).isChoice);
        holder.mBinding.checkBoxPinpai.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // position is final and captured per call. Because the listener is reattached on
                // every getView, it always refers to the row currently shown in this cell.
                list.get(position).isChoice = isChecked;
            }
        });
        return root;
    }


    public class ViewHolder extends BaseViewHolderList<ItemShaixuanPopGvBinding> {

        public ViewHolder(ItemShaixuanPopGvBinding inflate) {
            super(inflate);
        }
    }
}
