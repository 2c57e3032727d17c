/*
 * Same shape as Guid: one read-only guid string and no setter.
 */
package com.app.pojo;

/**
 * Result of a password reset: the new access token.
 */
public class ResetPwdResultBean {
    private String guid;

    public String getGuid() {
        return guid;
    }
}
