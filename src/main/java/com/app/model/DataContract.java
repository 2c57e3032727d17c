/*
 * Declares callback-style contracts for the app's data layer, grouped into nested interfaces by
 * area: login and registration, account settings, wallet, file download, exception reporting,
 * stored accounts and WeiXin. Most methods return nothing and report their outcome through an
 * RxJava Consumer, often typed with Result<T> so the payload type is fixed; several take a raw
 * Consumer, which leaves the delivered type unchecked. AccountDao alone mixes in Observable return
 * values alongside its callbacks.
 */
package com.app.model;

import com.app.my.Withdrawals;
import com.app.pojo.AppExceptionInfo;
import com.app.pojo.ApproveInfo;
import com.app.pojo.ApproveState;
import com.app.pojo.Bank;
import com.app.pojo.BindStatus;
import com.app.pojo.TransferFeeBean;
import com.app.pojo.WalletHistory;
import com.app.pojo.WalletInfo;
import com.app.pojo.WithdrawalsInfo;

import common.app.base.model.http.bean.Result;
import common.app.im.pojo.RegisterRequest;
import common.app.lg4e.entity.Account;
import common.app.pojo.Address;
import common.app.pojo.BankCard;
import common.app.pojo.PayParams;
import common.app.pojo.RechargeWay;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

public interface DataContract {
    /**
     * Every method here takes a raw Consumer, so implementations decide what object each callback
     * receives.
     */
    interface LoginRegister {

        /**
         * 自动登入
         * @param callback
         */
        void autoLogin(Consumer callback);


        /**
         * 登入
         * @param name
         * @param passwd
         * @param callback
         */
        void login(String name, String passwd,  Consumer callback);

        /**
         * 获取短信验证码
         * @param phone
         * @param callback
         */
        void getSmsVerify(String phone, Consumer callback);

        /**
         * 获取注册短信验证码
         * @param phone
         * @param callback
         */
        void getRegistSmsVerify(String phone, Consumer callback);

        /**
         * 验证短信验证码
         * @param checkCode
         */
        void checkSms(String phone, String checkCode, Consumer callback);

        /**
         * Registration details travel as one RegisterRequest object rather than separate strings.
         */
        void register(RegisterRequest params, Consumer callback);

        void loginBySms(String phone, String checkCode, Consumer callback);

        /**
         * Takes the mobile number, the new password and the verify string together in a single
         * call.
         */
        void findPwd(String mobile, String password, String verify,  Consumer callback);

        void getUserInfo(String userId, String username, Consumer callback);
    }

    /**
     * Mixes raw Consumer callbacks with ones typed Result or Result<T>; only the typed ones fix
     * the payload type at compile time.
     */
    interface SettingAble {

        /**
         * The type argument is a plain String passed alongside the three password strings and the
         * SMS code.
         */
        void updatePwd(String oldPwd, String newPwd, String rePwd, String type, String smscode, Consumer callback);

        /**
         * 获取地址
         * @param callback
         */
        void getAdrList(Consumer callback);

        void setDeafultAddr(String id, Consumer callback);

        void updateAddr(Address address, Consumer callback);

        void addAddr(Address address, Consumer callback);

        void delAddr(String addressId, Consumer callback);

        /**
         * 获取地区子项
         * @param code
         * @param level
         * @param callback
         */
        void getAreaChild(String code, String level, Consumer callback);

        /**
         * 获取银行卡列表
         * @param callback
         */
        void getBankCardList(Consumer<Result<BankCard>> callback);

        /**
         * Yields a list of Bank wrapped in Result, while getBankCardList yields one BankCard in
         * its Result.
         */
        void getBankList(Consumer<Result<List<Bank>>> callback);

        void delBankCard(String bankId, Consumer<Result> callback);

        void setDefaultBankCard(String bankId, Consumer<Result> callback);

        /**
         * Takes a single BankCard.Card, the nested card type, rather than the BankCard container
         * that getBankCardList delivers.
         */
        void addBankCard(BankCard.Card card, Consumer<Result> callback);

        /**
         * Takes a Map of parameters and delivers a Result wrapping a list of BindStatus.
         */
        void getBindStatus(Map map, Consumer<Result<List<BindStatus>>> callback);

        void setRobotName(String robotName, Consumer<Result> callback);

        void logout(Consumer<Result> callback);

        void updateUserInfo(Account userInfo, Consumer callback);

        void bindEmail(Map map, Consumer<Result> callback);

        void bindMobile(Map map, Consumer<Result> callback);

        /**
         * Result<Boolean> means the answer arrives as a boolean payload rather than only a success
         * flag.
         */
        void checkPwd(Map map, Consumer<Result<Boolean>> callback);

        void userApprove(ApproveInfo info, Consumer callback);

        /**
         * Takes a String type and delivers the ApproveState wrapped in Result.
         */
        void getApproveState(String type, Consumer<Result<ApproveState>> callback);

        void getVersion(Consumer callback);

        /**
         * 解绑接口
         */
        void unBindThirdLogin(Map params, Consumer<Result> callback);

        void doSign(Map params, Consumer<Result> callback);
    }

    /**
     * Apart from the page-based history methods, which take the page as a String, the contracts
     * receive their inputs as maps, beans or id strings.
     */
    interface WalletAble{
        /**
         * 获取个人钱包信息
         * @param callback
         */
        void getWallet(Consumer<Result<WalletInfo>> callback);

        /**
         * 获取提现规则
         * @param walletType
         * @param callback
         */
        void getWithdrawsRule(String walletType, Consumer<Result<WithdrawalsInfo>> callback);

        /**
         * 获取提现记录
         * @param status
         * @param walletType
         * @param pageString
         * @param callback
         */
        void getWithdrawsHistory(int status, String walletType, String pageString, Consumer<Result<WithdrawalsInfo.Record>> callback);

        /**
         * 制作提现单
         * @param info
         * @param callback
         */
        void addWithdraws(WithdrawalsInfo.Info info, Consumer<Result> callback);

        /**
         * 提现 item
         */
        void getWithdraItems(String type, Consumer<Result<List<Withdrawals.WithdrawalsItem>>> callback);

        /**
         * Paired with getTradeType below; both take a Map of filters and deliver typed Result
         * payloads.
         */
        void getHistory(Map info, Consumer<Result<WalletHistory>> callback);

        void getTradeType(Map info,Consumer<Result<List<WalletHistory.TradeType>>> callback);

        //取消提现
        void cancelWithdrawsOrder(String rechargeId, Consumer<Result> callback);

        //获取充值item列表
        void getRecharRule(Consumer<Result<RechargeWay.RecharRule>> callback);

        //分账创建支付单
        void createPayNo(RechargeWay rechargeWay, Consumer<Result<PayParams>> callback);

        //获取分账时的充值记录
        void getRechargeHistory(String page, Consumer<Result<RechargeWay.RechargeHistory>> callback);

        //获取转账规则
        void getTransferRule( Consumer<Result<TransferFeeBean>> callback);

        //提交转账资讯
        void addTransferInfo(TransferFeeBean.TransferInfo transfer, Consumer<Result> callback);

        //获取转账记录
        void getTransferRecode(String pageString,Consumer<Result<TransferFeeBean.TransferRecord>> callback);



    }

    /**
     * The callback gets a Result<String> for the requested url and savePath.
     */
    interface DownUploadAble {
        void downloadFile(String url, String savePath, Consumer<Result<String>> callback);
    }

    /**
     * The callback's Result carries no type argument, so only the report's outcome is conveyed,
     * not a payload.
     */
    interface ExceptionAble {
        void reportException(AppExceptionInfo appExceptionInfo, Consumer<Result> callback);
    }


    /**
     * getAccounts and insertAccount both return an Observable and also take a raw Consumer.
     */
    interface AccountDao {

        Observable<List<Account>> getAccounts(Consumer callback);

        /**
         * The Observable is typed Long and accompanies the raw Consumer callback.
         */
        Observable<Long> insertAccount(Account account, Consumer callback);

        void updateAccount(Account account, Consumer callback);

        /**
         * The only method here whose callback is typed, delivering Result<Account>.
         */
        void getLoginAccount(Consumer<Result<Account>> callback);

        /**
         * Takes only the id and offers neither a callback nor a return value, so callers get no
         * outcome.
         */
        void deleteAccount(Long id);
    }

    interface WeiXin{
        /**
         * Returns nothing and takes no callback, so any result must be delivered by means outside
         * this signature.
         */
        void getAccessToken(String code);
    }
}
