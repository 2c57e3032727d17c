/*
 * Holds a read-only favorite shop row. eva is a string, so any numeric rating display must parse
 * it.
 */
package com.shop.app.my.beans;

/**
 * A favorite shop.
 */
public class Collection2Bean_data {
    private String user_id;
    private String name;
    private String logo;
    private String eva;

    public String getUser_id() {
        return user_id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getEva() {
        return eva;
    }
}
