/*
 * Declares the Retrofit endpoints behind CommonMallApi; each method maps to one POST path relative
 * to the base URL of whichever Retrofit instance creates the proxy. All but sendPushData send the
 * map as form-encoded fields and expect a BaseEntity back.
 */
package common.app.base.fragment.mall.api;

import common.app.base.fragment.mall.model.BaseEntity;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CommonMallService {

    @FormUrlEncoded
    @POST("product/saomaproduct/GetProductByBarcode")
    Observable<BaseEntity> getProductByBarCode(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("user/user/Myservice")
    Observable<BaseEntity> myService(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("basic/config/GetShopConfig")
    Observable<BaseEntity> getShopConfig(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("supply/supply/GetSupplyIndex")
    Observable<BaseEntity> getSupplyIndex(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("supply/supply/GetSupplyInfo")
    Observable<BaseEntity> getSupplyInfo(@FieldMap Map<String, Object> params);

    /**
     * Same path and parameters as getSupplyInfo; CommonMallApi calls this one through mService2,
     * so only the Retrofit instance differs.
     */
    @FormUrlEncoded
    @POST("supply/supply/GetSupplyInfo")
    Observable<BaseEntity> getQuickSupplyInfo(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("basic/area/GetAllArea")
    Observable<BaseEntity> getZoning(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("livevideo/rooms/BiuAuth")
    Observable<BaseEntity> getLivebiuauth(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("basic/atvert/GetActive")
    Observable<BaseEntity> getActive(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("basic/notice/Record")
    Observable<BaseEntity> getSysNotice(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("basic/area/GetHotArea")
    Observable<BaseEntity> getHotArea(@FieldMap Map<String, Object> params);

    /**
     * The leading slash makes Retrofit resolve this path against the host root, dropping any path
     * segment of the base URL; the body is sent as given, with its own content type and no form
     * encoding.
     */
    @POST("/api/msgPush/setToken")
    Observable<Object> sendPushData(@Body RequestBody params);

    @FormUrlEncoded
    @POST("user/electvoucher/UserGetRechargeInfo")
    Observable<BaseEntity> GetRechargeInfo(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("user/electvoucher/UserWithDraw")
    Observable<BaseEntity> getWithdraw(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("user/electvoucher/UserOutLogs")
    Observable<BaseEntity> getOutlogs(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("user/user/GetSingleArticle")
    Observable<BaseEntity> getSingleArticle(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("user/password/GetPwdQuestion")
    Observable<BaseEntity> getPwdQuestion(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("user/password/GetPwdQuestionDefault")
    Observable<BaseEntity> getDefQuestion(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("user/password/CheckPwdQuestion")
    Observable<BaseEntity> checkPwdQuestion(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("user/password/SetPwdQuestion")
    Observable<BaseEntity> setPwdQuestion(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("user/password/CheckSet")
    Observable<BaseEntity> checkset(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("user/phonenumber/GetAuthInfo")
    Observable<BaseEntity> getAuthInfo(@FieldMap Map<String, Object> params);

    /**
     * Like every form method here, the response type is BaseEntity, so parsing depends on the
     * converter factory of the Retrofit instance that created the proxy.
     */
    @FormUrlEncoded
    @POST("user/phonenumber/Login")
    Observable<BaseEntity> oneLogin(@FieldMap Map<String, Object> params);

}
