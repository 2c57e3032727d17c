/*
 * Holds the profile fields shared by Friends and AddNewFriends as public fields with getters and
 * setters. Gson's SerializedName annotations let this one class read server JSON that uses
 * different key names: the value name is used when writing, and any alternate is accepted when
 * reading. owner tags each record with the logged-in user it belongs to, so several accounts' data
 * can share one table.
 */
package common.app.im.model.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 好友与新朋友记录共有的资料：账号、名称、头像、拼音、手机、关系和所属登录用户
 */
public class BaseFriends {
    public Long id;//表SQLite自增id
    /**
     * A JSON key "uid" fills this field just as "account" does.
     */
    @SerializedName(value = "account", alternate = {"uid"})
    public String account;//用户id
    @SerializedName(value = "userName", alternate = {"username"})
    public String userName;
    @SerializedName(value = "nickName", alternate = {"nickname", "nick_name"})
    public String nickName;
    @SerializedName(value = "remarkName", alternate = {"remark", "remark_name"})
    public String remarkName;//备注名
    @SerializedName(value = "avatar", alternate = {"ico", "logo"})
    public String avatar;
    /**
     * Has no SerializedName, so JSON fills this field only under the exact key firstPinyin; the
     * same holds for pinyin.
     */
    public String firstPinyin;//显示名拼音的首字母
    public String pinyin;//显示名的拼音
    @SerializedName(value = "mobile", alternate = {"phone"})
    public String mobile;
    /**
     * The server may also send this value under the key "status".
     */
    @SerializedName(value = "relation", alternate = {"status"})
    public int relation;//1好友 2关注 3粉丝
    public String owner;//当前登录用户的标示，区分不同用户的数据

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

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    /**
     * Only relation 1 counts, so a followed user (2) or a fan (3) returns false.
     */
    public boolean isMyFriends() {
        return relation == 1;
    }
}
