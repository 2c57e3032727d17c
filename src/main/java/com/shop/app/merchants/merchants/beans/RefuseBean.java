/*
 * Holds a reason's id and text as read-only strings. select is the only writable field, so a list
 * screen can clear and set the chosen reason locally, and it starts false.
 */
package com.shop.app.merchants.merchants.beans;

/**
 * A reason for refusing a refund; select marks the chosen one.
 */
public class RefuseBean {
    private String id;
    private String item;
    private boolean select;

    public String getId() {
        return id;
    }

    public String getItem() {
        return item;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
