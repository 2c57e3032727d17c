/*
 * Read-only receiver details of one order: user id, name, phone and address, all strings. None has
 * a setter.
 */
package com.shop.app.merchants.merchants.beans;

/**
 * Receiver of a seller order.
 */
public class LogisticsBean {
    private String user_id;
    private String rec_name;
    private String rec_tel;
    private String rec_addr;

    public String getUser_id() {
        return user_id;
    }

    public String getRec_name() {
        return rec_name;
    }

    public String getRec_tel() {
        return rec_tel;
    }

    public String getRec_addr() {
        return rec_addr;
    }
}
