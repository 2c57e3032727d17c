/*
 * Drives the registration screen by turning each View request into a LoginDataRepository call
 * whose NextSubscriber routes the result back to mView. Every subscriber is added to the shared
 * mDisposable, so unsubscribe can cancel all pending requests in one step, after which mView is
 * null. register chains into a follow-up login with the returned username, and only a login that
 * yields an account with an inner account reaches toMainTab. A failed register request, a null
 * register result, or a login without an inner account all end in View.error.
 */
package com.app.lg4e.ui.fragment.register;

import android.text.TextUtils;

import com.app.R;
import com.app.lg4e.model.LoginDataRepository;
import com.app.lg4e.pojo.RegisterInfo;
import com.app.pojo.RegisterResultBean;

import common.app.im.base.NextSubscriber;
import common.app.lg4e.entity.Account;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class RegisterPresenter implements RegisterContact.Presenter {

    RegisterContact.View mView;
    private LoginDataRepository mLoginDataRepository;
    private CompositeDisposable mDisposable;

    /**
     * The constructor passes itself to the view's setPresenter, so constructing the presenter is
     * all a caller needs to do to bind it.
     */
    public RegisterPresenter(RegisterContact.View view) {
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
        // Disposing the composite cancels every subscriber added so far; RxJava also disposes
        // anything later added to an already disposed composite right away.
        if(mDisposable!=null){
            mDisposable.dispose();
        }
        mView = null;
    }

    @Override
    public void getRegisterConfig() {
        String loadingMsg = mView.getContext().getString(R.string.hold_on);
        NextSubscriber<RegisterInfo> subscriber;
        // The subscriber is assigned inside the call so that the exact instance the repository
        // subscribes with is the one later added to mDisposable.
        mLoginDataRepository.mobileRequire(subscriber=new NextSubscriber<RegisterInfo>(mView,loadingMsg) {
                    @Override
                    public void dealData(RegisterInfo require) {
                        mView.showRegisterConfig(require);
                    }
                });
        mDisposable.add(subscriber);
    }

    @Override
    public void getIntroducer(String province, String city, String county, String town) {
        String loadingMsg = mView.getContext().getString(R.string.hold_on);
        // TreeMap keeps the keys sorted, so the request is ordered city, county, province, town
        // whatever order they are put in; null values are accepted.
        Map request = new TreeMap();
        request.put("province",province);
        request.put("city",city);
        request.put("county",county);
        request.put("town",town);

        NextSubscriber<List<String>> introducerSubscriber;
        mLoginDataRepository.getIntroducer(request,introducerSubscriber= new NextSubscriber<List<String>>(mView,loadingMsg) {
            @Override
            public void dealData(List<String> cities) {
                mView.showIntroducer(cities);
            }
        });
        mDisposable.add(introducerSubscriber);
    }

    /**
     * 检测是否已注册
     * @param map
     */
    @Override
    public void checkRegister(Map map) {
        NextSubscriber<Boolean> subscriber;
        // Passes an empty loading message. Any non-null Boolean, true or false alike, leads to
        // jump; only a null result stays on this screen.
        mLoginDataRepository.registerCheck(map, subscriber = new NextSubscriber<Boolean>(mView,"") {
            @Override
            public void dealData(Boolean code) {
                if(code!=null) {
                    mView.jump();
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mView.hindeLoading();
            }
        });
        mDisposable.add(subscriber);
    }

    @Override
    public void valideSms(String mobile, String code, final RegisterContact.SmsValidateCallBack callBack) {
        String loadingMsg = mView.getContext().getString(R.string.verify_code_ing);
        mView.hindeLoading();
        NextSubscriber<Boolean> subscriber;
        // The callback receives the repository's result unchanged; if no callback was given, the
        // result is dropped.
        mLoginDataRepository.verifySmsCode(mobile, code, subscriber = new NextSubscriber<Boolean>(mView,loadingMsg) {
            @Override
            public void dealData(Boolean result) {
                if(callBack!=null) {
                    callBack.checkResult(result);
                }
            }

            @Override
            protected void dealError(Throwable error) {
                super.dealError(error);
                mView.hindeLoading();
                // On error the callback still gets an answer, false, so a caller waiting on it is
                // not left without a result.
                if(callBack!=null) {
                    callBack.checkResult(false);
                }
            }
        });
        mDisposable.add(subscriber);
    }

    @Override
    public void getVerify(String mobile) {
        NextSubscriber<Boolean> subscribe;
        // Uses the no-argument subscriber, so no view or loading message is given to it. A false
        // result reports failure with no message, while an error resets the countdown through
        // resetTimer instead.
        mLoginDataRepository.getVerify(mobile, 1, subscribe = new NextSubscriber<Boolean>() {
            @Override
            public void dealData(Boolean result) {
                if (result){
                    mView.getVerifySuccess();
                }else{
                    mView.getVerifyFail(null);
                }
            }

            @Override
            protected void dealError(Throwable error) {
                super.dealError(error);
                mView.resetTimer();
            }
        });
        mDisposable.add(subscribe);
    }

    @Override
    public void getRegisterRules() {
        NextSubscriber<String> subscriber;
        mLoginDataRepository.getRegisterRule(subscriber = new NextSubscriber<String>() {
            @Override
            public void dealData(String rule) {
                mView.loadRules(rule);
            }
        });
        mDisposable.add(subscriber);
    }

    @Override
    public void register(Map request, String mobile, String pwd) {
        String loadingMsg = mView.getActivity().getString(R.string.reg_loading);
        NextSubscriber<RegisterResultBean> subscriber;
        mLoginDataRepository.register(request, subscriber = new NextSubscriber<RegisterResultBean>(mView,loadingMsg) {

            @Override
            public void dealData(RegisterResultBean registerResultBean) {
                // A non-null result is followed by a login with the username the server returned
                // and the password passed in; a null result is reported as error.
                if (registerResultBean != null) {
                    login(registerResultBean.username,pwd);
                }else {
                    mView.error();
                }
            }

            @Override
            public void onError(Throwable t) {
                // A failure of the register request also ends in View.error, after the base
                // handling has run.
                super.onError(t);
                mView.error();
            }
        });
        mDisposable.add(subscriber);
    }

    private void login(String username,String password){
        String loadingMsg = mView.getActivity().getString(R.string.register_success_login);
        NextSubscriber<Account> loginSubscriber;
        // The three empty strings fill the repository's remaining login parameters. Success needs
        // a non-null account with a non-empty innerAccount: "abc" goes to the main tab, while null
        // or "" shows login_false and then error.
        mLoginDataRepository.login(username, password, "", "","",loginSubscriber = new NextSubscriber<Account>(mView, loadingMsg) {
            @Override
            public void dealData(Account account) {
                if (null != account && !TextUtils.isEmpty(account.innerAccount)) {
                    mView.toMainTab();
                } else {
                    mView.showMsg(R.string.login_false);
                    mView.error();
                }
            }
        });
        mDisposable.add(loginSubscriber);
    }
}
