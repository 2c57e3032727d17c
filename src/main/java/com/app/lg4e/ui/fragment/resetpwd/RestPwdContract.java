/*
 * Declares the view and presenter pair for the password-reset screen: the view reports success or
 * opens the main tabs, and the presenter submits the reset.
 */
package com.app.lg4e.ui.fragment.resetpwd;

import common.app.base.base.BaseFragmentView;
import common.app.base.base.BasePresenter;

public interface RestPwdContract {
    interface View extends BaseFragmentView<Presenter> {
        public void  restSuccess();
        public void toMainTab();
    }

    interface Presenter extends BasePresenter {
        public void resetPwd(String phone, String password, String code, String loginOrPay,String smsLoginOrPay);
    }
}
