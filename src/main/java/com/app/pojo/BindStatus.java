/*
 * Public-field model with no logic; name and target are plain strings.
 */
package com.app.pojo;

/**
 * Bind state of one account type (mobile, email, weixin, qq); status 1 means bound.
 */
public class BindStatus {
    public String type;
    public int status;
    public String name;
    public String target;
}
