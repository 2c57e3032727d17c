/*
 * Serves the login contract by pairing a network source with a local account store, and keeps the
 * application's current account and the chat session in step with each login. Most methods forward
 * one network or local call through io_main and subscribe the caller's subscriber to it. The
 * login-style methods add a doOnNext step for an account that has an innerAccount: it is set on
 * the application, saved locally, and chat login starts through easeLogin. A single shared
 * instance from getInstance owns these sources and the account DAO, which the constructor fetches
 * from DBHelper.
 */
package com.app.lg4e.model;

import android.text.TextUtils;
import android.util.Log;

import com.app.ImManager;
import com.app.lg4e.model.impl.net.LgNetContract;
import com.app.lg4e.model.impl.net.LoginRegister;
import com.app.lg4e.pojo.RegisterInfo;
import com.app.my.beans.BindBean;
import com.app.pojo.RegisterResultBean;

import common.app.AppApplication;
import common.app.im.base.NextSubscriber;
import common.app.im.model.db.DBHelper;
import common.app.im.model.db.dao.AccountDao;
import common.app.im.pojo.UserInfo;
import common.app.lg4e.entity.Account;
import common.app.lg4e.model.impl.local.AccountImpl;
import common.app.lg4e.model.impl.local.LgLocalContract;
import common.app.model.CommonDataRepository;
import common.app.utils.LogUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class LoginDataRepository implements LoginDataContract {
    private LgNetContract mNetContract = new LoginRegister();
    private LgLocalContract mLocalContract = new AccountImpl();
    private AppApplication application = AppApplication.getInstance();
    /**
     * DAO used only by saveLoginAccountToDb. It is taken once from DBHelper in the constructor.
     */
    private AccountDao mAccountDao;
    private static final String TAG = "LoginDataRepository";

    /**
     * Lazy singleton with double-checked locking. The unlocked check skips the lock once the
     * instance exists, and the second check inside the lock stops two threads that both saw null
     * from each building an instance.
     */
    public static LoginDataRepository getInstance() {
        if (mModelRepository == null) {
            synchronized (LoginDataRepository.class) {
                if (mModelRepository == null) {
                    mModelRepository = new LoginDataRepository();
                }
            }
        }
        return mModelRepository;
    }

    private static LoginDataRepository mModelRepository;

    /**
     * Error handler for fire-and-forget local saves. It logs the stack trace, so a failed write
     * never reaches the caller's subscriber.
     */
    private void failure(Throwable throwable) {
        LogUtil.i(TAG, Log.getStackTraceString(throwable));
    }

    /**
     * Result handler for the same saves. The emitted value is ignored.
     */
    private void success(Object o) {
    }

    /**
     * Work runs on the IO scheduler, including any doOnNext side effects upstream. Results reach
     * the subscriber on the Android main thread.
     */
    public static <T> ObservableTransformer<T, T> io_main() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private LoginDataRepository() {
        mAccountDao = DBHelper.getInstance().getAccountDao();
    }

    @Override
    public void mobileRequire(NextSubscriber<RegisterInfo> subscriber) {
        // Forwarding pattern used by most methods below: the network observable gets io_main, and
        // the caller's subscriber receives its items, errors and completion unchanged.
        mNetContract.mobileRequire()
                .compose(io_main())
                .subscribe(subscriber);
    }

    @Override
    public void getIntroducer(Map<String, String> params, NextSubscriber<List<String>> subscriber) {
        mNetContract.getIntroducer(params).compose(io_main()).subscribe(subscriber);
    }

    @Override
    public Account getCurrentAccount() {
        return mLocalContract.getCurrentAccount();
    }

    @Override
    public void deleteByAccount(Account account, NextSubscriber<Boolean> subscriber) {
        // Local store calls get the same threading as network calls, so the database work runs off
        // the main thread.
        mLocalContract.deleteByAccount(account)
                .compose(io_main()).subscribe(subscriber);
    }
    @Override
    public void getAccounts(NextSubscriber<List<Account>> subscriber) {
        mLocalContract.getAccounts()
                .compose(io_main())
                .subscribe(subscriber);
    }
    @Override
    public void getThirdPartyInfo(Map params,NextSubscriber<Account> subscriber){
        mNetContract.getThirdPartyInfo(params)
                .doOnNext(account -> {
                    Account account1 = application.getAccount();
                    // Adopts the returned account only when status is 1 and it would not replace a
                    // different logged-in user. For example, these cases pass: no current account,
                    // a current account with an empty userName, or the same userName. A current
                    // userName "a" with a returned "b" does not pass. In every case the account
                    // still reaches the subscriber.
                    if (account.status == 1 && (account1 == null || TextUtils.isEmpty(account1.userName) || account1.userName.equals(account.userName))) {
                        application.setAccount(account);
                        // Uses userName as loginUser when the server left loginUser empty.
                        if (TextUtils.isEmpty(account.getLoginUser())) {
                            account.setLoginUser(account.getUserName());
                        }

                      // Unlike the other login paths, this one saves through saveLoginAccountToDb
                      // instead of the local contract, and it does not start chat login.
                      saveLoginAccountToDb(account);
                    }
                })
                .compose(io_main()).subscribe(subscriber);
    }

    /**
     * Saves the account on the IO scheduler and marks it as the only current row. The method
     * returns at once without waiting for the write.
     */
    private void saveLoginAccountToDb(Account account) {
        if (account == null) return;
        Observable.fromArray(account)
                .subscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Account>() {
                    @Override
                    public void accept(Account account) throws Exception {
                        AccountDao accountDao = mAccountDao;
                        //找到已存在的账户
                        List<Account> existingAccounts = accountDao
                                .queryBuilder()
                                .whereOr(AccountDao.Properties.InnerAccount.eq(account.getInnerAccount()),
                                        AccountDao.Properties.Account.eq(account.getAccount()))
                                .build()
                                .forCurrentThread()
                                .list();
                        List<Account> currentAccountList = accountDao.queryBuilder()
                                .where(AccountDao.Properties.Current.eq("1"))
                                .build().forCurrentThread().list();

                        // Every row flagged current is reset first, so at most one row ends up
                        // current. This runs before validation, so a rejected account leaves no
                        // row marked current.
                        if (currentAccountList != null && currentAccountList.size() > 0) {
                            for (int i = 0; i < currentAccountList.size(); i++) {
                                currentAccountList.get(i).setCurrent(0);
                            }
                            accountDao.updateInTx(currentAccountList);
                        }

                        // Creation time is stored in whole seconds: integer division drops the
                        // remainder, so 5,500 ms becomes 5.
                        account.setCreateTime(System.currentTimeMillis() / 1000);
                        // An account missing its token, innerAccount, account, nickName or
                        // createTime is neither stored nor set on the application.
                        if (!validate(account)) {
                            return;
                        }
                        account.setCurrent(1);
                        AppApplication.getInstance().setAccount(account);
                        if (existingAccounts == null || existingAccounts.size() == 0) {
                            LogUtil.d("log", "insert account");
                            accountDao.insert(account);
                        } else {
                            LogUtil.d("log", "update account");
                            // With one match, the account takes that row's ID and the row is
                            // updated in place. With several matches, all of them are deleted and
                            // the account is inserted fresh, leaving exactly one row for it.
                            if (existingAccounts.size() == 1) {
                                account.setId(existingAccounts.get(0).getId());
                                accountDao.update(account);
                            } else {
                                accountDao.deleteInTx(existingAccounts);
                                accountDao.insert(account);
                            }
                        }

                    }
                });
    }
    /**
     * Returns true only when all five required fields are non-null. Empty strings still pass.
     */
    private boolean validate(Account account) {
        if (account == null) return false;
        if (account.getAccessToken() == null) return false;
        if (account.getInnerAccount() == null) return false;
        if (account.getAccount() == null) return false;
        if (account.getNickName() == null) return false;
        if (account.getCreateTime() == null) return false;

        return true;
    }
    @Override
    public void bindUser(Map params, NextSubscriber<Boolean> subscriber){
        mNetContract.bindUser(params)
                .compose(io_main())
                .subscribe(subscriber);
    }

    @Override
    public void autoLogin(NextSubscriber<String> subscriber) {
        // Restores a stored session. The locally marked auto-login account is used only when it
        // has both an innerAccount and an access token. Otherwise the subscriber gets an empty
        // string and no network call is made.
        mLocalContract.getAutoLoginAccount()
                .flatMap(mainAccount -> {
                    if (mainAccount != null && !TextUtils.isEmpty(mainAccount.innerAccount) && !TextUtils.isEmpty(mainAccount.getAccessToken())) {
                        // The account is set on the application before the network call, so it is
                        // already current while the server refreshes the session.
                        application.setAccount(mainAccount);
                        return mNetContract.autoLogin()
                                .doOnNext(mainAccessToken -> {
                                    if (!TextUtils.isEmpty(mainAccessToken)) {
                                        // The reply replaces the stored token only if it is not
                                        // "true" and is longer than 10 characters. For example,
                                        // "true" or a 6-character reply keeps the old token. Both
                                        // still count as success, and both start chat login and
                                        // save the account.
                                        if (!"true".equals(mainAccessToken) && mainAccessToken.length() > 10) {
                                            mainAccount.setAccessToken(mainAccessToken);
                                        }
                                        easeLogin(mainAccount);
                                        mLocalContract.insertOrUpdateAccount(mainAccount).subscribe(this::success, this::failure);
                                    } else {
                                        // An empty reply clears the token and saves the account,
                                        // so the next autoLogin fails the token check above and
                                        // skips the network step.
                                        mainAccount.accessToken = "";
                                        mLocalContract.insertOrUpdateAccount(mainAccount).subscribe(this::success, this::failure);
                                    }
                                });
                    } else {
                        return Observable.just("");
                    }
                }).compose(io_main()).subscribe(subscriber);
    }

    @Override
    public void autoLogin(Account account, NextSubscriber<String> subscriber) {
        // String.valueOf keeps this log call working when account is null.
        LogUtil.i(TAG, String.valueOf(account));
        if (account == null || TextUtils.isEmpty(account.innerAccount)) {
            // Emits "" straight to the subscriber without io_main, so it arrives synchronously on
            // the calling thread.
            Observable.just("")
                    .subscribe(subscriber);
            return;
        }
        // The stored record will log in under userName, whatever loginUser held before.
        account.loginUser = account.userName;
        mNetContract.autoLogin().doOnNext(accessToken -> {
                    if (!TextUtils.isEmpty(accessToken)) {
                        // Here any non-empty reply becomes the token. The no-argument autoLogin,
                        // by contrast, skips "true" and short replies.
                        account.setAccessToken(accessToken);
                        easeLogin(account);
                    } else {
                        account.accessToken = "";
                    }
                    // Both branches set the account on the application and save it, even when the
                    // token was cleared.
                    application.setAccount(account);
                    mLocalContract.insertOrUpdateAccount(account).subscribe(this::success, this::failure);
                })
                .compose(io_main())
                .subscribe(subscriber);
    }

    @Override
    public void insertOrUpdateAccount(Account account, NextSubscriber<Boolean> subscriber) {
        mLocalContract.insertOrUpdateAccount(account)
                .compose(io_main()).subscribe(subscriber);
    }

    @Override
    public void findPwd(String mobile, String password, String code, String type, String smstype, NextSubscriber<Boolean> subscriber) {
        mNetContract.findPwd(mobile, password, code, type, smstype)
                .compose(io_main()).subscribe(subscriber);
    }

    @Override
    public void findPwdByMibao(String mobile, String password, String payPwd, String type, NextSubscriber<Boolean> subscriber) {
        mNetContract.findPwdMibao(mobile, password, payPwd, type)
                .compose(io_main()).subscribe(subscriber);
    }

    @Override
    public void findPwdByEmail(String email, String password, String code, String type, NextSubscriber<Boolean> subscriber) {
        mNetContract.findPwdEmail(email, password, code, type)
                .compose(io_main()).subscribe(subscriber);
    }

    @Override
    public void getRegisterRule(NextSubscriber<String> subscriber) {
        mNetContract.getRegisterRule()
                .compose(io_main())
                .subscribe(subscriber);
    }

    @Override
    public void checkMobile(String mobile, NextSubscriber<Boolean> subscriber) {
        mNetContract.checkMobile(mobile)
                .compose(io_main()).subscribe(subscriber);
    }

    @Override
    public void login(String user, String password, String geetestC, String geetestV, String geetestS, NextSubscriber<Account> subscriber) {
        mNetContract.login(user, password, geetestC, geetestV, geetestS)
                .doOnNext(account -> {
                    // A returned account without an innerAccount still reaches the subscriber, but
                    // it is not made current, saved or logged into chat.
                    if (account.innerAccount != null) {
                        // The name the user typed, not a server field, is recorded as loginUser.
                        account.setLoginUser(user);
                        application.setAccount(account);
                        LogUtil.i(TAG, account.toString());
                        mLocalContract.insertOrUpdateAccount(account).subscribe(this::success, this::failure);
                        easeLogin(account);
                    }
                })
                .compose(io_main())
                .subscribe(subscriber);
    }

    @Override
    public void verifyLogin(String loginUser, Map<String, String> params, NextSubscriber<Account> subscriber) {
        mNetContract.verifyLogin(params)
                .doOnNext(account -> {
                    if (account.innerAccount != null) {
                        // Same steps as login, except that loginUser comes from the caller's
                        // argument rather than from params.
                        account.setLoginUser(loginUser);
                        application.setAccount(account);
                        LogUtil.i(TAG, account.toString());
                        mLocalContract.insertOrUpdateAccount(account).subscribe(this::success, this::failure);
                        easeLogin(account);
                    }
                })
                .compose(io_main())
                .subscribe(subscriber);
    }

    /**
     * Asks the common repository for the chat registration check, then logs the account into chat
     * inside its callback. A result code of 1 means success, but either outcome is only logged, so
     * a chat failure never changes the login result.
     */
    private void easeLogin(Account account) {
        Log.d("zzz", "执行账号检测");
        CommonDataRepository.getInstance().checkImReg(baseResult -> {
            Log.d("zzz", "执行聊天登录");
            ImManager.getInstance().imLogin(account, (i, s) -> {
                if (i == 1) {
                    Log.d("zzz", "聊天登录成功");
                } else {
                    Log.d("zzz", "聊天登录失败");
                }
            });
        });
    }

    @Override
    public void register(Map params, NextSubscriber<RegisterResultBean> subscriber) {
        mNetContract.register(params)
                .compose(io_main())
                .subscribe(subscriber);
    }

    @Override
    public void registerCheck(Map params, NextSubscriber<Boolean> subscriber) {
        mNetContract.registerCheck(params)
                .compose(io_main())
                .subscribe(subscriber);
    }

    @Override
    public void loginBySms(String mobile, String smsCode, NextSubscriber<Account> subscriber) {
        mNetContract.loginBySms(mobile, smsCode)
                .doOnNext(account -> {
                    // SMS login makes the account current and starts chat before saving it. It
                    // leaves loginUser as the server returned it.
                    if (account.innerAccount != null) {
                        application.setAccount(account);
                        easeLogin(account);
                        mLocalContract.insertOrUpdateAccount(account).subscribe(this::success, this::failure);
                    }
                })
                .compose(io_main())
                .subscribe(subscriber);
    }

    @Override
    public void getVerify(String mobile, int type, NextSubscriber<Boolean> subscriber) {
        mNetContract.getVerify(mobile, type)
                .compose(io_main())
                .subscribe(subscriber);
    }

    @Override
    public void getEmailVerify(String mobile, int type, NextSubscriber<Boolean> subscriber) {
        mNetContract.getEmailVerify(mobile, type)
                .compose(io_main())
                .subscribe(subscriber);
    }

    @Override
    public void verifySmsCode(String mobile, String smsCode, NextSubscriber<Boolean> subscriber) {
        mNetContract.verifySmsCode(mobile, smsCode)
                .compose(io_main())
                .subscribe(subscriber);
    }

    @Override
    public void verifySmsCodeValid(String mobile, String smsCode, NextSubscriber<Boolean> subscriber) {
        mNetContract.verifySmsCodeValid(mobile, smsCode)
                .compose(io_main())
                .subscribe(subscriber);
    }

    @Override
    public void verifyEmailCode(String email, String emailCode, NextSubscriber<Boolean> subscriber) {
        mNetContract.verifyEmailCode(email, emailCode)
                .compose(io_main())
                .subscribe(subscriber);
    }

    @Override
    public void verifyPhone(Map<String, String> infoMap, NextSubscriber<BindBean> subscriber) {
        mNetContract.verifyPhone(infoMap)
                .compose(io_main())
                .subscribe(subscriber);
    }

    @Override
    public void threeBind(Map<String, String> params, NextSubscriber<Account> subscriber) {
        mNetContract.threeBind(params)
                .doOnNext(account -> {
                    LogUtil.i(TAG, "==============================");
                    if (account.innerAccount != null) {
                        LogUtil.i(TAG, "==============================222222222222222");
                        // Third-party binding records userName as loginUser.
                        account.setLoginUser(account.userName);
                        application.setAccount(account);
                        LogUtil.i(TAG, account.toString());
                        mLocalContract.insertOrUpdateAccount(account).subscribe(this::success, this::failure);
                        easeLogin(account);
                    }
                })
                .compose(io_main())
                .subscribe(subscriber);
    }

    @Override
    public void getUserInfo(String name, String headUrl, NextSubscriber<UserInfo> subscribe) {
        mNetContract.getUserInfo(name, headUrl)
                .compose(io_main())
                .subscribe(subscribe);
    }

    @Override
    public void getGeetestConf(NextSubscriber<JSONObject> subscriber) {
        // Fetches the Geetest configuration as a raw JSONObject, with the usual io_main threading.
        mNetContract.getGeetestConf()
                .compose(io_main())
                .subscribe(subscriber);
    }
}
