/*
 * A group member record that can be filled from JSON, passed between screens as a Parcelable, and
 * sorted with compareTo. getShowName picks the label shown for the member, and compareTo orders
 * members by the two pinyin fields. writeToParcel and the Parcel constructor must keep one field
 * order between them. The public fields and their getters and setters read and write the same
 * state.
 */
package common.app.im.model.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * 群成员，对应GROUP_MEMBER表
 */
public class GroupMember implements Comparable<GroupMember>, Parcelable {
    /**
     * A boxed Long so it can stay null until the row exists; writeValue and readValue carry that
     * null through a Parcel.
     */
    public Long id;//表SQLite自增id
    /**
     * Gson reads any of the listed keys into this field but writes only the first name, so
     * "group_id" in the input comes back out as "gid".
     */
    @SerializedName(value = "gid", alternate = {"group_id", "groupId"})
    public String gid;//群id
    @SerializedName(value = "account", alternate = {"uid", "user_id"})
    public String account;
    @SerializedName(value = "userName", alternate = {"username"})
    public String userName;
    @SerializedName(value = "nickName", alternate = {"nickname", "nick_name", "showname"})
    public String nickName;
    @SerializedName(value = "remarkName", alternate = {"remark", "remark_name"})
    public String remarkName;
    @SerializedName(value = "avatar", alternate = {"ico", "logo"})
    public String avatar;
    /**
     * Kept as a String, so checks must compare text such as "0", not numbers.
     */
    public String role;//0群主 1管理员 2普通成员
    public String chat_group_id;//"1"表示禁言中
    public String firstPinyin;
    public String pinyin;
    /**
     * A primitive, so a missing JSON key or an unset value leaves 0.
     */
    public int relation;//与当前用户的关系 1好友
    public String owner;

    public GroupMember() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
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

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getChat_group_id() {
        return chat_group_id;
    }

    public void setChat_group_id(String chat_group_id) {
        this.chat_group_id = chat_group_id;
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

    public int getRelation() {
        return relation;
    }

    public void setRelation(int relation) {
        this.relation = relation;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    /**
     * 显示名：备注名优先，其次昵称，最后账号.
     */
    public String getShowName() {
        // TextUtils.isEmpty rejects both null and "", so a blank remark falls through to the
        // nickname; the account is returned as it is, even when null.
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
    public int compareTo(GroupMember another) {
        // The full pinyin only breaks ties: members whose initials are "z" and "Z" are equal at
        // this step and are then ordered by pinyin.
        int c = compareText(firstPinyin, another.firstPinyin);
        return c != 0 ? c : compareText(pinyin, another.pinyin);
    }

    private static int compareText(String a, String b) {
        // Null sorts before any string, including "", and two nulls are equal; "" sorts before "a"
        // because it is shorter.
        if (a == null) {
            return b == null ? 0 : -1;
        }
        if (b == null) {
            return 1;
        }
        // Both sides are upper-cased with the default locale before comparing, so "b" and "B" give
        // 0, and "a" against "B" gives a negative result.
        return a.toUpperCase().compareTo(b.toUpperCase());
    }

    @Override
    public String toString() {
        return "GroupMember{" +
                "id=" + id +
                ", gid='" + gid + '\'' +
                ", account='" + account + '\'' +
                ", nickName='" + nickName + '\'' +
                ", role='" + role + '\'' +
                ", owner='" + owner + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the Parcel format: the constructor below reads the same
        // thirteen values in the same order, so a new field has to be added at the same position
        // in both.
        dest.writeValue(this.id);
        dest.writeString(this.gid);
        dest.writeString(this.account);
        dest.writeString(this.userName);
        dest.writeString(this.nickName);
        dest.writeString(this.remarkName);
        dest.writeString(this.avatar);
        dest.writeString(this.role);
        dest.writeString(this.chat_group_id);
        dest.writeString(this.firstPinyin);
        dest.writeString(this.pinyin);
        dest.writeInt(this.relation);
        dest.writeString(this.owner);
    }

    /**
     * Reads back in writeToParcel's order; any mismatch shifts the later values into the wrong
     * fields.
     */
    protected GroupMember(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.gid = in.readString();
        this.account = in.readString();
        this.userName = in.readString();
        this.nickName = in.readString();
        this.remarkName = in.readString();
        this.avatar = in.readString();
        this.role = in.readString();
        this.chat_group_id = in.readString();
        this.firstPinyin = in.readString();
        this.pinyin = in.readString();
        this.relation = in.readInt();
        this.owner = in.readString();
    }

    /**
     * Android finds this static field by name to rebuild members, and arrays of them, from a
     * Parcel.
     */
    public static final Creator<GroupMember> CREATOR = new Creator<GroupMember>() {
        @Override
        public GroupMember createFromParcel(Parcel source) {
            return new GroupMember(source);
        }

        @Override
        public GroupMember[] newArray(int size) {
            return new GroupMember[size];
        }
    };
}
