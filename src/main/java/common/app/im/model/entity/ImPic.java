/*
 * Holds one chat picture row: its local path, a remote address, the owning user, a long date
 * value, the chat it belongs to, and a processing flag. Instances pass between components through
 * Parcel, where the Parcel constructor reads the fields back in the exact order writeToParcel
 * writes them. equals treats two records as the same picture when their addresses meet within one
 * chat.
 */
package common.app.im.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * im_picture表 对应的实体
 */
public class ImPic implements Parcelable{
    public Long id;
    public String url;
    public String remoteUrl;// 在发图片消息时候存储的图片远程地址
    public String owner;//当前用户的唯一标示
    public long rDate;
    public String chatId;
    public boolean mDealSuccess = false;//表示处理图和里面的内容

    /**
     * Two records are equal when any address pair matches (url with url, url with remoteUrl, or
     * remoteUrl with url) and their chatIds are equal and non-null. For example, a local copy with
     * url "a.jpg" and a sent copy with remoteUrl "a.jpg", both in chat "c1", are equal. Otherwise
     * equality falls back to plain url and chatId comparison, where two nulls count as equal. So a
     * match that rests only on remoteUrl fails when both chatIds are null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ImPic imPic = (ImPic) o;

        // 本地地址或远程地址任一对得上且属于同一会话，即视为同一张图
        boolean urlMatch = (url != null && (url.equals(imPic.url) || url.equals(imPic.remoteUrl)))
                || (remoteUrl != null && remoteUrl.equals(imPic.url));
        if (urlMatch && chatId != null && chatId.equals(imPic.chatId)) {
            return true;
        }
        if (url != null ? !url.equals(imPic.url) : imPic.url != null) return false;
        return chatId != null ? chatId.equals(imPic.chatId) : imPic.chatId == null;
    }

    public ImPic() {
    }

    @Override
    public String toString() {
        return "ImPic{" +
                "id=" + id +
                ", url='" + url + '\'' +
                ", owner='" + owner + '\'' +
                ", rDate=" + rDate +
                ", chatId='" + chatId + '\'' +
                ", mDealSuccess=" + mDealSuccess +
                '}';
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public long getRDate() {
        return rDate;
    }

    public void setRDate(long rDate) {
        this.rDate = rDate;
    }

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the parcel layout, and the Parcel constructor must read in
        // the same order. writeValue lets a null id survive the trip.
        dest.writeValue(this.id);
        dest.writeString(this.url);
        dest.writeString(this.remoteUrl);
        dest.writeString(this.owner);
        dest.writeLong(this.rDate);
        dest.writeString(this.chatId);
        // The boolean travels as one byte, 1 for true and 0 for false, and is read back as true
        // for any non-zero byte.
        dest.writeByte(this.mDealSuccess ? (byte) 1 : (byte) 0);
    }

    protected ImPic(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.url = in.readString();
        this.remoteUrl = in.readString();
        this.owner = in.readString();
        this.rDate = in.readLong();
        this.chatId = in.readString();
        this.mDealSuccess = in.readByte() != 0;
    }

    public static final Creator<ImPic> CREATOR = new Creator<ImPic>() {
        @Override
        public ImPic createFromParcel(Parcel source) {
            return new ImPic(source);
        }

        @Override
        public ImPic[] newArray(int size) {
            return new ImPic[size];
        }
    };
}
