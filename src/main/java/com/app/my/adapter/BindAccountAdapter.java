/*
 * Shows one row per BindStatus, with the name, the bound target or a placeholder, a logo chosen by
 * type, and a button whose label depends on type and status. The button does no binding itself. It
 * hands the type and an action code to the BindAccount.BindOperator given to the constructor,
 * which does the work.
 */
package com.app.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.app.R;
import com.app.my.BindAccount;
import com.app.pojo.BindStatus;

import common.app.utils.GlideUtil;

import java.util.List;

public class BindAccountAdapter extends BaseAdapter {

	/**
	 * Type keys matched against BindStatus.type. Only these four get a logo, and only mobile and
	 * email get the change action.
	 */
	public static final String TYPE_BIND_WEIXIN="weixin";
	public static final String TYPE_BIND_QQ="qq";
	public static final String TYPE_BIND_EMAIL="email";
	public static final String TYPE_BIND_MOBILE="mobile";
	private Context mContext;
	private List<BindStatus> mList;
	private BindAccount.BindOperator mBindOperator;

	public BindAccountAdapter(Context context, List<BindStatus> bindList,BindAccount.BindOperator bindOperator) {
		mContext = context;
		mList = bindList;
		mBindOperator=bindOperator;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewholder;
		if (convertView == null) {
			viewholder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.bind_account_item, parent, false);
			viewholder.logo = (ImageView) convertView.findViewById(R.id.logo);
			viewholder.title = (TextView) convertView.findViewById(R.id.title);
			viewholder.bindStatus = (TextView) convertView.findViewById(R.id.bind_status);
			viewholder.bindBtn = (TextView) convertView.findViewById(R.id.bind);
			convertView.setTag(viewholder);
		} else {
			viewholder = (ViewHolder) convertView.getTag();
		}

		// Captured as finals so the click listener built below uses this row's values. Each bind
		// replaces the listener, so a recycled view never keeps an old row's values. type must be
		// non-null, since equals is called on it.
		final String type = mList.get(position).type;
		final int status = mList.get(position).status;
		final String name = mList.get(position).name;
		final String target=mList.get(position).target;

		viewholder.title.setText(name);
		// Status 1 means bound: the bound target is shown, and the button reads unbind, or change
		// for email, whose button opens its screen to rebind it (as phone's does).
		if(status==1){
			viewholder.bindStatus.setText(target);
			if (type.equals(TYPE_BIND_EMAIL)){
				viewholder.bindBtn.setText(mContext.getString(R.string.change_mobile_btn_text));
			}else {
				viewholder.bindBtn.setText(mContext.getString(R.string.un_bind_btn_text));
			}
		}else{
			viewholder.bindStatus.setText(mContext.getString(R.string.bind_null_text));
			viewholder.bindBtn.setText(mContext.getString(R.string.bind_btn_text));
		}

		// Runs after the status block and overrides its label for mobile: a bound number shows the
		// change text instead of unbind, and an unbound one shows bind.
		if(type.equals(TYPE_BIND_MOBILE)) {
			GlideUtil.showImg(mContext,R.mipmap.dianhua,viewholder.logo);
			if(status==1) {
				viewholder.bindBtn.setText(mContext.getString(R.string.change_mobile_btn_text));
			}else{
				viewholder.bindBtn.setText(mContext.getString(R.string.bind_btn_text));
			}
		}
		if(type.equals(TYPE_BIND_WEIXIN)) {
			GlideUtil.showImg(mContext,R.mipmap.weixin,viewholder.logo);
		}
		if(type.equals(TYPE_BIND_QQ)) {
			GlideUtil.showImg(mContext,R.drawable.invite_qq,viewholder.logo);
		}
		if(type.equals(TYPE_BIND_EMAIL)) {
			GlideUtil.showImg(mContext,R.mipmap.invite_email,viewholder.logo);
		}

		viewholder.bindBtn.setOnClickListener(v -> {
            // Code 3 asks for a change of a bound mobile or email, and every other row passes its
            // own status. Examples: a bound email gives ("email", 3), an unbound QQ with status 0
            // gives ("qq", 0), and a bound weixin gives ("weixin", 1).
            if (status==1 && (type.equals(TYPE_BIND_MOBILE) || type.equals(TYPE_BIND_EMAIL))){
                mBindOperator.doBindOrUnBind(type,3);
            }else {
                mBindOperator.doBindOrUnBind(type,status);
            }
        });

		return convertView;
	}

	private void showResult(String str) {
		Toast.makeText(mContext, str, Toast.LENGTH_SHORT).show();
	}

	private class ViewHolder {
		private ImageView logo;
		private TextView title;
		private TextView bindStatus;
		private TextView bindBtn;
	}
}
