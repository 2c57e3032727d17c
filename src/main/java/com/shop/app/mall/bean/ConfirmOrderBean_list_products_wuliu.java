/*
 * One delivery option with an id, a name and a selection flag.
 */
package com.shop.app.mall.bean;

/**
 * A delivery method of the order preview; isselect marks the chosen one.
 */
public class ConfirmOrderBean_list_products_wuliu {
    private String logis_id;
    private String logis_name;
    /**
     * The only field that can be changed, false by default; setting it on one entry does not clear
     * the others.
     */
    private boolean isselect;

    public String getLogis_id() {
        return logis_id;
    }

    public String getLogis_name() {
        return logis_name;
    }

    public void setIsselect(boolean isselect) {
        this.isselect = isselect;
    }

    public boolean isselect() {
        return isselect;
    }
}
