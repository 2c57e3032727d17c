/*
 * Static helpers over the Baidu location, POI search, reverse-geocoding and map SDKs. Each public
 * entry point stores the caller's callback in a static field and then starts an asynchronous SDK
 * request. Private listener classes later forward the SDK result to whatever callback is stored at
 * that moment, so only the most recently registered callback of each kind receives results. The
 * location client and geocoder are created once and reused across calls, and a map drag listener
 * reports camera changes tagged with one of three move constants.
 */
package common.app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiBoundSearchOption;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.google.gson.Gson;

import common.app.AppApplication;
import common.app.R;

import java.io.Serializable;
import java.util.List;

public class LocationUtil {
	/**
	 * Created lazily on the first location request and kept for the process lifetime; later
	 * requests only restart it.
	 */
	public static LocationClient mLocClient;
	/**
	 * Shared by all reverse-geocode requests; its result listener is replaced on each request.
	 */
	public static GeoCoder geoCoder;
	
	/**
	 * Each of these four callback fields is overwritten by its setter, so concurrent requests of
	 * one kind all report to the latest caller.
	 */
	private static currentAddress mCurrentAddress;// 当前地址
	private static poiSeach mPoi;// 兴趣点
	private static geoCode mGeoCode;// 逆地理编码
	private static mapMove mMapMove;// 地图移动

	/**
	 * Key under which addMark stores the caller's Serializable in the marker's extra-info Bundle;
	 * read it back with getExtraInfo().getSerializable(MARK).
	 */
	public static final String MARK = "mark";// 覆盖物附加信息的键
	/**
	 * Passed as moveStatus to mapMove.getmapMove, one value per phase of a map status change.
	 */
	public static final int MAP_MOVE_START = 1;// 地图开始移动
	public static final int MAP_MOVING = 2;// 地图正在移动
	public static final int MAP_MOVE_END = 3;// 地图结束移动

	private static MyLocationListenner myListener;

	/**
	 * Read by the location listener on each fix, so it reflects the flag from the latest
	 * setCurrentAddress call.
	 */
	private static boolean isOnes = true;// true：仅定位为一次，false：多次

	/** 定位当前位置 */
	public static void setCurrentAddress(currentAddress currentAddress,
			Context mContext, boolean ones) {
		mCurrentAddress = currentAddress;
		// The listener only reads the static fields, and it is registered only when the client is
		// first created, so the first instance keeps serving later calls.
		myListener = new MyLocationListenner();
		isOnes = ones;
		// With ones true, the first valid fix stops the client; with false, fixes keep arriving
		// about every second.
		getLocation(mContext);
	}

	/** 城市搜索：需携带city */
	public static void setPoi(poiSeach poiSeach, String city, String key) {
		mPoi = poiSeach;
		poiSeachCity(city, key);
	}

	/** 经纬度搜索：需携带LatLng */
	public static void setPoi(poiSeach poiSeach, LatLng latlng, String key) {
		mPoi = poiSeach;
		poiSeachLatLng(latlng, key);
	}

	/** 地图范围内搜索，需携带key */
	public static void setPoi(poiSeach poiSeach, String key) {
		mPoi = poiSeach;
		poiSeachLatLngBounds(key);
	}

	/** 逆地理编码 */
	public static void setGeoCode(geoCode geoCode, LatLng latlng) {
		mGeoCode = geoCode;
		geoCode(latlng);
	}

	/** 地图拖动监听地图中心点 */
	public static void setMapMove(mapMove mapMove, BaiduMap mBaiduMap) {
		mMapMove = mapMove;
		// Replaces any earlier status listener on this map; the shared listener reports to the
		// latest mMapMove.
		mBaiduMap.setOnMapStatusChangeListener(onMapStatusChangeListener);
	}

	/** 设置地图中心 */
	public static void setMapCenter(BaiduMap mBaiduMap, LatLng latlng) {
		// Zoom level is fixed at 16 here; use the overload below for another level.
		mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(latlng,
				16));
	}

	/** 设置地图中心,带放大倍数 */
	public static void setMapCenter(BaiduMap mBaiduMap, LatLng latlng, int zoom) {
		mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(latlng,
				zoom));
	}

	/** 地图上添加覆盖物，使用位图作为图标 */
	public static void addMark(BaiduMap mBaiduMap, LatLng point, Bitmap bmp,
			Serializable mark) {
		BitmapDescriptor bitmap = BitmapDescriptorFactory.fromBitmap(bmp);
		// zIndex 9 sets the marker's drawing order among overlays.
		Marker marker = (Marker) (mBaiduMap.addOverlay(new MarkerOptions()
				.position(point).icon(bitmap).zIndex(9)));

		// The payload travels with the marker so a marker-click handler can tell which item was
		// tapped.
		Bundle bundle = new Bundle();
		bundle.putSerializable(MARK, mark);
		marker.setExtraInfo(bundle);
	}

	/** 地图上添加覆盖物，以view作为图标 */
	public static void addMark(BaiduMap mBaiduMap, LatLng point, View view,
			Serializable mark) {
		// Renders the view into a bitmap first, so the marker shows a static snapshot, not a live
		// view.
		addMark(mBaiduMap, point, getViewBitmap(view), mark);
	}

	/** 显示地图上弹窗，yOffset为纵向偏移 */
	public static void showMapPop(BaiduMap mBaiduMap, LatLng point, View view,
			int yOffset) {
		// yOffset shifts the window vertically from the point; showing one info window replaces
		// the previous one.
		InfoWindow mInfoWindow = new InfoWindow(view, point, yOffset);
		mBaiduMap.showInfoWindow(mInfoWindow);
	}

	/** 百度定位当前位置 */
	private static void getLocation(Context mContext) {
		if (mLocClient == null) {
			try {
				// LocationClient takes the passed Context.
				mLocClient = new LocationClient(mContext);
			} catch (Exception e) {
				e.printStackTrace();
			}
			mLocClient.registerLocationListener(myListener); // 注册定位监听接口
			LocationClientOption option = new LocationClientOption();
			// bd09ll asks for coordinates in Baidu's own lat/lng system, matching the LatLng
			// values used by the map.
			option.setCoorType("bd09ll");
			option.setIsNeedAddress(true);// 可选，默认false，设置是否需要地址信息，默认不需要
			option.setIsNeedLocationDescribe(true);// 可选，默认false
													// ，设置是否需要位置语义化结果，
													// 可以在BDLocation.getLocationDescribe里得到，结果类似于“在北京天安门附近”
			option.setIsNeedLocationPoiList(true);// 可选，默认false，设置是否需要POI结果，可以在BDLocation.getPoiList里得到
			option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 可选，默认高精度，设置定位模式，高精度，低功耗，仅设备
																// 默认高精度
			option.setOpenGps(true);// 可选，默认false，设置是否使用gps
			// A nonzero span makes the client report repeatedly, which the one-shot mode relies
			// on: it waits for the first usable fix, then stops.
			option.setScanSpan(1000);// 可选，默认0，即仅定位一次，设置发起定位请求的间隔需要大于等于1000ms=1s才是有效的
			mLocClient.setLocOption(option);
		}
		// Runs on every call, including after a one-shot stop, so each request restarts the
		// client.
		mLocClient.start();
		mLocClient.requestLocation();
	}

	/** 城市搜索 */
	private static void poiSeachCity(String city, String key) {
		if (city == null)
			city = AppApplication.getInstance().getApplicationContext().getString(R.string.common_string_80);
		PoiSearch poiSearch = PoiSearch.newInstance();
		poiSearch.setOnGetPoiSearchResultListener(new getPoiSearchResult());

		PoiCitySearchOption option = new PoiCitySearchOption();
		option.keyword(key);
		option.city(city);
		// Only page 0 is requested, so at most 100 results reach the callback; later pages are
		// never fetched.
		option.pageCapacity(100); // 默认每页10条
		option.pageNum(0);
		poiSearch.searchInCity(option);
	}

	/** 经纬度搜索 */
	private static void poiSeachLatLng(LatLng latlng, String key) {
		PoiSearch poiSearch = PoiSearch.newInstance();
		poiSearch.setOnGetPoiSearchResultListener(new getPoiSearchResult());

		PoiNearbySearchOption option = new PoiNearbySearchOption();
		option.keyword(key);
		option.location(latlng);
		// Radius is in meters.
		option.radius(100000000);
		option.pageCapacity(100); // 默认每页10条
		option.pageNum(0);
		poiSearch.searchNearby(option);
	}

	/** 地图范围内搜索 */
	private static void poiSeachLatLngBounds(String key) {
		PoiSearch poiSearch = PoiSearch.newInstance();
		poiSearch.setOnGetPoiSearchResultListener(new getPoiSearchResult());

		// The box has fixed corners and does not follow the map's visible area.
		LatLngBounds bounds = new LatLngBounds.Builder()
				.include(new LatLng(3.52, 73.40))
				.include(new LatLng(53.33, 135.23)).build();

		PoiBoundSearchOption option = new PoiBoundSearchOption();
		option.keyword(key);
		option.bound(bounds);
		option.pageCapacity(100); // 默认每页10条
		option.pageNum(0);
		poiSearch.searchInBound(option);
	}

	/** 逆地理编码 */
	private static void geoCode(LatLng latlng) {
		if (geoCoder == null)
			geoCoder = GeoCoder.newInstance();
		// A fresh listener per request; it reads mGeoCode when the result arrives, not when the
		// request is made.
		geoCoder.setOnGetGeoCodeResultListener(new MyOnGetGeoCodeResultListener());
		ReverseGeoCodeOption option = new ReverseGeoCodeOption();
		option.location(latlng);
		geoCoder.reverseGeoCode(option);
	}

	/** 当前位置监听 */
	public interface currentAddress {
		void getAddress(BDLocation bdLocation);
	}

	private static class MyLocationListenner implements BDLocationListener {
		@Override
		public void onReceiveLocation(BDLocation location) {
			if (location == null)
				return;
			// An all-zero position is treated as no fix and skipped; in one-shot mode the client
			// keeps running until a nonzero fix arrives.
			if (location.getLatitude() == 0 && location.getLongitude() == 0)
				return;
			if (isOnes) {
				if (mLocClient != null) {
					// Stopping before the callback keeps later periodic fixes from reaching the
					// caller.
					mLocClient.stop();
					if (mCurrentAddress != null)
						mCurrentAddress.getAddress(location);
				}
			} else {
				if (mCurrentAddress != null)
					mCurrentAddress.getAddress(location);
			}
		}

	}

	/** 地图兴趣点监听 */
	public interface poiSeach {
		void getPoi(List<PoiInfo> list);
	}

	/** 地图兴趣点实现类 */
	private static class getPoiSearchResult implements
			OnGetPoiSearchResultListener {
		public void onGetPoiResult(PoiResult result) {
			try {
				// Serializes the whole result with Gson for logging before handing over the POI
				// list.
				LogUtil.d("logN", new Gson().toJson(result));
				mPoi.getPoi(result.getAllPoi());
			} catch (Exception e) {
				// Any exception, including one thrown by the callback itself, leads to a second
				// callback with null, so callers must accept a null list.
				LogUtil.d("logN", e.toString());
				mPoi.getPoi(null);
			}
		}

		/**
		 * Detail and indoor results are ignored; only plain search results are forwarded.
		 */
		public void onGetPoiDetailResult(PoiDetailResult result) {
		}

		public void onGetPoiDetailResult(PoiDetailSearchResult result) {
		}

		public void onGetPoiIndoorResult(PoiIndoorResult result) {
		}

	}

	/** 逆地理编码接口 */
	public interface geoCode {
		void getGeoCode(ReverseGeoCodeResult reverseGeoCodeResult);
	}

	/** 逆地理编码实现类 */
	private static class MyOnGetGeoCodeResultListener implements
			OnGetGeoCoderResultListener {
		public void onGetGeoCodeResult(GeoCodeResult result) {
		}

		public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
			try {
				// Exceptions from the caller's callback are logged and swallowed here.
				mGeoCode.getGeoCode(result);
			} catch (Exception e) {
				Log.d("Exception", e.toString());
			}
		}
	}

	public interface mapMove {
		/** 移动状态,mapStatus:位置参数(经纬度，缩放等级等),moveStatus:移动状态 */
		void getmapMove(MapStatus mapStatus, int moveStatus);
	}

	/** 地图拖动实现类 */
	private static BaiduMap.OnMapStatusChangeListener onMapStatusChangeListener = new BaiduMap.OnMapStatusChangeListener() {
		/**
		 * 手势操作地图，设置地图状态等操作导致地图状态开始改变。
		 * 
		 * @param mapStatus
		 *            地图状态改变开始时的地图状态
		 */
		public void onMapStatusChangeStart(MapStatus mapStatus) {
			// The callback is invoked on each status change, so it must be set through setMapMove
			// before the listener fires.
			mMapMove.getmapMove(mapStatus, MAP_MOVE_START);
		}

		/** 地图状态变化中 */
		public void onMapStatusChange(MapStatus mapStatus) {
			mMapMove.getmapMove(mapStatus, MAP_MOVING);
		}

		/**
		 * 地图状态改变结束
		 * 
		 * @param mapStatus
		 *            地图状态改变结束后的地图状态
		 */
		public void onMapStatusChangeFinish(MapStatus mapStatus) {
			mMapMove.getmapMove(mapStatus, MAP_MOVE_END);
		}

		/**
		 * 手势操作地图，设置地图状态等操作导致地图状态开始改变。
		 * 
		 * @param mapStatus
		 *            地图状态改变开始时的地图状态
		 * @param reason
		 *            地图状态开始改变的原因码
		 */
		public void onMapStatusChangeStart(MapStatus mapStatus, int reason) {
		}
	};

	/** 得到当前view的位图 */
	public static Bitmap getViewBitmap(View v) {
		// Toggling off then on discards any earlier cache so the snapshot shows the view's current
		// content.
		v.setDrawingCacheEnabled(false);
		v.setDrawingCacheEnabled(true);
		// UNSPECIFIED specs let the view take its own preferred size, which a view that was never
		// laid out needs before it can be drawn.
		v.measure(View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
				.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		// Lays the view out at the origin with its measured size so the drawing cache has nonzero
		// dimensions.
		v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
		v.buildDrawingCache();
		// Returns the view's drawing cache bitmap.
		return v.getDrawingCache();
	}
}
