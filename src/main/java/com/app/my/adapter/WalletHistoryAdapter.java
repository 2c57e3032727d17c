/*
 * Shows wallet history entries as rows with a type label, amount, remark, formatted time and an
 * in/out label. The sign and color of that label follow the amount. The amount string is parsed as
 * a float both to choose the label text and to choose its color.
 */
package com.app.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.R;
import com.app.pojo.WalletHistory;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class WalletHistoryAdapter  extends BaseAdapter {
    private List<WalletHistory.History> list;

    private Context context;

    /**
     * Formats timestamps down to the second. One instance is shared by every row this adapter
     * binds.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private class ViewHolder {
        private TextView type,desc,number,time,inout;
    }

    public WalletHistoryAdapter(Context context, List<WalletHistory.History> datas) {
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
        if(convertView == null){
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.wallet_history_item, parent, false);
            holder.type = (TextView) convertView.findViewById(R.id.type);
            holder.desc = (TextView) convertView.findViewById(R.id.desc);
            holder.number = (TextView) convertView.findViewById(R.id.number);
            holder.time = (TextView) convertView.findViewById(R.id.time);
            holder.inout = (TextView) convertView.findViewById(R.id.inout);

            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        String numberStr = list.get(position).number;
        // The type name gets a trailing colon so it reads as a label, e.g. "Transfer" becomes
        // "Transfer:".
        String type = list.get(position).typname+":";
        // w_time is treated as seconds. It is scaled by 1000 to milliseconds, turned into text,
        // and parsed back to a Long for the Date.
        String timeStr = list.get(position).w_time * 1000 + "";
        Date date    = new Date(Long.valueOf(timeStr));
        timeStr = formatter.format(date);
        String remarkStr = list.get(position).remark;

        String inoutStr;
        // Float.valueOf throws NumberFormatException when number is not numeric.
        if (Float.valueOf(numberStr) > 0) {
            inoutStr = context.getString(R.string.wallet_change_in);
        } else {
            inoutStr = context.getString(R.string.wallet_change_out);
        }

        holder.type.setText(type);
        holder.desc.setText(numberStr);
        holder.number.setText(String.format(context.getString(R.string.record_remark), remarkStr));
        holder.time.setText(timeStr);
        // A positive amount such as "12.5" shows "+" plus wallet_change_in in color_80c11a. A
        // negative amount shows wallet_change_out in red_FC4343 with no prefix. An amount of
        // exactly 0 sets neither the text nor the color.
        if (Float.valueOf(numberStr) > 0) {
            holder.inout.setText("+"+inoutStr);
            holder.inout.setTextColor(context.getResources().getColor(R.color.color_80c11a));
        } else if (Float.valueOf(numberStr)  < 0) {
            holder.inout.setText(inoutStr);
            holder.inout.setTextColor(context.getResources().getColor(R.color.red_FC4343));
        }

        return convertView;
    }
}
