/*
 * Shows the shops of one industry as markers on a Baidu map. initView checks the intent's industry
 * id, sets up the map with marker and move listeners, then asks for location permissions. Once a
 * location arrives, the map is centred there and loadData draws markers for the first page of
 * nearby shops. Each later type 3 map move reloads shops around the new centre. Tapping a marker
 * opens a detail view, whose button opens the shop's web page.
 */
package com.shop.app.offlineshop.markmap;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.shop.app.R;
import com.shop.app.databinding.ActivityMarkmapBinding;
import com.shop.app.databinding.MapDetailViewBinding;
import com.shop.app.offlineshop.api.OfflineApi;
import com.shop.app.offlineshop.bean.BaseOfflineShopBean;
import com.shop.app.offlineshop.bean.FilterBean;
import com.shop.app.offlineshop.bean.OfflineShopBean;

import common.app.base.base.PermissionListener;
import common.app.base.fragment.mall.catcherror.BaseSubscriber;
import common.app.base.fragment.mall.model.BaseEntity;
import common.app.base.model.http.config.HttpMethods;
import common.app.mall.BaseActivity;
import common.app.mall.PaymentOptions;
import common.app.mall.util.ToastUtil;
import common.app.my.Web;
import common.app.utils.AllUtils;
import common.app.utils.LocationUtil;
import common.app.utils.SettingPrefUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class MarkMapActivity extends BaseActivity<ActivityMarkmapBinding> {

	private BaiduMap mBaiduMap;

	private String mIndustryName, mIndustryId;
	private MapDetailViewBinding mMapBinding;
	private OfflineShopBean mBean;
	private Gson gson = new Gson();
	private OfflineApi mApi = new OfflineApi();
	private CompositeDisposable mDisposable = new CompositeDisposable();

	@Override
	public void initView() {
		//在使用SDK各组件之前初始化context信息，传入ApplicationContext
		SDKInitializer.initialize(getApplicationContext());

		// A missing, empty or literal "null" id ends the screen with a toast before any map setup.
		mIndustryId = getIntent().getStringExtra("mIndustryId");
		mIndustryName = getIntent().getStringExtra("mIndustryName");

		if (mIndustryId==null || "null".equals(mIndustryId)||"".equals(mIndustryId)){
			ToastUtil.showToast(getString(R.string.mall_524));
			finish();
			return;
		}


		// Inflated once and reused for every marker tap; only the name text changes.
		mMapBinding = MapDetailViewBinding.inflate(LayoutInflater.from(this));

		((ActivityMarkmapBinding) mBinding).titleBar.setText(mIndustryName);

		mBaiduMap = ((ActivityMarkmapBinding) mBinding).mainBdmap.getMap();


		mBaiduMap.showMapPoi(true);


		((ActivityMarkmapBinding) mBinding).mainBdmap.showZoomControls(false);//不显示缩放按钮


		//定位图层显示方式
		mBaiduMap.setMyLocationEnabled(true);

		mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
				MyLocationConfiguration.LocationMode.NORMAL, true, null));


		mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
			@Override
			public boolean onMarkerClick(Marker marker) {

				Bundle bundle = marker.getExtraInfo();
				// Reads the shop bean stored under "mark" in the marker's bundle; mBean is also
				// what the goShop button uses.
				mBean = (OfflineShopBean)bundle.getSerializable("mark");
				mMapBinding.businessName.setText(mBean.getName());

				//商家弹出框
				LatLng location = new LatLng(mBean.getLatitude(), mBean.getLongitude());
				LocationUtil.showMapPop(mBaiduMap, location, mMapBinding.getRoot(), -AllUtils.dip2px(MarkMapActivity.this,30));

				return false;
			}
		});

		// Uses the bean from the last marker tap; the URL is the base site plus the shop's user
		// id, with FROM_PAGE_OFFLINE passed under from.
		mMapBinding.goShop.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				Map map = new HashMap();
				map.put("from", PaymentOptions.FROM_PAGE_OFFLINE);
				Web.startWebActivity(MarkMapActivity.this, HttpMethods.BASE_SITE + "/wap/#/offline/supplydetail/" + mBean.getUser_id(),
						mBean.getName(), map);

			}
		});

		((ActivityMarkmapBinding) mBinding).imgBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});


		//监听地图移动结束
		LocationUtil.setMapMove(new LocationUtil.mapMove() {
			@Override
			public void getmapMove(MapStatus center, int type) {
				// Only type 3 moves reload, using the map's centre as the search position.
				if (type == 3) {
					LatLng mMapLatLng = center.target;
					loadData(mMapLatLng);
				}
			}
		}, mBaiduMap);



		initLocation();
	}

	/**
	 * Location is read only after phone state and both location permissions are granted; a denial
	 * closes the screen.
	 */
	private void initLocation(){
		requestRuntimePermisssions(new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission
				.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, new PermissionListener() {

			@Override
			public void onGranted() {
				//定位当前位置
					LocationUtil.setCurrentAddress(new LocationUtil.currentAddress() {
						@Override
						public void getAddress(BDLocation bdLocation) {

							LatLng mapLatLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
							LocationUtil.setMapCenter(mBaiduMap, mapLatLng, 16);

							loadData(mapLatLng);
						}
					}, MarkMapActivity.this, true);
			}

			@Override
			public void onDenied(List<String> deniedList) {
				ToastUtil.showToast(getString(R.string.mall_525));
				finish();
			}
		});
	}

		@Override
	protected void onResume() {
		super.onResume();
		//在activity执行onResume时执行mMapView. onResume （），实现地图生命周期管理
		if (((ActivityMarkmapBinding) mBinding).mainBdmap != null) {

			((ActivityMarkmapBinding) mBinding).mainBdmap.onResume();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		//在activity执行onPause时执行mMapView. onPause （），实现地图生命周期管理
		if (((ActivityMarkmapBinding) mBinding).mainBdmap != null) {
			((ActivityMarkmapBinding) mBinding).mainBdmap.onPause();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		//在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
		if (mBaiduMap != null) {
			mBaiduMap.setMyLocationEnabled(false);
		}
		((ActivityMarkmapBinding) mBinding).mainBdmap.onDestroy();

		LocationUtil.mLocClient = null;
		mBinding = null;
		if (mDisposable != null) {
			mDisposable.clear();
		}
	}

	private void loadData(LatLng mapLatLng){

		// First-page query: empty keyword, the industry id, the saved city, the map point as Gson
		// JSON, and a FilterBean with area "5" and sorter "1".
		Map mMap = new TreeMap<>();
		mMap.put("keyword","");
		mMap.put("industry", mIndustryId + "");
		mMap.put("city", SettingPrefUtil.getAddress(MarkMapActivity.this));
		mMap.put("user_position", gson.toJson(mapLatLng) + "");
		mMap.put("filter", gson.toJson(new FilterBean(new FilterBean.Category(null), new FilterBean.Area(null, null,"5"),
				new FilterBean.Sorter("1"))) + "");
		mMap.put("page","1");


		// Dismissed on both the success and error paths below.
		myProgressDialog.show();

		mApi.getOfflineShopList(mMap).observeOn(AndroidSchedulers.mainThread())//请求的情况要在主线程
				.subscribe(new BaseSubscriber<BaseEntity>(this, mDisposable) {

					@Override
					public void onNexts(final BaseEntity baseEntity) {

						myProgressDialog.dismiss();

						if (baseEntity.getStatus() == 1) {

							// Round-trips the data through JSON to read it as BaseOfflineShopBean,
							// whose list data holds this page's shops.
							String string = gson.toJson(baseEntity.getData());
							BaseOfflineShopBean mapBean = gson.fromJson(string, BaseOfflineShopBean.class);
							List<OfflineShopBean> mList = mapBean.getList().getData();




							// Clearing first means each load shows only the latest page of
							// markers.
							mBaiduMap.clear();



							for (int i = 0; i < mList.size(); i++) {
								OfflineShopBean mainShopBean = mList.get(i);


								Bitmap bitmap_mark = BitmapFactory.decodeResource(MarkMapActivity.this.getResources(), R.mipmap.businessmark);

								LocationUtil.addMark(mBaiduMap, new LatLng(mList.get(i).getLatitude(), mList.get(i).getLongitude()),
										bitmap_mark, mainShopBean);

							}


						} else {
							// On any status other than 1, the server's info is shown and the map
							// keeps whatever it already had.
							ToastUtil.showToast(baseEntity.getInfo());
						}
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
						myProgressDialog.dismiss();
					}
				});
	}
}
