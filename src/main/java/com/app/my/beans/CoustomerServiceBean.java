/*
 * Read-only model of one support contact: id, display nickname, logo image and mobile number. All
 * four are strings, and there are getters only.
 */
package com.app.my.beans;

/**
 * A customer service contact (user/user/Myservice).
 */
public class CoustomerServiceBean {
    private String id;
    private String nickname;
    private String logo;
    private String mobile;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getLogo() {
        return logo;
    }

    public String getMobile() {
        return mobile;
    }
}
