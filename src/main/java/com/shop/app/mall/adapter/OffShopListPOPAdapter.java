/*
 * Shows a pick list of industry categories, one text row per IndustryBean with a check image whose
 * visibility follows the bean's chose flag. The list is replaced as a whole through bindData, and
 * getView reads the selection state afresh on every bind, so whoever changes the chose values
 * decides which rows are marked.
 */
package com.shop.app.mall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shop.app.R;
import com.shop.app.offlineshop.bean.IndustryBean;

import java.util.ArrayList;
import java.util.List;

public class OffShopListPOPAdapter extends BaseAdapter {

	/**
	 * Starts empty so getCount returns 0 before bindData is called.
	 */
	private List<IndustryBean> list = new ArrayList<IndustryBean>();
	private Context context;

	public OffShopListPOPAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Replaces the list reference only and calls no notifyDataSetChanged, so the view refreshes
	 * only when the caller triggers it.
	 */
	public void bindData(List<IndustryBean> list) {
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.shoplistpop_item, parent, false);
			holder.dianpu = (LinearLayout) convertView.findViewById(R.id.dianpu);
			holder.shoplistpopItemName = (TextView) convertView.findViewById(R.id.shoplistpop_item_name);
			holder.shoplistpopItemImg = (ImageView) convertView.findViewById(R.id.choose_img);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// A chose value of 0 means unmarked and any other value shows the check; INVISIBLE rather
		// than GONE keeps the image's space, so the row layout does not shift when the mark
		// toggles.
		if (list.get(position).getChose() == 0) {
			holder.shoplistpopItemImg.setVisibility(View.INVISIBLE);
		} else {
			holder.shoplistpopItemImg.setVisibility(View.VISIBLE);
		}
		holder.shoplistpopItemName.setText(list.get(position).getCategory_name());
		return convertView;
	}

	private class ViewHolder {
		private TextView shoplistpopItemName;
		private ImageView shoplistpopItemImg;
		private LinearLayout dianpu;
	}

}
