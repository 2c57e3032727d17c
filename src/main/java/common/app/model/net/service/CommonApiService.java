package common.app.model.net.service;

import common.app.base.model.http.bean.Result;
import common.app.im.pojo.UserInfo;
import common.app.mall.db.City;
import common.app.pojo.Address;
import common.app.pojo.LogUploadConfig;
import common.app.pojo.OrderPayRule;
import common.app.pojo.PayParams;
import common.app.pojo.RechargeWay;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 公共接口：每个方法以表单 POST 发送 map
 */
public interface CommonApiService {

    //获取会员信息
    @FormUrlEncoded
    @POST("user/user/GetUserInfo")
    Observable<Result<UserInfo>> getUserInfo(@FieldMap Map<String, Object> map);

    //获取下级地区
    @FormUrlEncoded
    @POST("basic/area/GetChildArea")
    Observable<Result<List<City>>> getAreaChild(@FieldMap Map<String, Object> map);

    //检查聊天帐号是否注册
    @FormUrlEncoded
    @POST("user/im/CheckImReg")
    Observable<Result<Object>> checkImReg(@FieldMap Map<String, Object> map);

    //获取支付配置
    @FormUrlEncoded
    @POST("user/cashier/GetPrePayConf")
    Observable<Result<OrderPayRule>> getPrePayConf(@FieldMap Map<String, Object> map);

    //查询支付状态
    @FormUrlEncoded
    @POST("buyer/order/GetPayStatus")
    Observable<Result> getPayStatus(@FieldMap Map<String, Object> map);

    //支付
    @FormUrlEncoded
    @POST("user/cashier/Pay")
    Observable<Result<PayParams>> payOrder(@FieldMap Map<String, Object> map);

    //日志上传配置
    @FormUrlEncoded
    @POST("basic/log/CheckLogUpload")
    Observable<Result<LogUploadConfig>> checkLogUpload(@FieldMap Map<String, Object> map);

    //获取充值规则
    @FormUrlEncoded
    @POST("user/recharge/Add")
    Observable<Result<RechargeWay.RecharRule>> getRecharRule(@FieldMap Map<String, Object> map);

    //请求充值支付参数
    @FormUrlEncoded
    @POST("user/recharge/Insert")
    Observable<Result<PayParams>> createPayNo(@FieldMap Map<String, Object> map);

    //收货地址列表
    @FormUrlEncoded
    @POST("user/address/lists")
    Observable<Result<List<Address>>> getAdrList(@FieldMap Map<String, Object> map);

    //订单各状态数量
    @FormUrlEncoded
    @POST("buyer/order/GetStatusCount")
    Observable<Result<List<Number>>> getStatusCount(@FieldMap Map<String, Object> map);

    //修改个人资料
    @FormUrlEncoded
    @POST("user/user/SetUserInfo")
    Observable<Result> updateUserInfo(@FieldMap Map<String, Object> map);

    //获取短信验证码（当前帐号）
    @FormUrlEncoded
    @POST("user/verify/GetSmsCode")
    Observable<Result> GetSmsCode(@FieldMap Map<String, Object> map);

    //获取短信验证码
    @FormUrlEncoded
    @POST("user/verify/GetMobileVerify")
    Observable<Result> getSmsVerify(@FieldMap Map<String, Object> map);

    //验证短信验证码
    @FormUrlEncoded
    @POST("user/verify/CheckMobileVerify")
    Observable<Result> verifySmsCode(@FieldMap Map<String, Object> map);

    //获取邮箱验证码
    @FormUrlEncoded
    @POST("user/verify/GetEmailVerify")
    Observable<Result> getEmailVerify(@FieldMap Map<String, Object> map);

    //验证邮箱验证码
    @FormUrlEncoded
    @POST("user/verify/CheckEmailVerify")
    Observable<Result> verifyEmailCode(@FieldMap Map<String, Object> map);
}
