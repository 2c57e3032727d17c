/*
 * Shows the merchant's specification templates in a list loaded by one POST to
 * Common.SHANGJIAGUIGE and parsed with Gson into listdata, the list the adapter was given at
 * setup. The request code SHUAXIN tags both the HTTP request and the add-screen result. Either a
 * successful add or the adapter's setEdit notice reloads the whole list, and setmyVisibilitys
 * swaps between the list and the no-data view depending on the parsed result.
 */
package com.shop.app.merchants.merchants.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.shop.app.merchants.R;
import com.shop.app.merchants.api.Common;
import com.shop.app.merchants.merchants.adapter.CommoditySpecificationAdapter;
import com.shop.app.merchants.merchants.beans.CommoditySpecificationBean;

import common.app.mall.BaseActivity;
import common.app.model.net.okhttps.BusinessResponse;
import common.app.model.net.okhttps.OkHttps;
import common.app.my.interfaces.NoticeListener;
import common.app.my.view.NoDataView;
import common.app.ui.view.TitleBarView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 商品模板管理
 * */
public class CommoditySpecification extends BaseActivity implements View.OnClickListener, BusinessResponse {

	private OkHttps httpclient;
	private TitleBarView titleBarView;
	private List<CommoditySpecificationBean> listdata = new ArrayList<>();
	private CommoditySpecificationAdapter adapter;
	private ListView listview;
	private NoDataView no;
	
	/**
	 * Serves both as the HTTP what-code matched in OnMessageResponse and as the request code for
	 * AddCommoditySpecification.
	 */
	private final int SHUAXIN = 0x01;

	public int setView() {
		return R.layout.activity_commodityspecification;
	}

	protected void initView() {
		super.initView();
		titleBarView = (TitleBarView) findViewById(R.id.title_bar);
		listview = (ListView) findViewById(R.id.listview);
		no = (NoDataView) findViewById(R.id.no);
	}

	protected void initData() {
		super.initData();
		 
		titleBarView.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
			
			public void rightClick() {
				Intent intent = new Intent(CommoditySpecification.this,AddCommoditySpecification.class);
				startActivityForResult(intent, SHUAXIN);
			}
			
			public void leftClick() {
				finish();
			}
		});
		titleBarView.setRightText(getString(R.string.skill_add_btn));
		// The list is shown before any data arrives; OnMessageResponse switches to the no-data
		// view if the reply is empty.
		setmyVisibilitys(true);
		// listdata is handed over once here; later loads clear and refill this same list object
		// instead of assigning a new one, then notify the adapter.
		adapter = new CommoditySpecificationAdapter(this, listdata);
		listview.setAdapter(adapter);
		adapter.setNoticeListener(new NoticeListener() {
			
			public void setEdit(int p) {
				//请求网络-重新获取数据
				getData();
			}
			
			public void setDelete(int p) {

			}
			
			public void setChecked(int p) {

			}
		});
		httpclient = new OkHttps(this);
		httpclient.addResponseListener(this);
		
		getData();
	}
	
	private void setmyVisibilitys(boolean pd) {
		if (pd) {
			listview.setVisibility(View.VISIBLE);
			no.setVisibility(View.GONE);
		}else {
			listview.setVisibility(View.GONE);
			no.setVisibility(View.VISIBLE);
		}
	}

	public void onClick(View v) {
		
	}
	 /**
	  * Every reload goes through here, and the reply arrives in OnMessageResponse with what equal
	  * to SHUAXIN.
	  */
	 private void getData() {
		httpclient.httppost(Common.SHANGJIAGUIGE, httpclient.getCanshuPaixu(),true,SHUAXIN);
	}
	
	
	public void OnMessageResponse(int what, String json) {
		// Replies with null json or another what-code are ignored, leaving the current rows as
		// they are.
		if (json != null && what == SHUAXIN) {
			Gson gson = httpclient.getGson();
			Type type = new TypeToken<List<CommoditySpecificationBean>>(){}.getType();
			List<CommoditySpecificationBean> list = gson.fromJson(json, type);
			// 返回成功
			if (list != null) {
				listdata.clear();
				listdata.addAll(list);
			} else {
				setmyVisibilitys(false);
				return;
			}
			// An empty array such as [] leaves listdata empty and shows the no-data view; the
			// adapter is still notified.
			if (listdata.size() != 0 ) {
				setmyVisibilitys(true);
			}else {
				setmyVisibilitys(false);
				
			}
			adapter.notifyDataSetChanged();
			
		} 
		
	}
	
	protected void onActivityResult(int requestCode,int resultCode,Intent data){
		// Only a RESULT_OK return from the add screen reloads; cancelling leaves the list
		// untouched.
		if (RESULT_OK == resultCode && requestCode == SHUAXIN) {
			getData();
		}
		
	}
}
