/*
 * Shows a list of image paths in a grid, one cell per path, loading each image through GlideUtil.
 * Cells are reused through a ViewHolder kept in the view tag.
 */
package com.shop.app.mall.fragment;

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

public class EvaluateImgAdapter extends BaseAdapter {
	
	private Context context;
	private List<LocationBean> locationlist = new ArrayList<>();
	private List<String> list = new ArrayList<>();
	
	public EvaluateImgAdapter(Context context, List<String> objects) {
		// Stores the caller's list reference, so the grid shows that list as it stands whenever it
		// asks for cells.
		list =objects;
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
		ViewHolder viewHolder = null;
		
		// Only new cells are inflated and have their image view looked up; recycled cells take the
		// holder back from the tag.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_product_evaluateimg, parent, false);
			viewHolder.img = (ImageView) convertView.findViewById(R.id.img);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// Each call loads the image for this position again, replacing whatever a recycled cell
		// showed before.
		GlideUtil.showImg(context, list.get(position), viewHolder.img);
		return convertView;
	}

	private class ViewHolder {
		private TextView username;
		private ImageView img;
	}
}
