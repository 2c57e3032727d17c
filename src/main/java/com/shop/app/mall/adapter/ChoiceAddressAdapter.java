/*
 * Shows a list of Address entries, filling name, mobile, and area with the detail in parentheses.
 * The constructor fixes both the list and addId. Each row's checkbox is ticked only for the
 * address whose id equals addId, and the xian and xuanze views appear only for the address marked
 * default. Rows are inflated from choiceaddress_item once and recycled through a plain ViewHolder
 * that caches the found views.
 */
package com.shop.app.mall.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shop.app.R;

import common.app.pojo.Address;

import java.util.List;

public class ChoiceAddressAdapter extends BaseAdapter {

    private Context context;
    private Intent intent;
    private String addId;

    private List<Address> list;

    public ChoiceAddressAdapter(Context context, List<Address> list, String addId) {
        this.list = list;
        this.context = context;
        this.addId = addId;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder();
            // The views are looked up only when a row is first inflated; recycled rows reuse the
            // cached references from the tag.
            convertView = LayoutInflater.from(context).inflate(R.layout.choiceaddress_item, parent, false);
            holder.name = convertView.findViewById(R.id.name);
            holder.mobile = convertView.findViewById(R.id.mobile);
            holder.area = convertView.findViewById(R.id.area);
            holder.xian = convertView.findViewById(R.id.xian);
            holder.xuanze = convertView.findViewById(R.id.xuanze);
            holder.deftbox = convertView.findViewById(R.id.default_adrr);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Address addres = list.get(position);

        holder.name.setText(addres.getName());
        holder.mobile.setText(addres.getMobile());
        // Area "District A" with detail "Road 5" gives "District A(Road 5)".
        holder.area.setText(addres.getArea() + "(" + addres.getDetail() + ")");
        // An empty or null addId ticks no row; otherwise getId must be non-null, since equals is
        // called on it. Both branches set the checkbox so a recycled row never keeps an old tick.
        if (!TextUtils.isEmpty(addId) && addres.getId().equals(addId)) {
            holder.deftbox.setChecked(true);
        } else {
            holder.deftbox.setChecked(false);
        }

        // Only an is_default of exactly 1 shows both views; any other value hides them, which also
        // resets recycled rows.
        if (addres.getIs_default() == 1) {
            holder.xian.setVisibility(View.VISIBLE);
            holder.xuanze.setVisibility(View.VISIBLE);
        } else {
            holder.xian.setVisibility(View.GONE);
            holder.xuanze.setVisibility(View.GONE);
        }
        return convertView;
    }

    private class ViewHolder {
        private TextView name, mobile, area;
        private View xian;
        private LinearLayout xuanze;
        private CheckBox deftbox;
    }
}
