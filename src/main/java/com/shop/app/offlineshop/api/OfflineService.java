/*
 * Declares the offline-shop HTTP calls for Retrofit to implement as proxies. Each POST method is
 * form-encoded and takes its fields from a map, returning an Observable of BaseEntity. The one GET
 * puts its map on the query string and returns an OfflineJuliBean. Paths come from HttpUtilOffline
 * constants, except for the GET, whose path is written inline.
 */
package com.shop.app.offlineshop.api;

import common.app.base.fragment.mall.model.BaseEntity;
import common.app.mall.bean.OfflineJuliBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface OfflineService {
    @FormUrlEncoded
    @POST(HttpUtilOffline.GET_OFFLINE_INDUSTRY)
    Observable<BaseEntity> getOffLineIndustry(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(HttpUtilOffline.GET_OFFLINE_MAIN_ADV)
    Observable<BaseEntity> getOffLineMainAdv(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(HttpUtilOffline.GET_OFFLINE_MAIN_BANNER)
    Observable<BaseEntity> getOffLineMainBanner(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(HttpUtilOffline.SUPPLY_RECOMMEND_LIST)
    Observable<BaseEntity> getRecommandShopList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(HttpUtilOffline.GET_OFFLINE_ALL_INDUSTRY)
    Observable<BaseEntity> getOffLineAllIndustry(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(HttpUtilOffline.GET_OFFLINE_SHOPLIST_ADV)
    Observable<BaseEntity> getOffLineShopListAdv(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(HttpUtilOffline.GET_OFFLINE_SHOP_LIST)
    Observable<BaseEntity> getOfflineShopList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(HttpUtilOffline.GET_OFFLINE_PRODUCT_LIST)
    Observable<BaseEntity> getOfflineProductList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(HttpUtilOffline.GET_SHOP_COMMAND)
    Observable<BaseEntity> getShopCommand(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(HttpUtilOffline.GET_OFFLINE_SHOP_DETAIL)
    Observable<BaseEntity> getOfflineShopDetail(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(HttpUtilOffline.GET_OFFLINE_SHOP_DETAIL_IMG_COUNT)
    Observable<BaseEntity> getOfflineShopDetailImgCount(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(HttpUtilOffline.GET_SCREEN_LIST)
    Observable<BaseEntity> getScreenList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(HttpUtilOffline.COLLECTION)
    Observable<BaseEntity> setFavorite(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(HttpUtilOffline.COLLECTION_DEL)
    Observable<BaseEntity> delFavorite(@FieldMap Map<String, Object> map);

    /**
     * Posts to USETICKET; OfflineApi.getVerification sends the entered ticket_no through it.
     */
    @FormUrlEncoded
    @POST(HttpUtilOffline.USETICKET)
    Observable<BaseEntity> getVerification(@FieldMap Map<String, Object> map);

    /**
     * Posts to CREAT_ORDER.
     */
    @FormUrlEncoded
    @POST(HttpUtilOffline.CREAT_ORDER)
    Observable<BaseEntity> getOffLineOrder(@FieldMap Map<String, Object> map);

    /**
     * OfflineApi calls this only through the proxy built on getBaiduRetrofit, so this path
     * resolves against that instance's base URL.
     */
    @GET("routematrix/v2/driving")
    Observable<OfflineJuliBean> getOffLineJuli(@QueryMap Map<String, Object> map);

}
