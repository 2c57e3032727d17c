/*
 * ListView adapter over a list of strings in which every row uses the
 * shoppingvouchersfragment1_item layout.
 */
package com.app.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.app.R;

import java.util.List;

/**
 * 列表每条一行（R.layout.shoppingvouchersfragment1_item）
 */
public class ShoppingVouchersFragment1Adapter extends BaseAdapter {
    private Context mContext;
    private List<String> mData;

    public ShoppingVouchersFragment1Adapter(Context context, List<String> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows rather than causing a NullPointerException when the list
        // first asks for its size.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is reused as the item id, so the ids mean nothing once items move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // New rows are inflated only when there is no recycled view. The false argument borrows
        // the parent's layout params without attaching the row to it.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.shoppingvouchersfragment1_item, parent, false);
        }
        return convertView;
    }
}
