/*
 * Supplies rows to AllIndustryPopWindow's left industry list. Each row shows an AllIndustryBean's
 * name, and the row whose choose flag is non-zero gets different background and text colours. Data
 * arrives only through bindData, and rows reuse their views through a ViewHolder stored as the
 * row's tag.
 */
package com.shop.app.offlineshop.businesslist.pop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shop.app.R;
import com.shop.app.offlineshop.bean.AllIndustryBean;

import java.util.ArrayList;
import java.util.List;

public class IndustryAdapter extends BaseAdapter {
    private Context context;
    private List<AllIndustryBean> list = new ArrayList<>();

    public IndustryAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the given list by reference and does not refresh the view, so callers must call
     * notifyDataSetChanged afterwards, as AllIndustryPopWindow does.
     */
    public void bindData(List<AllIndustryBean> ban) {
        this.list = ban;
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
        // The position serves as the id; the beans are not asked for a stable id.
        return position;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        // A row is inflated only when no recycled view is offered; otherwise the holder saved with
        // setTag is reused. Because of this, both colour branches below must always run.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.shoplistpop_item, parent, false);
            holder.dianpu = (LinearLayout) convertView.findViewById(R.id.dianpu);
            holder.shoplistpopItemName = (TextView) convertView.findViewById(R.id.shoplistpop_item_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Any choose value other than 0 counts as selected.
        if (list.get(position).getChoose() == 0) {
            holder.shoplistpopItemName.setBackgroundColor(context.getResources().getColor(R.color.default_top_background_color));
            holder.shoplistpopItemName.setTextColor(context.getResources().getColor(R.color.default_text_color));
        } else {
            holder.shoplistpopItemName.setBackgroundColor(context.getResources().getColor(R.color.default_background_color));
            holder.shoplistpopItemName.setTextColor(context.getResources().getColor(R.color.default_stress_color));

        }
        holder.shoplistpopItemName.setText(list.get(position).getName());
        return convertView;
    }

    private class ViewHolder {
        private LinearLayout dianpu;
        private TextView shoplistpopItemName;
    }

}
