/*
 * A read-only preview holding the chosen address id, an invoice flag and the nested list.
 */
package com.shop.app.mall.bean;

/**
 * Order preview (buyer/order/Preview).
 */
public class ConfirmOrderBean {
    private String address_id;
    /**
     * An int flag that reads 0 when no value was stored.
     */
    private int is_can_invoice;
    private ConfirmOrderBean_list list;

    public String getAddress_id() {
        return address_id;
    }

    public int getIs_can_invoice() {
        return is_can_invoice;
    }

    public ConfirmOrderBean_list getList() {
        return list;
    }
}
