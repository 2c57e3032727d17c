/*
 * Runs HttpDataRepositoryBase and RequstData against a JDK HttpServer on a loopback port to check
 * what reaches the server and which callback gets the answer. setUp starts the server with one
 * handler. For each request it records the path, the Accept-Language header and the decoded form
 * body into volatile fields, and replies with whatever JSON mAnswer holds, so each test sets
 * mAnswer before its request. Callbacks may arrive off the test thread, so await() pumps the main
 * looper until an AtomicReference is filled.
 */
package common.app.base.model.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import common.app.Injection;
import common.app.base.model.http.callback.ApiNetResponse;
import common.app.base.model.http.config.HttpMethods;
import common.app.im.base.NextSubscriber;
import common.app.im.exception.RemoteServerException;
import common.app.im.model.base.RequstData;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import static org.robolectric.Shadows.shadowOf;

/**
 * 请求带着调用方的表单字段到达服务器；应答 status 为 1 时 data 按回调的类型解析给成功回调，
 * 否则 info 与 RemoteServerException 交给失败回调.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpLayerTest {

    private HttpServer mServer;
    private String mSite;
    /**
     * Written by the test before a request and read on the server's handler thread, hence
     * volatile; the recorded request fields below travel the other way.
     */
    private volatile String mAnswer;
    private volatile String mPath;
    private volatile String mBody;
    private volatile String mLanguage;

    /**
     * Public fields named like the keys of the success JSON, so the converter's Gson can fill
     * them.
     */
    public static class Profile {
        public String nickname;
        public int level;
    }

    /**
     * 指向测试服务器的仓库
     */
    private class Repository extends HttpDataRepositoryBase {
        @Override
        protected Retrofit useRetrofit() {
            // Takes the client and response converter from HttpMethods and changes only the base
            // URL; the "api/" suffix makes each relative path arrive as /api/ plus that path, as
            // the first test asserts.
            return new Retrofit.Builder().baseUrl(mSite + "api/")
                    .client(HttpMethods.getInstance().getOkHttpClient())
                    .addConverterFactory(HttpMethods.ResponseConvertFactory.create(HttpMethods.getInstance().getGson()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
    }

    @Before
    public void setUp() throws Exception {
        // Set first so code that reads Injection.mApplication finds the Robolectric application.
        Injection.mApplication = RuntimeEnvironment.getApplication();
        // Port 0 lets the system pick a free port; mSite is built from the chosen port once the
        // server has started.
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        mServer.createContext("/", exchange -> {
            mPath = exchange.getRequestURI().getPath();
            mLanguage = exchange.getRequestHeaders().getFirst("Accept-Language");
            ByteArrayOutputStream in = new ByteArrayOutputStream();
            try (InputStream body = exchange.getRequestBody()) {
                byte[] buf = new byte[4096];
                for (int n; (n = body.read(buf)) > 0; ) {
                    in.write(buf, 0, n);
                }
            }
            // The whole body is URL-decoded at once, so assertions can look for plain name=value
            // pairs; the separating "&" characters stay.
            mBody = URLDecoder.decode(in.toString("UTF-8"), "UTF-8");
            byte[] out = mAnswer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            // A positive length makes the server send a fixed-length body of exactly these bytes.
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        mServer.start();
        mSite = "http://127.0.0.1:" + mServer.getAddress().getPort() + "/";
    }

    @After
    public void tearDown() {
        mServer.stop(0);
    }

    /**
     * Up to 1000 rounds of 10 ms, about ten seconds; on timeout it returns quietly and the test's
     * own asserts then fail on the missing result.
     */
    private static void await(AtomicReference<?> result) throws InterruptedException {
        for (int i = 0; i < 1000 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void formFieldsReachServerAndDataIsParsedForSuccess() throws Exception {
        mAnswer = "{\"status\":1,\"info\":\"\",\"data\":{\"nickname\":\"小明\",\"level\":3}}";
        AtomicReference<Object> result = new AtomicReference<>();
        Map<String, Object> params = new HashMap<>();
        params.put("username", "13800000000");
        // A null value must still reach the server, as the empty field "remark=".
        params.put("remark", null);

        new Repository().toRequestApi("user/user/GetUserInfo", params, new ApiNetResponse<Profile>(null) {
            @Override
            public void onSuccess(Profile data) {
                result.set(data);
            }

            @Override
            public void onFaile(String msg, Profile data, Throwable cause) {
                result.set("faile " + msg);
            }
        });
        await(result);

        assertEquals("/api/user/user/GetUserInfo", mPath);
        assertTrue(mBody, mBody.contains("username=13800000000"));
        assertTrue(mBody, mBody.contains("remark="));
        // Only requires some non-empty Accept-Language header; its value is not checked.
        assertTrue(mLanguage != null && !mLanguage.isEmpty());
        Profile profile = (Profile) result.get();
        assertEquals("小明", profile.nickname);
        assertEquals(3, profile.level);
    }

    @Test
    public void failedStatusReachesOnFaileWithInfoEvenWhenDataDoesNotFit() throws Exception {
        // Status 0 with data as an empty string, which cannot parse as List<String>; the failure
        // callback must still get the info text, null data and a RemoteServerException.
        mAnswer = "{\"status\":0,\"info\":\"验证码错误\",\"data\":\"\"}";
        AtomicReference<Object[]> result = new AtomicReference<>();

        new Repository().toRequestApi("user/verify/CheckMobileVerify", null, new ApiNetResponse<List<String>>(null) {
            @Override
            public void onSuccess(List<String> data) {
                result.set(new Object[]{"success"});
            }

            @Override
            public void onFaile(String msg, List<String> data, Throwable cause) {
                result.set(new Object[]{msg, data, cause});
            }
        });
        await(result);

        assertEquals("验证码错误", result.get()[0]);
        assertNull(result.get()[1]);
        assertTrue(result.get()[2] instanceof RemoteServerException);
    }

    @Test
    public void responseBodyDataGoesToDealDataAndFailureToDealErrorWithServerData() {
        AtomicReference<Object> data = new AtomicReference<>();
        AtomicReference<Throwable> error = new AtomicReference<>();
        NextSubscriber<String> subscriber = new NextSubscriber<String>() {
            @Override
            public void dealData(String value) {
                data.set(value);
            }

            @Override
            protected void dealError(Throwable e) {
                error.set(e);
            }
        };

        mAnswer = "{\"status\":1,\"info\":\"\",\"data\":\"token-0123456789\"}";
        // Asserted right after subscribe with no await, so getResponseBody is expected to deliver
        // on the calling thread before subscribe returns.
        RequstData.getResponseBody(mSite + "api/user/login/AutoLogin", String.class).subscribe(subscriber);
        assertEquals("token-0123456789", data.get());

        mAnswer = "{\"status\":0,\"info\":\"请输入短信验证码\",\"data\":{\"checkSms\":1}}";
        // The name and value arrays are paired by index into form fields.
        RequstData.getResponseBody(mSite + "api/user/login/Login", new String[]{"name", "passwd"},
                new String[]{"alice", "secret"}, String.class).subscribe(new NextSubscriber<String>() {
            @Override
            public void dealData(String value) {
                data.set("unexpected");
            }

            @Override
            protected void dealError(Throwable e) {
                error.set(e);
            }
        });

        assertTrue(mBody, mBody.contains("name=alice") && mBody.contains("passwd=secret"));
        // The error given to dealError wraps the RemoteServerException, whose mData carries the
        // server's data object.
        RemoteServerException remote = (RemoteServerException) error.get().getCause();
        assertEquals("请输入短信验证码", remote.getMessage());
        // Gson reads a JSON number inside an untyped Map as a Double, hence 1.0 and not 1.
        assertEquals(1.0, ((Map) remote.mData).get("checkSms"));
        // Still the first answer's token, showing the failed call never reached dealData.
        assertEquals("token-0123456789", data.get());
    }
}
