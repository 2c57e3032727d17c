/*
 * Shows wallets as simple rows of name and balance using the generated WalletItemTwoBinding. There
 * is one row per list entry, with no padding cell and no image.
 */
package com.app.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.app.databinding.WalletItemTwoBinding;
import com.app.pojo.WalletInfo;

import common.app.base.base.BaseViewHolderList;

import java.util.List;

public class WalletThreeAdapter extends BaseAdapter {
    private Context mContext;
    private List<WalletInfo.Wallet> mItems;

    public WalletThreeAdapter(Context mContext, List<WalletInfo.Wallet> mItems) {
        this.mContext = mContext;
        this.mItems = mItems;
    }

    @Override
    public int getCount() {
        return mItems.size();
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
        ViewHolder holder;
        // Inflates through the binding only for a fresh row and stores the holder in the root's
        // tag. Reused rows read the holder back from that tag.
        if (convertView == null) {
            holder = new ViewHolder(WalletItemTwoBinding.inflate(LayoutInflater.from(mContext), parent, false));
            convertView = holder.mBinding.getRoot();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ((WalletItemTwoBinding) holder.mBinding).tvShoppingVoucherTitle.setText(mItems.get(position).getName());
        ((WalletItemTwoBinding) holder.mBinding).tvShoppingVoucher.setText(mItems.get(position).getBalance());
        return convertView;
    }

    /**
     * Keeps the binding for getView, which casts mBinding back to WalletItemTwoBinding before
     * setting the texts.
     */
    public class ViewHolder extends BaseViewHolderList<WalletItemTwoBinding> {
        public ViewHolder(WalletItemTwoBinding binding) {
            super(binding);
        }
    }
}
