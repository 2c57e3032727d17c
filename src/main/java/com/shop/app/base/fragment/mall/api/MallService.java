/*
 * Declares the mall endpoints for Retrofit as form-encoded POSTs returning RxJava Observables.
 * getData takes its path at call time and yields a raw JsonObject. Every other method has a fixed
 * relative path and yields BaseEntity. All of them send their map with @FieldMap, so each entry
 * becomes one form field.
 */
package com.shop.app.base.fragment.mall.api;

import com.google.gson.JsonObject;

import common.app.base.fragment.mall.model.BaseEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface MallService {
    @FormUrlEncoded
    @POST
    Observable<JsonObject> getData(
            @Url String url,
            @FieldMap Map<String, Object> params
    );


    /**
     * Fixed paths are relative and join the base URL of whichever Retrofit creates this interface.
     */
    @FormUrlEncoded
    @POST("basic/product_ext/Info")
    Observable<BaseEntity> getPriceByType(
            @FieldMap Map<String, Object> params
    );

    @FormUrlEncoded
    @POST("supply/supply/GetSupplyIndex")
    Observable<BaseEntity> getSupplyIndex(
            @FieldMap Map<String, Object> params
    );

    @FormUrlEncoded
    @POST("basic/category/Lists")
    Observable<BaseEntity> getCategoryList(
            @FieldMap Map<String, Object> params
    );

    /**
     * Differs from getCategoryList only by its path, Listss instead of Lists.
     */
    @FormUrlEncoded
    @POST("basic/category/Listss")
    Observable<BaseEntity> getCategoryLists(
            @FieldMap Map<String, Object> params
    );

    @FormUrlEncoded
    @POST("user/favorite/SetFavorite")
    Observable<BaseEntity> setFavorite(
            @FieldMap Map<String, Object> params
    );

    @FormUrlEncoded
    @POST("user/favorite/Delete")
    Observable<BaseEntity> delFavorite(
            @FieldMap Map<String, Object> params
    );

    /**
     * The user and supply QR code calls both post to CreateQrcode, under user/quickorder and
     * supply/quickorder.
     */
    @FormUrlEncoded
    @POST("user/quickorder/CreateQrcode")
    Observable<BaseEntity> getUserQrcode(
            @FieldMap Map<String, Object> params
    );

    @FormUrlEncoded
    @POST("supply/quickorder/CreateQrcode")
    Observable<BaseEntity> getBusinessQrcode(
            @FieldMap Map<String, Object> params
    );

    @FormUrlEncoded
    @POST("user/quickorder/GetQuickOrderList")
    Observable<BaseEntity> getUserQuickOrderList(
            @FieldMap Map<String, Object> params
    );

    @FormUrlEncoded
    @POST("buyer/groupbuy/Lists")
    Observable<BaseEntity> getMiaosha(
            @FieldMap Map<String, Object> params
    );

    @FormUrlEncoded
    @POST("supply/shareorder/Lists")
    Observable<BaseEntity> getTuangou(
            @FieldMap Map<String, Object> params
    );

    @FormUrlEncoded
    @POST("basic/atvert/GetActive")
    Observable<BaseEntity> getActive(
            @FieldMap Map<String, Object> params
    );

    @FormUrlEncoded
    @POST("supply/electvoucher/GetSupplyBonusInfo")
    Observable<BaseEntity> getSupplyBonusInfo(
            @FieldMap Map<String, Object> params
    );


    /**
     * Shares the supply/electvoucher prefix with getSupplyBonusInfo above.
     */
    @FormUrlEncoded
    @POST("supply/electvoucher/GetSupplyOrderList")
    Observable<BaseEntity> getSupplyElevRecordes(
            @FieldMap Map<String, Object> params
    );


    /**
     * getInvoiceHis posts to HeaderLast, and the next two post to InvoiceApply and
     * InvoiceApplyView.
     */
    @FormUrlEncoded
    @POST("user/invoice/HeaderLast")
    Observable<BaseEntity> getInvoiceHis(
            @FieldMap Map<String, Object> params
    );

    @FormUrlEncoded
    @POST("user/invoice/InvoiceApply")
    Observable<BaseEntity> sendOrderInvoice(
            @FieldMap Map<String, Object> params
    );

    @FormUrlEncoded
    @POST("user/invoice/InvoiceApplyView")
    Observable<BaseEntity> getOrderInvoiceDetil(
            @FieldMap Map<String, Object> params
    );

}
