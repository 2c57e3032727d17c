package com.app.lg4e.ui.fragment.login;

import android.os.Parcelable;

import common.app.base.base.BaseFragmentView;
import common.app.base.base.BasePresenter;
import common.app.lg4e.entity.Account;
import common.app.pojo.ShopConfBean;

import org.json.JSONObject;

/**
 * 契约类，用来定义Presenter类和Fragment类都需要实现的动作
 */
public class LoginContract {

    /**
     * Callbacks the login screen exposes to its presenter.
     */
    public interface View extends BaseFragmentView<Presenter> {

        void lgSuccess();

        void lgReSetPwd();

        void lgFail(String msg);

        void bind(Parcelable sessionInfo);

        //三方登录
        void thirdLogin(Account account);

        //显示账号
        void showAccounts();

        //显示提示框
        void showToast(int msgResource);

        void showToast(String msg);

        void showErrorToast();

        void showProgress();

        void dismissProgress();

        /**
         * The login needs a second check: each flag turns on one (Google, SMS or email); account
         * and pwd are sent again with the codes, email and mobile say where the codes go.
         */
        void showVerifyDialog(String account, String pwd,
                              boolean isGoogle, boolean isSms, boolean isEmail,
                              String email, String mobile, String countryCode);

    }

    public interface Presenter extends BasePresenter {

        void getVerifySms(String username);

        void getVerifyEmail(String username);

        /**
         * username and pwd are as for login; googleCode, emailCode and smsCode are the
         * verification codes the user entered.
         */
        void verifyLogin(String username, String pwd, String googleCode, String emailCode, String smsCode);

        void login(String username, String pwd, String geetestC, String geetestV, String geetestS);

        void autoLogin(Account account);

        void autoLogin();

        void getAllAccount();

        void delAccount(Account account);

        void getWeiXinInfo(String code);

        void getQQInfo(JSONObject jsonObject);

        /**
         * The config arrives through the callback rather than as a return value.
         */
        void getGeetestConf(OnGetGeetestConf callback);

    }

    public interface OnGetGeetestConf {
        void onGeetestConf(JSONObject conf);
    }

    /**
     * Nothing in this contract takes this callback.
     */
    public interface OnGetShopConf {
        void onGetShopConf(ShopConfBean shopConf);
    }
}
