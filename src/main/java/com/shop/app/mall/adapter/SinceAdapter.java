/*
 * Binds SinceBean entries to rows showing a name, a hyphen-joined address and a phone line,
 * reusing row views through a ViewHolder kept in each view's tag.
 */
package com.shop.app.mall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.shop.app.R;
import com.shop.app.mall.bean.SinceBean;

import java.util.List;

public class SinceAdapter extends BaseAdapter {
    private Context context;
    private List<SinceBean> list;

    public SinceAdapter(Context context, List<SinceBean> list) {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Views are looked up once per inflated row and cached in the tag; recycled rows only
        // rebind text.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.since_item, parent, false);
            holder.nameTextView = (TextView) convertView.findViewById(R.id.nameTextView);//用户名
            holder.dizhiTextView = (TextView) convertView.findViewById(R.id.dizhiTextView);//地址
            holder.mobileTextView = (TextView) convertView.findViewById(R.id.mobileTextView);//联系电话
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        SinceBean item = list.get(position);
        holder.nameTextView.setText(item.getName());
        // The address parts follow the R.string.address text, joined with hyphens in the order
        // province, city, county, town, address. For example, parts A, B, C, D, E give the prefix
        // followed by A-B-C-D-E.
        holder.dizhiTextView.setText(context.getString(R.string.address) + item.getProvince() + "-" + item.getCity() + "-" + item.getCounty() + "-" + item.getTown() + "-" + item.getAddress());
        // The phone number follows the R.string.mall_96 prefix text.
        holder.mobileTextView.setText(context.getString(R.string.mall_96) + item.getMobile());

        return convertView;
    }

    private class ViewHolder {
        private TextView nameTextView, dizhiTextView, mobileTextView;
    }
}
