/*
 * Binds refund requests to retreatlist_item rows and passes a tap to the hosting screen. getView
 * fills in buyer, refund type and status, product name, quantity, amount and image. It shows the
 * clock icon and remaining time only when a formatted time is present. A tap calls
 * RetreatList.goEdit with the row position, so the screen maps the position back to its own list.
 */
package com.shop.app.merchants.merchants.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.shop.app.merchants.databinding.RetreatlistItemBinding;
import com.shop.app.merchants.merchants.beans.RetreatListBean;
import com.shop.app.merchants.merchants.ui.RetreatList;

import common.app.base.base.BaseListAdapter;
import common.app.utils.GlideUtil;

import java.util.List;

/**
 * 退款列表的行：买家、退款类型与状态、商品、数量、退款金额与剩余处理时间；点一行打开退款详情
 */
public class RetreatListAdapter extends BaseListAdapter<RetreatListBean.Data> {

    public RetreatListAdapter(Context context, List<RetreatListBean.Data> list) {
        super(context, list);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        RetreatlistItemBinding binding = rowBinding(convertView, parent, RetreatlistItemBinding::inflate);
        RetreatListBean.Data vo = mList.get(position);
        binding.titleTextView.setText(vo.getBuyer_name());
        binding.typeTextView.setText(vo.getRefund_type());
        binding.zhuangtaiTextView.setText(vo.getRefund_status_cn());
        binding.nameTextView.setText(vo.getProduct_name());
        // A null quantity or amount leaves just the prefix instead of the text "null". For
        // example, a null money value shows "¥", and a quantity of 3 shows "x3".
        binding.numTextView.setText("x" + (vo.getProduct_num() == null ? "" : vo.getProduct_num()));
        binding.moneyTextView.setText("¥" + (vo.getMoney() == null ? "" : vo.getMoney()));
        GlideUtil.showImg(mContext, vo.getImage(), binding.imgImageView);
        boolean timed = !TextUtils.isEmpty(vo.getFormat_remain_time());
        binding.shizhongImageView.setVisibility(timed ? View.VISIBLE : View.GONE);
        binding.timeTextView.setVisibility(timed ? View.VISIBLE : View.GONE);
        binding.timeTextView.setText(vo.getFormat_remain_time());
        binding.view.setOnClickListener(v -> {
            // Only a RetreatList context handles the tap; in any other context the click does
            // nothing.
            if (mContext instanceof RetreatList) {
                ((RetreatList) mContext).goEdit(position);
            }
        });
        return binding.getRoot();
    }
}
