/*
 * Holds an order's id, order number and integer status in private fields that have no accessors.
 */
package com.app.my.beans;

public class OrderBean {

    private String id;
    private String orderNo;
    private int status;

}
