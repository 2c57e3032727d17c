/*
 * Shows a single-choice list of Bank names, each row with a radio button that is checked when the
 * bank's id equals the bankid given to the constructor. Tapping either the name or the button
 * checks that button and reports the row position to the NoticeListener set through setNotice.
 * Rows are recycled through a ViewHolder kept in the view's tag.
 */
package com.app.my.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.app.R;
import com.app.pojo.Bank;

import common.app.my.interfaces.NoticeListener;
import common.app.utils.LogUtil;

import java.util.List;

public class YinHangKaAdapters extends BaseAdapter {
    private List<Bank> list;
    private Context context;
    /**
     * Compared with each Bank's getId on every bind. No click changes it.
     */
    private String bankid;
    private NoticeListener notice;

    /**
     * Must be set before any row is tapped, because onClick calls it without a null check.
     */
    public void setNotice(NoticeListener notice) {
        this.notice = notice;
    }
    public YinHangKaAdapters(Context context, List<Bank> list, String bankid) {
        this.list = list;
        this.context = context;
        this.bankid = bankid;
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
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.yinhangkaall_item, parent, false);

            holder.check = (TextView) convertView.findViewById(R.id.check);
            holder.radioButton = (RadioButton) convertView.findViewById(R.id.radioButton);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A new listener is created on each bind to carry the current position, since a recycled
        // row may now show a different bank.
        holder.check.setOnClickListener(new onclick(holder.radioButton, position));

        holder.check.setText(list.get(position).getName());

        // When bankid is empty, no row is shown as checked.
        if (!TextUtils.isEmpty(bankid)) {
            // Logs the row's id and the bankid for every row bound while bankid is non-empty.
            LogUtil.d("log","positon"+ list.get(position).getId()+",bankid="+bankid);
            // getId() must be non-null for every bank here, because equals is called on it.
            if (list.get(position).getId().equals(bankid)) {
                holder.radioButton.setChecked(true);
            } else {
                holder.radioButton.setChecked(false);
            }
        } else {
            holder.radioButton.setChecked(false);
        }
        holder.radioButton.setOnClickListener(new onclick(holder.radioButton, position));
        return convertView;
    }

    private class ViewHolder {
        private RadioButton radioButton;
        private TextView check;

    }

    private class onclick implements View.OnClickListener {
        private RadioButton radioButton;
        private int position;

        private onclick(RadioButton radioButton, int position) {
            this.radioButton = radioButton;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Only this row's button is checked here. Other rows keep their drawn state until they
            // are bound again.
            radioButton.setChecked(true);
            notice.setChecked(position);
        }
    }
}
