/*
 * Shows industry entries as rows of a title and a check icon, marking the entry whose name equals
 * the name passed in. getView compares each row's name with it and sets both the icon visibility
 * and the title colour in either branch, so recycled rows are fully reset on each bind.
 */
package com.shop.app.merchants.merchants.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.shop.app.merchants.R;
import com.shop.app.merchants.merchants.beans.IndustryDataBean;

import java.util.List;

public class IndustryListAdapter extends BaseAdapter {

    private List<IndustryDataBean> list;
    private Context context;
    /**
     * Name of the marked entry. It is the receiver of equals, so a null here fails on the first
     * bind. Matching is exact and case-sensitive: a name "Food" marks only entries named exactly
     * "Food".
     */
    private String name;

    public IndustryListAdapter(Context context, List<IndustryDataBean> list, String name) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.industry_list_item, parent, false);
            viewHolder.title = (TextView) convertView.findViewById(R.id.title);
            viewHolder.choose = (ImageView) convertView.findViewById(R.id.industry_choose);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        IndustryDataBean bean = list.get(position);

        if (name.equals(bean.getName())) {
            viewHolder.choose.setVisibility(View.VISIBLE);
            viewHolder.title.setTextColor(context.getResources().getColor(R.color.default_stress_color));
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so titles line up whether or not
            // a row is marked.
            viewHolder.choose.setVisibility(View.INVISIBLE);
            viewHolder.title.setTextColor(context.getResources().getColor(R.color.default_text_nostress_color));
        }
        viewHolder.title.setText(bean.getName());

        return convertView;
    }

    private class ViewHolder {
        private TextView title;
        private ImageView choose;
    }
}
