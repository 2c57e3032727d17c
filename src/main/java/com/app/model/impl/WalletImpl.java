/*
 * Wraps the wallet HTTP endpoints: balance, trade history and types, recharge rules and orders,
 * withdrawal items, rules, requests, history and cancellation, and transfer fees, requests and
 * records. Each method turns its arguments into a parameter map with BaseImpl.getRequest and
 * returns the matching WalletService Observable unchanged. There are no side effects or shared
 * state beyond the service proxy made in the constructor. Nothing is sent until the returned
 * Observable is subscribed.
 */
package com.app.model.impl;

import com.app.model.ModelContact;
import com.app.model.net.service.WalletService;
import com.app.my.Withdrawals;
import com.app.pojo.TransferFeeBean;
import com.app.pojo.WalletHistory;
import com.app.pojo.WalletInfo;
import com.app.pojo.WithdrawalsInfo;

import common.app.base.model.http.bean.Request;
import common.app.base.model.http.bean.Result;
import common.app.base.model.impl.BaseImpl;
import common.app.pojo.PayParams;
import common.app.pojo.RechargeWay;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class WalletImpl extends BaseImpl implements ModelContact.WalletAble {

    /**
     * Retrofit proxy created once per instance; every method below uses it.
     */
    WalletService mWalletService;

    public WalletImpl() {
        this.mWalletService = mRetrofit.create(WalletService.class);
    }

    /**
     * 获取钱包信息
     */
    @Override
    public Observable<Result<WalletInfo>> getWallet() {
        // getRequest(null, null) is used for calls with no parameters.
        Request request = getRequest(null, null);
        return mWalletService.getWallet(request.map);
    }

    /**
     * 获取交易记录
     */
    @Override
    public Observable<Result<WalletHistory>> getHistory(Map map) {
        // The caller's map is passed to getRequest as it is, so the caller chooses the keys (for
        // example paging or filters).
        Request request = getRequest(map);
        return mWalletService.getHistory(request.map);
    }

    /**
     * 获取交易类型
     */
    @Override
    public Observable<Result<List<WalletHistory.TradeType>>> getTradeType(Map map) {
        Request request = getRequest(map);
        return mWalletService.getTradeType(request.map);
    }

    /**
     * 获取充值规则
     */
    @Override
    public Observable<Result<RechargeWay.RecharRule>> getRecharRule() {
        // Always asks for the rules with type fixed to "app"; the caller cannot choose it.
        Request request = getRequest(
                new String[]{"type"},
                new String[]{"app"}
        );
        return mWalletService.getRecharRule(request.map);
    }

    /**
     * 创建支付单号
     */
    @Override
    public Observable<Result<PayParams>> createPayNo(RechargeWay rechargeOrder) {
        // The whole recharge object goes to getRequest's object overload to make the map.
        Request request = getRequest(rechargeOrder);
        return mWalletService.createPayNo(request.map);
    }

    /**
     * 获取充值记录
     */
    @Override
    public Observable<Result<RechargeWay.RechargeHistory>> getRechargeHistory(String page) {
        // The page arrives as a String and is sent without parsing.
        Request request = getRequest(
                new String[]{"page"},
                new String[]{page});
        return mWalletService.getRechargeHistory(request.map);
    }

    /**
     * 获取提现项目
     */
    @Override
    public Observable<Result<List<Withdrawals.WithdrawalsItem>>> getWithdraItems(String type) {
        Request request = getRequest(
                new String[]{"type"},
                new String[]{type});
        return mWalletService.getWithdraItems(request.map);
    }

    /**
     * 获取提现规则
     */
    @Override
    public Observable<Result<WithdrawalsInfo>> getWithdrawsRule(String walletType) {
        Request request = getRequest(
                new String[]{"wallet_type"},
                new String[]{walletType});
        return mWalletService.getWithdrawsRule(request.map);
    }

    /**
     * 添加提现信息
     */
    @Override
    public Observable<Result> addWithdraws(WithdrawalsInfo.Info info) {
        Request request = getRequest(info);
        return mWalletService.addWithdraws(request.map);
    }

    /**
     * 获取提现记录
     */
    @Override
    public Observable<Result<WithdrawalsInfo.Record>> getWithdrawsHistory(int status,
                                                                          String walletType,
                                                                          String pageString) {
        // The int status is turned into text by concatenation, so 2 becomes "2". Values are
        // matched to the keys status, wallet_type and page by position.
        Request request = getRequest(
                new String[]{"status", "wallet_type","page"},
                new String[]{""+status,walletType,pageString});
        return mWalletService.getWithdrawsHistory(request.map);
    }


    /**
     * 获取转账费率
     */
    @Override
    public Observable<Result<TransferFeeBean>> getTransferRule() {
        Request request = getRequest(null, null);
        return mWalletService.getTransferRule(request.map);
    }

    @Override
    public Observable<Result> addTransferInfo(TransferFeeBean.TransferInfo info) {
        // The transfer info object is turned into the map by getRequest, as with addWithdraws.
        Request request = getRequest(info);
        return mWalletService.addTransferInfo(request.map);
    }

    @Override
    public Observable<Result<TransferFeeBean.TransferRecord>> getTransferRecode(String pageString) {
        Request request = getRequest(
                new String[]{"page"},
                new String[]{pageString});
        return mWalletService.getTransferRecode(request.map);
    }

    @Override
    public Observable<Result> cancelWithdrawsOrder(String id) {
        // Cancelling sends only the order id; the result is returned to the caller without further
        // handling.
        Request request = getRequest(
                new String[]{"id"},
                new String[]{id});
        return mWalletService.cancelWithdrawsOrder(request.map);
    }
}
