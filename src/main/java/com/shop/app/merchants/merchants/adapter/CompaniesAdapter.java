/*
 * Lists delivery companies, each with a name, a logo loaded through GlideUtil and a chosen or
 * unchosen mark taken from the bean's select flag. The adapter has no click handling and never
 * changes the flag. A caller changes the selection by updating the beans and calling
 * notifyDataSetChanged.
 */
package com.shop.app.merchants.merchants.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.shop.app.merchants.R;
import com.shop.app.merchants.merchants.beans.DeliverGoodsCompaniesBean;

import common.app.utils.GlideUtil;

import java.util.List;

/**
 * 物流公司
 */

public class CompaniesAdapter extends BaseAdapter{
    private Context context;
    private List<DeliverGoodsCompaniesBean> list;

    public CompaniesAdapter(Context context,List<DeliverGoodsCompaniesBean> list){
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
            convertView = LayoutInflater.from(context).inflate(R.layout.companies_item, parent,false);

            viewHolder.nameTextView = (TextView)convertView.findViewById(R.id.nameTextView);
            viewHolder.selectImageView = (ImageView)convertView.findViewById(R.id.selectImageView);
            viewHolder.logoImageView = (ImageView)convertView.findViewById(R.id.wuliu_logo);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder)convertView.getTag();
        }

        DeliverGoodsCompaniesBean vo = list.get(position);
        // Both branches set an image, so a recycled row never keeps another company's mark.
        if(vo.isSelect()){
            viewHolder.selectImageView.setImageResource(R.mipmap.wuliu_choose);
        }else {
            viewHolder.selectImageView.setImageResource(R.mipmap.wuliu_unchoose);
        }
        // Visibility is reset on every bind, before the logo is loaded into the view.
        viewHolder.logoImageView.setVisibility(View.VISIBLE);
        viewHolder.nameTextView.setText(vo.getCom_name());
        GlideUtil.showImg(context,vo.getCom_logo(),viewHolder.logoImageView);
        return convertView;
    }

    /**
     * Views cached on the row tag, so lookups happen only at inflation.
     */
    private class ViewHolder {
        private TextView nameTextView;
        private ImageView selectImageView;
        private ImageView logoImageView;
    }
}
