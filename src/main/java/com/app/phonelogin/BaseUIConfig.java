/*
 * Abstract base for auth-page setups that holds the activity, its application context and the auth
 * helper; subclasses implement configAuthPage.
 */
package com.app.phonelogin;

import android.app.Activity;
import android.content.Context;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

public abstract class BaseUIConfig {

    public Context mContext;
    public Activity mActivity;
    public PhoneNumberAuthHelper mAuthHelper;

    public int mScreenHeightDp;
    public int mScreenWidthDp;

    /** 运营商配置界面导入示例 */
    public static BaseUIConfig init(Activity activity, PhoneNumberAuthHelper authHelper) {
        // Always returns a CustomXmlConfig, typed as the base class.
        return new CustomXmlConfig(activity, authHelper);
    }

    public BaseUIConfig(Activity activity, PhoneNumberAuthHelper authHelper) {
        mActivity = activity;
        // The application context is taken from the activity, so the activity must not be null.
        mContext = mActivity.getApplicationContext();
        mAuthHelper = authHelper;
    }

    /** 配置一键登录界面 */
    public abstract void configAuthPage();

    public void onResume() {}

}
