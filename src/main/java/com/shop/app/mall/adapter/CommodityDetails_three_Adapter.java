/*
 * Provides one row per string in the constructor's list, inflating commoditydetails_three__item
 * and caching its dianpu LinearLayout in a ViewHolder kept in the row's tag. getCount and getItem
 * read that list, and ids are positions.
 */
package com.shop.app.mall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.shop.app.R;

import java.util.ArrayList;
import java.util.List;

public class CommodityDetails_three_Adapter extends BaseAdapter {
    private List<String> list = new ArrayList<>();
    private Context context;


    /**
     * The list is required at construction and kept by reference; a null list makes getCount
     * throw.
     */
    public CommodityDetails_three_Adapter( Context context,List<String> list) {
        this.list = list;
        this.context = context;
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
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // Inflation happens only for new rows; a recycled convertView is returned with the holder
        // already in its tag.
        if (null == convertView) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.commoditydetails_three__item, parent, false);
            holder.dianpu = convertView.findViewById(R.id.dianpu);

            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();

        }

        return convertView;
    }




    private class ViewHolder {
        private LinearLayout dianpu;

    }
}
