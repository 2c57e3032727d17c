/*
 * Shows product reviews, binding each ProductCommandBean to a star rating, the reviewer name or an
 * anonymous label, the review time, the text and a grid of review photos. Photo URLs come from a
 * comma-separated string and feed a new ProductCommandImgAdapter on each bind. Tapping a photo
 * records the screen bounds of the photo cells in that grid and opens the Photo screen with the
 * URL list, the tapped index and those bounds. The data list starts empty and is replaced through
 * bind.
 */
package com.shop.app.mall.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.shop.app.R;
import com.shop.app.databinding.CommoditydetailsThreeItemBinding;
import com.shop.app.mall.bean.ProductCommandBean;

import common.app.base.base.BaseViewHolder;
import common.app.my.Photo;
import common.app.my.beans.LocationBean;
import common.app.ui.view.NoScrollGridView;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class ProductCommandAdapter extends BaseAdapter {
    private List<ProductCommandBean> mData;
    /**
     * Shared by all rows and cleared and rebuilt on each photo tap, so it only holds the bounds
     * from the grid tapped last.
     */
    private List<LocationBean> locationlist = new ArrayList<LocationBean>();
    private Context mActivity;

    public ProductCommandAdapter(Context mActivity) {
        this.mActivity = mActivity;
        // An empty list lets getCount return 0 before bind is called.
        mData = Collections.emptyList();
    }

    /**
     * Swaps the reference without notifying, so the caller has to refresh the view.
     */
    public void bind(List<ProductCommandBean> mData) {
        this.mData = mData;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder(CommoditydetailsThreeItemBinding.inflate(LayoutInflater.from(mActivity), parent, false));
            convertView = holder.mBinding.getRoot();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.mEntity = mData.get(position);
        holder.mBinding.stars1.setStarMark(mData.get(position).getMs_lev());
        String s = mData.get(position).getNickname();
        // An is_private value of 1 replaces the nickname with a fixed string resource; any other
        // value shows the nickname.
        if (mData.get(position).getIs_private() == 1) {
            s = mActivity.getString(R.string.mall_83);
        }
        // w_time is in seconds, and appending "000" turns it into milliseconds: a w_time of 90
        // becomes "90000", which is 90 seconds after the epoch.
        holder.mBinding.commandUsername.setText(s + "  " + stampToDate(mData.get(position).getW_time() + "000"));
        holder.mBinding.commandContent.setText(mData.get(position).getComments());
        String imgs = mData.get(position).getPic();
        // The photo field is a comma-separated URL list. split never returns an empty array for an
        // empty string, so this branch always runs; empty entries are skipped.
        String[] img = imgs.split(",");
        if (img.length > 0) {
            // Built as an ArrayList so the click handler can cast it back to ArrayList when it
            // puts the list into the intent.
            List<String> imgList = new ArrayList<>();
            for (int i = 0; i < img.length; i++) {
                if (!img[i].isEmpty()) {
                    imgList.add(img[i]);
                }
            }
            holder.mBinding.commandImgs.setAdapter(new ProductCommandImgAdapter(mActivity, imgList));
            // The listener keeps this row's grid and URL list, so a tap is resolved against the
            // row that was bound.
            holder.mBinding.commandImgs.setOnItemClickListener(new imgonclick(holder.mBinding.commandImgs, imgList));

        }

        return convertView;
    }

    private class imgonclick implements AdapterView.OnItemClickListener {
        private NoScrollGridView gridviewimg;
        private List<String> imgs;

        private imgonclick(NoScrollGridView gridviewimg, List<String> imgs) {
            this.gridviewimg = gridviewimg;
            this.imgs = imgs;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            locationlist.clear();
            int length = imgs.size();
            for (int x = 0; x < length; x++) {
                LocationBean b = new LocationBean();
                int[] location = new int[2];
                // Child x of the grid is taken as the cell for URL x; getLocationOnScreen gives
                // its top-left corner in screen pixels, which is stored together with the cell
                // size.
                View y = gridviewimg.getChildAt(x);
                y.getLocationOnScreen(location);
                b.setLocationX(location[0]);
                b.setLocationY(location[1]);
                b.setWidth(y.getWidth());
                b.setHeight(y.getHeight());
                locationlist.add(b);
            }
            Intent i = new Intent(mActivity, Photo.class);
            // The cast holds because getView built the list as an ArrayList, which the intent
            // needs as a Serializable list.
            i.putExtra("images", (ArrayList<String>) imgs);
            i.putExtra("position", position);
            Bundle bundle = new Bundle();
            bundle.putSerializable("locationlist", (Serializable) locationlist);
            i.putExtras(bundle);
            mActivity.startActivity(i);
        }
    }

    /**
     * Parses s as a count of milliseconds and formats it as yyyy-MM-dd HH:mm:ss in the device's
     * default time zone; a non-numeric s makes the Long constructor throw NumberFormatException.
     */
    public static String stampToDate(String s) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long lt = new Long(s);
        Date date = new Date(lt);
        res = simpleDateFormat.format(date);
        return res;
    }

    static class ViewHolder extends BaseViewHolder<CommoditydetailsThreeItemBinding> {
        ProductCommandBean mEntity;

        public ViewHolder(CommoditydetailsThreeItemBinding binding) {
            super(binding);
            // Runs once per holder, when it is created, not on every bind.
            mBinding.stars1.noOnclick(false);
        }

        int position;

    }
}
