/*
 * Shows one row per product, with its name and a NoScrollGridView of editable fields drawn by
 * SpecificationsEdit_Adapter, which receives the constructor's isEdit flag unchanged. The only
 * interaction handled here is a tap on the saoma text, which hands the row's position to the
 * NoticeListener, so setNotice must be called before such a tap.
 */
package com.shop.app.merchants.merchants.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.shop.app.merchants.R;
import com.shop.app.merchants.merchants.beans.SpecificationsEditBean;

import common.app.my.interfaces.NoticeListener;
import common.app.ui.view.NoScrollGridView;

import java.util.List;

public class SpecificationsEditAdapter extends BaseAdapter {

    private List<SpecificationsEditBean> list;
    private Context context;

    /**
     * Fixed for the adapter's lifetime; it only decides how the inner field grids prefill or hint
     * the special field.
     */
    private boolean isEdit;

    private NoticeListener notice;

    public void setNotice(NoticeListener notice) {
        this.notice = notice;
    }

    public SpecificationsEditAdapter(Context context, List<SpecificationsEditBean> list, boolean isEdit) {
        super();
        this.list = list;
        this.isEdit = isEdit;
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
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.specificationsedit_item, parent, false);
            holder.titleTextView = (TextView) convertView.findViewById(R.id.titleTextView);
            holder.gridView = (NoScrollGridView) convertView.findViewById(R.id.gridview);
            holder.saomaTextView = (TextView) convertView.findViewById(R.id.saomaTextView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        SpecificationsEditBean item = list.get(position);
        // A new inner adapter is created on every bind over the bean's own field list, so values
        // typed into the grid are written straight into that list.
        holder.gridView.setAdapter(new SpecificationsEdit_Adapter(context, item.getField(), isEdit));
        holder.titleTextView.setText(item.getProduct_name());
        holder.saomaTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The captured position is the one this row was bound with, and a recycled row
                // gets a new listener on its next bind.
                notice.setEdit(position);
            }
        });
        return convertView;
    }


    private class ViewHolder {
        private TextView titleTextView;
        private TextView saomaTextView;
        private NoScrollGridView gridView;
    }
}
