/*
 * Submits a password reset through LoginDataRepository and, after a login-password reset, can sign
 * the user in with the new password. resetPwd picks an endpoint by verify type (email, MIBAO or
 * the default findPwd). Each subscriber's dealData then either closes the screen for a pay
 * password or calls login. Every request subscriber is added to mDisposable, so unsubscribe can
 * cancel pending work before dropping the view.
 */
package com.app.lg4e.ui.fragment.resetpwd;

import android.text.TextUtils;

import com.app.R;
import com.app.lg4e.model.LoginDataRepository;

import common.app.im.base.NextSubscriber;
import common.app.lg4e.entity.Account;
import common.app.utils.LogUtil;

import io.reactivex.disposables.CompositeDisposable;

public class RestPwdPresenter implements RestPwdContract.Presenter {
    RestPwdContract.View mView;
    private LoginDataRepository mLoginDataRepository;
    private CompositeDisposable mDisposable;

    private static final String TAG="RestPwdPresenter";

    public RestPwdPresenter(RestPwdContract.View view) {
        this.mView = view;
        // Registers itself with the view here, so creating the presenter is enough to connect both
        // sides.
        this.mView.setPresenter(this);
        mLoginDataRepository = LoginDataRepository.getInstance();
        mDisposable = new CompositeDisposable();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // Disposes every request added by resetPwd and login, then clears the view reference.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        mView = null;
    }

    @Override
    public void resetPwd(String phone, String pwd, String code, String type,final String verifyType) {
        String loadingTip = mView.getContext().getString(R.string.set_pwd_loading_tips);

        // verifyType 5 goes to findPwdByEmail and 6 goes to findPwdByMibao. Any other value,
        // including the fragment's 3 and 4, goes to findPwd, which also receives verifyType.
        final NextSubscriber findPwdSubscriber;
        //根据验证类型，区分不同环境的找回密码  接口
        if(verifyType.equals(RestPwdFragment.EMAIL_LOGIN_PWD)){
            //自动登录
            findPwdSubscriber=new NextSubscriber<Boolean>(mView, loadingTip) {
                @Override
                public void dealData(Boolean b) {

                    LogUtil.i(TAG,b+"\t"+phone);
                    // The email branch ignores the password type: a true result always triggers
                    // login, and a false one does nothing further.
                    if(b){
                        login(phone,pwd);
                    }
                }
            };
            mLoginDataRepository.findPwdByEmail(phone,pwd,code,type,findPwdSubscriber);

        }else if(verifyType.equals(RestPwdFragment.MIBAO_LOGIN_PWD)){
            findPwdSubscriber=new NextSubscriber<Boolean>(mView, loadingTip) {
                @Override
                public void dealData(Boolean b) {

                    LogUtil.i(TAG,b+"\t"+phone);
                    // A pay-password reset closes the screen and shows success as soon as dealData
                    // runs, whatever b is. Only a login reset checks b before logging in.
                    if (type.equals( RestPwdFragment.TYPE_PWD_PAY)){
                        mView.getActivity().finish();
                        mView.showMsg(R.string.caozuo_success);
                    }else if(b){
                        //自动登录
                        login(phone,pwd);
                    }
                }
            };
            mLoginDataRepository.findPwdByMibao(phone,pwd,code,type,findPwdSubscriber);
        }else{
            findPwdSubscriber=new NextSubscriber<Boolean>(mView, loadingTip) {
                @Override
                public void dealData(Boolean b) {

                    LogUtil.i(TAG,b+"\t"+phone);
                    if (type.equals( RestPwdFragment.TYPE_PWD_PAY)){
                        mView.getActivity().finish();
                        mView.showMsg(R.string.caozuo_success);
                    }else if(b){
                        //自动登录
                        login(phone,pwd);
                    }
                }
            };
            mLoginDataRepository.findPwd(phone, pwd,code,type,verifyType,findPwdSubscriber);
        }
        // Added once after the branch, so whichever subscriber was built can be disposed by
        // unsubscribe.
        mDisposable.add(findPwdSubscriber);
    }

    private void login(String phone, String pwd) {
        String loadingTip = mView.getContext().getString(R.string.login_loading_tips);
        NextSubscriber nextSubscriber=new NextSubscriber<Account>(mView,loadingTip) {
            @Override
            public void dealData(Account data) {
                // Login counts as successful only when an Account arrives with a non-empty
                // innerAccount. Otherwise the view shows a failure and stays open.
                if ( data == null ||TextUtils.isEmpty(data.innerAccount)) {
                    mView.showMsg(R.string.login_false);
                } else {
                    mView.toMainTab();

                }
            }
        };
        // Passes empty strings for the three extra login arguments, so only phone and the new
        // password carry data.
        mLoginDataRepository.login(phone, pwd,"","","",nextSubscriber);
        // Tracked alongside the reset request, so unsubscribe also cancels a pending login.
        mDisposable.add(nextSubscriber);
    }
}
