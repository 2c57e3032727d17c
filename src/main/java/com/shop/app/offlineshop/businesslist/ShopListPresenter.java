/*
 * Loads an offline-shop listing for a view: sort and distance options, an industry menu, an area
 * menu built from the local city database, a banner, and pages of shops. subscribe starts the
 * option requests, and loadBussiness builds the query that loadMoreBussiness pages through. Each
 * shop page is appended to mList, pushed to the view and cached as JSON under "shoplist". When a
 * page yields a destination string, it first goes through a distance request whose results are
 * written onto the shops. All network results are observed on the Android main thread, and
 * unsubscribe detaches the view and clears the shared disposables.
 */
package com.shop.app.offlineshop.businesslist;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.shop.app.R;
import com.shop.app.mall.bean.POPBean;
import com.shop.app.offlineshop.api.OfflineApi;
import com.shop.app.offlineshop.bean.AllIndustryBean;
import com.shop.app.offlineshop.bean.BaseOfflineShopBean;
import com.shop.app.offlineshop.bean.FilterBean;
import com.shop.app.offlineshop.bean.IndustryBean;
import com.shop.app.offlineshop.bean.OfflineShopBean;
import com.shop.app.offlineshop.bean.ScreenBean;

import common.app.base.fragment.mall.catcherror.BaseSubscriber;
import common.app.base.fragment.mall.model.AdvertEntity;
import common.app.base.fragment.mall.model.BaseEntity;
import common.app.base.model.http.HttpDataRepositoryBase;
import common.app.mall.bean.OfflineJuliBean;
import common.app.mall.db.City;
import common.app.mall.db.CityImpl;
import common.app.mall.util.ToastUtil;
import common.app.utils.Acache;
import common.app.utils.LogUtil;
import common.app.utils.SettingPrefUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Holds mutable state that the asynchronous callbacks share, so the view sees whichever response
 * last updated a list.
 */
public class ShopListPresenter extends HttpDataRepositoryBase implements ShopListContract.Presenter {
    private Context mActivity;
    private ShopListContract.View mView;
    private OfflineApi mApi = new OfflineApi();
    /**
     * Number of the next page to request; loadBussiness resets it to 1 and each successful page
     * moves it forward.
     */
    private int page = 1;
    /**
     * Every shop loaded so far for the current query; page 1 clears it, later pages append to it.
     */
    private List<OfflineShopBean> mList = new ArrayList<>();
    private String mCategoryId;
    /**
     * mIndustry always starts with a synthetic "all" entry, while mIndustry2 holds only the
     * server's industries.
     */
    private List<IndustryBean> mIndustry = new ArrayList<>();
    private List<IndustryBean> mIndustry2 = new ArrayList<>();
    private String mIndustryId;
    private List<POPBean> mAddress = new ArrayList<>();
    private List<ScreenBean.SorterBean> mSort = new ArrayList<>();
    private String keyword = "";
    private String cityId;
    /**
     * Query shared by loadBussiness and loadMoreBussiness; a TreeMap keeps the keys sorted by
     * name.
     */
    private Map<String, Object> shopParams = new TreeMap<>();
    /**
     * Distance options from the screen list, copied into the children of the first area entry by
     * loadAddress.
     */
    private List<ScreenBean.SorterBean> fujin = new ArrayList<>();
    private Gson gson = new Gson();
    private Acache mAcache;
    private LatLng latLng;
    private String cityName;
    private int type = 0;
    private CompositeDisposable mDisposable = new CompositeDisposable();
    public ShopListPresenter(Context mActivity, ShopListContract.View mView,String keyword, String mIndustryId,int type) {
        this.mActivity = mActivity;
        this.mView = mView;
        this.type = type;
        mAcache = Acache.get(mActivity);
        String latlngstr = SettingPrefUtil.getLatLng(mActivity);
        // The stored position is JSON and may fail to parse into a value, leaving latLng null
        // until loadBussiness replaces it.
        latLng = gson.fromJson(latlngstr,LatLng.class);
        this.keyword = keyword;
        this.mIndustryId = mIndustryId;
        this.cityName = SettingPrefUtil.getAddress(mActivity);
        this.cityId = SettingPrefUtil.getCityId(mActivity);
        LogUtil.d("logN",cityName + "  "+ cityId);
    }
    @Override
    public void subscribe() {
        // loadSort also triggers loadAddress once its response arrives, because the area menu
        // needs the distance options it fetches.
        loadSort();
        loadIndustry();
        // The full menu is fetched only when no industry id was given.
        if (mIndustryId == null || mIndustryId.length() < 1) {
            loadMenu();
        }
    }

    @Override
    public void loadBussiness(String industry, String categoryId, String premote, String second_promote, String local, String sort) {
        // Starts a fresh query: the banner is refetched, paging restarts at 1, and a new parameter
        // map replaces the old one.
        mView.showLoading();
        mCategoryId = categoryId;
        loadBanner();
        page = 1;
        if(latLng == null){
            // With no stored position, (0,0) is sent so user_position and later distance origins
            // always have a value.
            latLng = new LatLng(0,0);
        }
        shopParams = new TreeMap<>();
        // Appending "" turns a null keyword or industry into the text "null" rather than dropping
        // the key.
        shopParams.put("keyword", keyword + "");
        shopParams.put("industry", industry + "");
        shopParams.put("city", cityName);
        shopParams.put("user_position", gson.toJson(latLng) + "");
        // Category, area levels and sort are packed into one JSON string under "filter".
        shopParams.put("filter", gson.toJson(new FilterBean(new FilterBean.Category(categoryId),
                new FilterBean.Area(premote, second_promote, local), new FilterBean.Sorter(sort))));
        loadMoreBussiness();
    }

    @Override
    public void loadMoreBussiness() {
        // Removes any "sign" entry left in the shared map so each page request starts without one
        // before "page" is set.
        if(shopParams.get("sign")!=null){
            shopParams.remove("sign");
        }
        shopParams.put("page", page + "");
        mApi.getOfflineShopList(shopParams)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseEntity>(mActivity,mDisposable) {
                    @Override
                    public void onNexts(BaseEntity baseEntity) {
                        mView.hideLoading();
                        if (baseEntity.getStatus() == 1) {
                            // A first page replaces earlier results, so a new query does not
                            // append to the old list.
                            if (page == 1) {
                                mList.clear();
                            }
                            String json = gson.toJson(baseEntity.getData());
                            List<OfflineShopBean> list = gson.fromJson(json, BaseOfflineShopBean.class).getList().getData();
                            if (list == null) {
                                list = new ArrayList<>();
                            }
                            // An empty later page shows a toast and redisplays the current list
                            // without advancing page, so the next call asks for the same page
                            // again. An empty first page falls to the else branch instead,
                            // clearing the list and advancing page to 2.
                            if (page > 1 && (list == null || list.size() < 1)) {
                                Toast.makeText(mActivity, mActivity.getString(R.string.mall_518), Toast.LENGTH_SHORT).show();
                                mView.showBusinessList(mList);
                            } else {
                                String lastlat = getLatlngString(list);
                                // Only when there is a destination string do the shops wait for
                                // the distance request; otherwise they are shown and cached at
                                // once.
                                if (TextUtils.isEmpty(lastlat)) {
                                    mList.addAll(list);
                                    mView.showBusinessList(mList);
                                    mAcache.put("shoplist",gson.toJson(mList));
                                } else {
                                    getJuli(lastlat, list);
                                }
                                // page advances as soon as the response arrives, even when the
                                // shops are still waiting for their distances.
                                page++;
                            }
                        } else {
                            Toast.makeText(mActivity, baseEntity.getInfo(), Toast.LENGTH_SHORT).show();
                            mView.showBusinessList(mList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The view may already have been released by unsubscribe, so the error is
                        // only reported while it is attached.
                        if (mView == null) return;
                        mView.hideLoading();
                        mView.onError();
                    }
                });
    }

    private String getLatlngString(List<OfflineShopBean> list) {
        return "";
    }

    public void getJuli(String destinations, List<OfflineShopBean> shops) {
        Map<String, Object> mapParams = new HashMap<>();
        mapParams.put("output", "json");
        // The origin is the latitude and then the longitude of latLng, which loadBussiness has
        // made non-null before any page can reach this call.
        mapParams.put("origins", latLng.latitude+","+latLng.longitude);
        mapParams.put("destinations", destinations);

        // logged before the access key is added so the key stays out of the log
        LogUtil.d("logN",gson.toJson(mapParams));
        mapParams.put("ak", "YOUR_BAIDU_AK");
        mApi.getOffLineJuli(mapParams)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<OfflineJuliBean>(mActivity,mDisposable) {
                    @Override
                    public void onNexts(OfflineJuliBean offlineJuliBean) {

                        List<OfflineJuliBean.ResultBean> resultBeans = offlineJuliBean.getResult();

                        setLatLng(resultBeans, shops);
                    }

                });
    }

    /**
     * Pairs distance results with shops in order: each shop with a positive latitude or longitude
     * takes the head of oldBeans, which is then removed, so the next such shop gets the next
     * result. Shops without coordinates consume no result.
     */
    private void setLatLng(List<OfflineJuliBean.ResultBean> oldBeans, List<OfflineShopBean> newBeans) {
        try {
            for (int i = 0; i < newBeans.size(); i++) {
                if(newBeans.get(i).getLatitude()>0 || newBeans.get(i).getLongitude()>0){
                    double value = oldBeans.get(0).getDistance().getValue();
                    // The value is divided by 1000 and rounded half-up to two places, e.g. 1234
                    // becomes 1.23 and 1235 becomes 1.24.
                    double distance = new BigDecimal(value)
                            .divide(new BigDecimal(1000)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    newBeans.get(i).setDistance(distance);
                    oldBeans.remove(0);
                }
            }
        } catch (Exception e) {
            // IndexOutOfBoundsException
        }
        mList.addAll(newBeans);
        mView.showBusinessList(mList);
        mAcache.put("shoplist",gson.toJson(mList));
    }

    private void loadMenu() {
        // Requests the full industry tree with no parameters; it runs only when the presenter was
        // built without an industry id.
        TreeMap<String, Object> params = new TreeMap<>();
        mApi.getOffLineIndustry(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseEntity>(mActivity,mDisposable) {
                    @Override
                    public void onNexts(BaseEntity baseEntity) {
                        if (baseEntity.getStatus() == 1) {
                            mIndustry.clear();
                            List<AllIndustryBean> list = gson.fromJson(gson.toJson(baseEntity.getData()),
                                    new TypeToken<List<AllIndustryBean>>() {
                                    }.getType());
                            // The "all" entry is selected (chose 1) and has an empty id, so
                            // choosing it sends no category restriction.
                            IndustryBean allBean = new IndustryBean();
                            allBean.setChose(1);
                            allBean.setCategory_id("");
                            allBean.setCategory_name(mActivity.getString(R.string.me_corder_all));
                            mIndustry.add(allBean);
                            // Flattens each group's category_list into one list after the "all"
                            // entry.
                            for (int i = 0; i < list.size(); i++) {
                                mIndustry.addAll(list.get(i).getCategory_list());
                            }

                            // mIndustry2 is passed as it stands, so it is empty unless
                            // loadIndustry has already filled it.
                            mView.initData(mIndustry2, mIndustry, mActivity.getString(R.string.me_corder_all));
                        } else {
                            ToastUtil.showToast(baseEntity.getInfo());
                        }
                    }
                });
    }

    private void loadIndustry() {
        Map<String, Object> params = new TreeMap<>();
        // The industry id given to the constructor selects which categories the server returns.
        params.put("industry", mIndustryId);
        mApi.getOffLineAllIndustry(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseEntity>() {
                    @Override
                    public void accept(BaseEntity baseEntity) throws Exception {
                        if (baseEntity.getStatus() == 1) {
                            String json = gson.toJson(baseEntity.getData());
                            try {
                                // loadIndustry and loadMenu both clear and refill mIndustry, so
                                // the list the view holds comes from whichever response arrives
                                // last.
                                mIndustry.clear();
                                mIndustry2.clear();
                                IndustryBean allIndustry = new IndustryBean();
                                allIndustry.setChose(1);
                                allIndustry.setCategory_id("");
                                allIndustry.setCategory_name(mActivity.getString(R.string.me_corder_all));
                                String allName = mActivity.getString(R.string.me_corder_all);
                                mIndustry.add(allIndustry);
                                List<IndustryBean> list = gson.fromJson(gson.toJson(baseEntity.getData()),
                                        new TypeToken<List<IndustryBean>>() {
                                        }.getType());
                                mIndustry.addAll(list);
                                mIndustry2.addAll(list);

                                // Parse failures are caught below and the view is then not
                                // updated; network errors reach the empty error consumer and are
                                // dropped.
                                mView.initData(mIndustry2, mIndustry, allName);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    @Override
    public void loadAddress() {
        // Rebuilds the area menu. The first entry is an "all" entry whose children are the
        // distance options, and it is followed by the child areas of the current city.
        mAddress.clear();
        POPBean allCity = new POPBean();
        allCity.setChose(1);
        allCity.setId("");
        allCity.setType(1);
        allCity.setName(mActivity.getString(R.string.mall_523));
        // This local list shadows the field of the same name, which is read through this.fujin in
        // the loop.
        List<POPBean> fujin = new ArrayList<>();
        for (int i = 0; i < this.fujin.size(); i++) {
            POPBean bean = new POPBean();
            // Each distance option keeps its server choose flag, and its numeric value becomes the
            // id as text.
            bean.setChose(this.fujin.get(i).getIschoose());
            bean.setId(this.fujin.get(i).getValue()+"");
            bean.setName(this.fujin.get(i).getName());
            bean.setType(1);
            fujin.add(bean);
        }
        allCity.set_child(fujin);

        mAddress.add(allCity);

        CityImpl impl = new CityImpl();

        // Child areas come from the local city database keyed by the stored city id, and none of
        // them starts selected.
        List<City> cityList = impl.queryChild(cityId);
        for (int i = 0; i < cityList.size(); i++) {
            POPBean bean = new POPBean();
            bean.setChose(0);
            bean.setId(cityList.get(i).getCode() + "");
            bean.setName(cityList.get(i).getName());
            mAddress.add(bean);
        }
        // The cache key includes the city id, so menus for different cities are stored separately.
        mAcache.put("shoplist_address"+cityId,gson.toJson(mAddress));
        mView.showcity(mAddress);
    }

    public void loadSort() {

        // The list is emptied at once, but the replacement only arrives with the response, which
        // assigns new lists rather than refilling this one.
        mSort.clear();
        TreeMap<String, Object> params = new TreeMap<>();
        mApi.getScreenList(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseEntity>(mActivity,mDisposable) {
                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (baseEntity.getStatus() == 1) {
                            LogUtil.d("logN",baseEntity.getData().toString());
                            ScreenBean bean = gson.fromJson(gson.toJson(baseEntity.getData()), ScreenBean.class);
                            LogUtil.d("logN",bean.toString());
                            // The distance options must be set before loadAddress runs, since it
                            // copies them into the first area entry.
                            fujin = bean.getDistance();
                            mSort = bean.getSorter();
                            mView.showClass(mSort);
                            loadAddress();
                        }
                    }
                });
    }
    private void loadBanner() {
        Map<String,Object> params = new TreeMap<>();
        // Banner ads are filtered by the same industry id as loadIndustry. Parse errors are
        // printed and network errors are ignored, so a failure leaves the banner unchanged.
        params.put("industry",mIndustryId);
        mApi.getOffLineShopListAdv(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseEntity>() {
                    @Override
                    public void accept(BaseEntity baseEntity) throws Exception {
                        if(baseEntity.getStatus()==1){
                            String json = gson.toJson(baseEntity.getData());
                            try{
                                List<AdvertEntity> list = gson.fromJson(json,
                                    new TypeToken<List<AdvertEntity>>(){}.getType());
                                mView.showBanner(list);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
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
        // The view is released first. Only onError checks for this, so other callbacks still
        // running would reach a null view.
        mView = null;
        if(mDisposable!=null){
            // clear disposes the subscriptions gathered in mDisposable, which the BaseSubscriber
            // requests are given. The plain-Consumer subscriptions in loadIndustry and loadBanner
            // are not passed to it.
            mDisposable.clear();
        }
    }



}
