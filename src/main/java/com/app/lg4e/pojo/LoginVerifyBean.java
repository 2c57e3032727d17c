/*
 * Gson model of login verification data: mobile, email, country code and three int flags read from
 * is_show_* keys.
 */
package com.app.lg4e.pojo;

import com.google.gson.annotations.SerializedName;

public class LoginVerifyBean {

    public String mobile;
    public String email;
    public String country_code;
    @SerializedName("is_show_google")
    public int checkGoogle;
    @SerializedName("is_show_email")
    public int checkEmail;
    @SerializedName("is_show_message")
    public int checkSms;
}
