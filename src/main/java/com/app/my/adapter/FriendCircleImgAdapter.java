/*
 * Shows the images of a post from a list of strings, each loaded into one ImageView through
 * GlideUtil. The isSize flag, fixed at construction, makes every image fill the row width at a
 * fixed height instead of the size the layout gives.
 */
package com.app.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.app.R;

import common.app.utils.GlideUtil;

import java.util.List;

public class FriendCircleImgAdapter extends BaseAdapter{
	private List<String> list;
	private Context context;
	private boolean isSize;
	public FriendCircleImgAdapter(Context context, List<String> imgList,boolean isSize) {
		this.list = imgList;
		this.context = context;
		this.isSize=isSize;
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
					R.layout.friendcircleimg_item, parent, false);
			holder.img = (ImageView) convertView.findViewById(R.id.img);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// With isSize set, width becomes MATCH_PARENT and height the dp_150 dimension in pixels;
		// without it the inflated size stays. The flag never changes, so recycled rows need no
		// reset.
		if (isSize) {
			ViewGroup.LayoutParams lp=holder.img.getLayoutParams	();
			lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
			lp.height = (int) context.getResources().getDimension(R.dimen.dp_150);
			holder.img.setLayoutParams(lp);
		}
		GlideUtil.showImg(context,list.get(position),holder.img);
		return convertView;
	}

	private class ViewHolder {
		private ImageView img;
	}

}
