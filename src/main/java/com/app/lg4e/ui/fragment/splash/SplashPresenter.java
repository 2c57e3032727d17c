/*
 * Decides where the splash screen leads once it is subscribed. Without a network connection it
 * skips straight to the delayed navigation. Otherwise it asks the login repository to auto-login
 * and chooses the navigation path from the returned string. Every pending subscription goes into
 * one CompositeDisposable, and unsubscribe disposes it and drops the view, so late callbacks find
 * a null view and stop.
 */
package com.app.lg4e.ui.fragment.splash;

import android.text.TextUtils;

import com.app.lg4e.model.LoginDataRepository;

import common.app.AppApplication;
import common.app.im.base.NextSubscriber;
import common.app.lg4e.entity.Account;
import common.app.utils.NetUtils;
import common.app.utils.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class SplashPresenter implements SplashContract.Presenter {
    private final static String TAG = "SplashPresenter";

    private SplashContract.View mView;
    private CompositeDisposable mCompositeDisposable;
    private LoginDataRepository mLoginDataRepository;

    public SplashPresenter(SplashContract.View view) {
        mView = view;
        // The presenter registers itself with the view at construction, so the view can call it
        // before subscribe runs.
        mView.setPresenter(this);
        mCompositeDisposable = new CompositeDisposable();
        mLoginDataRepository = LoginDataRepository.getInstance();
    }

    @Override
    public void initAppConfig() {
    }

    @Override
    public void subscribe() {

        // With no network there is no auto-login attempt, and the account is treated as not logged
        // in.
        if (!NetUtils.isNetworkConnected(mView.getContext())) {
            toLogIn(false);
            return;
        }
        NextSubscriber subscriber = new NextSubscriber<String>() {
            @Override
            public void dealData(String data) {
                if (mView == null)
                    return;
                // A non-empty result counts as a successful auto-login. An empty result clears the
                // stored token first, so the next start does not reuse it.
                if (!TextUtils.isEmpty(data)) {
                    toLogIn(true);
                } else {
                    clearAccessToken();
                    toLogIn(false);
                }
            }

            @Override
            protected void dealError(Throwable e) {
                toLogIn(false);
            }
        };
        mLoginDataRepository.autoLogin(subscriber);
        // Tracking the subscriber lets unsubscribe cancel an auto-login that is still running.
        mCompositeDisposable.add(subscriber);


    }

    /**
     * 清除令牌
     */
    private void clearAccessToken() {
        Account account = AppApplication.getInstance().getAccount();
        // Nothing is stored when there is no account or its user name is empty.
        if (account == null || TextUtils.isEmpty(account.getUserName()))
            return;
        account.accessToken = "";
        // The stored account is rewritten with an empty token; the result of the write is ignored.
        mLoginDataRepository.insertOrUpdateAccount(account, new NextSubscriber<Boolean>() {
            @Override
            public void dealData(Boolean data) {

            }
        });
    }

    /**
     * 延迟后进入主页面，未登录时清空账户
     */
    private void toLogIn(boolean isLogin) {
        // Shows the splash for about two seconds, then moves on. The sleep sits before the
        // scheduler compose step and the view call after it, so the scheduler decides which thread
        // runs each.
        Disposable disposable = Observable.just(isLogin)
                .doOnNext(new Consumer<Boolean>() {
                    @Override
                    public void accept(@NonNull Boolean data) {
                        try {
                            // An interrupt only cuts the wait short; the chain still continues.
                            Thread.sleep(2000);
                        } catch (InterruptedException e) {
                        }
                    }
                })
                .compose(RxSchedulers.<Boolean>io_main())
                .doOnNext(new Consumer<Boolean>() {
                    @Override
                    public void accept(@NonNull Boolean data) {
                        // The in-memory account is cleared before the view check, so it is reset
                        // even when the view is already gone.
                        if (!isLogin)
                            AppApplication.getInstance().setAccount(null);
                        if (mView == null)
                            return;
                        mView.toMainTab();

                    }
                })
                .subscribe();
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void unsubscribe() {
        // After dispose, RxJava disposes anything later added to this CompositeDisposable at once,
        // so a toLogIn call that arrives late does nothing.
        mCompositeDisposable.dispose();
        mView = null;
    }

    @Override
    public void pushLogFile() {
    }
}
