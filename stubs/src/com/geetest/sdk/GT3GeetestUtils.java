// Stand-in for a class of the geetest captcha SDK (not served; see ResponseCallback): holds the
// listener through which the captcha button follows a session.
package com.geetest.sdk;

public class GT3GeetestUtils {
    public interface ButtonListener {
        void onReset();

        void onPrepare();

        void onStart();

        void onReady();

        void onShown();

        void onCancel();

        void onFinish();

        void onError(String message, String code);

        void showLogo();

        void hideLogo();
    }
}
