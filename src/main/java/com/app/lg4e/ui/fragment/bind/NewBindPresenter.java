/*
 * Runs the requests of the new-account bind screen against the shared LoginDataRepository. Each
 * call builds a NextSubscriber, passes it to the repository and adds it to mDisposable, so
 * unsubscribe can dispose all of them at once before clearing mView. register chains into the
 * private login using the username the server returns. A usable account from either login or
 * threeBind ends in toMainTab.
 */
package com.app.lg4e.ui.fragment.bind;

import android.text.TextUtils;

import com.app.R;
import com.app.lg4e.model.LoginDataRepository;
import com.app.lg4e.pojo.RegisterInfo;
import com.app.my.beans.BindBean;
import com.app.pojo.RegisterResultBean;

import common.app.im.base.NextSubscriber;
import common.app.lg4e.entity.Account;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class NewBindPresenter implements NewBindContact.Presenter {

    NewBindContact.View mView;
    private LoginDataRepository mLoginDataRepository;
    /**
     * Once it is disposed in unsubscribe it stays disposed, and RxJava disposes any subscriber
     * added to it after that.
     */
    private CompositeDisposable mDisposable;

    public NewBindPresenter(NewBindContact.View view) {
        mView = view;
        mView.setPresenter(this);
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
        mView = null;
    }


    /**
     * mobile_require=1显示注册协议以及推荐人
     * 获取注册配置或者手机号的配置信息，
     */
    public void getRegisterConfig() {
        // Reads the text from mView, so call this only before unsubscribe.
        String loadDesc = mView.getContext().getString(R.string.hold_on);
        NextSubscriber d = new NextSubscriber<RegisterInfo>(mView, loadDesc) {
            @Override
            public void dealData(RegisterInfo registerInfo) {
                mView.showRegisterConfig(registerInfo);
            }
        };
        mLoginDataRepository.mobileRequire(d);
        mDisposable.add(d);
    }

    @Override
    public void getIntroducer(String province, String city, String county, String town) {
        String loadDesc = mView.getContext().getString(R.string.hold_on);
        // A TreeMap keeps the keys sorted, so they iterate as city, county, province, town
        // whatever the order of the put calls.
        Map<String, String> paramMap = new TreeMap<>();
        paramMap.put("province", province);
        paramMap.put("city", city);
        paramMap.put("county", county);
        paramMap.put("town", town);
        NextSubscriber d = new NextSubscriber<List<String>>(mView, loadDesc) {
            @Override
            public void dealData(List<String> introducerInfo) {
                mView.showIntroducer(introducerInfo);
            }
        };
        mLoginDataRepository.getIntroducer(paramMap, d);
        mDisposable.add(d);
    }

    @Override
    public void getPhoneRegist(Map<String, String> map) {
        // This method and threeBind show loading themselves and hide it on error; here the result
        // path hides it too.
        mView.showLoading();
        NextSubscriber d = new NextSubscriber<BindBean>(mView, "") {
            @Override
            public void dealData(BindBean bindBean) {
                mView.hindeLoading();
                mView.getPhoneRegist(bindBean);
            }

            @Override
            protected void dealError(Throwable e) {
                super.dealError(e);
                mView.hindeLoading();
            }
        };
        // The BindBean from verifyPhone reaches the view through its getPhoneRegist.
        mLoginDataRepository.verifyPhone(map, d);
        mDisposable.add(d);
    }

    @Override
    public void threeBind(Map<String, String> paramMap) {
        mView.showLoading();
        NextSubscriber d = new NextSubscriber<Account>(mView, "") {
            @Override
            public void dealData(Account data) {
                // When no usable account comes back the loading shown at the start is hidden and a
                // message is shown.
                if (null == data || TextUtils.isEmpty(data.innerAccount)) {
                    mView.hindeLoading();
                    mView.showMsg(R.string.login_false);
                } else {
                    mView.toMainTab();
                }
            }

            @Override
            protected void dealError(Throwable e) {
                // Runs the base error handling first, then hides the loading that threeBind
                // showed.
                super.dealError(e);
                mView.hindeLoading();
            }
        };
        mLoginDataRepository.threeBind(paramMap, d);
        mDisposable.add(d);
    }

    @Override
    public void valideSms(String mobile, String sms, NewBindContact.SmsValidateCallBack callBack) {
        //验证码校验中...
        String loading = mView.getContext().getString(R.string.verify_code_ing);
        // Hides any loading already showing before the check begins; the subscriber is given its
        // own loading text.
        mView.hindeLoading();
        NextSubscriber d = new NextSubscriber<Boolean>(mView, loading) {
            @Override
            public void dealData(Boolean success) {
                if (null != callBack) {
                    // Passes the server's answer through unchanged, whether it is true or false.
                    callBack.checkResult(success);
                }
            }

            @Override
            protected void dealError(Throwable e) {
                super.dealError(e);
                mView.hindeLoading();
                if (null != callBack) {
                    // A failed request reports false rather than leaving the caller without an
                    // answer.
                    callBack.checkResult(false);
                }
            }
        };

        mLoginDataRepository.verifySmsCode(mobile, sms, d);
        mDisposable.add(d);
    }

    @Override
    public void getVerify(String mobile, int boule) {

        NextSubscriber d = new NextSubscriber<Boolean>() {
            @Override
            public void dealData(Boolean success) {
                if (success) {
                    mView.getVerifySuccess();
                } else {
                    // Passes null, so the view gets no server message.
                    mView.getVerifyFail(null);
                }
            }

            @Override
            protected void dealError(Throwable e) {
                super.dealError(e);
                // A failed request resets the view's countdown, while a false answer calls
                // getVerifyFail instead.
                mView.resetTimer();
            }
        };
        mLoginDataRepository.getVerify(mobile, boule, d);
        mDisposable.add(d);
    }

    @Override
    public void register(Map map, final String username, final String pwd) {
        String regHint = mView.getActivity().getString(R.string.reg_loading);
        NextSubscriber d = new NextSubscriber<RegisterResultBean>(mView, regHint) {

            @Override
            public void dealData(RegisterResultBean data) {
                // A null result ends the flow without logging in.
                if (data != null) {
                    // 注册成功之后去调用登陆接口
                    NewBindPresenter.this.login(data.username, pwd);
                }
            }
        };
        mLoginDataRepository.register(map, d);
        mDisposable.add(d);
    }


    //登录
    private void login(final String loginName, final String loginPwd) {

        String register_success_login = mView.getActivity().getString(R.string.register_success_login);

        NextSubscriber d = new NextSubscriber<Account>(mView, register_success_login) {

            @Override
            public void dealData(Account data) {
                // Same rule as threeBind: no account, or one without innerAccount, shows
                // login_false, and otherwise the view goes to toMainTab.
                if (null == data || TextUtils.isEmpty(data.innerAccount)) {
                    mView.showMsg(R.string.login_false);
                } else {
                    mView.toMainTab();
                }
            }

        };

        // The three empty strings are passed the same way BindPresenter.login passes them.
        mLoginDataRepository.login(loginName, loginPwd, "", "", "", d);
        mDisposable.add(d);
    }


}
