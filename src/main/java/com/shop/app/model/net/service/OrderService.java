/*
 * Declares the Retrofit endpoints that OrderImpl calls. Every method is a form-encoded POST whose
 * @FieldMap entries become the request body, sent to a path relative to the Retrofit base URL.
 * Calls return an Observable of Result, typed with a payload bean where the response carries data
 * and left raw where only the outcome is read. Retrofit rejects a null map and any null key or
 * value in it, so callers must pass non-null entries.
 */
package com.shop.app.model.net.service;

import com.shop.app.pojo.Evaluation;
import com.shop.app.pojo.LogisticsBean;
import com.shop.app.pojo.Order;
import com.shop.app.pojo.OrderNum;
import com.shop.app.pojo.OrderRejectInfo;

import common.app.base.model.http.bean.Result;
import common.app.pojo.OrderPayRule;
import common.app.pojo.PayParams;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface OrderService {

    @FormUrlEncoded
    @POST("buyer/order/GetOrderNum")
    Observable<Result<OrderNum>> getOrderNum(@FieldMap Map<String, Object> map);

    /**
     * The list response is typed as a single Order, not a List, so callers read the orders from
     * inside that bean.
     */
    @FormUrlEncoded
    @POST("buyer/order/GetOrderList")
    Observable<Result<Order>> getShopOrders(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("buyer/order/CloseOrder")
    Observable<Result> closeOrder(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("buyer/order/Refund")
    Observable<Result> refund(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("buyer/order/Receipt")
    Observable<Result> receipt(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("buyer/order/Reject")
    Observable<Result> reject(@FieldMap Map<String, Object> map);

    /**
     * The path names refund reasons, while the Java method is called getRejectReasons; both refer
     * to this one endpoint.
     */
    @FormUrlEncoded
    @POST("buyer/order/GetRefundReasonConf")
    Observable<Result<List<OrderRejectInfo.RejectReason>>> getRejectReasons(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("buyer/order/GetPayStatus")
    Observable<Result> getPayStatus(@FieldMap Map<String, Object> map);

    /**
     * Counts come back as a list of Number, so callers convert each element to the numeric type
     * they need.
     */
    @FormUrlEncoded
    @POST("buyer/order/GetStatusCount")
    Observable<Result<List<Number>>> getStatusCount(@FieldMap Map<String, Object> map);


    @FormUrlEncoded
    @POST("buyer/order/Express")
    Observable<Result<LogisticsBean>> getExpress(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("buyer/evaluate/AddEvaluation")
    Observable<Result> addEvaluation(@FieldMap Map<String, Object> map);

    /**
     * 获取订单评价接口
     */
    @FormUrlEncoded
    @POST("buyer/evaluate/GetEvaluation")
    Observable<Result<List<Evaluation.EvaluationInfo>>> getEvaluations(@FieldMap Map<String, Object> map);


    @FormUrlEncoded
    @POST("buyer/order/View")
    Observable<Result<Order.OrderDetail>> getOrderDetail(@FieldMap Map<String, Object> map);


    /**
     * The two cashier endpoints sit under user/cashier rather than buyer/.
     */
    @FormUrlEncoded
    @POST("user/cashier/GetPrePayConf")
    Observable<Result<OrderPayRule>> getPrePayConf(@FieldMap Map<String, Object> map);


    // 结账
    @FormUrlEncoded
    @POST("user/cashier/Pay")
    Observable<Result<PayParams>> payOrder(@FieldMap Map<String, Object> map);

    //提醒发货
    @FormUrlEncoded
    @POST("buyer/order/RemindOrderSend")
    Observable<Result> remindOrderSend(@FieldMap Map<String, Object> map);

    /**
     * 提交追加评价
     */
    @FormUrlEncoded
    @POST("buyer/evaluate/ZhuiEvaluation")
    Observable<Result> submitOneReEvaluation(@FieldMap Map<String, Object> map);

    /**
     * 提交追加评价
     */
    @FormUrlEncoded
    @POST("buyer/evaluate/ZhuiEvaluations")
    Observable<Result> submitAllReEvaluations(@FieldMap Map<String, Object> map);
}
