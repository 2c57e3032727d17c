/*
 * Binds a list of orders to list rows, each showing the shop, status, totals, a nested block of
 * product sub-rows and a set of action buttons. Every button, the checkbox and the product block
 * share one caller-supplied click listener, and each gets the row position as its view tag so the
 * listener can find the order. Which buttons appear depends on the order's own status and on the
 * list status fixed at construction. That list status also gates the pay checkbox and the
 * per-product re-evaluate links. A re-evaluate link reports its product through a separate
 * optional listener set with setReEvaluateBtnLisener.
 */
package com.shop.app.my.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.shop.app.R;
import com.shop.app.mall.StoreDetails;
import com.shop.app.pojo.Order;

import common.app.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class OrdersFragmentAdapter extends BaseAdapter {

	/**
	 * Used to inflate layouts, resolve strings and colors, and start the store screen.
	 */
	private Context context;
	/**
	 * Kept by reference, not copied, so getCount, getItem and getView always read the caller's
	 * current list.
	 */
	private List<Order.OrderInfo> list;
	/**
	 * List-wide status fixed at construction: 1 lets unpaid orders show the checkbox, and only -1
	 * or 6 let product sub-rows show re-evaluate links.
	 */
	private int mNowStatus;
	/**
	 * Shared by every action view; each view's tag holds the row position set on the latest bind.
	 */
	private View.OnClickListener mClickListener;
	/**
	 * May stay null, in which case tapping a re-evaluate link does nothing.
	 */
	public ReEvaluateBtnLisener mReEvaluateBtnLisener;


	public OrdersFragmentAdapter(Context context, List<Order.OrderInfo> list, int status, View.OnClickListener listener) {
		super();
		this.list = list;
		this.context = context;
		this.mNowStatus = status;
		this.mClickListener = listener;
	}

	public void setReEvaluateBtnLisener(ReEvaluateBtnLisener reEvaluateBtnLisener) {
		mReEvaluateBtnLisener = reEvaluateBtnLisener;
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
		// The position doubles as the id, so ids change when items are inserted or removed.
		return arg0;
	}

	private final int CAN_REFUND_VALUE = 1;
	private final int CAN_REJECT_VALUE = 1;
	/**
	 * Reuses a recycled row through the holder stored in its tag, then rebinds every field and
	 * visibility, because the recycled row may still show another order's state.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		ViewHolder viewHolder = null;
		
		if (convertView == null) {
			viewHolder = new ViewHolder();
			// The parent is passed only for layout params; attachToRoot is false because the list
			// attaches the row itself.
			convertView = LayoutInflater.from(context).inflate(
					R.layout.ordersallfragment_item, arg2, false);

			viewHolder.contact_seller_btn = (Button) convertView.findViewById(R.id.contact_seller_btn);
			// Set once at inflation and never hidden by reSetButton, so the contact button stays
			// visible on every row.
			viewHolder.contact_seller_btn.setVisibility(View.VISIBLE);

			viewHolder.pay_btn = (Button) convertView.findViewById(R.id.pay_btn);
			viewHolder.refund_btn = (Button) convertView.findViewById(R.id.refund_btn);
			viewHolder.get_confirm_btn = (Button) convertView.findViewById(R.id.get_confirm_btn);
			viewHolder.rate_btn = (Button) convertView.findViewById(R.id.rate_btn);
			viewHolder.cancel_order_btn = (Button) convertView.findViewById(R.id.cancel_order_btn);
			viewHolder.look_email_btn = (Button) convertView.findViewById(R.id.look_email_btn);
			viewHolder.return_goods_btn = (Button) convertView.findViewById(R.id.return_goods_btn);
			viewHolder.ll_product_list = (LinearLayout) convertView.findViewById(R.id.ll_product_list);
			viewHolder.diff_price_btn = (Button) convertView.findViewById(R.id.diff_price_btn);
			viewHolder.invoice_btn = (Button) convertView.findViewById(R.id.invoice_btn);
			viewHolder.notice_send_btn = (Button) convertView.findViewById(R.id.notice_send_btn);

			viewHolder.shopname = (TextView) convertView.findViewById(R.id.shopname);
			viewHolder.status = (TextView) convertView.findViewById(R.id.status);
			viewHolder.checkPay = (CheckBox) convertView.findViewById(R.id.checkpay);
			viewHolder.re_evluate_btn = (Button) convertView.findViewById(R.id.re_evluate_btn);
			viewHolder.product_num_info = (TextView) convertView.findViewById(R.id.product_num_info);
			viewHolder.product_price_info = (TextView) convertView.findViewById(R.id.product_price_info);
			viewHolder.product_email_info = (TextView) convertView.findViewById(R.id.product_email_info);

			// Storing the holder lets later binds of this view skip the findViewById lookups.
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		// Final because the shop-name click listener captures it.
		final Order.OrderInfo info = list.get(position);
	
		viewHolder.shopname.setText(info.supplyName);
		viewHolder.status.setText(info.statusname);
		viewHolder.shopname.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the store screen, passing supplyId under the "shopId" extra.
				Intent intent30 = new Intent(context,StoreDetails.class);
				intent30.putExtra("shopId", info.supplyId);
				context.startActivity(intent30);
			}
		});

		viewHolder.product_num_info.setText(String.format(context.getString(R.string.order_product_num), info.numberTotal));
		// parseDouble throws on a null or non-numeric total. With scoreTotal "20" and
		// sellPriceTotal "0" the row shows the mall_373 label plus 20. If sellPriceTotal is "15.5"
		// that text is replaced by the pay total, so a positive cash total always wins.
		if(Double.parseDouble(info.scoreTotal) > 0){
			viewHolder.product_price_info.setText(context.getString(R.string.mall_373)+ info.scoreTotal);
			if(Double.parseDouble(info.sellPriceTotal)>0){
				viewHolder.product_price_info.setText(String.format(context.getString(R.string.order_pay_total), info.sellPriceTotal));
			}
		}else {
			viewHolder.product_price_info.setText(String.format(context.getString(R.string.order_pay_total), info.sellPriceTotal));
		}
		viewHolder.product_email_info.setText(String.format(context.getString(R.string.order_email_pay), info.yunfei));

		// Tags are rewritten on each bind because a recycled view still carries the position of
		// the order it showed before.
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

		viewHolder.re_evluate_btn.setTag(position);
		viewHolder.re_evluate_btn.setOnClickListener(mClickListener);


		viewHolder.diff_price_btn.setTag(position);
		viewHolder.diff_price_btn.setOnClickListener(mClickListener);

		viewHolder.notice_send_btn.setTag(position);
		viewHolder.notice_send_btn.setOnClickListener(mClickListener);

		viewHolder.checkPay.setTag(position);
		viewHolder.checkPay.setOnClickListener(mClickListener);

		// Taken from the model each time so a recycled checkbox never keeps another order's check.
		if (info.isChecked) {
			viewHolder.checkPay.setChecked(true);
		} else {
			viewHolder.checkPay.setChecked(false);
		}

		//发票
		int is_open_invoice = info.is_open_invoice;
		// Only -2 hides the button, and 1 and 2 give the same text. Any other value leaves the
		// button as the last bind left it, since reSetButton does not touch it.
		switch (is_open_invoice){
			case -2:
				viewHolder.invoice_btn.setVisibility(View.GONE);
				break;
			case -1:
				viewHolder.invoice_btn.setVisibility(View.VISIBLE);
				viewHolder.invoice_btn.setText(R.string.kfp);
				break;
			case 0:
				viewHolder.invoice_btn.setVisibility(View.VISIBLE);
				viewHolder.invoice_btn.setText(R.string.kkfp);
				break;
			case 1:
				viewHolder.invoice_btn.setVisibility(View.VISIBLE);
				viewHolder.invoice_btn.setText(R.string.ckfp);
				break;
			case 2:
				viewHolder.invoice_btn.setVisibility(View.VISIBLE);
				viewHolder.invoice_btn.setText(R.string.ckfp);
				break;

		}
		viewHolder.invoice_btn.setTag(position);
		viewHolder.invoice_btn.setOnClickListener(mClickListener);

		// Without clearing, a recycled row would keep the previous order's products and add these
		// after them.
		viewHolder.ll_product_list.removeAllViews();
		// The loop throws if ext is null; an empty ext leaves the block empty.
		for (Order.OrderProduct product : list.get(position).ext) {
			View child = LayoutInflater.from(context).inflate(R.layout.order_product_item, viewHolder.ll_product_list, false);
			TextView product_name = (TextView) child.findViewById(R.id.product_name);
			TextView product_attri = (TextView) child.findViewById(R.id.product_attri);
			TextView product_price = (TextView) child.findViewById(R.id.product_price);
			TextView product_num = (TextView) child.findViewById(R.id.product_num);
			ImageView product_img = (ImageView) child.findViewById(R.id.product_img);
			final TextView evaluateBtn = (TextView) child.findViewById(R.id.evluate_btn);

			product_name.setText(product.productName);
			product_attri.setText(product.specName);
			product_num.setText(String.format(context.getString(R.string.order_product_num_info), product.productNum));
			child.setBackgroundColor(context.getResources().getColor(R.color.default_top_background_color));

			// Same rule as the order total: with score "30" and sellPriceTotal "0" the score label
			// and score are shown, but a positive sellPriceTotal replaces that with "¥" and the
			// sell price.
			if(Double.parseDouble(product.scoreTotal) > 0){
				product_price.setText(context.getString(R.string.mall_sorce)+ product.score);
				if(Double.parseDouble(product.sellPriceTotal)>0){
					product_price.setText("¥"+product.sellPrice);
				}
			}else {
				product_price.setText(String.format(context.getString(R.string.order_product_price), product.sellPrice));
			}


			String url = product.image;
			GlideUtil.showImg(context,url, product_img);

			viewHolder.ll_product_list.addView(child);

			// && binds tighter than ||, so the link is hidden when the list status is neither -1
			// nor 6, or the order is not evaluated. For example, list status 6 with is_eval 1
			// shows it, while list status 2 hides it whatever is_eval is.
			if (mNowStatus != -1
					&& mNowStatus != 6
					|| info.is_eval == 0) {
				//不需要展示重新评价的按钮
				evaluateBtn.setVisibility(View.GONE);
				continue;
			} else {
				if (product.isCanReEvluate()) {
					//能够重新评价, 改变字符串和字体颜色
					evaluateBtn.setText(context.getString(R.string.mall_375));
					evaluateBtn.setVisibility(View.VISIBLE);
					evaluateBtn.setTextColor(ContextCompat.getColor(context, R.color.red));
					// Wraps just this product in a new one-element list for the re-evaluate
					// listener.
					evaluateBtn.setOnClickListener(v -> {

						ArrayList<Order.OrderProduct> arrayList = new ArrayList<>();
						arrayList.add(product);
						if (mReEvaluateBtnLisener != null) {
							mReEvaluateBtnLisener.reEvaluate(arrayList);
						}
					});
				} else {
					//已经重新评价过, 不能够再次评价, 改变字符串和字体颜色
					evaluateBtn.setText(context.getString(R.string.mall_376));
					// No click listener is set here; the child was inflated on this bind, so it
					// carries no earlier one.
					evaluateBtn.setTextColor(ContextCompat.getColor(context,R.color.default_text_two_color));
					evaluateBtn.setVisibility(View.VISIBLE);
				}
			}

		}

		// Hides all ten status buttons before the switch turns some back on; the checkbox is
		// hidden next for the same reason.
		reSetButton(viewHolder);
		viewHolder.checkPay.setVisibility(View.GONE);
		switch (info.status) {
		case 0:  // 0 待付款
			viewHolder.cancel_order_btn.setVisibility(View.VISIBLE);
			viewHolder.pay_btn.setVisibility(View.VISIBLE);
			// Only unpaid orders in a list whose status is 1 can be ticked.
			if(mNowStatus == 1){
				viewHolder.checkPay.setVisibility(View.VISIBLE);
			}

			break;
		case 1:   //1 待发货
			// The refund button needs isRefund to equal 1; any other value leaves it hidden.
			if (info.isRefund == CAN_REFUND_VALUE){
				viewHolder.refund_btn.setVisibility(View.VISIBLE);
			}
			viewHolder.notice_send_btn.setVisibility(View.VISIBLE);
			// An is_remind of 0 gives the mall_985 text, and any other value gives the mall_tixing
			// text.
			if(info.is_remind==0){
                viewHolder.notice_send_btn.setText(context.getString(R.string.mall_985));
            }else{
                viewHolder.notice_send_btn.setText(context.getString(R.string.mall_tixing));
            }
            // The difference-price button is shown only when fill_price_difference_status is 1.
            if(info.fill_price_difference_status == 1){
                viewHolder.diff_price_btn.setVisibility(View.VISIBLE);
            }
			break;
		case 2:  //2 待收货
			viewHolder.get_confirm_btn.setVisibility(View.VISIBLE);
			viewHolder.look_email_btn.setVisibility(View.VISIBLE);

			break;
		case 3:
			// Rate shows only for orders not yet evaluated. The logistics button shows whenever
			// rate or re-evaluate does.
			if(info.is_eval == 0){
				viewHolder.rate_btn.setVisibility(View.VISIBLE);
				viewHolder.look_email_btn.setVisibility(View.VISIBLE);
			}
			else {
				viewHolder.rate_btn.setVisibility(View.GONE);
			}
			//判断是否还能重新发起评论
			if (info.getCanReEvulateProduct() != null && info.getCanReEvulateProduct().size() > 0) {
				viewHolder.re_evluate_btn.setVisibility(View.VISIBLE);
				viewHolder.look_email_btn.setVisibility(View.VISIBLE);
			} else {
				viewHolder.re_evluate_btn.setVisibility(View.GONE);
			}
			break;
		// Any other status, such as 4, keeps every reset button hidden, leaving only contact,
		// invoice and whatever the layout shows.
		default:
			break;
		}
		
		return convertView;
	}

	/**
	 * Hides ten status buttons. The contact button, invoice button and checkbox are left alone and
	 * handled in getView.
	 */
	private void reSetButton(ViewHolder viewHolder) {
		viewHolder.cancel_order_btn.setVisibility(View.GONE);
		viewHolder.pay_btn.setVisibility(View.GONE);
		viewHolder.refund_btn.setVisibility(View.GONE);
		viewHolder.get_confirm_btn.setVisibility(View.GONE);
		viewHolder.look_email_btn.setVisibility(View.GONE);
		viewHolder.return_goods_btn.setVisibility(View.GONE);
		viewHolder.rate_btn.setVisibility(View.GONE);
		viewHolder.notice_send_btn.setVisibility(View.GONE);
		viewHolder.re_evluate_btn.setVisibility(View.GONE);
		viewHolder.diff_price_btn.setVisibility(View.GONE);
	}

	/**
	 * Caches the row views found at inflation so rebinding a recycled row skips the lookups.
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
		private Button notice_send_btn;
		private LinearLayout ll_product_list;
		private Button re_evluate_btn;
		private Button diff_price_btn;

		private CheckBox checkPay;

		private List<View> productsView;
		private Button invoice_btn;

	}


	/**
	 * Receives a one-element list holding the product whose re-evaluate link was tapped.
	 */
	public interface ReEvaluateBtnLisener {
		void reEvaluate(ArrayList<Order.OrderProduct> orderProductList);
	}

	
}
