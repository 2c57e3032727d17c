/*
 * Lets the user pick a place on a map and returns it to the caller. The start point comes from the
 * launching intent or the device location. That point is reverse-geocoded into a list: a built
 * "current position" entry first, then nearby points of interest. Dragging the map re-geocodes the
 * new center. The move flag swallows one callback after each pan the code causes itself. A search
 * screen started with request code 1000 hands back a place: onActivityResult stores it in poiInfo
 * and sets isSeachback, and onResume then geocodes that point. The choose index drives the list
 * highlight and the send button, and it returns to 0 whenever the list is rebuilt.
 */
package common.app.mall;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.google.gson.Gson;

import common.app.R;
import common.app.base.base.PermissionListener;
import common.app.databinding.ActivityChartMapBinding;
import common.app.mall.util.ToastUtil;
import common.app.utils.LocationUtil;
import common.app.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class ChatMapActivity extends BaseActivity<ActivityChartMapBinding> {
    private BaiduMap mBaiduMap;
    private double longitude, latitude;
    private String address, cityString;
    private List<PoiInfo> poiInfos = new ArrayList<>();
    private PoiChatAdapter poiAdapter;
    /**
     * The entry shown as the first row. While it is null, the next geocode result builds it;
     * otherwise it is kept, for example a place picked in search.
     */
    private PoiInfo poiInfo;
    /**
     * Index into poiInfos of the selected row; send returns poiInfos.get(choose).
     */
    private int choose = 0;
    /**
     * move false means the next flag-3 map callback came from a programmatic recenter and is
     * ignored once; isSeachback marks a search pick waiting to be geocoded in onResume.
     */
    private boolean move = true, isSeachback = false;
    private PoiInfo poiSearch;

    @Override
    protected void initView() {
        super.initView();
        SDKInitializer.initialize(getApplicationContext());
        mBaiduMap = mBinding.mainBdmap.getMap();
        mBaiduMap.showMapPoi(true);
        mBinding.mainBdmap.showZoomControls(false);

        mBaiduMap.setMyLocationEnabled(true);
        mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL,
                true, null));
        // Absent extras leave latitude and longitude at 0 and the strings null; initLocation is
        // called on both the normal and the exception path.
        try {
            cityString = getIntent().getStringExtra("cityName");
            address = getIntent().getStringExtra("address");
            latitude = getIntent().getDoubleExtra("latitude", 0);
            longitude = getIntent().getDoubleExtra("longitude", 0);
            initLocation();
        } catch (Exception e) {
            LogUtil.d("log", getString(R.string.common_3_7_string_39) + e.toString());
            initLocation();
        }

        mBinding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        poiAdapter = new PoiChatAdapter(this, poiInfos);
        mBinding.mainPois.setAdapter(poiAdapter);

        // Returns the selected row, putting its name in both "city" and "address". "uid" carries
        // the row's city, or cityString when that is null or empty. Nothing happens if the list is
        // empty or choose is out of range.
        mBinding.tvSend.setOnClickListener(view -> {
            if (poiInfos == null || poiInfos.size() == 0 || choose >= poiInfos.size()) {
                return;
            }
            PoiInfo poiChoose = poiInfos.get(choose);

            Intent intent = new Intent();
            intent.putExtra("city", poiChoose.name);
            if (poiChoose.city != null && !"".equals(poiChoose.city)) {
                intent.putExtra("uid", poiChoose.city);
            } else {
                intent.putExtra("uid", cityString);
            }
            intent.putExtra("latitude", poiChoose.location.latitude);
            intent.putExtra("longitude", poiChoose.location.longitude);
            intent.putExtra("address", "" + poiChoose.name);
            setResult(RESULT_OK, intent);
            finish();
        });

        // move is cleared before recentering so the resulting pan does not trigger a geocode,
        // which would rebuild the list and reset the selection just made.
        mBinding.mainPois.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                choose = position;
                poiAdapter.setChoose(choose);
                poiAdapter.notifyDataSetChanged();
                move = false;
                LocationUtil.setMapCenter(mBaiduMap, poiInfos.get(choose).location);
            }
        });

        // The search screen queries within a city, so it opens only once cityString is known.
        mBinding.search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cityString != null && !TextUtils.isEmpty(cityString)) {
                    Intent intent = new Intent(ChatMapActivity.this, ChatMapSeachActivity.class);
                    intent.putExtra("cityName", cityString);
                    startActivityForResult(intent, 1000);
                }
            }
        });
        // Clearing poiInfo makes the next geocode build a fresh current-position entry instead of
        // keeping a search pick.
        mBinding.dingwei.setOnClickListener(view -> {
            choose = 0;
            poiInfo = null;
            poiAdapter.setChoose(0);
            initLocation();
        });

        // Only flag 3 is handled: poiInfo is cleared and the new map center is geocoded, so the
        // first row describes the spot the user dragged to.
        LocationUtil.setMapMove(new LocationUtil.mapMove() {
            @Override
            public void getmapMove(MapStatus mapStatus, int flag) {
                if (flag == 3) {

                    if (!move) {
                        move = true;
                        return;
                    }
                    LatLng centerLatlng = mapStatus.target;
                    poiInfo = null;
                    LogUtil.d("shop", getString(R.string.common_3_7_string_40) + centerLatlng.toString());
                    getCeoCode(centerLatlng);
                }
            }
        }, mBaiduMap);
    }

    /**
     * On grant, LocationUtil delivers a BDLocation, the map centers there and getCeoCode fills the
     * list. On denial a toast is shown and the screen closes.
     */
    private void initLocation() {
        LogUtil.d("log", getString(R.string.common_3_7_string_41));
        requestRuntimePermisssions(new String[]{"android.permission.READ_PHONE_STATE", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"}, new PermissionListener() {

            @Override
            public void onGranted() {
                LocationUtil.setCurrentAddress(new LocationUtil.currentAddress() {
                    @Override
                    public void getAddress(BDLocation bdLocation) {
                        // With no fix, cityString gets a fallback string resource so search stays
                        // usable; the list is left unchanged.
                        if (bdLocation == null) {
                            ToastUtil.showToast("定位失败，请打开GPS定位功能");
                            LogUtil.d("log", getString(R.string.common_3_7_string_42));
                            cityString = getString(R.string.common_3_7_string_43);
                            return;
                        }

                        // A city already set by the intent or a search pick takes precedence over
                        // the located one.
                        if (cityString == null)
                            cityString = bdLocation.getCity();
                        longitude = bdLocation.getLongitude();
                        latitude = bdLocation.getLatitude();
                        LocationUtil.setMapCenter(mBaiduMap, new LatLng(latitude, longitude));
                        getCeoCode(new LatLng(latitude, longitude));
                    }
                }, ChatMapActivity.this, true);
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {
                ToastUtil.showToast(getString(R.string.common_3_7_string_44));
                finish();
            }
        });
    }

    /**
     * Reverse-geocodes latLng asynchronously and rebuilds poiInfos in this order: poiInfo (built
     * if null), then poiSearch if set, then the nearby POIs. For example, with poiInfo null and
     * nearby POIs A, B, C, the list becomes four rows: A's name plus a suffix, then A, B, C.
     */
    public void getCeoCode(LatLng latLng) {
        // Reset before the callback so that, once rebuilt, the selection points at the first row.
        choose = 0;
        poiAdapter.setChoose(0);
        LocationUtil.setGeoCode(new LocationUtil.geoCode() {
            @Override
            public void getGeoCode(ReverseGeoCodeResult reverseGeoCodeResult) {
                try {
                    poiInfos.clear();
                    // On a failed or null result only the existing poiInfo, if any, is shown, so a
                    // search pick still appears.
                    if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                        if (poiInfo != null)
                            poiInfos.add(poiInfo);
                        poiAdapter.notifyDataSetChanged();
                        return;
                    }
                    List<PoiInfo> list = reverseGeoCodeResult.getPoiList();
                    if (poiInfo == null) {
                        poiInfo = new PoiInfo();
                        // The entry borrows the first POI's name and city, but its location is the
                        // geocoded point, not that POI's.
                        if (list != null && list.size() >= 1) {
                            poiInfo.name = list.get(0).name + getString(R.string.common_3_7_string_45);
                            poiInfo.address = "(当前位置)";
                            poiInfo.city = list.get(0).city;
                            poiInfo.location = reverseGeoCodeResult.getLocation();
                        } else {
                            poiInfo.name = reverseGeoCodeResult.getAddress();
                            poiInfo.address = reverseGeoCodeResult.getAddress();
                            poiInfo.city = reverseGeoCodeResult.getAddressDetail().city;
                            poiInfo.location = reverseGeoCodeResult.getLocation();
                        }
                    }
                    poiInfos.add(poiInfo);
                    if (poiSearch != null)
                        poiInfos.add(poiSearch);
                    // list may be null at this point, in which case no nearby POIs are added.
                    if (list != null)
                        poiInfos.addAll(list);
                    poiAdapter.notifyDataSetChanged();
                    // After a search pick the map is moved to the picked point. move is cleared so
                    // that pan does not re-geocode and replace poiInfo.
                    if (isSeachback) {
                        isSeachback = false;
                        LogUtil.d("shop", latitude + "||" + longitude);
                        LocationUtil.setMapCenter(mBaiduMap, new LatLng(latitude, longitude));
                        move = false;

                    }
                } catch (Exception e) {
                    // Exceptions while rebuilding are only logged, so the list may be left partly
                    // filled.
                    LogUtil.d("log", e.toString());
                }
            }
        }, latLng);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mBinding.mainBdmap != null) {
            mBinding.mainBdmap.onResume();
            LogUtil.d("shop", "1111");
            // onActivityResult runs before onResume, so a fresh search pick is geocoded here at
            // its own coordinates; getCeoCode clears the flag once results arrive.
            if (isSeachback) {
                getCeoCode(new LatLng(latitude, longitude));
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mBinding.mainBdmap != null) {
            mBinding.mainBdmap.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        closeKeyboard();
        // The geocoder is held statically in LocationUtil, so it is destroyed and nulled here, and
        // the location client reference is dropped.
        mBinding.mainBdmap.onDestroy();
        if (LocationUtil.geoCoder != null) {
            LocationUtil.geoCoder.destroy();
            LocationUtil.geoCoder = null;
        }
        if (LocationUtil.mLocClient != null) {
            LocationUtil.mLocClient = null;
        }
    }

    private void closeKeyboard() {
        // peekDecorView may return null if the window has no content yet, in which case nothing is
        // hidden.
        View localView = getWindow().peekDecorView();
        if (null != localView) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(localView.getWindowToken(), 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1000 matches the search launch. The picked place overwrites position, address and city,
        // and fills poiInfo in place so it becomes the first row once onResume geocodes it.
        if (resultCode == RESULT_OK && requestCode == 1000) {
            longitude = data.getDoubleExtra("longitude", 0);
            latitude = data.getDoubleExtra("latitude", 0);
            address = data.getStringExtra("address");
            cityString = data.getStringExtra("city");
            if (poiInfo == null)
                poiInfo = new PoiInfo();
            poiInfo.name = address;
            poiInfo.address = address;
            poiInfo.city = cityString;
            poiInfo.location = new LatLng(latitude, longitude);
            LogUtil.d("shop", getString(R.string.common_3_7_string_46) + new Gson().toJson(poiInfo));
            choose = 0;
            isSeachback = true;
        }
    }
}
