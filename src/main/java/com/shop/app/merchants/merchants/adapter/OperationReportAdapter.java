/*
 * Shows report tiles from a list of column beans, each tile with an icon, a title and a count.
 * Every field is set on each bind from the bean at the row's position.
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

import java.util.ArrayList;
import java.util.List;

public class OperationReportAdapter extends BaseAdapter {

	/**
	 * The empty list is replaced by the constructor argument, and every later call reads that
	 * argument.
	 */
	private List<BusinessColumnBeans> list = new ArrayList<BusinessColumnBeans>();
	private Context context;

	public OperationReportAdapter(Context context,
									 List<BusinessColumnBeans> list) {
		this.list = list;
		this.context = context;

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
	public View getView(final int position, View convertView,
			ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.operationreport_item, parent, false);
			viewHolder.img = (ImageView) convertView.findViewById(R.id.img);
			viewHolder.name = (TextView) convertView.findViewById(R.id.name);
			viewHolder.num = (TextView) convertView
					.findViewById(R.id.num);
			convertView.setTag(viewHolder);

		}else{
			viewHolder = (ViewHolder) convertView.getTag();

		}

		BusinessColumnBeans bean=list.get(position);
		viewHolder.name.setText(bean.getTitle());
		// Concatenating with an empty string turns the sum into text, so 42 shows as 42.
		// TextView.setText with an int would instead look up a string resource.
		viewHolder.num.setText(""+bean.getSum());
		// getImg supplies a drawable resource id, which setImageResource takes.
		viewHolder.img.setImageResource(bean.getImg());
		return convertView;

	}

	private class ViewHolder {
		private ImageView img;
		private TextView name;
		private TextView num;

	}
}
