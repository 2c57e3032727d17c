package org.tigase.messenger.phone.pro.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import common.app.utils.LogUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;
import org.tigase.messenger.XsyIMClient;
import org.tigase.messenger.jaxmpp.android.chat.AndroidChatManager;
import org.tigase.messenger.jaxmpp.android.chat.OpenChatDbHelper;
import org.tigase.messenger.phone.pro.db.DatabaseHelper;
import org.tigase.messenger.phone.pro.providers.ChatProvider;
import org.tigase.messenger.utils.XmppMessageReceiveUtils;

import tigase.jaxmpp.android.Jaxmpp;
import tigase.jaxmpp.core.client.BareJID;
import tigase.jaxmpp.core.client.JID;
import tigase.jaxmpp.core.client.SessionObject;
import tigase.jaxmpp.core.client.exceptions.JaxmppException;
import tigase.jaxmpp.core.client.xml.Element;
import tigase.jaxmpp.core.client.xmpp.modules.chat.Chat;
import tigase.jaxmpp.core.client.xmpp.modules.chat.MessageModule;
import tigase.jaxmpp.core.client.xmpp.modules.muc.MucModule;
import tigase.jaxmpp.core.client.xmpp.modules.muc.Room;
import tigase.jaxmpp.core.client.xmpp.modules.presence.PresenceModule;
import tigase.jaxmpp.core.client.xmpp.stanzas.Message;

/**
 * The Android service that holds the XMPP connections, one Jaxmpp per account. Received messages
 * go to XmppMessageReceiveUtils, subscription presences to the chat manager, room events to the
 * group manager and connection changes to XsyIMClient. The login of an active account is kept
 * (like an Android account) so the service connects it again after a restart, on the Reconnect
 * broadcast and on ACCOUNT_MODIFIED_MSG.
 */
public class XMPPService extends Service {

    private static final String TAG = "logXMPPService";

    public static final String RECONNECT_ACTION = "org.tigase.messenger.Reconnect";
    public static final String ACCOUNT_MODIFIED_MSG = "org.tigase.messenger.phone.pro.ACCOUNT_MODIFIED_MSG";
    public static final String KEY_AUTH_ACCOUNT = "authAccount";

    private static final String ACCOUNTS_PREFS = "xmpp_accounts";
    private static final String DELAY_NS = "urn:xmpp:delay";

    private final IBinder binder = new LocalBinder();
    private final Map<BareJID, Jaxmpp> accounts = new ConcurrentHashMap<>();
    private final ExecutorService connector = Executors.newSingleThreadExecutor();

    private final BroadcastReceiver reconnectReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ACCOUNT_MODIFIED_MSG.equals(intent.getAction())) {
                String account = intent.getStringExtra(KEY_AUTH_ACCOUNT);
                if (!TextUtils.isEmpty(account)) {
                    reloadAccount(BareJID.bareJIDInstance(account));
                }
            } else {
                connectStoredAccounts();
            }
        }
    };

    public class LocalBinder extends Binder {
        public XMPPService getService() {
            return XMPPService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter filter = new IntentFilter();
        filter.addAction(RECONNECT_ACTION);
        filter.addAction(ACCOUNT_MODIFIED_MSG);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(reconnectReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(reconnectReceiver, filter);
        }
        connectStoredAccounts();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        connectStoredAccounts();
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        try {
            unregisterReceiver(reconnectReceiver);
        } catch (Exception e) {
            LogUtil.w(TAG, "" + e);
        }
        for (Jaxmpp jaxmpp : accounts.values()) {
            jaxmpp.disconnect();
        }
        accounts.clear();
        connector.shutdown();
        super.onDestroy();
    }

    public Jaxmpp getJaxmpp(String account) {
        return TextUtils.isEmpty(account) ? null : getJaxmpp(BareJID.bareJIDInstance(account));
    }

    public Jaxmpp getJaxmpp(BareJID account) {
        return account == null ? null : accounts.get(account);
    }

    /**
     * Connects and logs in an account (blocking). An active account's login is kept for
     * reconnecting. A failed login leaves the account's Jaxmpp in place, not connected.
     */
    public Jaxmpp login(BareJID account, String password, String host, int port, String resource, boolean active)
            throws JaxmppException {
        Jaxmpp jaxmpp = accounts.get(account);
        if (jaxmpp == null || !password.equals(jaxmpp.getPassword())) {
            if (jaxmpp != null) {
                jaxmpp.disconnect();
            }
            jaxmpp = createJaxmpp(account, password, host, port, resource);
            accounts.put(account, jaxmpp);
        }
        jaxmpp.login();
        if (active) {
            storeAccount(account, password, host, port, resource);
        }
        return jaxmpp;
    }

    /**
     * Disconnects every account and forgets their logins.
     */
    public void logout() {
        for (Jaxmpp jaxmpp : new ArrayList<>(accounts.values())) {
            jaxmpp.disconnect();
        }
        accounts.clear();
        prefs().edit().clear().apply();
    }

    private Jaxmpp createJaxmpp(BareJID account, String password, String host, int port, String resource) {
        final Jaxmpp jaxmpp = new Jaxmpp(account, password, host, port, resource);
        jaxmpp.getModule(MessageModule.class).setChatManager(new AndroidChatManager(getApplicationContext()));
        jaxmpp.getModule(MessageModule.class).addMessageReceivedHandler(new MessageModule.MessageReceivedHandler() {
            @Override
            public void onMessageReceived(SessionObject sessionObject, Chat chat, Message message) {
                try {
                    XmppMessageReceiveUtils.storeChatMessage(XMPPService.this, sessionObject, chat, message,
                            delayOf(message));
                } catch (Exception e) {
                    LogUtil.e(TAG, "storeChatMessage " + e);
                }
            }
        });
        MucModule mucModule = jaxmpp.getModule(MucModule.class);
        mucModule.addMucHandler(new MucModule.MucHandler() {
            @Override
            public void onRoomCreated(Room room) {
                SessionObject s = room.getSessionObject();
                room.setId(OpenChatDbHelper.getOrCreate(DatabaseHelper.getInstance(XMPPService.this).getWritableDatabase(),
                        s.getUserBareJid().toString(), room.getRoomJid().toString(), OpenChatDbHelper.TYPE_MUC, null,
                        room.getNickname()));
                getContentResolver().notifyChange(ChatProvider.OPEN_CHATS_URI, null);
            }

            @Override
            public void onJoined(final Room room, boolean newRoom) {
                connector.execute(new Runnable() {
                    @Override
                    public void run() {
                        new SendUnsentGroupMessages(XMPPService.this, jaxmpp, room).run();
                    }
                });
            }

            @Override
            public void onMucMessageReceived(SessionObject sessionObject, Message message, Room room, String nickname,
                                             Date timestamp) {
                if (XsyIMClient.getInstance().groupManager().isGroupMessageBlocked(sessionObject.getUserBareJid(),
                        room.getRoomJid())) {
                    return;
                }
                XmppMessageReceiveUtils.storeMucMessage(XMPPService.this, sessionObject, message, room, nickname, timestamp);
            }

            @Override
            public void onInvitationReceived(SessionObject sessionObject, BareJID roomJid, JID inviter, String reason) {
            }

            @Override
            public void onOccupantJoined(Room room, String nickname) {
            }

            @Override
            public void onOccupantLeft(Room room, String nickname) {
            }

            @Override
            public void onKicked(Room room, String reason) {
            }

            @Override
            public void onRoomDestroyed(Room room, String reason) {
            }

            @Override
            public void onOwnerChanged(Room room, String nickname) {
            }
        });
        mucModule.addMucHandler(XsyIMClient.getInstance().groupManager());
        jaxmpp.getModule(PresenceModule.class).addSubscriptionHandler(new PresenceModule.SubscriptionHandler() {
            @Override
            public void onSubscribeRequest(SessionObject sessionObject, JID from) {
                XsyIMClient.getInstance().chatManager().onContactSubcrib(from.getBareJid());
            }

            @Override
            public void onSubscribed(SessionObject sessionObject, JID from) {
                XsyIMClient.getInstance().chatManager().onContactSubscribed(from);
            }

            @Override
            public void onUnsubscribed(SessionObject sessionObject, JID from) {
                XsyIMClient.getInstance().chatManager().onContactUnsubscribed(from.getBareJid());
            }
        });
        jaxmpp.addConnectionListener(new Jaxmpp.ConnectionListener() {
            @Override
            public void onConnected(final Jaxmpp j) {
                XsyIMClient.getInstance().onConnected();
                connector.execute(new Runnable() {
                    @Override
                    public void run() {
                        new SendUnsentMessages(XMPPService.this, j).run();
                    }
                });
            }

            @Override
            public void onDisconnected(Jaxmpp j, int reason) {
                if (reason == Jaxmpp.DISCONNECTED_CONFLICT) {
                    // the account logged in on another device
                    XsyIMClient.getInstance().onDisconnected(206);
                } else if (reason == Jaxmpp.DISCONNECTED_NOT_AUTHORIZED) {
                    XsyIMClient.getInstance().onDisconnected(207);
                } else if (reason == Jaxmpp.DISCONNECTED_NETWORK) {
                    XsyIMClient.getInstance().onDisconnected(2);
                }
            }
        });
        return jaxmpp;
    }

    /**
     * The send time of offline and history messages (urn:xmpp:delay), else now.
     */
    private static Date delayOf(Message message) {
        try {
            Element delay = message.getChildrenNS("delay", DELAY_NS);
            if (delay != null && delay.getAttribute("stamp") != null) {
                return org.jxmpp.util.XmppDateTime.parseXEP0082Date(delay.getAttribute("stamp"));
            }
        } catch (Exception e) {
            LogUtil.w(TAG, "bad delay stamp " + e);
        }
        return new Date();
    }

    /**
     * Logs in, in the background, every kept account that is not connected.
     */
    private void connectStoredAccounts() {
        for (String account : prefs().getAll().keySet()) {
            Jaxmpp jaxmpp = accounts.get(BareJID.bareJIDInstance(account));
            if (jaxmpp == null || !jaxmpp.isConnected()) {
                reloadAccount(BareJID.bareJIDInstance(account));
            }
        }
    }

    /**
     * Connects the account again from its kept login; an account without one is disconnected.
     */
    private void reloadAccount(final BareJID account) {
        final String stored = prefs().getString(account.toString(), null);
        if (stored == null) {
            Jaxmpp jaxmpp = accounts.remove(account);
            if (jaxmpp != null) {
                jaxmpp.disconnect();
            }
            return;
        }
        connector.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    String current = prefs().getString(account.toString(), null);
                    if (current == null) {
                        return;
                    }
                    JSONObject o = new JSONObject(current);
                    Jaxmpp jaxmpp = accounts.get(account);
                    if (jaxmpp != null && jaxmpp.isConnected()) {
                        return;
                    }
                    Jaxmpp connected = login(account, o.getString("password"), o.getString("host"), o.getInt("port"),
                            o.getString("resource"), false);
                    if (prefs().getString(account.toString(), null) == null) {
                        accounts.remove(account, connected);
                        connected.disconnect();
                    }
                } catch (Exception e) {
                    LogUtil.w(TAG, "reconnect " + account + " failed: " + e);
                }
            }
        });
    }

    private void storeAccount(BareJID account, String password, String host, int port, String resource) {
        try {
            JSONObject o = new JSONObject();
            o.put("password", password);
            o.put("host", host);
            o.put("port", port);
            o.put("resource", resource);
            prefs().edit().putString(account.toString(), o.toString()).apply();
        } catch (JSONException e) {
            LogUtil.e(TAG, "" + e);
        }
    }

    private SharedPreferences prefs() {
        return getSharedPreferences(ACCOUNTS_PREFS, Context.MODE_PRIVATE);
    }
}
