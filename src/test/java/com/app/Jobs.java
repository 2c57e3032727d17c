/*
 * Holds the shared steps of the app's Robolectric tests: server-side setup, app start and screen
 * driving. newProcess resets static state through reflection, and start must call it before the
 * app launches. register, approve, call, recharge and paidOrder post forms to the AppServer's api
 * path, and any answer whose status is not 1 throws. step, login and tab drive the screens, then
 * wait in calm until the app is quiet. calm reads the app's HTTP dispatcher and the WORKING
 * counter, which the static block's RxJava hook keeps up to date.
 */
package com.app;

import android.Manifest;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.app.base.activity.MainActivity;
import com.app.host.Host;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import common.app.base.model.http.config.HttpMethods;
import common.app.utils.FileUtils;
import common.app.utils.digest.EAICoderUtil;

import org.tigase.messenger.service.AbstractBindService;
import org.tigase.messenger.service.XMPPServiceConnection;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import appserver.AppServer;
import io.reactivex.plugins.RxJavaPlugins;
import okhttp3.Dispatcher;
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
            "org.tigase.messenger.phone.pro.db.DatabaseHelper",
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
        // For each listed class, nulls every static, non-final field whose declared type is
        // exactly that class; a field typed as an interface or supertype is left as it is.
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
                // Class.forName also runs the class's static initializer, so a failing initializer
                // arrives as a LinkageError and fails the test with the class name.
                throw new IllegalStateException(name, e);
            }
        }
        // FileUtils keeps its uploader, made on the process's HTTP client, in a static field too: a
        // new process makes its own (an earlier test's client is not the one whose requests a step waits for).
        try {
            Field uploader = FileUtils.class.getDeclaredField("sUploader");
            uploader.setAccessible(true);
            uploader.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Files: the external storage stays where the process first found it (FileUtils.SDPATH keeps
        // that path), and the file provider reads its roots anew.
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(FileUtils.SDPATH).getParent());
        try {
            // The cache is a static map, so it is read with a null target; clearing it drops the
            // roots resolved against an earlier test's storage directory.
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // The IM client was set up for this test by the Application's onCreate; it keeps from the
        // earlier test only the user it had logged in and the work it waited to do once bound, not the
        // connection listeners of that test's chat service (a process that is gone: they answered this
        // test's connection events for the earlier account, and this test's screen showed 您的账号已在其他设备登录).
        try {
            // mLoginedXmppId is static and set with a null target, while doAfterBind,
            // connectionListeners and the task fields belong to the instance that getInstance
            // returns.
            Class<?> client = Class.forName("org.tigase.messenger.XsyIMClient");
            Field user = client.getDeclaredField("mLoginedXmppId");
            user.setAccessible(true);
            user.set(null, "");
            AbstractBindService instance = (AbstractBindService) client.getMethod("getInstance").invoke(null);
            Field pending = AbstractBindService.class.getDeclaredField("doAfterBind");
            pending.setAccessible(true);
            ((List<?>) pending.get(instance)).clear();
            // nor the earlier test's XMPP service (Host ends it with the rest of that process's services):
            // this test's service is handed to the client when it runs
            XMPPServiceConnection bound = instance.getServiceConnection();
            // The disconnect is only called while a service is still held, so a client that was
            // never bound is left alone; null is passed as the component name.
            if (bound.getService() != null) {
                bound.onServiceDisconnected(null);
            }
            Field listeners = client.getDeclaredField("connectionListeners");
            listeners.setAccessible(true);
            ((List<?>) listeners.get(instance)).clear();
            // nor the login or logout that the earlier test's client had started: their tasks ended
            // with that process (a login waiting for a service logged the earlier account in on this one)
            for (String name : new String[]{"mLoginTask", "mLogOutTask"}) {
                // Each task still held is cancelled with interruption allowed, and its field is
                // nulled; a null field means nothing was started.
                Field task = client.getDeclaredField(name);
                task.setAccessible(true);
                AsyncTask<?, ?, ?> started = (AsyncTask<?, ?, ?>) task.get(instance);
                if (started != null) {
                    started.cancel(true);
                    task.set(instance, null);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Registers an account as the registration screens would send it (SMS code, RSA passwords). */
    public static void register(AppServer server, String mobile, String pwd, String payPwd, String nickname) throws IOException {
        // The code request must come first: server.lastCode then reads the SMS code that the
        // server recorded for this mobile. Both password fields carry the same encrypted password.
        post(server, "user/verify/GetMobileVerify", "mobile", mobile, "is_new", "1");
        post(server, "user/register/Register", "mobile", mobile, "verify_sms", server.lastCode(mobile),
                "passwd_one", EAICoderUtil.getRSAPublicCode(pwd), "passwd_two", EAICoderUtil.getRSAPublicCode(pwd),
                "pay_password", EAICoderUtil.getRSAPublicCode(payPwd), "nickname", nickname, "agreement", "1");
    }

    /** Passes the account's real-name verification (name and ID number) on the server, as the
     *  verification screen would send it after a login. */
    public static void approve(AppServer server, String mobile, String pwd, String truename, String cardNo) throws IOException {
        // call logs in first, so the account must already be registered; img_card is two file URLs
        // on the server's base site, joined by a comma.
        call(server, mobile, pwd, "user/user/UserApprove", "truename", truename, "card_no", cardNo,
                "img_card", server.baseSite() + "files/front.png," + server.baseSite() + "files/back.png");
    }

    /** Sends one request of the account (logged in with mobile and password) to the server: what the
     *  account did elsewhere before the test's screens. */
    public static JsonObject call(AppServer server, String mobile, String pwd, String path, String... kv) throws IOException {
        // Every call logs in anew and reads data.accessToken from the answer, then sends it as the
        // session_id cookie of the real request; the login post itself carries no cookie.
        JsonObject account = post(server, "user/login/Login", "name", mobile, "passwd", EAICoderUtil.getRSAPublicCode(pwd));
        return postAs(server, account.getAsJsonObject("data").get("accessToken").getAsString(), path, kv);
    }

    /** The account recharged its wallet by web pay elsewhere, and the pay page's bank paid it. */
    public static void recharge(AppServer server, String mobile, String pwd, String amount) throws IOException {
        // The order number that the server returns in data.out_trade_no is what server.setPaid
        // takes.
        JsonObject order = call(server, mobile, pwd, "user/recharge/Insert", "number", amount, "type", "WebPay");
        server.setPaid(order.getAsJsonObject("data").get("out_trade_no").getAsString());
    }

    /** A new buyer (nickname prefix + the mobile's last four digits) with an address bought the earphones
     *  of shop 1 (299 + 10 freight) and paid them from the wallet; the order's id. */
    public static String paidOrder(AppServer server, String mobile, String prefix) throws IOException {
        // The nickname takes the mobile's last four digits: "13640000009" with prefix "买家" gives
        // "买家0009". The 400 recharged covers the 309 of the order.
        register(server, mobile, "abc12345", "123456", prefix + mobile.substring(7));
        recharge(server, mobile, "abc12345", "400");
        call(server, mobile, "abc12345", "user/address/insert", "contact", "张三", "tel", mobile,
                "province", "广东省", "city", "广州市", "county", "天河区", "town", "天河南街道", "address", "天河路2号");
        // This creates an order for one piece of item 5; its data is the order id as a string,
        // which the payment then passes as payids.
        String id = call(server, mobile, "abc12345", "buyer/order/Create", "ext_ids", "5", "nums", "1")
                .get("data").getAsString();
        // The pay password is the "123456" set at registration, encrypted as the cashier expects.
        call(server, mobile, "abc12345", "user/cashier/Pay", "payname", "orders", "payids", id,
                "wallet_1", "money", "pay_password", EAICoderUtil.getRSAPublicCode("123456"));
        return id;
    }

    private static JsonObject post(AppServer server, String path, String... kv) throws IOException {
        return postAs(server, null, path, kv);
    }

    /**
     * kv is read in name/value pairs, so its length must be even. Each request uses a new
     * OkHttpClient rather than the app's HttpMethods client, so calm's count of running calls
     * never includes these setup requests.
     */
    private static JsonObject postAs(AppServer server, String session, String path, String... kv) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) {
            form.add(kv[i], kv[i + 1]);
        }
        Request.Builder request = new Request.Builder().url(server.baseSite() + "api/" + path).post(form.build());
        if (session != null) {
            request.header("Cookie", "session_id=" + session);
        }
        // try-with-resources closes the response once its body has been read.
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
        // newProcess must run before launch, so that every singleton the app builds belongs to
        // this test's Application.
        newProcess();
        Host.runXmppService();
        // The person allows what the app asks for (camera, storage)
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Host host = new Host().launch();
        // The privacy dialog is the first screen of a start, and agreeing to it leads on to the
        // splash.
        step(host, "tap:agree");
        // This waits up to 100 rounds of 100 ms for MainActivity to be on top. If it never comes,
        // start still goes on, and later assertions report the failure.
        for (int i = 0; i < 100 && !(host.top() instanceof MainActivity); i++) {
            host.settle(100);
        }
        calm(host);
        return host;
    }

    /**
     * Performs the steps of Host.perform ("tap:NAME", "type:NAME=TEXT", "back", "allow", "camera", "crop"), each as soon as the
     * screen has answered the one before (typing needs no wait; a tap or back waits until no request
     * of the app is under way and the screen has not changed for a while), rather than a fixed time.
     */
    public static void step(Host host, String... steps) {
        for (String step : steps) {
            System.out.println("[step] " + step);
            // Typing only gets a zero-length settle; every other step waits through calm.
            host.perform(step);
            if (step.startsWith("type:")) {
                host.settle(0);
            } else {
                calm(host);
            }
        }
    }

    /** The app's Rx work that runs now (a request's answer read and handed on, a file written...), on any of its threads. */
    private static final AtomicInteger WORKING = new AtomicInteger();

    static {
        // Every Runnable that RxJava schedules is wrapped, so WORKING counts it from its start to
        // its end; the finally keeps the count right when the work throws. Being a static
        // initializer, it is installed on the first use of Jobs and replaces any earlier schedule
        // handler.
        RxJavaPlugins.setScheduleHandler(work -> () -> {
            WORKING.incrementAndGet();
            try {
                work.run();
            } finally {
                WORKING.decrementAndGet();
            }
        });
    }

    /**
     * Runs the app until its requests are answered, none of its work runs (what a request's answer
     * starts included) and the screen has stayed the same for 700 ms of the app's clock (so an SMS
     * countdown, ticking each second, does not hold it; at most 15 s).
     */
    public static void calm(Host host) {
        // This is the app's own client; after newProcess, HttpMethods.getInstance gives the one
        // this process made.
        Dispatcher net = HttpMethods.getInstance().getOkHttpClient().dispatcher();
        // Because last starts as null, the first round always counts as a change and starts the
        // window.
        String last = null;
        long since = 0;
        // The 15 s limit is wall-clock time; when it runs out, calm returns without failing.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            host.settle(100);
            // The snapshot joins the window count, the top activity, the toasts shown so far and
            // the screen's texts, so a new toast or a changed label counts as a change.
            String now = host.windows().size() + "|" + host.top() + "|" + ShadowToast.shownToastCount() + "|" + host.texts();
            long t = SystemClock.uptimeMillis();
            // Any change, running call or running Rx work restarts the window. If each settle(100)
            // moves the app's clock by 100 ms, a screen that stays still sets since on the first
            // round and returns on the eighth, when t - since reaches 700.
            if (!now.equals(last) || net.runningCallsCount() > 0 || WORKING.get() > 0) {
                last = now;
                since = t;
            } else if (t - since >= 700) {
                return;
            }
        }
    }

    /** Taps a tab of the main screen by its text. */
    public static void tab(Host host, String text) {
        step(host, "tap:" + text);
    }

    /** From the main tabs: the Me tab asks for a login; logs in with the password and shows the Me tab. */
    public static Host login(Host host, String name, String pwd) {
        tab(host, "我的");
        // register_agree is tapped before the login, since without it the login screen refuses
        // with the agreement toast.
        step(host, "type:weichat_login_name=" + name, "type:weichat_login_pwd=" + pwd, "tap:register_agree",
                "tap:weichat_login");
        // The Me tab is tapped again after the login, so the host ends on that tab.
        tab(host, "我的");
        return host;
    }

    /** Starts the app and logs in an account registered for the test. */
    public static Host loggedIn(AppServer server, String mobile, String nickname) throws IOException {
        // The passwords are fixed, "abc12345" for login and "123456" for pay, the same ones
        // paidOrder uses.
        register(server, mobile, "abc12345", "123456", nickname);
        return login(start(), mobile, "abc12345");
    }

    public static String text(Host host, String name) {
        // When the name finds nothing or a view without text, the test fails with the screen's
        // description, so the report shows what was on screen.
        View v = host.find(name);
        if (!(v instanceof TextView)) {
            throw new AssertionError("no text view \"" + name + "\":\n" + host.describe());
        }
        return ((TextView) v).getText().toString();
    }
}
