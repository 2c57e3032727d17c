/*
 * Lazily created singleton that turns each Observable-returning call of MallModelRepository into a
 * callback call. Every method forwards its arguments unchanged and hands the resulting Observable
 * and the caller's Consumer to toSubscribe from DataRepositoryBase, which does the subscribing. No
 * state is kept per request, so calls can be made in any order, and results reach the caller only
 * through the consumer.
 */
package com.shop.app.model;

import android.content.Context;

import com.shop.app.pojo.Evaluation;
import com.shop.app.pojo.LogisticsBean;
import com.shop.app.pojo.Order;
import com.shop.app.pojo.OrderRejectInfo;
import com.shop.app.pojo.ReEvaluationData;

import common.app.AppApplication;
import common.app.base.model.DataRepositoryBase;
import common.app.base.model.http.bean.Result;
import common.app.pojo.OrderPayRule;
import common.app.pojo.PayParams;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

public class MallDataRepository extends DataRepositoryBase implements MallDataContract.Orderable, MallDataContract.DownUploadAble {
    private final String TAG = "DataRepository";
    private static MallDataRepository mMallDataRepository = null;
    /**
     * Application context rather than a screen's context, so this long-lived singleton keeps no
     * activity alive.
     */
    private Context mContext;
    /**
     * Model-layer singleton that is fetched once. Every method here builds its Observable from it.
     */
    private MallModelRepository mRepository;

    private MallDataRepository() {
        mContext = AppApplication.getInstance().getApplicationContext();
        mRepository = MallModelRepository.getInstance();
    }

    /**
     * Null is checked outside the lock for the fast path and again inside it, so threads racing on
     * the first call construct only one instance.
     */
    public static MallDataRepository getInstance() {
        if (mMallDataRepository == null) {
            synchronized (MallDataRepository.class) {
                if (mMallDataRepository == null) {
                    mMallDataRepository = new MallDataRepository();
                }
            }
        }
        return mMallDataRepository;
    }

    @Override
    public void getOrderNum(Consumer consumer) {
        // The consumer is raw, so the OrderNum result from the model layer reaches it without a
        // compile-time type check.
        toSubscribe(mRepository.getOrderNum(), consumer);
    }

    @Override
    public void getShopOrders(String page, String orderStatus, String active, Consumer<Result<Order>> consumer) {
        toSubscribe(mRepository.getShopOrders(page, orderStatus, active), consumer);
    }

    @Override
    public void closeOrder(String orderId, Consumer<Result> consumer) {
        toSubscribe(mRepository.closeOrder(orderId), consumer);
    }

    @Override
    public void refund(String orderId, Consumer<Result> consumer) {
        toSubscribe(mRepository.refund(orderId), consumer);
    }

    @Override
    public void receipt(String orderId, String payPwd, Consumer<Result> consumer) {
        // The payment password is passed straight through; nothing is checked or transformed here.
        toSubscribe(mRepository.receipt(orderId, payPwd), consumer);
    }

    @Override
    public void reject(OrderRejectInfo rejectInfo, Consumer<Result> consumer) {
        toSubscribe(mRepository.reject(rejectInfo), consumer);
    }

    @Override
    public void getRejectReasons(Consumer<Result<List<OrderRejectInfo.RejectReason>>> consumer) {
        toSubscribe(mRepository.getRejectReasons(), consumer);
    }

    @Override
    public void getPayStatus(String payNo, Consumer<Result> consumer) {
        toSubscribe(mRepository.getPayStatus(payNo), consumer);
    }

    @Override
    public void getStatusCount(String status, Consumer<Result<List<Number>>> consumer) {
        toSubscribe(mRepository.getStatusCount(status), consumer);
    }

    @Override
    public void getExpress(String orderId, Consumer<Result<LogisticsBean>> consumer) {
        toSubscribe(mRepository.getExpress(orderId), consumer);
    }

    @Override
    public void addEvaluation(Evaluation evaluation, Consumer<Result> consumer) {
        toSubscribe(mRepository.addEvaluation(evaluation), consumer);
    }

    @Override
    public void getEvaluations(String goodsId, Consumer<Result<List<Evaluation.EvaluationInfo>>> consumer) {
        toSubscribe(mRepository.getEvaluations(goodsId), consumer);
    }

    @Override
    public void getOrderDetail(String orderId, String supply, Consumer<Result<Order.OrderDetail>> consumer) {
        toSubscribe(mRepository.getOrderDetail(orderId, supply), consumer);
    }

    @Override
    public void getPrePayConf(String tname, String ids, Consumer<Result<OrderPayRule>> consumer) {
        toSubscribe(mRepository.getPrePayConf(tname, ids), consumer);
    }

    @Override
    public void payOrder(Map params, Consumer<Result<PayParams>> consumer) {
        // The raw parameter map goes to the model layer unchanged, so its keys must match what
        // OrderImpl expects.
        toSubscribe(mRepository.payOrder(params), consumer);
    }

    @Override
    public void remindOrderSend(String orderId, Consumer<Result> consumer) {
        toSubscribe(mRepository.remindOrderSend(orderId), consumer);
    }

    @Override
    public void submitOneReEvaluation(Map params, Consumer<Result> consumer) {
        toSubscribe(mRepository.submitOneReEvaluation(params), consumer);
    }

    @Override
    public void submitAllReEvaluations(ReEvaluationData evaluationData, Consumer<Result> consumer) {
        toSubscribe(mRepository.submitAllReEvaluations(evaluationData), consumer);
    }

    @Override
    public void downloadFile(String url, String savePath, Consumer<Result<String>> consumer) {
        // The download is delegated to the model layer's DownUploadImpl, and the Result carries a
        // String payload.
        toSubscribe(mRepository.downloadFile(url, savePath), consumer);
    }


}
