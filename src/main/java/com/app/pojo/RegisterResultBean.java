/*
 * One public string field, username, with no accessors or logic.
 */
package com.app.pojo;

/**
 * Registration result; the username is used for the follow-up login.
 */
public class RegisterResultBean {
    public String username;
}
