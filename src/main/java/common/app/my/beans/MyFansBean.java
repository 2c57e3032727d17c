/*
 * Holds one follower, with a uid, nickname and avatar, plus a select flag that list screens toggle
 * while the user picks rows.
 */
package common.app.my.beans;

/**
 * 我的粉丝
 */
public class MyFansBean {
    public String uid;
    public String nickname;
    public String avatar;
    /**
     * Starts false, and only setSelect changes it.
     */
    public boolean select;//是否选中，只在界面上用

    public MyFansBean() {
    }

    public String getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

}
