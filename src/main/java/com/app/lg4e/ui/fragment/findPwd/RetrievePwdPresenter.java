/*
 * Handles password recovery by forwarding each request to the shared LoginDataRepository and
 * reporting results to the view. Every call builds a NextSubscriber, hands it to the repository
 * and adds it to one CompositeDisposable, so unsubscribe cancels all pending requests together.
 * The constructor registers itself with the view through setPresenter, so the view has its
 * presenter as soon as this object is built.
 */
package com.app.lg4e.ui.fragment.findPwd;

import com.app.R;
import com.app.lg4e.model.LoginDataRepository;

import common.app.im.base.NextSubscriber;
import common.app.utils.LogUtil;
import common.app.utils.NetUtils;

import io.reactivex.disposables.CompositeDisposable;

public class RetrievePwdPresenter implements RetrievePwdContract.Presenter {
    private static final String TAG = "RetrievePwdPresenter";
    private RetrievePwdContract.View mView;
    private LoginDataRepository mLoginDataRepository;
    private CompositeDisposable mDisposable;

    public RetrievePwdPresenter(RetrievePwdContract.View view) {
        this.mView = view;
        mView.setPresenter(this);
        mLoginDataRepository = LoginDataRepository.getInstance();
        mDisposable = new CompositeDisposable();
    }

    @Override
    public void subscribe() {

    }

    /**
     * Disposing first keeps pending callbacks from reaching mView once it is cleared. A disposed
     * CompositeDisposable also disposes anything added later, so requests made after this never
     * deliver.
     */
    @Override
    public void unsubscribe() {
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        mView = null;
    }

    @Override
    public void getVerifyCode(String phone,int type) {
        // Reports success for any delivered value, true or false; onError is not overridden here.
        NextSubscriber<Boolean> getVerifyCallback = new NextSubscriber<Boolean>() {
            @Override
            public void dealData(Boolean data) {
                mView.showMsg(R.string.login_send_code_succeed);
            }
        };
        mLoginDataRepository.getVerify(phone,type, getVerifyCallback);
        mDisposable.add(getVerifyCallback);
    }

    @Override
    public void getEmailVerifyCode(String email, int type) {
        // Unlike getVerifyCode, a false result and an error both go to getVerifyFail with an empty
        // message, which lets the view stop its countdown and restore the button.
        NextSubscriber<Boolean> getVerifyCallback = new NextSubscriber<Boolean>() {
            @Override
            public void dealData(Boolean data) {
                if (data) {
                    mView.showMsg(R.string.login_send_code_succeed);
                } else {
                    mView.getVerifyFail("");
                }
            }

            @Override
            public void onError(Throwable e) {
                // super.onError runs first so the base handling still happens before the view is
                // told.
                super.onError(e);
                mView.getVerifyFail("");
            }
        };
        mLoginDataRepository.getEmailVerify(email,type, getVerifyCallback);
        mDisposable.add(getVerifyCallback);
    }

    @Override
    public void verifyCode(String phone, String code) {
        NextSubscriber<Boolean> getVerifyCallback = new NextSubscriber<Boolean>() {
            @Override
            public void dealData(Boolean data) {
                // Reports success only when the server confirms the code.
                if (Boolean.TRUE.equals(data)) {
                    mView.rpSucessed();
                }
            }
        };
        mLoginDataRepository.verifySmsCodeValid(phone,code, getVerifyCallback);
        mDisposable.add(getVerifyCallback);

    }

    @Override
    public void resetPwd(String phone, String pwd, String code, String type, String smstype) {
        // Reads the loading text through the view's context, so mView must still be set. The
        // subscriber receives both the view and that text.
        String loadingTips = mView.getContext().getString(R.string.set_pwd_loading_tips);
        NextSubscriber<Boolean> setPwdCallback = new NextSubscriber<Boolean>(mView,loadingTips) {
            @Override
            public void dealData(Boolean data) {
                // Logs the result with the phone, then reports success whatever the Boolean value
                // is.
                LogUtil.i(TAG, data+"\t"+phone);
                mView.rpSucessed();
            }
        };
        mLoginDataRepository.findPwd(phone, pwd,code,type, smstype,setPwdCallback);
        mDisposable.add(setPwdCallback);
    }

    @Override
    public void checkMobile(String moblie) {
        // With no network, no request is sent and only net_error is shown.
        if (!NetUtils.isNetworkConnected(mView.getContext())) {
            mView.showMsg(R.string.net_error);
            return;
        }
        NextSubscriber<Boolean> checkMobileCallback = new NextSubscriber<Boolean>() {
            @Override
            public void dealData(Boolean flag) {
                // true means the number is registered and goes to hasRegister; false shows
                // mobile_not_reg.
                if (flag) {
                    mView.hasRegister();
                } else {
                    mView.showMsg(R.string.mobile_not_reg);
                }
            }
        };
        mLoginDataRepository.checkMobile(moblie, checkMobileCallback);
        mDisposable.add(checkMobileCallback);
    }
}
