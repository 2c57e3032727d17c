// Stand-in for a class of the geetest captcha SDK (not served; see com.geetest.sdk.ResponseCallback):
// one captcha session, the gt and challenge it was started with and what the service answered.
// The service is not reached (see HttpClient), so success stays false unless an api1 result given
// to check2Server says 1, and result, validate, slide and the servers stay empty.
package com.geetest.sdk.Bind;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.CookieManager;

public class GT3Geetest {
    public interface ResultListener {
        void onResult(String resultCode, String numericCode);
    }

    public static class GeetestBean {
        private final String gt;

        GeetestBean(String gt) {
            this.gt = gt;
        }

        public String getGt() {
            return gt;
        }
    }

    private String gt;
    private String challenge;
    private final String lang;
    private boolean success;
    private int timeout = 10000;
    private ResultListener listener;
    private final CookieManager cookieManager = new CookieManager();

    public GT3Geetest(String gt, String challenge, String lang) {
        this.gt = gt;
        this.challenge = challenge;
        this.lang = lang;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setGeetestListener(ResultListener listener) {
        this.listener = listener;
    }

    /** Takes an api1 result ({"success":0|1,"gt":..,"challenge":..}) as the register answer. */
    public JSONObject check2Server(JSONObject api1Result) {
        if (api1Result == null) {
            return null;
        }
        gt = api1Result.optString("gt", gt);
        challenge = api1Result.optString("challenge", challenge);
        success = api1Result.optInt("success", 0) == 1;
        return api1Result;
    }

    /** The register answer, as requestCaptcha gives it. */
    public JSONObject registerResult() {
        JSONObject o = new JSONObject();
        try {
            o.put("success", success ? 1 : 0);
            o.put("gt", gt);
            o.put("challenge", challenge);
            o.put("new_captcha", true);
        } catch (JSONException e) {
            return null;
        }
        return o;
    }

    /** No api1 address is configured: the register answer comes from this session's values. */
    public String getCaptchaURL() {
        return "";
    }

    public String getGt() {
        return gt;
    }

    public String getChallenge() {
        return challenge;
    }

    public boolean getSuccess() {
        return success;
    }

    public String getValidate() {
        return "";
    }

    public String getResult() {
        return "";
    }

    public String getSlide() {
        return "";
    }

    public boolean getlogo() {
        return false;
    }

    public String getApi_server() {
        return "";
    }

    public String getStatic_servers() {
        return "";
    }

    public CookieManager getCookieManager() {
        return cookieManager;
    }

    public GeetestBean getGeetestbean() {
        return new GeetestBean(gt);
    }
}
