/*
 * Lists business-data tiles, each showing a title, an icon and a summary value from one
 * BusinessColumnBeans entry, reusing row views through a tag-held ViewHolder.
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
import com.shop.app.merchants.merchants.beans.BusinessColumnBeans;

import java.util.List;

/**
 * 经营数据-适配器
 */
public class BusinessAdapter extends BaseAdapter{
	private Context context;
	private List<BusinessColumnBeans> list;
	public BusinessAdapter(Context context, List<BusinessColumnBeans> list) {
		this.list=list;
		this.context=context;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int arg0) {
		return list.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
      ViewHolder viewHolder;
		// Views are looked up only when a row is first inflated; recycled rows reuse the holder
		// stored in the tag, and every field is reset below on each bind.
		if(convertView==null){
			viewHolder=new ViewHolder();
	        convertView= LayoutInflater.from(context).inflate(R.layout.business_item, parent, false);
			viewHolder.img = (ImageView) convertView.findViewById(R.id.img);
			viewHolder.title = (TextView)convertView.findViewById(R.id.title);
			viewHolder.sum = (TextView)convertView.findViewById(R.id.sum);

			convertView.setTag(viewHolder);
		}else{
			viewHolder=(ViewHolder) convertView.getTag();
		}
		BusinessColumnBeans bean=list.get(position);
		viewHolder.title.setText(bean.getTitle());
		// getImg is passed as a drawable resource id, so each bean must carry an id from the app's
		// resources.
		viewHolder.img.setImageResource(bean.getImg());
		viewHolder.sum.setText(bean.getSum());
		return convertView;
	}

	private class ViewHolder{
		private TextView title;
		private ImageView img;
		private TextView sum;
	}
}
