/*
 * Binds a group's specification values into grid cells. Each cell shows the value name and a
 * chosen or unchosen icon taken from the bean's check flag; tapping a cell toggles that flag and
 * redraws the grid.
 */
package com.shop.app.merchants.merchants.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shop.app.merchants.R;
import com.shop.app.merchants.merchants.beans.CommoditySpecificationChildBean;

import java.util.List;

/**
 * 规格管理，规格值条目
 */

public class CommoditySpecificationAdapters extends BaseAdapter {
    private Context context;
    private List<CommoditySpecificationChildBean> list;
    public CommoditySpecificationAdapters(Context context, List<CommoditySpecificationChildBean> list){
        this.context=context;
        this.list=list;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.commodityspecifications_item, parent,false);

            viewHolder.nameTextView = (TextView)convertView.findViewById(R.id.nameTextView);
            viewHolder.body_lin = (LinearLayout)convertView.findViewById(R.id.body_lin);
            viewHolder.chooseimg = (ImageView)convertView.findViewById(R.id.choose_img);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder)convertView.getTag();
        }

        // The icon is picked from the bean on every bind, so a recycled cell never keeps the
        // previous item's icon.
        final CommoditySpecificationChildBean vo = list.get(position);
        viewHolder.nameTextView.setText(vo.getName());
        //选中状态检测
        if(vo.isCheck()){
            viewHolder.chooseimg.setImageResource(R.mipmap.business_spec_choose);
        }else {
            viewHolder.chooseimg.setImageResource(R.mipmap.business_spec_unchoose);
        }
        //条目点击状态
        viewHolder.body_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is stored on the bean rather than on the view, so it survives view
                // recycling and rebinds; notifyDataSetChanged then redraws the icon.
                vo.setCheck(!vo.isCheck());
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    /**
     * Cached views of a cell, kept as the cell's tag.
     */
    private class ViewHolder {
        private ImageView chooseimg;
        private TextView nameTextView;
        private LinearLayout body_lin;
    }
}
