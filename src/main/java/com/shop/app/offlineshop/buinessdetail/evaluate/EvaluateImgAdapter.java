/*
 * Grid adapter that loads one review image per cell from a list of image addresses. Cells are
 * inflated once and reused through a tagged holder.
 */
package com.shop.app.offlineshop.buinessdetail.evaluate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.shop.app.R;

import common.app.my.beans.LocationBean;
import common.app.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * code for utf-8
 * 线下商家 商品评论图片
 */

public class EvaluateImgAdapter extends BaseAdapter {
    private Context context;
    private List<String> list = new ArrayList<String>();

    private List<LocationBean> locationlist = new ArrayList<LocationBean>();


    public EvaluateImgAdapter(Context context, List<String> list) {
        // Uses the given list directly; the review adapter builds a new one for each row it binds.
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // New cells inflate the image item layout; recycled ones reuse the ImageView stored in
        // their tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_product_evaluateimg, viewGroup, false);
            viewHolder.img = convertView.findViewById(R.id.img);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Runs for recycled cells too, so each cell is given the image for its current position.
        GlideUtil.showImg(context, list.get(i), viewHolder.img);
        return convertView;
    }


    /**
     * Caches the cell's ImageView to avoid repeated view lookups.
     */
    private class ViewHolder {
        private ImageView img;
        private TextView username;
    }
}
