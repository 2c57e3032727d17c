/*
 * Represents one phone address-book contact, built in one of two ways. From a device contact it is
 * unregistered, with pinyin computed from the name; from a server contact record it is registered
 * and has no pinyin. Lists sort by uppercase pinyin through compareTo, and Parcel moves contacts
 * between components with every field written and read in one fixed order.
 */
package common.app.im.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import common.app.im.model.protocol.im_contact.PRContact;
import common.app.im.utils.ContactData;
import common.app.utils.PinyinUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 相对应通讯录联系人的数据表 对应im_local_contact表 描述手机通讯录的联系人
 */

public class LocalContact implements Parcelable,Comparable<LocalContact>{
    public Long id;
    public String account;
    public String name;//真实名字
    public String nickName;//昵称
    public int isRegister;//是否为注册用户1表示是，0表示否
    public String pinyin;//姓名汉字转成的拼音
    public String firstPinyin;//拼音的首个字母
    public String phone;
    public int isFocus;//是否为关注 1:表示关注,2:表示未关注
    public int isFans;//是否为粉丝 1:表示是,0:表示不是
    public String avater;//头像

    /**
     * Named values for isFocus.
     */
    public static final int FOCUS = 1;
    public static final int UNFOCUS = 2;

    /**
     * The comparison ignores case by uppercasing both sides, so "zhang" and "Zhang" compare equal.
     * It throws NullPointerException if either pinyin is null, which holds for objects from
     * rContact2LocalContact unless pinyin is set afterwards.
     */
    @Override
    public int compareTo(LocalContact another) {
        return this.pinyin.toUpperCase().compareTo(another.pinyin.toUpperCase());
    }

    /**
     * Derives pinyin from the contact's name, then firstPinyin from that pinyin, so pinyin must be
     * assigned first. account, nickName and avater stay null, and isRegister is 0.
     */
    public LocalContact(ContactData.Contact contact) {
        this.name = contact.name;
        this.pinyin = PinyinUtil.formatAbbrToPinYin(contact.name);
        this.firstPinyin = PinyinUtil.firstPinYin(this.pinyin);
        this.isRegister = 0;
        this.phone = contact.phone;
    }

    /**
     * Builds one LocalContact per device contact, keeping the input order. An empty list gives an
     * empty list, while a null list throws.
     */
    public static List<LocalContact> contact2LocalContact(List<ContactData.Contact> contacts){
        List<LocalContact>  localContacts = new ArrayList<>();
        for (int i = 0; i < contacts.size(); i++) {
            ContactData.Contact contact = contacts.get(i);
            LocalContact localContact = new LocalContact(contact);
            localContacts.add(localContact);
        }
        return localContacts;
    }


    /**
     * Copies account, phone, nickname, name and ico (stored as avater) from each server record and
     * marks every entry as registered. isFocus is set to 1 when focus is true and to 0 otherwise,
     * so every entry from one call gets the same focus value. pinyin and firstPinyin are left
     * null.
     */
    public static List<LocalContact> rContact2LocalContact(List<PRContact> contacts,boolean focus){
        List<LocalContact>  localContacts = new ArrayList<>();
        for (int i = 0; i < contacts.size(); i++) {
            PRContact contact = contacts.get(i);

            LocalContact localContact = new LocalContact();
            localContact.account = contact.account;
            localContact.phone = contact.phone;
            localContact.isRegister = 1;
            localContact.nickName = contact.nickNmae;
            localContact.name = contact.name;
            localContact.isFocus = focus ? 1 : 0;
            localContact.avater = contact.ico;
            localContacts.add(localContact);
        }
        return localContacts;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getIsRegister() {
        return isRegister;
    }

    public void setIsRegister(int isRegister) {
        this.isRegister = isRegister;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getFirstPinyin() {
        return firstPinyin;
    }

    public void setFirstPinyin(String firstPinyin) {
        this.firstPinyin = firstPinyin;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getIsFocus() {
        return isFocus;
    }

    public void setIsFocus(int isFocus) {
        this.isFocus = isFocus;
    }

    public int getIsFans() {
        return isFans;
    }

    public void setIsFans(int isFans) {
        this.isFans = isFans;
    }

    public String getAvater() {
        return avater;
    }

    public void setAvater(String avater) {
        this.avater = avater;
    }

    @Override
    public String toString() {
        return "LocalContact{" +
                "id=" + id +
                ", account='" + account + '\'' +
                ", name='" + name + '\'' +
                ", nickName='" + nickName + '\'' +
                ", isRegister=" + isRegister +
                ", pinyin='" + pinyin + '\'' +
                ", firstPinyin='" + firstPinyin + '\'' +
                ", phone='" + phone + '\'' +
                ", isFocus=" + isFocus +
                ", isFans=" + isFans +
                '}';
    }

    /**
     * Leaves every field at its default; rContact2LocalContact uses this constructor before
     * copying the fields in.
     */
    public LocalContact() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the parcel layout shared with the Parcel constructor. id
        // uses writeValue so that a null value survives.
        dest.writeValue(this.id);
        dest.writeString(this.account);
        dest.writeString(this.name);
        dest.writeString(this.nickName);
        dest.writeInt(this.isRegister);
        dest.writeString(this.pinyin);
        dest.writeString(this.firstPinyin);
        dest.writeString(this.phone);
        dest.writeInt(this.isFocus);
        dest.writeInt(this.isFans);
        dest.writeString(this.avater);
    }

    /**
     * Reads the fields in writeToParcel order; adding a field means inserting it at the same
     * position in both methods.
     */
    protected LocalContact(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.account = in.readString();
        this.name = in.readString();
        this.nickName = in.readString();
        this.isRegister = in.readInt();
        this.pinyin = in.readString();
        this.firstPinyin = in.readString();
        this.phone = in.readString();
        this.isFocus = in.readInt();
        this.isFans = in.readInt();
        this.avater = in.readString();
    }

    /**
     * Android's hook for rebuilding LocalContact objects and arrays from a Parcel.
     */
    public static final Creator<LocalContact> CREATOR = new Creator<LocalContact>() {
        @Override
        public LocalContact createFromParcel(Parcel source) {
            return new LocalContact(source);
        }

        @Override
        public LocalContact[] newArray(int size) {
            return new LocalContact[size];
        }
    };
}
