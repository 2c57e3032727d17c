// Stand-in for a view of the geetest captcha SDK (not served; see ResponseCallback): the captcha
// button of the login screen. It shows the session's state as GeetestManager reports it to a
// GT3GeetestUtils.ButtonListener (setGt3ButtonListener(button)).
package com.geetest.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class GT3GeetestButton extends TextView implements GT3GeetestUtils.ButtonListener {
    public GT3GeetestButton(Context context) {
        this(context, null);
    }

    public GT3GeetestButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setText(R.string.gt3_button_ready);
    }

    @Override
    public void onReset() {
        setText(R.string.gt3_button_ready);
    }

    @Override
    public void onPrepare() {
        setText(R.string.gt3_button_loading);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onReady() {
    }

    @Override
    public void onShown() {
    }

    @Override
    public void onCancel() {
        setText(R.string.gt3_button_ready);
    }

    @Override
    public void onFinish() {
        setText(R.string.gt3_button_success);
    }

    @Override
    public void onError(String message, String code) {
        setText(message);
    }

    @Override
    public void showLogo() {
    }

    @Override
    public void hideLogo() {
    }
}
