/*
 * Describes one group entry: data such as member count, owner, pin flag and type, alongside list
 * state such as unread count, mention flag, last message and update time. All members are plain
 * accessors. getLastMsg is the only getter that masks null, returning "" without storing it.
 */
package common.app.pojo;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a field changes it and makes instances serialized before the change fail to
 * deserialize.
 */
public class TopGroupBean implements Serializable{

    private String avatar;
    private String avatar_origin;
    private int group_member_number;
    private String id;
    private int is_show_member_info;
    private int is_top;
    /**
     * Kept as a String while group_member_number is an int, so any comparison between the two
     * needs a parse first.
     */
    private String maxusers;
    private String name;
    private String owner;
    private String owner_nickname;
    private int type;
    private String desc;
    private long w_time;
    /**
     * The accessors follow boolean bean naming, isAtMe() and setAtMe(), so field-based mapping
     * sees the key isAtMe while accessor-based mapping sees a property named atMe.
     */
    private boolean isAtMe;

    private int unReadNum;
    private int auth; //0单向 1双向
    private long updateTime;
    private String lastMsg;

    /**
     * Returns "" for null so callers can show or measure the text directly; the field itself stays
     * null, so code reading it by reflection still sees null.
     */
    public String getLastMsg() {
        return lastMsg == null ? "" : lastMsg;
    }

    public void setLastMsg(String lastMsg) {
        this.lastMsg = lastMsg;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public boolean isAtMe() {
        return isAtMe;
    }

    public void setAtMe(boolean atMe) {
        isAtMe = atMe;
    }

    public int getUnReadNum() {
        return unReadNum;
    }

    public void setUnReadNum(int unReadNum) {
        this.unReadNum = unReadNum;
    }

    public int getAuth() {
        return auth;
    }

    public void setAuth(int auth) {
        this.auth = auth;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatar_origin() {
        return avatar_origin;
    }

    public void setAvatar_origin(String avatar_origin) {
        this.avatar_origin = avatar_origin;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getGroup_member_number() {
        return group_member_number;
    }

    public void setGroup_member_number(int group_member_number) {
        this.group_member_number = group_member_number;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIs_show_member_info() {
        return is_show_member_info;
    }

    public void setIs_show_member_info(int is_show_member_info) {
        this.is_show_member_info = is_show_member_info;
    }

    public int getIs_top() {
        return is_top;
    }

    public void setIs_top(int is_top) {
        this.is_top = is_top;
    }

    public String getMaxusers() {
        return maxusers;
    }

    public void setMaxusers(String maxusers) {
        this.maxusers = maxusers;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getOwner_nickname() {
        return owner_nickname;
    }

    public void setOwner_nickname(String owner_nickname) {
        this.owner_nickname = owner_nickname;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getW_time() {
        return w_time;
    }

    public void setW_time(long w_time) {
        this.w_time = w_time;
    }

}
