/*
 * Model with one read-only field, operate. Nothing in this class sets it.
 */
package com.app.pojo;

/**
 * Client exception report: operate goes as its own field, the whole object as JSON content.
 */
public class AppExceptionInfo {
    private String operate;

    public String getOperate() {
        return operate;
    }
}
