/*
 * Fills the photo grid of one review, with each cell loading the URL at its position into an
 * ImageView through GlideUtil. The list given to the constructor is kept by reference, so it is
 * the same object the review adapter's click handler reads, and cell i always shows URL i, which
 * matches the index that handler passes on.
 */
package com.shop.app.mall.adapter;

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

public class ProductCommandImgAdapter extends BaseAdapter {
	private List<String> list = new ArrayList<String>();
	private Context context;
	private List<LocationBean> locationlist = new ArrayList<LocationBean>();

	public ProductCommandImgAdapter(Context context, List<String> list) {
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
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Inflates only when there is no view to recycle; the holder in the tag saves the
		// ImageView lookup on later binds.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.product_commandimg_item, parent, false);
			holder.img = (ImageView) convertView.findViewById(R.id.img);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Every bind reloads the image, so a recycled cell gets its new URL.
		GlideUtil.showImg(context, list.get(position), holder.img);


		return convertView;

	}

	private class ViewHolder {
		private TextView username;
		private ImageView img;
	}

}
