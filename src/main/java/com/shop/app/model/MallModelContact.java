/*
 * Observable-based contract for order operations, forming the layer under
 * MallDataContract.Orderable. MallModelRepository implements it by delegating to OrderImpl. Each
 * method returns an Observable of Result, and a caller must subscribe to it to get the outcome.
 */
package com.shop.app.model;

import com.shop.app.pojo.Evaluation;
import com.shop.app.pojo.LogisticsBean;
import com.shop.app.pojo.Order;
import com.shop.app.pojo.OrderNum;
import com.shop.app.pojo.OrderRejectInfo;
import com.shop.app.pojo.ReEvaluationData;

import common.app.base.model.http.bean.Result;
import common.app.pojo.OrderPayRule;
import common.app.pojo.PayParams;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface MallModelContact {
    interface Orderable {
        /**
         * Unlike the callback contract, this layer types the order count result as OrderNum.
         */
        Observable<Result<OrderNum>> getOrderNum();

        Observable<Result<Order>> getShopOrders(String page, String orderStatus, String active);

        /**
         * A raw Result is returned where no typed payload is declared.
         */
        Observable<Result> closeOrder(String orderId);

        Observable<Result> refund(String orderId);

        Observable<Result> receipt(String orderId, String payPwd);

        Observable<Result> reject(OrderRejectInfo rejectInfo);

        Observable<Result<List<OrderRejectInfo.RejectReason>>> getRejectReasons();

        Observable<Result> getPayStatus(String payNo);

        /**
         * The result is a list of numbers for the given status string.
         */
        Observable<Result<List<Number>>> getStatusCount(String status);

        Observable<Result<LogisticsBean>> getExpress(String orderId);

        Observable<Result> addEvaluation(Evaluation evaluation);

        Observable<Result<List<Evaluation.EvaluationInfo>>> getEvaluations(String goodsId);

        /**
         * Both ids are forwarded as strings.
         */
        Observable<Result<Order.OrderDetail>> getOrderDetail(String orderId, String supply);

        Observable<Result<OrderPayRule>> getPrePayConf(String tname, String ids);

        /**
         * The raw Map keeps the parameter keys unchecked at compile time.
         */
        Observable<Result<PayParams>> payOrder(Map params);

        Observable<Result> remindOrderSend(String orderId);

        Observable<Result> submitOneReEvaluation(Map params);

        Observable<Result> submitAllReEvaluations(ReEvaluationData evaluationData);
    }

}
