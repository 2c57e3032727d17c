/*
 * Renders the products of one order as rows of image, name, specification, unit price and
 * quantity, for the nested list inside each order card. It keeps no state beyond the list and the
 * context, and the outer adapter builds a new one for each bind.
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
import com.shop.app.merchants.merchants.beans.MerchantOrdersProductListBean;

import common.app.utils.GlideUtil;

import java.util.List;

public class MerchantOrdersItemAdapter extends BaseAdapter {

    private List<MerchantOrdersProductListBean> list;
    private Context context;

    public MerchantOrdersItemAdapter(Context context,List<MerchantOrdersProductListBean> list){
        this.list=list;
        this.context=context;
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
        ViewHolder viewHolder = null;
        // Views are looked up once per inflated row and kept in the tag, and later binds reuse
        // them.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.merchantfragment_item_item, parent, false);

            viewHolder.imgImageView=(ImageView)convertView.findViewById(R.id.imgImageView);
            viewHolder.nameTextView=(TextView) convertView.findViewById(R.id.nameTextView);
            viewHolder.guigeTextView=(TextView) convertView.findViewById(R.id.guigeTextView);
            viewHolder.moneyTextView=(TextView) convertView.findViewById(R.id.moneyTextView);
            viewHolder.numTextView=(TextView) convertView.findViewById(R.id.numTextView);

            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        MerchantOrdersProductListBean bean=list.get(position);
        // The image is requested through GlideUtil on every bind, using the current product's
        // image value.
        GlideUtil.showImg(context,bean.getImage(),viewHolder.imgImageView);
        viewHolder.nameTextView.setText(bean.getProduct_name());
        viewHolder.guigeTextView.setText(bean.getSpec_name());
        // The price is set as given, with no currency sign or formatting added here.
        viewHolder.moneyTextView.setText(bean.getSell_price());
        // Quantity is prefixed with x, so a quantity of 3 reads x3.
        viewHolder.numTextView.setText("x"+bean.getProduct_num());
        return convertView;
    }
    private class ViewHolder {
        private ImageView imgImageView;
        private TextView nameTextView;
        private TextView guigeTextView;
        private TextView moneyTextView;
        private TextView numTextView;
    }
}
