/*
 * Wraps CommonMallService endpoints as RxJava Observables that perform their request on the IO
 * scheduler once subscribed. Every method except sendPushData passes the caller's map through
 * RequestHelper.getMapParem and sends the result as form fields; sendPushData instead turns the
 * map into a RequestBody. Three service proxies are built from three different Retrofit instances
 * on HttpMethods, and each method picks one of them, so two calls with the same endpoint path can
 * reach different servers or client setups. Callers choose their own observeOn thread for results.
 */
package common.app.base.fragment.mall.api;

import common.app.base.fragment.mall.model.BaseEntity;
import common.app.base.model.http.config.HttpMethods;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.RequestBody;

public class CommonMallApi {

    /**
     * Shared by all methods to shape the parameter map or body before each call.
     */
    private RequestHelper mHelp = new RequestHelper();
    /**
     * Proxy from getRetrofit(), used by every method except getProductByBarCode,
     * getQuickSupplyInfo and sendPushData.
     */
    private CommonMallService mService;
    /**
     * Proxy from getRetrofit2(), used only by getProductByBarCode and getQuickSupplyInfo.
     */
    private CommonMallService mService2;
    /**
     * Proxy from getRetrofit3(), used only by sendPushData.
     */
    private CommonMallService mService3;
    private CommonMallService mService4;

    /**
     * The proxies are created eagerly from the HttpMethods singleton, so HttpMethods must be able
     * to produce all three Retrofit instances when this object is constructed.
     */
    public CommonMallApi() {
        mService = HttpMethods.getInstance().getRetrofit().create(CommonMallService.class);
        mService2 = HttpMethods.getInstance().getRetrofit2().create(CommonMallService.class);
        mService3 = HttpMethods.getInstance().getRetrofit3().create(CommonMallService.class);

    }

    /**
     * subscribeOn only sets where the request starts; nothing is sent until an observer
     * subscribes, and each subscription sends a new request.
     */
    public Observable<BaseEntity> getProductByBarCode(Map<String, Object> map) {
        Map<String, Object> mapParem = mHelp.getMapParem(map);
        return mService2.getProductByBarCode(mapParem).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> myService(Map<String, Object> map) {
        Map<String, Object> mapParem = mHelp.getMapParem(map);
        return mService.myService(mapParem).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> getShopConfig(Map<String, Object> map) {
        Map<String, Object> mapParem = mHelp.getMapParem(map);
        return mService.getShopConfig(mapParem).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> getSupplyIndex(Map<String, Object> map) {
        Map<String, Object> mapParem = mHelp.getMapParem(map);
        return mService.getSupplyIndex(mapParem).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> getSupplyInfo(Map<String, Object> map) {
        Map<String, Object> mapParem = mHelp.getMapParem(map);
        return mService.getSupplyInfo(mapParem).subscribeOn(Schedulers.io());
    }

    /**
     * Posts to the same path as getSupplyInfo, but through mService2, so the two differ only in
     * which Retrofit instance carries the request.
     */
    public Observable<BaseEntity> getQuickSupplyInfo(Map<String, Object> map) {
        Map<String, Object> mapParem = mHelp.getMapParem(map);
        return mService2.getQuickSupplyInfo(mapParem).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> getZoning(Map<String, Object> map) {
        Map<String, Object> mapParem = mHelp.getMapParem(map);
        return mService.getZoning(mapParem).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> getLivebiuauth(Map<String, Object> map) {
        Map<String, Object> mapParem = mHelp.getMapParem(map);
        return mService.getLivebiuauth(mapParem).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> getActive(Map<String, Object> map) {
        Map<String, Object> mapParem = mHelp.getMapParem(map);
        return mService.getActive(mapParem).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> getSysNotice(Map<String, Object> map) {
        Map<String, Object> mapParem = mHelp.getMapParem(map);
        return mService.getSysNotice(mapParem).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> getHotArea(Map<String, Object> map) {
        Map<String, Object> mapParem = mHelp.getMapParem(map);
        return mService.getHotArea(mapParem).subscribeOn(Schedulers.io());
    }

    /**
     * Unlike the other methods, the map is turned into a raw RequestBody by getRequestBodyParem,
     * and the result is an untyped Object rather than BaseEntity.
     */
    public Observable<Object> sendPushData(Map<String, Object> map) {
        RequestBody requestBodyParem = mHelp.getRequestBodyParem(map);
        return mService3.sendPushData(requestBodyParem).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> GetRechargeInfo(Map<String, Object> map) {
        Map<String, Object> mapParem = mHelp.getMapParem(map);
        return mService.GetRechargeInfo(mapParem).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> getWithdraw(Map<String, Object> map) {
        Map<String, Object> mapParem = mHelp.getMapParem(map);
        return mService.getWithdraw(mapParem).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> getOutlogs(Map<String, Object> map) {
        Map<String, Object> mapParem = mHelp.getMapParem(map);
        return mService.getOutlogs(mapParem).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> getSingleArticle(Map<String, Object> map) {
        Map<String, Object> mapParem = mHelp.getMapParem(map);
        return mService.getSingleArticle(mapParem).subscribeOn(Schedulers.io());
    }

    /**
     * The password-question calls (get, default, check, set, checkset) all share mService and the
     * same map shaping; only the endpoint path differs.
     */
    public Observable<BaseEntity> getPwdQuestion(Map<String, Object> map) {
        Map<String, Object> mapParem = mHelp.getMapParem(map);
        return mService.getPwdQuestion(mapParem).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> getDefQuestion(Map<String, Object> map) {
        Map<String, Object> mapParem = mHelp.getMapParem(map);
        return mService.getDefQuestion(mapParem).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> checkPwdQuestion(Map<String, Object> map) {
        Map<String, Object> mapParem = mHelp.getMapParem(map);
        return mService.checkPwdQuestion(mapParem).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> setPwdQuestion(Map<String, Object> map) {
        Map<String, Object> mapParem = mHelp.getMapParem(map);
        return mService.setPwdQuestion(mapParem).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> checkset(Map<String, Object> map) {
        Map<String, Object> mapParem = mHelp.getMapParem(map);
        return mService.checkset(mapParem).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> getAuthInfo(Map<String, Object> map) {
        Map<String, Object> mapParem = mHelp.getMapParem(map);
        return mService.getAuthInfo(mapParem).subscribeOn(Schedulers.io());
    }

    /**
     * Posts to the phonenumber Login path with the shaped map; as with the other calls, network
     * and HTTP failures arrive through the Observable's onError rather than as thrown exceptions.
     */
    public Observable<BaseEntity> oneLogin(Map<String, Object> map) {
        Map<String, Object> mapParem = mHelp.getMapParem(map);
        return mService.oneLogin(mapParem).subscribeOn(Schedulers.io());
    }
}
