/*
 * Binds each withdrawal history record to a withdrawals_history_item row showing the wallet name,
 * holder name with the card's last four digits, amounts prefixed with ¥, request time, review time
 * and remark, and a status icon. The record's status code decides which sections show. Pending
 * rows get a cancel button that opens a confirmation dialog, and a confirmed cancel goes to the
 * listener set through setCancelBtnClickListener. Rows are recycled through a ViewHolder kept in
 * the view's tag, so each bind of a non-null record sets the visibility of every status-dependent
 * section again.
 */
package com.app.my.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.R;
import com.app.pojo.WithdrawalsInfo;

import common.app.my.view.MyAlertDialog;
import common.app.utils.AllUtils;
import common.app.utils.GlideUtil;
import common.app.utils.TimeUtil;

import java.text.SimpleDateFormat;
import java.util.List;

public class WithdrawalsListAdapter extends BaseAdapter {
    private List<WithdrawalsInfo.History> list;
    private Context context;
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    CancelBtnClickLister mCancelBtnClickListener;
    /**
     * Each of these arrays is indexed by the status code named in the comment. Statuses 2 and 3
     * share one color and one image but have different text.
     */
    private int[] statusColor = {R.color.default_button_color, R.color.withdrawal_over, R.color.red_FC4343, R.color.red_FC4343};//0待审核，1已转，2驳回,3财务撤销
    private int[] statusRemark = {R.string.wallet_request_none, R.string.wallet_request_pass, R.string.wallet_request_object, R.string.has_cx};
    private int[] statusImg = {R.mipmap.shenhe, R.mipmap.shenhetongguo, R.mipmap.shenheweitongguo, R.mipmap.shenheweitongguo};
    public WithdrawalsListAdapter(Context context, List<WithdrawalsInfo.History> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The list is kept by reference from the constructor and must not be null.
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

    /**
     * May be left unset. A confirmed cancel then only closes the dialog.
     */
    public void setCancelBtnClickListener(CancelBtnClickLister listener) {
        this.mCancelBtnClickListener = listener;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row inflates the layout and caches its child views in a ViewHolder stored as the
        // tag. Recycled rows read the holder back instead of searching the view tree again.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.withdrawals_history_item, parent, false);
            holder.mWallet = (TextView) convertView.findViewById(R.id.wallet);
            holder.mCancelBtn = (Button) convertView.findViewById(R.id.cancelBtn);
            holder.mCancelLayout = (LinearLayout) convertView.findViewById(R.id.cancelLayout);
            holder.ll_itme = (LinearLayout) convertView.findViewById(R.id.ll_itme);

            holder.bankinfo = convertView.findViewById(R.id.bankinfo);
            holder.statusImg = convertView.findViewById(R.id.statusImg);

            holder.w_time = convertView.findViewById(R.id.w_time);
            holder.receive = convertView.findViewById(R.id.receive);
            holder.number = convertView.findViewById(R.id.number);
            holder.poundage = convertView.findViewById(R.id.poundage);
            holder.remark = convertView.findViewById(R.id.remark);

            holder.c_remark = convertView.findViewById(R.id.c_remark);
            holder.shenheLayout = convertView.findViewById(R.id.shenheLayout);
            holder.c_time = convertView.findViewById(R.id.c_time);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final WithdrawalsInfo.History history = list.get(position);
        // A null entry returns the row without binding any of its fields.
        if (history == null) {
            return convertView;
        }

        String name = list.get(position).name;
        String bankcard = list.get(position).bankcard;


        // Only the last four characters are shown when the card number is longer than four, so
        // "6222021234567890" becomes "7890". Null or shorter values pass through unchanged.
        String bankcardNo = bankcard;
        if (bankcard != null && bankcard.length() > 4) {
            bankcardNo = bankcard.substring(bankcard.length() - 4, bankcard.length());
        }
        holder.mWallet.setText(history.wallet_name);
        holder.bankinfo.setText(String.format(context.getString(R.string.withdraws_bank_info), name, bankcardNo));

        // Scaling by 1000L makes the product a long, so a value such as 1700000000 yields
        // 1700000000000 instead of wrapping around as int arithmetic would.
        holder.w_time.setText(TimeUtil.getMMddHHMM(history.w_time * 1000L));

        // Status must be in 0..3 here, because it indexes statusImg directly and any other value
        // throws.
        GlideUtil.showImg(context, statusImg[history.status], holder.statusImg);

        holder.receive.setText("¥" + history.receive);
        holder.number.setText("¥" + history.number);
        holder.poundage.setText("¥" + history.poundage);

        holder.remark.setText(history.remark);

        String c_remark = history.c_remark;
        // An empty or null review remark clears the text, so a recycled row never shows the
        // previous record's remark.
        if (!TextUtils.isEmpty(c_remark)) {
            holder.c_remark.setText(String.format(context.getString(R.string.wallet_withdrawals_remark), c_remark));
        } else {
            holder.c_remark.setText("");
        }

        // The formatted time is computed before the zero check. A c_time of 0 blanks the field
        // even when the formatter returns text.
        String times = AllUtils.times(history.c_time + "");
        if (TextUtils.isEmpty(times) || history.c_time == 0) {
            holder.c_time.setText("");
        } else {
            holder.c_time.setText(String.format(context.getString(R.string.wallet_withdrawals_time), times));
        }


        // Hidden on every bind and shown again below only for status 2, so a remark made visible
        // for one record does not carry over to a recycled row.
        holder.c_remark.setVisibility(View.GONE);
        if (history.status == 0) {//待审核，显示取消按钮
            holder.mCancelLayout.setVisibility(View.VISIBLE);
            holder.shenheLayout.setVisibility(View.GONE);
            // The lambda captures this bind's history, and the click listener is replaced on each
            // bind, so a recycled button always reports the record it currently shows.
            holder.mCancelBtn.setOnClickListener(view -> {
                final MyAlertDialog dialog = new MyAlertDialog(context, context.getString(R.string.cancel_withdraws_order_alert));
                dialog.setonclick(new MyAlertDialog.Onclick() {
                    @Override
                    public void Yes() {
                        // The listener is notified before the dialog closes, and only when one has
                        // been set.
                        if (mCancelBtnClickListener != null) {
                            mCancelBtnClickListener.onCancelClick(history);
                        }
                        dialog.dismiss();
                    }
                    @Override
                    public void No() {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            });
        } else {

            // Status 3 hides both the cancel and review sections. Statuses 1 and 2 show the review
            // section, and only status 2 also shows the remark.
            if(history.status == 3){//财务撤销
                holder.shenheLayout.setVisibility(View.GONE);
                holder.mCancelLayout.setVisibility(View.GONE);
            }else{
                holder.mCancelLayout.setVisibility(View.GONE);
                holder.shenheLayout.setVisibility(View.VISIBLE);
                if (history.status == 2) {//驳回，显示备注
                    holder.c_remark.setVisibility(View.VISIBLE);
                }
            }

        }
        return convertView;
    }

    private class ViewHolder {
        private TextView mWallet, bankinfo, w_time, receive, number, poundage, remark, c_remark, c_time;
        private Button mCancelBtn;
        private LinearLayout mCancelLayout, ll_itme;
        private ImageView statusImg;
        private View shenheLayout;
    }

    /**
     * The owner implements this to act on a pending record after the user confirms the dialog.
     */
    public interface CancelBtnClickLister {
        void onCancelClick(WithdrawalsInfo.History item);
    }


}
