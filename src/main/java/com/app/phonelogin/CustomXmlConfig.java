/*
 * Sets up the phone-number one-tap login page on the auth helper in two steps: it registers the
 * custom_full_port XML layout with a delegate that pads the top bar and wires the back button,
 * then applies an AuthUIConfig with the page's colors, hidden parts, privacy wording and
 * orientation.
 */
package com.app.phonelogin;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.view.View;

import com.app.R;
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;

import common.app.base.them.Eyes;

public class CustomXmlConfig extends BaseUIConfig {
    public CustomXmlConfig(Activity activity, PhoneNumberAuthHelper authHelper) {
        super(activity, authHelper);
    }

    @Override
    public void configAuthPage(){
        // Earlier XML and view registrations are removed first, so each call sets the page up from
        // scratch.
        mAuthHelper.removeAuthRegisterXmlConfig();
        mAuthHelper.removeAuthRegisterViewConfig();
        int screenOrientation;
        int oaVersion = Build.VERSION.SDK_INT;
        //Android 8.0 授权页屏幕方向特殊处理
        if (oaVersion == 26) {
            // SCREEN_ORIENTATION_BEHIND follows the orientation of the activity underneath; every
            // other API level is locked to sensor portrait.
            screenOrientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        } else {
            screenOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        }
        mAuthHelper.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.custom_full_port, new AbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        //顶部栏留出状态栏高度
                        if (Build.VERSION.SDK_INT != 22) {
                            // API 22 skips this padding, so there the top bar starts at the very
                            // top edge.
                            findViewById(R.id.login_topbar).setPadding(0, Eyes.getStatusBarHeight(mActivity), 0, 0);
                        }
                        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // The back button closes the login page through the helper rather
                                // than finishing the activity.
                                mAuthHelper.quitLoginPage();
                            }
                        });
                    }
                }).build());
        //通过UI定制方法 > AuthUIConfig$Builder导入配置信息、并完成配置；
        mAuthHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                //App协议颜色设置
                .setAppPrivacyColor(Color.GRAY, Color.parseColor("#005AFF"))
                //设置导航栏隐藏
                .setNavHidden(true)
                .setLogoHidden(true)
                .setSloganHidden(true)
                .setSwitchAccHidden(false)
                .setPrivacyState(true)
                .setCheckboxHidden(false)
                .setLightColor(true)
                .setStatusBarColor(Color.TRANSPARENT)
                .setStatusBarUIFlag(1024)
                .setWebNavTextSize(20)
                .setNumberSize(20)
                .setNumberColor(Color.BLACK)
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setLogBtnBackgroundPath("onephone_btn_bg")
                .setScreenOrientation(screenOrientation)
                .create());
    }
}
