// Stand-in for Aliyun one-tap phone login's PhoneNumberAuthHelper (not served by Maven Central).
// One-tap login is a sign-in service of the carriers that is not rebuilt here: the environment
// check and every token request report "not available" to the TokenResultListener (on the main
// thread), so the app's own login (password or SMS) runs instead; no auth page is ever shown.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class PhoneNumberAuthHelper {
    /** The code of the "not available" answer. */
    public static final String CODE_ENV_CHECK_FAIL = "600024";

    private static PhoneNumberAuthHelper instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TokenResultListener listener;
    private final List<AuthRegisterXmlConfig> xmlConfigs = new ArrayList<>();
    private AuthUIConfig uiConfig;

    private PhoneNumberAuthHelper() {
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.listener = listener;
        return instance;
    }

    public void setAuthSDKInfo(String secretInfo) {
    }

    public void checkEnvAvailable(int type) {
        notAvailable();
    }

    public void getLoginToken(Context context, int timeout) {
        notAvailable();
    }

    public void quitLoginPage() {
    }

    public void removeAuthRegisterXmlConfig() {
        xmlConfigs.clear();
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
        if (config != null) {
            xmlConfigs.add(config);
        }
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        uiConfig = config;
    }

    private void notAvailable() {
        final TokenResultListener l = listener;
        if (l == null) {
            return;
        }
        final JSONObject ret = new JSONObject();
        try {
            ret.put("code", CODE_ENV_CHECK_FAIL);
            ret.put("msg", "本机号码一键登录不可用");
        } catch (JSONException ignored) {
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                l.onTokenFailed(ret.toString());
            }
        });
    }
}
