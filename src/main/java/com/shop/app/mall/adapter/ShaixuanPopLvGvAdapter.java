/*
 * Supplies the checkbox cells for one filter property's values, shown in the grid inside each
 * property row. Each cell is a checkbox labelled with the value's name. Its checked state is read
 * from and written back to the PropValue bean's isChoice, so the beans, not the views, hold the
 * user's choices.
 */
package com.shop.app.mall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;

import com.shop.app.databinding.ItemShaixuanPopLvGvBinding;
import com.shop.app.mall.bean.ShaixuanPopBean;

import common.app.base.base.BaseViewHolderList;

import java.util.List;

public class ShaixuanPopLvGvAdapter extends BaseAdapter {
    private Context context;
    private List<ShaixuanPopBean.PropValue> list;

    /**
     * Only replaces the list reference. No notifyDataSetChanged is called here, so cells already
     * on screen stay as they are until the grid next asks for views.
     */
    public void setList(List<ShaixuanPopBean.PropValue> list) {
        this.list = list;
    }


    public ShaixuanPopLvGvAdapter(Context context, List<ShaixuanPopBean.PropValue> list) {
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
        // The item is fetched once and used for both the checked state and the label, while the
        // listener below indexes list by position.
        final ShaixuanPopBean.PropValue item = (ShaixuanPopBean.PropValue) getItem(position);
        ViewHolder holder;
        View root;
        if (convertView == null) {
            holder = new ViewHolder(ItemShaixuanPopLvGvBinding.inflate(LayoutInflater.from(context), parent, false));
            root = holder.mBinding.getRoot();
            root.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            root = convertView;
        }
        // The listener from the recycled row is cleared before the checked state is set, so it
        // cannot overwrite the previous item's choice.
        holder.mBinding.shaixuanCheckBox.setOnCheckedChangeListener(null);
        holder.mBinding.shaixuanCheckBox.setChecked(item.isChoice);
        holder.mBinding.shaixuanCheckBox.setText(item.name);
        holder.mBinding.shaixuanCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // list.get(position) reaches the same bean as item as long as the list is not
                // replaced through setList while this cell is shown.
                list.get(position).isChoice = isChecked;
            }
        });
        return root;
    }

    public class ViewHolder extends BaseViewHolderList<ItemShaixuanPopLvGvBinding> {
        public ViewHolder(ItemShaixuanPopLvGvBinding inflate) {
            super(inflate);
        }
    }
}
