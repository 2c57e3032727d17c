/*
 * Forwards each request from the phone login view to the LoginDataRepository singleton. Results
 * come back through NextSubscriber callbacks, which are turned into view calls. The view is set in
 * the constructor and cleared by unsubscribe.
 */
package com.app.lg4e.ui.fragment.phone4login;

import com.app.R;
import com.app.lg4e.model.LoginDataRepository;

import common.app.im.base.NextSubscriber;
import common.app.lg4e.entity.Account;

public class PhonePresenter implements PhoneContract.Presenter {
    private LoginDataRepository mLoginDataRepository;
    private PhoneContract.View mView;
    private static final String TAG = "PhonePresenter";
    public PhonePresenter(PhoneContract.View view) {
        mView = view;
        // Registers with the view so that the fragment's presenter calls reach this instance.
        mView.setPresenter(this);
        mLoginDataRepository = LoginDataRepository.getInstance();
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unsubscribe() {
        // After this, mView is null. Callbacks that arrive later check for this and do nothing.
        mView = null;
    }

    @Override
    public void getAverifyCode(String mobile) {
        // A true result shows the success message. A false result produces no message from this
        // callback.
        mLoginDataRepository.getVerify(mobile, 0, new NextSubscriber<Boolean>() {
            @Override
            public void dealData(Boolean data) {
                if (data && mView != null) {
                    mView.showMsg(R.string.login_send_code_succeed);
                }
            }
        });
    }

    @Override
    public void login(String mobile, String code) {
        // Reads the view at once, so login must be called while the view is still attached. The
        // view and the loading text go to the NextSubscriber.
        String loading = mView.getContext().getString(R.string.login_loading_tips);
        mLoginDataRepository.loginBySms(mobile, code, new NextSubscriber<Account>(mView, loading) {
            @Override
            public void dealData(Account data) {
                if (mView == null) return;
                // A response counts as a login only when it carries an Account with a non-null
                // innerAccount. Anything else shows login_sms_err.
                if(data == null || data.innerAccount == null) {
                    mView.showMsg(R.string.login_sms_err);
                    return;
                }
                mView.lgSuccess();
            }
        });
    }

    @Override
    public void checkMobile(String mobile) {
        mLoginDataRepository.checkMobile(mobile, new NextSubscriber<Boolean>() {
            @Override
            public void dealData(Boolean data) {
                if (mView == null) return;
                // A true result means the number is registered, so the view enables code requests.
                // A false result shows mobile_not_reg and leaves the button disabled.
                if(data){
                    mView.hasRegister();
                return;
            }
                mView.showMsg(R.string.mobile_not_reg);
            }
        });
    }
}
