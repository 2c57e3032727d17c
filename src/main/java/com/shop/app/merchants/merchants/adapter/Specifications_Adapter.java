/*
 * Drives a grid of specification options, drawing each option's name in a highlighted or plain
 * style according to its selected flag, and can cap how many options it shows. The count is fixed
 * in the constructor from the list size and the collapsed flag, so a changed list or flag needs a
 * new adapter.
 */
package com.shop.app.merchants.merchants.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.shop.app.merchants.R;
import com.shop.app.merchants.merchants.beans.SpecificationsTopBean;

import java.util.List;

//规格
public class Specifications_Adapter extends BaseAdapter {

    private List<SpecificationsTopBean> list;
    private Context context;
    /**
     * Always overwritten by the constructor; the initial 6 is never used as a count.
     */
    private int size = 6;

    // collapsed: show at most 6 items
    public Specifications_Adapter(Context context, List<SpecificationsTopBean> list, boolean collapsed) {
        super();
        this.list = list;
        this.context = context;
        // When collapsed, the count is the smaller of six and the list size: ten options show six
        // and four show four. Otherwise every option is shown.
        if (collapsed) {
            if (list.size() > 6) {
                size = 6;
            } else {
                size = list.size();
            }
        } else {
            size = list.size();
        }
    }

    @Override
    public int getCount() {
        return size;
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
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.specifications_s_item, parent, false);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        SpecificationsTopBean item = list.get(position);
        // Style depends only on the bean's select flag, so toggling it and calling
        // notifyDataSetChanged is enough to repaint.
        if (item.isSelect()) {
            holder.title.setTextColor(context.getResources().getColor(R.color.default_stress_color));
            holder.title.setBackgroundResource(R.drawable.lin_f1f7ff_5_bg);
        } else {
            holder.title.setTextColor(context.getResources().getColor(R.color.default_text_nostress_color));
            holder.title.setBackgroundResource(R.drawable.lin_f2f2f2_5_bg);
        }
        holder.title.setText(item.getName());
        return convertView;
    }


    private class ViewHolder {
        private TextView title;
    }
}
