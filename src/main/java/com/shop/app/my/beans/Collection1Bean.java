/*
 * Holds one Collection1Bean_list, reached through a plain getter and setter pair.
 */
package com.shop.app.my.beans;

public class Collection1Bean {

    private Collection1Bean_list list;

    public Collection1Bean_list getList() {
        return list;
    }

    public void setList(Collection1Bean_list list) {
        this.list = list;
    }
}
