/*
 * Callback-style contracts for order operations and file download. Each method takes its arguments
 * plus an RxJava Consumer that receives the Result. MallDataRepository implements both interfaces
 * by subscribing to the matching Observable methods of MallModelRepository.
 */
package com.shop.app.model;

import com.shop.app.pojo.Evaluation;
import com.shop.app.pojo.LogisticsBean;
import com.shop.app.pojo.Order;
import com.shop.app.pojo.OrderRejectInfo;
import com.shop.app.pojo.ReEvaluationData;

import common.app.base.model.http.bean.Result;
import common.app.pojo.OrderPayRule;
import common.app.pojo.PayParams;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

public interface MallDataContract {
    interface Orderable {
        /**
         * Raw Consumer; the implementation feeds it the Result<OrderNum> produced by the model
         * layer.
         */
        void getOrderNum(Consumer consumer);

        void getShopOrders(String page, String orderStatus, String active, Consumer<Result<Order>> consumer);

        void closeOrder(String orderId, Consumer<Result> consumer);

        void refund(String orderId, Consumer<Result> consumer);

        /**
         * The payment password is forwarded unchanged with the order id.
         */
        void receipt(String orderId, String payPwd, Consumer<Result> consumer);

        void reject(OrderRejectInfo rejectInfo, Consumer<Result> consumer);

        void getRejectReasons(Consumer<Result<List<OrderRejectInfo.RejectReason>>> consumer);

        void getPayStatus(String payNo, Consumer<Result> consumer);

        /**
         * The status argument is forwarded as is and a list of numbers comes back.
         */
        void getStatusCount(String status, Consumer<Result<List<Number>>> consumer);

        void getExpress(String orderId, Consumer<Result<LogisticsBean>> consumer);

        void addEvaluation(Evaluation evaluation, Consumer<Result> consumer);

        void getEvaluations(String goodsId, Consumer<Result<List<Evaluation.EvaluationInfo>>> consumer);

        void getOrderDetail(String orderId, String supply, Consumer<Result<Order.OrderDetail>> consumer);

        void getPrePayConf(String tname, String ids, Consumer<Result<OrderPayRule>> consumer);

        /**
         * Raw Map parameters pass through unchanged to the model layer.
         */
        void payOrder(Map params, Consumer<Result<PayParams>> consumer);

        void remindOrderSend(String orderId, Consumer<Result> consumer);

        void submitOneReEvaluation(Map params, Consumer<Result> consumer);

        void submitAllReEvaluations(ReEvaluationData evaluationData, Consumer<Result> consumer);

    }

    /**
     * Only download is exposed here; the model layer's upload methods have no callback form in
     * this contract.
     */
    interface DownUploadAble {
        /**
         * savePath is passed through unchanged to the download implementation.
         */
        void downloadFile(String url, String savePath, Consumer<Result<String>> consumer);

    }
}
