/*
 * Feeds a list of MainMenuItem entries to an AdapterView, one main_list_draw_item row per entry,
 * showing the entry's dsc text and its ico image resource. Rows are recycled: a newly inflated row
 * stores a ViewHolder as its tag, and later calls reuse that holder instead of looking up views by
 * id again. setIconColor is a standalone helper that tints a given Drawable with the theme's
 * secondary text colour.
 */
package com.app.base.activity.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.R;

import common.app.base.activity.pojo.MainMenuItem;

import java.util.List;

/**
 * 抽屉列表界面
 */
public class MainMenuAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	private List<MainMenuItem> mData;
	private final int mIconSize;
	private Context mContext;

	public MainMenuAdapter(Context context, List<MainMenuItem> list) {
		mContext = context;
		mInflater = LayoutInflater.from(context);
		mData = list;
		mIconSize = context.getResources().getDimensionPixelSize(R.dimen.drawer_icon_size);
	}

	@Override
	public int getCount() {
		// A null list reports zero rows, so the view draws nothing instead of failing.
		if (mData != null) {
			return mData.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		// convertView is null only when the list has no recycled row to offer; a reused row
		// already carries its ViewHolder in the tag.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.main_list_draw_item,
					parent, false);

			viewHolder.img = (ImageView) convertView.findViewById(R.id.img);
			viewHolder.text = (TextView) convertView.findViewById(R.id.text);

			convertView.setTag(viewHolder);

		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		MainMenuItem entry = (MainMenuItem) getItem(position);

		viewHolder.text.setText(entry.dsc);
		viewHolder.img.setImageResource(entry.ico);

		return convertView;
	}

	private class ViewHolder {
		private ImageView img;
		private TextView text;
	}

	// 设置图标颜色
	public void setIconColor(Drawable icon) {
		TypedValue value = new TypedValue();
		// With resolveRefs true the theme reference is followed, so resourceId names a colour
		// resource; if the theme lacks textColorSecondary the icon is left untinted.
		if (!mContext
				.getTheme()
				.resolveAttribute(android.R.attr.textColorSecondary, value, true))
			return;
		icon.setColorFilter(
				mContext.getResources().getColor(value.resourceId),
				PorterDuff.Mode.MULTIPLY);
	}

}
