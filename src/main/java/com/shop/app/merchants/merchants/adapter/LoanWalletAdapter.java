/*
 * Renders wallet records as rows showing the record type, the amount, a remark, a timestamp and an
 * in/out label. getView takes the label and its colour from the sign of the amount, and turns the
 * record's time in seconds into a date string with the shared formatter.
 */
package com.shop.app.merchants.merchants.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.shop.app.merchants.R;
import com.shop.app.merchants.merchants.beans.LoanWalletListDataBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class LoanWalletAdapter extends BaseAdapter {

    private List<LoanWalletListDataBean> list;
    private Context context;

    public LoanWalletAdapter(Context context, List<LoanWalletListDataBean> list) {
        this.list = list;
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
    public View getView(final int position, View convertView,
                        ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.loanwallet_item, parent, false);
            viewHolder.type = (TextView) convertView.findViewById(R.id.type);
            viewHolder.desc = (TextView) convertView.findViewById(R.id.desc);
            viewHolder.number = (TextView) convertView.findViewById(R.id.number);
            viewHolder.time = (TextView) convertView
                    .findViewById(R.id.time);
            viewHolder.inout = (TextView) convertView.findViewById(R.id.inout);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();

        }

        LoanWalletListDataBean bean = list.get(position);
        String number = bean.getNumber();
        String type = bean.getType_name() + ":";
        // The stored time is in seconds. Multiplying by 1000L gives the milliseconds Date expects
        // in long arithmetic, so the product cannot overflow an int; for example, 1600000000
        // becomes 1600000000000.
        Date date = new Date(bean.getW_time() * 1000L);
        String time = formatter.format(date);
        String remark = bean.getRemark();
        // The amount string must parse as a float. Only values above zero count as incoming, so
        // "12.5" gets the in label, while "0" and "-3" get the out label.
        String inout = Float.valueOf(number) > 0 ? context.getString(R.string.wallet_change_in) : context.getString(R.string.wallet_change_out);

        // The same sign test picks green for incoming and red for outgoing. It runs on every bind,
        // so a recycled row does not keep the previous colour.
        viewHolder.inout.setTextColor(context.getResources().getColor(Float.valueOf(number) > 0 ? R.color.green : R.color.red_FC4343));
        viewHolder.type.setText(type);
        // The raw amount goes into the desc view, and the remark goes into the number view through
        // the record_remark format string.
        viewHolder.desc.setText(number);
        viewHolder.number.setText(String.format(context.getString(R.string.record_remark), remark));
        viewHolder.time.setText(time);
        viewHolder.inout.setText(inout);
        return convertView;

    }

    private class ViewHolder {
        private TextView type;
        private TextView desc;
        private TextView number;
        private TextView time;
        private TextView inout;

    }

    /**
     * Formats in the device's default time zone and locale. It is used only from getView.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
}
