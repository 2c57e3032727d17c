/*
 * Holds one stored message as a Parcelable value object: the owner, to and from addresses, int
 * codes for message type, chat type, status and direction, a conversation id, message, stanza and
 * thread ids, a timestamp and an extension string. It also carries media and location data: body
 * text, file path, name and size, remote and local URLs with thumbnails, a duration, a video
 * length, coordinates and an address. Apart from accessors, the only behaviour is parcelling.
 * writeToParcel and the Parcel constructor must list the fields in the same order and with the
 * same primitive types.
 */
package common.app.im.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 收藏消息列表
 */
public class ImCollectMsgs implements Parcelable {

    //--------------------共有部分-------------------------
    public Long id;
    /**
     * 当前用户jid
     */
    private String owner;
    private String to;
    private String from;
    /**
     * Shared by two accessor pairs, isOffline()/setOffline and getIsOffline()/setIsOffline, so
     * either pair reads and writes this same flag.
     */
    private boolean isOffline;
    /**
     * type, chatType, status and direct are plain int codes with no validation here; their meaning
     * is set wherever they are assigned.
     */
    private int type;
    private int chatType;
    /**
     * 发送状态
     */
    private int status;
    /**
     * 发送还是接收
     */
    private int direct;
    /**
     * 会话id
     */
    private String conversionId;
    /**
     * 消息唯一id
     */
    private String msgId;
    /**
     * 单独处理的id
     */
    private String stanza_id;
    /**
     * Like stanza_id, kept and parcelled as an opaque string; nothing in this class derives it
     * from other fields.
     */
    private String thread_id;
    /**
     * 时间戳
     */
    private long msgTime;
    /**
     * 扩展数据
     */
    private String ext_data;
    //--------------------发送消息实体部分------
    /**
     * 消息体(文本内容)语音时、表示语音文本
     */
    private String body;
    /**
     * 文件、图片、语音和视频本机保存地址
     */
    private String filePath;
    /**
     * 文件名称
     */
    private String fileName;
    /**
     * 文件大小
     */
    private String fileSize;
    /**
     * 文件远程路径
     */
    private String remoteUrl;
    /**
     * 缩略图远程路径
     */
    private String thumUrl;
    /**
     * 本地原图片、语音、视频路径
     */
    private String localUrl;
    /**
     * 本地缩略图路径
     */
    private String localThumUrl;
    /**
     * 时长(语音或者视频播放时长)
     */
    private long length;
    /**
     * 文件（视频用）长度
     */
    private int videoFileLength;
    /**
     * 地理位置纬度
     */
    private double latitude;

    /**
     * 地理位置经度
     */
    private double longitude;

    /**
     * 地理位置地址
     */
    private String locationAddress;


    /**
     * Boxed Long, so an unsaved message can have a null id, and that null survives parcelling
     * through writeValue.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public boolean isOffline() {
        return isOffline;
    }

    public void setOffline(boolean offline) {
        isOffline = offline;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getChatType() {
        return chatType;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getDirect() {
        return direct;
    }

    public void setDirect(int direct) {
        this.direct = direct;
    }

    public String getConversionId() {
        return conversionId;
    }

    public void setConversionId(String conversionId) {
        this.conversionId = conversionId;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getStanza_id() {
        return stanza_id;
    }

    public void setStanza_id(String stanza_id) {
        this.stanza_id = stanza_id;
    }

    public String getThread_id() {
        return thread_id;
    }

    public void setThread_id(String thread_id) {
        this.thread_id = thread_id;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public String getExt_data() {
        return ext_data;
    }

    public void setExt_data(String ext_data) {
        this.ext_data = ext_data;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }

    public String getThumUrl() {
        return thumUrl;
    }

    public void setThumUrl(String thumUrl) {
        this.thumUrl = thumUrl;
    }

    public String getLocalThumUrl() {
        return localThumUrl;
    }

    public void setLocalThumUrl(String localThumUrl) {
        this.localThumUrl = localThumUrl;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    /**
     * The duration is a long but videoFileLength is an int. The parcel methods differ to match
     * (writeLong against writeInt), and swapping them would corrupt every field read after them.
     */
    public long getLength() {
        return length;
    }

    public void setLength(long length) {
        this.length = length;
    }

    public int getVideoFileLength() {
        return videoFileLength;
    }

    public void setVideoFileLength(int videoFileLength) {
        this.videoFileLength = videoFileLength;
    }

    /**
     * Coordinates default to 0.0, so a message that never had a location cannot be told apart from
     * one at 0,0 by these values alone.
     */
    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getLocationAddress() {
        return locationAddress;
    }

    public void setLocationAddress(String locationAddress) {
        this.locationAddress = locationAddress;
    }

    /**
     * Leaves every field at its Java default: null strings and id, 0 numbers, and false for
     * isOffline.
     */
    public ImCollectMsgs() {
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here defines the wire format and must match the constructor field for field.
        // Example: writing an extra string before owner would make owner read the new value and
        // shift every later read.
        dest.writeValue(this.id);
        dest.writeString(this.owner);
        dest.writeString(this.to);
        dest.writeString(this.from);
        // The boolean is written as byte 1 or 0 and read back with != 0.
        dest.writeByte(this.isOffline ? (byte) 1 : (byte) 0);
        dest.writeInt(this.type);
        dest.writeInt(this.chatType);
        dest.writeInt(this.status);
        dest.writeInt(this.direct);
        dest.writeString(this.conversionId);
        dest.writeString(this.msgId);
        dest.writeString(this.stanza_id);
        dest.writeString(this.thread_id);
        dest.writeLong(this.msgTime);
        dest.writeString(this.ext_data);
        dest.writeString(this.body);
        dest.writeString(this.filePath);
        dest.writeString(this.fileName);
        dest.writeString(this.fileSize);
        dest.writeString(this.remoteUrl);
        dest.writeString(this.thumUrl);
        // localThumUrl is written before localUrl, the reverse of the declaration order. The
        // constructor reads them in this same order, so both sides must keep it.
        dest.writeString(this.localThumUrl);
        dest.writeString(this.localUrl);
        dest.writeLong(this.length);
        dest.writeInt(this.videoFileLength);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeString(this.locationAddress);
    }

    public boolean getIsOffline() {
        return this.isOffline;
    }

    public void setIsOffline(boolean isOffline) {
        this.isOffline = isOffline;
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Only the creator below is
     * expected to call this.
     */
    protected ImCollectMsgs(Parcel in) {
        // Returns null or a Long, mirroring writeValue.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.owner = in.readString();
        this.to = in.readString();
        this.from = in.readString();
        this.isOffline = in.readByte() != 0;
        this.type = in.readInt();
        this.chatType = in.readInt();
        this.status = in.readInt();
        this.direct = in.readInt();
        this.conversionId = in.readString();
        this.msgId = in.readString();
        this.stanza_id = in.readString();
        this.thread_id = in.readString();
        this.msgTime = in.readLong();
        this.ext_data = in.readString();
        this.body = in.readString();
        this.filePath = in.readString();
        this.fileName = in.readString();
        this.fileSize = in.readString();
        this.remoteUrl = in.readString();
        this.thumUrl = in.readString();
        this.localThumUrl = in.readString();
        this.localUrl = in.readString();
        this.length = in.readLong();
        this.videoFileLength = in.readInt();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.locationAddress = in.readString();
    }

    /**
     * The Android parcel machinery looks up this static field by name to rebuild instances and to
     * allocate arrays of this type.
     */
    public static final Creator<ImCollectMsgs> CREATOR = new Creator<ImCollectMsgs>() {
        @Override
        public ImCollectMsgs createFromParcel(Parcel source) {
            return new ImCollectMsgs(source);
        }

        @Override
        public ImCollectMsgs[] newArray(int size) {
            return new ImCollectMsgs[size];
        }
    };
}
