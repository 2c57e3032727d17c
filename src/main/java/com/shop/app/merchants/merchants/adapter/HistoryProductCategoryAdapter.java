/*
 * Shows previously chosen product category names, one plain text row per string, reusing recycled
 * rows through a single-field holder.
 */
package com.shop.app.merchants.merchants.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.shop.app.merchants.R;

import java.util.List;

/**
 * 历史选择商品类目页 适配器
 */
public class HistoryProductCategoryAdapter extends BaseAdapter{
    private Context context;
    private Intent intent;
    private List<String> list;

    public HistoryProductCategoryAdapter(Context context, List<String> list){
        this.list=list;
        this.context=context;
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
        // The id is the position, which is also the index getItem uses.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.historyproductcategory_item, parent,false);
            viewHolder.nameTextView = (TextView)convertView.findViewById(R.id.nameTextView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder)convertView.getTag();
        }

        // The string is shown as-is; rows have no click handling, so reacting to a choice needs a
        // listener on the list itself.
        String vo = list.get(position);
        viewHolder.nameTextView.setText(vo);
        return convertView;
    }

    /**
     * Caches the row's only text view on the tag, so findViewById runs once per inflated row.
     */
    private class ViewHolder {
        private TextView nameTextView;
    }
}
