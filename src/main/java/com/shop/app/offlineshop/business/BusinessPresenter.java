/*
 * Fetches the data for the offline-shop home screen and hands it to a BusinessContract.View.
 * subscribe resets paging and fires four separate requests, for the industry menu, the banner, the
 * ads and the recommended shops, each observed on the Android main thread. Each response's data is
 * decoded by turning it into JSON and back into typed beans. Recommended shops are paged: page and
 * mList build up results across loadYouLike calls until subscribe or loadData sets page back to 1.
 * unsubscribe drops the view and clears mDisposable, which BaseSubscriber-based requests are
 * given.
 */
package com.shop.app.offlineshop.business;

import android.app.Activity;
import android.widget.Toast;

import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.shop.app.R;
import com.shop.app.offlineshop.api.OfflineApi;
import com.shop.app.offlineshop.bean.AllIndustryBean;
import com.shop.app.offlineshop.bean.BaseOfflineShopBean;
import com.shop.app.offlineshop.bean.OfflineShopBean;

import common.app.base.fragment.mall.catcherror.BaseSubscriber;
import common.app.base.fragment.mall.model.AdvertEntity;
import common.app.base.fragment.mall.model.BaseEntity;
import common.app.base.fragment.mall.model.NavBean;
import common.app.mall.util.ToastUtil;
import common.app.utils.Acache;
import common.app.utils.SettingPrefUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class BusinessPresenter implements BusinessContract.Presenter {

    private OfflineApi mApi = new OfflineApi();
    /**
     * Next page to request; subscribe and loadData set it to 1, and a non-empty page of results
     * moves it forward by one.
     */
    private int page = 0;
    /**
     * All shops loaded since the last reset; the whole list, not just the new page, is passed to
     * showYouLike each time.
     */
    private List<OfflineShopBean> mList =new ArrayList<>();
    private Activity mActivity;
    private BusinessContract.View mView;
    private List<NavBean> mNavList = new ArrayList<>();
    private Gson gson = new Gson();
    private Acache mAcache;
    private String shopjoinImg = "";

    private CompositeDisposable mDisposable = new CompositeDisposable();
    private String cityName;
    public BusinessPresenter(Activity mActivity, BusinessContract.View view,String cityName) {
        this.mActivity = mActivity;
        this.mView = view;
        // When the name ends with the shop_string_53 resource text, its last character is removed
        // before the name is sent as the city filter.
        this.cityName = cityName.endsWith(mActivity.getString(R.string.shop_string_53)) ?  cityName.substring(0, cityName.length() - 1) : cityName;
        this.mAcache = Acache.get(mActivity);
    }

    @Override
    public void subscribe() {
        // Paging is reset before the four loads start, and they run independently, so the view
        // callbacks can arrive in any order.
        page = 1;
        loadMenu();
        loadBanner();
        loadAdv();
        loadYouLike();
    }

    @Override
    public void loadData( String cityId) {
        // Same trailing-character trim as the constructor, but checked against shop_string_54;
        // only the shop list reloads, from page 1.
        cityName=cityId.endsWith(mActivity.getString(R.string.shop_string_54)) ?  cityId.substring(0, cityId.length() - 1) : cityId;
        page=1;
        loadYouLike();
    }

    @Override
    public void loadYouLike() {
        // The TreeMap keeps the request keys in sorted order. The saved position string is parsed
        // into a LatLng and written back as JSON for user_position.
        Map map = new TreeMap<>();
        map.put("page", "" + page);
        map.put("city", cityName);
        LatLng latLng = gson.fromJson(SettingPrefUtil.getLatLng(mActivity), LatLng.class);
        map.put("user_position", "" + gson.toJson(latLng));

        mApi.getRecommandShopList(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseEntity>(mActivity, mDisposable) {
                    @Override
                    public void onNexts(BaseEntity baseEntity) {
                        if (baseEntity.getStatus() == 1) {
                            // Page 1 means a fresh load, so earlier results are dropped before the
                            // new ones are added.
                            if (page == 1)
                                mList.clear();
                            String youliketxt = gson.toJson(baseEntity.getData());
                            BaseOfflineShopBean baseOfflineShopBean = gson.fromJson(youliketxt, BaseOfflineShopBean.class);

                            List<OfflineShopBean> offlineShopBeans = baseOfflineShopBean.getList().getData();
                            // An empty page shows the no-more-data toast and leaves page
                            // unchanged, so the next load-more asks for the same page again.
                            // Example: page 1 returns 10 shops and page becomes 2; if page 2
                            // returns none, the toast shows and page stays 2.
                            if (page > 0 && offlineShopBeans.size()<1){
                                Toast.makeText(mActivity,mActivity.getString(R.string.mall_512),Toast.LENGTH_SHORT).show();
                            }else
                                page++;
                            mList.addAll(offlineShopBeans);
                            mView.showYouLike(mList);
                        } else {
                            // On a non-success status the server's message is shown, and the
                            // current list is resent so the view still closes its refresh
                            // indicator.
                            Toast.makeText(mActivity,baseEntity.getInfo(),Toast.LENGTH_SHORT).show();
                            mView.showYouLike(mList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Errors reach the view so it can end the pull-to-refresh or load-more
                        // gesture as failed.
                        mView.showError();
                    }
                });
    }

    /**
     * 加载分类数据
     */
    private void loadMenu() {
        TreeMap<String, Object> map = new TreeMap<>();
        mApi.getOffLineIndustry(map).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseEntity>(mActivity,mDisposable) {
                    @Override
                    public void onNexts(BaseEntity baseEntity) {
                       if (baseEntity.getStatus() == 1) {
                            // The data payload is converted to JSON and back into a typed list;
                            // TypeToken keeps the generic element type that a plain class literal
                            // would lose.
                            List<AllIndustryBean> mBeans = gson.fromJson(gson.toJson(baseEntity.getData()),
                                    new TypeToken<List<AllIndustryBean>>() {}.getType());
                            mView.showMenu(mBeans);
                        } else {
                            ToastUtil.showToast(baseEntity.getInfo());
                        }
                    }
                });
    }

    /**
     * 加载自动轮播图
     */
    private void loadBanner() {
        // No request parameters are sent; an empty map is passed.
        TreeMap<String, Object> map = new TreeMap<>();


        mApi.getOffLineMainBanner(map).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseEntity>() {
            @Override
            public void accept(BaseEntity baseEntity) throws Exception {
                if (baseEntity.getStatus() == 1) {
                    String mbanner = gson.toJson(baseEntity.getData());
                    List<AdvertEntity> bannerList = null;
                    // A payload that does not parse into the expected list is caught and printed,
                    // and showBanner is then not called, so the banner keeps its earlier state.
                    try {
                        bannerList = gson.fromJson(mbanner, new TypeToken<List<AdvertEntity>>() {}.getType());
                        mView.showBanner(bannerList);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Consumer<Throwable>() {
            // Request errors are ignored here, so a failed banner load leaves the carousel as it
            // was.
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });
    }

    /**
     * 主广告
     */
    private void loadAdv() {
        TreeMap<String, Object> map = new TreeMap<>();
        mApi.getOffLineMainAdv(map).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseEntity>() {
            @Override
            public void accept(BaseEntity baseEntity) throws Exception {
                // Only a success status updates the ads; any other status, and any request error
                // (ignored below), leave them as they were.
                if (baseEntity.getStatus() == 1) {
                    String madv = gson.toJson(baseEntity.getData());
                    List<AdvertEntity> bannerList = gson.fromJson(madv, new TypeToken<List<AdvertEntity>>() {}.getType());
                    mView.showAdver(bannerList);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });
    }

    @Override
    public void unsubscribe() {
        // After this the presenter holds no view, and clearing mDisposable ends the subscriptions
        // added to it.
        if(null != mView)
            mView = null;
        if(null != mDisposable)
            mDisposable.clear();
    }

}
