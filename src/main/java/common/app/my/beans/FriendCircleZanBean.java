/*
 * Holds one user who liked a post. Its name field and accessors are spelled nikename, unlike
 * nickname in the other beans, so code that maps by name must use this spelling.
 */
package common.app.my.beans;

/**
 * 点赞的人
 */
public class FriendCircleZanBean {
    public String uid;
    public String username;
    public String nikename;

    public FriendCircleZanBean() {
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNikename() {
        return nikename;
    }

    public void setNikename(String nikename) {
        this.nikename = nikename;
    }

}
