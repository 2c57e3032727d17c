/*
 * Posts form requests through Retrofit and turns each JSON reply into an Observable of its data.
 * Every public overload picks a Retrofit, main or IM, and the parameters, then calls request,
 * which builds the form with formOf and maps each reply through dataOf. dataOf checks status and
 * either throws, ending the stream in onError, or decodes data into the requested type, filling in
 * an empty value when data is absent. praseData instead decodes a whole reply without checking
 * status.
 */
package common.app.im.model.base;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import common.app.base.model.http.config.HttpMethods;
import common.app.im.exception.RemoteServerException;

import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.Map;
import java.util.TreeMap;

import retrofit2.Retrofit;

/**
 * 以表单 POST 请求接口，应答 {"status","info","data"}：status 为 1 时发出 data（按给定类型解析），
 * 否则以异常结束，异常的 cause 是 RemoteServerException（信息为 info，mData 为 data）。
 * getResponseBody 走主接口地址，getImResponseBody 走聊天接口地址。不指定线程，由调用方决定。
 */
public class RequstData {

    /**
     * Shared Gson taken from HttpMethods when the class loads; dataOf and praseData both decode
     * with it.
     */
    public static Gson mGson = HttpMethods.getInstance().getGson();

    /* ---------------- 主接口 ---------------- */

    public static <T> Observable<T> getResponseBody(String path, Class<T> cls) {
        return request(main(), path, null, cls);
    }

    public static <T> Observable<T> getResponseBody(String path, TypeToken<T> token) {
        return request(main(), path, null, token.getType());
    }

    public static <T> Observable<T> getResponseBody(String path, Map params, Class<T> cls) {
        return request(main(), path, params, cls);
    }

    public static <T> Observable<T> getResponseBody(String path, Map params, TypeToken<T> token) {
        return request(main(), path, params, token.getType());
    }

    public static <T> Observable<T> getResponseBody(String path, String[] keys, String[] values, Class<T> cls) {
        // keys and values are paired into a map by HttpMethods.convertToMap before the form is
        // built.
        return request(main(), path, HttpMethods.getInstance().convertToMap(keys, values), cls);
    }

    public static <T> Observable<T> getResponseBody(String path, String[] keys, String[] values, TypeToken<T> token) {
        return request(main(), path, HttpMethods.getInstance().convertToMap(keys, values), token.getType());
    }

    /* ---------------- 聊天接口 ---------------- */

    public static <T> Observable<T> getImResponseBody(String path, Class<T> cls) {
        return request(im(), path, null, cls);
    }

    public static <T> Observable<T> getImResponseBody(String path, TypeToken<T> token) {
        return request(im(), path, null, token.getType());
    }

    public static <T> Observable<T> getImResponseBody(String path, Map params, Class<T> cls) {
        return request(im(), path, params, cls);
    }

    public static <T> Observable<T> getImResponseBody(String path, Map params, TypeToken<T> token) {
        return request(im(), path, params, token.getType());
    }

    public static <T> Observable<T> getImResponseBody(String path, String[] keys, String[] values, Class<T> cls) {
        return request(im(), path, HttpMethods.getInstance().convertToMap(keys, values), cls);
    }

    public static <T> Observable<T> getImResponseBody(String path, String[] keys, String[] values, TypeToken<T> token) {
        return request(im(), path, HttpMethods.getInstance().convertToMap(keys, values), token.getType());
    }

    /* ---------------- 文章接口（主接口地址，参数原样发送） ---------------- */

    public static <T> Observable<T> getArticleResponseBody(String path, Map params, Class<T> cls) {
        // Same route as getResponseBody with a map: the main Retrofit, and the map still goes
        // through formOf.
        return request(main(), path, params, cls);
    }

    public static <T> Observable<T> getArticleResponseBody(String path, Map params, TypeToken<T> token) {
        return request(main(), path, params, token.getType());
    }

    /**
     * 把整个应答按 type（如 ResponseBody&lt;X&gt;）解析，不判断 status
     */
    public static <T> Observable<T> praseData(Observable<JsonObject> observable, Map params, String url, Type type) {
        // The cast to T is unchecked, so a type that does not match T fails only where the value
        // is used.
        return observable.map(json -> (T) HttpMethods.parseResult(mGson, json, type));
    }

    private static Retrofit main() {
        return HttpMethods.getInstance().getRetrofit();
    }

    private static Retrofit im() {
        return HttpMethods.getInstance().getIMRetrofit();
    }

    private static Map<String, Object> formOf(Map params) {
        // A TreeMap sends the fields sorted by key, and every key and value becomes a string.
        // Example: {b=2, a=null, null=x} becomes {a="", b="2"}, the null key dropped and the null
        // value sent as empty.
        Map<String, Object> form = new TreeMap<>();
        if (params != null) {
            for (Object o : params.entrySet()) {
                Map.Entry entry = (Map.Entry) o;
                if (entry.getKey() != null) {
                    form.put(String.valueOf(entry.getKey()), entry.getValue() == null ? "" : String.valueOf(entry.getValue()));
                }
            }
        }
        return form;
    }

    private static <T> Observable<T> request(Retrofit retrofit, String path, Map params, Type type) {
        // A new ApiService proxy is created from the given Retrofit on each call, and an exception
        // thrown by dataOf inside map becomes the stream's onError.
        return retrofit.create(ApiService.class)
                .executePost(path, formOf(params))
                .map(json -> (T) dataOf(json, type));
    }

    /**
     * 成功应答的 data；data 缺省时字符串为 ""，布尔为 true，集合为空集合，对象为空对象
     */
    static Object dataOf(JsonObject json, Type type) throws Exception {
        JsonElement statusEl = json.get("status");
        // A missing or non-primitive status counts as 0 and so as failure; a non-numeric string
        // status throws NumberFormatException instead.
        int status = statusEl != null && statusEl.isJsonPrimitive() ? statusEl.getAsInt() : 0;
        JsonElement infoEl = json.get("info");
        String info = infoEl != null && infoEl.isJsonPrimitive() ? infoEl.getAsString() : null;
        JsonElement data = json.get("data");
        if (status != 1) {
            RemoteServerException remote = new RemoteServerException(info, status);
            if (data != null && !data.isJsonNull()) {
                // On failure data is decoded as Object, giving Gson's plain maps, lists, strings
                // and numbers, since no target type is known.
                remote.mData = mGson.fromJson(data, Object.class);
            }
            // The RemoteServerException travels as the cause, so handlers such as
            // NextSubscriber.dealError look one level down for it.
            throw new Exception(info, remote);
        }
        if (data == null || data.isJsonNull()) {
            // Example: for a List<User> token the raw type is List, so the result is an empty list
            // from "[]"; for a plain class it is an instance from "{}" with default field values.
            Class<?> raw = TypeToken.get(type).getRawType();
            if (raw == String.class) {
                return "";
            }
            if (raw == Boolean.class || raw == boolean.class) {
                return Boolean.TRUE;
            }
            if (Collection.class.isAssignableFrom(raw)) {
                return mGson.fromJson("[]", type);
            }
            return mGson.fromJson("{}", type);
        }
        return mGson.fromJson(data, type);
    }
}
