package com.shop.app.merchants.merchants.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.shop.app.merchants.databinding.LogisticscompanyItemBinding;

import java.util.List;

/**
 * 物流公司页的行：每项一行 logisticscompany_item
 */
public class LogisticsCompanyAdapter extends BaseAdapter {
    private Context context;
    private List<String> list;

    public LogisticsCompanyAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LogisticscompanyItemBinding.inflate(LayoutInflater.from(context), parent, false).getRoot();
        }
        return convertView;
    }
}
