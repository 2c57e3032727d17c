/*
 * Connects the login screen (LoginContract.View) to LoginDataRepository for password login,
 * second-step verification, auto login, QQ/WeChat sign-in and the list of saved accounts. Each
 * public method builds a NextSubscriber, passes it to a repository call and adds it to
 * mDisposable. The subscriber's callbacks then drive the view. unsubscribe() disposes every
 * pending subscriber and nulls mView, and most callbacks check mView first so late results are
 * dropped. The account list handed in by the caller is changed in place and the view is told to
 * redraw it. When login fails with a server error that asks for extra checks, the view shows a
 * verify dialog, and its codes come back through verifyLogin.
 */
package com.app.lg4e.ui.fragment.login;

import android.text.TextUtils;
import android.util.Log;

import com.app.R;
import com.app.lg4e.model.LoginDataRepository;
import com.app.lg4e.pojo.LoginVerifyBean;

import common.app.im.base.NextSubscriber;
import common.app.im.exception.RemoteServerException;
import common.app.im.model.base.RequstData;
import common.app.lg4e.entity.Account;
import common.app.utils.LogUtil;
import common.app.utils.NetUtils;
import common.app.utils.digest.EAICoderUtil;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginPresenter implements LoginContract.Presenter {

    private static final String TAG = "WXEntryPresenter";
    /**
     * Sent as the "type" request parameter for third-party sign-in and written onto the returned
     * Account.type.
     */
    public static final String WEIXIN = "weixin";
    public static final String QQ = "qq";

    private LoginContract.View mView;
    /**
     * Caller-owned list that is cleared, refilled and trimmed in place, so whoever else holds it
     * sees the same contents; when null, getAllAccount skips the refresh.
     */
    private List<Account> mAccounts;
    private LoginDataRepository mLoginDataRepository;
    /**
     * Holds every subscriber created here so one dispose() in unsubscribe cancels them all. In
     * RxJava, anything added after that dispose is disposed at once.
     */
    private CompositeDisposable mDisposable;

    /**
     * Registers itself with the view through setPresenter before the repository and disposable
     * container are set.
     */
    public LoginPresenter(LoginContract.View fragment, List<Account> accounts) {
        mView = fragment;
        mView.setPresenter(this);
        mAccounts = accounts;
        mLoginDataRepository = LoginDataRepository.getInstance();
        mDisposable = new CompositeDisposable();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        if (mDisposable != null) {
            mDisposable.dispose();
        }

        // Nulling the view after disposing lets callbacks that still arrive see mView == null and
        // return without touching a detached screen.
        mView = null;
    }

    /**
     * Any non-empty string from the repository counts as success. An empty one reports failure
     * and, like an error, clears the stored token of the given account.
     */
    @Override
    public void autoLogin(final Account account) {
        mView.showProgress();
        NextSubscriber<String> subscriber = new NextSubscriber<String>() {
            @Override
            public void dealData(String s) {
                if (mView == null) {
                    return;
                }

                if (!TextUtils.isEmpty(s)) {
                    mView.hindeLoading();
                    mView.lgSuccess();
                } else {
                    mView.hindeLoading();
                    mView.lgFail("");
                    if (account != null) {
                        clearPwd(account);
                    }
                }
            }

            @Override
            public void onError(Throwable t) {
                // Runs the base error handling first, then clears the token; hindeLoading here is
                // called without checking mView.
                super.dealError(t);
                if (account != null) {
                    clearPwd(account);
                }
                mView.hindeLoading();
            }
        };
        mLoginDataRepository.autoLogin(account, subscriber);
        mDisposable.add(subscriber);
    }

    /**
     * Blanks accessToken and saves the account through the repository, then reloads all accounts
     * so the view shows the stored state. A failed save is ignored and the list is not reloaded.
     */
    private void clearPwd(Account account) {
        account.accessToken = "";
        NextSubscriber<Boolean> subscriber = new NextSubscriber<Boolean>() {
            @Override
            public void dealData(Boolean bo) {
                getAllAccount();
            }

            @Override
            protected void dealError(Throwable e) {

            }
        };
        mLoginDataRepository.insertOrUpdateAccount(account, subscriber);
        mDisposable.add(subscriber);
    }

    /**
     * The account leaves the local list only when the repository reports true, but the view
     * redraws in both cases.
     */
    @Override
    public void delAccount(final Account account) {
        NextSubscriber<Boolean> subscriber = new NextSubscriber<Boolean>() {
            @Override
            public void dealData(Boolean bo) {
                if (mView == null) {
                    return;
                }

                if (bo) {
                    mAccounts.remove(account);
                }
                mView.showAccounts();
            }
        };
        mLoginDataRepository.deleteByAccount(account, subscriber);
        mDisposable.add(subscriber);
    }

    /**
     * Without a network connection only a toast is shown and no request is made. On success, a
     * null account or an empty innerAccount is a failure, and is_weak_pwd == 1 sends the user to
     * reset the password instead of finishing login.
     */
    @Override
    public void login(String account, String pwd, String geetestC, String geetestV, String geetestS) {
        if (!NetUtils.isNetworkConnected(mView.getActivity())) {
            mView.showToast(R.string.net_error);
            return;
        }
        mView.showProgress();
        NextSubscriber<Account> subscriber = new NextSubscriber<Account>() {
            @Override
            public void dealData(Account account) {

                if (mView == null) {
                    return;
                }
                mView.hindeLoading();
                if (account == null || TextUtils.isEmpty(account.innerAccount)) {
                    mView.lgFail("");
                } else {
                    if (account.is_weak_pwd == 1) {
                        mView.lgReSetPwd();
                    } else {
                        mView.lgSuccess();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView == null) {
                    return;
                }

                mView.hindeLoading();
                // The server error is expected as the cause of the received throwable, not the
                // throwable itself.
                Throwable source = e.getCause();
                if (source instanceof RemoteServerException) {
                    RemoteServerException baseResponse = (RemoteServerException) source;
                    if (baseResponse != null && baseResponse.mData != null) {
                        try {
                            // mData has no fixed type, so it is written to JSON with Gson and read
                            // back as a LoginVerifyBean. For example, checkSms = 1 with
                            // checkGoogle = 0 and checkEmail = 0 opens the dialog with only the
                            // SMS check set and skips the generic error.
                            LoginVerifyBean loginVerifyBean = RequstData.mGson.fromJson(RequstData.mGson.toJson(baseResponse.mData), LoginVerifyBean.class);
                            if (loginVerifyBean != null) {
                                final boolean isGoogle = loginVerifyBean.checkGoogle == 1;
                                final boolean isSms = loginVerifyBean.checkSms == 1;
                                final boolean isEmail = loginVerifyBean.checkEmail == 1;
                                if (isGoogle || isSms || isEmail) {
                                    mView.showVerifyDialog(account, pwd, isGoogle, isSms, isEmail, loginVerifyBean.email, loginVerifyBean.mobile, loginVerifyBean.country_code);
                                    return;
                                }
                            }

                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                }

                // Reached when the error carries no verification request, or when none of the
                // three flags equals 1.
                super.dealError(e);
            }
        };
        mLoginDataRepository.login(account, pwd, geetestC, geetestV, geetestS, subscriber);
        mDisposable.add(subscriber);
    }

    @Override
    public void verifyLogin(String account, String pwd, String googleCode, String emailCode, String smsCode) {
        if (!NetUtils.isNetworkConnected(mView.getActivity())) {
            mView.showToast(R.string.net_error);
            return;
        }
        // The password is RSA-encrypted here before it goes into the parameters, while login()
        // hands the raw password to the repository.
        String epwd = EAICoderUtil.getRSAPublicCode(pwd);
        // TreeMap keeps the parameter keys in sorted order.
        Map<String, String> pars = new TreeMap<>();
        pars.put("name", account);
        pars.put("passwd", epwd);
        pars.put("guid", "");
        pars.put("guid", "");
        // Each verification code is sent only when it is not empty. The google, email and mobile
        // keys get the values of googleCode, emailCode and smsCode in that order.
        if (!TextUtils.isEmpty(googleCode)) {
            pars.put("google", googleCode);
        }
        if (!TextUtils.isEmpty(emailCode)) {
            pars.put("email", emailCode);
        }
        if (!TextUtils.isEmpty(smsCode)) {
            pars.put("mobile", smsCode);
        }
        mView.showProgress();
        NextSubscriber<Account> subscriber = new NextSubscriber<Account>() {
            @Override
            public void dealData(Account account) {
                if (mView == null) {
                    return;
                }
                mView.hindeLoading();
                // Same success test as login(), but the weak-password flag is not checked after
                // verification.
                if (account == null || TextUtils.isEmpty(account.innerAccount)) {
                    mView.lgFail("");
                } else {
                    mView.lgSuccess();
                }
            }

            @Override
            public void onError(Throwable e) {
                // hindeLoading is called after the base handling, without checking mView.
                super.dealError(e);
                mView.hindeLoading();
            }
        };
        mLoginDataRepository.verifyLogin(account, pars, subscriber);
        mDisposable.add(subscriber);
    }

    @Override
    public void getVerifySms(String account) {
        // The subscriber gets the view and a "hold on" text from resources. The second argument to
        // getVerify is passed through unchanged.
        String tips = mView.getContext().getString(R.string.hold_on);
        NextSubscriber<Boolean> subscriber = new NextSubscriber<Boolean>(mView, tips) {
            @Override
            public void dealData(Boolean bo) {
                if (mView == null) {
                    return;
                }
                // Only success is reported here; failures go to NextSubscriber's default error
                // handling.
                mView.showMsg(R.string.app_getcode_success);
            }
        };
        mLoginDataRepository.getVerify(account, 0, subscriber);
        mDisposable.add(subscriber);
    }

    /**
     * Unlike the SMS request, the subscriber here gets no view and no text.
     */
    @Override
    public void getVerifyEmail(String email) {
        NextSubscriber<Boolean> subscriber = new NextSubscriber<Boolean>() {
            @Override
            public void dealData(Boolean bo) {
                if (mView == null) {
                    return;
                }
                mView.showMsg(R.string.app_getcode_success);
            }
        };
        mLoginDataRepository.getEmailVerify(email, 0, subscriber);
        mDisposable.add(subscriber);
    }

    @Override
    public void getGeetestConf(final LoginContract.OnGetGeetestConf callBack) {
        NextSubscriber<JSONObject> subscriber = new NextSubscriber<JSONObject>() {
            @Override
            public void dealData(JSONObject jsonObjectResponse) {
                if (mView == null) {
                    return;
                }
                // The callback may be null, in which case the configuration is fetched but
                // dropped.
                if (callBack != null) {
                    callBack.onGeetestConf(jsonObjectResponse);
                }
            }
        };
        mLoginDataRepository.getGeetestConf(subscriber);
        mDisposable.add(subscriber);
    }

    /**
     * Overload with no account: the repository picks what to log in with. No progress is shown and
     * no token is cleared on failure.
     */
    @Override
    public void autoLogin() {
        NextSubscriber<String> subscriber = new NextSubscriber<String>() {
            @Override
            public void dealData(String s) {
                if (mView == null) {
                    return;
                }

                if (!TextUtils.isEmpty(s)) {
                    mView.lgSuccess();
                } else {
                    mView.lgFail("");
                }

            }
        };
        mLoginDataRepository.autoLogin(subscriber);
        mDisposable.add(subscriber);
    }

    @Override
    public void getWeiXinInfo(String code) {
        Map<String, Object> pars = new TreeMap<>();
        pars.put("type", WEIXIN);
        pars.put("code", code);
        NextSubscriber<Account> subscriber = new NextSubscriber<Account>() {
            @Override
            public void dealData(Account account) {
                if (mView == null) {
                    return;
                }
                // status 0 goes to binding, status 1 to third-party login, and any other status
                // does nothing. account is used without a null check.
                account.type = WEIXIN;
                if (account.status == 0) {
                    mView.bind(account);
                } else if (account.status == 1) {
                    mView.thirdLogin(account);
                }
            }

            @Override
            protected void dealError(Throwable e) {
                super.dealError(e);
                // Progress is dismissed only on error. On success the bind or thirdLogin screens
                // take over.
                mView.dismissProgress();

            }
        };
        mLoginDataRepository.getThirdPartyInfo(pars, subscriber);
        mDisposable.add(subscriber);
    }

    @Override
    public void getQQInfo(final JSONObject qqInfo) {
        Map<String, Object> pars = new TreeMap<>();
        // A null profile returns before any request, even though the map was already made.
        if (qqInfo == null) {
            return;
        }
        String openId = null;
        try {
            // If "openid" is missing, the exception is printed and a null openid is still sent.
            openId = qqInfo.getString("openid");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        pars.put("type", QQ);
        pars.put("openid", openId);
        NextSubscriber<Account> subscriber = new NextSubscriber<Account>() {
            @Override
            public void dealData(Account account) {
                if (mView == null) {
                    return;
                }
                if (account != null) {
                    account.type = QQ;
                    if (account.status == 0) {
                        // nickname defaults to empty and the others to null. Because the reads
                        // stop at the first missing key, a missing "gender" leaves nickname set
                        // but gender (as null) and ico unset.
                        String openid = null;
                        String nickname = "";
                        String ico = null;
                        String gender = null;
                        try {
                            openid = qqInfo.getString("openid");
                            nickname = qqInfo.getString("nickname");
                            gender = qqInfo.getString("gender");
                            // The gender text from the profile is matched against two string
                            // resources and replaced by "0" or "1"; any other value is stored
                            // unchanged.
                            if (mView.getContext().getString(R.string.app_string_49).equals(gender)) {
                                gender = "0";
                            }
                            if (mView.getContext().getString(R.string.app_string_50).equals(gender)) {
                                gender = "1";
                            }
                            ico = qqInfo.getString("figureurl_qq_2");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        account.nickName = nickname;
                        account.ico = ico;
                        account.gender = gender;
                        account.openid = openid;

                        mView.bind(account);
                    } else if (account.status == 1) {
                        mView.thirdLogin(account);
                    }
                }

            }

            @Override
            protected void dealError(Throwable e) {
                super.dealError(e);
                mView.dismissProgress();
            }
        };
        mLoginDataRepository.getThirdPartyInfo(pars, subscriber);
        mDisposable.add(subscriber);
    }

    /**
     * Replaces the contents of mAccounts with the repository's list instead of swapping the
     * reference, so the shared list stays the same object.
     */
    @Override
    public void getAllAccount() {
        NextSubscriber<List<Account>> subscriber = new NextSubscriber<List<Account>>() {
            @Override
            public void dealData(List<Account> accounts) {
                if (mView == null) {
                    return;
                }

                if (mAccounts == null) {
                    return;
                }
                mAccounts.clear();
                mAccounts.addAll(accounts);
                LogUtil.i(TAG, mAccounts.toString());
                mView.showAccounts();
            }


            @Override
            protected void dealError(Throwable e) {
                // Load errors are only logged; the list and view stay unchanged.
                LogUtil.i(TAG, Log.getStackTraceString(e));
            }
        };
        mLoginDataRepository.getAccounts(subscriber);
        mDisposable.add(subscriber);
    }
}
