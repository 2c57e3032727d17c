package com.shop.app.merchants.merchants.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.shop.app.merchants.R;
import com.shop.app.merchants.databinding.CompaniesItemBinding;
import com.shop.app.merchants.merchants.beans.ReleasesPeiZhiTypeBean;

import common.app.base.base.BaseViewHolderList;

import java.util.List;

/**
 * 发布商品的销售区域选择：单选列表，选中的行打勾
 */
public class QuYuAdapter extends BaseAdapter {
    private Context context;
    private List<ReleasesPeiZhiTypeBean> list;

    public QuYuAdapter(Context context, List<ReleasesPeiZhiTypeBean> list) {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder(CompaniesItemBinding.inflate(LayoutInflater.from(context), parent, false));
            convertView = holder.mBinding.getRoot();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ReleasesPeiZhiTypeBean bean = list.get(position);
        holder.mBinding.nameTextView.setText(bean.getName());
        holder.mBinding.selectImageView.setImageResource(bean.isSelect() ? R.mipmap.wuliu_choose : R.mipmap.wuliu_unchoose);
        holder.mBinding.wuliuLogo.setVisibility(View.GONE);
        return convertView;
    }

    class ViewHolder extends BaseViewHolderList<CompaniesItemBinding> {
        ViewHolder(CompaniesItemBinding binding) {
            super(binding);
        }
    }
}
