/*
 * Shows one order's details, fetched by the order id passed in the "id" extra. initView finishes
 * the screen at once when that id is missing and skips binding the views. initData checks for
 * that, and otherwise registers this activity as the response listener and posts the detail
 * request with flag 1. OnMessageResponse parses the reply into alldata, and setUI fills the
 * header, address, item list and totals from it. The contact button acts only after alldata is
 * set, offering a chat or a phone call to the order's recipient.
 */
package com.shop.app.merchants.merchants.ui;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.shop.app.merchants.R;
import com.shop.app.merchants.api.Common;
import com.shop.app.merchants.merchants.adapter.MerchantOrdersItemAdapter;
import com.shop.app.merchants.merchants.beans.DeliverGoodsBean;

import common.app.ActivityRouter;
import common.app.im.event.Chat;
import common.app.mall.BaseActivity;
import common.app.model.net.okhttps.BusinessResponse;
import common.app.model.net.okhttps.OkHttps;
import common.app.my.view.BottomButton;
import common.app.ui.view.NoScrollListView;
import common.app.ui.view.TitleBarView;
import common.app.utils.AllUtils;

import java.util.ArrayList;
import java.util.List;

public class MerchantOrderDetail extends BaseActivity implements View.OnClickListener, BusinessResponse {

	private TitleBarView titleBarView;
	private DeliverGoodsBean alldata;//所有的信息

	private LinearLayout top;
	private TextView order_noTextView;//订单号
	private TextView xiadanzhanghuTextView;//下单账户
	private TextView timeTextView;//下单时间
	private TextView rec_nameTextView;//姓名
	private TextView rec_mobile;//联系电话
	private TextView rec_addr;//收货地址
	private TextView numTextView;//商品件数
	private TextView moneyTextView;//实付金额
	private TextView youfeiTextView;//运费
	private TextView order_remark;//买家备注
	private NoScrollListView listview;

	private Intent intent;

	private OkHttps httpclient;
	private String mOrderId;

	@Override
	public int setView() {
		return R.layout.activity_merchantorderdetail;
	}

	@Override
	protected void initView() {
		super.initView();
		mOrderId = getIntent().getStringExtra("id");
		// Returning before the lookups leaves titleBarView null, which is the signal initData uses
		// to skip the listener setup and the request.
		if (TextUtils.isEmpty(mOrderId)) {
			finish();
			return;
		}

		titleBarView = (TitleBarView) findViewById(R.id.title_bar);
		top = (LinearLayout) findViewById(R.id.top);
		order_noTextView = (TextView) findViewById(R.id.order_noTextView);
		xiadanzhanghuTextView = (TextView) findViewById(R.id.xiadanzhanghuTextView);
		timeTextView = (TextView) findViewById(R.id.timeTextView);
		numTextView = (TextView) findViewById(R.id.numTextView);
		moneyTextView = (TextView) findViewById(R.id.moneyTextView);
		youfeiTextView = (TextView) findViewById(R.id.youfeiTextView);
		listview = (NoScrollListView) findViewById(R.id.listview);
		rec_addr = (TextView) findViewById(R.id.rec_addr);
		rec_mobile = (TextView) findViewById(R.id.rec_mobile);
		rec_nameTextView = (TextView) findViewById(R.id.rec_nameTextView);
		order_remark = (TextView) findViewById(R.id.order_remark);
		findViewById(R.id.contact_seller).setOnClickListener(this);

	}

	@Override
	protected void initData() {
		super.initData();
		if (titleBarView == null) {
			return;
		}
		titleBarView.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {

			@Override
			public void rightClick() {
			}

			@Override
			public void leftClick() {
				finish();
			}
		});


		httpclient = new OkHttps(this);
		httpclient.addResponseListener(this);
		getData();
	}

	@Override
	public void onClick(View arg0) {
		// A tap before the detail reply arrives does nothing, since both options read alldata's
		// logistics part.
		if (arg0.getId() == R.id.contact_seller && alldata != null) {
			List<String> dengluses = new ArrayList<>();
			dengluses.add(getString(R.string.app_string_311));
			dengluses.add(getString(R.string.app_string_312));
			final BottomButton bt = new BottomButton(this, dengluses, true);
			bt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// Positions follow the two labels added above: 0 opens the conversation screen
					// with the logistics user id and recipient name, 1 opens the dialer with the
					// recipient's phone number.
					switch (position) {
						case 0:
							bt.dismiss();
							ActivityRouter.startPContentActivity(MerchantOrderDetail.this, "messager.app.im.ui.fragment.conversion.ConversionFragment", new Chat(0, alldata.getLogistics().getUser_id(), alldata.getLogistics().getRec_name(), true));
							break;
						case 1:
							bt.dismiss();
							intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + alldata.getLogistics().getRec_tel()));
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							startActivity(intent);
							break;
					}
				}
			});
		}
	}

	/**
	 * Expects alldata with its order and logistics parts present; it runs only right after a reply
	 * is parsed.
	 */
	private void setUI() {
		order_noTextView.setText(alldata.getOrder().getOrder_no());
		xiadanzhanghuTextView.setText(alldata.getOrder().getUsername());
		timeTextView.setText(AllUtils.times(alldata.getOrder().getW_time()));
		rec_nameTextView.setText(alldata.getLogistics().getRec_name());
		rec_mobile.setText(alldata.getLogistics().getRec_tel());
		rec_addr.setText(alldata.getLogistics().getRec_addr());
		MerchantOrdersItemAdapter itemAdapter = new MerchantOrdersItemAdapter(this, alldata.getOrder_list());
		listview.setAdapter(itemAdapter);
		numTextView.setText(getString(R.string.app_string_313) + alldata.getOrder().getNumber_total() + "件商品，实付");
		// Paid amount is goods total plus freight; for example 100.0 and 8.0 give 108.0, shown as
		// ¥108.0 because a double keeps its decimal part when concatenated.
		double price = alldata.getOrder().getSell_price_total() + alldata.getOrder().getYunfei();
		moneyTextView.setText("¥" + price);
		youfeiTextView.setText("（邮费：¥" + alldata.getOrder().getYunfei() + "）");
		order_remark.setText(alldata.getOrder().getDesc());
	}

	@Override
	public void OnMessageResponse(int flag, String jo) {
		// Only flag 1, the request sent by getData, is handled; a null body leaves the screen
		// unfilled.
		if (jo != null) {
			switch (flag) {
				case 1:
					alldata = httpclient.getGson().fromJson(jo, new TypeToken<DeliverGoodsBean>() {
					}.getType());
					setUI();

					break;

			}
		}
	}

	private void getData() {
		// Keys and values are parallel arrays matched by index, and supply is always sent as "1";
		// the final argument 1 routes the reply to case 1 of OnMessageResponse.
		String[] key = {"id", "supply"};
		String[] value = {mOrderId, "1"};
		httpclient.httppost(Common.DINGDANXIANGQING, httpclient.getCanshuPaixu(key, value), true, 1);
	}


}
