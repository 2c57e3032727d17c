/*
 * Lists the comments under a friend-circle post: each row shows the sender's logo, nickname,
 * formatted time and text, plus a reply marker and target name when the comment answers someone.
 * Tapping a row hands its position, whether the viewer owns it, and the bean to the Edit callback
 * set through setEdit, which decides what to do next. The adapter reads the caller's list directly
 * and keeps no other per-row state.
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

import common.app.my.beans.FriendCircleChatBean;
import common.app.my.interfaces.Edit;
import common.app.utils.AllUtils;
import common.app.utils.GlideUtil;

import java.util.List;

public class FriendCircleChatAdapter extends BaseAdapter {
	private List<FriendCircleChatBean> list;
	private Context context;
	/**
	 * Must be set before any row is tapped, since every row click calls it.
	 */
	private Edit edit;
	public void setEdit(Edit edit) {
		this.edit = edit;
	}

	public FriendCircleChatAdapter(Context context,
			List<FriendCircleChatBean> list) {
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
					R.layout.friendcirclechat_item, parent, false);
			holder.userimg = (ImageView) convertView
					.findViewById(R.id.userimg);
			holder.content = (TextView) convertView.findViewById(R.id.content);
			holder.w_time = (TextView) convertView.findViewById(R.id.w_time);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			holder.toname = (TextView) convertView.findViewById(R.id.toname);
			holder.huifu = (TextView) convertView.findViewById(R.id.huifu);
			holder.itemview = (LinearLayout) convertView
					.findViewById(R.id.item);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The bean is read on every bind, so a recycled row never keeps an earlier row's data.
		FriendCircleChatBean friendCircleChatBean = list.get(position);
		String imageBase64 = friendCircleChatBean.getLogo();
		GlideUtil.showImg(context,imageBase64,holder.userimg);
		holder.name.setText(friendCircleChatBean.getFrom_nickname());
		holder.w_time.setText(AllUtils.formatDisplayTime(friendCircleChatBean
				.getW_time()));
		// Only the string "1" counts as owner; any other value, including null, gives false.
		if ("1".equals(friendCircleChatBean.getIs_owner())) {
			// A new listener per bind replaces the one left on a recycled row, so the captured
			// position and bean match what is shown.
			holder.itemview.setOnClickListener(new onclick(position, true,
					friendCircleChatBean));
		}else {
			holder.itemview.setOnClickListener(new onclick(position, false,
					friendCircleChatBean));
		}
		// An empty target name means a plain comment, so the marker and name are hidden; otherwise
		// both show and a full-width colon is appended, e.g. "Ann" becomes "Ann：".
		if ("".equals(friendCircleChatBean.getTo_nickname())) {
			holder.huifu.setVisibility(View.GONE);
			holder.toname.setVisibility(View.GONE);
		}else {
			holder.huifu.setVisibility(View.VISIBLE);
			holder.toname.setVisibility(View.VISIBLE);
			holder.toname.setText(friendCircleChatBean.getTo_nickname()+"：");
		}
		holder.content.setText(friendCircleChatBean.getContent());
		return convertView;
	}

	private class ViewHolder {
		private ImageView userimg;
		private TextView content, w_time, name, toname, huifu;
		private TextView delete;
		private LinearLayout itemview;
	}
	/**
	 * Carries a row's data into its click, so the callback gets the values fixed at bind time.
	 */
	private class onclick implements View.OnClickListener{
		private FriendCircleChatBean friendCircleChatBean;
		private boolean owner;
		private int position;
		private onclick(int position,boolean owner,FriendCircleChatBean friendCircleChatBean) {
			this.position=position;
			this.owner=owner;
			this.friendCircleChatBean=friendCircleChatBean;
		}
		
		@Override
		public void onClick(View v) {
			edit.setEdit(position, owner, friendCircleChatBean);
		}
		
	}
}
