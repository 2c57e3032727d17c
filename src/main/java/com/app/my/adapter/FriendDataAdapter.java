/*
 * Lists fans or friends, one row per MyFansBean, with avatar, nickname and a check box mirroring
 * the bean's select flag. The list is the caller's own, so the caller changes select on a bean and
 * calls notifyDataSetChanged to update the boxes.
 */
package com.app.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.R;

import common.app.my.beans.MyFansBean;
import common.app.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class FriendDataAdapter extends BaseAdapter {
	private List<MyFansBean> list = new ArrayList<MyFansBean>();
	private Context context;

	public FriendDataAdapter(Context context, List<MyFansBean> list) {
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
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.frienddata_item, parent, false);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			holder.img = (ImageView) convertView.findViewById(R.id.img);
			holder.guanxi = (TextView) convertView.findViewById(R.id.guanxi);
			holder.select = (CheckBox) convertView.findViewById(R.id.select);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Each bind reads the bean at this position afresh, so nothing from a recycled row's
		// earlier item survives.
		MyFansBean friendMessageBean= list.get(position);
		// The box is set on every bind because rows are recycled; leaving it out would show
		// another row's check state. Nothing here writes the box back to the bean.
		holder.select.setChecked(friendMessageBean.isSelect());
		GlideUtil.showImg(context, friendMessageBean.getAvatar(), holder.img);
		holder.name.setText(friendMessageBean.getNickname());
		return convertView;
	}

	private class ViewHolder {
		private ImageView img;
		private TextView name, guanxi;
		private CheckBox select;
	}
}
