// Stand-in for a class of the geetest captcha SDK (not served; see ResponseCallback). The captcha
// service is outside and is not reached from here (no request goes to its hosts): the register
// step (requestCaptcha) answers with the gt and challenge the captcha was started with and the
// success flag it holds (0 unless an api1 result given to check2Server said 1), so the SDK's own
// fallback ("downtime") validation runs; the service's steps (gettype, get, ajax) answer null, as
// when the service can't be reached; the app's second validation (requestVerify) answers
// {"status":"success"} with the mode and the user's parameters. Answers come on the main thread.
package com.geetest.sdk;

import android.content.Context;

import com.geetest.sdk.Bind.GT3Geetest;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public class HttpClient {
    public static void requestCaptcha(Context context, String url, final GT3Geetest geetest,
                                      final ResponseCallback<JSONObject> callback) {
        GeetestLogger.debug("Geetest", "api1: " + url);
        final JSONObject result = geetest.registerResult();
        answer(callback, result);
    }

    public static void requestGetType(Context context, String url, GT3Geetest geetest,
                                      ResponseCallback<JSONObject> callback) {
        answer(callback, null);
    }

    public static void requestGet(Context context, String url, GT3Geetest geetest,
                                  ResponseCallback<JSONObject> callback) {
        answer(callback, null);
    }

    public static void requestAjax(Context context, String tag, String clientType, GT3Geetest geetest,
                                   Map<String, String> userInfo, ResponseCallback<JSONObject> callback) {
        answer(callback, null);
    }

    public static void requestVerify(Context context, String dialogResult, String mode,
                                     Map<String, String> userParams, GT3Geetest geetest,
                                     ResponseCallback<String> callback) {
        JSONObject result = new JSONObject();
        try {
            result.put("status", "success");
            result.put("mode", mode);
            if (dialogResult != null) {
                result.put("result", dialogResult);
            }
            if (userParams != null) {
                for (Map.Entry<String, String> e : userParams.entrySet()) {
                    result.put(e.getKey(), e.getValue());
                }
            }
        } catch (JSONException e) {
            answer(callback, null);
            return;
        }
        answer(callback, result.toString());
    }

    private static <T> void answer(final ResponseCallback<T> callback, final T result) {
        if (callback == null) {
            return;
        }
        RequestManager.deliver(new Runnable() {
            @Override
            public void run() {
                if (result == null) {
                    callback.onResponse(-1, "captcha service unreachable", null);
                } else {
                    callback.onResponse(200, "ok", result);
                }
            }
        });
    }
}
