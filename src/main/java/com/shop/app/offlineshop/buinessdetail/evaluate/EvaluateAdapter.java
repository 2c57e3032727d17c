/*
 * List adapter that fills one row per store review. A row shows the rating stars, avatar, review
 * time, an optional follow-up with its own time and images, and an optional merchant reply with a
 * coloured prefix. It shows the nickname, or a fixed label for private reviews, plus the text and
 * two image grids. Tapping a grid image records the screen position and size of every cell in that
 * grid. It then opens the photo viewer with the image list, the tapped index and those positions.
 */
package com.shop.app.offlineshop.buinessdetail.evaluate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.shop.app.R;
import com.shop.app.databinding.ItemEvaluateBinding;
import com.shop.app.offlineshop.bean.OfflineShopCommandBean;

import common.app.base.base.BaseViewHolderList;
import common.app.my.Photo;
import common.app.my.beans.LocationBean;
import common.app.ui.view.NoScrollGridView;
import common.app.utils.GlideUtil;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * code for utf-8
 * 线下商家 评论
 */
public class EvaluateAdapter extends BaseAdapter {
    /**
     * The constructor sets this to an empty list, so getCount is 0 until bind is called.
     */
    private List<OfflineShopCommandBean> mData = new ArrayList<>();
    private Context mActivity;
    /**
     * One list shared by every row's click listener; it is cleared and rebuilt on each image tap.
     */
    private List<LocationBean> locationlist = new ArrayList<LocationBean>();

    public EvaluateAdapter(Context mContext) {
        this.mActivity = mContext;
        this.mData = Collections.emptyList();
    }

    /**
     * Keeps the caller's list itself without copying; the caller must call notifyDataSetChanged
     * afterwards.
     */
    public void bind(List<OfflineShopCommandBean> datas) {
        mData = datas;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the id.
        return i;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        // Recycled rows keep their ViewHolder as the view tag, so inflation only happens for new
        // rows.
        if (convertView == null) {
            mHolder = new ViewHolder(ItemEvaluateBinding.inflate(LayoutInflater.from(mActivity), parent, false));
            convertView = mHolder.mBinding.getRoot();
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }

        OfflineShopCommandBean bean = mData.get(position);
        mHolder.mEntity = bean;
        mHolder.mBinding.stars1.setStarMark(mData.get(position).getMs_lev());
        GlideUtil.showImg(mActivity, bean.getLogo(), mHolder.mBinding.userLogo);
        // Times are stored in seconds; adding "000" turns them into milliseconds for stampToDate,
        // so 5 becomes "5000".
        mHolder.mBinding.commandTime.setText(stampToDate(bean.getW_time() + "000"));
        String nickname = bean.getNickname() == null ? "" : bean.getNickname();
        String str = bean.getZhui_content() == null ? "" : bean.getZhui_content();
        // The follow-up block is shown only for non-empty follow-up text, and hidden otherwise so
        // recycled rows do not keep old content.
        if (!"".equals(str)) {
            mHolder.mBinding.businessRespondRel.setVisibility(View.VISIBLE);
            mHolder.mBinding.tvZhuitime.setText(stampToDate(bean.getZhui_time() + "000"));
            mHolder.mBinding.zhuipin.setText(bean.getZhui_content());
        } else {
            mHolder.mBinding.businessRespondRel.setVisibility(View.GONE);
        }
        if (bean.getReply() != null && bean.getReply().length() > 0) {
            mHolder.mBinding.businessRespond.setVisibility(View.VISIBLE);
            // The text is three tabs, the reply label from resources, then the reply. The span
            // colours the first eight characters, which are the three tabs and the next five
            // characters.
            String str1 = "\t\t\t" + mActivity.getString(R.string.shang_hui) + bean.getReply();
            SpannableString ss = new SpannableString(str1);
            ForegroundColorSpan span = new ForegroundColorSpan(0xFF4C6786);
            ss.setSpan(span, 0, 8, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mHolder.mBinding.businessRespond.setText(ss);
        } else {
            mHolder.mBinding.businessRespond.setVisibility(View.GONE);
        }
        // is_private 1 shows the fixed label in place of the nickname; any other value shows the
        // nickname, or empty text if it is null.
        String usernmae = mData.get(position).getIs_private() == 1 ? mActivity.getString(R.string.mall_166) : nickname;
        mHolder.mBinding.commandUsername.setText(usernmae);
        mHolder.mBinding.commandContent.setText(mData.get(position).getComments());
        // Both image fields are comma-separated lists. Pieces of four characters or fewer are
        // dropped below, so "a.jpg,,b.png" keeps "a.jpg" and "b.png", and an empty field gives an
        // empty grid.
        String[] imgs = mData.get(position).getPic().split(",");
        String[] zhui_imgs = mData.get(position).getZhui_img().split(",");
        if (imgs.length > 0) {
            List<String> imgurl = new ArrayList<>();
            for (int i = 0; i < imgs.length; i++) {
                if (imgs[i].length() > 4) {
                    imgurl.add(imgs[i]);
                }
            }
            // A fresh adapter and listener are set on every bind, because the grid may belong to a
            // recycled row that showed another review.
            mHolder.mBinding.commandImgs.setAdapter(new EvaluateImgAdapter(mActivity, imgurl));
            mHolder.mBinding.commandImgs.setOnItemClickListener(new imgonclick(mHolder.mBinding.commandImgs, imgurl));
        }
        if (zhui_imgs.length > 0) {
            List<String> zhuiimgurl = new ArrayList<>();
            for (int i = 0; i < zhui_imgs.length; i++) {
                if (zhui_imgs[i].length() > 4) {
                    zhuiimgurl.add(zhui_imgs[i]);
                }
            }
            mHolder.mBinding.commandzhuiImgs.setAdapter(new EvaluateImgAdapter(mActivity, zhuiimgurl));
            mHolder.mBinding.commandzhuiImgs.setOnItemClickListener(new imgonclick(mHolder.mBinding.commandzhuiImgs, zhuiimgurl));
        }
        return convertView;
    }


    /**
     * Parses the text as milliseconds since the epoch and formats it in the device's default time
     * zone; non-numeric text throws NumberFormatException.
     */
    public static String stampToDate(String s) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long lt = new Long(s);
        Date date = new Date(lt);
        res = simpleDateFormat.format(date);
        return res;
    }

    /**
     * The rating stars are made read-only once, when the holder is created.
     */
    class ViewHolder extends BaseViewHolderList<ItemEvaluateBinding> {
        ViewHolder(ItemEvaluateBinding binding) {
            super(binding);
            mBinding.stars1.noOnclick(true);
        }

        OfflineShopCommandBean mEntity;
        int position;
    }

    //点击查看图片
    private class imgonclick implements AdapterView.OnItemClickListener {
        private NoScrollGridView gridviewimg;
        private List<String> imgs;

        private imgonclick(NoScrollGridView gridviewimg, List<String> imgs) {
            this.gridviewimg = gridviewimg;
            this.imgs = imgs;
        }

        /**
         * Builds one location entry per image, in the same order as the image list. It relies on
         * each grid cell being a child view at the same index.
         */
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            // The shared list is emptied first so entries from an earlier tap or another row are
            // not mixed in.
            locationlist.clear();
            for (int j = 0; j < imgs.size(); j++) {
                LocationBean mymlocation = new LocationBean();
                int[] location = new int[2];
                View view1 = gridviewimg.getChildAt(j);
                view1.getLocationOnScreen(location);
                mymlocation.setLocationX(location[0]);
                mymlocation.setLocationY(location[1]);
                mymlocation.setWidth(view1.getWidth());
                mymlocation.setHeight(view1.getHeight());
                locationlist.add(mymlocation);
            }
            // The photo screen receives "images", "position" (the tapped index) and "locationlist"
            // in its extras.
            Intent intent = new Intent(mActivity, Photo.class);
            intent.putExtra("images", (ArrayList) imgs);
            intent.putExtra("position", i);
            Bundle bundle = new Bundle();
            bundle.putSerializable("locationlist", (Serializable) locationlist);
            intent.putExtras(bundle);
            mActivity.startActivity(intent);
        }
    }
}
