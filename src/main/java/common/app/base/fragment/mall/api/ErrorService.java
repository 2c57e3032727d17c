/*
 * Retrofit endpoints for ErrorApi: three form posts that return untyped Objects and two multipart
 * uploads that return BaseEntity.
 */
package common.app.base.fragment.mall.api;

import common.app.base.fragment.mall.model.BaseEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public interface ErrorService {

    @FormUrlEncoded
    @POST("public/crash")
    Observable<Object> pushError(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("public/index")
    Observable<Object> pushAbnormal(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("netcheck/netstatesend")
    Observable<Object> pushPing(@FieldMap Map<String, Object> params);

    @POST("monitor/saveEfList")
    @Multipart
    Observable<BaseEntity> upDateFile(@Part List<MultipartBody.Part> files);

    @Multipart
    @POST("feed/saveFeed")
    Observable<BaseEntity> upFeed(@PartMap Map<String, RequestBody> body, @Part List<MultipartBody.Part> files);
}
