/*
 * Adapts a list of MoneyRechargeHistoryBean rows for a ListView, binding each row's user, time,
 * status icon, payment, amount and type into a RechargeHistoryItemBinding. Rows reuse recycled
 * views through a ViewHolder stored in the view's tag. The list reference is held rather than
 * copied, so the owning screen changes it and then calls notifyDataSetChanged.
 */
package com.app.my.recharge_history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.app.R;
import com.app.databinding.RechargeHistoryItemBinding;

import common.app.base.base.BaseViewHolderList;
import common.app.pojo.MoneyRechargeHistoryBean;
import common.app.utils.GlideUtil;
import common.app.utils.TimeUtil;

import java.text.SimpleDateFormat;
import java.util.List;

public class RechargeHistoryLilstAdapter extends BaseAdapter {

    private List<MoneyRechargeHistoryBean> datas;
    private Context context;
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private int[] statusColor;
    /**
     * statusImg is indexed directly by status, so status must be 0, 1 or 2; any other value throws
     * ArrayIndexOutOfBoundsException.
     */
    private int[] statusImg;
    {
        statusColor = new int[]{R.color.default_button_color,R.color.withdrawal_over,R.color.red_FC4343};
        statusImg = new int[]{R.mipmap.shenhe , R.mipmap.shenhetongguo,R.mipmap.shenheweitongguo};
    }

    public RechargeHistoryLilstAdapter(Context context , List<MoneyRechargeHistoryBean> list) {
        this.datas = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View v, ViewGroup parent) {
        ViewHolder viewHolder;
        View view = v;
        // A null convertView means there is no view to reuse: a new row is inflated and its holder
        // is attached as the tag. Otherwise the tag is cast back to the holder.
        if (view == null) {
            viewHolder = new ViewHolder(RechargeHistoryItemBinding.inflate(LayoutInflater.from(context), parent, false));
            view = viewHolder.mBinding.getRoot();
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        MoneyRechargeHistoryBean data = datas.get(i);
        if (data != null) {
            viewHolder.mBinding.myuser.setText(String.format(context.getString(R.string.username_noinfo),data.username));
            // w_time is treated as seconds. Multiplying by 1000L keeps the product a long; for
            // example, 1,700,000,000 × 1000 would overflow an int.
            viewHolder.mBinding.wTime.setText(TimeUtil.getMMddHHMM(data.w_time * 1000L));
            GlideUtil.showImg(context ,statusImg[data.status] , viewHolder.mBinding.statusImg);
            viewHolder.mBinding.bank.setText(data.payment);
            viewHolder.mBinding.number.setText(data.money);
            viewHolder.mBinding.toBank.setText(data.type);
        }
        return view;
    }


    static class ViewHolder extends BaseViewHolderList<RechargeHistoryItemBinding> {

        ViewHolder(RechargeHistoryItemBinding bindingAdapter) {
            super(bindingAdapter);
        }
    }

}
