/*
 * Sends form POST requests and reports each result on the main thread to every registered
 * listener, tagged with the caller's flag. Params travel as JSON text from getCanshuPaixu to
 * httppost, which turns them back into form fields. Every outcome, success or failure, ends in
 * finish.
 */
package common.app.model.net.okhttps;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import common.app.R;
import common.app.base.model.OtherDeviceLoginCheck;
import common.app.base.model.http.config.HttpMethods;
import common.app.mall.util.ToastUtil;
import common.app.ui.view.MyProgressDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 以表单 POST 请求完整地址：getCanshuPaixu 把参数按键名排序后转成 JSON 文本，httppost 把它作为表单字段发送；
 * 应答 status 为 1 时以 data 的文本回调各监听者，否则提示 info 并以 null 回调。
 */
public class OkHttps {

    private final Context mContext;
    private final Gson mGson;
    /**
     * Every response of every httppost goes to all of these listeners, told apart only by flag.
     */
    private final List<BusinessResponse> mListeners = new ArrayList<>();
    /**
     * Moves OkHttp callbacks back to the main thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Created on first use and reused for later requests.
     */
    private MyProgressDialog mDialog;

    public OkHttps(Context context) {
        mContext = context;
        mGson = HttpMethods.getInstance().getGson();
    }

    public Gson getGson() {
        return mGson;
    }

    public void addResponseListener(BusinessResponse listener) {
        // Null and duplicate registrations are ignored, so each listener is called once per
        // response.
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeResponseListener(BusinessResponse listener) {
        mListeners.remove(listener);
    }

    /**
     * 无参数
     */
    public String getCanshuPaixu() {
        return getCanshuPaixu(new String[0], new String[0]);
    }

    /**
     * keys 与 values 按位置配对、按键名排序后的 JSON 文本；null 值作空串
     */
    public String getCanshuPaixu(String[] keys, String[] values) {
        // TreeMap keeps keys sorted, and a repeated key keeps its last value. For example, keys
        // {b, a} with values {2, null} give {"a":"","b":"2"}.
        Map<String, String> map = new TreeMap<>();
        // Pairs only up to the shorter array and skips null keys; null arrays give {}.
        for (int i = 0; keys != null && values != null && i < keys.length && i < values.length; i++) {
            if (keys[i] != null) {
                map.put(keys[i], values[i] == null ? "" : values[i]);
            }
        }
        return mGson.toJson(map);
    }

    public void httppost(String url, String params, boolean showDialog, final int flag) {
        FormBody.Builder form = new FormBody.Builder();
        if (!TextUtils.isEmpty(params)) {
            // Malformed params text makes parseString throw before any request starts. A JSON
            // value that is not an object sends an empty form.
            JsonElement element = JsonParser.parseString(params);
            if (element.isJsonObject()) {
                for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                    JsonElement value = entry.getValue();
                    // JSON null becomes an empty field, strings and numbers become their plain
                    // text, and nested arrays or objects become their JSON text.
                    form.add(entry.getKey(), value == null || value.isJsonNull() ? ""
                            : value.isJsonPrimitive() ? value.getAsString() : value.toString());
                }
            }
        }
        // The dialog needs an Activity window, so other contexts never show it.
        if (showDialog && mContext instanceof Activity) {
            if (mDialog == null) {
                mDialog = new MyProgressDialog(mContext, mContext.getString(R.string.framework_loading));
            }
            mDialog.show();
        }
        Request request = new Request.Builder().url(url).post(form.build()).build();
        HttpMethods.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.post(() -> finish(flag, null, mContext.getString(R.string.framework_net_error)));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body() == null ? "" : response.body().string();
                String data = null;
                String info = null;
                try {
                    JsonObject json = JsonParser.parseString(body).getAsJsonObject();
                    JsonElement status = json.get("status");
                    JsonElement infoEl = json.get("info");
                    info = infoEl != null && infoEl.isJsonPrimitive() ? infoEl.getAsString() : null;
                    // Success needs an HTTP 2xx code and a status of 1, either as the number or as
                    // the string.
                    if (response.isSuccessful() && status != null && status.isJsonPrimitive() && "1".equals(status.getAsString())) {
                        JsonElement dataEl = json.get("data");
                        // A null or missing data field becomes an empty string, so success is
                        // never reported as null.
                        data = dataEl == null || dataEl.isJsonNull() ? ""
                                : dataEl.isJsonPrimitive() ? dataEl.getAsString() : dataEl.toString();
                    }
                } catch (Exception e) {
                    // A body that is not a JSON object, or any other parse error, is reported as a
                    // network error with null data.
                    info = mContext.getString(R.string.framework_net_error);
                }
                final String result = data;
                final String message = info;
                mHandler.post(() -> finish(flag, result, message));
            }
        });
    }

    private void finish(int flag, String data, String info) {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        // Toasts only on failure, and only when the message is not empty and
        // OtherDeviceLoginCheck.check returns false for it.
        if (data == null && !OtherDeviceLoginCheck.check(info) && !TextUtils.isEmpty(info)) {
            ToastUtil.showToast(info);
        }
        // Iterates over a copy so a listener can remove itself during the callback.
        for (BusinessResponse listener : new ArrayList<>(mListeners)) {
            listener.OnMessageResponse(flag, data);
        }
    }
}
