/*
 * Coordinates chat messaging for the signed-in account on top of a bound XMPP service and the chat
 * content provider. Outgoing messages are packed into an Intent and handed to MessageSender.
 * Incoming, read and state events update the per-conversation MessageCache entries in caches and
 * are then fanned out to the registered listener lists. Conversations are rebuilt from open_chats
 * rows, or built around a Jaxmpp Chat or MUC Room when no row exists. When the client has acks
 * enabled, each outgoing in-progress message is tracked by id; a repeating 5-second timer marks it
 * failed at the first check where it is at least 30 seconds old, unless a success receipt removes
 * it first.
 */
package org.tigase.messenger.chat;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import common.app.utils.FileUtils;
import common.app.utils.LogUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import org.tigase.messenger.AppExecutors;
import org.tigase.messenger.XsyIMClient;
import org.tigase.messenger.phone.pro.providers.ChatProvider;
import org.tigase.messenger.phone.pro.service.FileDownloaderTask;
import org.tigase.messenger.phone.pro.service.FileUploaderTask;
import org.tigase.messenger.phone.pro.service.MessageSender;
import org.tigase.messenger.phone.pro.service.XMPPService;
import org.tigase.messenger.service.AbstractBindService;
import org.tigase.messenger.service.XMPPServiceConnection;
import org.tigase.messenger.utils.XsyChatUtils;

import tigase.jaxmpp.android.Jaxmpp;
import tigase.jaxmpp.core.client.BareJID;
import tigase.jaxmpp.core.client.JID;
import tigase.jaxmpp.core.client.exceptions.JaxmppException;
import tigase.jaxmpp.core.client.xmpp.modules.chat.Chat;
import tigase.jaxmpp.core.client.xmpp.modules.chat.MessageModule;
import tigase.jaxmpp.core.client.xmpp.modules.muc.MucModule;
import tigase.jaxmpp.core.client.xmpp.modules.muc.Room;

/**
 * 消息处理和send and receive管理
 * 监听器消息分发管理
 */
public class XsyChatManager extends AbstractBindService {
    private final String TAG = "logXsyChatManager";
    /**
     * Projection for every open_chats query here. Each column read in getXsyImConversationByCursor
     * must be listed, because getColumnIndex returns -1 for a column absent from the cursor.
     */
    private final String[] open_chat_cols = new String[]{
            "_id",
            "account",
            "jid",
            "contact_name",
            "unread",
            "type",
            "contact_presence",
            "last_message",
            "last_message_type",
            "last_message_timestamp",
            "last_message_state",
            "last_message_extdata",
            "last_message_nickname",
            "last_message_extbody",
            "ext_data"
    };

    /**
     * Message caches keyed by the plain concatenation of an account string and a conversation id,
     * e.g. account "alice" and id "bob@host" give "alicebob@host". This class only reads these
     * entries, and clears them on logout. The send, receive, read and failure paths only touch
     * messages whose cache already exists.
     */
    Map<String, XsyImConversation.MessageCache> caches = new Hashtable<>();
    /**
     * The listener lists are synchronized wrappers, and the notify methods also lock the list
     * object while iterating, so an add or remove waits until a dispatch finishes.
     */
    private List<XsyMessageListener> messageListeners = Collections.synchronizedList(new ArrayList<XsyMessageListener>());
    private List<XsyConversationListener> conversationListeners = Collections.synchronizedList(new ArrayList<XsyConversationListener>());
    private List<XsyMessageStateListener> msgStateListeners = Collections.synchronizedList(new ArrayList<XsyMessageStateListener>());

    /**
     * A single reused buffer that onReadMessages clears and refills with one message on each call
     * before handing it to listeners.
     */
    private List<XsyMessage> messageBufList = new ArrayList<>();
    private long lastFreshTime = 0;
    /**
     * Snapshot of the last getAllConversations result, keyed by JID string and replaced wholesale
     * on each call.
     */
    private Map<String, XsyImConversation> conversationsCache = new HashMap<>();

    private XsyIMClient imClient;


    /**
     * Created in the constructor as a synchronized list. The subscribe callbacks lock on it while
     * iterating.
     */
    List<XsyContactSubcribListener> contactSubcreibListeners;


    /**
     * Duplicates are ignored, so a listener registered twice is still called only once per event.
     */
    public void addContactSubcribListener(XsyContactSubcribListener listener) {
        if (contactSubcreibListeners != null && !contactSubcreibListeners.contains(listener)) {
            contactSubcreibListeners.add(listener);
        }
    }

    public void removeContactSubcribListener(XsyContactSubcribListener listener) {
        if (contactSubcreibListeners != null) {
            contactSubcreibListeners.remove(listener);
        }
    }

    /**
     * Reports an incoming subscription request to each listener by the local part of the bare JID,
     * e.g. "bob@host" gives "bob". An exception from any listener is printed and ends the loop for
     * the listeners after it.
     */
    public void onContactSubcrib(final BareJID jid) {
        if (jid == null) return;

        synchronized (contactSubcreibListeners) {
            if (contactSubcreibListeners == null) return;

            try {
                for (XsyContactSubcribListener listener : contactSubcreibListeners) {
                    listener.onReceiveSubscribe(jid.getLocalpart());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }


    }


    /**
     * Same dispatch as onContactSubcrib, but for a full JID whose request was accepted. Only its
     * local part is passed on.
     */
    public void onContactSubscribed(final JID jid) {

        if (jid == null) return;

        synchronized (contactSubcreibListeners) {
            if (contactSubcreibListeners == null) return;

            try {
                for (XsyContactSubcribListener listener : contactSubcreibListeners) {
                    listener.onReceiveSubscribed(jid.getLocalpart());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }


    }

    /**
     * Tells each listener that the subscription was rejected, passing the local part of the JID.
     */
    public void onContactUnsubscribed(final BareJID jid) {
        if (contactSubcreibListeners == null) {
            return;
        }
        try {
            for (XsyContactSubcribListener listener : contactSubcreibListeners) {
                listener.onSubscribeReject(jid.getLocalpart());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds a throwaway TXT send message only to carry the target uid and the stanza id of the
     * message being acknowledged as read. Its body is never set here.
     */
    public void ackMessageRead(String conversationId, String msgId) {
        String accout = XsyChatUtils.getChatBarejid(conversationId);
        XsyMessage readAckMsg = XsyMessage.createSendMessage(XsyMessage.Type.TXT);
        readAckMsg.setTo(XsyChatUtils.getUid(conversationId));
        readAckMsg.setStanza_id(msgId);
        sendReadAckForMessage(readAckMsg);
    }

    /**
     * Sends the read receipt through MessageSender using the SEND_RECEIVED_MESSAGE_ACTION intent.
     * It logs and returns when the message, the client or the context is missing.
     */
    private void sendReadAckForMessage(XsyMessage message) {
        if (message == null || imClient == null || imClient.getContext() == null) {
            LogUtil.d(TAG, "sendReadAckForMessage state error " + message + ", " + imClient);
            return;
        }

        Context context = imClient.getContext();
        Intent intent = new Intent(context, XMPPService.class);
        // The account extra is the current user normalized to a bare chat JID.
        String account = XsyChatUtils.getChatBarejid(imClient.getCurrentUser());
        intent.putExtra("ACCOUNT", account);


        String to = XsyChatUtils.getChatBarejid(message.conversationId());

        intent.setAction("org.tigase.messenger.phone.pro.service.MessageSender.SEND_RECEIVED_MESSAGE_ACTION");
        intent.putExtra("JID", to);
        intent.putExtra("MSG_ID", message.getStanza_id());


        // A MessageSender is built on each call, around whatever service the connection holds at
        // that moment.
        MessageSender messageSender = new MessageSender(getServiceConnection().getService());
        messageSender.send(imClient.getContext(), intent, message);

    }


    /**
     * Sends a delivery ack for a received message, but only when the client has acks enabled. It
     * is skipped silently when acks are off, or when the message, the client or the context is
     * missing.
     */
    private void confirmReceiveMessage(XsyMessage message) {

        if (message == null || imClient == null || imClient.getContext() == null) return;

        if (imClient.isHasAck()) {
            Context context = imClient.getContext();
            Intent intent = new Intent(context, XMPPService.class);
            String account = XsyChatUtils.getChatBarejid(imClient.getCurrentUser());
            intent.putExtra("ACCOUNT", account);


            // The ack always goes to this fixed JID rather than to the sender, and it carries the
            // received stanza id.
            String to = "jackal";

            intent.setAction("org.tigase.messenger.phone.pro.service.MessageSender.SEND_ACK_MESSAGE_ACTION");
            intent.putExtra("JID", to);
            intent.putExtra("MSG_ID", message.getStanza_id());


            MessageSender messageSender = new MessageSender(getServiceConnection().getService());
            messageSender.send(imClient.getContext(), intent, message);
        }
    }

    /**
     * The client must be assigned before binding, because every other method reaches the context
     * and the current user through it. Binding starts here so that later sends can find a bound
     * service.
     */
    public XsyChatManager(XsyIMClient xsyIMClient) {
        this.imClient = xsyIMClient;
        contactSubcreibListeners = Collections.synchronizedList(new ArrayList<XsyContactSubcribListener>());
        mExecutors = new AppExecutors();


        bindService(xsyIMClient.getContext());
    }

    /**
     * Record for one outgoing message that awaits a server receipt: its id, conversation JID,
     * sending account and send time in milliseconds. The timeout check compares that time with
     * System.currentTimeMillis.
     */
    private static class SendingMsg {
        private String msgId;
        private String jid;
        private String account;
        private long msgTime;

        public SendingMsg(String msgId, String jid, String account, long msgTime) {
            this.msgId = msgId;
            this.jid = jid;
            this.account = account;
            this.msgTime = msgTime;
        }

        public String getMsgId() {
            return msgId;
        }

        public void setMsgId(String msgId) {
            this.msgId = msgId;
        }

        public String getJid() {
            return jid;
        }

        public void setJid(String jid) {
            this.jid = jid;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public long getMsgTime() {
            return msgTime;
        }

        public void setMsgTime(long msgTime) {
            this.msgTime = msgTime;
        }
    }

    /**
     * Handle of the pending 5-second timeout check. When it is non-null and not disposed, a check
     * is already scheduled, and postDelayCheckSendding will not schedule a second one.
     */
    Disposable mSendingCheckTimeDisposable;
    /**
     * Maps message id to its pending record. It is created lazily on first use and shared by the
     * timer thread and by success receipts, hence the concurrent map.
     */
    private ConcurrentHashMap<String, SendingMsg> mIdSendingMsgMap;


    /**
     * Turns the cursor's current row into a conversation with a synthesized last message. The
     * cursor must already be positioned on a row and must contain the open_chat_cols columns.
     */
    private XsyImConversation getXsyImConversationByCursor(Cursor cursor) {
        int dbID = cursor.getInt(cursor.getColumnIndex("_id"));
        String jid = cursor.getString(cursor.getColumnIndex("jid"));

        String accout = cursor.getString(cursor.getColumnIndex("account"));

        int chatType = cursor.getInt(cursor.getColumnIndex("type"));
        String jid_name = cursor.getString(cursor.getColumnIndex("contact_name"));
        String lastmedssage = cursor.getString(cursor.getColumnIndex("last_message"));
        int messagetype = cursor.getInt(cursor.getColumnIndex("last_message_type"));
        long timestamp = cursor.getLong(cursor.getColumnIndex("last_message_timestamp"));

        int presence = cursor.getInt(cursor.getColumnIndex("contact_presence"));
        int state = cursor.getInt(cursor.getColumnIndex("last_message_state"));
        int unread = cursor.getInt(cursor.getColumnIndex("unread"));

        String lastMessageExtData = cursor.getString(cursor.getColumnIndex("last_message_extdata"));

        String lastMessageNickName = cursor.getString(cursor.getColumnIndex("last_message_nickname"));


        String extBody = cursor.getString(cursor.getColumnIndex("last_message_extbody"));

        String extString = cursor.getString(cursor.getColumnIndex("ext_data"));

        XsyImConversation conversation = new XsyImConversation();

        // Type 0 maps to a one-to-one chat; any other stored value maps to GroupChat.
        if (chatType == 0) {
            conversation.setType(XsyImConversation.EMConversationType.Chat);
        } else {
            conversation.setType(XsyImConversation.EMConversationType.GroupChat);
        }
        conversation.setDbId(dbID);
        conversation.setConversationId(jid);

        if (!TextUtils.isEmpty(extString)) {
            conversation.setAttributes(XsyChatUtils.getMessageAttributes(extString));
        }

        // When isSpliteAndRobotCon is true for the single conversation id, the unread count keeps
        // the conversation's default; otherwise the stored unread column is used.
        if (!imClient.isSpliteAndRobotCon(conversation.singleConversationId())) {
            conversation.setUnReadMsgCount(unread);
        }

        XsyMessage.Type type = XsyChatUtils.getXsyMessageTypeByDbType(messagetype);
        XsyMessage.Direct direct = XsyChatUtils.getXsyMessageDirectByDb(state);

        XsyMessage lastMessage;
        // For a received message the sender is the conversation JID in a one-to-one chat but the
        // stored nickname in a group chat. A sent message instead gets the recipient uid taken
        // from the conversation JID.
        if (direct == XsyMessage.Direct.RECEIVE) {
            if (chatType == 0) {
                lastMessage = XsyMessage.createReceiveMessage(type, jid);
            } else {
                lastMessage = XsyMessage.createReceiveMessage(type, lastMessageNickName);
            }
        } else {
            lastMessage = XsyMessage.createSendMessage(type);
            lastMessage.setTo(XsyChatUtils.getUid(jid));
        }

        // The stored last message text becomes a text body even for media types, and the type set
        // afterwards keeps the stored type, e.g. an image row yields an IMAGE message whose body
        // holds that stored text.
        MessageBody msgBody = XsyChatUtils.getTxtMessgeBody(lastmedssage);
        msgBody.setExtBody(extBody);
        lastMessage.addBody(msgBody);
        lastMessage.setDirect(direct);
        lastMessage.setType(type);

        lastMessage.setMsgTime(timestamp);

        if (!TextUtils.isEmpty(lastMessageExtData)) {
            lastMessage.setAttributes(XsyChatUtils.getMessageAttributes(lastMessageExtData));
        }

        if (chatType == 0) {
            lastMessage.setChatType(XsyMessage.ChatType.Chat);
        } else {
            lastMessage.setChatType(XsyMessage.ChatType.GroupChat);
        }


        conversation.setLastMessage(lastMessage);
        return conversation;
    }

    /**
     * Looks up only an existing open_chats row for the current account whose jid equals
     * conversationId exactly, so the id must already be in its stored bare-JID form. No chat is
     * created here. Returns null when nobody is logged in, when there is no match, or when
     * building the conversation throws.
     */
    public XsyImConversation getConversation(String conversationId) {

        if (TextUtils.isEmpty(conversationId)) {
            LogUtil.e(TAG, "getConversation() return null conversationId=null ");
            return null;
        }
        String accout = imClient.getCurrentUserBarejid();
        if (TextUtils.isEmpty(accout)) {
            LogUtil.e(TAG, "getConversation() return null account=null ");
            return null;
        }

        String jid = conversationId;

        Cursor cursor = imClient.getContext().getContentResolver().query(ChatProvider.OPEN_CHATS_URI, open_chat_cols,
                "open_chats.account = ? AND open_chats.jid = ?", new String[]{imClient.getCurrentUserBarejid(), jid},
                "last_message_timestamp DESC");

        // An empty result is closed and reported before any parsing is attempted.
        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            LogUtil.e(TAG, "getConversation() return null 未查询到 " + accout + "/" + jid);
            return null;
        }

        try {

            // The query is sorted newest first, so when one jid has duplicate rows the most recent
            // row is returned.
            if (cursor.moveToFirst()) {
                XsyImConversation lastMessage = getXsyImConversationByCursor(cursor);
                cursor.close();
                return lastMessage;
            } else {
                LogUtil.d(TAG, "getConversation() cursor move to next false");
                return null;
            }

        } catch (Exception e) {
            LogUtil.d(TAG, "getConversation() " + conversationId + e);

            if (cursor != null) {
                cursor.close();
            }

            return null;
        }

    }

    /**
     * Normalizes the id to a chat or MUC bare JID according to the type and reuses a stored
     * conversation if one exists. Otherwise it builds an in-memory conversation around a Jaxmpp
     * Chat, or around a Room the MUC module already holds. Nothing is written to open_chats here.
     */
    public XsyImConversation getConversation(String conversationId, XsyImConversation.EMConversationType eMConversationType, boolean toCreate) throws JaxmppException {

        String jid = null;
        if (TextUtils.isEmpty(conversationId)) return null;
        // Any type other than Chat, including ChatRoom, is treated as a MUC room id.
        if (eMConversationType == XsyImConversation.EMConversationType.Chat) {
            jid = XsyChatUtils.getChatBarejid(conversationId);
        } else {
            jid = XsyChatUtils.getMucBarejid(conversationId);
        }

        XsyImConversation tmpConversation = getConversation(jid);

        if (tmpConversation != null) return tmpConversation;

        // The stored lookup above also returns null when nobody is logged in, so this check
        // separates that case before Jaxmpp is touched.
        if (TextUtils.isEmpty(imClient.getCurrentUserBarejid()) || TextUtils.isEmpty(jid)) {
            LogUtil.d(TAG, "getConversation () not login return or jid=" + jid);
            return null;
        }

        if (eMConversationType == XsyImConversation.EMConversationType.Chat) {
            Chat newChat = doFindOrCreateChat(BareJID.bareJIDInstance(imClient.getCurrentUserBarejid()), JID.jidInstance(jid));
            if (newChat == null) {
                LogUtil.d(TAG, "getConversation () chat = null jid=" + jid);
                return null;
            }

            XsyImConversation conversation = new XsyImConversation(newChat);
            conversation.setType(XsyImConversation.EMConversationType.Chat);
            // The id is taken from the chat's bare JID, e.g. "bob@host/phone" becomes "bob@host",
            // which is the form the stored lookup matches against.
            conversation.setConversationId("" + newChat.getJid().getBareJid());

            return conversation;
        } else {
            Room muclRoom = doFindOrCreateRoom(BareJID.bareJIDInstance(imClient.getCurrentUserBarejid()), JID.jidInstance(jid));

            if (muclRoom == null) {
                LogUtil.d(TAG, "getConversation () create room == null return jid=" + jid);
                return null;
            }
            XsyImConversation conversation = new XsyImConversation(muclRoom);
            conversation.setType(XsyImConversation.EMConversationType.GroupChat);
            conversation.setConversationId("" + muclRoom.getRoomJid());

            return conversation;
        }

    }

    /**
     * Sums getUnreadMsgCount(0) over a fresh read of all conversations. Each call re-queries
     * open_chats and refreshes conversationsCache.
     */
    public int getUnreadMessageCount() {
        Map<String, XsyImConversation> conversations = getAllConversations();

        int unreadCount = 0;
        if (conversations != null && conversations.size() > 0) {

            for (Map.Entry<String, XsyImConversation> entry : conversations.entrySet()) {

                unreadCount += entry.getValue().getUnreadMsgCount(0);
            }

            return unreadCount;
        }
        return 0;
    }

    /**
     * Same sum as getUnreadMessageCount, but with argument 1. The result is 0 when there are no
     * conversations.
     */
    public int getPersonalUnreadMessageCount() {
        Map<String, XsyImConversation> conversations = getAllConversations();

        int unreadCount = 0;
        if (conversations != null && conversations.size() > 0) {
            for (Map.Entry<String, XsyImConversation> entry : conversations.entrySet()) {

                unreadCount += entry.getValue().getUnreadMsgCount(1);
            }
        }
        return unreadCount;
    }

    /**
     * Same sum, with argument 2.
     */
    public int getGroupUnreadMessageCount() {
        Map<String, XsyImConversation> conversations = getAllConversations();

        int unreadCount = 0;
        if (conversations != null && conversations.size() > 0) {
            for (Map.Entry<String, XsyImConversation> entry : conversations.entrySet()) {

                unreadCount += entry.getValue().getUnreadMsgCount(2);
            }

        }

        return unreadCount;

    }


    /**
     * Reads every open_chats row of the current account, newest first, into a HashMap keyed by JID
     * string, so the sort order is not kept in the result. Any exception is logged, and the result
     * then holds only the rows read before it. The map is empty when nobody is logged in.
     */
    public Map<String, XsyImConversation> getAllConversations() {
        Map<String, XsyImConversation> conversationsMap = new HashMap<>();
        if (imClient == null || TextUtils.isEmpty(imClient.getCurrentUserBarejid())) {
            Log.e(TAG, "imClient data error " + imClient);
            return conversationsMap;
        }

        Cursor cursor = null;
        try {

            cursor = imClient.getContext().getContentResolver().query(ChatProvider.OPEN_CHATS_URI, open_chat_cols,
                    "open_chats.account =? ", new String[]{imClient.getCurrentUserBarejid()},
                    "last_message_timestamp DESC");

            if (cursor != null) {
                while (cursor.moveToNext()) {

                    XsyImConversation lastMessage = getXsyImConversationByCursor(cursor);

                    // If two rows produce the same key, the row read later, which is the older one
                    // under the descending sort, overwrites the newer one.
                    conversationsMap.put(JID.jidInstance(lastMessage.conversationId()).toString(), lastMessage);
                }
                cursor.close();
            } else {
                LogUtil.d(TAG, "getAllConversations() cursor == null");
            }

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.d(TAG, "getAllConversations()" + e);

            if (cursor != null) {
                cursor.close();
            }


        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // The cache is replaced even on the error path, so after a failed query it holds only the
        // rows read before the failure.
        conversationsCache.clear();
        conversationsCache.putAll(conversationsMap);
        return conversationsMap;
    }

    /**
     * With mIsDeleteMessage false, only the conversation's clear() is called; with true, both
     * delConversion() and clearAllMessages() run. Returns false for an empty id or when no
     * open_chats row matches, and true otherwise, without checking what those calls did.
     */
    public boolean deleteConversation(String id, boolean mIsDeleteMessage) {

        if (TextUtils.isEmpty(id)) return false;

        JID jid = JID.jidInstance(id);
        List<XsyMessage> msgList = new ArrayList<>();

        XsyImConversation conversation = getConversation(id);

        if (conversation == null) return false;

        if (!mIsDeleteMessage) {
            conversation.clear();
        } else {
            conversation.delConversion();
            conversation.clearAllMessages();
        }
        return true;


    }

    /**
     * Only the message caches are dropped. The listeners, the pending-send map and its timer
     * survive logout.
     */
    public void onLogout() {


        caches.clear();

    }


    /**
     * Completes at once through the status callback when a local copy larger than 100 bytes
     * exists. Otherwise it starts a FileDownloaderTask for the remote URL on the app executor,
     * pointed at this message's history row. A remote URL and a message id are required. A local
     * file that exists but has no status callback still triggers a download.
     */
    public void downloadAttachment(final XsyMessage xsyMessage) {
        LogUtil.d("zzz", "进来了");

        if (xsyMessage == null || TextUtils.isEmpty(xsyMessage.getBody().getRemoteUrl()) || null == xsyMessage.getMsgId()) {
            return;
        }


        String localPath = xsyMessage.getBody().getLocalUrl();
        if (null != localPath && new File(localPath).exists() && FileUtils.getFileSize(localPath) > 100
                && xsyMessage.getMessageStatusCallback() != null) {
            xsyMessage.getMessageStatusCallback().onSuccess();
        } else {
            LogUtil.d("zzz", "进来了222");

            String uri = xsyMessage.getBody().getRemoteUrl();
            Context context = XsyIMClient.getInstance().getContext();
            String mimeType = FileUploaderTask.guessMimeType(uri);
            String account = XsyIMClient.getInstance().getCurrentUserBarejid();

            // The download type label is the lower-case enum name, e.g. IMAGE becomes "image".
            FileDownloaderTask downloader = new FileDownloaderTask(context, uri, mimeType, xsyMessage.getType().name().toLowerCase(), xsyMessage);
            // One-to-one messages are located under the chat history URI by the sender's bare JID.
            // Group messages use the MUC history URI and the room JID from the conversation id. In
            // both cases the path is account/jid/msgId.
            if (xsyMessage.getChatType() == XsyMessage.ChatType.Chat) {
                String jid = XsyChatUtils.getChatBarejid(xsyMessage.getFrom());
                Uri u = Uri.parse(ChatProvider.CHAT_HISTORY_URI + "/" + account + "/" + jid + "/" + xsyMessage.getMsgId());

                if (u != null) {
                    downloader.executeOnExecutor(mExecutors.exService(), u);
                }
            } else {
                LogUtil.d("zzz", "进来了3333");
                String jid = XsyChatUtils.getMucBarejid(xsyMessage.conversationId());
                Uri u = Uri.parse(ChatProvider.MUC_HISTORY_URI + "/" + account + "/" + jid + "/" + xsyMessage.getMsgId());

                if (u != null) {
                    downloader.executeOnExecutor(mExecutors.exService(), u);
                }
            }
        }
    }

    /**
     * Posts to the main queue so that listeners run on that thread, and passes chatUser through
     * unchanged. An exception ends the loop for the listeners after it.
     */
    public void onMessageStateUpdate(final String chatUser) {
        imClient.executeOnMainQueue(new Runnable() {
            @Override
            public void run() {

                synchronized (msgStateListeners) {

                    try {
                        for (XsyMessageStateListener listener : msgStateListeners) {
                            listener.onMessageStateUpdate(chatUser);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        });
    }

    public void addMessageStateListener(XsyMessageStateListener messageStateListener) {
        if (!msgStateListeners.contains(messageStateListener)) {
            msgStateListeners.add(messageStateListener);
        }
    }

    public void removeMessageStateListener(XsyMessageStateListener messageStateListener) {
        if (messageStateListener != null) {
            msgStateListeners.remove(messageStateListener);
        }
    }

    /**
     * Posts a conversation-list refresh to every conversation listener on the main queue. An
     * exception ends the loop for the listeners after it.
     */
    public void onUpdateConversationList() {
        imClient.executeOnMainQueue(new Runnable() {
            @Override
            public void run() {
                synchronized (conversationListeners) {

                    try {
                        for (XsyConversationListener listener : conversationListeners) {
                            listener.onCoversationUpdate();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public void addConversationListener(XsyConversationListener conversationListener) {
        if (!conversationListeners.contains(conversationListener)) {
            conversationListeners.add(conversationListener);
        }
    }

    public void removeConversationListener(XsyConversationListener conversationListener) {
        if (conversationListener != null) {
            conversationListeners.remove(conversationListener);
        }
    }


    /**
     * Requires a non-empty JID and a loaded config. The JID is normalized to a bare chat JID and
     * an AddContactTask runs with the client's Jaxmpp; nothing happens when that Jaxmpp is null.
     */
    public void sendAddContactMessage(String jid, String greeting) {
        if (TextUtils.isEmpty(jid)) return;
        if (imClient.getmConfig() == null) return;

        jid = XsyChatUtils.getChatBarejid(jid);
        Jaxmpp jaxmpp = imClient.getJaxmpp();

        if (jaxmpp != null) {
            AddContactTask addContactTask = new AddContactTask(jaxmpp, BareJID.bareJIDInstance(imClient.getCurrentUserBarejid()), BareJID.bareJIDInstance(jid), greeting);
            addContactTask.execute();

        }
    }

    /**
     * Same preconditions and normalization as sendAddContactMessage, but runs AgreeContactTask
     * with the greeting.
     */
    public void sendAgreeContactMessage(String jid, String greeting) {
        if (TextUtils.isEmpty(jid)) return;
        if (imClient.getmConfig() == null) return;

        jid = XsyChatUtils.getChatBarejid(jid);
        Jaxmpp jaxmpp = imClient.getJaxmpp();

        if (jaxmpp != null) {
            AgreeContactTask agreeContactTask = new AgreeContactTask(jaxmpp, BareJID.bareJIDInstance(imClient.getCurrentUserBarejid()), BareJID.bareJIDInstance(jid), greeting);
            agreeContactTask.execute();
        }
    }

    public void removeMessageListener(XsyMessageListener messageListener) {
        if (messageListener != null) {
            messageListeners.remove(messageListener);
        }
    }


    /**
     * Unlike the add and agree paths, Jaxmpp comes from getJaxmpp for the current account, and the
     * greeting is not passed to the task.
     */
    public void sendRemoveContactMessage(String jid, String greeting) {
        if (TextUtils.isEmpty(jid)) return;
        if (imClient.getmConfig() == null) return;

        jid = XsyChatUtils.getChatBarejid(jid);
        Jaxmpp jaxmpp = getJaxmpp(imClient.getCurrentUserBarejid());

        if (jaxmpp != null) {
            RemoveContactTask removeContactTask = new RemoveContactTask(jaxmpp, BareJID.bareJIDInstance(imClient.getCurrentUserBarejid()), BareJID.bareJIDInstance(jid));
            removeContactTask.execute();
        }
    }


    /**
     * Validates the message, maps its body to Intent extras by type, and hands the Intent together
     * with the message to MessageSender. A missing from, to or body marks the message FAIL and
     * calls onError with 500 before returning; no exception is thrown in those cases.
     */
    public void sendMessage(XsyMessage xsyMessage) {
        if (xsyMessage != null && !TextUtils.isEmpty(xsyMessage.getFrom()) && !TextUtils.isEmpty(xsyMessage.getTo())) {
        } else {
            LogUtil.d(TAG, "sendMessage() 失败 message error can not send " + xsyMessage);
            if (xsyMessage != null && xsyMessage.getMessageStatusCallback() != null) {
                xsyMessage.setStatus(XsyMessage.Status.FAIL);
                xsyMessage.getMessageStatusCallback().onError(500, "message has no from or to");
            }

            return;
        }

        MessageBody msgBody = xsyMessage.getBody();

        if (msgBody == null) {
            LogUtil.d(TAG, "sendMessage() 失败 msgBody = null");

            if (xsyMessage != null && xsyMessage.getMessageStatusCallback() != null) {
                xsyMessage.setStatus(XsyMessage.Status.FAIL);
                xsyMessage.getMessageStatusCallback().onError(500, "message has no body");
            }

            return;
        }
        long msgId = 0;
        String body = msgBody.getBody();
        String extBody = msgBody.getExtBody();


        String displayName = "";
        String size = "";

        Uri localContentUri = null;
        Uri remoteContentUri = null;

        String thumUrl = "";
        Uri localThumb = null;

        String address = "";
        double latitude = 0;
        double longitude = 0;

        // A non-empty message id is parsed as a long, so it must be numeric text. An empty id is
        // sent as 0.
        if (!TextUtils.isEmpty(xsyMessage.getMsgId())) {
            msgId = Long.valueOf(xsyMessage.getMsgId());
        }

        String stanze_id = xsyMessage.getStanza_id();


        switch (xsyMessage.getType()) {
            case TXT:
                break;
            case CMD:
                break;
            // Location data is filled only for LOCATION. All other types send an empty address and
            // 0 for both coordinates.
            case LOCATION:
                address = msgBody.getAddress();
                latitude = msgBody.getLatitude();
                longitude = msgBody.getLongitude();
                break;
            case IMAGE:
            case VIDEO:
                // A thumbnail path with no scheme is treated as a file, e.g. "/sdcard/a.jpg"
                // becomes a file URI, while a path that already has a scheme is kept as parsed.
                String thumbPath = msgBody.getLocalThumb();
                if (!TextUtils.isEmpty(thumbPath)) {
                    localThumb = Uri.parse(thumbPath);

                    if (TextUtils.isEmpty(localThumb.getScheme())) {
                        localThumb = Uri.fromFile(new File(thumbPath));
                    }
                }
                thumUrl = msgBody.getThumUrl();
                // 图片和视频同样带文件信息，继续往下处理
            case VOICE:
            case FILE:
                // A file path starting with "http" is kept as a parsed URI, and any other
                // non-empty path becomes a file URI. An empty path sends no local URI extra.
                if (!TextUtils.isEmpty(msgBody.getFilePath()) && !msgBody.getFilePath().startsWith("http")) {
                    localContentUri = Uri.fromFile(new File(msgBody.getFilePath()));
                } else if (!TextUtils.isEmpty(msgBody.getFilePath())) {
                    localContentUri = Uri.parse(msgBody.getFilePath());
                }

                if (!TextUtils.isEmpty(msgBody.getRemoteUrl())) {
                    remoteContentUri = Uri.parse(msgBody.getRemoteUrl());
                }

                displayName = msgBody.getFileName();
                size = msgBody.getFileSize();
                break;
            default:
                break;
        }

        String extData = "";

        Map<String, String> xsyExtData = xsyMessage.getAttributes();

        // Attributes are serialized only when present; otherwise EXT_DATA is sent as an empty
        // string.
        if (xsyExtData != null && !xsyExtData.isEmpty()) {
            extData = XsyChatUtils.getExtDataFromAtrributes(xsyExtData);
        }


        Context context = imClient.getContext();
        Intent intent = new Intent(context, XMPPService.class);

        // ACCOUNT is taken from the message's sender, not from the signed-in user.
        String account = XsyChatUtils.getChatBarejid(xsyMessage.getFrom());
        intent.putExtra("ACCOUNT", account);

        String to;
        String room;

        // The conversation id is rewritten to the normalized bare JID, so it matches the JID put
        // in the Intent. For a ChatRoom message neither branch runs, and the Intent gets no action
        // and no target.
        if (xsyMessage.getChatType() == XsyMessage.ChatType.Chat) {
            to = XsyChatUtils.getChatBarejid(xsyMessage.getTo());
            intent.setAction("org.tigase.messenger.phone.pro.service.MessageSender.SEND_CHAT_MESSAGE");
            intent.putExtra("JID", to);
            xsyMessage.setConversationId(to);
        } else if (xsyMessage.getChatType() == XsyMessage.ChatType.GroupChat) {
            room = XsyChatUtils.getMucBarejid(xsyMessage.getTo());
            intent.setAction("org.tigase.messenger.phone.pro.service.MessageSender.SEND_GROUPCHAT_MESSAGE");
            intent.putExtra("ROOM_JID", room);
            xsyMessage.setConversationId(room);
        }

        intent.putExtra("BODY", body);
        intent.putExtra("EXT_BODY", extBody);

        if (localContentUri != null) {
            intent.putExtra("LOCAL_CONTENT_URI", localContentUri);
        }

        if (remoteContentUri != null) {
            intent.putExtra("REMOTE_CONTENT_URI", remoteContentUri);
        }


        intent.putExtra("MSG_TYPE", xsyMessage.getType().name().toLowerCase());
        intent.putExtra("DATA_LENGTH", xsyMessage.getBody().getLength());

        intent.putExtra("DISPlAY_NAME", displayName);

        intent.putExtra("FILE_SIZE", size);

        if (localThumb != null) {
            intent.putExtra("LOCAL_THUMB", localThumb);
        }

        intent.putExtra("THUMB", thumUrl);
        intent.putExtra("EXT_DATA", extData);
        intent.putExtra("ADDRESS", address);
        intent.putExtra("LATITUDE", latitude);
        intent.putExtra("LONGITUDE", longitude);
        intent.putExtra("MSG_ID", msgId);
        intent.putExtra("STANZE_ID", stanze_id);

        // The send goes ahead even without a bound service; MessageSender then receives null.
        XMPPService abstractService = null;
        if (getServiceConnection() != null) {
            abstractService = getServiceConnection().getService();
        }

        MessageSender messageSender = new MessageSender(abstractService);
        messageSender.send(imClient.getContext(), intent, xsyMessage);

        // With no service, a bind is requested with an empty task, so this message is not sent
        // again once binding completes.
        if (abstractService == null) {
            LogUtil.d(TAG, "sendMessage() 警告 service = null");
            startWhenBinded(new Runnable() {
                @Override
                public void run() {

                }
            }, imClient.getContext());
        }

    }

    /**
     * Serializes the conversation's attributes into ext_data and updates its open_chats row by
     * database id. Returns true only when a row changed, and false when there is no context.
     */
    public boolean updateConversationExtData(XsyImConversation conversation) {
        String extData = XsyChatUtils.getExtDataFromAtrributes(conversation.getAttributes());


        ContentValues contentValues = new ContentValues();
        contentValues.put("ext_data", extData);

        Uri chatUri = Uri.parse(ChatProvider.OPEN_CHATS_URI + "/" + conversation.getDbId());
        Context context = XsyIMClient.getInstance().getContext();
        if (context != null) {
            int i = context.getContentResolver().update(chatUri, contentValues, null, null);
            return i != 0;
        }

        return false;
    }

    /**
     * 替换数据库该条消息，并不能重新发送
     */
    public boolean updateMessage(XsyMessage xsyMessage) {
        // Works only through an existing open_chats row. Unlike saveMessage, it never builds a
        // conversation from Jaxmpp.
        XsyImConversation xsyImConversation = getConversation(xsyMessage.conversationId());
        if (xsyImConversation != null) {
            xsyImConversation.updateMessage(xsyMessage);
            return true;
        }
        return false;
    }

    /**
     * 存消息
     */
    public boolean saveMessage(XsyMessage xsyMessage) {
        // Maps the message's chat type to a conversation type, defaulting to Chat.
        XsyImConversation.EMConversationType conversationType = XsyImConversation.EMConversationType.Chat;
        switch (xsyMessage.getChatType()) {
            case Chat:
                conversationType = XsyImConversation.EMConversationType.Chat;
                break;
            case GroupChat:
                conversationType = XsyImConversation.EMConversationType.GroupChat;
                break;
            case ChatRoom:
                conversationType = XsyImConversation.EMConversationType.ChatRoom;
                break;
        }

        // A JaxmppException while resolving the conversation is printed and leads to a false
        // return.
        XsyImConversation xsyImConversation = null;
        try {
            xsyImConversation = getConversation(xsyMessage.conversationId(), conversationType, true);
        } catch (JaxmppException e) {
            e.printStackTrace();
        }
        if (xsyImConversation != null) {
            // A message with an empty id is inserted; a message with any id is updated in place.
            if (TextUtils.isEmpty(xsyMessage.getMsgId())) {
                xsyImConversation.insertMessage(xsyMessage);
            } else {
                xsyImConversation.updateMessage(xsyMessage);
            }
            return true;
        }
        return false;
    }


    /**
     * Holds the caches lock for the whole update. The message is added to its conversation cache
     * only when that cache exists and the message is not CMD. An outgoing INPROGRESS message is
     * then registered for the timeout check, so a message without a cache is never tracked.
     */
    public void onSendMessages(final XsyMessage message) {
        synchronized (caches) {
            if (message == null) return;

            String account = XsyIMClient.getInstance().getCurrentUser();

            // The key is getCurrentUser() followed by the conversation id, the same form the
            // receive, read and success paths build.
            String cacheKey = account + message.conversationId();
            XsyImConversation.MessageCache cache = caches.get(cacheKey);

            if (cache != null && message.getType() != XsyMessage.Type.CMD) {
                cache.addMessage(message);
                if (message.direct() != XsyMessage.Direct.RECEIVE && message.status() == XsyMessage.Status.INPROGRESS) {
                    onSendMessages(message.getMsgId(), message.conversationId(), message.getFrom(), message.getMsgTime());
                }
            }
        }

    }

    //将发送出来的消息先放在msgMap里面，超过30秒没回复ok表示服务器没接收到
    public void onSendMessages(String msgId, String jid, String account, long msgTime) {
        // Without acks enabled, nothing is tracked and no message is ever timed out.
        if (!imClient.isHasAck()) {
            return;
        }

        // A msgTime of 0 is rejected; the age check would otherwise count the message as decades
        // old and fail it at the first tick.
        if (TextUtils.isEmpty(jid) || TextUtils.isEmpty(msgId) || TextUtils.isEmpty(account) || msgTime == 0) {
            return;
        }
        addSenddingMsg(new SendingMsg(msgId, jid, account, msgTime));
    }

    /**
     * Synchronized on this object, together with postDelayCheckSendding. A second record with the
     * same id replaces the first and so resets its send time.
     */
    private synchronized void addSenddingMsg(SendingMsg sendingMsg) {
        if (sendingMsg == null || TextUtils.isEmpty(sendingMsg.getMsgId())) {
            LogUtil.e(TAG, "addSenddingMsg() error msg is error" + sendingMsg);
            return;
        }

        if (TextUtils.isEmpty(imClient.getCurrentUser())) {
            LogUtil.e(TAG, "addSenddingMsg() account is null");

            return;
        }

        if (mIdSendingMsgMap == null) {
            mIdSendingMsgMap = new ConcurrentHashMap<>();
        }
        mIdSendingMsgMap.put(sendingMsg.getMsgId(), sendingMsg);

        postDelayCheckSendding();
    }


    /**
     * Schedules one check 5 seconds ahead on the single scheduler. Each check fails every record
     * whose age, in whole seconds by integer division, is at least 30 and removes it, then either
     * stops when the map is empty or schedules the next check. E.g. a message sent at 1000 ms
     * gives 29 when checked at 30999 ms and waits, but gives 30 at 31000 ms and fails.
     */
    private synchronized void postDelayCheckSendding() {
        //如果任务正在执行，且还没执行，不重复发送
        if (mSendingCheckTimeDisposable != null && !mSendingCheckTimeDisposable.isDisposed()) {
            return;
        }

        mSendingCheckTimeDisposable = Observable.timer(5, TimeUnit.SECONDS).observeOn(Schedulers.single()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {

                List<String> msgDelIdMap = new ArrayList<>();

                // Keys to drop are collected first and removed after the loop, which keeps removal
                // out of the iteration.
                for (Map.Entry<String, SendingMsg> entry : mIdSendingMsgMap.entrySet()) {
                    String key = entry.getKey();
                    long msgTime = entry.getValue().getMsgTime();
                    if ((System.currentTimeMillis() - msgTime) / 1000 >= 30) {
                        updateMsgSendFail(entry.getValue());
                        msgDelIdMap.add(key);
                    }
                }
                if (msgDelIdMap.size() > 0) {
                    for (int i = 0; i < msgDelIdMap.size(); i++)
                        mIdSendingMsgMap.remove(msgDelIdMap.get(i));
                }

                // With nothing left to watch, the handle is cleared so that the next
                // addSenddingMsg starts a fresh check.
                if ((mIdSendingMsgMap == null || mIdSendingMsgMap.size() == 0) && mSendingCheckTimeDisposable != null) {
                    mSendingCheckTimeDisposable.dispose();
                    mSendingCheckTimeDisposable = null;

                    LogUtil.d(TAG, "已经没任何待判断发送的消息了，清除定时器");
                } else {

                    // The current handle is still live while this callback runs, so it is disposed
                    // first. Otherwise the guard at the top would see an active check and the
                    // chain of checks would stop.
                    if (mSendingCheckTimeDisposable != null) {
                        mSendingCheckTimeDisposable.dispose();
                    }

                    postDelayCheckSendding();
                }
            }
        });

    }

    /**
     * Marks the stored chat history row of a timed-out message with state 3, then flags the cached
     * copy FAIL and notifies the state listeners. A non-numeric or zero id leaves everything
     * untouched.
     */
    private void updateMsgSendFail(SendingMsg sendingMsg) {


        if (imClient == null || sendingMsg == null || TextUtils.isEmpty(sendingMsg.getMsgId())) {
            LogUtil.e(TAG, "updateMsgSendFail() 更新超时消息失败" + sendingMsg);
            return;
        }

        ContentValues cv = new ContentValues();

        String account = XsyChatUtils.getChatBarejid(sendingMsg.getAccount());
        String jid = sendingMsg.getJid();

        long msgId = 0;

        try {
            msgId = Long.valueOf(sendingMsg.getMsgId());


        } catch (NumberFormatException e) {
            e.printStackTrace();
            return;
        }

        if (msgId == 0) return;
        int messageState = 3;
        cv.put("state", messageState);

        // Only the one-to-one chat history URI is used here, as account/jid/msgId, with the
        // account normalized to a bare chat JID.
        Uri rowUri = ContentUris.withAppendedId(Uri.parse(ChatProvider.CHAT_HISTORY_URI + "/" + account + "/" + jid), msgId);

        int rows = imClient.getContext().getContentResolver().update(rowUri, cv, null, null);

        if (rows > 0) {
            // The cache key is the uid of the bare account followed by the jid. The cache is found
            // only when this string equals the key the send path looked up.
            String cacheKey = XsyChatUtils.getUid(account) + jid;

            XsyImConversation.MessageCache cache = caches.get(cacheKey);
            if (cache != null) {
                XsyMessage message = cache.getMessage(msgId + "");
                if (message != null && message.getType() != XsyMessage.Type.CMD) {
                    message.setStatus(XsyMessage.Status.FAIL);

                    onMessageStateUpdate(XsyChatUtils.getUid(jid));
                }
            }
        }

    }

    /**
     * Handles the server receipt for a sent message. The cached copy becomes SUCCESS and a state
     * notification is posted, and the id is dropped from timeout tracking, which stops the timer
     * when nothing else is pending. An empty jid or id is logged and ignored.
     */
    public void onMessageSendSuccess(String jid, String msgId) {

        if (TextUtils.isEmpty(jid) || TextUtils.isEmpty(msgId)) {
            LogUtil.e(TAG, "消息发送成功回执异常" + jid + ", " + msgId);

            return;
        }

        String account = XsyIMClient.getInstance().getCurrentUser();
        String cacheKey = account + jid;
        try {
            XsyImConversation.MessageCache cache = caches.get(cacheKey);

            if (cache != null) {
                XsyMessage message = cache.getMessage(msgId);
                if (message != null && message.getType() != XsyMessage.Type.CMD) {
                    message.setStatus(XsyMessage.Status.SUCCESS);

                    onMessageStateUpdate(XsyChatUtils.getUid(jid));
                }
            }

        } catch (Exception e) {
            Log.d(TAG, "消息发送成功状态异常 " + e);
            e.printStackTrace();
        }

        try {
            if (mIdSendingMsgMap != null && mIdSendingMsgMap.containsKey(msgId)) {
                mIdSendingMsgMap.remove(msgId);
                if ((mIdSendingMsgMap == null || mIdSendingMsgMap.size() == 0) && mSendingCheckTimeDisposable != null) {
                    mSendingCheckTimeDisposable.dispose();
                    mSendingCheckTimeDisposable = null;
                }

            }

        } catch (Exception e) {
            LogUtil.e(TAG, "删除发送中消息记录失败：" + e);
            e.printStackTrace();
        }


    }

    /**
     * Runs on the main queue. The conversation's cache records the message through setReceived,
     * and then every message listener gets onMessageRead with the shared one-element buffer. The
     * next call clears that buffer, so a listener must copy it to keep it.
     */
    public void onReadMessages(final XsyMessage message) {
        imClient.executeOnMainQueue(new Runnable() {
            @Override
            public void run() {

                if (message == null || TextUtils.isEmpty(message.conversationId())) return;

                String jid = message.conversationId();

                synchronized (messageListeners) {
                    messageBufList.clear();
                    messageBufList.add(message);

                    String account = XsyIMClient.getInstance().getCurrentUser();
                    String cacheKey = account + jid;
                    XsyImConversation.MessageCache messageCache = caches.get(cacheKey);

                    if (messageCache != null) {
                        messageCache.setReceived(message);
                    } else {
                        LogUtil.d(TAG, message.conversationId() + " messageCache= null");
                    }


                    if (messageListeners != null && messageListeners.size() > 0) {
                        for (XsyMessageListener xsyMessageListener : messageListeners) {
                            xsyMessageListener.onMessageRead(messageBufList);

                        }
                    } else {
                        LogUtil.d(TAG, "message Listeners == null");
                    }
                }

            }
        });

    }


    /**
     * Dispatches a list of ordinary messages to onMessageReceived.
     */
    public void onReceiveMessages(final List<XsyMessage> xsyMessageList) {
        publishMsgReceiveListener(xsyMessageList, false);
    }

    /**
     * Dispatches a list to onCmdMessageReceived. Non-CMD items in it are still cached and
     * acknowledged.
     */
    public void onReceiveCmdMessages(List<XsyMessage> xsyMessageList) {
        publishMsgReceiveListener(xsyMessageList, true);
    }

    public void onReceiveMessages(XsyMessage xsyMessage) {
        List<XsyMessage> list = new ArrayList<>();
        list.add(xsyMessage);
        publishMsgReceiveListener(list, false);
    }

    public void onReceiveCmdMessages(XsyMessage xsyMessage) {
        List<XsyMessage> list = new ArrayList<>();
        list.add(xsyMessage);
        publishMsgReceiveListener(list, true);
    }

    /**
     * Group messages go through the same non-command path as one-to-one messages.
     */
    public void onReceiveMucMessages(XsyMessage xsyMessage) {
        List<XsyMessage> list = new ArrayList<>();
        list.add(xsyMessage);
        publishMsgReceiveListener(list, false);
    }

    /**
     * Runs on the caller's thread. Each non-CMD message is added to its cache when one exists and
     * is acknowledged through confirmReceiveMessage; CMD messages skip both. Every listener then
     * receives the whole list, through onCmdMessageReceived when isCmd is true and through
     * onMessageReceived otherwise.
     */
    private void publishMsgReceiveListener(List<XsyMessage> xsyMessageList, final boolean isCmd) {
        if (xsyMessageList == null || xsyMessageList.size() == 0) return;

        for (int i = 0; i < xsyMessageList.size(); i++) {
            XsyMessage message = xsyMessageList.get(i);

            String account = XsyIMClient.getInstance().getCurrentUser();
            String cacheKey = account + message.conversationId();

            if (message != null && message.getType() != XsyMessage.Type.CMD) {
                XsyImConversation.MessageCache cache = caches.get(cacheKey);
                if (cache != null) {
                    cache.addMessage(message);
                }

                confirmReceiveMessage(message);
            }

        }

        synchronized (messageListeners) {
        if (messageListeners != null && messageListeners.size() > 0) {
            for (XsyMessageListener xsyMessageListener : messageListeners) {
                if (isCmd) {
                    xsyMessageListener.onCmdMessageReceived(xsyMessageList);
                } else {
                    xsyMessageListener.onMessageReceived(xsyMessageList);

                }
            }
        }
        }
    }

    /**
     * Null and duplicate listeners are ignored.
     */
    public void addMessageListener(XsyMessageListener messageListener) {
        if (messageListener != null && !messageListeners.contains(messageListener)) {
            messageListeners.add(messageListener);
        }
    }

    /**
     * Nothing happens on connect; the service is read from getServiceConnection() at each call
     * instead.
     */
    @Override
    protected void onXMPPServiceConnected() {

    }

    @Override
    protected void onXMPPServiceDisconnected() {

    }

    /**
     * If no service is bound yet, it binds first and calls back once connected, passing null if
     * the service is still missing. Otherwise it calls back at once on the current thread.
     */
    private void findOrCreateChat(final BareJID account, final JID jid, final FindOrCreateChatCallback callback) {

        if (getServiceConnection().getService() == null) {
            bindService(imClient.getContext(), new XmppServiceBindCallBack() {
                @Override
                public void onXMPPServiceConnected() {
                    if (getServiceConnection().getService() == null) {
                        callback.onFindOrCreate(null);
                    } else {
                        callback.onFindOrCreate(doFindOrCreateChat(account, jid));
                    }
                }

                @Override
                public void onXMPPServiceDisconnected() {
                }
            });
        } else {
            callback.onFindOrCreate(doFindOrCreateChat(account, jid));
        }

    }

    /**
     * Returns an existing Jaxmpp chat whose bare JID matches, or else creates one for the given
     * full JID. Returns null when the service or the Jaxmpp for the account is missing. A
     * JaxmppException is rethrown as a RuntimeException.
     */
    private Chat doFindOrCreateChat(BareJID account, JID jid) {
        try {
            XMPPServiceConnection serviceConnection = getServiceConnection();

            Chat chat = null;
            if (serviceConnection == null || getServiceConnection().getService() == null) {
                LogUtil.d(TAG, "doFindOrCreateChat service = null");

                return null;
            }
            Jaxmpp jaxmpp = getServiceConnection().getService().getJaxmpp(account);

            BareJID bareJID = jid.getBareJid();
            if (jaxmpp == null) return null;
            Collection<Chat> chats = jaxmpp.getModule(MessageModule.class).getChats();
            for (Chat presentChat : chats) {
                if (presentChat.getJid().getBareJid().equals(bareJID)) {
                    chat = presentChat;
                    break;
                }
            }
            if (chat == null) {
                chat = jaxmpp.getModule(MessageModule.class).createChat(jid);
            }
            return chat;
        } catch (JaxmppException e) {
            e.printStackTrace();
            throw new RuntimeException("Cannot get Chat instance");
        }
    }

    /**
     * Receives null when no chat could be obtained.
     */
    interface FindOrCreateChatCallback {
        void onFindOrCreate(Chat chat);
    }

    /**
     * Executor that runs attachment downloads.
     */
    private AppExecutors mExecutors;

    /**
     * Only asks the MUC module for the room with the given bare JID; it never joins or creates
     * one. Returns null when the Jaxmpp or the MUC module is missing.
     */
    private Room doFindOrCreateRoom(BareJID account, JID jid) throws JaxmppException {
        Room room = null;
        Jaxmpp jaxmpp = getJaxmpp(account);

        if (jaxmpp == null) {
            LogUtil.d(TAG, "do find room, jaxmpp == null");
            return null;
        }

        MucModule mucModule = jaxmpp.getModule(MucModule.class);

        if (mucModule == null) {
            LogUtil.d(TAG, "mucModule == null");
            return null;
        }

        if (jid != null) {
            LogUtil.d(TAG, "the create room" + jid.getBareJid());
        }

        room = mucModule.getRoom(jid.getBareJid());

        return room;
    }
}
