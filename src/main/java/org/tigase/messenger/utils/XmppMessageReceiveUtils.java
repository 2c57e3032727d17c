/*
 * Turns incoming XMPP chat and group-chat stanzas into chat_history rows and XsyMessage objects,
 * and applies send acks and read receipts to rows already stored. storeChatMessage and
 * storeMucMessage each build a ContentValues row and the XsyMessage to report. They wrap both in a
 * DbValuesMsg and push it through addMsgQueue into one shared bounded queue. dealMsgQueue drains
 * that queue on the client's message executor and inserts each batch in one transaction, skipping
 * duplicates. It then starts any attachment download with the new row id and reports command and
 * notifying messages to the chat manager. Ack stanzas and receipt elements skip the queue and
 * change row state through the content resolver on the same executor.
 */
package org.tigase.messenger.utils;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import common.app.utils.LogUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONException;
import org.json.JSONObject;
import org.tigase.messenger.XsyIMClient;
import org.tigase.messenger.chat.MessageBody;
import org.tigase.messenger.chat.XsyMessage;
import org.tigase.messenger.phone.pro.db.DatabaseHelper;
import org.tigase.messenger.phone.pro.providers.ChatProvider;
import org.tigase.messenger.phone.pro.service.FileDownloaderTask;
import org.tigase.messenger.phone.pro.service.FileUploaderTask;

import tigase.jaxmpp.core.client.BareJID;
import tigase.jaxmpp.core.client.SessionObject;
import tigase.jaxmpp.core.client.UIDGenerator;
import tigase.jaxmpp.core.client.XMPPException;
import tigase.jaxmpp.core.client.xml.Element;
import tigase.jaxmpp.core.client.xml.XMLException;
import tigase.jaxmpp.core.client.xmpp.modules.chat.Chat;
import tigase.jaxmpp.core.client.xmpp.modules.muc.Room;
import tigase.jaxmpp.core.client.xmpp.stanzas.ErrorElement;
import tigase.jaxmpp.core.client.xmpp.stanzas.Message;
import tigase.jaxmpp.core.client.xmpp.stanzas.StanzaType;
import tigase.jaxmpp.core.client.xmpp.utils.EscapeUtils;

public class XmppMessageReceiveUtils {
    private static final String TAG = "logMessageReceiveUtils";

    /**
     * Turns away a wrapper with no XsyMessage, because dealMsgQueue dereferences it for each
     * non-command entry. put blocks the calling thread while the queue already holds 500 entries.
     * It fails only when the thread is interrupted; that is logged and the message is dropped.
     */
    private static void addMsgQueue(Context context, DbValuesMsg msg) {
        if (msg == null || msg.getXsyMessage() == null) {
            LogUtil.e(TAG, "消息入队列失败：msg = null " + msg);
            return;
        }
        try {
            mMsgBlockingQueue.put(msg);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e(TAG, "消息入队列失败：" + Log.getStackTraceString(e) + " " + msg.getXsyMessage().toString());
        }
        // Sits outside the try, so a drain task is submitted after every call, even after a failed
        // put. Extra tasks that find the queue empty return at once.
        dealMsgQueue(context);
    }

    /**
     * 判断消息是否已经存在于本地
     */
    private static long isChatMessageAddedAlready(SQLiteDatabase db, ContentValues values) {
        String[] projection =
                new String[]
                        { "_id", "stanza_id", "timestamp"};
        String stanzaId = values.getAsString("stanza_id");
        String account = values.getAsString("account");
        String body = values.getAsString("body");
        String jid = values.getAsString("jid");
        String nickName = values.getAsString("author_nickname");
        long msgTs = values.getAsLong("timestamp");
        int item_type = values.getAsInteger("item_type");
        //暂不考虑系统消息重复
        if (item_type == 5) {
            return 0;
        }
        long foundId = 0;
        ArrayList<String> selectionArgs = new ArrayList<String>();
        // Selection text and argument list grow in step, so each ? lines up with the argument at
        // the same position; incoming text is only ever passed as an argument.
        String selections = "account=?  AND jid=? ";
        selectionArgs.add(account);
        selectionArgs.add(jid);
        if (nickName != null) {
            selections += (" AND author_nickname=? ");
            selectionArgs.add(nickName);
        }
        // When stanza_id is present, body is left out of the match, so the same id arriving with
        // different text still counts as a duplicate.
        if (body != null && stanzaId == null) {
            //消息id为空才对消息体进行判断
            selections += (" AND body=? ");
            selectionArgs.add(body);
        }
        // The window is in milliseconds: 5 * 60 * 1000 = 300000, five minutes on either side of
        // the message timestamp when matching by body.
        long timeRange = 5 * 60 * 1000;
        if (stanzaId != null) {
            selections += (" AND stanza_id=? ");
            selectionArgs.add(stanzaId);
            // With a stanza id the window widens to 3600000 ms. Example: msgTs 10000000 searches
            // from 6400000 to 13600000.
            timeRange = 60 * 60 * 1000;
        }
        // SQLite BETWEEN includes both ends, so a row exactly at the window edge still matches.
        selections += " AND timestamp BETWEEN ? AND ? ";
        selectionArgs.add(String.valueOf(msgTs - timeRange));
        selectionArgs.add(String.valueOf(msgTs + timeRange));
        // try-with-resources closes the cursor on every path, including the early return with a
        // found id.
        try (Cursor c =
                     db.query("chat_history",
                              projection,
                              selections,
                              selectionArgs.toArray(new String[]{
                              }),
                              null,
                              null,
                              null)) {
            // Only the first row is read. No ORDER BY is given, so when several rows match, which
            // _id comes back is not fixed.
            if (c.moveToNext()) {
                foundId = c.getLong(c.getColumnIndex("_id"));
                c.close();
                return foundId;
            }
            c.close();
        }
        return foundId;
    }


    /**
     * 消息插入数据库
     */
    private static long insert(SQLiteDatabase db, boolean isGroup, ContentValues values) {
        if (db == null || values == null) {
            LogUtil.e(TAG, "insert 错误发生，db/values = null");
            return 0;
        }
        long id = isChatMessageAddedAlready(db, values);
        // For group values whose incoming state is 4, a duplicate still changes the stored row:
        // its state is set to 4. The method then returns 0, so nothing is reported or downloaded
        // for it. getAsInteger("state") is unboxed, so group values must carry a state;
        // storeMucMessage always puts one.
        if (isGroup && id > 0 && values.getAsInteger("state") == 4) {
            //群消息已存在时，更新其状态
            ContentValues cv = new ContentValues();
            cv.put("state", 4);
            db.update("chat_history", cv, "_id=?", new String[]{
                    "" + id
            });
            LogUtil.w(TAG, " 群 数据库插入失败，本地已存在该消息" + values.toString());
            return 0;
        }
        //消息入库重复判断
        if (id > 0) {
            LogUtil.w(TAG, "数据库插入失败，本地已存在该消息" + values.toString());
            return 0;
        }
        // The nullColumnHack "jid" only takes effect for empty values; both store methods always
        // put jid.
        id = db.insert("chat_history", "jid", values);
        return id;
    }


    /**
     * Carries one queued message from a store method to dealMsgQueue. It holds the row to insert,
     * the XsyMessage to report, the flags that pick the path and the reporting, an optional
     * download task, and the URI prefix the task gets once the row id is known. Each instance is
     * filled by its store method before it is enqueued.
     */
    public static class DbValuesMsg {
        private ContentValues mDbValues;
        private XsyMessage mXsyMessage;
        /**
         * When true and the insert succeeds, the message joins the onReceiveMessages batch. Store
         * methods clear it for image, voice and video entries that have a download task.
         */
        private boolean isNotify;
        /**
         * Passed to insert, where it turns on the state-4 update of an existing duplicate row.
         */
        private boolean isGroup;
        /**
         * Command entries bypass the database and go only to onReceiveCmdMessages.
         */
        private boolean isCmd;
        /**
         * Executed by dealMsgQueue only after a successful insert, with uriStr plus "/" plus the
         * new row id.
         */
        private FileDownloaderTask fileDownloaderTask;
        /**
         * Conversation URI without the row id; dealMsgQueue appends the id before handing it to
         * the download task.
         */
        private String uriStr;

        public ContentValues getDbValues() {
            return mDbValues;
        }

        public void setDbValues(ContentValues dbValues) {
            mDbValues = dbValues;
        }

        public XsyMessage getXsyMessage() {
            return mXsyMessage;
        }

        public void setXsyMessage(XsyMessage xsyMessage) {
            mXsyMessage = xsyMessage;
        }

        public boolean isNotify() {
            return isNotify;
        }

        public void setNotify(boolean notify) {
            isNotify = notify;
        }

        public boolean isGroup() {
            return isGroup;
        }

        public void setGroup(boolean group) {
            isGroup = group;
        }

        public boolean isCmd() {
            return isCmd;
        }

        public void setCmd(boolean cmd) {
            isCmd = cmd;
        }

        public FileDownloaderTask getFileDownloaderTask() {
            return fileDownloaderTask;
        }

        public void setFileDownloaderTask(FileDownloaderTask fileDownloaderTask) {
            this.fileDownloaderTask = fileDownloaderTask;
        }

        public String getUriStr() {
            return uriStr;
        }

        public void setUriStr(String uriStr) {
            this.uriStr = uriStr;
        }
    }

    /**
     * Shared by both store paths and every drain task. The capacity of 500 makes addMsgQueue's put
     * wait when full. It is static, so queued messages live for the process, not for any Context.
     */
    private static BlockingQueue<DbValuesMsg> mMsgBlockingQueue = new LinkedBlockingQueue<DbValuesMsg>(500);

    /**
     * Submits one task that keeps draining until a drain finds nothing, so messages enqueued while
     * a batch is written are picked up by the same task. Each batch uses one writable database and
     * one transaction. Reports go out only after endTransaction. The Context is used only to get
     * the DatabaseHelper instance.
     */
    private static void dealMsgQueue(Context context) {
        XsyIMClient.getInstance().msgExcutor().submit(() -> {
            while (true) {
                List<DbValuesMsg> temp = new LinkedList<>();
                // drainTo moves everything queued at that moment in one step, so a batch holds
                // whatever arrived since the previous drain.
                mMsgBlockingQueue.drainTo(temp);
                // An empty drain ends the task; the next addMsgQueue submits a new one.
                if (temp.size() == 0) return;
                // 批量插入
                SQLiteDatabase db =
                        DatabaseHelper.getInstance(context).getWritableDatabase();
                List<XsyMessage> notifyMgs = new ArrayList<>();
                List<XsyMessage> cmdMsgs = new ArrayList<>();
                // One transaction per batch commits many inserts together. An exception from
                // insert is caught inside the loop and does not roll back the other rows.
                db.beginTransaction();
                try {
                    for (int i = 0; i < temp.size(); i++) {
                        DbValuesMsg msg = temp.get(i);
                        XsyMessage message = msg.getXsyMessage();
                        FileDownloaderTask fileDownloaderTask = msg.getFileDownloaderTask();
                        String uri = msg.getUriStr();
                        if (msg.isCmd() == false) {
                            long id = 0;
                            try {
                                // Any exception here leaves id at 0, so the entry is logged as not
                                // inserted and is neither reported nor downloaded.
                                id = insert(db, msg.isGroup(), msg.getDbValues());
                            } catch (Exception e) {
                                LogUtil.e(TAG, "数据插入异常" + e.getMessage());
                                e.getMessage();
                            }
                            if (id > 0) {
                                //消息添加成功
                                message.setMsgId("" + id);
                                if (msg.isNotify()) {
                                    notifyMgs.add(message);
                                }
                                // A download starts only for a newly stored row, so a duplicate
                                // never triggers a second download. Example: uriStr
                                // ".../acct/peer" and row id 42 give the URI ".../acct/peer/42".
                                // Exceptions from execute are logged and the batch goes on.
                                if (fileDownloaderTask != null) {
                                    Uri mUri = Uri.parse(uri + "/" + id);
                                    try {
                                        fileDownloaderTask.execute(mUri);
                                    } catch (Exception e) {
                                        LogUtil.e("logOOBDownloader", "执行下载异常：" + e.getMessage() + "," + message.toString());
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                //消息插入失败
                                LogUtil.w(TAG, "数据插入失败" + message.toString());
                            }
                        } else {
                            // Command messages are never inserted and get no message id here; they
                            // are collected and reported after the transaction.
                            cmdMsgs.add(message);
                        }
                    }
                    // Reached only when the whole loop ran. An exception escaping the loop skips
                    // this, so endTransaction rolls back every insert of the batch.
                    db.setTransactionSuccessful();
                } catch (Exception e) {
                    LogUtil.e(TAG, "数据库操作异常" + e.getMessage());
                    e.printStackTrace();
                } finally {
                    db.endTransaction();
                }
                //通知上层
                if (cmdMsgs.size() > 0) {
                    XsyIMClient.getInstance().chatManager().onReceiveCmdMessages(cmdMsgs);
                }
                if (notifyMgs.size() > 0) {
                    XsyIMClient.getInstance().chatManager().onReceiveMessages(notifyMgs);
                }
            }
        });
    }

    /**
     * Handles one-to-one chat stanzas. It returns null for a null or error stanza and for ack and
     * receipt stanzas, which only update stored rows. It also returns null for a non-command
     * stanza without a body. Otherwise it queues the row and returns the XsyMessage that
     * dealMsgQueue will report. That object gets its message id later on the worker thread, so the
     * id is unset on return. For stored messages delay must be non-null.
     */
    public static XsyMessage storeChatMessage(Context context, SessionObject sessionObject, Chat chat, Message msg,
                                              Date delay) throws XMLException {
        if (msg == null || msg.getType() == StanzaType.error) {
            if (msg != null)
                LogUtil.e(TAG, "storeChatMessage() msg or type error :" + msg.getAsString());
            else
                LogUtil.e(TAG, "storeChatMessage() msg or type error :" + "msg == null");
            return null;
        }
        // A stanza without an id gets a generated one written back onto msg. This is later stored
        // as stanza_id, so isChatMessageAddedAlready matches these rows by stanza id.
        if (TextUtils.isEmpty(msg.getId())) {
            msg.setId(UIDGenerator.next());
        }
        // A stanza with no from attribute counts as written by the local user.
        BareJID authorJid = msg.getFrom() == null ? sessionObject.getUserBareJid() : msg.getFrom().getBareJid();
        String senderJid = authorJid.toString();
        // jid is the conversation partner. Example: local user a@x sending to b@x gives b@x. b@x
        // writing to a@x with no chat gives b@x; with a chat, the chat's bare jid is used.
        String jid;
        if (chat != null) {
            jid = chat.getJid().getBareJid().toString();
            if (authorJid.equals(sessionObject.getUserBareJid())) {
                jid = msg.getTo().getBareJid().toString();
            }
        } else {
            jid = sessionObject.getUserBareJid().equals(authorJid) ? msg.getTo().getBareJid().toString() : authorJid
                    .toString();
        }
        //消息回执判断
        Element receivedEl = msg.getChildrenNS("received", "urn:xmpp:receipts");
        StanzaType type = msg.getType();
        // Acks are checked before receipts. Both return null without building a row or queueing
        // anything.
        if (msg.getType() == StanzaType.ack) {
            LogUtil.d(TAG, "收到消息发送成功回执：" + msg.getAsString());
            updateMsgSendSuccessState(msg.getId(), sessionObject.getUserBareJid().toString());
            return null;
        } else if (receivedEl != null) {
            //消息读执
            String senderJidRead = jid;
            String receiver = sessionObject.getUserBareJid().toString();
            // The receipt's id attribute is compared only against rows whose ext_data marks
            // burn-after-reading; other rows change whatever it holds.
            String ackMsgId = receivedEl.getAttribute("id");
            updateMsgReadState(context, senderJidRead, receiver, ackMsgId);
            return null;
        } else {
            ContentValues values = new ContentValues();
            values.put("author_jid", senderJid);
            values.put("jid", jid);
            // getTime is called unconditionally, so a null delay throws here for every stanza that
            // gets this far.
            values.put("timestamp", delay.getTime());
            XsyMessage.Type msgType = XsyMessage.Type.TXT;
            // receiver is the author's local part. It is passed to createReceiveMessage for
            // messages the local user did not write.
            String receiver = authorJid.getLocalpart();
            int oobLength = 0;
            FileDownloaderTask fileDownloaderTask = null;
            XsyMessage notifyMessage = null;
            String url = "";
            String locationAddress = "";
            String fileName = "";
            String fileSize = "";
            double lat = 0.0d;
            double lon = 0.0d;
            String thumUrl = "";
            String voiceContent = "";
            String ext = "";
            boolean delayExists = false;
            // Builds the stored text from the error element's text, or else its condition name,
            // prefixed "Error: ", then appends any body after a separator. Example: condition
            // "item-not-found" with body "hi" gives "Error: item-not-found\n ------ \nhi".
            if (msg.getType() == StanzaType.error) {
                if (chat == null) {
                    LogUtil.e(TAG, "Error message from " + jid + " has no Chat. Skipping store.");
                    return null;
                }
                String errorText = "Error: ";
                String errorHead = "Error: ";
                String errorMessage = null;
                ErrorElement exErrorMsg = ErrorElement.extract(msg);
                if (exErrorMsg != null) {
                    if (exErrorMsg.getText() != null) {
                        errorText = exErrorMsg.getText();
                        errorText = errorHead + errorText;
                    } else {
                        XMPPException.ErrorCondition condition = exErrorMsg.getCondition();
                        if (condition != null) {
                            errorText = condition.getElementName();
                            errorText = errorHead + errorText;
                        }
                    }
                }
                if (msg.getBody() != null) {
                    errorMessage = msg.getBody();
                    errorMessage = errorText + "\n ------ \n" + errorMessage;
                } else {
                    errorMessage = errorText;
                }
                values.put("body", errorMessage);
                values.put("item_type", 5);
            } else {
                // An absent body is put as an empty string here, but the body check further down
                // still returns null for it unless the type is CMD.
                if (msg.getBody() == null) {
                    values.put("body", "");
                } else {
                    values.put("body", msg.getBody());
                }
                Element geoEl = msg.getChildrenNS("geoloc", "http://jabber.org/protocol/geoloc");
                Element oobAttachment = msg.getChildrenNS("x", "jabber:x:oob");
                // A delay child marks the returned XsyMessage as offline.
                delayExists = msg.getChildrenNS("delay", "urn:xmpp:delay") != null;
                // Attachment details come from the jabber:x:oob child. Its type child picks both
                // the XsyMessage type and item_type; without it the message is text with item_type
                // 0.
                if (oobAttachment != null) {
                    //如果是附件消息
                    Element urlPath = oobAttachment.getFirstChild("type");
                    if (urlPath != null) {
                        String stringValue = urlPath.getValue();
                        msgType = XsyChatUtils.getXsyMessageTypeByRecive(stringValue);
                        values.put("item_type", XsyChatUtils.getDbTypeByMsgStr(stringValue));
                    } else {
                        msgType = XsyMessage.Type.TXT;
                        values.put("item_type", 0);
                    }
                    switch (msgType) {
                        case TXT:
                            break;
                        // For images the body is the remote URL. A locally written image becomes a
                        // send message to jid, a received one a receive message from the author.
                        // The download task is given that same XsyMessage.
                        case IMAGE:
                            url = msg.getBody();
                            String mime = FileUploaderTask.guessMimeType(url);
                            if (sessionObject.getUserBareJid().equals(authorJid)) {
                                notifyMessage = XsyMessage.createSendMessage(msgType, jid);
                            } else {
                                notifyMessage = XsyMessage.createReceiveMessage(msgType, receiver);
                            }
                            values.put("data", url);
                            fileDownloaderTask = new FileDownloaderTask(context, url, mime, XsyMessage.Type.IMAGE.name().toLowerCase(), notifyMessage);
                            break;
                        // File messages record only name, size and URL and get no download task,
                        // so with notify left on they are reported right after insert.
                        case FILE:
                            url = msg.getBody();
                            Element fileName2 = oobAttachment.getFirstChild("displayName");
                            if (fileName2 != null) {
                                fileName = fileName2.getValue();
                            }
                            Element fileSize2 = oobAttachment.getFirstChild("fileSize");
                            if (fileSize2 != null) {
                                fileSize = fileSize2.getValue();
                            }
                            values.put("file_name", fileName);
                            values.put("file_size", fileSize);
                            values.put("data", url);
                            break;
                        // The body is taken as the address text. Each coordinate stays 0 when its
                        // element is missing or holds text that is not a number.
                        case LOCATION:
                            locationAddress = msg.getBody();
                            double lat2 = 0.000000d;
                            double lon2 = 0.000000d;
                            Element latLon = oobAttachment.getFirstChild("latitude");
                            if (latLon != null) {
                                try {
                                    lat2 = Double.valueOf(latLon.getValue());
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                            latLon = oobAttachment.getFirstChild("longitude");
                            if (latLon != null) {
                                try {
                                    lon2 = Double.valueOf(latLon.getValue());
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                            lat = lat2;
                            lon = lon2;
                            values.put("latitude", lat);
                            values.put("longitude", lon);
                            break;
                        // Length is parsed with BigDecimal and truncated by intValue, e.g. "12.7"
                        // gives 12; a non-numeric value keeps 0. Only the thumbnail is downloaded,
                        // and only when thumbPath is non-empty. Without one, the video is reported
                        // right after insert.
                        case VIDEO:
                            url = msg.getBody();
                            int videoLength = 0;
                            Element strVideoTime = oobAttachment.getFirstChild("time");
                            if (strVideoTime != null) {
                                try {
                                    videoLength = new BigDecimal(strVideoTime.getValue()).intValue();
                                } catch (NumberFormatException e) {
                                    // default videoLength
                                }
                            }
                            // 无需下载视频文件，但需要下载缩略图
                            Element thumPath = oobAttachment.getFirstChild("thumbPath");
                            if (thumPath != null) {
                                thumUrl = thumPath.getValue();
                            }
                            values.put("thumb", thumUrl);
                            oobLength = videoLength;
                            if (TextUtils.isEmpty(thumUrl) == false) {
                                //缩略图地址不为空时，下载缩略图
                                String videoMime = FileUploaderTask.guessMimeType(thumUrl);
                                if (sessionObject.getUserBareJid().equals(authorJid)) {
                                    notifyMessage = XsyMessage.createSendMessage(msgType, jid);
                                } else {
                                    notifyMessage = XsyMessage.createReceiveMessage(msgType, receiver);
                                }

                                fileDownloaderTask = new FileDownloaderTask(context, thumUrl, videoMime, XsyMessage.Type.VIDEO.name().toLowerCase(), notifyMessage);
                            }
                            Element videoFileName = oobAttachment.getFirstChild("displayName");
                            if (videoFileName != null) {
                                fileName = videoFileName.getValue();
                            }
                            Element videoFileSize = oobAttachment.getFirstChild("fileSize");
                            if (videoFileSize != null) {
                                fileSize = videoFileSize.getValue();
                            }
                            values.put("file_name", fileName);
                            values.put("file_size", fileSize);
                            values.put("data", url);
                            break;
                        // Voice keeps the audio URL in data, its truncated duration in oob_length
                        // and any voiceContent text in ext_body, and the audio itself is
                        // downloaded.
                        case VOICE:
                            url = msg.getBody(); //语音地址
                            int time = 0;
                            Element strVoiceTime = oobAttachment.getFirstChild("time");
                            if (strVoiceTime != null) {
                                try {
                                    time = new BigDecimal(strVoiceTime.getValue()).intValue();
                                } catch (NumberFormatException e) {
                                    // default strVoiceTime
                                }
                            }
                            Element voiceContentElement = oobAttachment.getFirstChild("voiceContent");
                            if (voiceContentElement != null) {
                                voiceContent = voiceContentElement.getValue();
                            }
                            String voiceMime = FileUploaderTask.guessMimeType(url);
                            if (sessionObject.getUserBareJid().equals(authorJid)) {
                                notifyMessage = XsyMessage.createSendMessage(msgType, jid);
                            } else {
                                notifyMessage = XsyMessage.createReceiveMessage(msgType, receiver);
                            }
                            values.put("data", url);
                            fileDownloaderTask = new FileDownloaderTask(context, url, voiceMime, XsyMessage.Type.VOICE.name().toLowerCase(), notifyMessage);
                            oobLength = time;
                            break;
                        default:
                            break;
                    }
                    // The ext child is unescaped only when non-empty and stored as ext_data; the
                    // same text feeds the message attributes below.
                    String key = "ext";
                    Element extElement = oobAttachment.getFirstChild(key);
                    if (extElement != null) {
                        ext = extElement.getValue();
                        if (!TextUtils.isEmpty(ext)) {
                            ext = EscapeUtils.unescape(ext);
                        }
                        values.put("ext_data", ext);
                    }
                } else {
                    //普通消息
                    values.put("item_type", 0);
                }
            }
            //文本消息为空的情况,不入库
            if (msgType != XsyMessage.Type.CMD) {
                // CMD can only come from the oob type child; the body is read from msg again, so
                // an absent body returns null even though "" was put above.
                if (msg.getBody() == null) {
                    LogUtil.w(TAG, "storeChatMessage() msg body = null :" + msg.getAsString());
                    return null;
                }
            }
            // voiceContent is null only when the voiceContent element has no value; ext_body is
            // then stored as an empty string.
            if (voiceContent == null) {
                values.put("ext_body", "");
            } else {
                values.put("ext_body", voiceContent);
            }
            values.put("oob_length", oobLength);
            values.put("stanza_id", msg.getId());
            // thread_id is stored only when a Chat exists; without one the column is left out of
            // the row.
            if (chat != null) {
                values.put("thread_id", chat.getThreadId());
            }
            values.put("account", sessionObject.getUserBareJid().toString());

            // State 1 goes only to locally written messages that no case above gave a send
            // XsyMessage. All others get state 2, including received ones and locally written
            // image, voice or video with a download task.
            if (notifyMessage == null && sessionObject.getUserBareJid().equals(authorJid)) {
                values.put("state", 1);
                notifyMessage = XsyMessage.createSendMessage(msgType, jid);
            } else {
                values.put("state", 2);
            }
            // chat_type 0 separates these rows from group rows, which storeMucMessage stores with
            // 1.
            values.put("chat_type", 0);

            // Chat URI with account and partner jid appended as they are; dealMsgQueue adds the
            // row id for the download task.
            String uri = ChatProvider.CHAT_HISTORY_URI + "/" + sessionObject.getUserBareJid() + "/" + jid;
            // Fallback for every received message no case above built one for, such as text, file,
            // location, command and video without a thumbnail.
            if (notifyMessage == null) {
                notifyMessage = XsyMessage.createReceiveMessage(msgType, receiver);
            }
            notifyMessage.setOffline(delayExists);
            notifyMessage.setStanza_id(msg.getId());
            notifyMessage.setChatType(XsyMessage.ChatType.Chat);
            notifyMessage.setConversationId(jid);
            notifyMessage.setMsgTime(delay.getTime());
            notifyMessage.setStatus(XsyMessage.Status.SUCCESS);

            // Fields that no branch set keep their defaults, so a plain text message carries
            // length 0, empty file name and size, and coordinates 0.
            MessageBody body1 = new MessageBody();

            String text = msg.getBody();
            if (!TextUtils.isEmpty(ext)) {
                notifyMessage.setAttributes(XsyChatUtils.getMessageAttributes(ext));
            }

            body1.setLength(oobLength);
            body1.setLocationAddress(locationAddress);
            body1.setFileName(fileName);
            body1.setFileSize(fileSize);
            body1.setThumUrl(thumUrl);
            body1.setLatitude(lat);
            body1.setLongitude(lon);
            body1.setExtBody(voiceContent);
            // Only attachment cases set url, so text messages leave file path and remote URL
            // unset; both are the remote URL otherwise.
            if (!TextUtils.isEmpty(url)) {
                body1.setFilePath(url);
                body1.setRemoteUrl(url);
            }
            if (!TextUtils.isEmpty(text)) {
                body1.setBody(text);
            }
            notifyMessage.addBody(body1);

            DbValuesMsg dbValuesMsg = new DbValuesMsg();
            dbValuesMsg.setDbValues(values);
            dbValuesMsg.setXsyMessage(notifyMessage);
            // Comparing ordinals gives the same result as comparing the enum constants directly.
            dbValuesMsg.setCmd(msgType.ordinal() == XsyMessage.Type.CMD.ordinal());
            dbValuesMsg.setFileDownloaderTask(fileDownloaderTask);
            // Chat rows are never group rows, so insert never applies its state-4 update to them.
            dbValuesMsg.setGroup(false);
            dbValuesMsg.setUriStr(uri);
            // Image, voice and video entries with a download task are queued with notify off, so
            // dealMsgQueue does not pass them to onReceiveMessages. Everything else, including
            // file messages, is reported after insert.
            if ((msgType == XsyMessage.Type.VOICE || msgType == XsyMessage.Type.VIDEO || msgType == XsyMessage.Type.IMAGE)
                    && fileDownloaderTask != null) {
                dbValuesMsg.setNotify(false);
            } else {
                dbValuesMsg.setNotify(true);
            }
            // The message is returned right after queueing, before the worker has inserted its
            // row.
            addMsgQueue(context, dbValuesMsg);
            return notifyMessage;
        }
    }

    /**
     * Sets state 1 on every row of this account with the given stanza_id and reports each changed
     * row to onMessageSendSuccess with its jid and row id. Without a client context, id or account
     * the call only logs. The lookup uses the provider's base URI; each update uses the
     * per-conversation URI with the row id appended.
     */
    private static void updateMsgSendSuccessState(String id, String account) {
        final Context context = XsyIMClient.getInstance().getContext();
        if (context == null || TextUtils.isEmpty(id) || TextUtils.isEmpty(account)) {
            LogUtil.w(TAG, "" + context + ", " + id + ", " + account);
            return;
        }
        XsyIMClient.getInstance().msgExcutor().submit(new Runnable() {
            @Override
            public void run() {
                Uri LOGS_URI = Uri.parse("" + ChatProvider.CHAT_HISTORY_URI);
                ContentValues values = new ContentValues();
                values.put("state", 1);
                String stanza_id = id;
                String where = "account=? AND stanza_id=? ";
                String[] selectionArgs = new String[]{
                        account,
                        stanza_id
                };
                // Any exception from query or update is logged and ends the task; rows already
                // updated stay updated.
                try {
                    Cursor cursor = context.getContentResolver().query(LOGS_URI, new String[]{
                            "_id",
                            "jid",
                            "state"
                    }, where, selectionArgs, null);
                    if (cursor != null) {
                        int size = cursor.getCount();
                        if (size > 0) {
                            while (cursor.moveToNext()) {
                                int msgId = cursor.getInt(cursor.getColumnIndex("_id"));
                                String jid = cursor.getString(cursor.getColumnIndex("jid"));
                                Uri uri2 = ContentUris.withAppendedId(
                                        Uri.parse(ChatProvider.CHAT_HISTORY_URI + "/" + account + "/" + jid), msgId);
                                // Only rows where update reports a change are announced, one
                                // onMessageSendSuccess call per row.
                                int ret = context.getContentResolver().update(uri2, values, null, null);
                                if (ret > 0) {
                                    XsyIMClient.getInstance().chatManager().onMessageSendSuccess(jid, "" + msgId);
                                }
                            }
                        }
                    }
                    if (cursor != null) {
                        cursor.close();
                    }
                } catch (Exception e) {
                    LogUtil.e(TAG, "updateMsgSendSuccessState as susscess =" + account + ", msgId=" + stanza_id + e);
                }
            }
        });

    }

    /**
     * Applies a read receipt from jid. This account's state-1 rows for that jid move to state 6.
     * Rows whose ext_data contains MESSAGE_BURN_AFTER_READING move only when their stanza_id
     * equals the receipt id. id is not checked before use. Runs on the message executor.
     */
    private static void updateMsgReadState(final Context context, final String jid, String account, final String id) {
        if (context == null || TextUtils.isEmpty(jid) || TextUtils.isEmpty(account)) {
            LogUtil.w(TAG, "" + context + ", " + id + ", " + account);
            return;
        }
        XsyIMClient.getInstance().msgExcutor().submit(new Runnable() {
            @Override
            public void run() {
                boolean isSucc = false;
                Uri LOGS_URI = Uri.parse("" + ChatProvider.CHAT_HISTORY_URI);
                String where = "account=? AND jid=? AND state=? ";
                // 只处理状态为 1 的消息
                String[] selectionArgs = new String[]{
                        account,
                        jid,
                        "1"
                };
                Cursor cursor = context.getContentResolver().query(LOGS_URI, new String[]{
                        "_id",
                        "stanza_id",
                        "ext_data"
                }, where, selectionArgs, null);
                if (cursor != null) {
                    int size = cursor.getCount();
                    if (size > 0) {
                        while (cursor.moveToNext()) {
                            int msgId = cursor.getInt(cursor.getColumnIndex("_id"));
                            String stanzaId = cursor.getString(cursor.getColumnIndex("stanza_id"));
                            String extData = cursor.getString(cursor.getColumnIndex("ext_data"));
                            boolean isBurnAfterReading = false;
                            // A plain substring test on ext_data; any ext text containing that
                            // marker counts.
                            if (!TextUtils.isEmpty(extData) && extData.contains("MESSAGE_BURN_AFTER_READING")) {
                                isBurnAfterReading = true;
                            }
                            // Each update goes to the per-conversation URI with the row id
                            // appended, the same shape used when rows were inserted.
                            Uri uri2 = Uri.parse(ChatProvider.CHAT_HISTORY_URI + "/" + account + "/" + jid);
                            uri2 = ContentUris.withAppendedId(uri2, msgId);
                            ContentValues values = new ContentValues();
                            values.put("state", 6);
                            int ret = 0;
                            if (!isBurnAfterReading) {
                                //非阅后即焚
                                ret = context.getContentResolver().update(uri2, values, null, null);
                            } else {
                                //阅后即焚
                                if (stanzaId.equals(id)) {
                                    ret = context.getContentResolver().update(uri2, values, null, null);
                                }
                            }
                            // One successful update is enough to trigger the single report below,
                            // however many rows changed.
                            if (ret > 0) {
                                isSucc = true;
                            }
                        }
                    }
                }
                if (cursor != null) {
                    cursor.close();
                }
                // One TXT XsyMessage per receipt is sent to onReadMessages, carrying the partner
                // jid as conversation and the receipt id as stanza id.
                if (isSucc) {
                    XsyMessage xsyMessage = XsyMessage.createReceiveMessage(XsyMessage.Type.TXT, jid);
                    xsyMessage.setChatType(XsyMessage.ChatType.Chat);
                    xsyMessage.setConversationId(jid);
                    xsyMessage.setStanza_id(id);
                    XsyIMClient.getInstance().chatManager().onReadMessages(xsyMessage);
                }
            }
        });
    }

    /**
     * Handles group-chat stanzas for a room. Only a non-null, non-error stanza with a non-empty
     * body is processed, and an ack among them only updates send state. The body may be a JSON
     * object with type, body and ext fields describing an attachment; otherwise it is stored as
     * plain text. Every exception, including from JSON fields a case requires, leads to a null
     * return without queueing.
     */
    public static XsyMessage storeMucMessage(Context context, SessionObject sessionObject, Message msg, Room room,
                                             String nickname, Date delay) {
        try {
            if (msg != null && !TextUtils.isEmpty(msg.getBody()) && msg.getType() != StanzaType.error) {
                if (room == null) {
                    LogUtil.e(TAG, "storeMucMessage() room = null");
                    return null;
                }
                // An ack must also carry a non-empty body to reach this check, because of the test
                // above.
                if (msg.getType() == StanzaType.ack) {
                    LogUtil.d(TAG, "收到群消息发送成功回执：" + msg.getAsString());
                    updateMsgSendSuccessState(msg.getId(), sessionObject.getUserBareJid().toString());
                    return null;
                }
                // As in storeChatMessage, a missing id is generated and written back, so stanza_id
                // is always filled for the duplicate check.
                if (TextUtils.isEmpty(msg.getId())) {
                    msg.setId(UIDGenerator.next());
                }
                String body = msg.getBody();
                // Group rows use the room jid as jid; author_nickname tells senders apart and also
                // narrows the duplicate match.
                String jid = room.getRoomJid().toString();
                ContentValues values = new ContentValues();
                values.put("jid", jid);
                values.put("author_nickname", nickname);
                values.put("timestamp", delay.getTime());
                values.put("stanza_id", msg.getId());
                // chat_type 1 marks group rows, against 0 for one-to-one rows.
                values.put("chat_type", 1);

                Element delayEl = msg.getChildrenNS("delay", "urn:xmpp:delay");
                // For group messages it's critical to check if that's erroneous message or not.
                boolean isGroupMsg = true;
                // Builds the same "Error: " text as storeChatMessage and stores it with state 0
                // and item_type 5.
                if (msg.getType() == StanzaType.error) {
                    //保存错误消息
                    LogUtil.w(TAG, "storeMucMessage() 接收消息错误：" + msg.getAsString());
                    values.put("state", 0);
                    values.put("item_type", 5);
                    String errorText = "Error: ";
                    String errorHead = "Error: ";
                    String errorMessage = null;
                    ErrorElement exErrorMsg = ErrorElement.extract(msg);
                    if (exErrorMsg != null) {
                        if (exErrorMsg.getText() != null) {
                            errorText = exErrorMsg.getText();
                            errorText = errorHead + errorText;
                        } else {
                            XMPPException.ErrorCondition condition = exErrorMsg.getCondition();
                            if (condition != null) {
                                errorText = condition.getElementName();
                                errorText = errorHead + errorText;
                            }
                        }
                    }
                    if (msg.getBody() != null) {
                        errorMessage = msg.getBody();
                        errorMessage = errorText + "\n ------ \n" + errorMessage;
                    } else {
                        errorMessage = errorText;
                    }
                    body = errorMessage;
                    values.put("body", body);
                } else {
                    // A null nickname gives item_type 5, skips the JSON parsing below and marks
                    // the values as not group. No XsyMessage is built for it, so addMsgQueue logs
                    // and drops the wrapper.
                    if (nickname == null) {
                        values.put("state", 2);
                        values.put("item_type", 5);
                        isGroupMsg = false;
                    } else {
                        values.put("state", 2);
                        values.put("item_type", 0);
                        isGroupMsg = true;
                    }
                }

                int oobLength = 0;
                String url = "";
                String fileName = "";
                String fileSize = "";
                String voiceContent = "";
                String locationAddress = "";
                double lat = 0.0;
                double lon = 0.0;
                String thumUrl = "";
                FileDownloaderTask fileDownloaderTask = null;
                XsyMessage.Type msgType = XsyMessage.Type.TXT;
                XsyMessage notifyMessage = null;
                boolean delayExist = delayEl != null;
                int type1 = values.getAsInteger("item_type");
                String ext = "";
                String str5 = "";
                // JSON parsing runs only for rows not typed 5. getString throws for a missing key,
                // so type, ext and body each fall back to an empty string.
                if (type1 != 5) {
                    // pareGroupBody returns null for text that does not parse as a JSON object,
                    // which selects the plain-text branch.
                    JSONObject groupChatmsg = pareGroupBody(body);
                    if (groupChatmsg != null) {
                        String str2 = "";//type
                        try {
                            str2 = groupChatmsg.getString("type");
                        } catch (JSONException e) {
                            str2 = "";
                        }
                        try {
                            ext = groupChatmsg.getString("ext");
                        } catch (JSONException e) {
                            ext = "";
                        }
                        try {
                            str5 = groupChatmsg.getString("body");
                        } catch (JSONException e) {
                            str5 = "";
                        }
                        // An empty type keeps TXT with item_type 0; otherwise both come from the
                        // type string.
                        int dbType = 0;
                        if (!TextUtils.isEmpty(str2)) {
                            msgType = XsyChatUtils.getXsyMessageTypeByRecive(str2);
                            dbType = XsyChatUtils.getDbTypeByMsgStr(str2);
                        } else {
                            msgType = XsyMessage.Type.TXT;
                        }
                        values.put("item_type", dbType);
                        switch (msgType) {
                            case TXT:
                                break;
                            // The JSON body field is the image URL, used both as row data and as
                            // the download source.
                            case IMAGE:
                                url = str5;
                                String mime = FileUploaderTask.guessMimeType(url);
                                notifyMessage = XsyMessage.createReceiveMessage(msgType, nickname);
                                fileDownloaderTask = new FileDownloaderTask(context, url, mime, XsyMessage.Type.IMAGE
                                        .name().toLowerCase(), notifyMessage);
                                values.put("data", url);
                                break;
                            // For files only the URL is kept here; name and size are read after
                            // the switch.
                            case FILE:
                                url = str5;
                                break;
                            // Example: {"latitude":1.5} gives 1.5 and 0, while {"longitude":2}
                            // alone gives 0 and 0.
                            case LOCATION:
                                locationAddress = str5;
                                double lat2 = 0.000000d;
                                double lon2 = 0.000000d;
                                try {
                                    lat2 = groupChatmsg.getDouble("latitude");
                                    // 纬度解析成功后才解析经度
                                    try {
                                        lon2 = groupChatmsg.getDouble("longitude");
                                    } catch (JSONException e) {
                                        lon2 = 0.000000d;
                                    }
                                } catch (JSONException e) {
                                    lat2 = 0.000000d;
                                }
                                lat = lat2;
                                lon = lon2;
                                values.put("latitude", lat);
                                values.put("longitude", lon);
                                break;
                            // getInt and getString throw JSONException when time or thumbPath is
                            // missing. That reaches the outer catch, so such a video is not stored
                            // and null is returned. An empty thumbPath stores the row without a
                            // download task.
                            case VIDEO:
                                url = str5;
                                int videoTime = groupChatmsg.getInt("time");
                                String thumPath = groupChatmsg.getString("thumbPath"); // 缩略图
                                values.put("thumb", thumPath);
                                oobLength = videoTime;
                                thumUrl = thumPath;
                                if (TextUtils.isEmpty(thumPath) == false) {
                                    String mime2 = FileUploaderTask.guessMimeType(thumPath);
                                    notifyMessage = XsyMessage.createReceiveMessage(msgType, nickname);
                                    fileDownloaderTask = new FileDownloaderTask(context, thumPath, mime2,
                                            XsyMessage.Type.VIDEO.name().toLowerCase(), notifyMessage);
                                }
                                break;
                            // Nothing is added for commands; the CMD type alone later routes the
                            // entry past the database.
                            case CMD:
                                break;
                            case VOICE:
                                // Duration comes from strVoiceTime through BigDecimal, truncated,
                                // e.g. "3.9" gives 3. It stays 0 when the key is missing or not
                                // numeric.
                                int time = 0;
                                try {
                                    time = new BigDecimal(groupChatmsg.getString("strVoiceTime")).intValue();
                                } catch (JSONException e) {
                                    time = 0;
                                } catch (NumberFormatException e) {
                                    time = 0;
                                }
                                try {
                                    voiceContent = groupChatmsg.getString("voiceContent");
                                } catch (JSONException e) {
                                    voiceContent = "";
                                }

                                url = str5; //语音地址

                                String voiceMime = FileUploaderTask.guessMimeType(url);
                                notifyMessage = XsyMessage.createReceiveMessage(msgType, nickname);
                                fileDownloaderTask = new FileDownloaderTask(context, url, voiceMime, XsyMessage.Type.VOICE
                                        .name().toLowerCase(), notifyMessage);
                                oobLength = time;
                                values.put("data", url);
                                break;
                            default:
                                break;
                        }
                        // 视频和文件消息记录文件信息
                        if (msgType == XsyMessage.Type.VIDEO || msgType == XsyMessage.Type.FILE) {
                            try {
                                fileName = groupChatmsg.getString("displayName");
                                try {
                                    fileSize = groupChatmsg.getString("fileSize");
                                } catch (Exception e) {
                                    fileSize = "";
                                }
                            } catch (Exception e) {
                                fileName = "";
                            }
                            values.put("file_name", fileName);
                            values.put("file_size", fileSize);
                            values.put("data", url);
                            FileUploaderTask.guessMimeType(url);
                        }
                        if (!TextUtils.isEmpty(ext)) {
                            values.put("ext_data", ext);
                        }
                        // The row body is the JSON body field when non-empty, otherwise the whole
                        // stanza body text.
                        if (!TextUtils.isEmpty(str5)) {
                            values.put("body", str5);
                        } else {
                            values.put("body", body);
                        }
                    } else {
                        //非json消息
                        if (!TextUtils.isEmpty(body)) {
                            values.put("body", body);
                            values.put("item_type", 0);
                        } else {
                            LogUtil.e(TAG, "消息没有body信息：" + msg.getAsString());
                            return null;
                        }
                    }

                    // Fallback for JSON types that built no XsyMessage above, such as text, file,
                    // location, command and video without a thumbnail.
                    if (notifyMessage == null) {
                        notifyMessage = XsyMessage.createReceiveMessage(msgType, nickname);
                    }
                }
                values.put("oob_length", oobLength);
                if (TextUtils.isEmpty(voiceContent)) {
                    values.put("ext_body", "");
                } else {
                    values.put("ext_body", voiceContent);
                }
                values.put("account", sessionObject.getUserBareJid().toString());
                // The room jid is URI-encoded here, whereas the chat URI appends the partner jid
                // unchanged.
                String uri = ChatProvider.MUC_HISTORY_URI + "/" + sessionObject.getUserBareJid() + "/" + Uri
                        .encode(room.getRoomJid().toString());
                // XsyMessage details are filled only for group values, so a null-nickname row gets
                // no body.
                if (isGroupMsg && notifyMessage != null) {
                    notifyMessage.setOffline(delayExist);
                    notifyMessage.setStanza_id(msg.getId());
                    // The recipient is set from the room jid through getUid, and the conversation
                    // id is the full room jid.
                    notifyMessage.setTo(XsyChatUtils.getUid(room.getRoomJid().toString()));
                    notifyMessage.setChatType(XsyMessage.ChatType.GroupChat);
                    notifyMessage.setConversationId(room.getRoomJid().toString());
                    notifyMessage.setMsgTime(delay.getTime());
                    notifyMessage.setStatus(XsyMessage.Status.SUCCESS);
                    MessageBody body1 = new MessageBody();
                    if (!TextUtils.isEmpty(url)) {
                        body1.setFilePath(url);
                        body1.setRemoteUrl(url);
                    }
                    // The reported body matches what was stored: the JSON body field when present,
                    // else the whole stanza body.
                    if (!TextUtils.isEmpty(str5)) {
                        body1.setBody(str5);
                    } else {
                        body1.setBody(body);
                    }

                    if (!TextUtils.isEmpty(ext)) {
                        notifyMessage.setAttributes(XsyChatUtils.getMessageAttributes(ext));
                    }

                    body1.setLength(oobLength);
                    body1.setExtBody(voiceContent);
                    body1.setLocationAddress(locationAddress);
                    body1.setFileName(fileName);
                    body1.setFileSize(fileSize);
                    body1.setThumUrl(thumUrl);
                    body1.setLatitude(lat);
                    body1.setLongitude(lon);
                    notifyMessage.addBody(body1);
                }
                DbValuesMsg dbValuesMsg = new DbValuesMsg();
                dbValuesMsg.setDbValues(values);
                dbValuesMsg.setXsyMessage(notifyMessage);
                // CMD entries are marked as commands and skip insert, matching the chat path.
                dbValuesMsg.setCmd(msgType.ordinal() == XsyMessage.Type.CMD.ordinal());
                dbValuesMsg.setFileDownloaderTask(fileDownloaderTask);
                // Unlike the chat path, the group flag follows the nickname, which controls
                // insert's state-4 update on duplicates.
                dbValuesMsg.setGroup(isGroupMsg);
                dbValuesMsg.setUriStr(uri);
                // Entries with a download task are queued with notify off, the same rule as in
                // storeChatMessage.
                if ((msgType == XsyMessage.Type.VOICE || msgType == XsyMessage.Type.VIDEO || msgType == XsyMessage
                        .Type.IMAGE) && fileDownloaderTask != null) {
                    dbValuesMsg.setNotify(false);
                } else {
                    dbValuesMsg.setNotify(true);
                }
                addMsgQueue(context, dbValuesMsg);
                return notifyMessage;
            } else {
                LogUtil.e(TAG, "storeMucMessage() msg =null or msg.getbody =null " + msg + "");
                return null;
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "Exception handling received MUC message" + e);
            return null;
        }
    }

    /**
     * Unescapes a non-empty body and parses it as a JSON object, returning null when it does not
     * parse. storeMucMessage treats null as a plain-text message. JSON arrays and plain text both
     * fail to parse here and come back null.
     */
    public static JSONObject pareGroupBody(String body) {
        if (body != null && !TextUtils.isEmpty(body)) {
            body = EscapeUtils.unescape(body);
        }
        try {
            return new JSONObject(body);
        } catch (JSONException e) {
            LogUtil.e(TAG, "pareGroupBody() " + e + " " + body);
        }
        return null;
    }


}
