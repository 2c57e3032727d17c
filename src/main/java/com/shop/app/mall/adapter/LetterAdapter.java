/*
 * Shows a list of strings, one per row, in the name view of a city list item binding. Callers
 * supply the strings through bindData, and getView fills new or recycled rows from them.
 */
package com.shop.app.mall.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.shop.app.databinding.CityListItemBinding;

import common.app.base.base.BaseViewHolderList;

import java.util.ArrayList;
import java.util.List;

public class LetterAdapter extends BaseAdapter {
    private List<String> list = new ArrayList<>();
    private Context context;
    private Intent intent;

    public LetterAdapter(Context ct) {
        context = ct;
    }

    /**
     * Replaces the shown list without notifying the list view, so the caller has to trigger the
     * refresh.
     */
    public void bindData(List<String> list) {
        this.list = list;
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
        ViewHolder vh = null;
        // A new row is inflated only when there is no view to recycle; the holder travels with the
        // view as its tag.
        if (convertView == null) {
            vh = new ViewHolder(CityListItemBinding.inflate(LayoutInflater.from(context), parent, false));
            convertView = vh.mBinding.getRoot();
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        vh.mBinding.name.setText(list.get(position));
        return convertView;
    }

    class ViewHolder extends BaseViewHolderList<CityListItemBinding> {

        ViewHolder(CityListItemBinding binding) {
            super(binding);
        }
    }
}
