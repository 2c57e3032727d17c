/*
 * Runs a captcha flow as one shared instance. startCaptcha builds the GT3Geetest for a
 * gt/challenge pair, then startWithContext, startFlow or startWithCustomApi1 sends the first
 * request. Each response handler starts the next request in a fixed chain: api1, gettype, get,
 * ajax, then either the dialog or a direct result, and finally the api2 verify. Every handler
 * reads the shared flowValid flag. stopFlow clears it and cancels pending requests, so a late
 * response ends its chain with an error code instead of going on. The static GT3GeetestListener
 * gets the integrator callbacks and the ButtonListener gets button state. startCaptcha must run
 * before any start method, because they all use geetest.
 */
package com.geetest.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.geetest.sdk.Bind.BindManager;
import com.geetest.sdk.Bind.GT3Geetest;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class GeetestManager {
    /**
     * appContext is used for most requests and for preferences. activityContext is the screen
     * passed to startWithContext; it is cast to Activity for UI-thread posting, used to build the
     * dialog and to look up strings, and reset sets it to null.
     */
    private Context appContext;
    private Context activityContext;

    /**
     * When true, startFlow and startWithCustomApi1 take the api1 result from
     * geetest.check2Server(userParams) instead of a network request, and startWithContext sends no
     * api1 request at all. Nothing in this class sets it back to false.
     */
    private boolean preloaded = false;
    private GT3Geetest geetest;
    private String gt;
    private String challenge;
    private String result;
    private String slide;
    private String validate;
    private String apiServer;
    private String staticServers;
    private String language;
    private String clientType;
    private String requestTag;
    /**
     * Holds the custom api1 result given to startWithCustomApi1; check2Server reads it when
     * preloading is on.
     */
    JSONObject userParams;
    /**
     * Limits button errors to one per flow. startWithContext clears it, but only some error paths
     * set it, so the null-response paths can still report more than once.
     */
    boolean errorHandled = false;
    private boolean interceptEnabled;
    /**
     * dialog and listener are static and survive a new instance, so reset clears them explicitly.
     */
    private static GeetestDialog dialog;
    private static volatile GeetestManager instance;
    private static GT3GeetestListener listener;
    private GT3GeetestUtils.ButtonListener buttonListener;
    /**
     * Filled from gettype's data.aspect_radio and keyed by captcha type, so handleAjax can choose
     * a ratio by the ajax result. It is never cleared: entries from earlier flows stay until the
     * same key is written again.
     */
    private Map<String, Integer> aspectRatios = new HashMap<>();
    /**
     * Set by the server-error listener registered in startCaptcha and reported by the handlers
     * once flowValid is false.
     */
    private String resultCode;
    private String numericCode;
    /**
     * Shared gate for the whole request chain. startWithContext sets it to true; stopFlow, server
     * errors, null responses and "forbidden" set it to false.
     */
    private boolean flowValid = true;
    private TimeoutConfig timeoutConfig;
    /**
     * Read only when showDialog builds a dialog, so a change applies from the next dialog on.
     */
    boolean cancelableOutside = true;

    /**
     * The context's application context must be an Application, because it is cast to register the
     * lifecycle tracker. A random UUID is stored under "uuid" in the "mydata" preferences only
     * when the read returns the "unknown" default, so the value stays stable across launches once
     * written.
     */
    public GeetestManager(Context context) {
        this.appContext = context.getApplicationContext();
        // 注册全局生命周期监听
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(LifecycleTracker.getInstance());
        LifecycleTracker.getInstance().register();
        BindManager.getInstance(context.getApplicationContext()).bind();
        SharedPreferences sharedPreferences = context.getSharedPreferences("mydata", Context.MODE_PRIVATE);
        String uuid = sharedPreferences.getString("uuid", "unknown");
        if ("unknown".equals(uuid)) {
            sharedPreferences.edit().putString("uuid", UUID.randomUUID().toString()).apply();
        }
        timeoutConfig = new TimeoutConfig();
    }

    /**
     * The outer lock already makes every call serialized, so the inner check never changes the
     * outcome. Only the first caller's context is used to build the instance; later contexts are
     * ignored.
     */
    public static GeetestManager getInstance(Context context) {
        synchronized (GeetestManager.class) {
            if (instance == null) {
                synchronized (GeetestManager.class) {
                    if (instance == null) {
                        instance = new GeetestManager(context);
                    }
                }
            }
            return instance;
        }
    }

    public void enablePreload() {
        preloaded = true;
    }

    public void setUserParams(JSONObject userParams) {
        this.userParams = userParams;
    }

    /**
     * Cancels every pending request through RequestManager and marks the flow invalid, so a
     * response that still arrives stops at its handler's flowValid check.
     */
    public void stopFlow() {
        flowValid = false;
        RequestManager.cancelAll();
    }

    /**
     * Replaces the static listener even when the new one is null, and stops any running flow
     * before building the new GT3Geetest. Call this before any start method.
     */
    public void startCaptcha(String gt, String challenge, String language, GT3GeetestListener gt3GeetestListener) {
        GeetestLogger.debug("Geetest", "-----------------------------------------------------------------------");
        GeetestLogger.debug("Geetest", "getGeetest被调用");
        listener = gt3GeetestListener;
        // 状态重置
        stopFlow();

        // A null language falls back to the device locale's language, or "zh" when the locale
        // reports none.
        if (language == null) {
            if (Locale.getDefault().getLanguage() == null) {
                language = "zh";
            } else {
                language = Locale.getDefault().getLanguage();
            }
        }

        this.language = language;

        geetest = new GT3Geetest(gt, challenge, language);
        // This fixed 5000 ms timeout is set on the GT3Geetest itself; setTimeout2 changes only the
        // dialog's TimeoutConfig.
        geetest.setTimeout(5000);

        if (buttonListener != null) {
            buttonListener.onReset();
        }

        // Server-side error path: the flow is marked invalid first, so any handler still running
        // reports this error instead of going on. Only ASCII letters are stripped from the numeric
        // code; for example "ab12" becomes "12".
        geetest.setGeetestListener(new GT3Geetest.ResultListener() {
            @Override
            public void onResult(String resultCode, String numericCode) {
                flowValid = false;
                GeetestManager.this.resultCode = resultCode;
                GeetestManager.this.numericCode = numericCode.replaceAll("[a-zA-Z]", "");
                // Callbacks run on the UI thread only while the Activity is alive. Otherwise no
                // callback is sent and an open dialog is only dismissed.
                if (activityContext != null && !((Activity) activityContext).isFinishing()) {
                    // Activity存在
                    ((Activity) activityContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The button error is sent once per flow, but the listener's
                            // gt3DialogOnError is sent on every server error.
                            if (buttonListener != null && !errorHandled) {
                                GeetestLogger.debug("Geetest", "验证码接收到服务端错误代码，错误码为：" + numericCode);
                                errorHandled = true;
                                buttonListener.onError(GeetestManager.this.resultCode, GeetestManager.this.numericCode);
                            }
                            if (listener != null) {
                                listener.gt3DialogOnError(GeetestManager.this.numericCode);
                            }
                        }
                    });
                } else {
                    dismissDialogIfShowing();
                }
            }
        });
    }

    public void startFlow() {
        if (preloaded) {
            // With preloading on, the api1 result comes synchronously from check2Server and goes
            // to the same handler the network path uses.
            handleApi1Result(geetest.check2Server(userParams));
        } else {
            String api1SuffixStr = "";
            if (listener != null) {
                // Extra api1 parameters from the listener are formatted and appended to the
                // captcha URL only when the result is non-empty.
                api1SuffixStr = ParamFormatter.format(listener.gt3CaptchaApi1());
                GeetestLogger.info("Geetest", "api1用户添加参数，参数：" + api1SuffixStr);
            }
            HttpClient.requestCaptcha(appContext, geetest.getCaptchaURL() + (TextUtils.isEmpty(api1SuffixStr) ? "" : api1SuffixStr), geetest, new ResponseCallback<JSONObject>() {
                @Override
                public void onResponse(int code, String message, JSONObject result) {
                    handleApi1Result(result);
                }
            });
        }
    }

    /**
     * Builds the downtime result locally: validate is the MD5 hex of the challenge and seccode is
     * validate plus a fixed suffix. The map is passed through its toString form, which is not
     * JSON, unlike the JSONObject strings the handlers send.
     */
    private void submitResult() {
        Map<String, String> result = new HashMap<>();
        String validate = md5(challenge);
        result.put("geetest_challenge", challenge);
        result.put("geetest_validate", validate);
        result.put("geetest_seccode", validate + "|jordan");

        if (listener != null) {
            if (listener.gt3SetIsCustom()) {
                // In custom mode the integrator runs api2 itself; otherwise the SDK posts a
                // "downTime" verify with the listener's extra params and forwards the reply to
                // handleApi2Result.
                listener.gt3GetDialogResult(true, result + "");
            } else {
                listener.gt3GetDialogResult(result + "");
                Map<String, String> userParams = null;
                if (listener != null) {
                    userParams = listener.gt3SecondResult();
                }
                HttpClient.requestVerify(appContext, null, "downTime", userParams, geetest, new ResponseCallback<String>() {
                    @Override
                    public void onResponse(int code, String message, String result) {
                        GeetestManager.this.handleApi2Result(result);
                    }
                });
            }
        }
    }

    /**
     * Same as startFlow, except the given object is stored first so check2Server can use it when
     * preloading is on.
     */
    public void startWithCustomApi1(JSONObject customApi1Result) {
        GeetestLogger.debug("Geetest", "客户采用自定义api1");
        setUserParams(customApi1Result);
        if (preloaded) {
            handleApi1Result(geetest.check2Server(userParams));
        } else {
            String api1SuffixStr = "";
            if (listener != null) {
                api1SuffixStr = ParamFormatter.format(listener.gt3CaptchaApi1());
                GeetestLogger.info("Geetest", "api1用户添加参数，参数：" + api1SuffixStr);
            }
            HttpClient.requestCaptcha(appContext, geetest.getCaptchaURL() + (TextUtils.isEmpty(api1SuffixStr) ? "" : api1SuffixStr), geetest, new ResponseCallback<JSONObject>() {
                @Override
                public void onResponse(int code, String message, JSONObject result) {
                    handleApi1Result(result);
                }
            });
        }
    }

    /**
     * Starts a new attempt after a click. Order matters: stopFlow clears flowValid and cancels the
     * old requests, so flowValid must be set to true after it, or the new chain would stop at its
     * first handler. It also unregisters the callbacks and binding the constructor set up.
     */
    public void startWithContext(String tag, Context context) {
        // The client type is read from the lifecycle tracker before it is unregistered below; the
        // ajax request sends it later.
        clientType = LifecycleTracker.getInstance().getClientType();
        // 重新点击，将之前的流程全部重置
        stopFlow();
        unregisterCallbacks();
        activityContext = context;
        flowValid = true;
        errorHandled = false;
        requestTag = tag;

        if (buttonListener != null) buttonListener.onPrepare();
        if (buttonListener != null) {
            buttonListener.onStart();
        }

        // Tells the listener a click started before any network work, even when the preloaded path
        // sends nothing here.
        if (listener != null) listener.gtOnClick(true);

        if (!preloaded) {
            String api1SuffixStr = "";
            if (listener != null) {
                api1SuffixStr = ParamFormatter.format(listener.gt3CaptchaApi1());
                GeetestLogger.info("Geetest", "api1用户添加参数，参数：" + api1SuffixStr);
            }
            // Only this request uses the Activity context; every later request in the chain uses
            // appContext.
            HttpClient.requestCaptcha(context, geetest.getCaptchaURL() + (TextUtils.isEmpty(api1SuffixStr) ? "" : api1SuffixStr), geetest,
                    new ResponseCallback<JSONObject>() {
                        @Override
                        public void onResponse(int code, String message, JSONObject result) {
                            handleApi1Result(result);
                        }
                    });
        }
    }

    /**
     * First handler in the chain. gt3FirstResult is called before any check, so the listener also
     * sees a null result.
     */
    private void handleApi1Result(JSONObject result) {
        if (listener != null) listener.gt3FirstResult(result);

        // A null response or a stopped flow ends the chain with code 205. The button gets a
        // timeout message, taken from the string resource Gt3GeetestTestMsg.getOvertime() when an
        // Activity is known and from a fixed text otherwise.
        if (result == null || !flowValid) {
            flowValid = false;
            if (buttonListener != null && !errorHandled) {
                if (activityContext != null) {
                    new Gt3GeetestTestMsg();
                    buttonListener.onError(activityContext.getString(Gt3GeetestTestMsg.getOvertime()) + "", "205");
                } else {
                    buttonListener.onError("网络超时", "205");
                }
                if (null != listener) {
                    listener.gt3DialogOnError("205");
                    GeetestLogger.debug("Geetest", "api1接口返回值为null，错误码为：205");
                }
            }
            return;
        }
        GeetestLogger.info("Geetest", "api1请求成功,返回值:" + result);

        if (!flowValid & buttonListener != null) {
            buttonListener.onError(resultCode, numericCode);
            if (null != listener) {
                listener.gt3DialogOnError(numericCode);
            }
        }

        // gt and challenge are copied from geetest after api1 because the dialog and the downtime
        // result are both built from these fields.
        gt = geetest.getGt();
        challenge = geetest.getChallenge();

        // When api1 reports success, the gettype request is built from gt, a fixed android client
        // type and the chosen language. Otherwise the downtime branch builds the result locally
        // from the MD5 of the challenge: 32 lowercase hex characters, with a fixed suffix added
        // for seccode.
        if (geetest.getSuccess()) {
            HttpClient.requestGetType(appContext, "https://api.geetest.com/gettype.php?gt=" + geetest.getGeetestbean().getGt() + "&client_type=" + "android" + "&lang=" + language,
                    geetest, new ResponseCallback<JSONObject>() {
                        @Override
                        public void onResponse(int code, String message, JSONObject result) {
                            handleGettype(result);
                        }
                    });
        } else {
            JSONObject extraData = new JSONObject();
            String validate = md5(challenge);
            try {
                extraData.put("geetest_challenge", challenge);
                extraData.put("geetest_validate", validate);
                extraData.put("geetest_seccode", validate + "|jordan");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // In custom mode the JSON string goes to the listener with true and no request is
            // sent; otherwise the SDK also sends the "downTime" verify itself.
            if (listener.gt3SetIsCustom()) {
                GeetestLogger.debug("Geetest", "用户使用自定义api2(宕机情况)");
                listener.gt3GetDialogResult(true, extraData + "");
            } else {
                listener.gt3GetDialogResult(extraData + "");
                Map<String, String> userParams = null;
                if (listener != null) {
                    userParams = listener.gt3SecondResult();
                }
                HttpClient.requestVerify(appContext, null, "downTime", userParams, geetest, new ResponseCallback<String>() {
                    @Override
                    public void onResponse(int code, String message, String result) {
                        handleApi2Result(result);
                    }
                });
            }
        }
    }

    /**
     * Second handler. It fails with 206 on a null response or a stopped flow, otherwise stores the
     * aspect ratios and asks for get.
     */
    private void handleGettype(JSONObject result) {
        if (result == null || !flowValid) {
            flowValid = false;
            if (buttonListener != null && !errorHandled) {
                if (activityContext != null) {
                    new Gt3GeetestTestMsg();
                    buttonListener.onError(activityContext.getString(Gt3GeetestTestMsg.getOvertime()) + "", "206");
                } else {
                    buttonListener.onError("网络超时", "206");
                }
                if (null != listener) {
                    listener.gt3DialogOnError("206");
                    GeetestLogger.debug("Geetest", "gettype接口返回值为null，错误码为：206");
                }
            }
            return;
        }

        GeetestLogger.info("Geetest", "gettype请求成功,返回值:" + result);

        if (!flowValid & buttonListener != null) {
            buttonListener.onError(resultCode, numericCode);
            if (null != listener) {
                listener.gt3DialogOnError(numericCode);
            }
            return;
        }

        // A missing "data" or "aspect_radio" key throws a JSONException, which is only printed, so
        // the chain still goes on to get with whatever ratios were stored before. Each value is
        // cast to int, so an entry like "slide": 50 is stored as 50.
        try {
            JSONObject data = result.getJSONObject("data");
            JSONObject aspectRadio = data.getJSONObject("aspect_radio");
            if (aspectRadio != null) {
                Iterator<String> iterator = aspectRadio.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    int value = (int) aspectRadio.get(key);
                    aspectRatios.put(key, value);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpClient.requestGet(appContext, null, geetest, new ResponseCallback<JSONObject>() {
            @Override
            public void onResponse(int code, String message, JSONObject result) {
                handleGet(result);
            }
        });
    }

    /**
     * Third handler; 207 on a null response or a stopped flow. The logo is shown or hidden from
     * geetest.getlogo() before the second validity check.
     */
    private void handleGet(JSONObject result) {
        if (result == null || !flowValid) {
            flowValid = false;
            if (buttonListener != null && !errorHandled) {
                if (activityContext != null) {
                    buttonListener.onError(activityContext.getString(Gt3GeetestTestMsg.getOvertime()) + "", "207");
                } else {
                    buttonListener.onError("网络超时", "207");
                }
                if (null != listener) {
                    listener.gt3DialogOnError("207");
                    GeetestLogger.debug("Geetest", "get接口返回值为null，错误码为：207");
                }
            }
            return;
        }

        GeetestLogger.info("Geetest", "get请求成功,返回值:" + result);

        if (geetest.getlogo() && buttonListener != null) {
            buttonListener.showLogo();
        } else if (buttonListener != null) {
            buttonListener.hideLogo();
        }

        if (!flowValid & buttonListener != null) {
            buttonListener.onError(resultCode, numericCode);
            if (null != listener) {
                listener.gt3DialogOnError(numericCode);
            }
            return;
        }

        // The API and static server addresses are kept for the dialog, which is built later in
        // showDialog.
        apiServer = geetest.getApi_server();
        staticServers = geetest.getStatic_servers();

        Map<String, String> userInfo = null;
        if (listener != null) {
            userInfo = listener.gt3UserInfo();
        }

        // The ajax request carries the tag and client type captured in startWithContext, plus
        // optional user info from the listener.
        HttpClient.requestAjax(appContext, requestTag, clientType, geetest, userInfo, new ResponseCallback<JSONObject>() {
            @Override
            public void onResponse(int code, String message, JSONObject result) {
                handleAjax(result);
            }
        });
    }

    /**
     * Last handler before the dialog; 208 on a null response or a stopped flow. The ajax result
     * picks the outcome: "success" passes with no dialog, "forbidden" reports code 200, a type
     * named in slide opens the dialog, and any other value does nothing.
     */
    private void handleAjax(JSONObject response) {
        if (response == null || !flowValid) {
            flowValid = false;
            if (buttonListener != null && !errorHandled) {
                if (activityContext != null) {
                    new Gt3GeetestTestMsg();
                    buttonListener.onError(activityContext.getString(Gt3GeetestTestMsg.getOvertime()) + "", "208");
                } else {
                    buttonListener.onError("网络超时", "208");
                }
                if (null != listener) {
                    listener.gt3DialogOnError("208");
                    GeetestLogger.debug("Geetest", "ajax接口返回值为null，错误码为：208");
                }
            }
            return;
        }
        GeetestLogger.info("Geetest", "ajax请求成功,返回值:" + response);
        JSONObject extraData;
        result = geetest.getResult();
        slide = geetest.getSlide();

        // 一键验证成功
        if (result != null && result.equals("success")) {
            // One-click pass: validate comes from the server here, not from a local MD5, and the
            // api2 verify is tagged "one".
            validate = geetest.getValidate();
            // 通知用户一键验证成功
            extraData = new JSONObject();
            try {
                extraData.put("geetest_challenge", challenge);
                extraData.put("geetest_validate", validate);
                extraData.put("geetest_seccode", validate + "|jordan");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (listener != null) {
                if (listener.gt3SetIsCustom()) {
                    GeetestLogger.debug("Geetest", "用户使用自定义api2(一键通过)");
                    listener.gt3GetDialogResult(true, extraData + "");
                } else {
                    listener.gt3GetDialogResult(extraData + "");
                    Map<String, String> userParams = null;
                    if (listener != null) {
                        userParams = listener.gt3SecondResult();
                    }
                    HttpClient.requestVerify(appContext, null, "one", userParams, geetest, new ResponseCallback<String>() {
                        @Override
                        public void onResponse(int code, String message, String result) {
                            handleApi2Result(result);
                        }
                    });
                }
            }

            return;
        }

        // 被极验封号
        if (result != null && result.equals("forbidden")) {
            // A forbidden result ends the flow. The button message is English only when the
            // language is exactly "en".
            flowValid = false;
            if (buttonListener != null && !errorHandled) {
                if ("en".equals(language)) {
                    buttonListener.onError("error", "200");
                } else {
                    buttonListener.onError("验证有误", "200");
                }
                if (null != listener) {
                    listener.gt3DialogOnError("200");
                    GeetestLogger.debug("Geetest", "ajax接口被forbidden，错误码为：200");
                }
            }
            return;
        }

        // 需要滑动完成人机验证
        if (result != null && slide.contains(result)) {
            if (aspectRatios != null && aspectRatios.size() > 0) {
                // 按验证类型取宽高比
                try {
                    // If the result has no ratio entry, unboxing the null Integer throws, and the
                    // catch below handles it like a dialog failure.
                    showDialog(aspectRatios.get(result));
                } catch (Exception e) {
                    // When the dialog cannot be built, the listener always gets 204 and reset
                    // clears the listeners, the dialog and the lifecycle hooks. The integrator
                    // must then set the listeners and call startCaptcha again.
                    Log.i("Exception", "快速退出");
                    if (buttonListener != null && !errorHandled) {
                        errorHandled = true;
                        if ("en".equals(language)) {
                            buttonListener.onError("error", "207");
                        } else {
                            buttonListener.onError("浏览器组件丢失", "204");
                        }
                    }
                    if (null != listener) {
                        listener.gt3DialogOnError("204");
                    }
                    reset();
                }
            } else {
                // 没有宽高比时传0
                try {
                    // A ratio of 0 is passed when gettype supplied none.
                    showDialog(0);
                } catch (Exception e) {
                    Log.i("Exception", "快速退出");
                    if (buttonListener != null && !errorHandled) {
                        errorHandled = true;
                        if ("en".equals(language)) {
                            buttonListener.onError("error", "207");
                        } else {
                            buttonListener.onError("浏览器组件丢失", "204");
                        }
                    }
                    if (null != listener) {
                        listener.gt3DialogOnError("204");
                    }
                    reset();
                }
            }
        }
    }

    /**
     * Final step: a null reply or a stopped flow gives 209; otherwise the raw reply string goes to
     * gt3DialogSuccessResult without parsing.
     */
    private void handleApi2Result(String result) {
        if (result == null || !flowValid) {
            flowValid = false;
            listener.gt3DialogOnError("209");
            GeetestLogger.debug("Geetest", "api2接口返回值为null，错误码为：209");
            return;
        }
        if (listener != null) {
            listener.gt3DialogSuccessResult(result);
            GeetestLogger.info("Geetest", "api2请求成功,返回值:" + result);
        }
    }

    public void cancelDialog() {
        // Uses the dialog's own closeDialog rather than dismiss, as the other close methods do.
        if (dialog != null) dialog.closeDialog();
    }

    /**
     * 点击外部是否允许取消，默认允许
     */
    public void setCancelableOutside(boolean cancelableOutside) {
        this.cancelableOutside = cancelableOutside;
    }

    /**
     * Builds a new dialog only while the flow is valid, from the fields collected along the chain,
     * and replaces the static reference. The dialog is not shown here; onReady shows it once
     * loading succeeds.
     */
    public void showDialog(int aspectRatios) {
        if (flowValid) {
            GeetestLogger.debug("Geetest", "openGtTest调用");
            dialog = new GeetestDialog(activityContext, gt, challenge, apiServer, staticServers, result, slide, getLanguage2(), aspectRatios,
                    timeoutConfig == null ? new TimeoutConfig() : timeoutConfig, geetest.getCookieManager(), isInterceptEnabled());
            dialog.setCanceledOnTouchOutside(cancelableOutside);
            // Each way of closing reports its own code to gt3CloseDialog: 2 for a cancel such as a
            // touch outside, 3 for the back key, 1 for the dialog's own close.
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (buttonListener != null) {
                        buttonListener.onCancel();
                    }
                    if (listener != null) {
                        listener.gt3CloseDialog(2);
                    }
                }
            });

            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        // Only the first key-down acts, so a held key fires once. Returning true
                        // for every back event keeps the dialog's default cancel from also
                        // running, so the cancel listener does not report a second close.
                        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                            if (buttonListener != null) {
                                buttonListener.onCancel();
                            }
                            if (listener != null) listener.gt3CloseDialog(3);
                            dismissDialog();
                        }
                        return true;
                    }
                    return false;
                }
            });

            dialog.setGtListener(new GeetestDialog.GtListener() {
                // Keeps the uptimes of the last five taps, oldest first; it starts as zeros, so
                // fewer than five taps cannot pass the check.
                long[] clickTimes = new long[5];

                @Override
                public void onReady(String errorContent, String errorCode, Boolean result) {
                    if (buttonListener != null) buttonListener.onReady();

                    if (listener != null) listener.gt3DialogReady();
                    // On success the window is centred and then shown. On failure the error is
                    // reported once per flow and an open dialog is dismissed.
                    if (result) {
                        if (dialog != null) {
                            Window dialogWindow = dialog.getWindow();
                            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                            dialogWindow.setGravity(Gravity.CENTER);
                            dialogWindow.setAttributes(lp);
                            dialog.show();
                        }

                        if (buttonListener != null) {
                            buttonListener.onShown();
                        }
                    } else if (listener != null && !errorHandled) {
                        if (buttonListener != null) {
                            buttonListener.onError(errorContent, errorCode);
                            GeetestLogger.debug("Geetest", "验证出现异常，错误码：" + errorCode);
                        }
                        listener.gt3DialogOnError(errorCode);
                        dismissDialogIfShowing();
                    }
                }

                @Override
                public void onResult(boolean result, String dialogResult) {
                    // A passed check forwards the dialog result, or in non-custom mode also sends
                    // the "app" verify. A failed check only shakes the dialog so the user can try
                    // again.
                    if (result) {
                        // 验证成功回调
                        GeetestLogger.info("Geetest", "验证正确，并获取到二次验证的值：" + dialogResult);
                        if (listener != null) {
                            if (listener.gt3SetIsCustom()) {
                                GeetestLogger.debug("Geetest", "用户使用自定义api2");
                                listener.gt3GetDialogResult(result, dialogResult);
                            } else {
                                listener.gt3GetDialogResult(dialogResult);
                                Map<String, String> userParams = null;
                                if (listener != null) {
                                    userParams = listener.gt3SecondResult();
                                }
                                HttpClient.requestVerify(appContext, dialogResult, "app", userParams, geetest, new ResponseCallback<String>() {
                                    @Override
                                    public void onResponse(int code, String message, String result) {
                                        handleApi2Result(result);
                                    }
                                });
                            }
                        }
                    } else {
                        // 验证错误
                        if (dialog != null) {
                            GeetestLogger.debug("Geetest", "验证错误，导致晃动");
                            dialog.shake();
                        }
                    }
                }

                @Override
                public void onLoadStart() {

                }

                @Override
                public void onLoadEnd() {

                }

                // Closing from inside the dialog reports a button error with an empty code, using
                // a string resource when an Activity is known.
                @Override
                public void onClose() {
                    if (buttonListener != null) {
                        if (activityContext == null) {
                            buttonListener.onError("验证码已关闭", "");
                        } else {
                            buttonListener.onError(activityContext.getString(Gt3GeetestTestMsg.getClockgeet()), "");
                        }
                    }
                    // 关闭回调
                    if (listener != null) {
                        listener.gt3CloseDialog(1);
                    }
                }

                @Override
                public void onDoubleTap() {
                    // 700毫秒内连续点击五次切换调试模式
                    System.arraycopy(clickTimes, 1, clickTimes, 0, clickTimes.length - 1);
                    clickTimes[clickTimes.length - 1] = SystemClock.uptimeMillis();
                    if (clickTimes[0] >= (SystemClock.uptimeMillis() - 700)) {
                        SharedPreferences sharedPreferences = appContext.getSharedPreferences("mydata", Context.MODE_PRIVATE);
                        if (sharedPreferences.getBoolean("isdebug", false)) {
                            sharedPreferences.edit().putBoolean("isdebug", false).apply();
                        } else {
                            sharedPreferences.edit().putBoolean("isdebug", true).apply();
                        }
                    }
                }
            });
        }
    }

    public void setGt3ButtonListener(GT3GeetestUtils.ButtonListener buttonListener) {
        this.buttonListener = buttonListener;
    }

    /**
     * Lets the integrator report a failed check: the button gets an error with an empty code and
     * the dialog is dismissed, not released.
     */
    public void onError() {
        if (buttonListener != null) {
            buttonListener.onError("验证有误", "");
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Completion counterpart to onError: notifies the button and dismisses the dialog.
     */
    public void onFinish() {
        if (buttonListener != null) {
            buttonListener.onFinish();
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    // 销毁验证码Dialog
    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
    // 判断dialog是否显示，如果显示dismiss
    public void dismissDialogIfShowing() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 计算字符串的MD5十六进制值，空字符串返回空
     */
    public static String md5(String key) {
        String cacheKey;
        // Empty or null input returns "" without hashing.
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        try {
            final MessageDigest mDigest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so the hash of non-ASCII input depends
            // on it.
            mDigest.update(key.getBytes());
            cacheKey = "";
            for (byte b : mDigest.digest()) {
                String hexString = Integer.toHexString(0xFF & b);
                // Pads single-digit bytes, so 0x0A becomes "0a" and the result is always 32 hex
                // characters.
                if (hexString.length() == 1) {
                    hexString = '0' + hexString;
                }
                cacheKey = cacheKey + hexString;
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
        return cacheKey;
    }

    /**
     * Undoes the constructor's registration with the Application, the lifecycle tracker and
     * BindManager.
     */
    public void unregisterCallbacks() {
        ((Application) appContext.getApplicationContext()).unregisterActivityLifecycleCallbacks(LifecycleTracker.getInstance());
        LifecycleTracker.getInstance().unregister();
        BindManager.getInstance(appContext.getApplicationContext()).unbind();
    }

    public int getTimeout() {
        // 15000 ms is used only when no config exists; the constructor always creates one.
        return timeoutConfig == null ? 15 * 1000 : timeoutConfig.getTimeout();
    }

    public String getLanguage2() {
        return language;
    }

    public boolean isInterceptEnabled() {
        return interceptEnabled;
    }

    public void setInterceptEnabled(boolean interceptEnabled) {
        this.interceptEnabled = interceptEnabled;
    }

    public void setTimeout2(int timeout) {
        // Changes only the TimeoutConfig given to new dialogs; the request timeout set in
        // startCaptcha stays at 5000 ms.
        if (timeoutConfig != null) timeoutConfig.setTimeout(timeout);
    }

    /**
     * Full teardown: stops requests, drops both listeners and the Activity, and dismisses the
     * dialog before releasing it. geetest, preloaded and aspectRatios are kept, so the next flow
     * still needs startCaptcha and new listeners.
     */
    public void reset() {
        stopFlow();
        unregisterCallbacks();
        listener = null;
        activityContext = null;
        buttonListener = null;
        dismissDialogIfShowing();
        if (dialog != null) {
            dialog.release();
        }
        dialog = null;
    }

    public void setMaxRetry(int maxRetry2) {
        if (timeoutConfig != null) timeoutConfig.setMaxRetry(maxRetry2);
    }

    public int getMaxRetry() {
        // Returns 10000 only when no config exists.
        return timeoutConfig == null ? 10000 : timeoutConfig.getMaxRetry();
    }
}
