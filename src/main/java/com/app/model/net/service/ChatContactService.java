/*
 * Declares the social and group-chat HTTP calls as a Retrofit interface. Each method posts its map
 * as form fields to a path relative to the Retrofit base URL and returns an RxJava Observable that
 * emits the parsed Result. Friend, fan and follow lists, user search and lookup, group create,
 * read, update and delete, and share data are separate calls. They share no state, so callers may
 * invoke them in any order.
 */
package com.app.model.net.service;

import common.app.base.model.http.bean.Result;
import common.app.base.share.bean.ShareData;
import common.app.im.model.entity.Friends;
import common.app.im.model.entity.ImGroup;
import common.app.im.pojo.UserInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ChatContactService {


    /**
     * Sends a Cache-Control request header with max-age=640000 seconds (about 7.4 days). The fan
     * and follow list calls below carry the same header, while the search, lookup and group calls
     * do not.
     */
    @FormUrlEncoded
    @Headers("Cache-Control: max-age=640000")
    @POST("app/friend/lists")
    Observable<Result<List<Friends>>> getFriends(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("app/user/search")
    Observable<Result<List<Friends>>> searchUser(@FieldMap Map<String, Object> map);


    @FormUrlEncoded
    @Headers("Cache-Control: max-age=640000")
    @POST("app/fans/lists")
    Observable<Result<List<Friends>>> getFans(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @Headers("Cache-Control: max-age=640000")
    @POST("app/fans/followLists")
    Observable<Result<List<Friends>>> getIdols(@FieldMap Map<String, Object> map);

    /**
     * Returns the raw Result, so any payload in the reply is not typed. The same holds for every
     * other call here declared as Observable<Result>.
     */
    @FormUrlEncoded
    @POST("app/fans/follow")
    Observable<Result> fansFollow(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("app/fans/cancel")
    Observable<Result> fansCancel(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("app/user/fetch")
    Observable<Result<Friends>> fetchUser(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("app/fans/find")
    Observable<Result<List<UserInfo>>> findFans(@FieldMap Map<String, Object> map);


    @FormUrlEncoded
    @POST("app/groupchat/lists")
    Observable<Result<List<ImGroup>>> getGroupLists(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("app/groupchat/add")
    Observable<Result> createGroup(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("app/groupchat/fetch")
    Observable<Result<ImGroup>> getGroupInfo(@FieldMap Map<String, Object> map);


    @FormUrlEncoded
    @POST("app/groupchat/delete")
    Observable<Result> delGroup(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("app/groupchat/update")
    Observable<Result> updateGroupInfo(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("app/friend/getShareData")
    Observable<Result<ShareData>> getShareData(@FieldMap Map<String, Object> map);
}
