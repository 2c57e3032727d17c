/*
 * Registers the user through LoginDataRepository and, when registration returns a non-null result,
 * logs straight in with the returned username and the password passed to register, opening the
 * main tab on success. No subscriber is tracked for disposal. unsubscribe only clears mView, which
 * login checks before starting and again when its result arrives.
 */
package com.app.lg4e.ui.fragment.register.setpwd;

import android.text.TextUtils;

import com.app.R;
import com.app.lg4e.model.LoginDataRepository;
import com.app.pojo.RegisterResultBean;

import common.app.im.base.NextSubscriber;
import common.app.lg4e.entity.Account;

import java.util.Map;

public class SetPwdPresenter implements SetPwdContract.Presenter {

    private static final String TAG = "SetPwdPresenter";

    SetPwdContract.View mView;
    private LoginDataRepository mLoginDataRepository;

    /**
     * Binds itself to the view through setPresenter on construction.
     */
    public SetPwdPresenter(SetPwdContract.View view) {
        mView = view;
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
    public void register(Map request, String mobile, String pwd) {
        String loadingMsg = mView.getActivity().getString(R.string.reg_loading);

        mLoginDataRepository.register(request, new NextSubscriber<RegisterResultBean>(mView,loadingMsg) {

            @Override
            public void dealData(RegisterResultBean registerResultBean) {
                // A null result ends the flow here with no message to the view.
                if (registerResultBean != null) {
                    login(registerResultBean.username,pwd);
                }
            }
        });
    }

    private void login(String username,String password){
        if (mView == null) return;
        String loadingMsg = mView.getActivity().getString(R.string.register_success_login);
        // The three empty strings fill the repository's remaining login parameters. Success needs
        // a non-null account with a non-empty innerAccount; otherwise login_false is shown.
        mLoginDataRepository.login(username, password, "", "","",new NextSubscriber<Account>(mView, loadingMsg) {
            @Override
            public void dealData(Account account) {
                if (mView == null) return;
                if (null != account && !TextUtils.isEmpty(account.innerAccount)) {
                    mView.toMainTab();
                } else {
                    mView.showMsg(R.string.login_false);
                }
            }
        });
    }
}
