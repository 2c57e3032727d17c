/*
 * Parcelable value object for one entry in a conversation list. It holds the peer's account, name
 * and avatar, the last message, the unread count, the update time, the pinned flag and the chat
 * type. Fields are public and are also mirrored by plain getters and setters. writeToParcel and
 * the Parcel constructor must handle the fields in the same order, because Android rebuilds
 * instances through CREATOR by reading the parcel back in sequence.
 */
package common.app.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 会话列表实体类
 */

public class Conversion implements Parcelable {

    /**
     * Source-retained marker placed on getChatType. It is dropped at compile time and does not
     * restrict the value, so chatType can still hold any int.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ChatType {}
    /**
     * The three chatType values below are 0 for a one-to-one chat, 1 for a group and 2 for a chat
     * room.
     */
    public static final int CHAT = 0;
    public static final int GROUP = 1;
    public static final int CHATROOM = 2;


    /**
     * id : 会话列表id
     * owner : 我的帐号
     * account : 与我会话的人的帐号(唯一id)
     * ico : 与我会话的人的头像
     * name : 与我会话的人的昵称(群聊名称)
     * content : 最后一条消息
     * unread_count : 未读消息数
     * update_time : 最后更新时间
     * top : 是否置顶
     * chatType : 会话的类型 0聊天,1群聊,2聊天室
     */

    public Long id;
    public String owner;
    public String account;
    public String ico;
    public String name;
    public String content;
    public int unread_count;
    /**
     * Boxed Long, like id, so it can be null, which a primitive could not.
     */
    public Long update_time;
    public boolean top;

    public int chatType;


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used for the two Long fields because it writes a type tag, which lets a
        // null id or update_time survive the round trip.
        dest.writeValue(this.id);
        dest.writeString(this.owner);
        dest.writeString(this.account);
        dest.writeString(this.ico);
        dest.writeString(this.name);
        dest.writeString(this.content);
        dest.writeInt(this.unread_count);
        dest.writeValue(this.update_time);
        // Parcel has no plain boolean writer here, so top is stored as a byte 1 or 0 and read back
        // with != 0.
        dest.writeByte(this.top ? (byte) 1 : (byte) 0);
        dest.writeInt(this.chatType);
    }


    /**
     * Reads must follow exactly the order of writeToParcel. Adding or moving a field on one side
     * only would shift every later read, for example handing owner's string to account.
     */
    protected Conversion(Parcel in) {
        // readValue returns the Long that was written, or null if null was written.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.owner = in.readString();
        this.account = in.readString();
        this.ico = in.readString();
        this.name = in.readString();
        this.content = in.readString();
        this.unread_count = in.readInt();
        this.update_time = (Long) in.readValue(Long.class.getClassLoader());
        this.top = in.readByte() != 0;
        this.chatType = in.readInt();
    }

    @Override
    public String toString() {
        return "Conversion{" +
                "id=" + id +
                ", owner='" + owner + '\'' +
                ", account='" + account + '\'' +
                ", ico='" + ico + '\'' +
                ", name='" + name + '\'' +
                ", content='" + content + '\'' +
                ", unread_count=" + unread_count +
                ", update_time=" + update_time +
                ", top=" + top +
                ", chatType=" + chatType +
                '}';
    }


    /**
     * No-arg constructor so callers can build an empty instance and fill the public fields.
     */
    public Conversion() {
    }

    /**
     * Android calls createFromParcel when unparcelling. newArray only has to allocate an array of
     * the requested size.
     */
    public static final Creator<Conversion> CREATOR = new Creator<Conversion>() {
        @Override
        public Conversion createFromParcel(Parcel source) {
            return new Conversion(source);
        }

        @Override
        public Conversion[] newArray(int size) {
            return new Conversion[size];
        }
    };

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

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getIco() {
        return ico;
    }

    public void setIco(String ico) {
        this.ico = ico;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getUnread_count() {
        return unread_count;
    }

    public void setUnread_count(int unread_count) {
        this.unread_count = unread_count;
    }

    public Long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(Long update_time) {
        this.update_time = update_time;
    }

    /**
     * Named getTop rather than isTop; it reads the same top field that is written as a byte.
     */
    public boolean getTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    /**
     * Returns the raw stored int; nothing here checks that it is CHAT, GROUP or CHATROOM.
     */
    @ChatType
    public int getChatType() {
        return chatType;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
