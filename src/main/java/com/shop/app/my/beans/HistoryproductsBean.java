/*
 * Holds one HistoryproductsBean_list, reached through a plain getter and setter that store it
 * unchanged.
 */
package com.shop.app.my.beans;

public class HistoryproductsBean {

    private HistoryproductsBean_list list;

    public HistoryproductsBean_list getList() {
        return list;
    }

    public void setList(HistoryproductsBean_list list) {
        this.list = list;
    }
}
