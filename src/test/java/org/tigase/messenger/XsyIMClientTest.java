package org.tigase.messenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;

import java.lang.reflect.Field;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.tigase.messenger.chat.MessageBody;
import org.tigase.messenger.chat.XsyContactSubcribListener;
import org.tigase.messenger.chat.XsyMessage;
import org.tigase.messenger.login.UserLoginTask;
import org.tigase.messenger.phone.pro.db.DatabaseHelper;
import org.tigase.messenger.phone.pro.providers.ChatProvider;
import org.tigase.messenger.phone.pro.service.MessageSender;
import org.tigase.messenger.phone.pro.service.XMPPService;

import tigase.jaxmpp.android.Jaxmpp;
import tigase.jaxmpp.core.client.BareJID;
import tigase.jaxmpp.core.client.JID;
import tigase.jaxmpp.core.client.SessionObject;
import tigase.jaxmpp.core.client.xmpp.modules.muc.MucModule;
import tigase.jaxmpp.core.client.xmpp.modules.muc.Room;
import tigase.jaxmpp.core.client.xmpp.modules.presence.PresenceModule;

/**
 * The IM client against the project's XMPP server: login, a chat message from one account stored
 * by the other (and its read receipt), offline delivery, a message sent while offline that stays failed
 * when it is updated, a contact request and its acceptance, and a group created, joined and messaged.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class XsyIMClientTest {

    private static final String RESOURCE = XsyImConfig.TIGASE_RESOUCE;

    private Application app;
    private ServiceController<XMPPService> serviceController;
    private XMPPService service;

    @Before
    public void setUp() throws Exception {
        XmppServer.start();
        resetStatic(XsyIMClient.class, "instance", null);
        resetStatic(XsyIMClient.class, "mLoginedXmppId", "");
        resetStatic(DatabaseHelper.class, "sInstance", null);
        app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(ChatProvider.class, ChatProvider.AUTHORITY);
        serviceController = Robolectric.buildService(XMPPService.class).create();
        service = serviceController.get();
        ShadowApplication shadowApp = shadowOf(app);
        shadowApp.setComponentNameAndServiceForBindService(new ComponentName(app, XMPPService.class),
                service.onBind(new Intent(app, XMPPService.class)));
        shadowApp.setBindServiceCallsOnServiceConnectedDirectly(true);

        XsyImConfig config = new XsyImConfig();
        config.setServerDomain(XmppServer.DOMAIN);
        config.setMucDomain(XmppServer.MUC_DOMAIN);
        config.setAppid(XmppServer.DOMAIN);
        config.setServerIp(XmppServer.HOST);
        config.setServerPort(XmppServer.PORT);
        XsyIMClient.getInstance().init(app, config);
    }

    @After
    public void tearDown() {
        serviceController.destroy();
    }

    @Test
    public void loginThroughTheClientEstablishesTheSession() {
        String alice = newAccount();

        login(alice);

        assertTrue(XsyIMClient.getInstance().isConnected());
        assertEquals(alice + "@" + XmppServer.DOMAIN, XsyIMClient.getInstance().getCurrentUserBarejid());
        Jaxmpp jaxmpp = XsyIMClient.getInstance().getJaxmpp();
        assertEquals(Boolean.TRUE, jaxmpp.getSessionObject().getProperty("jaxmpp#sessionEstablished"));
    }

    @Test
    public void wrongPasswordIsRefusedWith202() {
        String alice = newAccount();
        final AtomicInteger code = new AtomicInteger();
        new UserLoginTask(app, alice + "@" + XmppServer.DOMAIN, "wrong", XmppServer.HOST, RESOURCE, "", false,
                callBack(() -> code.set(-1), code)).execute((Void) null);

        await("login answer", () -> code.get() != 0);
        assertEquals(202, code.get());
        assertTrue(!service.getJaxmpp(alice + "@" + XmppServer.DOMAIN).isConnected());
    }

    @Test
    public void chatMessageIsReceivedAndStoredByTheOtherAccount() throws Exception {
        String alice = newAccount();
        String bob = newAccount();
        login(alice);
        loginDirect(bob);

        XsyMessage message = XsyMessage.createTxtSendMessage("你好 <b> & \"bob\"", bob);
        message.setChatType(XsyMessage.ChatType.Chat);
        XsyIMClient.getInstance().chatManager().sendMessage(message);

        Uri bobSide = Uri.parse(ChatProvider.CHAT_HISTORY_URI + "/" + jid(bob) + "/" + jid(alice));
        await("message stored for bob", () -> count(bobSide, "state=? AND body=?", "2", "你好 <b> & \"bob\"") == 1);
        Uri aliceSide = Uri.parse(ChatProvider.CHAT_HISTORY_URI + "/" + jid(alice) + "/" + jid(bob));
        assertEquals(1, count(aliceSide, "state=? AND body=?", "1", "你好 <b> & \"bob\""));
        try (Cursor c = app.getContentResolver().query(ChatProvider.OPEN_CHATS_URI, new String[]{"unread"},
                "open_chats.account=? AND open_chats.jid=?", new String[]{jid(bob), jid(alice)}, null)) {
            assertTrue("bob's conversation with alice is open", c.moveToFirst());
            assertEquals(1, c.getInt(0));
        }

        // bob's read receipt marks alice's message read (state 6)
        Intent receipt = new Intent(app, XMPPService.class);
        receipt.setAction(MessageSender.SEND_RECEIVED_MESSAGE_ACTION);
        receipt.putExtra(MessageSender.ACCOUNT, jid(bob));
        receipt.putExtra(MessageSender.CHAT_JID, jid(alice));
        receipt.putExtra(MessageSender.MSG_ID, message.getStanza_id());
        new MessageSender(service).send(app, receipt, null);
        await("read receipt", () -> count(aliceSide, "state=?", "6") == 1);
    }

    @Test
    public void messageToAnOfflineAccountIsStoredWhenItLogsIn() throws Exception {
        String alice = newAccount();
        String carol = newAccount();
        login(alice);
        XsyMessage message = XsyMessage.createTxtSendMessage("离线消息", carol);
        message.setChatType(XsyMessage.ChatType.Chat);
        long sent = System.currentTimeMillis();
        XsyIMClient.getInstance().chatManager().sendMessage(message);
        Thread.sleep(500);

        loginDirect(carol);

        Uri carolSide = Uri.parse(ChatProvider.CHAT_HISTORY_URI + "/" + jid(carol) + "/" + jid(alice));
        await("offline message stored", () -> count(carolSide, "body=?", "离线消息") == 1);
        try (Cursor c = app.getContentResolver().query(carolSide, new String[]{"timestamp"}, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertTrue("the send time is kept", Math.abs(c.getLong(0) - sent) < 2000);
        }
    }

    @Test
    public void groupIsCreatedJoinedAndMessaged() throws Exception {
        String alice = newAccount();
        String bob = newAccount();
        BareJID room = groupOfAliceAndBob(alice, bob);

        XsyMessage message = XsyMessage.createTxtSendMessage("大家好", room.getLocalpart());
        message.setChatType(XsyMessage.ChatType.GroupChat);
        XsyIMClient.getInstance().chatManager().sendMessage(message);

        Uri bobSide = Uri.parse(ChatProvider.MUC_HISTORY_URI + "/" + jid(bob) + "/" + Uri.encode(room.toString()));
        await("group message stored for bob", () -> count(bobSide, "body=? AND author_nickname=? AND state=?",
                "大家好", alice, "2") == 1);
        Uri aliceSide = Uri.parse(ChatProvider.MUC_HISTORY_URI + "/" + jid(alice) + "/" + Uri.encode(room.toString()));
        Thread.sleep(500);
        assertEquals("the room's echo is not stored twice", 1, count(aliceSide, "body=?", "大家好"));
        assertEquals(1, count(ChatProvider.OPEN_CHATS_URI, "open_chats.account=? AND open_chats.jid=? AND type=?",
                jid(bob), room.toString(), "1"));
    }

    @Test
    public void groupLocationLeftUnsentInTheSouthIsResentAsALocation() throws Exception {
        String alice = newAccount();
        String bob = newAccount();
        BareJID room = groupOfAliceAndBob(alice, bob);
        Uri row = unsentGroupRow(alice, room, 1, "悉尼歌剧院", -33.8568, 151.2153);

        service.getJaxmpp(jid(alice)).getModule(MucModule.class).getRoom(room).rejoin();

        Uri bobSide = Uri.parse(ChatProvider.MUC_HISTORY_URI + "/" + jid(bob) + "/" + Uri.encode(room.toString()));
        await("the row is sent", () -> count(row, "state=?", "5") == 0);
        await("bob stores it", () -> count(bobSide, "author_nickname=?", alice) == 1);
        try (Cursor c = app.getContentResolver().query(bobSide, new String[]{"item_type", "latitude", "longitude"},
                "author_nickname=?", new String[]{alice}, null)) {
            assertTrue(c.moveToFirst());
            assertEquals("a location", 1, c.getInt(0));
            assertEquals(-33.8568, c.getDouble(1), 1e-9);
            assertEquals(151.2153, c.getDouble(2), 1e-9);
        }
    }

    @Test
    public void groupCommandLeftUnsentIsDeletedOnceSent() throws Exception {
        String alice = newAccount();
        String bob = newAccount();
        BareJID room = groupOfAliceAndBob(alice, bob);
        Uri command = unsentGroupRow(alice, room, 65, "refresh", 0, 0);
        Uri text = unsentGroupRow(alice, room, 0, "还在吗", 0, 0);

        service.getJaxmpp(jid(alice)).getModule(MucModule.class).getRoom(room).rejoin();

        await("the rows are sent", () -> count(command, "state=?", "5") == 0 && count(text, "state=?", "5") == 0);
        assertEquals("the command is not kept", 0, count(command, null));
        assertEquals("the text is kept as sent", 1, count(text, "state=?", "1"));
    }

    @Test
    public void fileWithOnlyARemoteUrlIsSent() throws Exception {
        String alice = newAccount();
        String bob = newAccount();
        login(alice);
        loginDirect(bob);
        String url = "http://" + XmppServer.HOST + "/files/report.pdf";

        XsyMessage message = XsyMessage.createSendMessage(XsyMessage.Type.FILE, bob);
        MessageBody body = new MessageBody();
        body.setBody(url);
        body.setRemoteUrl(url);
        body.setFileName("report.pdf");
        body.setFileSize("12KB");
        message.addBody(body);
        message.setChatType(XsyMessage.ChatType.Chat);
        XsyIMClient.getInstance().chatManager().sendMessage(message);

        Uri bobSide = Uri.parse(ChatProvider.CHAT_HISTORY_URI + "/" + jid(bob) + "/" + jid(alice));
        await("file stored for bob", () -> count(bobSide, "item_type=? AND data=? AND file_name=?",
                "2", url, "report.pdf") == 1);
    }

    @Test
    public void aMessageThatFailedStaysFailedWhenItIsUpdated() throws Exception {
        String alice = newAccount();
        String bob = newAccount();
        login(alice);
        Jaxmpp jaxmpp = service.getJaxmpp(jid(alice));
        jaxmpp.disconnect();
        await("alice is offline", () -> !jaxmpp.isConnected());

        XsyMessage message = XsyMessage.createTxtSendMessage("在路上", bob);
        message.setChatType(XsyMessage.ChatType.Chat);
        XsyIMClient.getInstance().chatManager().sendMessage(message);
        Uri aliceSide = Uri.parse(ChatProvider.CHAT_HISTORY_URI + "/" + jid(alice) + "/" + jid(bob));
        await("the message is stored as failed", () -> count(aliceSide, "state=? AND body=?", "3", "在路上") == 1);

        // the conversation is marked unread, which rewrites its last message
        message.setAttribute("UPDATE_MESSAGE_UNREAD", true);
        assertTrue(XsyIMClient.getInstance().chatManager().updateMessage(message));
        assertEquals("still failed", 1, count(aliceSide, "state=? AND body=?", "3", "在路上"));
        assertEquals(XsyMessage.Status.FAIL, XsyIMClient.getInstance().chatManager()
                .getConversation(jid(bob)).getLastMsgFromDb().status());
        // the failed send asked for a reconnect after 3 s: let it land here, not in a later test's tear-down
        await("alice is reconnected", () -> service.getJaxmpp(jid(alice)).isConnected());
    }

    @Test
    public void logoutForgetsAnAccountWhoseReconnectIsQueued() throws Exception {
        String alice = newAccount();
        service.login(BareJID.bareJIDInstance(jid(alice)), "pw-" + alice, XmppServer.HOST, XmppServer.PORT,
                RESOURCE, true);
        service.getJaxmpp(jid(alice)).disconnect();

        service.onStartCommand(null, 0, 1);
        service.logout();
        drainConnector();
        service.onStartCommand(null, 0, 2);
        drainConnector();

        Jaxmpp jaxmpp = service.getJaxmpp(jid(alice));
        assertTrue("alice stays logged out", jaxmpp == null || !jaxmpp.isConnected());
    }

    @Test
    public void contactRequestIsHeardAndAcceptedThroughTheRoster() throws Exception {
        String alice = newAccount();
        String bob = newAccount();
        login(alice);
        Jaxmpp bobClient = loginDirect(bob);
        final List<String> requests = new CopyOnWriteArrayList<>();
        XsyIMClient.getInstance().chatManager().addContactSubcribListener(new XsyContactSubcribListener() {
            @Override
            public void onReceiveSubscribe(String from) {
                requests.add(from);
            }

            @Override
            public void onReceiveSubscribed(String from) {
            }

            @Override
            public void onSubscribeReject(String from) {
            }
        });
        final List<String> accepted = new CopyOnWriteArrayList<>();
        bobClient.getModule(PresenceModule.class).addSubscriptionHandler(new PresenceModule.SubscriptionHandler() {
            @Override
            public void onSubscribeRequest(SessionObject sessionObject, JID from) {
            }

            @Override
            public void onSubscribed(SessionObject sessionObject, JID from) {
                accepted.add(from.getBareJid().toString());
            }

            @Override
            public void onUnsubscribed(SessionObject sessionObject, JID from) {
            }
        });

        bobClient.getModule(PresenceModule.class).subscribe(JID.jidInstance(jid(alice)));
        await("alice hears bob's request", () -> requests.contains(bob));
        XsyIMClient.getInstance().chatManager().sendAgreeContactMessage(bob, "");

        await("bob hears the acceptance", () -> accepted.contains(jid(alice)));
    }

    // ---- helpers

    private static String newAccount() {
        String user = "u" + UUID.randomUUID().toString().replace("-", "").substring(0, 10);
        XmppServer.register(user, "pw-" + user);
        return user;
    }

    private static String jid(String user) {
        return user + "@" + XmppServer.DOMAIN;
    }

    private void login(String user) {
        final AtomicInteger code = new AtomicInteger();
        XsyIMClient.getInstance().login(user, "pw-" + user, callBack(() -> code.set(1), code));
        await("login of " + user, () -> code.get() != 0);
        assertEquals("login of " + user, 1, code.get());
    }

    private Jaxmpp loginDirect(String user) throws Exception {
        Jaxmpp jaxmpp = service.login(BareJID.bareJIDInstance(jid(user)), "pw-" + user, XmppServer.HOST,
                XmppServer.PORT, RESOURCE, false);
        SessionObject session = jaxmpp.getSessionObject();
        assertNotNull(session);
        return jaxmpp;
    }

    /**
     * A group of alice (logged in through the client) and bob, who has accepted the invitation.
     */
    private BareJID groupOfAliceAndBob(String alice, String bob) throws Exception {
        String group = "g" + UUID.randomUUID().toString().substring(0, 8);
        BareJID room = BareJID.bareJIDInstance(group + "@" + XmppServer.MUC_DOMAIN);
        login(alice);
        loginDirect(bob);
        final AtomicInteger created = new AtomicInteger();
        XsyIMClient.getInstance().groupManager().createGroup(group, "", new String[]{bob}, "",
                callBack(() -> created.set(1), created));
        await("group created", () -> created.get() != 0);
        assertEquals(1, created.get());
        MucModule bobRooms = service.getJaxmpp(jid(bob)).getModule(MucModule.class);
        await("bob accepted the invitation", () -> bobRooms.getRoom(room) != null
                && bobRooms.getRoom(room).getState() == Room.State.joined);
        return room;
    }

    /**
     * A message of alice's to the room stored as not yet sent (state 5), as MessageSender stores it.
     */
    private Uri unsentGroupRow(String alice, BareJID room, int itemType, String body, double latitude,
                               double longitude) {
        ContentValues values = new ContentValues();
        values.put("jid", room.toString());
        values.put("author_nickname", alice);
        values.put("timestamp", System.currentTimeMillis());
        values.put("stanza_id", UUID.randomUUID().toString());
        values.put("state", 5);
        values.put("body", body);
        values.put("data", "");
        values.put("item_type", itemType);
        values.put("chat_type", 1);
        values.put("account", jid(alice));
        values.put("latitude", latitude);
        values.put("longitude", longitude);
        Uri id = app.getContentResolver().insert(Uri.parse(ChatProvider.MUC_HISTORY_URI + "/" + jid(alice) + "/"
                + Uri.encode(room.toString())), values);
        return Uri.parse(ChatProvider.MUC_HISTORY_URI + "/" + jid(alice) + "/" + room + "/" + id.getLastPathSegment());
    }

    private void drainConnector() throws Exception {
        Field f = XMPPService.class.getDeclaredField("connector");
        f.setAccessible(true);
        ((ExecutorService) f.get(service)).submit(() -> { }).get(30, TimeUnit.SECONDS);
    }

    private int count(Uri uri, String selection, String... args) {
        try (Cursor c = app.getContentResolver().query(uri, new String[]{"_id"}, selection, args, null)) {
            return c == null ? 0 : c.getCount();
        }
    }

    private static XsyImCallBack callBack(final Runnable onSuccess, final AtomicInteger errorCode) {
        return new XsyImCallBack() {
            @Override
            public void onSuccess() {
                onSuccess.run();
            }

            @Override
            public void onError(int code, String message) {
                errorCode.set(code);
            }

            @Override
            public void onProgress(int code, String message) {
            }
        };
    }

    private static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static void resetStatic(Class<?> type, String field, Object value) throws Exception {
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }
}
