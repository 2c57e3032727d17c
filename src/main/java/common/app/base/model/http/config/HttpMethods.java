/*
 * Central factory for the app's HTTP stack: a lazily created singleton holds one Gson, a
 * persistent cookie jar and one OkHttpClient, and builds a Retrofit per base address on first use.
 * Every Retrofit shares that client, so cookies, timeouts and the per-request Accept-Language
 * header apply everywhere. Every Retrofit also decodes replies through ResponseConvertFactory,
 * which falls back to parseResult to keep a failure's status and info when data does not fit the
 * target type. Helper methods turn maps, objects and key arrays into sorted form parameters.
 */
package common.app.base.model.http.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import common.app.AppApplication;
import common.app.Injection;
import common.app.R;
import common.app.base.model.http.bean.Request;
import common.app.lg4e.entity.Account;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求入口：所有 Retrofit 实例共用一个 OkHttpClient（Cookie、语言请求头、超时）。
 * 站点根地址来自设置（SharedPreferences "framework_config" 的 "api_base_site"，未设置时取字符串资源
 * api_base_site），在类加载时读取一次，其他地址都由它派生。
 */
public class HttpMethods {

    /**
     * Preference file and key holding an override for the site root; readBaseSite checks it before
     * the string resource.
     */
    public static final String SP_NAME = "framework_config";
    public static final String KEY_BASE_SITE = "api_base_site";

    /**
     * 站点根地址，以 "/" 结尾，例如 http://127.0.0.1:18080/
     */
    public static final String BASE_SITE = readBaseSite();
    /**
     * 主接口地址（user/login/Login、basic/product/Listss ...）
     */
    public static final String BASE_URL = BASE_SITE + "api/";
    /**
     * 第二套接口地址（线下店铺、v1 接口）
     */
    public static final String BASE_URL2 = BASE_SITE + "v1/";
    /**
     * 聊天接口地址（group/...、member/...、fans/...、chat/...）及聊天文件上传
     */
    public static final String BASE_IM_URL = BASE_SITE + "im/";
    /**
     * 地图路线接口地址（routematrix/v2/driving）
     */
    public static final String BASE_BAIDU_URL = BASE_SITE + "baidu/";

    /**
     * Seconds, applied separately to connect, read and write.
     */
    private static final int DEFAULT_TIMEOUT = 20;

    /**
     * volatile so the double-checked lock in getInstance never hands another thread a half-built
     * instance.
     */
    private static volatile HttpMethods mInstance;

    private final Gson mGson;
    private final AppCookieJar mCookieJar;
    private final OkHttpClient mClient;
    /**
     * Each Retrofit is created on its getter's first call and then reused; the getters are
     * synchronized so two threads cannot build two.
     */
    private Retrofit mRetrofit;
    private Retrofit mRetrofit2;
    private Retrofit mRetrofit3;
    private Retrofit mIMRetrofit;
    private Retrofit mBaiduRetrofit;

    private HttpMethods() {
        mGson = new GsonBuilder().create();
        // Loads stored cookies here, so cookies saved in an earlier run are available to the very
        // first request.
        mCookieJar = new AppCookieJar(appContext());
        mClient = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .cookieJar(mCookieJar)
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("Accept-Language", getNowSettingLanguage())
                        .build()))
                .build();
    }

    public static HttpMethods getInstance() {
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner one stops two threads that both saw null from each creating one.
        if (mInstance == null) {
            synchronized (HttpMethods.class) {
                if (mInstance == null) {
                    mInstance = new HttpMethods();
                }
            }
        }
        return mInstance;
    }

    /**
     * 应用的 Context（AppApplication 未启动时取 Injection 提供的）
     */
    private static Context appContext() {
        Context context = AppApplication.getContext();
        // May still return null; every caller in this class checks for null before use.
        return context != null ? context : Injection.provideContext();
    }

    private static String readBaseSite() {
        Context context = appContext();
        String site = null;
        if (context != null) {
            SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
            site = sp.getString(KEY_BASE_SITE, null);
            // Only null or empty counts as unset; a whitespace-only value is kept, then trimmed to
            // "" and turned into "/" below.
            if (TextUtils.isEmpty(site)) {
                site = context.getString(R.string.api_base_site);
            }
        }
        if (site == null) {
            site = "";
        }
        site = site.trim();
        if (!site.endsWith("/")) {
            site = site + "/";
        }
        return site;
    }

    /**
     * 当前界面语言，例如 zh-cn、en-us，作为 Accept-Language 发送
     */
    public static String getNowSettingLanguage() {
        Locale locale = null;
        Context context = appContext();
        if (context != null) {
            android.content.res.Configuration config = context.getResources().getConfiguration();
            // Takes the first of the configured locales; Locale.getDefault() is used only when
            // there is no context or no locale.
            if (config.getLocales().size() > 0) {
                locale = config.getLocales().get(0);
            }
        }
        if (locale == null) {
            locale = Locale.getDefault();
        }
        String language = locale.getLanguage().toLowerCase(Locale.ROOT);
        String country = locale.getCountry().toLowerCase(Locale.ROOT);
        // Example: zh_CN gives "zh-cn", while a locale without a country, such as plain en, gives
        // "en".
        return TextUtils.isEmpty(country) ? language : language + "-" + country;
    }

    private Retrofit build(String baseUrl) {
        // Only ResponseConvertFactory is added; Retrofit's built-in converters still come first,
        // so ResponseBody and RequestBody types pass through untouched.
        return new Retrofit.Builder()
                .client(mClient)
                .baseUrl(baseUrl)
                .addConverterFactory(ResponseConvertFactory.create(mGson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public synchronized Retrofit getRetrofit() {
        if (mRetrofit == null) {
            mRetrofit = build(BASE_URL);
        }
        return mRetrofit;
    }

    public synchronized Retrofit getRetrofit2() {
        if (mRetrofit2 == null) {
            mRetrofit2 = build(BASE_URL2);
        }
        return mRetrofit2;
    }

    public synchronized Retrofit getRetrofit3() {
        if (mRetrofit3 == null) {
            // Uses the bare site root, with no api/ or other prefix.
            mRetrofit3 = build(BASE_SITE);
        }
        return mRetrofit3;
    }

    public synchronized Retrofit getIMRetrofit() {
        if (mIMRetrofit == null) {
            mIMRetrofit = build(BASE_IM_URL);
        }
        return mIMRetrofit;
    }

    public synchronized Retrofit getBaiduRetrofit() {
        if (mBaiduRetrofit == null) {
            mBaiduRetrofit = build(BASE_BAIDU_URL);
        }
        return mBaiduRetrofit;
    }

    public Gson getGson() {
        return mGson;
    }

    public OkHttpClient getOkHttpClient() {
        return mClient;
    }

    public AppCookieJar getCookieJar() {
        return mCookieJar;
    }

    /**
     * 把对象的字段转成表单参数：基本类型取其文本，对象和数组取其 JSON，null 字段不带
     */
    public Map<String, Object> convertToMap(Object obj) {
        // TreeMap output, so keys come out in alphabetical order.
        Map<String, Object> map = new TreeMap<>();
        if (obj == null) {
            return map;
        }
        if (obj instanceof Map) {
            for (Object o : ((Map) obj).entrySet()) {
                Map.Entry entry = (Map.Entry) o;
                if (entry.getKey() != null) {
                    // Map input keeps its values as the original objects rather than text, unlike
                    // the object path below; a null value becomes "".
                    map.put(String.valueOf(entry.getKey()), entry.getValue() == null ? "" : entry.getValue());
                }
            }
            return map;
        }
        // Follows Gson's field names and rules; an input whose tree is not a JSON object, such as
        // a String, number or list, gives an empty map.
        JsonElement tree = mGson.toJsonTree(obj);
        if (!tree.isJsonObject()) {
            return map;
        }
        for (Map.Entry<String, JsonElement> entry : tree.getAsJsonObject().entrySet()) {
            JsonElement value = entry.getValue();
            if (value == null || value.isJsonNull()) {
                continue;
            }
            // Example: fields id=5, tags=[a, b], note=null give {id="5", tags="[\"a\",\"b\"]"},
            // with note left out.
            map.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
        }
        return map;
    }

    /**
     * keys 与 values 按位置配对；null 值作空串
     */
    public Map<String, String> convertToMap(String[] keys, String[] values) {
        Map<String, String> map = new TreeMap<>();
        if (keys == null || values == null) {
            return map;
        }
        // Pairs only up to the shorter array: keys {a,b,c} with values {"1",null} give {a="1",
        // b=""} and c is dropped; a repeated key keeps its last value.
        for (int i = 0; i < keys.length && i < values.length; i++) {
            if (keys[i] != null) {
                map.put(keys[i], values[i] == null ? "" : values[i]);
            }
        }
        return map;
    }

    public Request getRequest(Map map) {
        Request request = new Request();
        // Goes through the Map branch of convertToMap, so values stay objects and nulls become "".
        request.map.putAll(convertToMap(map));
        return request;
    }

    /**
     * 按类型解析应答；失败应答（status 不为 1）中无法按类型解析的 data 被丢弃，保留 status 与 info
     */
    public static Object parseResult(Gson gson, JsonElement element, Type type) throws IOException {
        try {
            // The first attempt parses the whole reply as the requested type; most replies end
            // here.
            return gson.fromJson(element, type);
        } catch (JsonSyntaxException e) {
            if (element != null && element.isJsonObject()) {
                // Works on a copy so that removing data never changes the caller's element.
                JsonObject object = element.getAsJsonObject().deepCopy();
                JsonElement status = object.get("status");
                // Status is compared as text, so both 1 and "1" count as success, while a value
                // such as 1.0 does not.
                boolean success = status != null && status.isJsonPrimitive() && "1".equals(status.getAsString());
                if (!success && object.has("data")) {
                    object.remove("data");
                    // Example: {"status":0,"info":"x","data":""} read as Result<List<String>>
                    // fails on data, so it is read again without data and gives status 0, info x,
                    // data null; a second failure escapes as JsonSyntaxException, not IOException.
                    return gson.fromJson(object, type);
                }
            }
            // Successful replies with unreadable data, and replies that are not objects, become an
            // IOException, the same type a network failure gives.
            throw new IOException("bad response: " + e.getMessage(), e);
        }
    }

    /**
     * 保存服务器下发的 Cookie（持久 Cookie 写入 SharedPreferences），并在登录后为没有 session_id 的请求
     * 带上当前帐号的 access token 作为 session_id。
     */
    public static class AppCookieJar implements CookieJar {

        /**
         * Stored entries are keyed by domain|path|name and hold the request URL and the cookie's
         * header text separated by a newline.
         */
        private static final String COOKIE_SP = "framework_cookies";
        private static final String SESSION_COOKIE = "session_id";

        /**
         * In-memory cookies served to requests, guarded by the synchronized methods.
         */
        private final List<Cookie> mCookies = new ArrayList<>();
        private final SharedPreferences mSp;

        AppCookieJar(Context context) {
            mSp = context == null ? null : context.getSharedPreferences(COOKIE_SP, Context.MODE_PRIVATE);
            if (mSp != null) {
                for (Map.Entry<String, ?> entry : mSp.getAll().entrySet()) {
                    String value = String.valueOf(entry.getValue());
                    int split = value.indexOf('\n');
                    // Entries with no newline, or with nothing before it, cannot be rebuilt and
                    // are skipped.
                    if (split <= 0) {
                        continue;
                    }
                    HttpUrl url = HttpUrl.parse(value.substring(0, split));
                    Cookie cookie = url == null ? null : Cookie.parse(url, value.substring(split + 1));
                    // Cookies that expired while stored stay out of memory but remain in the
                    // preference file until their key is written again or clear runs.
                    if (cookie != null && cookie.expiresAt() > System.currentTimeMillis()) {
                        mCookies.add(cookie);
                    }
                }
            }
        }

        private static String keyOf(Cookie cookie) {
            return cookie.domain() + "|" + cookie.path() + "|" + cookie.name();
        }

        @Override
        public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
            SharedPreferences.Editor editor = mSp == null ? null : mSp.edit();
            for (Cookie cookie : cookies) {
                Iterator<Cookie> it = mCookies.iterator();
                // A new cookie replaces any held one with the same domain, path and name.
                while (it.hasNext()) {
                    if (keyOf(it.next()).equals(keyOf(cookie))) {
                        it.remove();
                    }
                }
                // A cookie that arrives already expired removes the held copy from memory and,
                // below, its stored entry.
                boolean expired = cookie.expiresAt() <= System.currentTimeMillis();
                if (!expired) {
                    mCookies.add(cookie);
                }
                if (editor != null) {
                    // Session cookies live only in memory; any stored entry under their key is
                    // removed.
                    if (cookie.persistent() && !expired) {
                        editor.putString(keyOf(cookie), url.toString() + "\n" + cookie.toString());
                    } else {
                        editor.remove(keyOf(cookie));
                    }
                }
            }
            if (editor != null) {
                editor.apply();
            }
        }

        @Override
        public synchronized List<Cookie> loadForRequest(HttpUrl url) {
            List<Cookie> result = new ArrayList<>();
            if (url == null) {
                return result;
            }
            long now = System.currentTimeMillis();
            boolean hasSession = false;
            Iterator<Cookie> it = mCookies.iterator();
            while (it.hasNext()) {
                Cookie cookie = it.next();
                // Expired cookies are evicted during this scan, not on a timer.
                if (cookie.expiresAt() <= now) {
                    it.remove();
                } else if (cookie.matches(url)) {
                    result.add(cookie);
                    // Only cookies matching this URL count, so a session_id held for another host
                    // does not suppress the token.
                    hasSession |= SESSION_COOKIE.equals(cookie.name());
                }
            }
            if (!hasSession) {
                AppApplication app = AppApplication.getInstance();
                Account account = app == null ? null : app.getAccount();
                String token = account == null ? null : account.getAccessToken();
                if (!TextUtils.isEmpty(token)) {
                    // The token cookie is built fresh for each request and never stored, so it
                    // always reflects the account AppApplication currently holds.
                    result.add(new Cookie.Builder().name(SESSION_COOKIE).value(token)
                            .hostOnlyDomain(url.host()).path("/").build());
                }
            }
            return result;
        }

        /**
         * 清除全部 Cookie
         */
        public synchronized void clear() {
            mCookies.clear();
            if (mSp != null) {
                mSp.edit().clear().apply();
            }
        }

        /**
         * 清除会话 Cookie（不持久的）
         */
        public synchronized void clearSession() {
            Iterator<Cookie> it = mCookies.iterator();
            while (it.hasNext()) {
                // Persistent cookies survive, and the preference file is not touched since it only
                // ever holds persistent ones.
                if (!it.next().persistent()) {
                    it.remove();
                }
            }
        }
    }

    /**
     * 响应转换：按调用方要的类型用 Gson 解析；失败的应答（status 不为 1）中无法按类型解析的 data 被丢弃，
     * 只保留 status 与 info，这样调用方仍能拿到失败信息。
     */
    public static class ResponseConvertFactory extends Converter.Factory {

        private final Gson mGson;
        private final GsonConverterFactory mGsonFactory;

        private ResponseConvertFactory(Gson gson) {
            mGson = gson;
            mGsonFactory = GsonConverterFactory.create(gson);
        }

        /**
         * Uses a new plain Gson rather than the shared one.
         */
        public static ResponseConvertFactory create() {
            return new ResponseConvertFactory(new Gson());
        }

        public static ResponseConvertFactory create(Gson gson) {
            return new ResponseConvertFactory(gson);
        }

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            return (Converter<ResponseBody, Object>) value -> {
                try {
                    String body = value.string();
                    // A String target gets the raw body text with no JSON parsing.
                    if (type == String.class) {
                        return body;
                    }
                    return parse(mGson, body, type);
                } finally {
                    // The body is closed even when parsing throws, so the connection is released.
                    value.close();
                }
            };
        }

        @Override
        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                              Annotation[] methodAnnotations, Retrofit retrofit) {
            // Request bodies, such as @Body values, are encoded as JSON by Gson's own converter.
            return mGsonFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
        }

        static Object parse(Gson gson, String body, Type type) throws IOException {
            JsonElement element;
            try {
                // Malformed JSON is rewrapped as IOException, the same error type a network
                // failure gives.
                element = JsonParser.parseString(body);
            } catch (Exception e) {
                throw new IOException("bad response: " + e.getMessage(), e);
            }
            return parseResult(gson, element, type);
        }
    }
}
