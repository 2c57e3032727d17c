/*
 * Binds the product rows nested inside one supplier group. Each row takes an image loaded through
 * GlideUtil, the product name, the spec, a quantity such as "x3", and a price made from the price
 * symbol and the raw sell price.
 */
package com.shop.app.mall.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.shop.app.R;
import com.shop.app.mall.bean.ConfirmOrderBean_list_products_product_list;

import common.app.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class ConfirmOrderItemAtapter extends BaseAdapter{
	
	/**
	 * The empty default is always replaced by the constructor's argument, which is used as given.
	 */
	private List<ConfirmOrderBean_list_products_product_list> list = new ArrayList<ConfirmOrderBean_list_products_product_list>();
    
	private Context context;
	private Intent intent;
	
	public ConfirmOrderItemAtapter(Context context,List<ConfirmOrderBean_list_products_product_list> list) {
		this.list=list;
		this.context=context;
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
	public View getView(final int position, View convertView,
			ViewGroup parent) {
		ViewHolder viewHolder;
		// Views are looked up once per inflated row and reused through the tag on recycled rows.
		if(convertView == null){
			viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(this.context).inflate(R.layout.confirmorder_item_item, parent, false);
           viewHolder.img=(ImageView) convertView.findViewById(R.id.img);
           viewHolder.title=(TextView) convertView.findViewById(R.id.title);
           viewHolder.shuxing=(TextView) convertView.findViewById(R.id.shuxing);
           viewHolder.sum=(TextView) convertView.findViewById(R.id.sum);
           viewHolder.money=(TextView) convertView.findViewById(R.id.money);
          
            convertView.setTag(viewHolder);
        }else {
			viewHolder = (ViewHolder)convertView.getTag();
		}
		final ConfirmOrderBean_list_products_product_list item = this.list.get(position);
		
		GlideUtil.showImg(context, item.getImage(), viewHolder.img);
		viewHolder.title.setText(item.getProduct_name());
		viewHolder.shuxing.setText(item.getSpec_name());
		viewHolder.sum.setText("x"+item.getTotal_num());
		// The sell price is concatenated as received, with no rounding; "12.5" stays "12.5" after
		// the symbol.
		viewHolder.money.setText(item.getSymbol_price()+item.getSell_price());
		return convertView;
	}

	private class ViewHolder {		
		private ImageView img;
		private TextView title;
		private TextView shuxing;
		private TextView sum;
		private TextView money;
		
	}
	
}
