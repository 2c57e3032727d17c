/*
 * A single shared entry point for the app's data calls: it implements the seven model interfaces
 * it lists and forwards each call to one helper object built in the private constructor. Callers
 * get the one instance from getInstance, which builds it on first use. Login and registration go
 * to LoginRegisterImpl, and account reads and updates go to AccountDaoImpl. Profile, address, bank
 * card, password and binding calls go to SettingImpl, and file transfers to DownUploadImpl. Wallet
 * calls go to WalletImpl and crash reports to ExceptionReportImpl, with most methods returning the
 * helper's Observable unchanged.
 */
package com.app.model;

import com.app.lg4e.pojo.AppVersion;
import com.app.model.impl.AccountDaoImpl;
import com.app.model.impl.ExceptionReportImpl;
import com.app.model.impl.LoginRegisterImpl;
import com.app.model.impl.SettingImpl;
import com.app.model.impl.WalletImpl;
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
import common.app.model.impl.DownUploadAble;
import common.app.model.impl.DownUploadImpl;
import common.app.pojo.Address;
import common.app.pojo.Area;
import common.app.pojo.BankCard;
import common.app.pojo.PayParams;
import common.app.pojo.RechargeWay;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class ModelRepository implements ModelContact.WeiXin, ModelContact.AccountDao,
        ModelContact.LoginRegister, ModelContact.SettingAble, DownUploadAble,
        ModelContact.WalletAble, ModelContact.ExceptionAble {
    /**
     * Helpers that receive the forwarded calls; each is assigned only in the private constructor,
     * so every caller of the shared instance works through the same helper objects.
     */
    ModelContact.LoginRegister mLoginRegister = null;
    ModelContact.SettingAble mSettingAble = null;
    DownUploadAble mDownUploadAble = null;
    ModelContact.WalletAble mWalletAble = null;
    ModelContact.ExceptionAble mExceptionAble = null;
    ModelContact.AccountDao mAccountDao = null;

    /**
     * Building AccountDaoImpl and LoginRegisterImpl reads the account DAO from the DBHelper
     * singleton, and LoginRegisterImpl and ExceptionReportImpl create Retrofit services from the
     * inherited mRetrofit, so the database and that network setup must be usable before
     * getInstance first runs.
     */
    private ModelRepository() {
        mAccountDao = new AccountDaoImpl();
        mLoginRegister = new LoginRegisterImpl();
        mSettingAble = new SettingImpl();
        mDownUploadAble = new DownUploadImpl();
        mWalletAble = new WalletImpl();
        mExceptionAble = new ExceptionReportImpl();
    }

    /**
     * Stays null until the first getInstance call, then holds the one shared instance.
     */
    private static ModelRepository mModelRepository;

    /**
     * Lazily builds the instance on the first call and returns the same object afterwards; the
     * constructor is private, so this is the only way to obtain one.
     */
    public static ModelRepository getInstance() {
        if (mModelRepository == null) {
            synchronized (DataRepository.class) {
                // Checked again under the lock so that two threads that both saw null on the first
                // check do not each build an instance with its own set of helpers.
                if (mModelRepository == null) {
                    mModelRepository = new ModelRepository();
                }
            }
        }
        return mModelRepository;
    }

    @Override
    public void deleteAccount(Long key) {

    }

    @Override
    public void updateAccount(Account account) {
        // The database update happens during this call on the calling thread; no Observable is
        // involved.
        mAccountDao.updateAccount(account);

    }

    @Override
    public void getAccessToken(String code) {

    }

    @Override
    public void getRefreshToken() {

    }

    @Override
    public Observable<List<Account>> getAccounts() {
        return null;
    }

    @Override
    public Observable<Long> insertAccount(Account account) {
        return null;
    }

    @Override
    public Observable<Result<Account>> getLoginAccount() {
        // Yields a deferred query of the row whose Current flag is 1, with status 1 when such a
        // row exists and status 0 with null data otherwise.
        return mAccountDao.getLoginAccount();

    }

    @Override
    public Observable<Result<Account>> autoLogin() {
        // With no account held by AppApplication, LoginRegisterImpl answers status 0 without a
        // network call; otherwise it asks the server and, on success, marks the local account
        // current.
        return mLoginRegister.autoLogin();
    }

    @Override
    public Observable<Result<Account>> login(String name, String passwd) {
        // On a successful reply with account data the account is saved as current; on a reply that
        // is not successful every stored account's Current flag and the app-wide login account are
        // cleared.
        return mLoginRegister.login(name, passwd);
    }

    @Override
    public Observable<Result<Account>> loginBySms(String mobile, String verify) {
        // Unlike login, a failed SMS login leaves stored accounts and their Current flags
        // unchanged; only a successful reply with data is saved.
        return mLoginRegister.loginBySms(mobile, verify);
    }

    @Override
    public Observable<Result> register(RegisterRequest request) {
        // The server reply is returned as is; no account is saved locally by registration.
        return mLoginRegister.register(request);
    }

    @Override
    public Observable<Result> getSmsVerify(String mobile) {
        return mLoginRegister.getSmsVerify(mobile);
    }

    /**
     * 获取注册的验证码
     *
     * @param mobile
     * @return
     */
    @Override
    public Observable<Result> getRegistSmsVerify(String mobile) {
        // Reaches the same service method as getSmsVerify; only the extra request field
        // LoginRegisterImpl adds makes it a registration code.
        return mLoginRegister.getRegistSmsVerify(mobile);
    }

    @Override
    public Observable<Result> findPwd(String mobile, String password, String verify) {
        // Password recovery by mobile number and SMS code; LoginRegisterImpl fills in the other
        // request fields itself.
        return mLoginRegister.findPwd(mobile, password, verify);
    }

    @Override
    public Observable<Result> checkSms(String mobile, String verify) {
        return mLoginRegister.checkSms(mobile, verify);
    }

    /**
     * 获取用户信息
     *
     * @param userId
     * @param username
     * @return
     */
    @Override
    public Observable<Result<UserInfo>> getUserInfo(String userId, String username) {
        // The userId argument is not sent; only the username goes into the request.
        return mLoginRegister.getUserInfo(userId, username);
    }


    /**
     * 获取app版本信息
     *
     * @return
     */
    @Override
    public Observable<Result<AppVersion>> getVersion() {
        // Every call from here through doSign is forwarded unchanged to SettingImpl, and its
        // Observable is returned exactly as that helper builds it.
        return mSettingAble.getVersion();
    }

    /**
     * 设置机器人昵称
     *
     * @param robotName
     * @return
     */
    @Override
    public Observable<Result> setRobotName(String robotName) {
        return mSettingAble.setRobotName(robotName);
    }

    /**
     * 获取地址列表
     *
     * @return
     */
    @Override
    public Observable<Result<List<Address>>> getAdrList() {
        return mSettingAble.getAdrList();
    }

    /**
     * 删除地址
     *
     * @param addrId
     * @return
     */
    @Override
    public Observable<Result> delAddr(String addrId) {
        return mSettingAble.delAddr(addrId);
    }

    /**
     * 设置默认地址
     *
     * @param addrId
     * @return
     */
    @Override
    public Observable<Result> setDeafultAddr(String addrId) {
        return mSettingAble.setDeafultAddr(addrId);
    }

    /**
     * 更新地址
     *
     * @param address
     * @return
     */
    @Override
    public Observable<Result> updateAddr(Address address) {
        return mSettingAble.updateAddr(address);
    }

    /**
     * 添加地址
     *
     * @param address
     * @return
     */
    @Override
    public Observable<Result> addAddr(Address address) {
        return mSettingAble.addAddr(address);
    }

    /**
     * 获取用户地区信息
     *
     * @param level
     * @return
     */
    @Override
    public Observable<Result<List<Area>>> getAreaChild(String code, String level) {
        // The code is passed through together with the level; the children returned depend on
        // both.
        return mSettingAble.getAreaChild(code, level);
    }

    /**
     * 修改登录密码 、修改支付密码 、设置支付密码
     *
     * @param oldPwd
     * @param newPwd
     * @param rePwd
     * @param type
     * @param smscode
     * @return
     */
    @Override
    public Observable<Result<Guid>> updatePwd(String oldPwd, String newPwd, String rePwd, String type, String smscode) {
        // One method serves the three password operations named above; which one runs depends on
        // the type value, and all five strings are forwarded in the same order.
        return mSettingAble.updatePwd(oldPwd, newPwd, rePwd, type, smscode);
    }

    /**
     * 更改用户信息
     *
     * @param account
     * @return
     */
    @Override
    public Observable<Result> updateUserInfo(Account account) {
        return mSettingAble.updateUserInfo(account);
    }

    /**
     * 用户实名认证
     *
     * @param info
     * @return
     */
    @Override
    public Observable<Result> userApprove(ApproveInfo info) {
        return mSettingAble.userApprove(info);
    }

    /**
     * 获取实名认证信息
     *
     * @param type
     * @return
     */
    @Override
    public Observable<Result<ApproveState>> getApproveState(String type) {
        return mSettingAble.getApproveState(type);
    }

    /**
     * 获取支持的银行列表
     *
     * @return
     */
    @Override
    public Observable<Result<List<Bank>>> getBankList() {
        return mSettingAble.getBankList();
    }

    /**
     * 获取用户银行卡列表
     *
     * @return
     */
    @Override
    public Observable<Result<BankCard>> getBankCardList() {
        // The result wraps one BankCard object, whose nested Card type is what addBankCard takes.
        return mSettingAble.getBankCardList();
    }

    /**
     * 设置默认银行卡信息
     *
     * @param cardId
     * @return
     */
    @Override
    public Observable<Result> setDefaultBankCard(String cardId) {
        return mSettingAble.setDefaultBankCard(cardId);
    }

    /**
     * 添加银行卡信息
     *
     * @param card
     * @return
     */
    @Override
    public Observable<Result> addBankCard(BankCard.Card card) {
        return mSettingAble.addBankCard(card);
    }

    /**
     * 删除银行卡信息
     *
     * @param cardId
     * @return
     */
    @Override
    public Observable<Result> delBankCard(String cardId) {
        return mSettingAble.delBankCard(cardId);
    }

    @Override
    public Observable<Result> logout() {
        // The repository holds no login state of its own, so nothing besides the settings helper
        // is involved in logging out.
        return mSettingAble.logout();
    }

    /**
     * 绑定手机号
     *
     * @return
     */
    @Override
    public Observable<Result> bindMobile(Map params) {
        // The Map is passed on unchanged; the repository adds no keys here or in the other
        // Map-taking methods.
        return mSettingAble.bindMobile(params);
    }

    /**
     * 绑定邮箱
     *
     * @param params
     * @return
     */
    @Override
    public Observable<Result> bindEmail(Map params) {
        return mSettingAble.bindEmail(params);
    }

    /**
     * 获取绑定状态
     *
     * @param params
     * @return
     */
    @Override
    public Observable<Result<List<BindStatus>>> getBindStatus(Map params) {
        return mSettingAble.getBindStatus(params);
    }

    @Override
    public Observable<Result> unBindThirdLogin(Map params) {
        return mSettingAble.unBindThirdLogin(params);
    }

    /**
     * 检查密码是否正确
     *
     * @param params
     * @return
     */
    @Override
    public Observable<Result<Boolean>> checkPwd(Map params) {
        return mSettingAble.checkPwd(params);
    }

    @Override
    public Observable<Result> doSign(Map params) {
        return mSettingAble.doSign(params);
    }

    /**
     * 下载文件
     *
     * @param url
     * @param savePath
     * @return
     */
    @Override
    public Observable<Result<String>> downloadFile(String url, String savePath) {
        // Download and upload calls go to DownUploadImpl, which comes from the common library
        // package rather than this app's impl package.
        return mDownUploadAble.downloadFile(url, savePath);
    }

    @Override
    public Observable<Result<WalletInfo>> getWallet() {
        // Apart from the upload methods and reportException, every call from here on is forwarded
        // unchanged to WalletImpl.
        return mWalletAble.getWallet();
    }

    /**
     * 上传文件
     *
     * @param module 服务器上的分类（avatar、article 等）
     * @param paths
     * @return
     */
    @Override
    public Observable<Result<List<String>>> uploadImFiles(String module, List<String> paths) {
        // The module value is passed on unchanged; it is sent as the upload's type (the category
        // on the server, such as avatar or article).
        return mDownUploadAble.uploadImFiles(module, paths);
    }

    @Override
    public Observable<Result<String>> uploadImFile(String module, String path) {
        return mDownUploadAble.uploadImFile(module, path);
    }

    @Override
    public Observable<Result<WalletHistory>> getHistory(Map params) {
        return mWalletAble.getHistory(params);
    }

    @Override
    public Observable<Result<List<WalletHistory.TradeType>>> getTradeType(Map params) {
        return mWalletAble.getTradeType(params);
    }

    @Override
    public Observable<Result<RechargeWay.RecharRule>> getRecharRule() {
        return mWalletAble.getRecharRule();
    }

    @Override
    public Observable<Result<PayParams>> createPayNo(RechargeWay way) {
        return mWalletAble.createPayNo(way);
    }

    @Override
    public Observable<Result<RechargeWay.RechargeHistory>> getRechargeHistory(String page) {
        return mWalletAble.getRechargeHistory(page);
    }

    @Override
    public Observable<Result<List<Withdrawals.WithdrawalsItem>>> getWithdraItems(String type) {
        return mWalletAble.getWithdraItems(type);
    }

    @Override
    public Observable<Result<WithdrawalsInfo>> getWithdrawsRule(String walletType) {
        return mWalletAble.getWithdrawsRule(walletType);
    }

    @Override
    public Observable<Result> addWithdraws(WithdrawalsInfo.Info info) {
        return mWalletAble.addWithdraws(info);
    }

    @Override
    public Observable<Result<WithdrawalsInfo.Record>> getWithdrawsHistory(int status, String walletType, String pageString) {
        // The status int, wallet type and page string are all forwarded untouched in this order.
        return mWalletAble.getWithdrawsHistory(status, walletType, pageString);
    }

    @Override
    public Observable<Result<TransferFeeBean>> getTransferRule() {
        return mWalletAble.getTransferRule();
    }

    @Override
    public Observable<Result> addTransferInfo(TransferFeeBean.TransferInfo info) {
        return mWalletAble.addTransferInfo(info);
    }

    @Override
    public Observable<Result<TransferFeeBean.TransferRecord>> getTransferRecode(String pageString) {
        return mWalletAble.getTransferRecode(pageString);
    }

    @Override
    public Observable<Result> cancelWithdrawsOrder(String orderId) {
        return mWalletAble.cancelWithdrawsOrder(orderId);
    }

    @Override
    public Observable<Result> reportException(AppExceptionInfo info) {
        // ExceptionReportImpl sends the operate value as its own field and the whole info object
        // as JSON in content.
        return mExceptionAble.reportException(info);
    }

}
