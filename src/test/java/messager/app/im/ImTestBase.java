package messager.app.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.app.host.Host;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import common.app.ActivityRouter;
import common.app.AppApplication;
import common.app.Injection;
import common.app.base.model.http.config.HttpMethods;
import common.app.im.model.db.DBHelper;
import common.app.lg4e.entity.Account;
import common.app.utils.digest.EAICoderUtil;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import appserver.AppServerRule;
import messager.app.im.model.ImDataRepository;
import messager.app.im.model.sevices.XsyChatService;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.tigase.messenger.XmppServer;
import org.tigase.messenger.XsyIMClient;
import org.tigase.messenger.XsyImConfig;
import org.tigase.messenger.phone.pro.db.DatabaseHelper;
import org.tigase.messenger.phone.pro.providers.ChatProvider;
import org.tigase.messenger.phone.pro.service.MessageSender;
import org.tigase.messenger.phone.pro.service.XMPPService;
import org.tigase.messenger.utils.XsyChatUtils;

/**
 * Two users of the stand-in backend, both with their IM accounts on the project's XMPP server: the
 * app runs as "me" (logged in through XsyChatService, as after a login), "other" is a second
 * account on the same XMPP service. Screens are opened in ContentActivity through the Host.
 */
public abstract class ImTestBase {

    @ClassRule
    public static AppServerRule server = new AppServerRule();

    private static final OkHttpClient HTTP = new OkHttpClient();

    protected Application app;
    protected Host host;
    protected Account me;
    protected Account other;
    private ServiceController<XMPPService> xmppService;
    protected ServiceController<XsyChatService> chatService;

    @Before
    public void startIm() throws Exception {
        if (System.getenv("IM_LOG") != null) {
            org.robolectric.shadows.ShadowLog.stream = System.out;
        }
        XmppServer.start();
        app = RuntimeEnvironment.getApplication();
        Injection.mApplication = app;
        // the app's HTTP base site is this run's stand-in server (read once when HttpMethods loads)
        app.getSharedPreferences(HttpMethods.SP_NAME, Context.MODE_PRIVATE).edit()
                .putString(HttpMethods.KEY_BASE_SITE, server.server().baseSite()).commit();
        resetStatic(XsyIMClient.class, "instance", null);
        resetStatic(XsyIMClient.class, "mLoginedXmppId", "");
        resetStatic(DatabaseHelper.class, "sInstance", null);
        resetStatic(ImDataRepository.class, "mDataRepository", null);
        messager.app.im.ui.fragment.conversion.forward.ForwardFragment.mForardData = null;
        DBHelper.getInstance();

        me = newUser("我");
        other = newUser("对方");
        AppApplication.getInstance().setAccount(me);
        beforeLogin();

        Robolectric.setupContentProvider(ChatProvider.class, ChatProvider.AUTHORITY);
        xmppService = Robolectric.buildService(XMPPService.class).create();
        ShadowApplication shadowApp = shadowOf(app);
        shadowApp.setComponentNameAndServiceForBindService(new ComponentName(app, XMPPService.class),
                xmppService.get().onBind(new Intent(app, XMPPService.class)));
        shadowApp.setBindServiceCallsOnServiceConnectedDirectly(true);
        XsyImConfig config = new XsyImConfig();
        config.setServerDomain(XmppServer.DOMAIN);
        config.setMucDomain(XmppServer.MUC_DOMAIN);
        config.setAppid(XmppServer.DOMAIN);
        config.setServerIp(XmppServer.HOST);
        config.setServerPort(XmppServer.PORT);
        config.setUploadUrl(server.server().baseSite() + "im/file/Upload");
        XsyIMClient.getInstance().init(app, config);

        // the other account signs in on the same XMPP service
        xmppService.get().login(tigase.jaxmpp.core.client.BareJID.bareJIDInstance(jid(other)),
                imPassword(other), XmppServer.HOST, XmppServer.PORT, XsyImConfig.TIGASE_RESOUCE, false);

        chatService = signIn(me);
        host = new Host();
    }

    /**
     * The app's IM login: XsyChatService started with the account's inner account and IM password, as
     * after its login; returns once XsyChatService announces the finished login (its listeners
     * registered) with Notice(4).
     */
    protected ServiceController<XsyChatService> signIn(Account account) {
        AppApplication.getInstance().setAccount(account);
        Intent start = new Intent(app, XsyChatService.class);
        start.putExtra(XsyChatService.PARAM_LG_NAME, account.innerAccount);
        start.putExtra(XsyChatService.PARAM_LG_PWD, imPassword(account));
        final java.util.concurrent.atomic.AtomicBoolean loggedIn = new java.util.concurrent.atomic.AtomicBoolean();
        io.reactivex.disposables.Disposable notices = common.app.RxBus.getInstance().toObservable()
                .subscribe(e -> loggedIn.compareAndSet(false, e instanceof common.app.im.event.Notice
                        && ((common.app.im.event.Notice) e).mType == 4));
        ServiceController<XsyChatService> service = Robolectric.buildService(XsyChatService.class, start).create().startCommand(0, 1);
        await("IM login of " + account.nickName, () -> loggedIn.get() && XsyIMClient.getInstance().isConnected());
        notices.dispose();
        return service;
    }

    /**
     * Runs after both users exist and before my IM login (which syncs friends and groups).
     */
    protected void beforeLogin() throws Exception {
    }

    @After
    public void stopIm() {
        if (xmppService != null && chatService == null) {
            xmppService.destroy();
        }
        if (chatService == null) {
            return;
        }
        try {
            chatService.destroy();
        } catch (RuntimeException ignored) {
            // the service may already have stopped itself
        }
        xmppService.destroy();
    }

    /* ---------------- users ---------------- */

    /**
     * Registers a user (SMS code from the stand-in server), logs it in and creates its IM account.
     */
    protected Account newUser(String nickName) throws Exception {
        String mobile = "139" + String.format("%08d", Math.abs(UUID.randomUUID().getMostSignificantBits() % 100000000L));
        String pwd = "pw123456";
        post("user/verify/GetMobileVerify", null, "mobile", mobile, "is_new", "1");
        String code = server.server().lastCode(mobile);
        post("user/register/Register", null, "mobile", mobile, "verify_sms", code, "username", "u" + mobile,
                "nickname", nickName, "passwd_one", EAICoderUtil.getRSAPublicCode(pwd),
                "passwd_two", EAICoderUtil.getRSAPublicCode(pwd));
        JsonObject data = post("user/login/Login", null, "name", mobile,
                "passwd", EAICoderUtil.getRSAPublicCode(pwd)).getAsJsonObject("data");
        Account account = new Gson().fromJson(data, Account.class);
        post("user/im/CheckImReg", account.accessToken);
        return account;
    }

    protected static String imPassword(Account account) {
        return EAICoderUtil.getMD5Code("YOUR_IM_PASSWORD_SALT" + account.innerAccount);
    }

    /**
     * A request to the stand-in backend as the given user (null: no session); fails unless status 1.
     */
    protected JsonObject post(String path, String token, String... kv) throws Exception {
        return request("api/" + path, token, kv);
    }

    /**
     * A request to the IM paths of the stand-in backend (group/..., member/..., fans/..., chat/...).
     */
    protected JsonObject postIm(String path, String token, String... kv) throws Exception {
        return request("im/" + path, token, kv);
    }

    private JsonObject request(String path, String token, String... kv) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            form.add(kv[i], kv[i + 1]);
        }
        Request.Builder request = new Request.Builder().url(server.server().baseSite() + path).post(form.build());
        if (token != null) {
            request.header("Cookie", "session_id=" + token);
        }
        try (Response response = HTTP.newCall(request.build()).execute()) {
            JsonObject json = JsonParser.parseString(response.body().string()).getAsJsonObject();
            assertEquals(path + ": " + json, 1, json.get("status").getAsInt());
            return json;
        }
    }

    /* ---------------- messages from the other account ---------------- */

    /**
     * The other account sends a text to me (one-to-one), through the same XMPP service.
     */
    protected void otherSends(String text) {
        otherSends(text, null);
    }

    /**
     * The other account sends a text to me (one-to-one) through the XMPP service, as its own client
     * would; attributes travel as the message's extension data (MSG_TYPE and the like).
     */
    protected void otherSends(String text, Map<String, String> attributes) {
        Intent intent = new Intent(app, XMPPService.class);
        intent.setAction(MessageSender.SEND_CHAT_MESSAGE_ACTION);
        intent.putExtra(MessageSender.ACCOUNT, jid(other));
        intent.putExtra(MessageSender.CHAT_JID, jid(me));
        intent.putExtra(MessageSender.BODY, text);
        intent.putExtra(MessageSender.MSG_TYPE, "txt");
        if (attributes != null) {
            intent.putExtra(MessageSender.EXT_DATA, XsyChatUtils.getExtDataFromAtrributes(attributes));
        }
        new MessageSender(xmppService.get()).send(app, intent, null);
    }

    protected int count(android.net.Uri uri, String selection, String... args) {
        try (android.database.Cursor c = app.getContentResolver().query(uri, new String[]{"_id"}, selection, args, null)) {
            return c == null ? 0 : c.getCount();
        }
    }

    /**
     * The other account's stored one-to-one history with me.
     */
    protected android.net.Uri otherSide() {
        return android.net.Uri.parse(ChatProvider.CHAT_HISTORY_URI + "/" + jid(other) + "/" + jid(me));
    }

    /**
     * The other account asks to be my contact (an XMPP subscription request).
     */
    protected void otherSubscribesToMe() throws Exception {
        // the XMPP accounts outlive a test run: start from no roster entry on either side
        for (Account[] pair : new Account[][]{{me, other}, {other, me}}) {
            tigase.jaxmpp.android.Jaxmpp j = xmppService.get().getJaxmpp(jid(pair[0]));
            tigase.jaxmpp.core.client.xmpp.modules.roster.RosterModule.getRosterStore(j.getSessionObject())
                    .remove(tigase.jaxmpp.core.client.BareJID.bareJIDInstance(jid(pair[1])));
        }
        sleep(500);
        xmppService.get().getJaxmpp(jid(other)).getModule(tigase.jaxmpp.core.client.xmpp.modules.presence.PresenceModule.class)
                .subscribe(tigase.jaxmpp.core.client.JID.jidInstance(jid(me)));
    }

    protected static String jid(Account account) {
        return account.innerAccount + "@" + XmppServer.DOMAIN;
    }

    /* ---------------- screens ---------------- */

    /**
     * Opens a fragment of the messenger in ContentActivity (as targetFragment4P does) and returns it.
     */
    @SuppressWarnings("unchecked")
    protected <F extends Fragment> F open(Class<F> fragment, Object data) {
        Intent intent = data == null ? ActivityRouter.getEmptyContentIntent(app, fragment.getName())
                : data instanceof String ? ActivityRouter.getStrContentIntent(app, fragment.getName(), (String) data)
                : ActivityRouter.getParContentIntent(app, fragment.getName(), data);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        app.startActivity(intent);
        host.settle(1500);
        return shown(fragment);
    }

    @SuppressWarnings("unchecked")
    protected <F extends Fragment> F shown(Class<F> fragment) {
        Activity top = host.top();
        assertNotNull("no activity is shown", top);
        for (Fragment f : ((FragmentActivity) top).getSupportFragmentManager().getFragments()) {
            if (fragment.isInstance(f)) {
                return (F) f;
            }
        }
        fail(fragment.getSimpleName() + " is not shown:\n" + host.describe());
        return null;
    }

    /**
     * Clicks the view with the given id name in the top activity, even when the generated layout
     * gives it no size (an empty row of a settings list).
     */
    protected void click(String idName) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        android.view.View v = host.top().getWindow().getDecorView().findViewById(id);
        assertNotNull("no view " + idName + ":\n" + host.describe(), v);
        v.performClick();
        host.settle(800);
    }

    /**
     * Items in the list (RecyclerView or AdapterView) with the given id name on the screen.
     */
    protected int listCount(String idName) {
        android.view.View v = host.find(idName);
        if (v instanceof androidx.recyclerview.widget.RecyclerView) {
            androidx.recyclerview.widget.RecyclerView.Adapter<?> a = ((androidx.recyclerview.widget.RecyclerView) v).getAdapter();
            return a == null ? 0 : a.getItemCount();
        }
        if (v instanceof android.widget.AdapterView) {
            android.widget.Adapter a = ((android.widget.AdapterView<?>) v).getAdapter();
            return a == null ? 0 : a.getCount();
        }
        return -1;
    }

    protected void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (host != null) {
                host.settle(100);
            } else {
                shadowOf(Looper.getMainLooper()).idle();
                sleep(50);
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what + (host == null ? "" : "\n" + host.describe()));
            }
        }
    }

    protected static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    protected static void resetStatic(Class<?> type, String field, Object value) throws Exception {
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }
}
