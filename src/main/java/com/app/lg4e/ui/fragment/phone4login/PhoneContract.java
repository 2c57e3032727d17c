/*
 * Pairs a view and a presenter for SMS-code login. The presenter requests codes, checks whether a
 * number is registered and logs in, and the view receives each outcome.
 */
package com.app.lg4e.ui.fragment.phone4login;

import common.app.base.base.BaseFragmentView;
import common.app.base.base.BasePresenter;

public class PhoneContract {
    public interface View extends BaseFragmentView<Presenter> {
        void lgSuccess();

        void getVerifySuccess();

        void getVerifyFail(String message);

        void hasRegister();
    }

    public interface Presenter extends BasePresenter {
        void getAverifyCode(String mobile);

        void login(String mobile, String code);

        void checkMobile(String mobile);

    }
}
