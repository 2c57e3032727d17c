/*
 * Read-only pair of strings, an id and a name, for one bank choice.
 */
package com.app.pojo;

/**
 * One bank of the bank list (user/bank/GetBankConf).
 */
public class Bank {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
