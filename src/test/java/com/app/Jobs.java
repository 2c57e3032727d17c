package com.app;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.app.host.Host;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import common.app.utils.digest.EAICoderUtil;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;

import appserver.AppServer;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Steps the com.app job tests share: an account on the stand-in server, the app's start and its login screen. */
public final class Jobs {
    private Jobs() {
    }

    /**
     * Classes of the app that keep their one instance in a static field. Robolectric gives each test
     * a new Application but keeps static fields, so an instance made in an earlier test would still
     * hold that test's context, database and cookies; newProcess() drops them, as a new process would.
     * (The IM client, which the Application's onCreate has already set up for this test, is kept.)
     */
    private static final String[] SINGLETONS = {
            "org.telnolor.messenger.phone.pro.db.DatabaseHelper",
            "messager.app.im.model.ImDataRepository",
            "common.app.model.CommonDataRepository",
            "common.app.im.model.CommonImDataRepository",
            "common.app.my.localalbum.utils.LocalImageHelper",
            "common.app.RxBus",
            "common.app.base.model.http.config.HttpMethods",
            "common.app.base.model.http.CommonApiRepository",
            "common.app.base.thirdlogin.wx.WxLogin",
            "common.app.base.pay.wxpay.WxPay",
            "common.app.base.pay.webpay.WebPay",
            "common.app.base.pay.unionpay.UnionPay",
            "common.app.utils.oss.OssUtils",
            "common.app.utils.oss.XsyOssUtils",
            "common.app.utils.GlideUtil",
            "common.app.utils.NotificationUtil",
            "com.app.model.DataRepository",
            "com.app.model.AppApiRepository",
            "com.app.model.ModelRepository",
            "com.app.my.skill.model.SkillModeRepository",
            "com.app.my.skill.model.SkillDataRepository",
            "com.app.ImManager",
            "com.app.lg4e.model.LoginDataRepository",
            "com.app.base.fragment.me.api.ApiMeRepository",
            "com.app.utils.MySharedPreferences",
            "com.geetest.sdk.GeetestManager",
            "com.shop.app.model.MallModelRepository",
            "com.shop.app.model.MallDataRepository",
            "com.shop.app.mall.fragment.CommodityDetailsUtil",
            "com.shop.app.api.ShopApiRepository",
            "com.shop.app.base.fragment.mall.api.ApiMallRepository",
            "com.shop.app.base.fragment.mall.api.V1OfflineApiRepository",
            "com.shop.app.merchants.api.MerchantsOfflineApiRepository",
            "com.shop.app.merchants.api.MerchantsApiRepository"
    };

    /** Drops the app's static instances made by earlier tests (call before the app starts). */
    public static void newProcess() {
        for (String name : SINGLETONS) {
            try {
                Class<?> cls = Class.forName(name);
                for (Field f : cls.getDeclaredFields()) {
                    int m = f.getModifiers();
                    if (Modifier.isStatic(m) && !Modifier.isFinal(m) && f.getType() == cls) {
                        f.setAccessible(true);
                        f.set(null, null);
                    }
                }
            } catch (ReflectiveOperationException | LinkageError e) {
                throw new IllegalStateException(name, e);
            }
        }
        // The IM client was set up for this test by the Application's onCreate; it keeps from the
        // earlier test only the user it had logged in and the work it waited to do once bound.
        try {
            Class<?> client = Class.forName("org.telnolor.messenger.XsyIMClient");
            Field user = client.getDeclaredField("mLoginedXmppId");
            user.setAccessible(true);
            user.set(null, "");
            Field pending = Class.forName("org.telnolor.messenger.service.AbstractBindService").getDeclaredField("doAfterBind");
            pending.setAccessible(true);
            ((List<?>) pending.get(client.getMethod("getInstance").invoke(null))).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Registers an account as the registration screens would send it (SMS code, RSA passwords). */
    public static void register(AppServer server, String mobile, String pwd, String payPwd, String nickname) throws IOException {
        post(server, "user/verify/GetMobileVerify", "mobile", mobile, "is_new", "1");
        post(server, "user/register/Register", "mobile", mobile, "verify_sms", server.lastCode(mobile),
                "passwd_one", EAICoderUtil.getRSAPublicCode(pwd), "passwd_two", EAICoderUtil.getRSAPublicCode(pwd),
                "pay_password", EAICoderUtil.getRSAPublicCode(payPwd), "nickname", nickname, "agreement", "1");
    }

    /** Passes the account's real-name verification (name and ID number) on the server, as the
     *  verification screen would send it after a login. */
    public static void approve(AppServer server, String mobile, String pwd, String truename, String cardNo) throws IOException {
        call(server, mobile, pwd, "user/user/UserApprove", "truename", truename, "card_no", cardNo,
                "img_card", server.baseSite() + "files/front.png," + server.baseSite() + "files/back.png");
    }

    /** Sends one request of the account (logged in with mobile and password) to the server: what the
     *  account did elsewhere before the test's screens. */
    public static JsonObject call(AppServer server, String mobile, String pwd, String path, String... kv) throws IOException {
        JsonObject account = post(server, "user/login/Login", "name", mobile, "passwd", EAICoderUtil.getRSAPublicCode(pwd));
        return postAs(server, account.getAsJsonObject("data").get("accessToken").getAsString(), path, kv);
    }

    private static JsonObject post(AppServer server, String path, String... kv) throws IOException {
        return postAs(server, null, path, kv);
    }

    private static JsonObject postAs(AppServer server, String session, String path, String... kv) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) {
            form.add(kv[i], kv[i + 1]);
        }
        Request.Builder request = new Request.Builder().url(server.baseSite() + "api/" + path).post(form.build());
        if (session != null) {
            request.header("Cookie", "session_id=" + session);
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            JsonObject answer = JsonParser.parseString(response.body().string()).getAsJsonObject();
            if (answer.get("status").getAsInt() != 1) {
                throw new IOException(path + ": " + answer);
            }
            return answer;
        }
    }

    /** Starts the app from its launcher and agrees to the privacy policy: the main tabs show. */
    public static Host start() {
        newProcess();
        Host.runXmppService();
        // The person allows what the app asks for (camera, storage)
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Host host = new Host().launch();
        host.step("tap:agree");
        host.settle(3000);
        return host;
    }

    /**
     * Taps a tab of the main screen by its text: the tab's view (clickable, without a click listener
     * of its own) takes the touch.
     */
    public static void tab(Host host, String text) {
        View v = host.find(text);
        while (v != null && !(v instanceof TabLayout.TabView)) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        if (v == null) {
            throw new AssertionError("no tab \"" + text + "\":\n" + host.describe());
        }
        System.out.println("[step] tab:" + text);
        v.performClick();
        host.settle(2000);
    }

    /** From the main tabs: the Me tab asks for a login; logs in with the password and shows the Me tab. */
    public static Host login(Host host, String name, String pwd) {
        tab(host, "我的");
        host.step("type:weichat_login_name=" + name);
        host.step("type:weichat_login_pwd=" + pwd);
        host.step("tap:register_agree");
        host.step("tap:weichat_login");
        host.settle(2000);
        tab(host, "我的");
        return host;
    }

    /** Starts the app and logs in an account registered for the test. */
    public static Host loggedIn(AppServer server, String mobile, String nickname) throws IOException {
        register(server, mobile, "abc12345", "123456", nickname);
        return login(start(), mobile, "abc12345");
    }

    /** The camera app returns a photo (as the small bitmap in "data") to the screen that asked for one. */
    public static void camera(Host host) {
        Bitmap photo = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GRAY);
        Shadows.shadowOf(host.top()).receiveResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), Activity.RESULT_OK,
                new Intent().putExtra("data", photo));
        host.settle(1000);
    }

    public static String text(Host host, String name) {
        View v = host.find(name);
        if (!(v instanceof TextView)) {
            throw new AssertionError("no text view \"" + name + "\":\n" + host.describe());
        }
        return ((TextView) v).getText().toString();
    }
}
