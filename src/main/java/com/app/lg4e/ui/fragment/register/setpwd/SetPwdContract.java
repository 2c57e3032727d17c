/*
 * Contract for the password step: one register request going in, and two view outcomes, regSuccess
 * and toMainTab, coming back.
 */
package com.app.lg4e.ui.fragment.register.setpwd;

import common.app.base.base.BaseFragmentView;
import common.app.base.base.BasePresenter;

import java.util.Map;

public interface SetPwdContract {
    interface Presenter extends BasePresenter {
        void register(Map request, String mobile, String pwd);
    }

    interface View extends BaseFragmentView<Presenter> {
        void regSuccess();
        void toMainTab();
    }
}
