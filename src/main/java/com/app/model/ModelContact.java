/*
 * Declares, grouped into nested interfaces, the request methods that hand back RxJava Observables:
 * WeChat tokens, stored accounts, login and registration, settings and profile, wallet operations
 * and exception reporting. The parameter lists match the calls DataRepository makes on
 * ModelRepository. DataRepository passes those Observables to toSubscribe together with the
 * caller's consumer.
 */
package com.app.model;

import com.app.lg4e.pojo.AppVersion;
import com.app.my.Withdrawals;
import com.app.pojo.AppExceptionInfo;
import com.app.pojo.ApproveInfo;
import com.app.pojo.ApproveState;
import com.app.pojo.Bank;
import com.app.pojo.BindStatus;
import com.app.pojo.Guid;
import com.app.pojo.TransferFeeBean;
import com.app.pojo.WalletHistory;
import com.app.pojo.WalletInfo;
import com.app.pojo.WithdrawalsInfo;

import common.app.base.model.http.bean.Result;
import common.app.im.pojo.RegisterRequest;
import common.app.im.pojo.UserInfo;
import common.app.lg4e.entity.Account;
import common.app.pojo.Address;
import common.app.pojo.Area;
import common.app.pojo.BankCard;
import common.app.pojo.PayParams;
import common.app.pojo.RechargeWay;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * The nested interfaces are implicitly public and static, so each can be implemented or referenced
 * on its own without the others.
 */
public interface ModelContact {

    // 微信相关
    interface WeiXin {
        // 刷新access_token
        void getRefreshToken();
        // 获取access_token
        void getAccessToken(String code);
    }

    /**
     * No method here takes a Consumer; whoever calls them must subscribe to the returned
     * Observables, which DataRepository.getLoginAccount does through toSubscribe.
     */
    interface AccountDao {
        void deleteAccount(Long id);

        /**
         * getAccounts and insertAccount emit bare values, while getLoginAccount wraps its account
         * in a Result.
         */
        Observable<List<Account>> getAccounts();

        Observable<Result<Account>> getLoginAccount();

        Observable<Long> insertAccount(Account account);

        /**
         * deleteAccount and updateAccount return void, so callers get no completion or error
         * signal from either.
         */
        void updateAccount(Account account);
    }
    //登录注册
    interface LoginRegister{
        /**
         * login and loginBySms both yield Result<Account>, so the password and SMS paths deliver
         * the same account shape.
         */
        Observable<Result<Account>> login(String name, String passwd);
        /**
         * findPwd, register and the SMS calls return an untyped Result, so callers see only the
         * wrapper and no payload type.
         */
        Observable<Result> findPwd(String mobile,String password,String verify);
        Observable<Result<Account>> loginBySms(String phone,String code);
        Observable<Result> register(RegisterRequest request);
        Observable<Result>getSmsVerify(String phone);
        Observable<Result>getRegistSmsVerify(String phone);
        Observable<Result>checkSms(String phone,String code);
        Observable<Result<Account>> autoLogin();
        Observable<Result<UserInfo>> getUserInfo(String userId,String username);
    }
    //设置相关
    interface SettingAble{
        Observable<Result<AppVersion>> getVersion();
        Observable<Result> setRobotName(String name);
        /**
         * updatePwd is the only settings call whose Result carries a Guid, and it takes an old
         * password, a new password twice, a type and an SMS code.
         */
        Observable<Result<Guid>> updatePwd(String oldPwd,String newPwd,String rePwd,String type,String smscode);
        Observable<Result> updateUserInfo(Account body);
        Observable<Result> userApprove(ApproveInfo body);
        Observable<Result<ApproveState>> getApproveState(String type);
        /**
         * The code and level are both strings, and the matching areas come back as
         * Result<List<Area>>.
         */
        Observable<Result<List<Area>>> getAreaChild(String code,String level);
        Observable<Result<List<Bank>>> getBankList();
        Observable<Result<BankCard>> getBankCardList();
        Observable<Result> setDefaultBankCard(String id);
        Observable<Result> addBankCard(BankCard.Card card);
        Observable<Result> delBankCard(String id);
        Observable<Result<List<Address>>> getAdrList();
        Observable<Result> delAddr(String id);
        Observable<Result> setDeafultAddr(String id);
        Observable<Result> updateAddr(Address address);
        Observable<Result> addAddr(Address address);
        Observable<Result> logout();
        /**
         * From here through doSign every parameter is a raw Map, so callers choose the request
         * fields and the compiler checks none of them.
         */
        Observable<Result> bindMobile(Map map);
        Observable<Result> bindEmail(Map map);
        Observable<Result<List<BindStatus>>> getBindStatus(Map map);
        Observable<Result> unBindThirdLogin(Map map);
        Observable<Result<Boolean>> checkPwd(Map map);
        Observable<Result> doSign(Map map);
    }
    //钱包
    interface WalletAble{
        Observable<Result<WalletInfo>> getWallet();
        /**
         * getTradeType and getHistory also take raw maps, unlike the other wallet calls, whose
         * parameters are typed.
         */
        Observable<Result<List<WalletHistory.TradeType>>> getTradeType(Map map);
        Observable<Result<WalletHistory>> getHistory(Map map);
        Observable<Result<RechargeWay.RecharRule>>getRecharRule();
        Observable<Result<PayParams>> createPayNo(RechargeWay way);
        /**
         * Paging is passed as a string here, in getTransferRecode and in getWithdrawsHistory, not
         * as an int.
         */
        Observable<Result<RechargeWay.RechargeHistory>>getRechargeHistory(String page);
        Observable<Result<WithdrawalsInfo>> getWithdrawsRule(String walletType);
        Observable<Result<List<Withdrawals.WithdrawalsItem>>> getWithdraItems(String type);
        Observable<Result> addWithdraws(WithdrawalsInfo.Info info);
        /**
         * status is an int filter, while walletType and pageString are strings passed through
         * unparsed.
         */
        Observable<Result<WithdrawalsInfo.Record>> getWithdrawsHistory(int status,String walletType,String pageString);
        Observable<Result<TransferFeeBean>> getTransferRule();
        Observable<Result> addTransferInfo(TransferFeeBean.TransferInfo info);
        Observable<Result<TransferFeeBean.TransferRecord>> getTransferRecode(String pageString);
        Observable<Result> cancelWithdrawsOrder(String id);
    }
    interface ExceptionAble{
        /**
         * reportException returns a plain Result with no typed payload, so callers can only
         * inspect the wrapper.
         */
        Observable<Result>reportException(AppExceptionInfo info);
    }
}
