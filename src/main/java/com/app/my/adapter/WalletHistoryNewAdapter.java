/*
 * Binds wallet history entries through a generated item binding, showing the type, remark, time,
 * remaining balance and a signed, colored amount. Each row's ViewHolder is kept in the root view's
 * tag. Its binding is cast back to WalletHistoryNewItemBinding on every bind.
 */
package com.app.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.app.R;
import com.app.databinding.WalletHistoryNewItemBinding;
import com.app.pojo.WalletHistory;

import common.app.base.base.BaseViewHolderList;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class WalletHistoryNewAdapter extends BaseAdapter {
    private List<WalletHistory.History> list;

    private Context context;

    private SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public WalletHistoryNewAdapter(Context context, List<WalletHistory.History> datas) {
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
            holder = new ViewHolder(WalletHistoryNewItemBinding.inflate(LayoutInflater.from(context), parent, false));
            convertView = holder.mBinding.getRoot();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String numberStr = list.get(position).number;
        // Concatenating with an empty string makes a null typname show as the text "null" instead
        // of passing null to setText. The remark below works the same way.
        String type = "" + list.get(position).typname;
        // Treats w_time as seconds and scales it by 1000 to milliseconds. It then round-trips
        // through a string to a Long before formatting.
        String timeStr = list.get(position).w_time * 1000 + "";
        Date date = new Date(Long.valueOf(timeStr));
        timeStr = formatter.format(date);
        String remarkStr = list.get(position).remark;

        // Positive amounts show in R.color.red, while zero and negative amounts show in
        // R.color.green. A non-numeric number throws NumberFormatException here.
        if (Float.valueOf(numberStr) > 0) {
            ((WalletHistoryNewItemBinding) holder.mBinding).inout.setTextColor(context.getResources().getColor(R.color.red));
            // Adds the plus sign only if it is absent: "5" becomes "+5", while "+5" stays "+5".
            if (!numberStr.startsWith("+")) {
                numberStr = "+" + numberStr;
            }
            ((WalletHistoryNewItemBinding) holder.mBinding).inout.setText(numberStr);
        } else {
            ((WalletHistoryNewItemBinding) holder.mBinding).inout.setTextColor(context.getResources().getColor(R.color.green));
            ((WalletHistoryNewItemBinding) holder.mBinding).inout.setText(numberStr);
        }

        ((WalletHistoryNewItemBinding) holder.mBinding).type.setText(type);
        ((WalletHistoryNewItemBinding) holder.mBinding).remark.setText("" + remarkStr);
        ((WalletHistoryNewItemBinding) holder.mBinding).time.setText(timeStr);
        ((WalletHistoryNewItemBinding) holder.mBinding).yue.setText(list.get(position).remain);
        return convertView;
    }

    /**
     * Holds only the binding passed to the base class.
     */
    class ViewHolder extends BaseViewHolderList<WalletHistoryNewItemBinding> {

        ViewHolder(WalletHistoryNewItemBinding binding) {
            super(binding);
        }
    }
}
