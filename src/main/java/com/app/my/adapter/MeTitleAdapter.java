/*
 * Builds the menu entries of a profile screen from two parallel lists, icon resource ids and
 * titles, where index i of each describes one entry. The islist flag, fixed at construction, picks
 * a list-row layout or a grid-cell layout, and in list mode also sets each row's top margin.
 */
package com.app.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.R;

import common.app.utils.AllUtils;

import java.util.List;

public class MeTitleAdapter extends BaseAdapter {
	private Context mContext;
	private List<Integer> titleIcos;
	private List<String> titleStrs;
	private boolean islist;
	public MeTitleAdapter(Context mContext, List<Integer> titleIcos,
			List<String> titleStrs, boolean islist) {
		super();
		this.mContext = mContext;
		this.titleIcos = titleIcos;
		this.titleStrs = titleStrs;
		this.islist = islist;
	}

	@Override
	public int getCount() {
		// The count comes from the titles, so titleIcos must hold at least as many entries or
		// getView fails with an index error.
		return titleStrs.size();
	}

	@Override
	public Object getItem(int position) {
		return titleStrs.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}


	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder holder;
		if (view == null) {
			// Both layouts must contain img, title and viewLinearLayout, since the same lookups
			// follow either choice.
			if (islist) {
				view = LayoutInflater.from(mContext).inflate(R.layout.metitle_list_item, parent, false);
			}else {
				view = LayoutInflater.from(mContext).inflate(R.layout.metitle_item, parent, false);
			}
			holder = new ViewHolder();
			holder.img = (ImageView) view.findViewById(R.id.img);
			holder.title = (TextView) view.findViewById(R.id.title);
			holder.viewLinearLayout = (LinearLayout) view.findViewById(R.id.viewLinearLayout);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		holder.img.setImageResource(titleIcos.get(position));
		holder.title.setText(titleStrs.get(position));
			if (islist) {
			// The cast assumes viewLinearLayout sits in a LinearLayout in the list layout; other
			// params would throw ClassCastException.
			LinearLayout. LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.viewLinearLayout.getLayoutParams();
			// Rows 3 and 9 get a wider 10dp top gap, the rest 1dp; both branches set it, so a
			// recycled row never keeps the wrong margin.
			if (position==3||position==9) {
				layoutParams.setMargins(0,AllUtils.dip2px(mContext, 10.0f),0,0);
			}else {
				layoutParams.setMargins(0,AllUtils.dip2px(mContext, 1.0f),0,0);
			}
			holder.viewLinearLayout.setLayoutParams(layoutParams);
		}
		return view;
	}

	private class ViewHolder {
		private ImageView img;
		private TextView title;
		private LinearLayout viewLinearLayout;
	}
}
