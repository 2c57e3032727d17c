package org.tigase.messenger.phone.pro.service;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import common.app.utils.LogUtil;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.tigase.messenger.XsyIMClient;
import org.tigase.messenger.chat.XsyImConversation;
import org.tigase.messenger.chat.XsyMessage;
import org.tigase.messenger.phone.pro.providers.ChatProvider;
import org.tigase.messenger.utils.XmppMessageSendUitls;
import org.tigase.messenger.utils.XsyChatUtils;

import tigase.jaxmpp.android.Jaxmpp;
import tigase.jaxmpp.core.client.BareJID;
import tigase.jaxmpp.core.client.JID;
import tigase.jaxmpp.core.client.UIDGenerator;
import tigase.jaxmpp.core.client.exceptions.JaxmppException;
import tigase.jaxmpp.core.client.xmpp.modules.chat.MessageModule;
import tigase.jaxmpp.core.client.xmpp.stanzas.Message;
import tigase.jaxmpp.core.client.xmpp.stanzas.StanzaType;

/**
 * Sends stored one-to-one messages that have not gone out yet (the chat twin of
 * SendUnsentGroupMessages): run(Uri) the rows under a history URI (a file message waiting for its
 * upload), run() every unsent chat row of the account (after a login). A file row without a
 * remote URL is uploaded first.
 */
class SendUnsentMessages implements Runnable {

    public static final String TAG = "SendUnsentChat";

    /**
     * Shared by every instance; runs at most two upload tasks at once.
     */
    public static Executor executor = Executors.newFixedThreadPool(2);

    private final Context context;
    private final Jaxmpp jaxmpp;
    private final String[] cols = new String[]{"_id", "account", "author_jid", "item_type", "body", "data", "jid",
            "state", "thread_id", "content_uri", "stanza_id", "timestamp", "oob_length", "ext_data", "latitude",
            "longitude", "file_name", "file_size", "thumb", "thumb_content", "ext_body"};
    private XsyMessage mXsyMessage;

    public SendUnsentMessages(Context context, Jaxmpp jaxmpp) {
        this.context = context;
        this.jaxmpp = jaxmpp;
    }

    public SendUnsentMessages(Context context, Jaxmpp jaxmpp, XsyMessage xsyMessage) {
        this(context, jaxmpp);
        this.mXsyMessage = xsyMessage;
    }

    public void run(Uri rows) {
        try (Cursor q = context.getContentResolver().query(rows, cols, null, null, null)) {
            while (q != null && q.moveToNext()) {
                send(q);
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "run(" + rows + ") " + e);
        }
    }

    @Override
    public void run() {
        Uri u = Uri.parse(ChatProvider.UNSENT_MESSAGES_URI + "/" + jaxmpp.getSessionObject().getUserBareJid());
        try (Cursor q = context.getContentResolver().query(u, cols, "chat_type=?", new String[]{"0"}, "timestamp")) {
            while (q != null && q.moveToNext()) {
                send(q);
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "run() " + e);
        }
    }

    private void send(Cursor cursor) {
        final int id = cursor.getInt(cursor.getColumnIndex("_id"));
        final String jidStr = cursor.getString(cursor.getColumnIndex("jid"));
        final String thread = cursor.getString(cursor.getColumnIndex("thread_id"));
        final String body = cursor.getString(cursor.getColumnIndex("body"));
        final String stanzaId = cursor.getString(cursor.getColumnIndex("stanza_id"));
        final String data = cursor.getString(cursor.getColumnIndex("data"));
        final int msgType = cursor.getInt(cursor.getColumnIndex("item_type"));
        final int time = cursor.getInt(cursor.getColumnIndex("oob_length"));
        final String localContent = cursor.getString(cursor.getColumnIndex("content_uri"));
        final String extData = cursor.getString(cursor.getColumnIndex("ext_data"));
        final double latitude = cursor.getDouble(cursor.getColumnIndex("latitude"));
        final double longitude = cursor.getDouble(cursor.getColumnIndex("longitude"));
        final String displayName = cursor.getString(cursor.getColumnIndex("file_name"));
        final String fileSize = cursor.getString(cursor.getColumnIndex("file_size"));
        final String thumbLocal = cursor.getString(cursor.getColumnIndex("thumb_content"));
        final String thumbRemote = cursor.getString(cursor.getColumnIndex("thumb"));
        final String extBody = cursor.getString(cursor.getColumnIndex("ext_body"));
        final long timestamp = cursor.getLong(cursor.getColumnIndex("timestamp"));
        final JID jid = JID.jidInstance(jidStr);

        if (!isJaxmppConnectedAndLogin()) {
            LogUtil.e(TAG, "not connected, row " + id + " stays unsent");
            fail(203, "off line");
            return;
        }
        try {
            final ContentValues values = new ContentValues();
            values.put("timestamp", System.currentTimeMillis());
            final Message msg = Message.create();
            msg.setTo(jid);
            msg.setType(StanzaType.chat);
            if (!TextUtils.isEmpty(thread)) {
                msg.setThread(thread);
            }
            msg.setId(TextUtils.isEmpty(stanzaId) ? UIDGenerator.next() : stanzaId);
            XmppMessageSendUitls.addRequestRecieved(msg);

            if (isFile(msgType) && !TextUtils.isEmpty(localContent)
                    && (TextUtils.isEmpty(data) || (msgType == 4 && TextUtils.isEmpty(thumbRemote)))) {
                new FileUploaderTask(context, Uri.parse(localContent),
                        TextUtils.isEmpty(thumbLocal) ? null : Uri.parse(thumbLocal), msgType, time, extBody, extData,
                        timestamp) {
                    @Override
                    protected void uploadProcess(int p) {
                        if (mXsyMessage != null && mXsyMessage.getMessageStatusCallback() != null) {
                            mXsyMessage.getMessageStatusCallback().onProgress(p, "sending");
                        }
                    }

                    @Override
                    protected void sendMessage(String downloadUrl, String thumbUrl, String fileName, int type,
                                               String mimeType, long fileLength, int length, String voiceContent,
                                               String uploadExtData, long ts) {
                        try {
                            fileMessage(msg, type, downloadUrl, thumbUrl, displayName, fileSize, length, voiceContent,
                                    uploadExtData);
                            values.put("body", downloadUrl);
                            values.put("data", downloadUrl);
                            if (type == 4) {
                                values.put("thumb", thumbUrl);
                            }
                            send(id, msg, values);
                            succeed(id, jidStr, downloadUrl, thumbUrl);
                        } catch (Exception e) {
                            LogUtil.e(TAG, "send after upload failed: " + e);
                            fail(402, "upload file faile!");
                        }
                    }

                    @Override
                    protected void uploadFaile(String reason) {
                        LogUtil.e(TAG, "upload of " + localContent + " failed: " + reason);
                        fail(402, "upload file faile!");
                    }
                }.executeOnExecutor(executor);
                return;
            }

            if (isFile(msgType)) {
                fileMessage(msg, msgType, data, thumbRemote, displayName, fileSize, time, extBody, extData);
            } else if (msgType == 1) {
                XmppMessageSendUitls.getLocationMessage(msg, body, latitude, longitude, extData);
            } else if (!TextUtils.isEmpty(extData)) {
                XmppMessageSendUitls.getExtDataMessage(msg, extData, XsyChatUtils.getSendOobType(msgType), body);
            } else {
                msg.setBody(body);
            }
            send(id, msg, values);
            succeed(id, jidStr, null, null);
        } catch (JaxmppException e) {
            LogUtil.e(TAG, "row " + id + " not sent: " + e);
            fail(3, "" + e);
        }
    }

    private void fileMessage(Message msg, int type, String url, String thumbUrl, String displayName, String fileSize,
                             int time, String voiceContent, String extData) throws JaxmppException {
        if (type == 6) {
            XmppMessageSendUitls.getVoiceMessage(msg, url, time, voiceContent, extData);
        } else if (type == 3) {
            XmppMessageSendUitls.getImageMessage(msg, url, extData);
        } else if (type == 2) {
            XmppMessageSendUitls.getFileMessage(msg, url, displayName, fileSize, extData);
        } else if (type == 4) {
            XmppMessageSendUitls.getVideoMessage(msg, url, thumbUrl, displayName, fileSize, time, extData);
        }
    }

    /**
     * Sends the stanza and marks the row sent (or waiting for the server's ack).
     */
    private void send(int id, Message msg, ContentValues values) throws JaxmppException {
        jaxmpp.getModule(MessageModule.class).sendMessage(msg);
        BareJID account = jaxmpp.getSessionObject().getUserBareJid();
        BareJID toJid = msg.getTo().getBareJid();
        values.put("state", hasAck() ? 5 : 1);
        values.put("stanza_id", msg.getId());
        Uri u = Uri.parse(ChatProvider.CHAT_HISTORY_URI + "/" + account + "/" + toJid + "/" + id);
        context.getContentResolver().update(u, values, null, null);
        XsyIMClient.getInstance().chatManager().onMessageStateUpdate(toJid.getLocalpart());
        XsyIMClient.getInstance().chatManager().onSendMessages(id + "", toJid + "", account + "", System.currentTimeMillis());
    }

    /**
     * Synchronized with fail: an upload's outcome comes on the main thread while the loop reports other rows
     * through the same field, and each outcome looks up, uses and clears it as one step.
     */
    private synchronized void succeed(int id, String jid, String url, String thumbUrl) {
        if (mXsyMessage == null) {
            XsyImConversation conversation = XsyIMClient.getInstance().chatManager().getConversation(jid);
            mXsyMessage = conversation == null ? null : conversation.getCacheMsg(id + "");
        }
        if (mXsyMessage != null) {
            mXsyMessage.setStatus(hasAck() ? XsyMessage.Status.INPROGRESS : XsyMessage.Status.SUCCESS);
            if (url != null && mXsyMessage.getBody() != null) {
                mXsyMessage.getBody().setMessage(url);
                mXsyMessage.getBody().setRemoteUrl(url);
                mXsyMessage.getBody().setThumUrl(thumbUrl);
            }
            if (mXsyMessage.getMessageStatusCallback() != null) {
                mXsyMessage.getMessageStatusCallback().onSuccess();
            }
        }
        mXsyMessage = null;
    }

    private synchronized void fail(int code, String reason) {
        if (mXsyMessage != null) {
            mXsyMessage.setStatus(XsyMessage.Status.FAIL);
            if (mXsyMessage.getMessageStatusCallback() != null) {
                mXsyMessage.getMessageStatusCallback().onError(code, reason);
            }
        }
        mXsyMessage = null;
    }

    private boolean isJaxmppConnectedAndLogin() {
        if (jaxmpp == null || !jaxmpp.isConnected()) {
            return false;
        }
        Boolean session = (Boolean) jaxmpp.getSessionObject().getProperty("jaxmpp#sessionEstablished");
        return session != null && session;
    }

    private boolean hasAck() {
        return XsyIMClient.getInstance().isHasAck();
    }

    private boolean isFile(int msgType) {
        return msgType == 3 || msgType == 6 || msgType == 4 || msgType == 2;
    }
}
