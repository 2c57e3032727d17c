/*
 * Shows a list of saved bank cards, one row per BankCardBean, masking each card number down to its
 * last four characters and marking the default card. setEdit turns an edit strip on or off for
 * every row and redraws the list. While that strip is on, its set-default and delete buttons
 * report the row position through the NoticeListener given to setNotice, and the caller acts on
 * it. The list is held by reference, so changes the caller makes show after notifyDataSetChanged.
 */
package com.app.my.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.R;

import common.app.my.interfaces.NoticeListener;
import common.app.pojo.BankCardBean;
import common.app.utils.GlideUtil;

import java.util.List;

public class BindBankAdapter extends BaseAdapter {
	private List<BankCardBean> list;
	private Context context;
	/**
	 * When true, getView shows each row's edit strip and wires its two buttons.
	 */
	private boolean isedit;
	private NoticeListener notice;
	private Intent intent;

	public void setNotice(NoticeListener notice) {
		this.notice = notice;
	}

	public BindBankAdapter(Context context, List<BankCardBean> list) {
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

	/**
	 * Redraws at once so every visible row shows or hides its edit strip.
	 */
	public void setEdit(boolean isedit) {
		this.isedit = isedit;
		notifyDataSetChanged();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Views are looked up once per inflated row and cached in the holder tag, so recycled rows
		// skip the lookups.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.bindbank_item, parent, false);

			holder.bankname = (TextView) convertView
					.findViewById(R.id.bankname);
			holder.bankuser = (TextView) convertView
					.findViewById(R.id.bankuser);
			holder.bankcard = (TextView) convertView
					.findViewById(R.id.bankcard);
			holder.bankImg = (ImageView) convertView
					.findViewById(R.id.bankimg);
			holder.edit = (LinearLayout) convertView
					.findViewById(R.id.edit);
			holder.setdefault = (TextView) convertView
					.findViewById(R.id.setdefault);
			holder.delete = (TextView) convertView
					.findViewById(R.id.delete);
			holder.morenimg = (ImageView) convertView
					.findViewById(R.id.morenimg);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Only an is_default of 1 shows the marker; any other value hides it, which also clears a
		// marker left on a recycled row.
		if (1==(list.get(position).getIs_default())) {
			holder.morenimg.setVisibility(View.VISIBLE);
		}else {
			holder.morenimg.setVisibility(View.GONE);
		}
		// Listeners are set only in edit mode; the final position is captured, so a click reports
		// the row this view was last bound to.
		if (isedit) {
			holder.edit.setVisibility(View.VISIBLE);
			holder.setdefault.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					notice.setChecked(position);
					
				}
			});
			holder.delete.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					notice.setDelete(position);
					
				}
			});
		}else {
			holder.edit.setVisibility(View.GONE);
		}
		holder.bankname.setText(list.get(position).getName());
		// Keeps the last four characters, e.g. "6222021234567890" shows as "**** **** **** 7890";
		// a number of four or fewer characters is appended whole.
		if (list.get(position).getBankcard()!=null&&list.get(position).getBankcard().length() > 4) {
			holder.bankcard.setText("**** **** **** "
					+ list
							.get(position)
							.getBankcard()
							.substring(
									list.get(position).getBankcard().length() - 4,
									list.get(position).getBankcard().length()));
		} else {
			holder.bankcard.setText("**** **** **** "
					+ list.get(position).getBankcard());
		}
		holder.bankuser.setText(list.get(position).getBankuser());
		// Passed as-is to GlideUtil together with the target view.
		String imageBase64 =  list.get(position).getImage();
		GlideUtil.showImg(context, imageBase64,holder.bankImg);
		
		return convertView;
	}

	private class ViewHolder {
		private TextView bankname, bankuser, bankcard,setdefault,delete;
		private ImageView bankImg,morenimg;
		private LinearLayout edit;
	}
}
