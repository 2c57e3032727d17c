/*
 * Gives callers one method per offline-shop endpoint, each returning an Observable that performs
 * the request on the RxJava io scheduler once subscribed. Three OfflineService proxies are built
 * from different Retrofit instances of the HttpMethods singleton, so the same interface resolves
 * against different base URLs. Most calls go through mService, the image count goes through
 * mService3, and the route matrix goes through mService2. Every method except getOffLineJuli first
 * passes the caller's map through RequestHelper.getMapParem and sends the map that call returns.
 * Callers choose the thread that observes results; VerificationActivity uses the main thread.
 */
package com.shop.app.offlineshop.api;

import common.app.base.fragment.mall.api.RequestHelper;
import common.app.base.fragment.mall.model.BaseEntity;
import common.app.base.model.http.config.HttpMethods;
import common.app.mall.bean.OfflineJuliBean;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class OfflineApi {
    private static final int DEFAULT_TIMEOUT = 5;

    private RequestHelper mHelp;
    private OfflineService mService;
    private OfflineService mService2;
    private OfflineService mService3;

    /**
     * Every new OfflineApi builds its own helper and three proxies from the shared HttpMethods
     * instance.
     */
    public OfflineApi() {
        mHelp = new RequestHelper();
        mService = HttpMethods.getInstance().getRetrofit2().create(OfflineService.class);
        mService2 = HttpMethods.getInstance().getBaiduRetrofit().create(OfflineService.class);
        mService3 = HttpMethods.getInstance().getRetrofit().create(OfflineService.class);
    }

    public Observable<BaseEntity> getOffLineIndustry(Map<String, Object> map) {
        Map<String, Object> param = mHelp.getMapParem(map);
        // subscribeOn only sets where the work runs once subscribed; this call by itself sends
        // nothing.
        return mService.getOffLineIndustry(param).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> getOffLineMainAdv(Map<String, Object> map) {
        Map<String, Object> param = mHelp.getMapParem(map);
        return mService.getOffLineMainAdv(param).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> getOffLineMainBanner(Map<String, Object> map) {
        Map<String, Object> param = mHelp.getMapParem(map);
        return mService.getOffLineMainBanner(param).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> getRecommandShopList(Map<String, Object> map) {
        Map<String, Object> param = mHelp.getMapParem(map);
        return mService.getRecommandShopList(param).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> getOffLineAllIndustry(Map<String, Object> map) {
        Map<String, Object> param = mHelp.getMapParem(map);
        return mService.getOffLineAllIndustry(param).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> getOffLineShopListAdv(Map<String, Object> map) {
        Map<String, Object> param = mHelp.getMapParem(map);
        return mService.getOffLineShopListAdv(param).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> getOfflineShopList(Map<String, Object> map) {
        Map<String, Object> param = mHelp.getMapParem(map);
        return mService.getOfflineShopList(param).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> getOfflineProductList(Map<String, Object> map) {
        Map<String, Object> param = mHelp.getMapParem(map);
        return mService.getOfflineProductList(param).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> getShopCommand(Map<String, Object> map) {
        Map<String, Object> param = mHelp.getMapParem(map);
        return mService.getShopCommand(param).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> getOfflineShopDetail(Map<String, Object> map) {
        Map<String, Object> param = mHelp.getMapParem(map);
        return mService.getOfflineShopDetail(param).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> getOfflineShopDetailImgCount(Map<String, Object> map) {
        Map<String, Object> param = mHelp.getMapParem(map);
        // Only this call uses mService3, whose Retrofit comes from getRetrofit rather than
        // getRetrofit2.
        return mService3.getOfflineShopDetailImgCount(param).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> getScreenList(Map<String, Object> map) {
        Map<String, Object> param = mHelp.getMapParem(map);
        return mService.getScreenList(param).subscribeOn(Schedulers.io());
    }

    /**
     * setFavorite and delFavorite post to the COLLECTION and COLLECTION_DEL paths.
     */
    public Observable<BaseEntity> setFavorite(Map<String, Object> map) {
        Map<String, Object> param = mHelp.getMapParem(map);
        return mService.setFavorite(param).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> delFavorite(Map<String, Object> map) {
        Map<String, Object> param = mHelp.getMapParem(map);
        return mService.delFavorite(param).subscribeOn(Schedulers.io());
    }

    /**
     * VerificationActivity calls this with a single ticket_no entry.
     */
    public Observable<BaseEntity> getVerification(Map<String, Object> map) {
        Map<String, Object> param = mHelp.getMapParem(map);
        return mService.getVerification(param).subscribeOn(Schedulers.io());
    }

    /**
     * Posts to the CREAT_ORDER path.
     */
    public Observable<BaseEntity> getOffLineOrder(Map<String, Object> map) {
        Map<String, Object> param = mHelp.getMapParem(map);
        return mService.getOffLineOrder(param).subscribeOn(Schedulers.io());
    }

    public Observable<OfflineJuliBean> getOffLineJuli(Map<String, Object> map) {
        // The map skips getMapParem and is sent as given as query parameters, and the result is an
        // OfflineJuliBean rather than a BaseEntity.
        return mService2.getOffLineJuli(map).subscribeOn(Schedulers.io());
    }

}
