/*
 * Lets the user pick a point on a map and returns its latitude, longitude and address as the
 * activity result when the title bar's right button is pressed. A repeating location client gives
 * device fixes. The first fix centres the map, and every fix moves the marker there. Map taps and
 * finished map moves also move the marker. Each marker placement asks the geocoder for an address.
 * Its asynchronous answer overwrites address and locationLatLng, so those two fields always hold
 * whatever arrived last. Once any map move finishes, the location client is stopped so device
 * fixes no longer replace the user's choice. MapView lifecycle calls are forwarded from the
 * activity.
 */
package com.shop.app.mall;

import android.content.Intent;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.shop.app.R;

import common.app.mall.BaseActivity;
import common.app.ui.view.TitleBarView;

/**
 * Description: pick a location on the map and return it as the result
 */

public class ShopMapActivity extends BaseActivity implements BDLocationListener, OnGetGeoCoderResultListener, BaiduMap.OnMapStatusChangeListener {

    private MapView mMapView;
    /**
     * Mode used to build the location layer configuration. Only NORMAL is set here.
     */
    private MyLocationConfiguration.LocationMode mCurrentMode;
    private LocationClient mLocClient;
    private BitmapDescriptor mBitmap;
    private BaiduMap mBaiduMap;
    private TitleBarView titleBarView;

    /**
     * True until the first fix arrives. It makes the centring and location-layer update happen
     * once, so later fixes do not pan the map.
     */
    private boolean isFirstLoc = true;
    /**
     * Point that is returned to the caller. It stays null until a fix or a successful geocode sets
     * it.
     */
    private LatLng locationLatLng;
    /**
     * Address from the last successful reverse geocode. It is null until one arrives, and then the
     * "address" extra carries null.
     */
    private String address;
    private GeoCoder geoCoder;
    /**
     * City from the most recent fix. It is only written, in onReceiveLocation.
     */
    private String city;

    @Override
    public int setView() {
        return R.layout.activity_shop_map;
    }

    @Override
    protected void initView() {
        super.initView();
        titleBarView = (TitleBarView) findViewById(R.id.title_bar);
        titleBarView.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                // Confirming does nothing until a point exists, so RESULT_OK is never returned
                // without coordinates.
                if (locationLatLng == null) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("lat", locationLatLng.latitude);
                intent.putExtra("lng", locationLatLng.longitude);
                intent.putExtra("address", address);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        titleBarView.setRightImgVisable(true);

        // One marker icon that every addMarker call reuses.
        mBitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_openmap_focuse_mark);

        mMapView = (MapView) findViewById(R.id.main_bdmap);
        mBaiduMap = mMapView.getMap();
        // Single geocoder whose results come back to onGetReverseGeoCodeResult through this
        // listener. It is destroyed in onDestroy.
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);

        MapStatusUpdate u = MapStatusUpdateFactory
                .newMapStatus(new MapStatus.Builder()
                                .zoom(14)
                                .build());
        // Zoom 14 applies before any fix arrives. The first fix keeps zoom 14 and centres on the
        // device.
        mBaiduMap.setMapStatus(u);
        mMapView.showZoomControls(false);

        mBaiduMap.setOnMapStatusChangeListener(this);

        //定位相关
        mBaiduMap.setMyLocationEnabled(true);
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        // Shows the device position with the default icon (null marker) and with direction enabled
        // (true).
        mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
                mCurrentMode, true, null));

        try {
            mLocClient = new LocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mLocClient.registerLocationListener(this);
        LocationClientOption option = new LocationClientOption();
        // Fixes are requested in bd09ll so that their coordinates match the map's coordinate
        // system.
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setOpenGps(true);
        // A nonzero scan span makes the client deliver fixes repeatedly. Each fix moves the marker
        // until the client is stopped.
        option.setScanSpan(1000);
        mLocClient.setLocOption(option);
        mLocClient.start();

        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // A tap moves the marker to the tapped point and geocodes it.
                addMarker(latLng);
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {

            }
        });
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // Fixes are ignored when none arrived or the map is not set up.
        if (bdLocation == null || mBaiduMap == null) {
            return;
        }
        //设置地图中心点
        if (isFirstLoc) {
            isFirstLoc = false;
            // Feeds the location layer with the accuracy radius and direction, only on the first
            // fix.
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(bdLocation.getRadius())
                    .direction(bdLocation.getDirection())
                    .latitude(bdLocation.getLatitude())
                    .longitude(bdLocation.getLongitude())
                    .build();
            mBaiduMap.setMyLocationData(locData);
            MapStatusUpdate u = MapStatusUpdateFactory
                    .newLatLngZoom(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()), 14);
            mBaiduMap.animateMapStatus(u);
        }
        // Every fix replaces the chosen point, so while the client runs the marker follows the
        // device.
        locationLatLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
        addMarker(locationLatLng);
        city = bdLocation.getCity();
        ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
        reverseGeoCodeOption.location(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()));
        geoCoder.reverseGeoCode(reverseGeoCodeOption);
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        try {
            //获取反向地理编码结果
            if (reverseGeoCodeResult == null || reverseGeoCodeResult.error
                    != SearchResult.ERRORNO.NO_ERROR) {
                // 未能找到结果
                Toast.makeText(this, "未能找到结果，请重新输入", Toast.LENGTH_LONG)
                        .show();
                return;
            } else {
                reverseGeoCodeResult.getPoiList();
                // On success the address and the point both come from the geocoder result,
                // replacing whatever a fix or tap had set.
                address = reverseGeoCodeResult.getAddress();
                locationLatLng = reverseGeoCodeResult.getLocation();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        // Any finished map move stops device fixes, so dragging picks a point that later fixes
        // will not override. The marker then goes to the new map centre.
        mLocClient.stop();
        addMarker(mapStatus.target);
    }

    private void addMarker(LatLng point) {
        // clear removes every overlay, so only the newest marker is shown.
        mBaiduMap.clear();
        OverlayOptions ooA = new MarkerOptions().position(point)
                .icon(mBitmap);
        mBaiduMap.addOverlay(ooA);
        // The address for this point arrives later in onGetReverseGeoCodeResult.
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(point));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener is removed and the client stopped before the geocoder and map view are
        // released.
        mLocClient.unRegisterLocationListener(this);
        mLocClient.stop();
        geoCoder.destroy();
        mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view is resumed and paused together with the activity.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }
}
