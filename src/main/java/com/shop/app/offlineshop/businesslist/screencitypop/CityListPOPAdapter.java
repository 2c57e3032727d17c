/*
 * Turns a list of POPBean entries into rows of the left-hand list in the city popup. Each row is
 * inflated once and then reused through a holder kept in the row's tag. Selection is shown by
 * changing the chose flag in the shared list and then calling notifyDataSetChanged.
 */
package com.shop.app.offlineshop.businesslist.screencitypop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shop.app.R;
import com.shop.app.mall.bean.POPBean;

import java.util.ArrayList;
import java.util.List;

public class CityListPOPAdapter extends BaseAdapter {
	private List<POPBean> list = new ArrayList<>();
	private Context context;
	
	
	public CityListPOPAdapter(Context context) {
		this.context = context;
	}
	
	/**
	 * Keeps the caller's list object rather than a copy, so flag changes the caller makes appear
	 * on the next refresh; it must not be null, since getCount calls size on it.
	 */
	public void bindData(List<POPBean> list) {
		this.list = list;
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
		// The row position doubles as the id, so ids do not follow an entry when the list changes.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.shoplistpop_item, parent, false);
			viewHolder.dianpu = (LinearLayout) convertView.findViewById(R.id.dianpu);
			viewHolder.shoplistpopItemName = (TextView) convertView.findViewById(R.id.shoplistpop_item_name);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// chose 0 draws an unselected row with the top-background colour and default text; any
		// other value draws it as selected, with the default background and button-coloured text.
		if (list.get(position).getChose() == 0) {
			viewHolder.dianpu.setBackgroundColor(context.getResources().getColor(R.color.default_top_background_color));
			viewHolder.shoplistpopItemName.setTextColor(context.getResources().getColor(R.color.default_text_color));
		} else {
			viewHolder.dianpu.setBackgroundColor(context.getResources().getColor(R.color.default_background_color));
			viewHolder.shoplistpopItemName.setTextColor(context.getResources().getColor(R.color.default_button_color));
		}
		viewHolder.shoplistpopItemName.setText(list.get(position).getName());
		
		return convertView;
	}
	
	private class ViewHolder {
		private LinearLayout dianpu;
		private TextView shoplistpopItemName;
	}
}
