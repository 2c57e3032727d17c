// Stand-in for a class of the geetest captcha SDK (not served; see ResponseCallback): what the
// app hears of a captcha session. Only the success and error results must be handled.
package com.geetest.sdk;

import org.json.JSONObject;

import java.util.Map;

public abstract class GT3GeetestListener {
    /** Extra parameters for the register (api1) request; null for none. */
    public Map<String, String> gt3CaptchaApi1() {
        return null;
    }

    public void gt3FirstResult(JSONObject api1Result) {
    }

    public void gt3DialogReady() {
    }

    public void gtOnClick(boolean clicked) {
    }

    /** The captcha values (geetest_challenge, geetest_validate, geetest_seccode). */
    public void gt3GetDialogResult(String result) {
    }

    /** The same values, when the app runs the second validation itself (gt3SetIsCustom). */
    public void gt3GetDialogResult(boolean success, String result) {
    }

    public boolean gt3SetIsCustom() {
        return false;
    }

    /** Extra parameters for the second validation; null for none. */
    public Map<String, String> gt3SecondResult() {
        return null;
    }

    public Map<String, String> gt3UserInfo() {
        return null;
    }

    public void gt3CloseDialog(int reason) {
    }

    public abstract void gt3DialogSuccessResult(String result);

    public abstract void gt3DialogOnError(String error);
}
