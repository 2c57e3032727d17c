/*
 * Adapter that fills each cell from a Wallet.WalletItem, putting its key and value into the two
 * text views of the wallet_item binding. The binding is created once per cell and kept in the
 * view's tag, so recycled cells skip both inflation and view lookup.
 */
package com.app.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.app.databinding.WalletItemBinding;
import com.app.my.Wallet;

import java.util.List;

/**
 * 钱包格子：名称与余额
 */
public class WalletAdapter extends BaseAdapter {
    private Context mContext;
    private List<Wallet.WalletItem> mItems;

    public WalletAdapter(Context context, List<Wallet.WalletItem> items) {
        mContext = context;
        mItems = items;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so no cells are drawn.
        return mItems == null ? 0 : mItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WalletItemBinding binding;
        if (convertView == null) {
            binding = WalletItemBinding.inflate(LayoutInflater.from(mContext), parent, false);
            convertView = binding.getRoot();
            // The tag is what lets the else branch recover this binding when the cell comes back
            // as convertView.
            convertView.setTag(binding);
        } else {
            binding = (WalletItemBinding) convertView.getTag();
        }
        // Both texts are rewritten on every call because a recycled cell still shows the values of
        // the item it held before.
        Wallet.WalletItem item = mItems.get(position);
        binding.key.setText(item.key);
        binding.value.setText(item.value);
        return convertView;
    }
}
