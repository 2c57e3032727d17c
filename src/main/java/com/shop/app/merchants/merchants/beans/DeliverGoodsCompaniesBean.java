/*
 * Company id, name and logo are read-only. select is the only writable field; it starts false, and
 * callers change it through setSelect to mark a choice.
 */
package com.shop.app.merchants.merchants.beans;

/**
 * A logistics company offered when shipping an order; select marks the chosen one.
 */
public class DeliverGoodsCompaniesBean {
    private String id;
    private String com_name;
    private String com_logo;
    private boolean select;

    public String getId() {
        return id;
    }

    public String getCom_name() {
        return com_name;
    }

    public String getCom_logo() {
        return com_logo;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
