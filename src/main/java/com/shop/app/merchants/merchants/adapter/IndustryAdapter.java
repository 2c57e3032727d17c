/*
 * Binds a list of industry entries to single-title rows and marks the entry whose name matches the
 * name given at construction. Each row's background is set on every bind, so a recycled row never
 * keeps the mark from an earlier position.
 */
package com.shop.app.merchants.merchants.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.shop.app.merchants.R;
import com.shop.app.merchants.merchants.beans.IndustryDataBean;

import java.util.List;

public class IndustryAdapter extends BaseAdapter {

    private List<IndustryDataBean> list;
    private Context context;
    /**
     * Name of the entry to mark. It is the receiver of equals, so it must not be null, and every
     * entry with an equal name is marked.
     */
    private String name;

    public IndustryAdapter(Context context, List<IndustryDataBean> list, String name) {
        this.list = list;
        this.context = context;
        this.name = name;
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
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.industry_item, parent, false);
            viewHolder.title = (TextView) convertView.findViewById(R.id.title);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        IndustryDataBean bean = list.get(position);

        // Both branches set the background because a recycled view may still carry the marked
        // background from another row.
        if (name.equals(bean.getName())) {
            viewHolder.title.setBackgroundResource(R.drawable.lanxianbaidi);
        } else {
            viewHolder.title.setBackgroundResource(R.drawable.baidiheixian_bg);
        }
        viewHolder.title.setText(bean.getName());

        return convertView;
    }

    private class ViewHolder {
        private TextView title;

    }
}
