package common.app.im.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 新朋友（关注请求）记录，对应ADD_NEW_FRIENDS表
 */
public class AddNewFriends implements Parcelable {
    public Long id;//表SQLite自增id
    @SerializedName(value = "account", alternate = {"uid"})
    public String account;
    @SerializedName(value = "userName", alternate = {"username"})
    public String userName;
    @SerializedName(value = "nickName", alternate = {"nickname", "nick_name"})
    public String nickName;
    @SerializedName(value = "remarkName", alternate = {"remark", "remark_name"})
    public String remarkName;
    @SerializedName(value = "avatar", alternate = {"ico", "logo"})
    public String avatar;
    public String firstPinyin;
    public String pinyin;
    @SerializedName(value = "mobile", alternate = {"phone"})
    public String mobile;
    @SerializedName(value = "relation", alternate = {"status"})
    public int relation;//1好友 2关注 3粉丝
    public long timestamp;//收到请求的时间
    public String isRead;//"1"表示已读
    public String owner;

    public AddNewFriends() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getFirstPinyin() {
        return firstPinyin;
    }

    public void setFirstPinyin(String firstPinyin) {
        this.firstPinyin = firstPinyin;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getRelation() {
        return relation;
    }

    public void setRelation(int relation) {
        this.relation = relation;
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

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public boolean isMyFriends() {
        return relation == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
        dest.writeString(this.owner);
    }

    protected AddNewFriends(Parcel in) {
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
