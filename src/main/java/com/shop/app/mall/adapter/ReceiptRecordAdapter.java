/*
 * Lists receipt records, one row per ReceiptRecordBean, showing the paid amount with its label, a
 * fixed type label, the remark and the formatted pay time. Rows reuse their view through the tag,
 * and nothing in a row reacts to taps.
 */
package com.shop.app.mall.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.shop.app.R;
import com.shop.app.databinding.ItemReceiptRecordBinding;
import com.shop.app.mall.bean.ReceiptRecordBean;

import common.app.base.base.BaseViewHolderList;
import common.app.utils.AllUtils;

import java.util.ArrayList;
import java.util.List;

public class ReceiptRecordAdapter extends BaseAdapter {
    private Context context;
    private List<ReceiptRecordBean> list = new ArrayList<>();
    private Intent intent;

    public ReceiptRecordAdapter(Context context) {
        this.context = context;
    }

    public void bindData(List<ReceiptRecordBean> list) {
        // Replaces the list reference only; the caller must notify, and null makes getCount throw.
        this.list = list;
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
        ViewHolder mHolder;

        // 获取布局
        if (convertView == null) {
            mHolder = new ViewHolder(ItemReceiptRecordBinding.inflate(LayoutInflater.from(context), parent, false));
            convertView = mHolder.mBinding.getRoot();
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        // 获取实体
        final ReceiptRecordBean mEntity = list.get(position);
       mHolder.mBinding.shoukuan.setText(context.getString(R.string.mall_1272)+":"+mEntity.getPrice_pay());
       // The same type label goes on every row, whatever the record holds.
       mHolder.mBinding.type.setText(context.getString(R.string.mall_87));
       mHolder.mBinding.remark.setText(context.getString(R.string.mall_88)+mEntity.getRemark());
       // pay_time is turned into a string before AllUtils.times formats it; string concatenation
       // accepts any type, so this works whether the field is a number or text.
       mHolder.mBinding.payTime.setText(AllUtils.times(mEntity.getPay_time()+""));

        return convertView;
    }

    class ViewHolder extends BaseViewHolderList<ItemReceiptRecordBinding> {
        ViewHolder(ItemReceiptRecordBinding viewDataBinding) {
            super(viewDataBinding);
        }
    }
}
