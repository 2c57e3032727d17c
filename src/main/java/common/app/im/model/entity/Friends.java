/*
 * Holds one contact of the logged-in user, whether friend, followed user or follower as set by
 * relation. It also carries per-contact chat settings: background, shield, do-not-disturb, pin and
 * hidden flags. It extends the shared profile in BaseFriends, accepts alternate JSON key names
 * through Gson, and sorts by pinyin through compareTo. From its own fields it derives a display
 * name, a bare JID through Chat.getChatBarejid, and an AddNewFriends record. As a Parcelable it
 * can travel between Android components, with writeToParcel and the Parcel constructor sharing one
 * field order.
 */
package common.app.im.model.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import common.app.im.event.Chat;

/**
 * 好友、关注与粉丝，对应FRIENDS表；owner区分不同登录用户的数据
 */
public class Friends extends BaseFriends implements Comparable<Friends>, Parcelable {
    public String background;//聊天背景
    /**
     * Gson also accepts "is_focus" for this field.
     */
    @SerializedName(value = "isFocus", alternate = {"is_focus"})
    public int isFocus;//1表示已关注
    @SerializedName(value = "isShield", alternate = {"is_shield"})
    public int isShield;//1表示已拉黑
    /**
     * Gson also reads this from "not_disturb" or "is_not_disturb".
     */
    @SerializedName(value = "isBother", alternate = {"not_disturb", "is_not_disturb"})
    public int isBother;//1表示消息免打扰
    /**
     * Has no SerializedName, so JSON must use the key is_top exactly.
     */
    public int is_top;//置顶
    public int hidden;//1表示隐藏
    public String role;

    public Friends() {
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public int getIsFocus() {
        return isFocus;
    }

    public void setIsFocus(int isFocus) {
        this.isFocus = isFocus;
    }

    public int getIsShield() {
        return isShield;
    }

    public void setIsShield(int isShield) {
        this.isShield = isShield;
    }

    public int getIsBother() {
        return isBother;
    }

    public void setIsBother(int isBother) {
        this.isBother = isBother;
    }

    public int getIs_top() {
        return is_top;
    }

    public void setIs_top(int is_top) {
        this.is_top = is_top;
    }

    public int getHidden() {
        return hidden;
    }

    public void setHidden(int hidden) {
        this.hidden = hidden;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    /**
     * 显示名：备注名优先，其次昵称，最后账号.
     */
    public String getShowName() {
        // TextUtils.isEmpty treats null and "" alike, so remarkName "" with nickName "Tom" yields
        // "Tom". If both are empty, account is returned as it is, even when that is null or "".
        if (!TextUtils.isEmpty(remarkName)) {
            return remarkName;
        }
        if (!TextUtils.isEmpty(nickName)) {
            return nickName;
        }
        return account;
    }

    /**
     * 按首字母、再按全拼排序（不区分大小写），空值排在前面.
     */
    @Override
    public int compareTo(Friends another) {
        // A tie on the initial falls through to the full pinyin, so "L"/"li" sorts before
        // "L"/"liu".
        int c = compareText(firstPinyin, another.firstPinyin);
        return c != 0 ? c : compareText(pinyin, another.pinyin);
    }

    /**
     * Values are compared upper-cased, so "li" and "LI" are equal; a null firstPinyin sorts ahead
     * of "A".
     */
    private static int compareText(String a, String b) {
        if (a == null) {
            return b == null ? 0 : -1;
        }
        if (b == null) {
            return 1;
        }
        return a.toUpperCase().compareTo(b.toUpperCase());
    }

    public String getBareJid() {
        // Turns the account into a chat address; the result depends entirely on
        // Chat.getChatBarejid.
        return Chat.getChatBarejid(account);
    }

    /**
     * 生成新朋友列表中的一条记录，时间戳与已读标记由保存时补上.
     */
    public AddNewFriends getNewFriends() {
        // Only the profile fields and relation are copied. id stays null, so saving the record
        // inserts a new row, and owner is not carried over either.
        AddNewFriends newFriends = new AddNewFriends();
        newFriends.account = account;
        newFriends.userName = userName;
        newFriends.nickName = nickName;
        newFriends.remarkName = remarkName;
        newFriends.avatar = avatar;
        newFriends.firstPinyin = firstPinyin;
        newFriends.pinyin = pinyin;
        newFriends.mobile = mobile;
        newFriends.relation = relation;
        return newFriends;
    }

    @Override
    public String toString() {
        // Leaves out userName, avatar, mobile and the chat flags.
        return "Friends{" +
                "id=" + id +
                ", account='" + account + '\'' +
                ", nickName='" + nickName + '\'' +
                ", remarkName='" + remarkName + '\'' +
                ", firstPinyin='" + firstPinyin + '\'' +
                ", pinyin='" + pinyin + '\'' +
                ", relation=" + relation +
                ", owner='" + owner + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Uses writeValue, which keeps a null id across the parcel.
        dest.writeValue(this.id);
        dest.writeString(this.account);
        dest.writeString(this.userName);
        dest.writeString(this.nickName);
        dest.writeString(this.remarkName);
        dest.writeString(this.avatar);
        dest.writeString(this.firstPinyin);
        dest.writeString(this.pinyin);
        // Here background sits between pinyin and mobile, an order the Parcel constructor must
        // match exactly.
        dest.writeString(this.background);
        dest.writeString(this.mobile);
        dest.writeInt(this.relation);
        dest.writeInt(this.isFocus);
        dest.writeInt(this.isShield);
        dest.writeInt(this.isBother);
        dest.writeInt(this.is_top);
        dest.writeInt(this.hidden);
        dest.writeString(this.role);
        dest.writeString(this.owner);
    }

    protected Friends(Parcel in) {
        // Mirrors writeToParcel field for field, in the same order.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.account = in.readString();
        this.userName = in.readString();
        this.nickName = in.readString();
        this.remarkName = in.readString();
        this.avatar = in.readString();
        this.firstPinyin = in.readString();
        this.pinyin = in.readString();
        this.background = in.readString();
        this.mobile = in.readString();
        this.relation = in.readInt();
        this.isFocus = in.readInt();
        this.isShield = in.readInt();
        this.isBother = in.readInt();
        this.is_top = in.readInt();
        this.hidden = in.readInt();
        this.role = in.readString();
        this.owner = in.readString();
    }

    public static final Creator<Friends> CREATOR = new Creator<Friends>() {
        @Override
        public Friends createFromParcel(Parcel source) {
            return new Friends(source);
        }

        @Override
        public Friends[] newArray(int size) {
            return new Friends[size];
        }
    };
}
