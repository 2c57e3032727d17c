/*
 * Holds one saved item as a Parcelable value object: a type tag meant to take one of the TAG_
 * strings, the owner and conversation, a title, a time, preview data for up to two messages
 * (sender, type code, content, remote image, local image path) and a string of message ids. The
 * only logic beyond plain accessors is image selection. getRealImg asks getMsg1ImgLocal and
 * getMsg2ImgLocal, which return a local path only when it names an existing regular file, and
 * otherwise falls back to the remote image string. writeToParcel and the Parcel constructor move
 * every field, including isSelected, and must stay in the same order.
 */
package common.app.im.model.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.File;

/**
 * 收藏列表
 */
public class ImCollectList implements Parcelable {

    /**
     *  文本
     */
    public static final String TAG_TEXT = "text";

    /**
     * 图片
     *
     */
    public static final String TAG_IMG = "img";

    /**
     * 语音
     */
    public static final String TAG_VOICE = "voice";

    /**
     * 视频
     */
    public static final String TAG_VIDEO = "video";

    /**
     * 位置
     */
    public static final String TAG_LOCATION = "location";

    /**
     * 文件
     */
    public static final String TAG_FILE = "file";

    /**
     * 合并类型
     */
    public static final String TAG_CHATS = "chats";


    /**
     * Boxed Long, so it can be null; writeValue and readValue carry that null through a parcel,
     * which writeLong could not.
     */
    public Long id;
    /**
     * 所属人
     */
    public String owner;
    /**
     * 所属会话
     */
    public String bareJid;

    /**
     * 收藏标题
     */
    public String collectTitle;

    /**
     * 聊天信息
     */
    public String chatInfo;

    /*
     * 收藏记录 类型
     */
    public String collectTag;

    /**
     * 收藏时间
     */
    public long collcetTime;

    /**
     * 消息1
     */
    public String msg1Sender;
    /**
     * Raw int type codes for each preview message; this class does no range checks, and an unset
     * value reads as 0.
     */
    public int msg1Type;
    public String msg1Content;
    public String msg1Img;
    /**
     * Stores the path exactly as set; the getter, not this field, decides whether the path is
     * usable, while toString prints this raw value.
     */
    public String msg1ImgLocal;

    /**
     * 消息2
     */
    public int msg2Type;
    public String msg2Sender;
    public String msg2Content;
    public String msg2Img;
    public String msg2ImgLocal;
    /**
     * 消息列表
     */
    public String msgIds;

    /**
     * Has no accessor pair, but it is still parcelled as the last byte, so selection state
     * survives a round trip through a Parcel.
     */
    public boolean isSelected;

    /**
     * 优先取消息1的图片，其次消息2；有本地文件时用本地路径
     */
    public String getRealImg(){
        // Message 1 wins whenever msg1Img is non-empty. Example: msg1Img "r1" with a local path
        // whose file is gone returns "r1", and msg2 is never checked. Message 2 is consulted only
        // when msg1Img is empty, and a message's local path is ignored when its remote image is
        // empty. The result is never null: "" means neither message has an image.
        String imgImg = getMsg1Img();
        if (!TextUtils.isEmpty(imgImg)) {
            String msg1ImgLocal = getMsg1ImgLocal();
            if (!TextUtils.isEmpty(msg1ImgLocal)) {
                return msg1ImgLocal;
            } else {
                return imgImg;
            }
        } else {
            imgImg = getMsg2Img();
            if (!TextUtils.isEmpty(imgImg)) {
                String msg2ImgLocal = getMsg2ImgLocal();
                if (!TextUtils.isEmpty(msg2ImgLocal)) {
                    return msg2ImgLocal;
                } else {
                    return imgImg;
                }
            } else {
                return "";
            }
        }
    }

    public int getMsg1Type() {
        return msg1Type;
    }

    public void setMsg1Type(int msg1Type) {
        this.msg1Type = msg1Type;
    }

    public int getMsg2Type() {
        return msg2Type;
    }

    public void setMsg2Type(int msg2Type) {
        this.msg2Type = msg2Type;
    }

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

    public String getCollectTitle() {
        return collectTitle;
    }

    public void setCollectTitle(String collectTitle) {
        this.collectTitle = collectTitle;
    }

    public String getChatInfo() {
        return chatInfo;
    }

    public void setChatInfo(String chatInfo) {
        this.chatInfo = chatInfo;
    }

    public long getCollcetTime() {
        return collcetTime;
    }

    public void setCollcetTime(long collcetTime) {
        this.collcetTime = collcetTime;
    }

    public String getMsg1Sender() {
        return msg1Sender;
    }

    public void setMsg1Sender(String msg1Sender) {
        this.msg1Sender = msg1Sender;
    }

    public String getMsg1Content() {
        return msg1Content;
    }

    public void setMsg1Content(String msg1Content) {
        this.msg1Content = msg1Content;
    }

    public String getMsg1Img() {
        return msg1Img;
    }

    public void setMsg1Img(String msg1Img) {
        this.msg1Img = msg1Img;
    }

    public String getMsg2Sender() {
        return msg2Sender;
    }

    public void setMsg2Sender(String msg2Sender) {
        this.msg2Sender = msg2Sender;
    }

    public String getMsg2Content() {
        return msg2Content;
    }

    public void setMsg2Content(String msg2Content) {
        this.msg2Content = msg2Content;
    }

    public String getMsg2Img() {
        return msg2Img;
    }

    public void setMsg2Img(String msg2Img) {
        this.msg2Img = msg2Img;
    }

    public String getMsgIds() {
        return msgIds;
    }

    public void setMsgIds(String msgIds) {
        this.msgIds = msgIds;
    }

    public ImCollectList() {
    }

    public String getCollectTag() {
        return collectTag;
    }

    public void setCollectTag(String collectTag) {
        this.collectTag = collectTag;
    }


    public String getMsg1ImgLocal() {
        // Hits the file system on every call, so the same object can return the path and later ""
        // once the file is removed. Null, empty and missing-file cases all give "", never null.
        if (!TextUtils.isEmpty(msg1ImgLocal)) {
            File file = new File(msg1ImgLocal);
            if (file.isFile() && file.exists()) {
                return msg1ImgLocal;
            }
        }
        return "";
    }

    public void setMsg1ImgLocal(String msg1ImgLocal) {
        this.msg1ImgLocal = msg1ImgLocal;
    }

    public String getMsg2ImgLocal() {
        // Same rule as getMsg1ImgLocal, applied to the second message's path.
        if (!TextUtils.isEmpty(msg2ImgLocal)) {
            File file = new File(msg2ImgLocal);
            if (file.isFile() && file.exists()) {
                return msg2ImgLocal;
            }
        }
        return "";
    }

    public void setMsg2ImgLocal(String msg2ImgLocal) {
        this.msg2ImgLocal = msg2ImgLocal;
    }

    public String getBareJid() {
        return bareJid;
    }

    public void setBareJid(String bareJid) {
        this.bareJid = bareJid;
    }

    @Override
    public String toString() {
        // Reads fields directly, so local paths appear even when the getters would return "".
        return "ImCollectList{" +
                "id=" + id +
                ", owner='" + owner + '\'' +
                ", bareJid='" + bareJid + '\'' +
                ", collectTitle='" + collectTitle + '\'' +
                ", chatInfo='" + chatInfo + '\'' +
                ", collectTag='" + collectTag + '\'' +
                ", collcetTime=" + collcetTime +
                ", msg1Sender='" + msg1Sender + '\'' +
                ", msg1Type=" + msg1Type +
                ", msg1Content='" + msg1Content + '\'' +
                ", msg1Img='" + msg1Img + '\'' +
                ", msg1ImgLocal='" + msg1ImgLocal + '\'' +
                ", msg2Type=" + msg2Type +
                ", msg2Sender='" + msg2Sender + '\'' +
                ", msg2Content='" + msg2Content + '\'' +
                ", msg2Img='" + msg2Img + '\'' +
                ", msg2ImgLocal='" + msg2ImgLocal + '\'' +
                ", msgIds='" + msgIds + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the wire format. Any field added, removed or reordered must
        // change the Parcel constructor the same way, or every later field is read shifted.
        dest.writeValue(this.id);
        dest.writeString(this.owner);
        dest.writeString(this.bareJid);
        dest.writeString(this.collectTitle);
        dest.writeString(this.chatInfo);
        dest.writeString(this.collectTag);
        dest.writeLong(this.collcetTime);
        dest.writeString(this.msg1Sender);
        dest.writeInt(this.msg1Type);
        dest.writeString(this.msg1Content);
        dest.writeString(this.msg1Img);
        dest.writeString(this.msg1ImgLocal);
        dest.writeInt(this.msg2Type);
        dest.writeString(this.msg2Sender);
        dest.writeString(this.msg2Content);
        dest.writeString(this.msg2Img);
        dest.writeString(this.msg2ImgLocal);
        dest.writeString(this.msgIds);
        // The boolean is written as byte 1 or 0; the constructor treats any non-zero byte as true.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    protected ImCollectList(Parcel in) {
        // readValue with Long's class loader gives back null or a Long, matching writeValue above.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.owner = in.readString();
        this.bareJid = in.readString();
        this.collectTitle = in.readString();
        this.chatInfo = in.readString();
        this.collectTag = in.readString();
        this.collcetTime = in.readLong();
        this.msg1Sender = in.readString();
        this.msg1Type = in.readInt();
        this.msg1Content = in.readString();
        this.msg1Img = in.readString();
        this.msg1ImgLocal = in.readString();
        this.msg2Type = in.readInt();
        this.msg2Sender = in.readString();
        this.msg2Content = in.readString();
        this.msg2Img = in.readString();
        this.msg2ImgLocal = in.readString();
        this.msgIds = in.readString();
        this.isSelected = in.readByte() != 0;
    }

    /**
     * The Android parcel machinery looks up this static CREATOR field by name to rebuild instances
     * and to allocate typed arrays.
     */
    public static final Parcelable.Creator<ImCollectList> CREATOR = new Parcelable.Creator<ImCollectList>() {
        @Override
        public ImCollectList createFromParcel(Parcel source) {
            return new ImCollectList(source);
        }

        @Override
        public ImCollectList[] newArray(int size) {
            return new ImCollectList[size];
        }
    };
}
