/*
 * Shows card types by name in a list: each row displays one CardTypes card_name from the caller's
 * list, reuses recycled views through a ViewHolder, and hides the row layout's radio button.
 */
package com.app.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.app.R;
import com.app.pojo.ApproveState;

import java.util.List;

public class AuthenticationAdapter extends BaseAdapter {

	private Context context;
	private List<ApproveState.CardTypes> list;

	public AuthenticationAdapter(Context context, List<ApproveState.CardTypes> list) {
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
		ViewHolder viewholder;

		// A recycled view keeps its holder in the tag, so the view lookups run only once per
		// inflated row.
		if (convertView == null) {
			viewholder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.yinhangkaall_item, parent, false);
			viewholder.check = (TextView) convertView.findViewById(R.id.check);
			viewholder.radioButton = (RadioButton) convertView.findViewById(R.id.radioButton);
			convertView.setTag(viewholder);
		} else {
			viewholder = (ViewHolder) convertView.getTag();
		}
		viewholder.check.setText(list.get(position).card_name);

		// Set on every bind, including recycled rows, so the radio button never shows in this
		// list.
		viewholder.radioButton.setVisibility(View.GONE);
		return convertView;
	}

	private class ViewHolder {
		private TextView check;
		private RadioButton radioButton;
	}
}
