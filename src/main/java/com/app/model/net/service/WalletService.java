/*
 * Declares the wallet Retrofit calls. These cover balance, history and trade types, recharge
 * rules, payment parameters and records, transfer rules, submission and records, and withdrawal
 * rules, submission, revocation and records. Each posts its map as form-encoded fields and returns
 * an Observable that sends the request when subscribed and emits the parsed Result. For transfer,
 * withdrawal and recharge, the rule call posts to .../Add and the submission to .../Insert on the
 * same resource. The calls share no state, so any order, such as fetching a rule before
 * submitting, rests with callers.
 */
package com.app.model.net.service;

import com.app.my.Withdrawals;
import com.app.pojo.TransferFeeBean;
import com.app.pojo.WalletHistory;
import com.app.pojo.WalletInfo;
import com.app.pojo.WithdrawalsInfo;

import common.app.base.model.http.bean.Result;
import common.app.pojo.PayParams;
import common.app.pojo.RechargeWay;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 钱包相关
 */

public interface WalletService {
    /**
     * 钱包信息
     *
     * @return
     */
    @FormUrlEncoded
    @POST("user/money/Wallet")
    Observable<Result<WalletInfo>> getWallet(@FieldMap Map<String, Object> map);


    /**
     * 钱包历史
     *
     * @return
     */
    @FormUrlEncoded
    @POST("user/money/Lists")
    Observable<Result<WalletHistory>> getHistory(@FieldMap Map<String, Object> map);

    /**
     * 充值记录
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("user/recharge/Lists")
    Observable<Result<RechargeWay.RechargeHistory>> getRechargeHistory(@FieldMap Map<String, Object> map);

    /**
     * 转账规则
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("user/transfer/Add")
    Observable<Result<TransferFeeBean>> getTransferRule(@FieldMap Map<String, Object> map);

    /**
     * 转账记录
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("user/transfer/Lists")
    Observable<Result<TransferFeeBean.TransferRecord>> getTransferRecode(@FieldMap Map<String, Object> map);

    /**
     * 提现规则
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("user/takecash/Add")
    Observable<Result<WithdrawalsInfo>> getWithdrawsRule(@FieldMap Map<String, Object> map);

    /**
     * 提现记录
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("user/takecash/Lists")
    Observable<Result<WithdrawalsInfo.Record>> getWithdrawsHistory(@FieldMap Map<String, Object> map);

    /**
     * 转账接口
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("user/transfer/Insert")
    Observable<Result> addTransferInfo(@FieldMap Map<String, Object> map);


    /**
     * 提现接口
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("user/takecash/Insert")
    Observable<Result> addWithdraws(@FieldMap Map<String, Object> map);

    /**
     * 撤销提现
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("user/takecash/Revoke")
    Observable<Result> cancelWithdrawsOrder(@FieldMap Map<String, Object> map);


    /**
     * 获取充值规则
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("user/recharge/Add")
    Observable<Result<RechargeWay.RecharRule>> getRecharRule(@FieldMap Map<String, Object> map);


    /**
     * 请求充值支付参数
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("user/recharge/Insert")
    Observable<Result<PayParams>> createPayNo(@FieldMap Map<String, Object> map);


    /**
     * 获取账变类型
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("user/money/GetTradeType")
    Observable<Result<List<WalletHistory.TradeType>>> getTradeType(@FieldMap Map<String, Object> map);

    /**
     * Posts to user/money/GetValidWallet but parses the reply as a list of
     * Withdrawals.WithdrawalsItem. This is unlike the WithdrawalsInfo types used by
     * getWithdrawsRule and getWithdrawsHistory, so the server reply must match that item type's
     * fields for the converter to fill it.
     */
    @FormUrlEncoded
    @POST("user/money/GetValidWallet")
    Observable<Result<List<Withdrawals.WithdrawalsItem>>> getWithdraItems(@FieldMap Map<String, Object> map);


}
