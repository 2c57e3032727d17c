/*
 * Serves as the single result type for search lists, covering both users and groups through the
 * type field. Pinyin fields support name matching, and a rowOwner tag separates the rows stored
 * for different logged-in users. Parcel transfer writes and reads the eight fields in one fixed
 * order.
 */
package common.app.im.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 在搜索搜索查找的结果集中都只有这样一个实体 没必要做那么多的实体来存储这些结果
 */

public class SearchEntity implements Parcelable {
    public Long id;//表SQLite自增id
    public String account;//用户账号
    public String ico;//用户头像
    public int type;//1表示用户,2表示群
    public String pinyin;//拼音 名字的拼音
    public String pinyinFirst;//拼音拼头字母
    public String name;
    public String rowOwner;//该字段对应于登录用户的唯一标示  用以区分不同的用户的表IM_SEARCH

    /**
     * Sets only the display fields, leaving id, pinyin, pinyinFirst and rowOwner null until they
     * are set separately. type is stored as given, with no check that it is 1 or 2.
     */
    public SearchEntity(String account, String ico, int type, String name) {
        this.account = account;
        this.ico = ico;
        this.type = type;
        this.name = name;
    }

    /**
     * Leaves every field unset, with type at 0, for callers that fill the fields one by one.
     */
    public SearchEntity() {
    }

    /**
     * Prints all eight fields, with strings in quotes and nulls shown as the text null.
     */
    @Override
    public String toString() {
        return "SearchEntity{" +
                "id=" + id +
                ", account='" + account + '\'' +
                ", ico='" + ico + '\'' +
                ", type=" + type +
                ", pinyin='" + pinyin + '\'' +
                ", pinyinFirst='" + pinyinFirst + '\'' +
                ", name='" + name + '\'' +
                ", rowOwner='" + rowOwner + '\'' +
                '}';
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

    public String getIco() {
        return ico;
    }

    public void setIco(String ico) {
        this.ico = ico;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getPinyinFirst() {
        return pinyinFirst;
    }

    public void setPinyinFirst(String pinyinFirst) {
        this.pinyinFirst = pinyinFirst;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRowOwner() {
        return rowOwner;
    }

    public void setRowOwner(String rowOwner) {
        this.rowOwner = rowOwner;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the layout shared with the Parcel constructor, and writeValue lets a null
        // id pass through.
        dest.writeValue(this.id);
        dest.writeString(this.account);
        dest.writeString(this.ico);
        dest.writeInt(this.type);
        dest.writeString(this.pinyin);
        dest.writeString(this.pinyinFirst);
        dest.writeString(this.name);
        dest.writeString(this.rowOwner);
    }

    /**
     * Must mirror writeToParcel field for field, or later values land in the wrong fields.
     */
    protected SearchEntity(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.account = in.readString();
        this.ico = in.readString();
        this.type = in.readInt();
        this.pinyin = in.readString();
        this.pinyinFirst = in.readString();
        this.name = in.readString();
        this.rowOwner = in.readString();
    }

    /**
     * Android's hook for rebuilding SearchEntity objects and arrays from a Parcel.
     */
    public static final Creator<SearchEntity> CREATOR = new Creator<SearchEntity>() {
        @Override
        public SearchEntity createFromParcel(Parcel source) {
            return new SearchEntity(source);
        }

        @Override
        public SearchEntity[] newArray(int size) {
            return new SearchEntity[size];
        }
    };
}
