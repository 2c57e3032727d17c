/*
 * Sends an asynchronous GET to the given address with a new OkHttpClient and passes the response
 * or failure to the caller's Callback.
 */
package common.app.utils;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Description : 网络请求
 */
public class HttpUtil {

    /**
     * 异步发送GET请求
     */
    public static void sendOkHttpRequest(String address,Callback callback){
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(address)
                .build();
        client.newCall(request).enqueue(callback);
    }

}
