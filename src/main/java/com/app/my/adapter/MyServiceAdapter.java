/*
 * Lists customer service contacts, each row built from a generated ItemServerBinding showing
 * nickname and logo. One button opens the in-app chat with that contact through ActivityRouter;
 * another opens the phone dialer with the contact's mobile number. Rows are recycled through a
 * holder kept in the view tag.
 */
package com.app.my.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.app.databinding.ItemServerBinding;
import com.app.my.beans.CoustomerServiceBean;

import common.app.ActivityRouter;
import common.app.base.base.BaseViewHolderList;
import common.app.im.event.Chat;
import common.app.utils.GlideUtil;

import java.util.List;

public class MyServiceAdapter extends BaseAdapter {
	private List<CoustomerServiceBean> list;
	private Context context;

	public MyServiceAdapter(Context context, List<CoustomerServiceBean> list) {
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
			// The holder wraps the binding so later binds reach its views through mBinding with no
			// new lookups.
			holder = new ViewHolder(ItemServerBinding.inflate(LayoutInflater.from(context), parent, false));
			convertView = holder.mBinding.getRoot();
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		CoustomerServiceBean customerManageBean = list.get(position);
		// This button is hidden on every row, so its chat listener below cannot be tapped while it
		// stays hidden.
		holder.mBinding.customerCallPhone.setVisibility(View.GONE);
		holder.mBinding.customerName.setText(customerManageBean.getNickname());
		GlideUtil.showImg(context,customerManageBean.getLogo(),holder.mBinding.customerLogo);
		holder.mBinding.customerCallPhone.setOnClickListener(v->{
			// The fragment is named by its class string, and the Chat carries the contact's id and
			// nickname.
			ActivityRouter.startPContentActivity(context,"messager.app.im.ui.fragment.conversion.ConversionFragment",new Chat(0,customerManageBean.getId(),customerManageBean.getNickname(),true));
		});
		holder.mBinding.customerCallPhoneSys.setOnClickListener(v -> {
			// ACTION_DIAL only fills the number into the dialer; the user still places the call.
			// FLAG_ACTIVITY_NEW_TASK lets startActivity work when the context is not an Activity.
			Intent intent = new Intent(
					"android.intent.action.DIAL",
					Uri.parse("tel:" + customerManageBean.getMobile()));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		});
		return convertView;
	}

	/**
	 * Narrows the shared holder base to this row's binding type.
	 */
	class ViewHolder extends BaseViewHolderList<ItemServerBinding> {

		ViewHolder(ItemServerBinding binding) {
			super(binding);
		}
	}
}
