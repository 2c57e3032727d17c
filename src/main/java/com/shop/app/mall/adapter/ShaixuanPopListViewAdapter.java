/*
 * ListView adapter for the filter properties: each row shows the property name, an arrow and a
 * grid of its values, and a title click expands or collapses the grid. getView reuses rows via the
 * tagged ViewHolder and builds a ShaixuanPopLvGvAdapter per row over the property's
 * ext_prop_values, so value checks land in the Prop beans held by this list. Here the expanded
 * state is kept only in the row's view, not in the bean.
 */
package com.shop.app.mall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.shop.app.R;
import com.shop.app.databinding.ItemListviewShaixuanPopBinding;
import com.shop.app.mall.bean.ShaixuanPopBean;

import common.app.base.base.BaseViewHolderList;

import java.util.List;

public class ShaixuanPopListViewAdapter extends BaseAdapter {

    private List<ShaixuanPopBean.Prop> list;
    private Context context;

    /**
     * Replaces the property list and redraws. Null is accepted and shows an empty list, since
     * getCount returns 0.
     */
    public void setList(List<ShaixuanPopBean.Prop> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public ShaixuanPopListViewAdapter(List<ShaixuanPopBean.Prop> list, Context context) {
        this.list = list;
        this.context = context;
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
        final ViewHolder holder;
        View root;
        if (convertView == null) {

            holder = new ViewHolder(ItemListviewShaixuanPopBinding.inflate(LayoutInflater.from(context), parent, false));
            root = holder.mBinding.getRoot();
            root.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            root = convertView;

        }

        // holder is final so the click handler can read it. The handler checks the grid's current
        // visibility instead of a stored flag, then swaps the arrow image to match.
        holder.mBinding.titleLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(holder.mBinding.gvContent.getVisibility() == View.VISIBLE){
                    holder.mBinding.gvContent.setVisibility(View.GONE);
                    holder.mBinding.titleArrow.setImageResource(R.mipmap.arrow_down_grey);
                }else {
                    holder.mBinding.gvContent.setVisibility(View.VISIBLE);
                    holder.mBinding.titleArrow.setImageResource(R.mipmap.arrow_up_grey);
                }
            }
        });

        // A new inner adapter is built on each getView, including for recycled rows, so the grid
        // shows the values for this position.
        ShaixuanPopLvGvAdapter adapter = new ShaixuanPopLvGvAdapter(context,list.get(position).ext_prop_values);
        holder.mBinding.gvContent.setAdapter(adapter);


        holder.mBinding.titleText.setText(list.get(position).name);
        return root;
    }

    public class ViewHolder extends BaseViewHolderList<ItemListviewShaixuanPopBinding> {

        public ViewHolder(ItemListviewShaixuanPopBinding inflate) {
            super(inflate);
        }
    }


}
