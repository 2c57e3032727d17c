/*
 * Represents one blocked user of the current owner, stored by SQLite id and read from JSON under
 * several key names. compareTo orders blocked users by pinyin initial and then by full pinyin. The
 * class is Parcelable so that users can be passed between Android components, and the parcel write
 * and read lists must keep the same order.
 */
package common.app.im.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 黑名单用户，对应BLACK_USER表
 */
public class BlackUser implements Comparable<BlackUser>, Parcelable {
    public Long id;//表SQLite自增id
    /**
     * Gson accepts "account" or "uid" for this field.
     */
    @SerializedName(value = "account", alternate = {"uid"})
    public String account;
    @SerializedName(value = "nickName", alternate = {"nickname", "nick_name"})
    public String nickName;
    @SerializedName(value = "avatar", alternate = {"ico", "logo"})
    public String avatar;
    /**
     * Has no SerializedName, so JSON fills it only under the exact key firstPinYin; this field is
     * the first sort key in compareTo.
     */
    public String firstPinYin;
    public String pinyin;
    public String owner;

    public BlackUser() {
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

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getFirstPinYin() {
        return firstPinYin;
    }

    public void setFirstPinYin(String firstPinYin) {
        this.firstPinYin = firstPinYin;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    /**
     * 按首字母、再按全拼排序（不区分大小写）.
     */
    @Override
    public int compareTo(BlackUser another) {
        // Full pinyin is compared only when the initials tie. For example, "Z"/"zhang" against
        // "z"/"zhao" ties on the initials, and then "ZHANG" sorts before "ZHAO".
        int c = compareText(firstPinYin, another.firstPinYin);
        return c != 0 ? c : compareText(pinyin, another.pinyin);
    }

    /**
     * A null value sorts before any string, and two nulls are equal. Non-null values are
     * upper-cased first, so "a" and "A" compare equal.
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Uses writeValue, which keeps a null id.
        dest.writeValue(this.id);
        dest.writeString(this.account);
        dest.writeString(this.nickName);
        dest.writeString(this.avatar);
        dest.writeString(this.firstPinYin);
        dest.writeString(this.pinyin);
        dest.writeString(this.owner);
    }

    /**
     * Reads the fields in the exact order writeToParcel writes them.
     */
    protected BlackUser(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.account = in.readString();
        this.nickName = in.readString();
        this.avatar = in.readString();
        this.firstPinYin = in.readString();
        this.pinyin = in.readString();
        this.owner = in.readString();
    }

    public static final Creator<BlackUser> CREATOR = new Creator<BlackUser>() {
        @Override
        public BlackUser createFromParcel(Parcel source) {
            return new BlackUser(source);
        }

        @Override
        public BlackUser[] newArray(int size) {
            return new BlackUser[size];
        }
    };
}
