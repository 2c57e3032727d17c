/*
 * Holds a single read-only code string; nothing in this class sets it.
 */
package com.app.pojo;

/**
 * Result of the security answer check: the code that allows a password reset.
 */
public class QuestionResultBean {
    private String code;

    public String getCode() {
        return code;
    }
}
