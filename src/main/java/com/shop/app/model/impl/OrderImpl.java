/*
 * Implements the order model by turning each call's arguments into a Request through BaseImpl's
 * getRequest and forwarding that request's map to the matching OrderService endpoint. The
 * Observable from the service is returned without subscribing, so no request is sent until a
 * caller subscribes. The service proxy is built once in the constructor from the inherited
 * mRetrofit and is shared by every method. Arguments reach getRequest in one of three shapes:
 * parallel key and value arrays, a bean, or a caller-built Map.
 */
package com.shop.app.model.impl;

import com.shop.app.model.MallModelContact;
import com.shop.app.model.net.service.OrderService;
import com.shop.app.pojo.Evaluation;
import com.shop.app.pojo.LogisticsBean;
import com.shop.app.pojo.Order;
import com.shop.app.pojo.OrderNum;
import com.shop.app.pojo.OrderRejectInfo;
import com.shop.app.pojo.ReEvaluationData;

import common.app.base.model.http.bean.Request;
import common.app.base.model.http.bean.Result;
import common.app.base.model.impl.BaseImpl;
import common.app.pojo.OrderPayRule;
import common.app.pojo.PayParams;
import common.app.utils.digest.EAICoderUtil;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class OrderImpl extends BaseImpl implements MallModelContact.Orderable {

    // 订单
    private OrderService mOrderService;

    /**
     * mRetrofit comes from BaseImpl; create returns a proxy whose annotated methods each become an
     * HTTP call, so this one proxy serves all requests of the instance.
     */
    public OrderImpl() {
        mOrderService = mRetrofit.create(OrderService.class);
    }


    @Override
    public Observable<Result<OrderNum>> getOrderNum() {
        // Endpoints without arguments pass null for both the key and the value array and still
        // send request.map as the form body.
        Request request = getRequest(null, null);
        return mOrderService.getOrderNum(request.map);
    }

    @Override
    public Observable<Result<Order>> getShopOrders(String page, String orderStatus, String active) {
        // Keys and values are paired by position, so the names must stay in the same order as
        // page, orderStatus, active; swapping two names would send page's value under orderStatus.
        Request request = getRequest(new String[]{"page", "orderStatus", "active"}, new String[]{page, orderStatus, active});

        return mOrderService.getShopOrders(request.map);
    }

    @Override
    public Observable<Result> closeOrder(String id) {
        Request request = getRequest(new String[]{"id"}, new String[]{id});
        return mOrderService.closeOrder(request.map);
    }

    @Override
    public Observable<Result> refund(String id) {
        Request request = getRequest(new String[]{"id"}, new String[]{id});
        return mOrderService.refund(request.map);
    }

    @Override
    public Observable<Result> receipt(String id, String payPwd) {
        // The parameter is reassigned to the result of EAICoderUtil.getRSAPublicCode, so only the
        // transformed value is placed under pay_pwd.
        payPwd = EAICoderUtil.getRSAPublicCode(payPwd);
        Request request = getRequest(new String[]{"id", "pay_pwd"}, new String[]{id, payPwd});
        return mOrderService.receipt(request.map);
    }

    @Override
    public Observable<Result> reject(OrderRejectInfo info) {
        // The whole OrderRejectInfo is handed to getRequest, so the form fields come from that
        // object rather than from a key list written here.
        Request request = getRequest(info);
        return mOrderService.reject(request.map);
    }

    @Override
    public Observable<Result<List<OrderRejectInfo.RejectReason>>> getRejectReasons() {
        Request request = getRequest(null, null);
        return mOrderService.getRejectReasons(request.map);
    }

    @Override
    public Observable<Result> getPayStatus(String payNo) {
        // This endpoint expects the key pay_no, unlike the id key used by the order actions.
        Request request = getRequest(new String[]{"pay_no"}, new String[]{payNo});
        return mOrderService.getPayStatus(request.map);
    }

    @Override
    public Observable<Result<List<Number>>> getStatusCount(String status) {
        Request request = getRequest(new String[]{"status"}, new String[]{status});
        return mOrderService.getStatusCount(request.map);
    }

    @Override
    public Observable<Result<LogisticsBean>> getExpress(String orderId) {
        // The orderId argument is sent under the key id, the same key that closeOrder and refund
        // use.
        Request request = getRequest(new String[]{"id"}, new String[]{orderId});
        return mOrderService.getExpress(request.map);
    }

    @Override
    public Observable<Result> addEvaluation(Evaluation evaluation) {
        Request request = getRequest(evaluation);
        return mOrderService.addEvaluation(request.map);

    }

    @Override
    public Observable<Result<List<Evaluation.EvaluationInfo>>> getEvaluations(String id) {

        Request request = getRequest(new String[]{"id"}, new String[]{id});
        return mOrderService.getEvaluations(request.map);
    }

    @Override
    public Observable<Result<Order.OrderDetail>> getOrderDetail(String id, String supply) {
        Request request = getRequest(new String[]{"id", "supply"}, new String[]{id, supply});
        return mOrderService.getOrderDetail(request.map);
    }

    @Override
    public Observable<Result<OrderPayRule>> getPrePayConf(String tname, String ids) {
        Request request = getRequest(new String[]{"tname", "ids"}, new String[]{tname, ids});
        return mOrderService.getPrePayConf(request.map);
    }

    @Override
    public Observable<Result<PayParams>> payOrder(Map map) {
        // The caller's Map is passed to getRequest as is and this method adds no keys, so the map
        // must already hold every field the cashier Pay endpoint needs.
        Request request = getRequest(map);
        return mOrderService.payOrder(request.map);
    }

    @Override
    public Observable<Result> remindOrderSend(String id) {
        Request  request= getRequest(new String[]{"id"},new String[]{id});
        return mOrderService.remindOrderSend(request.map);
    }


    @Override
    public Observable<Result> submitOneReEvaluation(Map map) {
        // As in payOrder, the field map comes from the caller; submitAllReEvaluations below takes
        // a ReEvaluationData bean instead and posts to a different path.
        Request  request= getRequest(map);

        return mOrderService.submitOneReEvaluation(request.map);
    }

    @Override
    public Observable<Result> submitAllReEvaluations(ReEvaluationData reEvaluationData) {
        Request request =  getRequest(reEvaluationData);
        return mOrderService.submitAllReEvaluations(request.map);
    }

}
