/*
 * Handles login, registration, SMS verification, password recovery and user lookup against the
 * remote service, and keeps the local account table in step with login results. Each call builds a
 * request map with getRequest and forwards it to the Retrofit service. Password login, SMS login
 * and automatic login add a doOnNext step that, on a successful reply with account data, calls
 * saveLoginAccountToDb, which on the io scheduler clears every Current flag, then inserts or
 * updates the new account as current and publishes it to AppApplication. A failed password login
 * instead calls reSetAccount, which clears all Current flags and the app-wide login account.
 */
package com.app.model.impl;

import com.app.model.ModelContact;
import com.app.model.net.service.LoginRegisterService;

import common.app.AppApplication;
import common.app.base.model.http.bean.Request;
import common.app.base.model.http.bean.Result;
import common.app.base.model.impl.BaseImpl;
import common.app.im.model.db.DBHelper;
import common.app.im.model.db.dao.AccountDao;
import common.app.im.pojo.RegisterRequest;
import common.app.im.pojo.UserInfo;
import common.app.lg4e.entity.Account;
import common.app.utils.LogUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * 登录注册的实现
 */
public class LoginRegisterImpl extends BaseImpl implements ModelContact.LoginRegister {
    /**
     * Both are created once per instance; the DAO comes from the DBHelper singleton, so the
     * database must be initialised first.
     */
    private LoginRegisterService mLoginRegisterService = mRetrofit.create(LoginRegisterService.class);
    private AccountDao mAccountDao = DBHelper.getInstance().getAccountDao();

    /**
     * 自动登录 ，根据本地保存的登录结果
     *
     * @return
     */
    @Override
    public Observable<Result<Account>> autoLogin() {

        // 获取本地登录信息
        final Account loginAccount = AppApplication.getInstance().getAccount();

        // 无登录信息 直接返回无数据
        if (loginAccount == null) {
            // No request is made here; the caller gets a ready result with status 0, the info text
            // and no data.
            return Observable.fromCallable(new Callable<Result<Account>>() {
                @Override
                public Result<Account> call() throws Exception {
                    Result<Account> result = new Result<Account>();
                    result.setStatus(0);
                    result.setInfo("no login records");
                    return result;
                }
            });
        }

        // 有登录信息 继续请求远程api
        Request request = getRequest(null, null);

        // The server reply decides only status and info; the data is always the locally stored
        // account, so auto-login never refreshes account fields from the server.
        return mLoginRegisterService.autoLogin(request.map).map(new Function<Result, Result<Account>>() {
            @Override
            public Result<Account> apply(Result result) throws Exception {
                Result<Account> result1 = new Result<Account>();
                result1.setStatus(result.getStatus());
                result1.setInfo(result.getInfo());
                result1.setData(loginAccount);
                return result1;
            }
        }).doOnNext(new Consumer<Result<Account>>() {
            @Override
            public void accept(Result<Account> result) throws Exception {
                // The data is the non-null local account on this path, so only an unsuccessful
                // status skips the save; unlike login, a failed auto-login does not call
                // reSetAccount, so the stored account stays marked current.
                if (result == null || !result.isSuccess() || result.getData() == null) {
                    return;
                } else {
                    // 该账号有效 保存该用户 同时取消之前用户的标识
                    saveLoginAccountToDb(result);

                }
            }
        });

    }

    /**
     * 登陆请求
     *
     * @param name
     * @param passwd
     * @return
     */
    @Override
    public Observable<Result<Account>> login(String name, String passwd) {
        // APPAUTH is sent as an empty string alongside the name and password.
        Request request = getRequest(new String[]{"name", "passwd", "APPAUTH"}, new String[]{name, passwd, ""});
        return mLoginRegisterService.login(request.map).doOnNext(new Consumer<Result<Account>>() {
            /**
             * 如果登录成功的情况下  删除之前的登录状态，更新最新的状态
             * @param result
             * @throws Exception
             */
            @Override
            public void accept(Result<Account> result) throws Exception {
                // A successful reply without data falls through both branches and changes nothing;
                // only a reply whose isSuccess is false resets the local account.
                if (result != null && result.isSuccess() && result.getData() != null) {
                    saveLoginAccountToDb(result);
                } else if (!result.isSuccess()) {
                    // 该账号失效，取消本地标记
                    reSetAccount();
                }

            }
        });

    }

    /**
     * Rejects a null account or one missing any of the five fields checked; saveLoginAccountToDb
     * sets createTime just before calling this, so on that path only the first four checks can
     * fail.
     */
    private boolean validate(Account account) {
        if (account != null) {
            if (account.getAccessToken() == null) {
                return false;
            }
            if (account.getInnerAccount() == null) {
                return false;
            }
            if (account.getAccount() == null) {
                return false;
            }
            if (account.getNickName() == null) {
                return false;
            }
            if (account.getCreateTime() == null) {
                return false;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * 如果现在登录的用户无效的时候使用
     */
    private void reSetAccount() {

        // 如果失败 那么之前的登录用户需要注销
        List<Account> list = mAccountDao.queryBuilder().where(AccountDao.Properties.Current.eq("1")).build().forCurrentThread().list();

        // Every row flagged current is cleared and written back in one transaction with
        // updateInTx; with no such rows the table is left alone, but the app-wide account is still
        // cleared below.
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setCurrent(0);
            }

            mAccountDao.updateInTx(list);
        }

        // Called from doOnNext with no scheduler switch, so this and the query above run on the
        // thread that delivered the login reply.
        AppApplication.getInstance().clearLoginAccount();
    }

    /**
     * 更新数据库的  account 数据
     *
     * @param result
     */
    private void saveLoginAccountToDb(Result<Account> result) {
        // 保存当前登录用户
        Observable<Account> of = Observable.fromArray(result.getData());
        // Subscribed on the io scheduler, so the database writes happen off the calling thread and
        // the login Observable emits without waiting for them; the row may not be written yet when
        // the caller's subscriber runs.
        of.subscribeOn(Schedulers.io()).subscribeOn(Schedulers.io()).subscribe(new Consumer<Account>() {
            @Override
            public void accept(Account account) throws Exception {

                // Existing rows match by inner account or by account name; how many match decides
                // below between insert, update and replace.
                List<Account> list = mAccountDao.queryBuilder()
                        .whereOr(AccountDao.Properties.InnerAccount.eq(account.getInnerAccount()), AccountDao.Properties.Account.eq(account.getAccount()))
                        .build().forCurrentThread().list();

                // 取消之前当前用户的标记
                List<Account> list1 = mAccountDao.queryBuilder().where(AccountDao.Properties.Current.eq("1")).build().forCurrentThread().list();
                // Clearing every current flag before one is set keeps at most one row current,
                // which getLoginAccount's unique() query relies on; this runs before validation,
                // so an invalid account leaves no row marked current.
                if (list1 != null && list1.size() > 0) {
                    for (int i = 0; i < list1.size(); i++) {
                        list1.get(i).setCurrent(0);
                    }

                    mAccountDao.updateInTx(list1);
                }

                // Stored in seconds: a clock reading of 1700000000123 ms becomes 1700000000.
                account.setCreateTime(System.currentTimeMillis() / 1000);

                // 如果要添加的数据非法不做处理
                if (!validate(account)) {
                    return;
                }

                // The app-wide account is set before the row is written, so it already reflects
                // the new login while the insert or update below is still running.
                account.setCurrent(1);
                AppApplication.getInstance().setAccount(account);
                LogUtil.d("log", "save Account=" + account.toString());
                if (list == null || list.size() == 0) {
                    LogUtil.d("log", "insert account");
                    mAccountDao.insert(account);
                } else {
                    LogUtil.d("log", "update account");
                    // 更新也需要删除多余的
                    if (list.size() == 1) {
                        // Exactly one match: its id is reused so update overwrites that row
                        // instead of adding another.
                        account.setId(list.get(0).getId());
                        mAccountDao.update(account);
                    } else {
                        // Two or more matches, for example one row sharing the inner account and
                        // another sharing the account name: both are deleted in one transaction
                        // and one fresh row is inserted, leaving a single row for this user.
                        mAccountDao.deleteInTx(list);
                        mAccountDao.insert(account);
                    }

                }

            }
        });
    }

    @Override
    public Observable<Result<Account>> loginBySms(String mobile, String verify) {
        // The mobile number goes in the name field, as for password login, with APPAUTH empty.
        Request request = getRequest(new String[]{"name", "verify", "APPAUTH"}, new String[]{mobile, verify, ""});
        return mLoginRegisterService.loginBySms(request.map).doOnNext(new Consumer<Result<Account>>() {
            @Override
            public void accept(Result<Account> result) throws Exception {
                if (result != null && result.isSuccess() && result.getData() != null) {
                    saveLoginAccountToDb(result);
                }
            }
        });

    }

    /**
     * 注册接口
     *
     * @param request
     * @return
     */
    @Override
    public Observable<Result> register(RegisterRequest request) {
        // The key and value arrays line up by position, with APPAUTH sent empty.
        Request request1 = getRequest(new String[]{"intro", "nickname", "mobile",
                        "verify", "passwd_one", "APPAUTH"},
                new String[]{request.getIntro(), request.getNickname(), request.getMobile(), request.getVerify(), request.getPasswd_one(), ""});
        return mLoginRegisterService.register(request1.map);
    }


    @Override
    public Observable<Result> getSmsVerify(String mobile) {
        Request request = getRequest(new String[]{"mobile"}, new String[]{mobile});
        return mLoginRegisterService.getSmsVerify(request.map);
    }

    /**
     * 获取注册的验证码
     *
     * @param mobile
     * @return
     */

    @Override
    public Observable<Result> getRegistSmsVerify(String mobile) {
        // Compared with getSmsVerify, the type=reg field is the only thing added to the request.
        Request request = getRequest(new String[]{"mobile", "type"}, new String[]{mobile, "reg"});
        return mLoginRegisterService.getSmsVerify(request.map);

    }

    @Override
    public Observable<Result> findPwd(String mobile, String password, String verify) {
        // Only the mobile path is filled: email is sent empty, and type, mode and verify_type
        // carry fixed values.
        Request request = getRequest(new String[]{"type", "mode", "mobile", "email", "password", "verify", "verify_type"}
                , new String[]{"1", "1", mobile, "", password, verify, "4"});
        return mLoginRegisterService.findPwd(request.map);
    }

    /**
     * 检查验证码是否正确
     *
     * @param mobile
     * @param verify
     * @return
     */

    @Override
    public Observable<Result> checkSms(String mobile, String verify) {
        Request request = getRequest(new String[]{"mobile", "verify"}, new String[]{mobile, verify});
        return mLoginRegisterService.checkSms(request.map);
    }

    /**
     * 获取用户信息
     * @param userId
     * @param username
     * @return
     */
    @Override
    public Observable<Result<UserInfo>> getUserInfo(String userId, String username) {
        // The userId parameter is ignored; the request holds only the username.
        Request request = getRequest(new String[]{"username"}, new String[]{username});
        return mLoginRegisterService.getUserInfo(request.map);
    }
}
