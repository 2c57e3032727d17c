/*
 * Singleton facade that implements the order contract and the common DownUploadAble purely by
 * delegation. Order calls go to an OrderImpl and download and upload calls go to a DownUploadImpl;
 * both are created once in the private constructor. It adds no logic, caching or threading, and
 * returns the delegates' Observables as they are.
 */
package com.shop.app.model;

import com.shop.app.model.impl.OrderImpl;
import com.shop.app.pojo.Evaluation;
import com.shop.app.pojo.LogisticsBean;
import com.shop.app.pojo.Order;
import com.shop.app.pojo.OrderNum;
import com.shop.app.pojo.OrderRejectInfo;
import com.shop.app.pojo.ReEvaluationData;

import common.app.base.model.http.bean.Result;
import common.app.model.impl.DownUploadAble;
import common.app.model.impl.DownUploadImpl;
import common.app.pojo.OrderPayRule;
import common.app.pojo.PayParams;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class MallModelRepository implements MallModelContact.Orderable, DownUploadAble {
    private static MallModelRepository mMallModelRepository = null;

    /**
     * Package-private, non-final delegates, assigned only in the constructor.
     */
    MallModelContact.Orderable mOrderable = null;
    DownUploadAble mDownUploadAble = null;

    private MallModelRepository() {
        mOrderable = new OrderImpl();
        mDownUploadAble = new DownUploadImpl();
    }

    public static MallModelRepository getInstance() {
        if (mMallModelRepository == null) {
            // The lock is MallDataRepository.class rather than this class. MallDataRepository's
            // constructor calls this method while already holding that monitor, and Java locks are
            // reentrant, so the nested entry does not block.
            synchronized (MallDataRepository.class) {
                if (mMallModelRepository == null) {
                    mMallModelRepository = new MallModelRepository();
                }
            }
        }
        return mMallModelRepository;
    }

    @Override
    public Observable<Result<OrderNum>> getOrderNum() {
        return mOrderable.getOrderNum();
    }

    @Override
    public Observable<Result<Order>> getShopOrders(String page, String orderStatus, String active) {
        return mOrderable.getShopOrders(page, orderStatus, active);
    }

    @Override
    public Observable<Result> closeOrder(String orderId) {
        return mOrderable.closeOrder(orderId);
    }

    @Override
    public Observable<Result> refund(String orderId) {
        return mOrderable.refund(orderId);
    }

    @Override
    public Observable<Result> receipt(String orderId, String payPwd) {
        return mOrderable.receipt(orderId, payPwd);
    }

    @Override
    public Observable<Result> reject(OrderRejectInfo rejectInfo) {
        return mOrderable.reject(rejectInfo);
    }

    @Override
    public Observable<Result<List<OrderRejectInfo.RejectReason>>> getRejectReasons() {
        return mOrderable.getRejectReasons();
    }

    @Override
    public Observable<Result> getPayStatus(String payNo) {
        return mOrderable.getPayStatus(payNo);
    }

    @Override
    public Observable<Result<List<Number>>> getStatusCount(String status) {
        return mOrderable.getStatusCount(status);
    }

    @Override
    public Observable<Result<LogisticsBean>> getExpress(String orderId) {
        return mOrderable.getExpress(orderId);
    }

    @Override
    public Observable<Result> addEvaluation(Evaluation evaluation) {
        return mOrderable.addEvaluation(evaluation);
    }

    @Override
    public Observable<Result<List<Evaluation.EvaluationInfo>>> getEvaluations(String goodsId) {
        return mOrderable.getEvaluations(goodsId);
    }

    @Override
    public Observable<Result<Order.OrderDetail>> getOrderDetail(String orderId, String supply) {
        return mOrderable.getOrderDetail(orderId, supply);
    }

    @Override
    public Observable<Result<OrderPayRule>> getPrePayConf(String tname, String ids) {
        return mOrderable.getPrePayConf(tname, ids);
    }

    @Override
    public Observable<Result<PayParams>> payOrder(Map params) {
        return mOrderable.payOrder(params);
    }

    @Override
    public Observable<Result> remindOrderSend(String orderId) {
        return mOrderable.remindOrderSend(orderId);
    }

    @Override
    public Observable<Result> submitOneReEvaluation(Map params) {
        return mOrderable.submitOneReEvaluation(params);
    }

    @Override
    public Observable<Result> submitAllReEvaluations(ReEvaluationData evaluationData) {
        return mOrderable.submitAllReEvaluations(evaluationData);
    }

    @Override
    public Observable<Result<String>> downloadFile(String url, String savePath) {
        // Download goes to the DownUploadImpl, not to the order delegate.
        return mDownUploadAble.downloadFile(url, savePath);
    }

    @Override
    public Observable<Result<List<String>>> uploadImFiles(String module, List<String> paths) {
        // Uploads a list of local paths under a module name and returns a list of strings.
        // MallDataRepository does not expose this method.
        return mDownUploadAble.uploadImFiles(module, paths);
    }

    @Override
    public Observable<Result<String>> uploadImFile(String module, String path) {
        // Single-file form of the upload, with a String result.
        return mDownUploadAble.uploadImFile(module, path);
    }


}
