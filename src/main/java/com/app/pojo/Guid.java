/*
 * Holds a single read-only guid string; nothing here sets or checks it.
 */
package com.app.pojo;

/**
 * New access token returned after a password change.
 */
public class Guid {
    private String guid;

    public String getGuid() {
        return guid;
    }
}
