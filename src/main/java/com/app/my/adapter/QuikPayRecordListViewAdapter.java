/*
 * Lists quick-pay records: each row shows a shop logo and name, the total, paid amount, a discount
 * line, pay number, and either an unpaid label or the pay time. Unpaid rows, status 0, stay
 * enabled and open the PaymentOptions screen for that record while finishing the current Activity;
 * paid rows are disabled and greyed. pushData swaps in a whole new list and redraws, so a refresh
 * replaces the rows rather than appending.
 */
package com.app.my.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.app.R;
import com.app.my.beans.RapidPayBean;

import common.app.mall.PaymentOptions;
import common.app.utils.GlideUtil;
import common.app.utils.TimeUtil;

import java.util.List;

public class QuikPayRecordListViewAdapter extends BaseAdapter {
	private List<RapidPayBean.ListBean.DataBean> list;
	private Context context;

	public QuikPayRecordListViewAdapter(Context context,
			List<RapidPayBean.ListBean.DataBean> list) {
		this.list = list;
		this.context = context;
	}

	/**
	 * Keeps the given list by reference; earlier rows are dropped, so the caller passes the full
	 * set to show.
	 */
	public void pushData(List<RapidPayBean.ListBean.DataBean> list) {
		this.list = list;
		notifyDataSetChanged();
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
					R.layout.rapidpay_item, parent, false);
			holder.shop_logo=(ImageView)convertView.findViewById(R.id.shop_logo);
			holder.rapid_shopname = (TextView) convertView
					.findViewById(R.id.rapid_shopname);
			holder.rapid_time = (TextView) convertView
					.findViewById(R.id.rapid_time);
			holder.rapid_paynum = (TextView) convertView
					.findViewById(R.id.rapid_paynum);
			holder.rapid_paynumber = (TextView) convertView
					.findViewById(R.id.rapid_paynumber);
			holder.rapid_greenpaynumber = (TextView) convertView
					.findViewById(R.id.rapid_greenpaynumber);
			holder.rapid_payorderno = (TextView) convertView
					.findViewById(R.id.rapid_payorderno);
			holder.content_body =convertView.findViewById(R.id.content_body);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final RapidPayBean.ListBean.DataBean rapidPayBean = list.get(position);
		// The discount value is formatted into the app_string_995 resource pattern.
		holder.rapid_greenpaynumber.setText(String.format(context.getString(R.string.app_string_995),rapidPayBean.getPrice_discount()));
	    holder.rapid_paynum.setText(rapidPayBean.getPrice_total());
		holder.rapid_shopname.setText(rapidPayBean.getName());
		GlideUtil.showImg(context,rapidPayBean.getLogo(),holder.shop_logo);
		// Both branches set enabled state, color and text, so a recycled row never keeps another
		// record's look.
		if(rapidPayBean.getStatus()==0){//没支付
			holder.content_body.setEnabled(true);
			holder.rapid_time.setTextColor(ContextCompat.getColor(context,R.color.default_tab_text_selected_color));
			holder.rapid_time.setText(R.string.quik_pay_unpay);
		}else{
			// A disabled view does not run its click listener, so only unpaid records lead to the
			// payment screen.
			holder.content_body.setEnabled(false);
			holder.rapid_time.setTextColor(ContextCompat.getColor(context,R.color.default_text_two_color));
			// A pay time of 0 or less shows blank; otherwise it is turned into a string and
			// formatted by TimeUtil.
			if(rapidPayBean.getPay_time()>0)
			 holder.rapid_time.setText(TimeUtil.getStrTime(""+rapidPayBean.getPay_time()));
			else  holder.rapid_time.setText("");
		}
		
		holder.content_body.setOnClickListener(view ->{
			// The id is sent as a string, and fromPage tells the next screen the request came from
			// quick pay.
			Intent intent =new Intent(context, PaymentOptions.class);
			intent.putExtra("id",""+rapidPayBean.getId());
			intent.putExtra("orderType",rapidPayBean.getTname());
			intent.putExtra("money","");
			intent.putExtra("fromPage","quickPage");
			((Activity) context).finish();
			context.startActivity(intent);
		});
		
		holder.rapid_paynumber.setText(rapidPayBean.getPrice_pay());
		holder.rapid_payorderno.setText(rapidPayBean.getPay_no());
		return convertView;
	}

	private class ViewHolder {
		private TextView rapid_shopname,rapid_time,rapid_paynum,rapid_paynumber,rapid_greenpaynumber,rapid_payorderno;
	    View content_body;
	    private ImageView shop_logo;
	}
	
}
