/*
 * Holds one incoming follow request: the shared profile fields from BaseFriends, plus when it
 * arrived and whether it was read. It can be passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must therefore keep exactly the same field order.
 */
package common.app.im.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 新朋友（关注请求）记录，对应ADD_NEW_FRIENDS表
 */
public class AddNewFriends extends BaseFriends implements Parcelable {
    public long timestamp;//收到请求的时间
    public String isRead;//"1"表示已读

    public AddNewFriends() {
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Uses writeValue rather than writeLong, so a null id survives the round trip.
        dest.writeValue(this.id);
        dest.writeString(this.account);
        dest.writeString(this.userName);
        dest.writeString(this.nickName);
        dest.writeString(this.remarkName);
        dest.writeString(this.avatar);
        dest.writeString(this.firstPinyin);
        dest.writeString(this.pinyin);
        dest.writeString(this.mobile);
        dest.writeInt(this.relation);
        dest.writeLong(this.timestamp);
        dest.writeString(this.isRead);
        // owner comes last. The Parcel constructor reads fields in exactly this order, so adding a
        // field means changing both methods at the same position.
        dest.writeString(this.owner);
    }

    protected AddNewFriends(Parcel in) {
        // Cast back from readValue because id was written with writeValue and may be null.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.account = in.readString();
        this.userName = in.readString();
        this.nickName = in.readString();
        this.remarkName = in.readString();
        this.avatar = in.readString();
        this.firstPinyin = in.readString();
        this.pinyin = in.readString();
        this.mobile = in.readString();
        this.relation = in.readInt();
        this.timestamp = in.readLong();
        this.isRead = in.readString();
        this.owner = in.readString();
    }

    public static final Creator<AddNewFriends> CREATOR = new Creator<AddNewFriends>() {
        @Override
        public AddNewFriends createFromParcel(Parcel source) {
            return new AddNewFriends(source);
        }

        @Override
        public AddNewFriends[] newArray(int size) {
            return new AddNewFriends[size];
        }
    };
}
