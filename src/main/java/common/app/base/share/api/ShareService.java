/*
 * Retrofit service for share data: getShare posts the map as form fields and emits the parsed
 * BaseEntity through an RxJava Observable.
 */
package common.app.base.share.api;

import common.app.base.fragment.mall.model.BaseEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ShareService {
    //获取分享数据
    @FormUrlEncoded
    @POST("user/share/GetShareData")
    Observable<BaseEntity> getShare(@FieldMap Map<String, Object> params);
}
