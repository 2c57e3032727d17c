package com.shop.app.merchants.merchants.beans;

/**
 * A spec value; select marks a chosen one.
 */
public class SpecificationsTopBean {
    private String id;
    private String name;
    private boolean select;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
