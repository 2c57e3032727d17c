/*
 * Builds the mall's network calls as RxJava Observables over a Retrofit MallService. Each method
 * first passes the caller's map through RequestHelper.getMapParem. It then either sends the map to
 * a fixed MallService endpoint and gets a raw BaseEntity, or routes it through getBaseData.
 * getBaseData posts to a path given here, and RequstData.praseData turns the reply into a
 * ResponseBody of the Gson type named by a TypeToken. Every wrapper except getBaseData calls
 * subscribeOn(Schedulers.io()), so the request runs on the IO pool once subscribed.
 */
package com.shop.app.base.fragment.mall.api;

import com.google.gson.reflect.TypeToken;
import com.shop.app.base.fragment.mall.model.BaseMall;
import com.shop.app.base.fragment.mall.model.BaseProductEntity;
import com.shop.app.mall.bean.BaseAdverEntity;
import com.shop.app.mall.bean.BasePopBean;
import com.shop.app.mall.bean.BusinessBean;
import com.shop.app.mall.bean.POPBean;
import com.shop.app.mall.bean.ShaixuanPopBean;

import common.app.base.fragment.mall.api.RequestHelper;
import common.app.base.fragment.mall.model.BaseEntity;
import common.app.base.fragment.mall.model.NavBean;
import common.app.base.fragment.mall.model.NoticeBean;
import common.app.base.model.http.config.HttpMethods;
import common.app.im.model.base.RequstData;
import common.app.im.model.base.ResponseBody;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class MallApi {
    /**
     * Created once per MallApi from the shared Retrofit, so its fixed paths resolve against that
     * Retrofit's base URL.
     */
    private MallService mService;

    /**
     * Every request map goes through this helper before sending; getBaseData also hands the
     * processed map to praseData.
     */
    private RequestHelper mHelp = new RequestHelper();

    public MallApi() {

        mService = HttpMethods.getInstance().getRetrofit().create(MallService.class);
    }

    /**
     * Shared by the typed wrappers: url is a path posted through MallService.getData, and type
     * tells praseData what to parse the JSON into. It returns a raw Observable and adds no
     * scheduler of its own. The typed wrappers rely on passing a type that matches their declared
     * element type.
     */
    public Observable getBaseData(Map<String, Object> map, String url, Type type) {
        Map<String, Object> paramMap = mHelp.getMapParem(map);
        return RequstData.praseData(mService.getData(url, paramMap), paramMap, url, type);
    }

    public Observable<ResponseBody<BaseProductEntity>> getProductList(Map<String, Object> map) {
        // An anonymous TypeToken subclass keeps the full generic type,
        // ResponseBody<BaseProductEntity>, which erasure would otherwise lose, so Gson can build
        // the nested entity.
        Type type = new TypeToken<ResponseBody<BaseProductEntity>>() {
        }.getType();
        // Without subscribeOn the request would run on whichever thread subscribes; io moves the
        // network work off the caller's thread.
        return getBaseData(map, "basic/product/Listss", type).subscribeOn(Schedulers.io());
    }

    public Observable<ResponseBody<ShaixuanPopBean>> loadCategoryProperty(Map<String, Object> map) {
        Type type = new TypeToken<ResponseBody<ShaixuanPopBean>>() {
        }.getType();
        return getBaseData(map, "basic/product/GetCategoryPropertySearchConditions", type).subscribeOn(Schedulers.io());
    }

    public Observable<ResponseBody<List<NavBean>>> getNavList(Map<String, Object> map) {
        // The List element type is kept in the token as well, so the body parses to a list of
        // NavBean.
        Type type = new TypeToken<ResponseBody<List<NavBean>>>() {
        }.getType();
        return getBaseData(map, "basic/nav/Lists", type).subscribeOn(Schedulers.io());
    }

    public Observable<ResponseBody<BaseAdverEntity>> getAdvertList(Map<String, Object> map) {

        Type type = new TypeToken<ResponseBody<BaseAdverEntity>>() {
        }.getType();
        return getBaseData(map, "basic/atvert/Lists", type).subscribeOn(Schedulers.io());
    }

    public Observable<ResponseBody<NoticeBean>> getNoticeList(Map<String, Object> map) {
        Type type = new TypeToken<ResponseBody<NoticeBean>>() {
        }.getType();
        return getBaseData(map, "basic/notice/Lists", type).subscribeOn(Schedulers.io());
    }

    public Observable<ResponseBody<List<POPBean>>> getChildArea(Map<String, Object> map) {
        Type type = new TypeToken<ResponseBody<List<POPBean>>>() {
        }.getType();
        return getBaseData(map, "basic/area/GetChildArea", type).subscribeOn(Schedulers.io());
    }

    public Observable<ResponseBody<BusinessBean>> getSupplyList(Map<String, Object> map) {
        Type type = new TypeToken<ResponseBody<BusinessBean>>() {
        }.getType();
        return getBaseData(map, "supply/supply/Lists", type).subscribeOn(Schedulers.io());
    }

    public Observable<ResponseBody<BasePopBean<POPBean>>> getIndustryList(Map<String, Object> map) {
        Type type = new TypeToken<ResponseBody<BasePopBean<POPBean>>>() {
        }.getType();
        return getBaseData(map, "basic/industry/Lists", type).subscribeOn(Schedulers.io());
    }

    //获取商城首页内容
    public Observable<ResponseBody<BaseMall>> getMallList2(Map<String, Object> map) {
        // Same pattern for the mall index, where the whole reply is read as one BaseMall.
        Type type = new TypeToken<ResponseBody<BaseMall>>() {}.getType();
        return getBaseData(map, "basic/product/IndexTwo", type).subscribeOn(Schedulers.io());
    }

    /**
     * From here on, each method skips praseData. The processed map goes straight to a MallService
     * method with a fixed path, and the reply arrives as BaseEntity for the caller to unpack.
     */
    public Observable<BaseEntity> getSupplyIndex(Map<String, Object> map) {
        Map<String, Object> paramMap = mHelp.getMapParem(map);
        return mService.getSupplyIndex(paramMap).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> getCategoryList(Map<String, Object> map) {
        Map<String, Object> paramMap = mHelp.getMapParem(map);
        return mService.getCategoryList(paramMap).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> getCategoryLists(Map<String, Object> map) {
        Map<String, Object> paramMap = mHelp.getMapParem(map);
        return mService.getCategoryLists(paramMap).subscribeOn(Schedulers.io());
    }

    /**
     * setFavorite and delFavorite post the same kind of map to two paths under user/favorite,
     * SetFavorite and Delete.
     */
    public Observable<BaseEntity> setFavorite(Map<String, Object> map) {
        Map<String, Object> paramMap = mHelp.getMapParem(map);
        return mService.setFavorite(paramMap).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> delFavorite(Map<String, Object> map) {
        Map<String, Object> paramMap = mHelp.getMapParem(map);
        return mService.delFavorite(paramMap).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> getPriceByType(Map<String, Object> map) {
        Map<String, Object> paramMap = mHelp.getMapParem(map);
        return mService.getPriceByType(paramMap).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> getUserQrcode(Map<String, Object> map) {
        Map<String, Object> paramMap = mHelp.getMapParem(map);
        return mService.getUserQrcode(paramMap).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> getBusinessQrcode(Map<String, Object> map) {
        Map<String, Object> paramMap = mHelp.getMapParem(map);
        return mService.getBusinessQrcode(paramMap).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> getUserQuickOrderList(Map<String, Object> map) {
        Map<String, Object> paramMap = mHelp.getMapParem(map);
        return mService.getUserQuickOrderList(paramMap).subscribeOn(Schedulers.io());
    }

    /**
     * getMiaosha posts to buyer/groupbuy/Lists and getTuangou posts to supply/shareorder/Lists;
     * the paths are declared in MallService.
     */
    public Observable<BaseEntity> getMiaosha(Map<String, Object> map) {
        Map<String, Object> paramMap = mHelp.getMapParem(map);
        return mService.getMiaosha(paramMap).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> getTuangou(Map<String, Object> map) {
        Map<String, Object> paramMap = mHelp.getMapParem(map);
        return mService.getTuangou(paramMap).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> getActive(Map<String, Object> map) {
        Map<String, Object> paramMap = mHelp.getMapParem(map);
        return mService.getActive(paramMap).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> getSupplyBonusInfo(Map<String, Object> map) {
        Map<String, Object> paramMap = mHelp.getMapParem(map);
        return mService.getSupplyBonusInfo(paramMap).subscribeOn(Schedulers.io());
    }


    public Observable<BaseEntity> getSupplyElevRecordes(Map<String, Object> map) {
        Map<String, Object> paramMap = mHelp.getMapParem(map);
        return mService.getSupplyElevRecordes(paramMap).subscribeOn(Schedulers.io());
    }


    /**
     * Calls getInvoiceHis, whose path is user/invoice/HeaderLast, so the name here differs from
     * the service method it wraps.
     */
    public Observable<BaseEntity> getInvoice(Map<String, Object> map) {
        Map<String, Object> paramMap = mHelp.getMapParem(map);
        return mService.getInvoiceHis(paramMap).subscribeOn(Schedulers.io());
    }

    /**
     * The apply and view requests for an order invoice use InvoiceApply and InvoiceApplyView under
     * user/invoice.
     */
    public Observable<BaseEntity> sendOrderInvoice(Map<String, Object> map) {
        Map<String, Object> paramMap = mHelp.getMapParem(map);
        return mService.sendOrderInvoice(paramMap).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> getOrderInvoiceDetil(Map<String, Object> map) {
        Map<String, Object> paramMap = mHelp.getMapParem(map);
        return mService.getOrderInvoiceDetil(paramMap).subscribeOn(Schedulers.io());
    }


}
