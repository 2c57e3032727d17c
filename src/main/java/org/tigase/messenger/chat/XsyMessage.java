/*
 * Models one chat message on the client: addresses, a single body, type, chat type, direction,
 * delivery status and a string map of extra attributes. Static factories build outgoing messages
 * with the current user as sender, and incoming ones with the current user as recipient. They fill
 * the body from text, from a local file that must exist, or from a remote URL. Typed attribute
 * setters store every value as a string, and the typed getters parse it back, falling back to a
 * default. The conversation id is derived on first read when unset and then cached, and the Parcel
 * constructor reads fields in exactly the order writeToParcel writes them.
 */
package org.tigase.messenger.chat;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.tigase.messenger.XsyIMClient;
import org.tigase.messenger.XsyImCallBack;
import org.tigase.messenger.utils.XsyChatUtils;

/**
 * Cloning is declared but clone() always throws, so copies for resending go through
 * createNewSendMessage instead.
 */
public class XsyMessage implements Parcelable, Cloneable {

    private static final String TAG = "ImXsyMessage";

    //用户唯一id,beanjid bareJid
    private String mTo = "";
    /**
     * Defaults to the empty string; factories replace it with the current user or with a uid
     * derived from a JID.
     */
    private String mFrom = "";
    /**
     * Holds one body at most; addBody replaces rather than appends, and it may be null, which
     * toString guards against through getBodyString.
     */
    private MessageBody mBody;
    /**
     * Used only by toString and parcelling; the factories put file paths on the body instead.
     */
    private String mFilePath;
    // 是否是离线消息
    private boolean isOffline;
    /**
     * Not written to a Parcel, so a copy rebuilt from one starts false.
     */
    private boolean isMoreSelected;
    private Type mType;
    private ChatType mChatType;
    /**
     * Starts as SUCCESS, so a freshly built outgoing message reports SUCCESS until a caller sets
     * another status.
     */
    private Status mStaus = Status.SUCCESS;
    private Direct mDirect;
    //会话id
    private String mConversationId;
    //本地自定义唯一id
    public String id;
    //消息id
    private String mMsgId;
    public String mStanza_id;
    public String mThread_id;
    /**
     * Written to and read from a Parcel, but isListened and setListened use the isListened
     * attribute instead of this field.
     */
    private boolean listened;
    private boolean acked = false;
    /**
     * Inverse of the unread flag: setUnread(true) stores false here. Not parcelled, so a rebuilt
     * copy reads as unread.
     */
    private boolean isRead = false;
    /**
     * Not parcelled, so a message rebuilt from a Parcel has no callback.
     */
    private XsyImCallBack mMessageStatusCallback;
    private int process;
    private long msgTime;
    private String mSenderNickName;
    /**
     * Every typed attribute is stored as its string form and parsed back by the getters.
     * setAttributes replaces the whole map by reference, so it may be shared with another message.
     */
    private Map<String,String> mAttributeMap = new HashMap<>();


    public boolean isMoreSelected() {
        return isMoreSelected;
    }

    public void setMoreSelected(boolean moreSelected) {
        isMoreSelected = moreSelected;
    }

    public String getSenderNickName() {
        return mSenderNickName;
    }

    public void setSenderNickName(String senderNickName) {
        this.mSenderNickName = senderNickName;
    }

    public XsyMessage() {

    }

    public Status status() {
        return mStaus;
    }

    public void setStatus(Status status) {
        mStaus = status;
    }


    /**
     * 消息类型
     */
    public enum Type {
        TXT, // 文本消息
        IMAGE, // 图片消息
        VIDEO, // 视频消息
        LOCATION,// 位置消息
        VOICE, // 语音消息
        FILE, // 文件消息
        CMD // 透传消息
    }

    /**
     * 消息方向
     */
    public enum Direct {
        SEND, RECEIVE
    }

    /**
     * 消息数据库状态 INPROGRESS 发送中 SUCCESS 已发送 FAIL 发送失败
     */
    public enum Status {
        SUCCESS, FAIL, INPROGRESS, CREATE
    }


    /**
     * 会话类型
     */
    public enum ChatType {

        /**
         * 单聊
         */
        Chat,

        /**
         * 群聊消息
         */
        GroupChat,

        /**
         * 聊天室消息
         */
        ChatRoom,

        TopChat,
    }

    public Type getType() {
        return mType;
    }

    public void setType(Type type) {
        mType = type;
    }

    public boolean isOffline() {
        return isOffline;
    }

    public void setOffline(boolean offline) {
        isOffline = offline;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    /**
     * Sets the sender to the current user from the client singleton, so the client must be
     * initialised first; the recipient stays the empty string and the chat type stays null until
     * set.
     */
    public static XsyMessage createSendMessage(Type type) {
        XsyMessage message = new XsyMessage();
        message.setType(type);
        message.setDirect(Direct.SEND);
        message.setFrom(self());
        return message;
    }

    /**
     * The recipient is reduced to a uid by XsyChatUtils.getUid rather than kept as the given bare
     * JID.
     */
    public static XsyMessage createSendMessage(Type type, String toBareJId) {
        XsyMessage message = new XsyMessage();
        message.setType(type);
        message.setDirect(Direct.SEND);
        message.setFrom(self());
        message.setTo(XsyChatUtils.getUid(toBareJId));
        return message;
    }

    /**
     * The recipient is the current user; the sender stays the empty string until set.
     */
    public static XsyMessage createReceiveMessage(Type type) {
        XsyMessage message = new XsyMessage();
        message.setType(type);
        message.setTo(self());
        message.setDirect(Direct.RECEIVE);
        return message;
    }

    public static XsyMessage createReceiveMessage(Type type, String from) {
        XsyMessage message = new XsyMessage();
        message.setType(type);
        message.setTo(self());
        message.setFrom(XsyChatUtils.getUid(from));
        message.setDirect(Direct.RECEIVE);
        return message;
    }

    /**
     * 创建接收单聊消息
     * @param type
     * @param from
     * @return
     */
    public static XsyMessage createReceiveChatMessage(Type type, String from) {
        XsyMessage message = createReceiveMessage(type, from);
        message.setChatType(ChatType.Chat);
        message.setConversationId(XsyChatUtils.getChatBarejid(from));
        message.setStatus(XsyMessage.Status.SUCCESS);
        return message;
    }

    /**
     * 创建接收群组消息
     * @param type
     * @param from
     * @param to
     * @return
     */
    public static XsyMessage createReceiveGroupMessage(Type type, String from,String to) {
        XsyMessage message = createReceiveMessage(type, from);
        message.setTo(XsyChatUtils.getUid(to));
        message.setChatType(ChatType.GroupChat);
        message.setConversationId(XsyChatUtils.getMucBarejid(to));
        message.setStatus(XsyMessage.Status.SUCCESS);
        return message;
    }

    /**
     * A null text becomes an empty body. The chat type is left null, so conversationId later takes
     * its default branch unless the caller sets one.
     */
    public static XsyMessage createTxtSendMessage(String txt, String toBareJId) {
        txt = txt == null ? "" : txt;
        XsyMessage message = createSendMessage(Type.TXT);
        message.setTo(XsyChatUtils.getUid(toBareJId));
        MessageBody body = new MessageBody();
        body.setBody(txt);
        message.addBody(body);
        return message;
    }


    /**
     * Same as createTxtSendMessage except that the type is CMD.
     */
    public static XsyMessage createCmdSendMessage(String txt, String toBareJId) {
        txt = txt == null ? "" : txt;

        XsyMessage message = createSendMessage(Type.CMD);
        message.setTo(XsyChatUtils.getUid(toBareJId));
        MessageBody body = new MessageBody();
        body.setBody(txt);
        message.addBody(body);
        return message;
    }


    /**
     * Builds a fresh outgoing copy with a new sender, direction and default status, plus the old
     * message's type, chat type, attributes and a cloned body. Recipient, ids and conversation id
     * are not carried over. The attribute map is shared by reference, so later setAttribute calls
     * on either message show in both. Returns null for null input or when the body refuses to
     * clone.
     */
    public static XsyMessage createNewSendMessage(XsyMessage rawMsg) {
        if(rawMsg == null){
            return null;
        }
        XsyMessage message = createSendMessage(rawMsg.getType());
        message.setChatType(rawMsg.getChatType());
        message.setAttributes(rawMsg.getAttributes());
        try {
            message.addBody((MessageBody)rawMsg.mBody.clone());
        } catch (CloneNotSupportedException e){
            e.printStackTrace();
            return null;
        }
        return message;
    }

    /**
     * Formats a byte count in 1024 steps with the pattern ###.00, taking the unit of the first
     * bound the size is under. Example: 1536 is at least 1024 but under 1048576, and 1536/1024 =
     * 1.5 gives 1.50KB. 500 gives 500bytes, 1024 gives 1.00KB, and a negative size gives error.
     */
    public static String getDataSize(long size) {
        DecimalFormat df = new DecimalFormat("###.00");
        String fileSize = "";
        if (size < 0) {
            fileSize = "error";
        } else if (size < 1024) {
            fileSize = size + "bytes";
        } else if (size < 1024 * 1024) {
            float value = (float) size;
            fileSize = df.format(value / 1024) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            float value = (float) size;
            fileSize = df.format(value / 1024 / 1024) + "MB";
        } else {
            float value = (float) size;
            fileSize = df.format(value / 1024 / 1024 / 1024) + "GB";
        }

        return fileSize;
    }

    /**
     * Returns null when no file exists at filePath. The voiceUrl goes into the ext body, and the
     * local path serves as both file path and local URL. The length is also the value passed to
     * getDataSize for the size text.
     */
    public static XsyMessage createVoiceSendMessage(String filePath, int length,
                                                    String toBareJId, String voiceUrl) {
        File f = new File(filePath);
        if (!f.exists()) {
            return null;
        }
        XsyMessage message = createSendMessage(Type.VOICE);
        message.setTo(XsyChatUtils.getUid(toBareJId));
        MessageBody body = new MessageBody();
        body.setFilePath(filePath);
        body.setExtBody(voiceUrl);
        body.setLocalUrl(filePath);
        body.setLength((long) length);
        body.setFileSize(getDataSize((long) length));
        message.addBody(body);
        return message;
    }

    /**
     * Same as the four-argument form, but with an empty ext body.
     */
    public static XsyMessage createVoiceSendMessage(String filePath, int length,
                                                    String toBareJId) {
        File f = new File(filePath);
        if (!f.exists()) {
            return null;
        }
        XsyMessage message = createSendMessage(Type.VOICE);
        message.setTo(XsyChatUtils.getUid(toBareJId));
        MessageBody body = new MessageBody();
        body.setFilePath(filePath);
        body.setExtBody("");
        body.setLocalUrl(filePath);
        body.setLength((long) length);
        body.setFileSize(getDataSize((long) length));
        message.addBody(body);
        return message;
    }

    /**
     * 图片消息
     *
     * @param filePath
     * @param original
     * @param toBareJId
     * @return
     */
    public static XsyMessage createImageSendMessage(String filePath, boolean original,
                                                    String toBareJId) {
        // A missing file is logged and yields null. The original flag is stored as the body's
        // send-source flag, and no size or length is set for images.
        File f = new File(filePath);
        if (!f.exists()) {
            Log.d(TAG, "file Path no exist!");
            return null;
        }
        XsyMessage message = createSendMessage(Type.IMAGE);
        message.setTo(XsyChatUtils.getUid(toBareJId));
        MessageBody body = new MessageBody();
        body.setFilePath(filePath);
        body.setLocalUrl(filePath);
        body.setSendSrc(original);
        message.addBody(body);
        return message;
    }

    public static XsyMessage createVideoSendMessage(String videoPath, String
            thumbPath, int videoLength, String toBareJId) {
        // The size text comes from the video file's real length on disk, while videoLength is
        // stored as the body length; the thumbnail is kept only as a local path.
        File f = new File(videoPath);
        if (!f.exists()) {
            return null;
        }
        XsyMessage message = createSendMessage(Type.VIDEO);
        message.setTo(XsyChatUtils.getUid(toBareJId));
        MessageBody body = new MessageBody();
        body.setFilePath(videoPath);
        body.setLocalUrl(videoPath);
        body.setLocalThumUrl(thumbPath);
        body.setLength(videoLength);
        body.setFileSize(getDataSize(f.length()));
        message.addBody(body);
        return message;
    }

    public static XsyMessage createLocationSendMessage(double latitude,
                                                       double longitude, String locationAddress, String toBareJId) {
        // No file check is made; the address serves as both the body text and the location
        // address.
        XsyMessage message = createSendMessage(Type.LOCATION);
        message.setTo(XsyChatUtils.getUid(toBareJId));
        MessageBody messageBody = new MessageBody();
        messageBody.setBody(locationAddress);
        messageBody.setLatitude(latitude);
        messageBody.setLongitude(longitude);
        messageBody.setLocationAddress(locationAddress);
        message.addBody(messageBody);
        return message;
    }

    public static XsyMessage createFileSendMessage(String filePath, String toBareJId) {
        // Name, length and size all come from the file itself: for example, a 2048 byte file gets
        // length 2048 and size 2.00KB.
        File f = new File(filePath);
        if (!f.exists()) {
            return null;
        }
        XsyMessage message = createSendMessage(Type.FILE);
        message.setTo(XsyChatUtils.getUid(toBareJId));
        MessageBody body = new MessageBody();
        body.setFilePath(filePath);
        body.setLocalUrl(filePath);
        body.setFileName(f.getName());
        body.setLength(f.length());
        body.setFileSize(getDataSize(f.length()));
        message.addBody(body);
        return message;
    }

    public static XsyMessage createUrlFileSendMessage(String filePath,String fileSize, String fileName,String toBareJId) {

        // For a file already at a remote URL, the URL fills body, remote URL and file path, the
        // local URL is empty and the length is 0, so the caller's fileSize string is the only
        // size. An empty or null path yields null.
        if(TextUtils.isEmpty(filePath)){
            return null;
        }
        XsyMessage message = createSendMessage(Type.FILE);
        message.setTo(XsyChatUtils.getUid(toBareJId));
        MessageBody body = new MessageBody();
        body.setBody(filePath);
        body.setRemoteUrl(filePath);
        body.setFilePath(filePath);
        body.setLocalUrl("");
        body.setFileName(fileName);
        body.setLength(0);
        body.setFileSize(fileSize);
        message.addBody(body);
        return message;
    }


    public static XsyMessage createUrlVideoSendMessage(String filePath,String fileSize, String fileName,String toBareJId,String thumbUrl) {

        // Built like createUrlFileSendMessage, plus a remote thumbnail URL on the body.
        if(TextUtils.isEmpty(filePath)){
            return null;
        }
        XsyMessage message = createSendMessage(Type.VIDEO);
        message.setTo(XsyChatUtils.getUid(toBareJId));
        MessageBody body = new MessageBody();
        body.setBody(filePath);
        body.setRemoteUrl(filePath);
        body.setFilePath(filePath);
        body.setLocalUrl("");
        body.setThumUrl(thumbUrl);
        body.setFileName(fileName);
        body.setLength(0);
        body.setFileSize(fileSize);
        message.addBody(body);
        return message;
    }


    public static XsyMessage createUrlVoiceSendMessage(String filePath, int duration, String fileName,String toBareJId) {

        // The duration is stored as the length and, as text, in the file size field, so a duration
        // of 12 gives length 12 and file size 12.
        if(TextUtils.isEmpty(filePath)){
            return null;
        }
        XsyMessage message = createSendMessage(Type.VOICE);
        message.setTo(XsyChatUtils.getUid(toBareJId));
        MessageBody body = new MessageBody();
        body.setBody(filePath);
        body.setRemoteUrl(filePath);
        body.setFilePath(filePath);
        body.setLocalUrl("");
        body.setFileName(fileName);
        body.setLength(duration);
        body.setFileSize(duration + "");
        message.addBody(body);
        return message;
    }


    public String getFrom() {
        return mFrom;
    }

    public void setFrom(String from) {
        mFrom = from;
    }

    public MessageBody getBody() {
        return mBody;
    }


    public void addBody(MessageBody messageBody) {
        mBody = messageBody;
    }

    public void setTo(String to) {
        mTo = to;
    }

    public String getTo() {
        return mTo;
    }

    public String getMsgId() {
        return mMsgId;
    }

    public String getStanza_id() {
        return mStanza_id;
    }

    public void setStanza_id(String mStanza_id) {
        this.mStanza_id = mStanza_id;
    }

    public String getThread_id() {
        return mThread_id;
    }

    public void setThread_id(String mThread_id) {
        this.mThread_id = mThread_id;
    }

    public void setMsgId(String msgId) {
        mMsgId = msgId;
    }

    public synchronized void setMessageStatusCallback(XsyImCallBack messageStatusCallback) {
        mMessageStatusCallback = messageStatusCallback;
    }

    public XsyImCallBack getMessageStatusCallback() {
        return mMessageStatusCallback;
    }

    /**
     * Lets toString work on a message without a body.
     */
    private String getBodyString(){
        if(mBody == null){
            return "body is null;";
        }
        return mBody.toString();
    }


    @Override
    public String toString() {
        return "XsyMessage{" +
                "mTo='" + mTo + '\'' +
                ", mFrom='" + mFrom + '\'' +
                ", mBody=" + getBodyString() +
                ", mFilePath='" + mFilePath + '\'' +
                ", isOffline=" + isOffline +
                ", mType=" + mType +
                ", mChatType=" + mChatType +
                ", mStaus=" + mStaus +
                ", mDirect=" + mDirect +
                ", mConversationId='" + mConversationId + '\'' +
                ", mMsgId='" + mMsgId + '\'' +
                ", mStanza_id='" + mStanza_id + '\'' +
                ", mThread_id='" + mThread_id + '\'' +
                ", listened=" + listened +
                ", acked=" + acked +
                ", isRead=" + isRead +
                ", mMessageStatusCallback=" + mMessageStatusCallback +
                ", process=" + process +
                ", msgTime=" + msgTime +
                ", mSenderNickName='" + mSenderNickName + '\'' +
                ", mAttributeMap=" + mAttributeMap +
                '}';
    }

    public int progress() {
        return process;
    }

    public void setProcess(int progress) {
        process = progress;
    }

    public boolean isListened() {
        // Reads the attribute map rather than the listened field, so the value travels with the
        // map when attributes are copied or parcelled.
        return getBooleanAttribute("isListened", false);
    }

    public void setListened(boolean listened) {
        setAttribute("isListened", listened);
    }

    public Map<String, String> getAttributes() {
        return mAttributeMap;
    }

    public void setAttributes(Map<String, String> attributes) {
        mAttributeMap = attributes;
    }

    /**
     * Empty or null keys are ignored, and an existing key is overwritten. Booleans are stored as
     * the text true or false.
     */
    public void setAttribute(String key, boolean value) {
        if(!TextUtils.isEmpty(key)){
            mAttributeMap.put(key,String.valueOf(value));
        }
    }

    public void setAttribute(String key, int value) {
        if(!TextUtils.isEmpty(key)){
            mAttributeMap.put(key,String.valueOf(value));
        }
    }

    public void setAttribute(String key, long value) {
        if(!TextUtils.isEmpty(key)){
            mAttributeMap.put(key,String.valueOf(value));
        }
    }

    /**
     * Null JSON is ignored; the object is stored as its serialised text and parsed again by
     * getJSONObjectAttribute.
     */
    public void setAttribute(String key, JSONObject jsonobject) {
        if(!TextUtils.isEmpty(key) && jsonobject != null){
            mAttributeMap.put(key,jsonobject.toString());
        }
    }

    public void setAttribute(String key, JSONArray jsonarray) {
        if(!TextUtils.isEmpty(key) && jsonarray != null){
            mAttributeMap.put(key,jsonarray.toString());
        }
    }

    /**
     * A null value is ignored rather than removing the key.
     */
    public void setAttribute(String key, String value) {
        if(!TextUtils.isEmpty(key) && value != null){
            mAttributeMap.put(key,value);
        }
    }


    public boolean getBooleanAttribute(String key) {
        return getBooleanAttribute(key, false);
    }

    /**
     * Returns defaultValue only for an empty key or an empty or null map. Otherwise
     * Boolean.valueOf decides, so a missing key, or any text other than true in any letter case,
     * gives false.
     */
    public boolean getBooleanAttribute(String key, boolean defaultValue) {
        boolean flag = defaultValue;
        if (TextUtils.isEmpty(key) || mAttributeMap == null || mAttributeMap.isEmpty()) {
            return flag;
        }
        String value = mAttributeMap.get(key);
        try {
            flag = Boolean.valueOf(value);
        } catch (NumberFormatException ignore) {
        }
        return flag;
    }

    /**
     * A missing key or unparsable text leaves defaultValue, since Integer.valueOf throws
     * NumberFormatException for both: "12" gives 12, while "12.5" gives the default.
     */
    public int getIntAttribute(String key, int defaultValue) {
        int v = defaultValue;
        if (TextUtils.isEmpty(key) || mAttributeMap == null || mAttributeMap.isEmpty()) {
            return v;
        }
        String value = mAttributeMap.get(key);
        try {
            v = Integer.valueOf(value);
        } catch (NumberFormatException ignore) {
        }
        return v;
    }

    public long getLongAttribute(String key, long defaultValue) {
        long v = defaultValue;
        if (TextUtils.isEmpty(key) || mAttributeMap == null || mAttributeMap.isEmpty()) {
            return v;
        }
        String value = mAttributeMap.get(key);
        // Empty text returns the default before parsing; non-numeric text or a value outside the
        // long range also keeps it.
        if(TextUtils.isEmpty(value)){
            return defaultValue;
        }
        try {
            v = Long.valueOf(value);
        } catch (NumberFormatException ignore) {
        }
        return v;
    }
    /**
     * Same as the two-argument form, with 0 as the default.
     */
    public int getIntAttribute(String key) {
        int v = 0;
        if (TextUtils.isEmpty(key) || mAttributeMap == null || mAttributeMap.isEmpty()) {
            return v;
        }
        String value = mAttributeMap.get(key);
        if(TextUtils.isEmpty(value)){
            return v;
        }
        try {
            v = Integer.valueOf(value);
        } catch (NumberFormatException ignore) {
        }
        return v;
    }

    public long getLongAttribute(String key) {
        long v = 0;
        if (TextUtils.isEmpty(key) || mAttributeMap == null || mAttributeMap.isEmpty()) {
            return v;
        }
        String value = mAttributeMap.get(key);
        // A missing key makes Long.valueOf throw NumberFormatException, which is caught, so the
        // result is 0.
        try {
            v = Long.valueOf(value);
        } catch (NumberFormatException ignore) {
        }
        return v;
    }

    /**
     * Returns the empty string only when the key or the map is empty; a missing key in a non-empty
     * map returns null.
     */
    public String getStringAttribute(String key) {
        String v = "";
        if (TextUtils.isEmpty(key) || mAttributeMap == null || mAttributeMap.isEmpty()) {
            return v;
        }
        return mAttributeMap.get(key);
    }

    /**
     * Unlike the one-argument form, a missing or empty value also returns defaultValue.
     */
    public String getStringAttribute(String key, String defaultValue) {
        String v = defaultValue;
        if (TextUtils.isEmpty(key) || mAttributeMap == null || mAttributeMap.isEmpty()) {
            return v;
        }
        String value = mAttributeMap.get(key);
        if(TextUtils.isEmpty(value)){
            return defaultValue;
        }
        return value;
    }

    /**
     * Returns null for an empty key, a missing or empty value, or text that is not a JSON object;
     * an empty map reaches the lookup and returns null there.
     */
    public JSONObject getJSONObjectAttribute(String key) {
        if (key == null || "".equals(key) || mAttributeMap == null) {
            return null;
        } else {
            String value = mAttributeMap.get(key);
            if (TextUtils.isEmpty(value)) {
                return null;
            }
            try {
                return new JSONObject(value);
            } catch (JSONException ignored) {
                return null;
            }
        }
    }

    /**
     * Mirrors getJSONObjectAttribute for JSON arrays.
     */
    public JSONArray getJSONArrayAttribute(String key) {
        if (key == null || "".equals(key) || mAttributeMap == null) {
            return null;
        } else {
            String value = mAttributeMap.get(key);
            if (TextUtils.isEmpty(value)) {
                return null;
            }
            try {
                return new JSONArray(value);
            } catch (JSONException ignored) {
                return null;
            }
        }
    }

    public ChatType getChatType() {
        return mChatType;
    }

    public void setChatType(ChatType chatType) {
        mChatType = chatType;
    }


    public boolean isAcked() {
        return acked;
    }

    public void setAcked(boolean acked) {
        this.acked = acked;
    }

    public boolean isDelivered() {
        return true;
    }

    public void setDelivered(boolean delivered) {

    }

    public void setDeliverAcked(boolean deliverAcked) {
    }

    /**
     * Derived from isRead, so setUnread and this method both go through that one flag.
     */
    public boolean isUnread() {
        return !isRead;
    }

    public boolean isRead() {
        return isRead;
    }

    public Map<String, Object> ext() {
        return null;
    }

    public void setUnread(boolean unread) {
        isRead = !unread;
    }

    /**
     * Gives the other party: when the sender equals the current user's bare JID the recipient is
     * returned, otherwise the sender, including when the sender is null.
     */
    public String getUserName() {
        return getFrom() != null && getFrom().equals(XsyIMClient.getInstance().getCurrentUserBarejid()) ? getTo() : getFrom();
    }

    public Direct direct() {
        return mDirect;
    }

    public void setDirect(Direct direct) {
        mDirect = direct;
    }

    public void setConversationId(String conversationId) {
        this.mConversationId = conversationId;
    }

    /**
     * Derives the id only when it is unset or empty, stores it, and returns the stored value after
     * that. Later changes to type, direction or addresses therefore do not alter it unless
     * setConversationId is called.
     */
    public String conversationId() {
        if (!TextUtils.isEmpty(mConversationId)) {
            return this.mConversationId;
        }
        mConversationId = getNullConverationId();
        return mConversationId;
    }


    /**
     * For a single chat the peer is the sender on received messages and the recipient on sent
     * ones. Group chat uses the group form of the recipient, and any other type, including a null
     * chat type, uses the chat form of the recipient.
     */
    private String getNullConverationId() {
        String conversationId;
        String to = getTo();
        if (getChatType() == ChatType.Chat) {
            conversationId = XsyChatUtils
                    .getChatBarejid(direct() == Direct.RECEIVE ? getFrom() : getTo());
        } else if (getChatType() == ChatType.GroupChat) {
            conversationId = XsyChatUtils.getMucBarejid(to);
        } else {
            //不支持聊天室
            conversationId = XsyChatUtils.getChatBarejid(to);
        }
        return conversationId;
    }

    /**
     * Reads the current user from the client singleton on each call.
     */
    static String self() {
        return XsyIMClient.getInstance().getCurrentUser();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // 暂不支持clone
        throw new CloneNotSupportedException();
    }

    public long localTime() {
        return 0;
    }

    public void setLocalTime(long localTime) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must read the same fields, in the same order and with the same types, as writeToParcel;
     * adding a field means changing both.
     */
    protected XsyMessage(Parcel in) {
        mTo = in.readString();
        mFrom = in.readString();
        mBody = in.readParcelable(MessageBody.class.getClassLoader());
        mFilePath = in.readString();
        isOffline = in.readByte() != 0;
        int tmpMType = in.readInt();
        // Enums travel as ordinals, with -1 for null, so reordering or inserting constants in
        // Type, ChatType, Status or Direct changes how existing parcels decode.
        mType = tmpMType == -1 ? null : Type.values()[tmpMType];
        int tmpMChatType = in.readInt();
        mChatType = tmpMChatType == -1 ? null : ChatType.values()[tmpMChatType];
        int tmpMStaus = in.readInt();
        mStaus = tmpMStaus == -1 ? null : Status.values()[tmpMStaus];
        int tmpMDirect = in.readInt();
        mDirect = tmpMDirect == -1 ? null : Direct.values()[tmpMDirect];
        mConversationId = in.readString();
        id = in.readString();
        mMsgId = in.readString();
        mStanza_id = in.readString();
        mThread_id = in.readString();
        mSenderNickName = in.readString();
        // isRead, isMoreSelected and the status callback are not in the parcel and come back with
        // their defaults.
        listened = in.readByte() != 0;
        acked = in.readByte() != 0;
        process = in.readInt();
        msgTime = in.readLong();

        //初始化attributemap
        int size = in.readInt();
        // The entry count written first sizes the map and bounds the loop; each entry is a key
        // followed by its value.
        mAttributeMap = new HashMap<>(size);
        for (int i = 0; i < size; i++) {
            String key = in.readString();
            String value = in.readString();
            mAttributeMap.put(key, value);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mTo);
        dest.writeString(mFrom);
        dest.writeParcelable(mBody, flags);
        dest.writeString(mFilePath);
        dest.writeByte((byte) (isOffline ? 1 : 0));
        dest.writeInt(mType == null ? -1 : mType.ordinal());
        dest.writeInt(mChatType == null ? -1 : mChatType.ordinal());
        dest.writeInt(mStaus == null ? -1 : mStaus.ordinal());
        dest.writeInt(mDirect == null ? -1 : mDirect.ordinal());
        dest.writeString(mConversationId);
        dest.writeString(id);
        dest.writeString(mMsgId);
        dest.writeString(mStanza_id);
        dest.writeString(mThread_id);
        dest.writeString(mSenderNickName);
        dest.writeByte((byte) (listened ? 1 : 0));
        dest.writeByte((byte) (acked ? 1 : 0));
        dest.writeInt(process);
        dest.writeLong(msgTime);

        // Writes the entry count before the pairs so the constructor knows how many key and value
        // strings to read.
        dest.writeInt(mAttributeMap.size());
        for (Map.Entry<String, String> entry : mAttributeMap.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
    }

    /**
     * Lets Android recreate messages from a Parcel through the protected constructor.
     */
    public static final Creator<XsyMessage> CREATOR = new Creator<XsyMessage>() {
        @Override
        public XsyMessage createFromParcel(Parcel in) {
            return new XsyMessage(in);
        }

        @Override
        public XsyMessage[] newArray(int size) {
            return new XsyMessage[size];
        }
    };
}
