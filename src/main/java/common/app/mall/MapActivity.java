/*
 * Lets the user pick a location on a Baidu map and returns it to the caller as an activity result.
 * initView sets up the map and chooses a starting point from intent coordinates, from a city and
 * address search, or from the device location after a permission request. Each starting point, and
 * each map move reported with state 3, runs getCeoCode, which rebuilds the nearby-place list that
 * poiAdapter shows. A keyword search fills a second list over the first; picking from it recentres
 * the map and stores the pick in poiSearch, which later geocodes add to the nearby list. Tapping a
 * nearby row sends its fields back through setResult and closes the screen.
 */
package common.app.mall;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

import common.app.R;
import common.app.base.base.PermissionListener;
import common.app.mall.util.ToastUtil;
import common.app.utils.LocationUtil;
import common.app.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class MapActivity extends BaseActivity {
    private MapView mMapView;
    private ImageView back;              //返回按钮
    private BaiduMap mBaiduMap;          //主地图
    private EditText searchAddress;      //搜索输入框
    private PoiAdapter poiAdapter;       //适配器
    private PoiSearchAdapter seachAdapter;
    private ListView poisLL, searchPois; //搜索和列表
    private String cityString, address;  //城市、地址
    /**
     * poiInfo is built only on the first successful geocode and reused after that. poiSearch holds
     * the last pick from the search list until onBackPressed clears it.
     */
    private PoiInfo cleanPoiInfo, poiInfo, poiSearch;        //POI信息
    /**
     * Set from intent extras, then overwritten by a search hit or by the device location.
     */
    private double latitude, longitude;  //经纬度
    //列表数据
    private List<PoiInfo> poiInfos = new ArrayList<>();
    private List<PoiInfo> seachpoiInfos = new ArrayList<>();

    @Override
    public int setView() {
        // The Baidu SDK must be initialized before a layout that holds a MapView is inflated.
        SDKInitializer.initialize(getApplicationContext());
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return R.layout.activity_map;
    }

    @Override
    protected void initView() {
        super.initView();
        mMapView = (MapView) findViewById(R.id.main_bdmap);
        mBaiduMap = mMapView.getMap();
        //显示POI信息图
        mBaiduMap.showMapPoi(true);
        mMapView.showZoomControls(false);
        //开启定位
        mBaiduMap.setMyLocationEnabled(true);
        //配置定位
        MyLocationConfiguration configuration = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null);
        // NORMAL mode keeps the map from following the location dot; true turns on the direction
        // arrow and null keeps the default marker.
        mBaiduMap.setMyLocationConfigeration(configuration);
        //设置地图移动监听
        LocationUtil.setMapMove(new LocationUtil.mapMove() {
            @Override
            public void getmapMove(MapStatus status, int state) {
                // Only state value 3 starts a reverse geocode of the new map centre; other states
                // are ignored.
                if (state == 3) {
                    LatLng target = status.target;
                    getCeoCode(target);
                }
            }
        }, mBaiduMap);
        try {
            cityString = getIntent().getStringExtra("cityName");   //城市
            address = getIntent().getStringExtra("address");      //地址
            // A missing extra reads as 0, so it cannot pass the positive check below.
            latitude = getIntent().getDoubleExtra("latitude", 0);//纬度
            longitude = getIntent().getDoubleExtra("longitude", 0);//经度
            // Both values must be strictly positive. For example, 31.2 and 121.5 take this branch,
            // but a zero or negative value falls through to the address search.
            if (latitude > 0 && longitude > 0) {
                LogUtil.d("log", latitude + "||" + longitude + getString(R.string.common_string_27));
                LocationUtil.setMapCenter(mBaiduMap, new LatLng(latitude, longitude));
                getCeoCode(new LatLng(latitude, longitude));
                // The view and listener setup below still runs after this branch. That includes the
                // searchPois, searchAddress and adapter fields, which the geocode callback and the
                // back handlers later read.
            } else {
                // A search runs only when both city and address are non-empty; otherwise the
                // device location is used.
                if (cityString != null && address != null && !TextUtils.isEmpty(cityString) && !TextUtils.isEmpty(address)) {
                    LogUtil.d("log", latitude + "||" + longitude + getString(R.string.common_string_28));
                    LocationUtil.setPoi(new LocationUtil.poiSeach() {
                        @Override
                        public void getPoi(List<PoiInfo> pois) {
                            if (pois != null && pois.size() > 0) {
                                // The first search hit's coordinates are stored. The map is
                                // recentred there and a geocode is started from here.
                                latitude = pois.get(0).location.latitude;
                                longitude = pois.get(0).location.longitude;
                                LocationUtil.setMapCenter(mBaiduMap, new LatLng(latitude, longitude));
                                getCeoCode(new LatLng(latitude, longitude));
                            } else {
                                // An empty or null search result falls back to the device
                                // location.
                                initLocation();
                            }
                        }
                    }, cityString, address);
                    // The view and listener setup below also runs after this branch, the same as the
                    // coordinate branch.
                } else {
                    initLocation();
                }
            }

        } catch (Exception e) {
            // Any exception while reading extras or starting the search also falls back to the
            // device location.
            LogUtil.d("log", getString(R.string.common_string_29) + e.toString());
            initLocation();
        }
        back = (ImageView) findViewById(R.id.img_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A first tap closes an open search list and clears the text; a tap with the list
                // hidden closes the screen. Unlike onBackPressed, this keeps poiSearch.
                if (searchPois.getVisibility() == View.GONE) {
                    MapActivity.this.finish();
                } else {
                    searchPois.setVisibility(View.GONE);
                    searchAddress.setText("");
                }
            }
        });
        poisLL = (ListView) findViewById(R.id.main_pois);
        searchPois = (ListView) findViewById(R.id.main_search_pois);
        searchAddress = (EditText) findViewById(R.id.main_search_address);
        // The adapters wrap the same list objects that the callbacks clear and refill, so
        // notifyDataSetChanged is enough to refresh the rows.
        poiAdapter = new PoiAdapter(this, poiInfos);
        seachAdapter = new PoiSearchAdapter(this, seachpoiInfos);
        poisLL.setAdapter(poiAdapter);
        searchPois.setAdapter(seachAdapter);
        poisLL.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PoiInfo info = poiInfos.get(position);
                // Row 0 is the "no location" entry. Blanking it makes the result carry an empty
                // name and address with coordinates (0, 0).
                if (position == 0) {
                    info.address = "";
                    info.name = "";
                }
                Intent mIntent = new Intent();
                mIntent.putExtra("city", info.name);
                // The "uid" extra carries the row's city, or cityString when that city is null or
                // empty. The "city" extra carries the row name.
                if (info.city != null && !"".equals(info.city)) {
                    mIntent.putExtra("uid", info.city);
                } else {
                    mIntent.putExtra("uid", cityString);
                }
                mIntent.putExtra("latitude", info.location.latitude);    //纬度
                mIntent.putExtra("longitude", info.location.longitude);  //经度
                // String concatenation turns a null name into the text "null" rather than passing
                // null.
                mIntent.putExtra("address", "" + info.name);
                MapActivity.this.setResult(Activity.RESULT_OK, mIntent);
                MapActivity.this.finish();
            }
        });
        searchPois.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The stored pick is added as the third row by each later successful geocode.
                poiSearch = seachpoiInfos.get(position);
                LocationUtil.setMapCenter(mBaiduMap, new LatLng(poiSearch.location.latitude, poiSearch.location.longitude));
                searchPois.setVisibility(View.GONE);
            }
        });
        searchAddress.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search. Returning false for other
                // actions lets the default handling run.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    poiSeach(searchAddress.getText().toString());
                    return true;
                }
                return false;
            }
        });
        searchAddress.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                return false;
            }
        });
        searchAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the text hides the search list; typing does not show it, since only a
                // search result does that.
                if (TextUtils.isEmpty(searchAddress.getText().toString())) {
                    searchPois.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Asks for the phone-state and both location permissions. If they are granted, it requests the
     * current location and centres and geocodes there. If any is denied, it shows a message and
     * closes the screen.
     */
    private void initLocation() {
        LogUtil.d("log", getString(R.string.common_string_30));
        String[] permiss = {
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
        };
        MapActivity.this.requestRuntimePermisssions(permiss, new PermissionListener() {
            @Override
            public void onGranted() {
                LocationUtil.setCurrentAddress(new LocationUtil.currentAddress() {
                    @Override
                    public void getAddress(BDLocation location) {
                        // A null location keeps the map where it is and only sets cityString to a
                        // fallback string for later searches.
                        if (location == null) {
                            ToastUtil.showToast("定位失败，请打开GPS定位功能");
                            LogUtil.d("log", getString(R.string.common_string_31));
                            cityString = getString(R.string.common_string_32);
                        } else {
                            // A city passed in the intent wins; the device city only fills a
                            // missing one.
                            if (cityString == null) {
                                cityString = location.getCity();
                            }
                            longitude = location.getLongitude();
                            latitude = location.getLatitude();
                            LocationUtil.setMapCenter(mBaiduMap, new LatLng(latitude, longitude));
                            getCeoCode(new LatLng(latitude, longitude));
                        }
                    }
                }, MapActivity.this, true);
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {
                ToastUtil.showToast(getString(R.string.common_string_33));
                finish();
            }
        });
    }

    //逆地理编码
    public void getCeoCode(LatLng latLng) {
        // Registers the result callback, then geocodes latLng. The callback replaces the whole
        // nearby list on success and leaves it untouched on failure.
        LocationUtil.setGeoCode(new LocationUtil.geoCode() {
            @Override
            public void getGeoCode(ReverseGeoCodeResult gCode) {
                try {
                    // A null result or any error code leaves the list and poiInfo unchanged.
                    if (gCode != null && gCode.error == SearchResult.ERRORNO.NO_ERROR) {
                        if (gCode.getPoiList() != null) {
                            // Rebuild order is the "no location" entry, poiInfo, poiSearch if set,
                            // then the geocoded places. For example, 10 places plus a search pick
                            // give 13 rows.
                            poiInfos.clear();
                            cleanPoiInfo = new PoiInfo();
                            cleanPoiInfo.name = "不显示位置";
                            cleanPoiInfo.address = "";
                            cleanPoiInfo.city = "";
                            cleanPoiInfo.location = new LatLng(0, 0);
                            poiInfos.add(cleanPoiInfo);
                            List<PoiInfo> pois = gCode.getPoiList();
                            // Because poiInfo is reused, the current-position row keeps its first
                            // name and coordinates through later map moves.
                            if (poiInfo == null) {
                                poiInfo = new PoiInfo();
                                // With at least one place, the label uses the first place's name
                                // plus a suffix. Otherwise it falls back to the formatted address
                                // and its city.
                                if (pois != null && pois.size() >= 1) {
                                    poiInfo.name = pois.get(0).name + getString(R.string.common_string_34);
                                    poiInfo.address = "(当前位置)";
                                    poiInfo.city = pois.get(0).city;
                                    poiInfo.location = gCode.getLocation();
                                } else {
                                    poiInfo.name = gCode.getAddress();
                                    poiInfo.address = gCode.getAddress();
                                    poiInfo.city = gCode.getAddressDetail().city;
                                    poiInfo.location = gCode.getLocation();
                                }
                            }
                            poiInfos.add(poiInfo);
                            if (poiSearch != null) {
                                poiInfos.add(poiSearch);
                            }
                            poiInfos.addAll(pois);
                            // The adapter is notified on the UI thread, since the callback's
                            // thread is not fixed here.
                            runOnUiThread(() -> poiAdapter.notifyDataSetChanged());
                        }
                    }
                } catch (Exception e) {
                    // Any exception during the rebuild is only logged.
                    LogUtil.d("log", e.toString());
                }
            }
        }, latLng);
    }


    //搜索关键字
    private void poiSeach(String address) {
        // A fallback city string is used when no city is known, and it is kept for later searches.
        if (cityString == null) {
            cityString = getString(R.string.common_string_35);
        }
        LocationUtil.setPoi(new LocationUtil.poiSeach() {
            @Override
            public void getPoi(List<PoiInfo> pois) {
                if (pois != null && pois.size() > 0) {
                    // Shows the result list only when it has hits; the old hits are replaced, not
                    // added to.
                    searchPois.setVisibility(View.VISIBLE);
                    seachpoiInfos.clear();
                    seachpoiInfos.addAll(pois);
                    runOnUiThread(() -> seachAdapter.notifyDataSetChanged());
                } else {
                    searchPois.setVisibility(View.GONE);
                    // The message names the city and keyword that were searched.
                    ToastUtil.showToast("很抱歉," + "在" + cityString + getString(R.string.common_string_36) + address + getString(R.string.common_string_37));
                }
            }
        }, cityString, address);
    }

    @Override
    public void onBackPressed() {
        // Closing the search list also drops poiSearch, so later geocodes stop listing the old
        // pick.
        if (searchPois.getVisibility() == View.VISIBLE) {
            searchPois.setVisibility(View.GONE);
            poiSearch = null;
            searchAddress.setText("");
        } else {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // mMapView is null before initView runs and after onDestroy, so the map lifecycle call is
        // guarded.
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        closeKeyboard();
        // The map view is destroyed before its field is cleared; this call assumes initView has
        // set it.
        mMapView.onDestroy();
        // The shared static geocoder is destroyed with this screen and dropped, so the next map
        // makes a new one. The location client reference is only dropped, not stopped.
        if (LocationUtil.geoCoder != null) {
            LocationUtil.geoCoder.destroy();
            LocationUtil.geoCoder = null;
        }
        if (LocationUtil.mLocClient != null) {
            LocationUtil.mLocClient = null;
        }
        mMapView = null;
    }

    private void closeKeyboard() {
        // 隐藏软键盘
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
