/*
 * Mutable holder for a binding outcome: a status string and a message string, each read and
 * written through its own getter and setter with no checks.
 */
package com.app.my.beans;

public class BindBean {

    private String bind_status;
    private String bind_msg;

    public String getBind_status() {
        return bind_status;
    }

    public void setBind_status(String bind_status) {
        this.bind_status = bind_status;
    }

    public String getBind_msg() {
        return bind_msg;
    }

    public void setBind_msg(String bind_msg) {
        this.bind_msg = bind_msg;
    }
}
