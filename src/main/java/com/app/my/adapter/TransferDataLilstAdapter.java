/*
 * Renders transfer records as list rows showing both usernames, both banks, the time, the amounts,
 * the fee, a remark and a status icon. The status arrays are indexed by a record's status, so
 * statuses 0, 1 and 2 pick the matching icon and remark text. Rows are recycled through a
 * ViewHolder kept in each view's tag.
 */
package com.app.my.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.R;
import com.app.pojo.TransferFeeBean;

import common.app.utils.GlideUtil;
import common.app.utils.TimeUtil;

import java.text.SimpleDateFormat;
import java.util.List;

public class TransferDataLilstAdapter extends BaseAdapter {

    private List<TransferFeeBean.Recode> list;

    private Context context;

    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Entries line up by index with statusRemark and statusImg, so position i belongs to status i.
     */
    private int[] statusColor = { R.color.default_button_color, R.color.withdrawal_over, R.color.red_FC4343};
    /**
     * String resources for the default review remark, indexed by status. They are read only when a
     * record has no c_remark of its own.
     */
    private int[] statusRemark = { R.string.wallet_request_none, R.string.wallet_request_pass, R.string.wallet_request_object};
    private int[] statusImg = { R.mipmap.shenhe,R.mipmap.shenhetongguo, R.mipmap.shenheweitongguo};

    private class ViewHolder {
        /**
         * One field per view in transfer_history_item, looked up once when the row is first
         * inflated.
         */
        private TextView toUser,bank,to_bank,w_time,receive,number,poundage,remark,myUser,c_remark;
        private LinearLayout ll_itme;
        private ImageView statusImg;
    }

    public TransferDataLilstAdapter(Context context, List<TransferFeeBean.Recode> datas) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.transfer_history_item,
                    parent, false);
            holder.ll_itme = (LinearLayout)convertView.findViewById(R.id.ll_itme);
            holder.toUser = (TextView) convertView.findViewById(R.id.toUser);
            holder.myUser = (TextView) convertView.findViewById(R.id.myuser);
            holder.bank = (TextView) convertView.findViewById(R.id.bank);
            holder.to_bank = (TextView) convertView.findViewById(R.id.to_bank);
            holder.statusImg = convertView.findViewById(R.id.statusImg);
            holder.w_time = (TextView) convertView.findViewById(R.id.w_time);
            holder.receive = (TextView) convertView.findViewById(R.id.receive);
            holder.number = (TextView) convertView.findViewById(R.id.number);
            holder.poundage = (TextView) convertView.findViewById(R.id.poundage);
            holder.remark = (TextView) convertView.findViewById(R.id.remark);
            holder.c_remark = (TextView) convertView.findViewById(R.id.c_remark);

            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        // A null record skips all of the binding below, and the row is returned as it is.
        TransferFeeBean.Recode bean = list.get(position);
        if(bean != null) {
            // Both usernames go through the same username_info format string.
            holder.myUser.setText(String.format(context.getString(R.string.username_info), bean.username));
            holder.toUser.setText(String.format(context.getString(R.string.username_info), bean.to_username));
            holder.bank.setText(bean.bank);
            holder.to_bank.setText(bean.to_bank);
            // w_time is multiplied by 1000L as a long, which turns seconds into milliseconds
            // without int overflow. For example, 90 becomes 90000.
            holder.w_time.setText(TimeUtil.getMMddHHMM(bean.w_time * 1000L));
            // status is used as an index into the three-entry statusImg array, so any value
            // outside 0 to 2 throws ArrayIndexOutOfBoundsException.
            GlideUtil.showImg(context,statusImg[bean.status], holder.statusImg);
            holder.receive.setText(bean.to_number);
            holder.number.setText(bean.number);
            holder.poundage.setText(bean.poundage);
            holder.remark.setText(bean.remark);

            String remarkStr = list.get(position).c_remark;
            // With no server remark, the fallback text wraps the status remark. For example,
            // status 2 gives wallet_withdrawals_remark filled with wallet_request_object.
            if (TextUtils.isEmpty(remarkStr)) {
                holder.c_remark.setText(String.format(context.getString(R.string.wallet_withdrawals_remark), context.getString(statusRemark[list.get(position).status])));
            } else {
                holder.c_remark.setText(remarkStr);
            }

            // The remark is hidden first on every bind so that a recycled row from a status-2
            // record does not keep showing it. Only status 2 makes the remark visible.
            holder.c_remark.setVisibility(View.GONE);
            if(bean.status == 2){
                holder.c_remark.setVisibility(View.VISIBLE);
            }
        }



        return convertView;
    }
}
