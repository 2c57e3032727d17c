/*
 * Binds one row per supplier group on an order-confirmation screen. Each row shows the supplier,
 * the freight, the item count and a total in points or price, with a nested product list, up to
 * three delivery-method buttons, a buyer message box and a pickup-point block. Row state is
 * written straight back into the caller's bean list: the message through a TextWatcher keyed by
 * the EditText's tag, the delivery choice through isselect flags, and the pickup point through
 * setZiti. Only the first entry of each item's delivery list is ever read. Choosing method 2, or
 * tapping the change-station link, reports the row position to the NoticeListener.
 */
package com.shop.app.mall.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shop.app.R;
import com.shop.app.mall.StoreDetails;
import com.shop.app.mall.bean.ConfirmOrderBean_list_products;
import com.shop.app.mall.bean.ConfirmOrderBean_list_products_wuliu;

import common.app.my.interfaces.NoticeListener;
import common.app.ui.view.NoScrollListView;
import common.app.utils.ContactSellerUtil;

import java.math.BigDecimal;
import java.util.List;

public class ConfirmOrderAdapter extends BaseAdapter{

	/**
	 * The caller's bean list, changed in place by this adapter: desc, ziti and the isselect flags
	 * all live here and persist across rebinds.
	 */
	private List<ConfirmOrderBean_list_products> list;

	private Context context;
	/**
	 * Reused for every store-details launch; it is rebuilt on each click.
	 */
	private Intent intent;
	/**
	 * Called with a row position when delivery method 2 is tapped or the change-station link is
	 * clicked; both calls use it without a null check, so set it before the list can be tapped.
	 */
	private NoticeListener noticeListener;

	/**
	 * Stores the listener that receives row positions for pickup-point selection.
	 */
	public void setSinceListener(NoticeListener noticeListener) {
		this.noticeListener = noticeListener;
	}

	public ConfirmOrderAdapter(Context context,List<ConfirmOrderBean_list_products> list) {
		this.list=list;
		this.context=context;
		
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int i) {
		return list.get(i);
	}

	@Override
	public long getItemId(int i) {
		// The row position doubles as the id; rows have no stable ids.
		return i;
	}

	@Override
    public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// Views are looked up and the TextWatcher is attached only when a row is first inflated,
		// so recycled rows never stack extra watchers.
		if(convertView == null){
			viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(this.context).inflate(R.layout.confirmorder_item, parent, false);
	        viewHolder.listview = (NoScrollListView) convertView.findViewById(R.id.listview);
            viewHolder.shangjia = (TextView) convertView.findViewById(R.id.shangjia);
            viewHolder.yunfei = (TextView) convertView.findViewById(R.id.yunfei);
            viewHolder.total_num = (TextView) convertView.findViewById(R.id.total_num);
            viewHolder.hejijine = (TextView) convertView.findViewById(R.id.hejijine);
            viewHolder.kuaidi_one = (Button) convertView.findViewById(R.id.kuaidi_one);
            viewHolder.kuaidi_two = (Button) convertView.findViewById(R.id.kuaidi_two);
            viewHolder.kuaidi_three = (Button) convertView.findViewById(R.id.kuaidi_three);
            viewHolder.liuyan = (EditText) convertView.findViewById(R.id.liuyan);
            viewHolder.dianpu = (TextView) convertView.findViewById(R.id.dianpu);
            viewHolder.chat = (TextView) convertView.findViewById(R.id.chat);
            viewHolder.ivChat = (ImageView) convertView.findViewById(R.id.iv_chat);
            // The chat controls are hidden for good at creation; nothing below makes them visible
            // again.
            viewHolder.chat.setVisibility(View.GONE);
            viewHolder.ivChat.setVisibility(View.GONE);
            //自提
            viewHolder.zitiLinearLayout=(LinearLayout) convertView.findViewById(R.id.zitiLinearLayout);
            viewHolder.xianView=convertView.findViewById(R.id.xianView);
            viewHolder.nameTextView=(TextView) convertView.findViewById(R.id.nameTextView);
            viewHolder.dizhiTextView=(TextView) convertView.findViewById(R.id.dizhiTextView);
            viewHolder.huanyizhanTextView=(TextView) convertView.findViewById(R.id.huanyizhanTextView);
            // The tag holds the position the row currently shows, so the shared watcher writes to
            // the right bean.
            viewHolder.liuyan.setTag(position);

            viewHolder.liuyan.addTextChangedListener(new MyTextChangeListener(viewHolder));
            convertView.setTag(viewHolder);
        }else {
			viewHolder = (ViewHolder)convertView.getTag();
			// The tag must be updated before the setText below: setText fires afterTextChanged,
			// which writes into list.get(tag), and a stale tag would copy this row's message into
			// the old row.
			viewHolder.liuyan.setTag(position);
		}



		final ConfirmOrderBean_list_products item = this.list.get(position);
		viewHolder.liuyan.setText(item.getDesc());
		
		viewHolder.shangjia.setText(context.getString(R.string.shangjia)+item.getSup_name());

		// Freight comes from the first delivery entry and is compared numerically, so "0" and
		// "0.00" both show the mianyou string, while "8.5" shows ": 8.5" as given.
		BigDecimal bigDecimal = new BigDecimal(item.getDelivery_list().get(0).getYunfei_total());
		double isMianyou = bigDecimal.doubleValue();

		if(isMianyou==0){
			viewHolder.yunfei.setText(": "+context.getString(R.string.mianyou));
		}else{
			viewHolder.yunfei.setText(": "+item.getDelivery_list().get(0).getYunfei_total());
		}
		viewHolder.total_num.setText(item.getTotal_num());
		// A positive points total wins over the price. Either value is rounded half-up to two
		// places, so a points total of "12.345" shows as the mall_sorce prefix plus "12.35", and a
		// price of "30" shows as "30.00".
		if (!TextUtils.isEmpty(item.getTotal_score()) && Double.parseDouble(item.getTotal_score())>0){
			viewHolder.hejijine.setText(context.getString(R.string.mall_sorce)+new BigDecimal(item.getTotal_score()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
		}else {
			viewHolder.hejijine.setText(new BigDecimal(item.getTotal_sell_price()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
		}

		
		// A new nested adapter is built on every bind, over the first delivery entry's products.
		viewHolder.listview.setAdapter(new ConfirmOrderItemAtapter(this.context, this.list.get(position).getDelivery_list().get(0).getProduct_list()));
	
		// Recycled rows keep their old button state, so all three buttons are hidden and greyed
		// first; -1 matches no highlight case in select.
		viewHolder.kuaidi_one.setVisibility(View.GONE);
		viewHolder.kuaidi_two.setVisibility(View.GONE);
		viewHolder.kuaidi_three.setVisibility(View.GONE);
		select(viewHolder, -1);


		final List<ConfirmOrderBean_list_products_wuliu> itemList = this.list.get(position).getDelivery_list().get(0).getLogis_type();
		// Logistic ids map to buttons: 1 to kuaidi_one, 2 to kuaidi_two and 4 to kuaidi_three.
		// Other ids are skipped, and a non-numeric id makes parseInt throw.
		if(itemList != null && itemList.size() > 0){
			int itemListLength = itemList.size();
			for(int i = 0; i < itemListLength; i++ ){
				// When there is only one option, it is marked selected, so it is highlighted
				// without a tap.
				if (itemList.size()==1) {
					itemList.get(0).setIsselect(true);
				}
				switch (Integer.parseInt(itemList.get(i).getLogis_id())) {
				case 1:
					viewHolder.kuaidi_one.setVisibility(View.VISIBLE);
					if(itemList.get(i).isselect()){
						select(viewHolder, 0);
					}
					viewHolder.kuaidi_one.setText(itemList.get(i).getLogis_name());
					// Each listener captures this row's holder, the shared logistic list, the row
					// position and its own index in that list.
					viewHolder.kuaidi_one.setOnClickListener(new onclick(viewHolder,itemList,position,i));
					break;
				case 2:
					viewHolder.kuaidi_two.setVisibility(View.VISIBLE);
					// Method 2 is highlighted only while a pickup point is set. Otherwise its flag
					// is cleared, so a selection with no station is dropped on rebind.
					if(itemList.get(i).isselect() && item.getZiti()!=null){
						select(viewHolder, 1);
					} else {
						viewHolder.kuaidi_two.setBackgroundResource(R.drawable.select_r_hui_lan);
						viewHolder.kuaidi_two.setTextColor(context.getResources().getColor(R.color.default_text_three_color));
						itemList.get(i).setIsselect(false);
					}
					viewHolder.kuaidi_two.setText(itemList.get(i).getLogis_name());
					viewHolder.kuaidi_two.setOnClickListener(new onclick(viewHolder,itemList,position,i));
					break;
				case 4:
					viewHolder.kuaidi_three.setVisibility(View.VISIBLE);
					if(itemList.get(i).isselect()){
						select(viewHolder, 2);
					}
					viewHolder.kuaidi_three.setText(itemList.get(i).getLogis_name());
					viewHolder.kuaidi_three.setOnClickListener(new onclick(viewHolder,itemList,position,i));
					break;
				default:
					break;
				}
			}
		}
		// Opens the store details with the supplier uid as "shopId".
		viewHolder.dianpu.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				intent = new Intent(context, StoreDetails.class);
				intent.putExtra("shopId", item.getSup_uid());
				context.startActivity(intent);
			}
		});
		viewHolder.chat.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ContactSellerUtil.selectChatWay(context, "", null);
			}
		});
		// The pickup block shows only while ziti is set; selecting method 1 or 4 nulls it, which
		// hides the block on the next bind.
		if (item.getZiti()==null){
			viewHolder.zitiLinearLayout.setVisibility(View.GONE);
			viewHolder.xianView.setVisibility(View.GONE);
		}else {
			viewHolder.zitiLinearLayout.setVisibility(View.VISIBLE);
			viewHolder.xianView.setVisibility(View.VISIBLE);
			viewHolder.nameTextView.setText(item.getZiti().getName());
			// Joins the address parts with "-" after the address label, e.g.
			// province-city-county-town-street.
			viewHolder.dizhiTextView.setText(context.getString(R.string.address)+item.getZiti().getProvince()
					+"-"+item.getZiti().getCity()+"-"+item.getZiti().getCounty()
					+"-"+item.getZiti().getTown()+"-"+item.getZiti().getAddress());
			viewHolder.huanyizhanTextView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					noticeListener.setChecked(position);
				}
			});
		}
	    return convertView;
	}
	
	/**
	 * Greys all three buttons, then highlights the one at index 0, 1 or 2. Any other index, such
	 * as -1, leaves all three grey.
	 */
	private void select(ViewHolder viewHolder,int i) {
		//都设灰色
		viewHolder.kuaidi_one.setBackgroundResource(R.drawable.select_r_hui_lan);
		viewHolder.kuaidi_two.setBackgroundResource(R.drawable.select_r_hui_lan);
		viewHolder.kuaidi_three.setBackgroundResource(R.drawable.select_r_hui_lan);
		
		viewHolder.kuaidi_one.setTextColor(context.getResources().getColor(R.color.default_text_three_color));
		viewHolder.kuaidi_two.setTextColor(context.getResources().getColor(R.color.default_text_three_color));
		viewHolder.kuaidi_three.setTextColor(context.getResources().getColor(R.color.default_text_three_color));
		switch (i) {
		case 0:
			viewHolder.kuaidi_one.setBackgroundResource(R.drawable.select_r_lan_lan);
			viewHolder.kuaidi_one.setTextColor(context.getResources().getColor(R.color.default_stress_color));
			break;
		case 1:
			viewHolder.kuaidi_two.setBackgroundResource(R.drawable.select_r_lan_lan);
			viewHolder.kuaidi_two.setTextColor(context.getResources().getColor(R.color.default_stress_color));
			break;
		case 2:
			viewHolder.kuaidi_three.setBackgroundResource(R.drawable.select_r_lan_lan);
			viewHolder.kuaidi_three.setTextColor(context.getResources().getColor(R.color.default_stress_color));
			break;
		default:
			break;
		}
		
		
	}

	/**
	 * Caches the row's views and is stored as the row's tag.
	 */
	private class ViewHolder {		
		private NoScrollListView listview;
		private TextView shangjia;
		private TextView yunfei;
		private TextView total_num;
		private TextView hejijine;
		 private Button kuaidi_one;
		 private Button kuaidi_two;
		 private Button kuaidi_three;
		 private EditText liuyan;
		private TextView dianpu;
		  private TextView chat;
		  private ImageView ivChat;
		  //自提
		  private LinearLayout zitiLinearLayout;
		  private View xianView;
		  private TextView nameTextView;
		  private TextView dizhiTextView;
		  private TextView huanyizhanTextView;
	}
	/**
	 * Handles a delivery-button tap by updating the button colours directly through select,
	 * without notifyDataSetChanged. It clears every isselect flag and then sets the tapped one, so
	 * at most one method is selected per list.
	 */
	private class onclick implements View.OnClickListener{
		private ViewHolder holder;
		private List<ConfirmOrderBean_list_products_wuliu> item;
		private int position;
		private int curritem;
		private onclick(ViewHolder holder,List<ConfirmOrderBean_list_products_wuliu> item,int position,int curritem){
			this.holder = holder;
			this.item = item;
			this.position = position;
			this.curritem = curritem;
		}
		@Override
		public void onClick(View v) {
			int id = v.getId();
			if (id == R.id.kuaidi_one) {
				select(holder, 0);
				int length = item.size();
				for(int i=0; i<length; i++){
					item.get(i).setIsselect(false);
				}
				item.get(this.curritem).setIsselect(true);
				// Leaving pickup clears the station on the bean itself.
				list.get(position).setZiti(null);
			} else if (id == R.id.kuaidi_two) {
				select(holder, 1);
				int length2 = item.size();
				for(int i=0; i<length2; i++){
					item.get(i).setIsselect(false);
				}
				item.get(this.curritem).setIsselect(true);
				// Method 2 needs a station, so the listener is told which row is asking.
				noticeListener.setChecked(position);
			} else if (id == R.id.kuaidi_three) {
				select(holder, 2);
				int length3 = item.size();
				for(int i=0; i<length3; i++){
					item.get(i).setIsselect(false);
				}
				item.get(this.curritem).setIsselect(true);
				list.get(position).setZiti(null);
			}
		}
	}

	/**
	 * 文本输入
	 */
	private class MyTextChangeListener implements TextWatcher {

		private ViewHolder holder;

		public MyTextChangeListener(ViewHolder holder) {
			super();
			this.holder = holder;
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
									  int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
								  int count) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			// Reads the row position at the time of the edit, not at creation, so recycled views
			// still update the bean they currently show.
			int position = (Integer) holder.liuyan.getTag();
			list.get(position).setDesc(s.toString());
		}
	}
	
}
