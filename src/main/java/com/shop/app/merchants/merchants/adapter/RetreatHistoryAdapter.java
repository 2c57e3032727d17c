/*
 * Renders negotiation history entries. Each row loads the avatar through GlideUtil, fills in
 * nickname, time and content, and gives its grid a fresh ImgAdapter over the entry's pictures. The
 * nested ImgAdapter loads one image string per cell. Rows and cells are read from mList by
 * position, so list order is display order.
 */
package com.shop.app.merchants.merchants.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.shop.app.merchants.databinding.RetreathistoryItemBinding;
import com.shop.app.merchants.databinding.RetreathistoryimgItemBinding;
import com.shop.app.merchants.merchants.beans.RetreatHistoryBean;

import common.app.base.base.BaseListAdapter;
import common.app.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 协商历史的行：头像、昵称、时间、内容与凭证图片
 */
public class RetreatHistoryAdapter extends BaseListAdapter<RetreatHistoryBean> {

    public RetreatHistoryAdapter(Context context, List<RetreatHistoryBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RetreathistoryItemBinding binding = rowBinding(convertView, parent, RetreathistoryItemBinding::inflate);
        RetreatHistoryBean vo = mList.get(position);
        GlideUtil.showImg(mContext, vo.getLogo(), binding.iconImageView);
        binding.nameTextView.setText(vo.getNickname());
        binding.timeTextView.setText(vo.getW_time());
        binding.descTextView.setText(vo.getContent());
        // A null picture list becomes an empty one. The grid can then be hidden, and ImgAdapter
        // never receives null.
        List<String> pics = vo.getPics() == null ? new ArrayList<>() : vo.getPics();
        binding.gridview.setVisibility(pics.isEmpty() ? View.GONE : View.VISIBLE);
        // A new ImgAdapter is set on every bind, even when the grid is hidden, so a reused row
        // never shows an earlier entry's pictures.
        binding.gridview.setAdapter(new ImgAdapter(mContext, pics));
        return binding.getRoot();
    }

    private static class ImgAdapter extends BaseListAdapter<String> {

        ImgAdapter(Context context, List<String> imgs) {
            super(context, imgs);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            RetreathistoryimgItemBinding binding = rowBinding(convertView, parent, RetreathistoryimgItemBinding::inflate);
            GlideUtil.showImg(mContext, mList.get(position), binding.img);
            return binding.getRoot();
        }
    }
}
