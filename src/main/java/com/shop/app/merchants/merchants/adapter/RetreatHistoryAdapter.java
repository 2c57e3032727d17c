package com.shop.app.merchants.merchants.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.shop.app.merchants.databinding.RetreathistoryItemBinding;
import com.shop.app.merchants.databinding.RetreathistoryimgItemBinding;
import com.shop.app.merchants.merchants.beans.RetreatHistoryBean;

import common.app.base.base.BaseViewHolderList;
import common.app.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 协商历史的行：头像、昵称、时间、内容与凭证图片
 */
public class RetreatHistoryAdapter extends BaseAdapter {
    private Context context;
    private List<RetreatHistoryBean> list;

    public RetreatHistoryAdapter(Context context, List<RetreatHistoryBean> list) {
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
            holder = new ViewHolder(RetreathistoryItemBinding.inflate(LayoutInflater.from(context), parent, false));
            convertView = holder.mBinding.getRoot();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RetreatHistoryBean vo = list.get(position);
        GlideUtil.showImg(context, vo.getLogo(), holder.mBinding.iconImageView);
        holder.mBinding.nameTextView.setText(vo.getNickname());
        holder.mBinding.timeTextView.setText(vo.getW_time());
        holder.mBinding.descTextView.setText(vo.getContent());
        List<String> pics = vo.getPics() == null ? new ArrayList<>() : vo.getPics();
        holder.mBinding.gridview.setVisibility(pics.isEmpty() ? View.GONE : View.VISIBLE);
        holder.mBinding.gridview.setAdapter(new ImgAdapter(pics));
        return convertView;
    }

    class ViewHolder extends BaseViewHolderList<RetreathistoryItemBinding> {
        ViewHolder(RetreathistoryItemBinding binding) {
            super(binding);
        }
    }

    private class ImgAdapter extends BaseAdapter {
        private final List<String> imgs;

        ImgAdapter(List<String> imgs) {
            this.imgs = imgs;
        }

        @Override
        public int getCount() {
            return imgs.size();
        }

        @Override
        public Object getItem(int position) {
            return imgs.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            RetreathistoryimgItemBinding binding;
            if (convertView == null) {
                binding = RetreathistoryimgItemBinding.inflate(LayoutInflater.from(context), parent, false);
                convertView = binding.getRoot();
                convertView.setTag(binding);
            } else {
                binding = (RetreathistoryimgItemBinding) convertView.getTag();
            }
            GlideUtil.showImg(context, imgs.get(position), binding.img);
            return convertView;
        }
    }
}
