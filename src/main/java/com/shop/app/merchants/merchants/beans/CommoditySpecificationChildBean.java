/*
 * Read-only id and name plus a writable check flag, which starts false and holds whether the value
 * is chosen.
 */
package com.shop.app.merchants.merchants.beans;

/**
 * A value of a spec template; check marks a chosen value.
 */
public class CommoditySpecificationChildBean {
    private String id;
    private String name;
    private boolean check;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
