/*
 * Provides one shared entry point for account, login, settings, address, bank card, download and
 * wallet requests. Most methods take the caller's Consumer, ask the ModelRepository singleton for
 * the matching Observable, and hand both to toSubscribe, which DataRepositoryBase supplies.
 * Callers therefore get results only through the consumer and never hold the Observable. The
 * single instance comes from getInstance, and its constructor captures the application context and
 * ModelRepository once.
 */
package com.app.model;

import android.content.Context;

import com.app.my.Withdrawals;
import com.app.pojo.ApproveInfo;
import com.app.pojo.ApproveState;
import com.app.pojo.Bank;
import com.app.pojo.BindStatus;
import com.app.pojo.TransferFeeBean;
import com.app.pojo.WalletHistory;
import com.app.pojo.WalletInfo;
import com.app.pojo.WithdrawalsInfo;

import common.app.AppApplication;
import common.app.base.model.DataRepositoryBase;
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

/**
 * One class implements six DataContract interfaces, so a single instance serves the WeiXin,
 * account, login, settings, download and wallet callers.
 */
public class DataRepository extends DataRepositoryBase
        implements DataContract.WeiXin, DataContract.AccountDao,
        DataContract.LoginRegister, DataContract.SettingAble,
        DataContract.DownUploadAble,DataContract.WalletAble{
    /**
     * Lazily created single instance; it stays null until the first getInstance call.
     */
    private static DataRepository mDataRepository;
    private final String TAG = "DataRepository";
    private Context mContext;
    /**
     * ModelRepository singleton that builds the Observables this class subscribes to; it is set
     * once in the constructor and never reassigned.
     */
    private ModelRepository mRepository;

    /**
     * Private, so the only way to get an instance is through getInstance; the context comes from
     * AppApplication's application context rather than from any caller.
     */
    private DataRepository() {
        mContext = AppApplication.getInstance().getApplicationContext();
        mRepository = ModelRepository.getInstance();
    }

    /**
     * Double-checked creation: the outer null test skips the lock once the instance exists, and
     * the inner test inside the class lock stops two threads that both saw null from each building
     * an instance.
     */
    public static DataRepository getInstance() {
        if (mDataRepository == null) {
            synchronized (DataRepository.class) {
                if (mDataRepository == null) {
                    mDataRepository = new DataRepository();
                }
            }
        }

        return mDataRepository;
    }

    @Override
    public void deleteAccount(Long id) {

    }

    @Override
    public Observable<List<Account>> getAccounts(Consumer consumer) {
        return null;
    }

    @Override
    public Observable<Long> insertAccount(Account account, Consumer consumer) {
        return null;
    }

    @Override
    public void updateAccount(Account account, Consumer consumer) {

    }

    /**
     * Forwards the code to ModelRepository, as the other contract calls do.
     */
    @Override
    public void getAccessToken(String code) {
        mRepository.getAccessToken(code);
    }


    @Override
    public void getLoginAccount(Consumer<Result<Account>> consumer) {
        // The consumer is typed as Result<Account>, unlike the raw Consumer of login and
        // autoLogin, so its callback receives the account without a cast.
        toSubscribe(mRepository.getLoginAccount(),consumer);
    }

    @Override
    public void autoLogin(Consumer consumer) {
        toSubscribe(mRepository.autoLogin(),consumer);
    }

    @Override
    public void login(String name, String passwd, Consumer consumer) {
        // The name and password are passed to ModelRepository unchanged; this class has no empty
        // or null check on them.
        toSubscribe(mRepository.login(name,passwd),consumer);
    }

    @Override
    public void findPwd(String mobile, String password, String verify, Consumer consumer) {
        // Keep the mobile, password, verify order the same as in the forwarded call; swapping
        // arguments here would send the verification code as the password.
        toSubscribe(mRepository.findPwd(mobile,password,verify),consumer);
    }

    @Override
    public void loginBySms(String phone, String code, Consumer consumer) {
        toSubscribe(mRepository.loginBySms(phone,code),consumer);
    }

    @Override
    public void register(RegisterRequest request, Consumer consumer) {
        toSubscribe(mRepository.register(request),consumer);
    }

    @Override
    public void getSmsVerify(String phone, Consumer consumer) {
        // Login and registration SMS codes go through separate ModelRepository calls, getSmsVerify
        // here and getRegistSmsVerify below, and the phone string is not checked in either.
        toSubscribe(mRepository.getSmsVerify(phone),consumer);
    }

    @Override
    public void getRegistSmsVerify(String phone, Consumer consumer) {
        toSubscribe(mRepository.getRegistSmsVerify(phone),consumer);
    }

    @Override
    public void checkSms(String phone, String code, Consumer consumer) {
        toSubscribe(mRepository.checkSms(phone,code),consumer);
    }

    @Override
    public void getUserInfo(String userId, String username, Consumer consumer) {
        toSubscribe(mRepository.getUserInfo(userId,username),consumer);
    }


    @Override
    public void bindEmail(Map map, Consumer<Result> consumer) {
        toSubscribe(mRepository.bindEmail(map),consumer);
    }

    @Override
    public void getVersion(Consumer consumer) {
        toSubscribe(mRepository.getVersion(),consumer);
    }

    @Override
    public void setRobotName(String name, Consumer<Result> consumer) {
        toSubscribe(mRepository.setRobotName(name),consumer);
    }

    @Override
    public void getAdrList(Consumer consumer) {
        toSubscribe(mRepository.getAdrList(),consumer);
    }

    @Override
    public void delAddr(String id, Consumer consumer) {
        toSubscribe(mRepository.delAddr(id),consumer);
    }

    @Override
    public void setDeafultAddr(String id, Consumer consumer) {
        toSubscribe(mRepository.setDeafultAddr(id),consumer);
    }

    @Override
    public void updateAddr(Address address, Consumer consumer) {
        toSubscribe(mRepository.updateAddr(address),consumer);
    }

    @Override
    public void addAddr(Address address, Consumer consumer) {
        toSubscribe(mRepository.addAddr(address),consumer);
    }

    @Override
    public void getAreaChild(String code, String level, Consumer consumer) {
        toSubscribe(mRepository.getAreaChild(code,level),consumer);
    }

    @Override
    public void updatePwd(String oldPwd, String newPwd, String rePwd, String type, String smscode, Consumer consumer) {
        // All five strings are forwarded in the same order; ModelContact declares updatePwd as
        // yielding Result<Guid>, but this raw consumer receives it untyped.
        toSubscribe(mRepository.updatePwd(oldPwd,newPwd,rePwd,type,smscode),consumer);
    }

    @Override
    public void updateUserInfo(Account body, Consumer consumer) {
        toSubscribe(mRepository.updateUserInfo(body),consumer);
    }

    @Override
    public void userApprove(ApproveInfo body, Consumer consumer) {
        toSubscribe(mRepository.userApprove(body),consumer);
    }

    @Override
    public void getApproveState(String type, Consumer<Result<ApproveState>> consumer) {
        toSubscribe(mRepository.getApproveState(type),consumer);
    }

    @Override
    public void getBankList(Consumer<Result<List<Bank>>> consumer) {
        toSubscribe(mRepository.getBankList(),consumer);
    }

    @Override
    public void getBankCardList(Consumer<Result<BankCard>> consumer) {
        // The consumer receives a single Result<BankCard> rather than a list type, whatever the
        // method name suggests.
        toSubscribe(mRepository.getBankCardList(),consumer);
    }

    @Override
    public void setDefaultBankCard(String id, Consumer<Result> consumer) {
        toSubscribe(mRepository.setDefaultBankCard(id),consumer);
    }

    @Override
    public void addBankCard(BankCard.Card card, Consumer<Result> consumer) {
        toSubscribe(mRepository.addBankCard(card),consumer);
    }

    @Override
    public void delBankCard(String id, Consumer<Result> consumer) {
        toSubscribe(mRepository.delBankCard(id),consumer);
    }

    @Override
    public void logout(Consumer<Result> consumer) {
        toSubscribe(mRepository.logout(),consumer);
    }

    @Override
    public void bindMobile(Map map, Consumer<Result> consumer) {
        toSubscribe(mRepository.bindMobile(map),consumer);
    }

    /**
     * The Map is raw, so its keys and values are not checked at compile time and must match what
     * ModelRepository.getBindStatus reads.
     */
    @Override
    public void getBindStatus(Map map, Consumer<Result<List<BindStatus>>> consumer) {
        toSubscribe(mRepository.getBindStatus(map),consumer);
    }

    @Override
    public void unBindThirdLogin(Map map, Consumer<Result> consumer) {
        toSubscribe(mRepository.unBindThirdLogin(map),consumer);
    }

    @Override
    public void checkPwd(Map map, Consumer<Result<Boolean>> consumer) {
        toSubscribe(mRepository.checkPwd(map),consumer);
    }

    @Override
    public void doSign(Map map, Consumer<Result> consumer) {
        toSubscribe(mRepository.doSign(map),consumer);
    }

    @Override
    public void downloadFile(String url, String savePath, Consumer<Result<String>> consumer) {
        // The url and savePath strings pass through unchecked; the consumer's Result<String> is
        // the only completion signal this class gives for the download.
        toSubscribe(mRepository.downloadFile(url,savePath),consumer);
    }

    @Override
    public void getWallet(Consumer<Result<WalletInfo>> consumer) {
        toSubscribe(mRepository.getWallet(),consumer);
    }

    @Override
    public void getTradeType(Map map, Consumer<Result<List<WalletHistory.TradeType>>> consumer) {
        toSubscribe(mRepository.getTradeType(map),consumer);
    }

    @Override
    public void getHistory(Map map, Consumer<Result<WalletHistory>> consumer) {
        toSubscribe(mRepository.getHistory(map),consumer);
    }

    @Override
    public void getRecharRule(Consumer<Result<RechargeWay.RecharRule>> consumer) {
        toSubscribe(mRepository.getRecharRule(),consumer);
    }

    @Override
    public void createPayNo(RechargeWay way, Consumer<Result<PayParams>> consumer) {
        // The whole RechargeWay object is forwarded, and the PayParams that come back in the
        // Result reach the caller only through the consumer.
        toSubscribe(mRepository.createPayNo(way),consumer);
    }

    @Override
    public void getRechargeHistory(String page, Consumer<Result<RechargeWay.RechargeHistory>> consumer) {
        toSubscribe(mRepository.getRechargeHistory(page),consumer);
    }

    @Override
    public void getWithdrawsRule(String walletType, Consumer<Result<WithdrawalsInfo>> consumer) {
        toSubscribe(mRepository.getWithdrawsRule(walletType),consumer);
    }

    @Override
    public void getWithdraItems(String type, Consumer<Result<List<Withdrawals.WithdrawalsItem>>> consumer) {
        toSubscribe(mRepository.getWithdraItems(type),consumer);
    }

    @Override
    public void addWithdraws(WithdrawalsInfo.Info info, Consumer<Result> consumer) {
        toSubscribe(mRepository.addWithdraws(info),consumer);
    }

    @Override
    public void getWithdrawsHistory(int status, String walletType, String pageString, Consumer<Result<WithdrawalsInfo.Record>> consumer) {
        toSubscribe(mRepository.getWithdrawsHistory(status,walletType,pageString),consumer);
    }

    @Override
    public void getTransferRule(Consumer<Result<TransferFeeBean>> consumer) {
        toSubscribe(mRepository.getTransferRule(),consumer);
    }

    @Override
    public void addTransferInfo(TransferFeeBean.TransferInfo info, Consumer<Result> consumer) {
        toSubscribe(mRepository.addTransferInfo(info),consumer);
    }

    @Override
    public void getTransferRecode(String pageString, Consumer<Result<TransferFeeBean.TransferRecord>> consumer) {
        toSubscribe(mRepository.getTransferRecode(pageString),consumer);
    }

    @Override
    public void cancelWithdrawsOrder(String id, Consumer<Result> consumer) {
        // Only the order id is sent, and the consumer gets a plain Result with no typed payload.
        toSubscribe(mRepository.cancelWithdrawsOrder(id),consumer);
    }
}
