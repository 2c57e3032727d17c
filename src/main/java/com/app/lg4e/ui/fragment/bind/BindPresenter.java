/*
 * Carries out BindContract requests through the shared LoginDataRepository and reports results
 * back to the view. The constructor registers itself as the view's presenter. Each request hands
 * the repository a NextSubscriber whose dealData forwards the outcome to the view. It keeps no
 * handles to these requests, so unsubscribe only clears mView.
 */
package com.app.lg4e.ui.fragment.bind;

import android.text.TextUtils;

import com.app.R;
import com.app.lg4e.model.LoginDataRepository;

import common.app.im.base.NextSubscriber;
import common.app.lg4e.entity.Account;

import java.util.Map;

/**
 * 绑定账号
 */

public class BindPresenter implements BindContract.Presenter {
    private static final String TAG = "BindPresenter";
    private BindContract.View mView;
    private boolean temporary = false;
    private LoginDataRepository mLoginDataRepository;

    public BindPresenter(BindContract.View view) {
        mView = view;
        mView.setPresenter(this);
        mLoginDataRepository = LoginDataRepository.getInstance();
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unsubscribe() {
        // After unsubscribe mView is null; callbacks that arrive later check for this and do
        // nothing.
        mView = null;
    }


    public void verifyPhone(String phone) {
        temporary = !temporary;
    }

    public void bindUser(Map map) {
        // Reads the loading text through mView, so this must be called before unsubscribe.
        String loading = mView.getActivity().getString(R.string.bind_user_loading);
        mLoginDataRepository.bindUser(map, new NextSubscriber<Boolean>(mView, loading) {
            @Override
            public void dealData(Boolean isSucceed) {
                if (mView == null) return;
                mView.bindSuccess();
            }
        });
    }

    @Override
    public void login(String phone, String pwd) {
        // Has the same precondition as bindUser: mView must still be set.
        String loadingMag = mView.getContext().getString(R.string.loading);
        mLoginDataRepository.login(phone, pwd, "", "", "",
                new NextSubscriber<Account>(mView, loadingMag) {

                    @Override
                    public void dealData(Account data) {
                        if (mView == null) return;
                        // Success needs an account with a non-empty innerAccount; a null account
                        // or an empty innerAccount shows login_false instead of calling lgSuccess.
                        if (null == data || TextUtils.isEmpty(data.innerAccount)) {
                            mView.showMsg(R.string.login_false);
                        } else {
                            mView.lgSuccess();
                        }
                    }

                });
    }


    //验证码
    public void getSms(String phone) {
        // Uses the subscriber with no view and no loading text, unlike bindUser and login.
        mLoginDataRepository.getVerify(phone, 1, new NextSubscriber<Boolean>() {
            @Override
            public void dealData(Boolean isReceived) {
                if (mView == null) return;
                mView.showMsg(R.string.login_send_code_succeed);
            }
        });
    }
}
