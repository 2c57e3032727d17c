/*
 * Holds one Collection2Bean_list, reached through a plain getter and setter pair with no checks.
 */
package com.shop.app.my.beans;

public class Collection2Bean {

    private Collection2Bean_list list;

    public Collection2Bean_list getList() {
        return list;
    }

    public void setList(Collection2Bean_list list) {
        this.list = list;
    }
}
