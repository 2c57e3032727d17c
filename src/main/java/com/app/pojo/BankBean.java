/*
 * Read-only pair of strings, title and value, for one picker entry.
 */
package com.app.pojo;

/**
 * A title/value item of the bank and area pickers (pay/adapay/BankCodes, Area).
 */
public class BankBean {
    private String title;
    private String value;

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
