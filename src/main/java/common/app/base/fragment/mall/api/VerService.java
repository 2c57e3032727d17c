/*
 * Retrofit service that posts the given map as form fields to basic/version/GetVersion and returns
 * the untyped BaseEntity reply.
 */
package common.app.base.fragment.mall.api;

import common.app.base.fragment.mall.model.BaseEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface VerService {
    //获取版本信息
    @FormUrlEncoded
    @POST("basic/version/GetVersion")
    Observable<BaseEntity> getVersion(@FieldMap Map<String, Object> params);
}
