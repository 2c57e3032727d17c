/*
 * Drives the offline business home screen: a pull-to-refresh shop list whose header holds a
 * category menu, a banner carousel and an advert grid, filled by a presenter through the view
 * callbacks. The current city first comes from saved preferences. The first location fix after
 * permissions are granted replaces it and rebuilds the presenter for that city, and a city picked
 * in the chooser reloads through loadData. The reflash field records which pull gesture is
 * running, so the result or error callback can close the matching indicator.
 */
package com.shop.app.offlineshop.business;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;
import com.shop.app.R;
import com.shop.app.databinding.FragmentBusinessBinding;
import com.shop.app.mall.ChooseCityActivity;
import com.shop.app.mall.Search;
import com.shop.app.offlineshop.bean.AllIndustryBean;
import com.shop.app.offlineshop.bean.OfflineShopBean;
import com.shop.app.offlineshop.view.OffLineMenuPageView;

import common.app.base.base.PermissionListener;
import common.app.base.fragment.mall.model.AdvertEntity;
import common.app.base.view.bannervew.ImageCycleView;
import common.app.im.ui.view.RoundNumber;
import common.app.mall.BaseActivity;
import common.app.mall.db.City;
import common.app.mall.db.CityImpl;
import common.app.mall.util.ToastUtil;
import common.app.my.Web;
import common.app.ui.view.NoScrollGridView;
import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.PullableListView;
import common.app.utils.GlideUtil;
import common.app.utils.LocationUtil;
import common.app.utils.SettingPrefUtil;

import java.util.ArrayList;
import java.util.List;

public class BusinessActivity extends BaseActivity<FragmentBusinessBinding> implements BusinessContract.View, View.OnClickListener {

    /**
     * Recreated in initView and again on the first location fix, so later calls go to the
     * presenter for the most recent city.
     */
    private BusinessContract.Presenter mPresenter;
    private PullToRefreshLayout ptrl;
    private PullableListView listView;
    private ImageCycleView studyImageCycleView;
    private OffLineMenuPageView fenleiListview;
    private NoScrollGridView adListview;
    private View haned_lstv;
    private BusinessMenuAdapter menuAdapter;
    private BusinessAdapter adapter;
    private BusinessADAdapter mADAdapter;
    private List<AllIndustryBean> fenlei = new ArrayList<>();
    /**
     * Same list object given to mADAdapter; showAdver refills it in place.
     */
    private List<AdvertEntity> ad = new ArrayList<>();
    /**
     * Handed to BusinessAdapter by reference through bindData.
     */
    private List<OfflineShopBean> businessList = new ArrayList<>();
    private ImageView businessQr,businessMessage,gotop;
    private TextView address;
    Intent intent;
    private LinearLayout seach;

    /**
     * 0 before any gesture, 1 during pull-to-refresh, 2 during load-more; showError and
     * showYouLike read it to finish the right indicator.
     */
    private int reflash = 0;
    private String cityId = "";
    private String LocationCity = "";
    private int newsNum = 0;
    RoundNumber roundNumber;

    /**
     * Lets only the first location fix in this activity instance change the city and reload the
     * page.
     */
    private boolean isFrist = true;

    public BusinessActivity() {
    }

    /**
     * The presenter is assigned directly in initView and onResume rather than through this
     * callback.
     */
    @Override
    public void setPresenter(BusinessContract.Presenter presenter) {

    }

    @Override
    public void showMsg(int hintId) {

    }

    @Override
    public void setTitle(String title) {

    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void showLoading() {
        myProgressDialog.show();
    }

    @Override
    public void hindeLoading() {
        myProgressDialog.dismiss();
    }


    @Override
    protected void initView() {
        super.initView();
        // The saved address is resolved to a city id through the local city table; the id is empty
        // when no row matches.
        LocationCity = SettingPrefUtil.getAddress(this);
        cityId = getcityID(LocationCity);
        SettingPrefUtil.setCityId(this, cityId);

        // Initialises the Baidu map SDK with the application context, ahead of the adapters that
        // use its utilities.
        SDKInitializer.initialize(getApplicationContext());

        businessQr = (ImageView) findViewById(R.id.business_qr);
        businessMessage = (ImageView) findViewById(R.id.business_news);
        address = (TextView) findViewById(R.id.business_address);
        seach = (LinearLayout) findViewById(R.id.search_lin);
        roundNumber = (RoundNumber)findViewById(R.id.tab_number);
        roundNumber.setMessage("");

        businessQr.setOnClickListener(this);
        businessMessage.setOnClickListener(this);
        address.setOnClickListener(this);
        seach.setOnClickListener(this);
        findViewById(R.id.imgBack).setOnClickListener(this);
        ptrl = (PullToRefreshLayout) findViewById(R.id.refresh_view);
        listView = (PullableListView) findViewById(R.id.content_view);
        // The header is inflated without a parent and added to the list, so the category menu,
        // banner and ad grid scroll with the shops and take list position 0.
        haned_lstv = getLayoutInflater().inflate(R.layout.business_hared, null);
        fenleiListview = (OffLineMenuPageView) haned_lstv.findViewById(R.id.business_menu);
        studyImageCycleView = (ImageCycleView) haned_lstv.findViewById(R.id.view_pager);
        menuAdapter = new BusinessMenuAdapter(this);
        adListview = (NoScrollGridView) haned_lstv.findViewById(R.id.business_ad);
        mADAdapter = new BusinessADAdapter(this, ad);
        adListview.setAdapter(mADAdapter);
        gotop = (ImageView)findViewById(R.id.gotop);
        address.setText(LocationCity);
        // The first presenter uses the saved city name; onResume may replace it once a location
        // fix arrives.
        mPresenter = new BusinessPresenter(this, this, LocationCity);
        listView.addHeaderView(haned_lstv);
        adapter = new BusinessAdapter(this);
        listView.setAdapter(adapter);

        ptrl.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Marks a refresh, so the result callback calls refreshFinish; the whole page is
                // requested again.
                reflash = 1;
                mPresenter.subscribe();

            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // Marks a load-more, so the result callback calls loadmoreFinish instead.
                reflash = 2;
                mPresenter.loadYouLike();

            }
        });


        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                if (i == SCROLL_STATE_IDLE) {// 当不滚动时
                    // The button shows once the last visible position passes 6. For example, last
                    // 9 with first 3 shows it. It is hidden whenever the first visible position is
                    // 0, which is the header, even if the last is beyond 6.
                    if(listView.getLastVisiblePosition()>6){
                        gotop.setVisibility(View.VISIBLE);
                    }else {
                        gotop.setVisibility(View.GONE);
                    }

                    if(listView.getFirstVisiblePosition()==0){
                        gotop.setVisibility(View.GONE);
                    }

                }
            }

            @Override
            public void onScroll(AbsListView listView, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {

            }
        });

        gotop.setOnClickListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Permission is asked on every resume; a denial shows a toast and closes the activity.
        requestRuntimePermisssions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION},
                new PermissionListener() {
                    @Override
                    public void onGranted() {
                        LocationUtil.setCurrentAddress(new LocationUtil.currentAddress() {
                            @Override
                            public void getAddress(BDLocation bdLocation) {
                                // Every fix stores the coordinates in preferences, where
                                // BusinessAdapter reads its distance origin.
                                SettingPrefUtil.setLatLng(BusinessActivity.this, new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()));
                                if (isFrist) {
                                    LocationCity = bdLocation.getCity();
                                    // Three resource strings are stripped from the reported city
                                    // name. The result is then looked up for its id and saved as
                                    // both the address and the city id.
                                    LocationCity = LocationCity.replace(getString(R.string.shop_string_50), "");
                                    LocationCity = LocationCity.replace(getString(R.string.shop_string_51), "");
                                    LocationCity = LocationCity.replace(getString(R.string.shop_string_52), "");
                                    cityId = getcityID(LocationCity);
                                    SettingPrefUtil.setAddresss(BusinessActivity.this, LocationCity);
                                    SettingPrefUtil.setCityId(BusinessActivity.this, cityId);
                                    isFrist = false;
                                    address.setText(LocationCity);
                                    // A new presenter is built for the located city and asked to
                                    // load the whole page again.
                                    mPresenter = new BusinessPresenter(BusinessActivity.this, BusinessActivity.this, LocationCity);
                                    mPresenter.subscribe();

                                }
                            }
                        }, BusinessActivity.this, false);
                    }

                    @Override
                    public void onDenied(List<String> deniedPersissons) {
                        ToastUtil.showToast(getString(R.string.mall_525));
                        finish();
                    }
                }
        );
    }

    /**
     * Loads the whole page through the presenter created in initView, so initView must have run
     * first.
     */
    @Override
    public void initData() {
        /**
         * 请求整体数据
         */
        mPresenter.subscribe();
    }

    @Override
    public void showError() {
        // Finishing with 1 reports a failure to the pull layout, while showYouLike finishes with
        // 0; with reflash still 0 nothing is closed.
        if (reflash == 1) {
            ptrl.refreshFinish(1);
        } else if (reflash == 2) {
            ptrl.loadmoreFinish(1);
        }
    }

//热门商家

    public void showYouLike(List<OfflineShopBean> list) {
        // A null list keeps the current shops but still closes the running indicator.
        if (list != null) {
            businessList.clear();
            businessList.addAll(list);
            adapter.bindData(businessList);
            adapter.notifyDataSetChanged();
        }
        if (ptrl != null)
            if (reflash == 1) {
                ptrl.refreshFinish(0);
            } else if (reflash == 2) {
                ptrl.loadmoreFinish(0);
            }
    }
//首页banner

    public void showBanner(List<AdvertEntity> mHighDiscounts) {
        // An empty or missing banner list hides the carousel.
        if (mHighDiscounts == null || mHighDiscounts.size() < 1) {
            studyImageCycleView.setVisibility(View.GONE);
        } else {
            studyImageCycleView.setVisibility(View.VISIBLE);
            studyImageCycleView.setImageResources(mHighDiscounts, new ImageCycleView.ImageCycleViewListener() {

                public void onImageClick(AdvertEntity info,
                                         int position, View imageView) {
                    Web.startWebActivity(BusinessActivity.this, GlideUtil.getHttpUrl(info.getUrl()), info.getName(),null);

                }

                public void displayImage(String imageURL, ImageView imageView) {
                    GlideUtil.showImg(BusinessActivity.this, imageURL, imageView);
                }
            });
        }
    }

    //首页广告

    public void showAdver(List<AdvertEntity> data) {
        // Cleared first, so a null or empty result leaves the grid empty as well as hidden;
        // notifyDataSetChanged then redraws from the shared list.
        ad.clear();
        if (data == null || data.size() < 1) {
            adListview.setVisibility(View.GONE);
        } else {
            adListview.setVisibility(View.VISIBLE);
        }
        if (data != null) {
            ad.addAll(data);
        }
        mADAdapter.notifyDataSetChanged();
    }

    /**
     * 分类数据
     */

    public void showMenu(List<AllIndustryBean> data) {
        // Null leaves the last category menu in place; otherwise the menu is rebuilt from the copy
        // kept in fenlei.
        if (data == null)
            return;
        fenlei.clear();
        fenlei.addAll(data);
        fenleiListview.setImageResources(fenlei);
    }

    /**
     * Queries the local city table by name and returns the first match's code as text, or an empty
     * string when nothing matches. For example, an unknown name yields an empty id, which callers
     * still save to preferences.
     */
    private String getcityID(String currentCity) {
        CityImpl cityImpl = new CityImpl();
        List<City> cityId = cityImpl.queryCityId(currentCity);
        if (cityId == null || cityId.size() < 1) {
            return "";
        } else {
            return cityId.get(0).getCode() + "";
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.imgBack) {
            finish();
        } else if (id == R.id.gotop) {
            // Jumps to the top before the smooth scroll, then hides the button because the list
            // now starts at the header.
            listView.setSelection(0);
            listView.smoothScrollToPosition(0);
            gotop.setVisibility(View.GONE);
        } else if (id == R.id.business_address) {
            // Sends the current city name and id to the chooser.
            intent = new Intent(this, ChooseCityActivity.class);
            intent.putExtra("LocationCity", LocationCity);
            intent.putExtra("LocationCityId", cityId);
            startActivityForResult(intent, 1000);
        } else if (id == R.id.search_lin) {
            intent = new Intent(this,Search.class);
            // Opens search scoped to offline shops, with no industry filter.
            intent.putExtra("type","offline");
            intent.putExtra("mIndustryId","");
            startActivity(intent);
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // 1000 matches the request sent from the address click.
            if (resultCode == RESULT_OK && 1000 == requestCode) {
                // The chosen name is shown, the name and id are saved to preferences, and the
                // existing presenter reloads for that city.
                address.setText(data.getExtras().getString("cityName"));
                SettingPrefUtil.setCityId(this,data.getExtras().getString("cityId"));
                SettingPrefUtil.setAddresss(this,data.getExtras().getString("cityName"));
                mPresenter.loadData(data.getExtras().getString("cityName"));
            }
        }

    }
    @Override
    protected void onPause() {
        super.onPause();
        // The location client is a static shared field, so it is stopped and cleared here;
        // onResume asks for location again.
        if (LocationUtil.mLocClient != null) {
            LocationUtil.mLocClient.stop();
            LocationUtil.mLocClient = null;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (LocationUtil.mLocClient != null) {
            LocationUtil.mLocClient.stop();
            LocationUtil.mLocClient = null;
        }
    }

}
