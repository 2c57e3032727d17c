/*
 * Retrofit interface with one form-encoded POST to buyer/cart/lists that sends two named fields,
 * sign and arg, and returns cart data in a Result.
 */
package com.shop.app.model.net.service;

import com.shop.app.mall.bean.ShoppingCarBean;

import common.app.base.model.http.bean.Result;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ShoppingCarService {
    @FormUrlEncoded
    @POST("buyer/cart/lists")
    Observable<Result<ShoppingCarBean>> getShopList(@Field("sign") String sign, @Field("arg") String arg);
}
