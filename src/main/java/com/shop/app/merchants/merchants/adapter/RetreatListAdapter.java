package com.shop.app.merchants.merchants.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.shop.app.merchants.databinding.RetreatlistItemBinding;
import com.shop.app.merchants.merchants.beans.RetreatListBean;
import com.shop.app.merchants.merchants.ui.RetreatList;

import common.app.base.base.BaseViewHolderList;
import common.app.utils.GlideUtil;

import java.util.List;

/**
 * 退款列表的行：买家、退款类型与状态、商品、数量、退款金额与剩余处理时间；点一行打开退款详情
 */
public class RetreatListAdapter extends BaseAdapter {
    private Context context;
    private List<RetreatListBean.Data> list;

    public RetreatListAdapter(Context context, List<RetreatListBean.Data> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder(RetreatlistItemBinding.inflate(LayoutInflater.from(context), parent, false));
            convertView = holder.mBinding.getRoot();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RetreatListBean.Data vo = list.get(position);
        holder.mBinding.titleTextView.setText(vo.getBuyer_name());
        holder.mBinding.typeTextView.setText(vo.getRefund_type());
        holder.mBinding.zhuangtaiTextView.setText(vo.getRefund_status_cn());
        holder.mBinding.nameTextView.setText(vo.getProduct_name());
        holder.mBinding.numTextView.setText("x" + (vo.getProduct_num() == null ? "" : vo.getProduct_num()));
        holder.mBinding.moneyTextView.setText("¥" + (vo.getMoney() == null ? "" : vo.getMoney()));
        GlideUtil.showImg(context, vo.getImage(), holder.mBinding.imgImageView);
        boolean timed = !TextUtils.isEmpty(vo.getFormat_remain_time());
        holder.mBinding.shizhongImageView.setVisibility(timed ? View.VISIBLE : View.GONE);
        holder.mBinding.timeTextView.setVisibility(timed ? View.VISIBLE : View.GONE);
        holder.mBinding.timeTextView.setText(vo.getFormat_remain_time());
        holder.mBinding.view.setOnClickListener(v -> {
            if (context instanceof RetreatList) {
                ((RetreatList) context).goEdit(position);
            }
        });
        return convertView;
    }

    class ViewHolder extends BaseViewHolderList<RetreatlistItemBinding> {
        ViewHolder(RetreatlistItemBinding binding) {
            super(binding);
        }
    }
}
