/*
 * Pairs the recovery presenter's requests for SMS or email codes, code checks, resets and number
 * checks with view callbacks for success, a failed code request and a registered number.
 */
package com.app.lg4e.ui.fragment.findPwd;

import common.app.base.base.BaseFragmentView;
import common.app.base.base.BasePresenter;

public class RetrievePwdContract {

    public interface Presenter extends BasePresenter {

        void getVerifyCode(String phone,int type);

        void getEmailVerifyCode(String email ,int type);

        void verifyCode(String phone, String v);

        void resetPwd(String phone, String pwd, String code, String type, String smstype);

        void checkMobile(String moblie);

    }

    public interface View extends BaseFragmentView<Presenter> {

        void rpSucessed();

        void getVerifyFail(String msg);

        void hasRegister();

    }
}
