/*
 * Lists City records by name only, inflating a CityListItemBinding row once and reusing it through
 * the ViewHolder stored in its tag. bindData replaces the backing list, which getCount, getItem
 * and getView all read; item ids are positions.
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
import common.app.mall.db.City;

import java.util.ArrayList;
import java.util.List;

public class CityListAdapter extends BaseAdapter {

    private Context context;
    private Intent intent;

    private List<City> list = new ArrayList<>();

    public CityListAdapter(Context context) {
        this.context = context;
    }

    /**
     * The caller's list is kept by reference, so the adapter sees later edits to it, but the view
     * only updates once notified; null makes getCount throw.
     */
    public void bindData(List<City> list) {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        if (convertView == null) {
            mHolder = new ViewHolder(CityListItemBinding
                    .inflate(LayoutInflater.from(context), parent, false));
            convertView = mHolder.mBinding.getRoot();
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }

        City mEntity = list.get(position);


        // Setting the name on every call overwrites the text left by the row's previous city.
        mHolder.mBinding.name.setText(mEntity.getName());

        return convertView;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ViewHolder extends BaseViewHolderList<CityListItemBinding> {
        ViewHolder(CityListItemBinding mBinding) {
            super(mBinding);
        }
    }

}
