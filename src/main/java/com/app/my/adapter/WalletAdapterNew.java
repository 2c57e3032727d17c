/*
 * Lays out wallets as cells showing name, balance and logo. An odd-length list is padded with one
 * blank cell so the count is always even. The padding cell sits at position mItems.size() and is
 * the only position without a backing item.
 */
package com.app.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.app.databinding.WalletItemNewBinding;
import com.app.pojo.WalletInfo;

import common.app.base.base.BaseViewHolderList;
import common.app.utils.GlideUtil;

import java.util.List;

public class WalletAdapterNew extends BaseAdapter {
    private Context mContext;
    private List<WalletInfo.Wallet> mItems;


    public WalletAdapterNew(Context mContext, List<WalletInfo.Wallet> mItems) {
        this.mContext = mContext;
        this.mItems = mItems;
    }

    @Override
    public int getCount() {
        // Odd sizes gain one extra slot: 5 wallets report 6 cells, while 4 wallets report 4.
        if (mItems.size() % 2 != 0) {
            return mItems.size() + 1;
        }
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
        if (convertView == null) {
            holder = new ViewHolder(WalletItemNewBinding.inflate(LayoutInflater.from(mContext), parent, false));
            convertView = holder.mBinding.getRoot();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The padding slot has no wallet behind it, so its texts are cleared instead of being read
        // from mItems, where that index is out of range.
        if (position == mItems.size()) {
            ((WalletItemNewBinding) holder.mBinding).tvShoppingVoucherTitle.setText("");
            ((WalletItemNewBinding) holder.mBinding).tvShoppingVoucher.setText("");
        } else {
            // Records the wallet's field value on the holder, alongside the displayed name and
            // balance.
            holder.type = mItems.get(position).getField();
            ((WalletItemNewBinding) holder.mBinding).tvShoppingVoucherTitle.setText(mItems.get(position).getName());
            ((WalletItemNewBinding) holder.mBinding).tvShoppingVoucher.setText(mItems.get(position).getBalance());
            GlideUtil.showImg(mContext, mItems.get(position).getLogo(), ((WalletItemNewBinding) holder.mBinding).ivShop);
        }
        return convertView;
    }

    /**
     * Wraps the generated binding, and getView casts mBinding back to WalletItemNewBinding to
     * reach its views.
     */
    public class ViewHolder extends BaseViewHolderList<WalletItemNewBinding> {
        String type;

        public ViewHolder(WalletItemNewBinding binding) {
            super(binding);
        }
    }
}
