/*
 * Binds orders to the same row layout as the fuller order adapter: shop, status, totals, product
 * sub-rows, and action buttons that share the caller's click listener, with the row position
 * stored as each view's tag. It shows cash prices only and has no invoice button, checkbox or
 * per-product re-evaluate link. Which buttons appear depends only on the order's status field plus
 * its refund and reject flags. Status 2 and status 3 share the confirm and logistics buttons, and
 * status 4 shows the rate button.
 */
package com.shop.app.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shop.app.R;
import com.shop.app.pojo.Order;

import common.app.utils.GlideUtil;

import java.util.List;

public class OrdersallFragmentAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Kept by reference, not copied, so the adapter always reads the caller's current list.
	 */
	private List<Order.OrderInfo> list;
	private int mNowStatus;
	private View.OnClickListener mClickListener;
	
	public OrdersallFragmentAdapter(Context context, List<Order.OrderInfo> list, int status, View.OnClickListener listener) {
		super();
		this.list = list;
		this.context = context;
		this.mNowStatus = status;
		this.mClickListener = listener;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int arg0) {
		return list.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		// The position doubles as the id, so ids are not stable when the list changes.
		return arg0;
	}

	/**
	 * isRefund must equal this for the refund button to show.
	 */
	private final int CAN_REFUND_VALUE = 1;
	/**
	 * isReject must equal this for the return-goods button to show.
	 */
	private final int CAN_REJECT_VALUE = 1;
	/**
	 * Reuses a recycled row through the holder stored in its tag and rebinds every field, because
	 * the recycled row may still show an earlier order.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		ViewHolder viewHolder = null;
		
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.ordersallfragment_item, arg2, false);
			// Neither set here nor reset by reSetButton, so the contact button keeps the
			// visibility its layout gives it.
			viewHolder.contact_seller_btn = (Button) convertView.findViewById(R.id.contact_seller_btn);
			viewHolder.pay_btn = (Button) convertView.findViewById(R.id.pay_btn);
			viewHolder.refund_btn = (Button) convertView.findViewById(R.id.refund_btn);
			viewHolder.get_confirm_btn = (Button) convertView.findViewById(R.id.get_confirm_btn);
			viewHolder.rate_btn = (Button) convertView.findViewById(R.id.rate_btn);
			viewHolder.cancel_order_btn = (Button) convertView.findViewById(R.id.cancel_order_btn);
			viewHolder.look_email_btn = (Button) convertView.findViewById(R.id.look_email_btn);
			viewHolder.return_goods_btn = (Button) convertView.findViewById(R.id.return_goods_btn);
			viewHolder.ll_product_list = (LinearLayout) convertView.findViewById(R.id.ll_product_list);
			viewHolder.shopname = (TextView) convertView.findViewById(R.id.shopname);
			viewHolder.status = (TextView) convertView.findViewById(R.id.status);
			viewHolder.product_num_info = (TextView) convertView.findViewById(R.id.product_num_info);
			viewHolder.product_price_info = (TextView) convertView.findViewById(R.id.product_price_info);
			viewHolder.product_email_info = (TextView) convertView.findViewById(R.id.product_email_info);
			// Stored so later binds of this recycled view skip the lookups.
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		Order.OrderInfo info = list.get(position);
		
		viewHolder.shopname.setText(info.supplyName);
		viewHolder.status.setText(info.statusname);
		viewHolder.product_num_info.setText(String.format(context.getString(R.string.order_product_num), info.numberTotal));
		// Always the cash total, with no score branch, so no total is parsed here.
		viewHolder.product_price_info.setText(String.format(context.getString(R.string.order_pay_total), info.sellPriceTotal));
		viewHolder.product_email_info.setText(String.format(context.getString(R.string.order_email_pay), info.yunfei));

		// Tags are rewritten each bind because a recycled view still carries the old position.
		viewHolder.cancel_order_btn.setTag(position);
		viewHolder.cancel_order_btn.setOnClickListener(mClickListener);

		viewHolder.pay_btn.setTag(position);
		viewHolder.pay_btn.setOnClickListener(mClickListener);

		viewHolder.refund_btn.setTag(position);
		viewHolder.refund_btn.setOnClickListener(mClickListener);

		viewHolder.get_confirm_btn.setTag(position);
		viewHolder.get_confirm_btn.setOnClickListener(mClickListener);

		viewHolder.look_email_btn.setTag(position);
		viewHolder.look_email_btn.setOnClickListener(mClickListener);

		viewHolder.return_goods_btn.setTag(position);
		viewHolder.return_goods_btn.setOnClickListener(mClickListener);

		viewHolder.rate_btn.setTag(position);
		viewHolder.rate_btn.setOnClickListener(mClickListener);

		viewHolder.contact_seller_btn.setTag(position);
		viewHolder.contact_seller_btn.setOnClickListener(mClickListener);

		viewHolder.ll_product_list.setTag(position);
		viewHolder.ll_product_list.setOnClickListener(mClickListener);

		// Clears the previous order's products so a recycled row does not show them alongside
		// these.
		viewHolder.ll_product_list.removeAllViews();
		// Throws if ext is null; an empty ext leaves the block empty.
		for (Order.OrderProduct product : list.get(position).ext) {
			View child = LayoutInflater.from(context).inflate(R.layout.order_product_item, viewHolder.ll_product_list, false);
			TextView product_name = (TextView) child.findViewById(R.id.product_name);
			TextView product_attri = (TextView) child.findViewById(R.id.product_attri);
			TextView product_price = (TextView) child.findViewById(R.id.product_price);
			TextView product_num = (TextView) child.findViewById(R.id.product_num);
			ImageView product_img = (ImageView) child.findViewById(R.id.product_img);
			product_name.setText(product.productName);
			product_attri.setText(product.specName);
			product_num.setText(String.format(context.getString(R.string.order_product_num_info), product.productNum));
			// Every product shows its sell price through one format, whatever its score.
			product_price.setText(String.format(context.getString(R.string.order_product_price), product.sellPrice));
			String url = product.image;
			GlideUtil.showImg(context,url, product_img);
			viewHolder.ll_product_list.addView(child);
		}
		
		// Every status button is hidden first, so a recycled row keeps none of the buttons an
		// earlier order turned on; the switch below only turns on what this order allows.
		reSetButton(viewHolder);
		
		switch (info.status) {
		case 0:  // 0 待付款
			viewHolder.cancel_order_btn.setVisibility(View.VISIBLE);
			viewHolder.pay_btn.setVisibility(View.VISIBLE);
			
			break;
		case 1:   //1 待发货
			if (info.isRefund == CAN_REFUND_VALUE){
				viewHolder.refund_btn.setVisibility(View.VISIBLE);
			}
			break;
		case 2:  //2 待收货
		// Status 2 falls through to this case, so both statuses show confirm and logistics, plus
		// the return-goods button when isReject is 1.
		case 3:
			viewHolder.get_confirm_btn.setVisibility(View.VISIBLE);
			viewHolder.look_email_btn.setVisibility(View.VISIBLE);
			if(info.isReject == CAN_REJECT_VALUE){
				viewHolder.return_goods_btn.setVisibility(View.VISIBLE);
			}

			break;
		// Only status 4 can show the rate button.
		case 4:
			viewHolder.rate_btn.setVisibility(View.VISIBLE);
			break;
		// Any other status leaves all seven reset buttons hidden.
		default:
			break;
		}
		
		return convertView;
	}

	/**
	 * Hides the seven status buttons. The contact button is left as its layout sets it.
	 */
	private void reSetButton(ViewHolder viewHolder) {
		viewHolder.cancel_order_btn.setVisibility(View.GONE);
		viewHolder.pay_btn.setVisibility(View.GONE);
		viewHolder.refund_btn.setVisibility(View.GONE);
		viewHolder.get_confirm_btn.setVisibility(View.GONE);
		viewHolder.look_email_btn.setVisibility(View.GONE);
		viewHolder.return_goods_btn.setVisibility(View.GONE);
		viewHolder.rate_btn.setVisibility(View.GONE);
	}

	/**
	 * Caches views found at inflation; only the fields assigned in getView are ever read.
	 */
	private class ViewHolder {
		private TextView shopname;
		private TextView status;
		private TextView product_name;
		private TextView product_attri;
		private TextView product_num;
		private TextView product_num_info;
		private TextView product_price;
		private TextView product_price_info;
		private TextView product_email_info;
		
		private ImageView product_img;
		
		private Button contact_seller_btn;
		private Button cancel_order_btn;
		private Button pay_btn;
		private Button refund_btn;
		private Button get_confirm_btn;
		private Button rate_btn;
		private Button look_email_btn;
		private Button return_goods_btn;

		private LinearLayout ll_product_list;

		private List<View> productsView;

	}

	
}
