/*
 * Declares the account Retrofit calls: auto-login, SMS code request and check, registration,
 * password or SMS login, user info lookup and password recovery. Each posts its map as
 * form-encoded fields and returns a cold Observable, so no request is sent until it is subscribed.
 * The two login calls parse an Account and getUserInfo parses a UserInfo; the rest return a raw
 * Result.
 */
package com.app.model.net.service;

import common.app.base.model.http.bean.Result;
import common.app.im.pojo.UserInfo;
import common.app.lg4e.entity.Account;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LoginRegisterService {
    /**
     * 自动登录
     *
     * @return
     */
    @FormUrlEncoded
    @POST("user/login/AutoLogin")
    Observable<Result> autoLogin(@FieldMap Map<String, Object> map);

    /**
     * 获取短信验证码
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("user/verify/GetMobileVerify")
    Observable<Result> getSmsVerify(@FieldMap Map<String, Object> map);

    /**
     * 验证短信验证码
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("user/verify/CheckMobileVerify")
    Observable<Result> checkSms(@FieldMap Map<String, Object> map);

    /**
     * 注册APP
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("user/register/RegisterApp")
    Observable<Result> register(@FieldMap Map<String, Object> map);

    /**
     * 登录系统
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("user/login/Login")
    Observable<Result<Account>> login(@FieldMap Map<String, Object> map);

    /**
     * 短信方式登录
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("user/login/LoginBySms")
    Observable<Result<Account>> loginBySms(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("user/user/getUserInfo")
    Observable<Result<UserInfo>> getUserInfo(@FieldMap Map<String, Object> map);

    /**
     * 忘记密码
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("user/password/FindPwd")
    Observable<Result> findPwd(@FieldMap Map<String, Object> map);


}
