/*
 * Lists outgoing wallet transfers with coin symbol, time, from and to values, status and amount.
 * Each row also lets the user copy that transfer's hash to the clipboard. Views are reached
 * through a generated binding stored in a ViewHolder, which lives in each row's tag.
 */
package com.app.my.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.app.databinding.WalletOutHistoryItemBinding;
import com.app.my.beans.WalletOutHistoryBean;

import common.app.base.base.BaseViewHolderList;
import common.app.utils.AllUtils;

import java.util.List;

public class WalletOutHistoryAdapter extends BaseAdapter {
    private List<WalletOutHistoryBean> list;

    private Context context;

    public WalletOutHistoryAdapter(Context context, List<WalletOutHistoryBean> datas) {
        this.list = datas;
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
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder(WalletOutHistoryItemBinding.inflate(LayoutInflater.from(context), parent, false));
            convertView = holder.mBinding.getRoot();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The bean is captured by the click listener below, so the copy button acts on the record
        // most recently bound to this row.
        WalletOutHistoryBean bean = list.get(position);
        ((WalletOutHistoryItemBinding) holder.mBinding).walletName.setText(bean.getCoin_symbol().toUpperCase());
        ((WalletOutHistoryItemBinding) holder.mBinding).walletTime.setText(AllUtils.times(bean.getW_time() + ""));
        ((WalletOutHistoryItemBinding) holder.mBinding).walletFrom.setText(bean.getFrom());
        ((WalletOutHistoryItemBinding) holder.mBinding).walletTo.setText(bean.getTo());
        // Status 1 gets one text color and every other status gets the other. The displayed text
        // comes from status_name, not from the number.
        if (bean.getStatus() == 1) {
            ((WalletOutHistoryItemBinding) holder.mBinding).walletStatus.setTextColor(0xff3f8ef7);
        } else {
            ((WalletOutHistoryItemBinding) holder.mBinding).walletStatus.setTextColor(0xfffc4343);
        }
        ((WalletOutHistoryItemBinding) holder.mBinding).walletStatus.setText(bean.getStatus_name());
        ((WalletOutHistoryItemBinding) holder.mBinding).walletNum.setText(bean.getAmount());
        ((WalletOutHistoryItemBinding) holder.mBinding).copyHash.setOnClickListener(v -> {
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies the hash as plain text under the label "Label", replacing the current primary
            // clip.
            cmb.setPrimaryClip(ClipData.newPlainText("Label", bean.getHash()));
        });
        return convertView;
    }

    class ViewHolder extends BaseViewHolderList<WalletOutHistoryItemBinding> {

        ViewHolder(WalletOutHistoryItemBinding binding) {
            super(binding);
        }
    }
}
