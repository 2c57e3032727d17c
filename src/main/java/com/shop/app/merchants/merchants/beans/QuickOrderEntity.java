/*
 * Carries the two strings the payment page needs for the fee order. The class only exposes them
 * and never sets them itself.
 */
package com.shop.app.merchants.merchants.beans;

/**
 * An order created for the store application fee: its id and table name for the payment page.
 */
public class QuickOrderEntity {
    private String order_id;
    private String table_name;

    public String getOrder_id() {
        return order_id;
    }

    public String getTable_name() {
        return table_name;
    }
}
