/*
 * Shows one logisticscompany_item row per list entry. getView takes the row from rowBinding and
 * returns its root without setting any text or reading the string at that position.
 */
package com.shop.app.merchants.merchants.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.shop.app.merchants.databinding.LogisticscompanyItemBinding;

import common.app.base.base.BaseListAdapter;

import java.util.List;

/**
 * 物流公司页的行：每项一行 logisticscompany_item
 */
public class LogisticsCompanyAdapter extends BaseListAdapter<String> {

    public LogisticsCompanyAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return rowBinding(convertView, parent, LogisticscompanyItemBinding::inflate).getRoot();
    }
}
