/*
 * Holds an option's id and name plus a local select flag that starts false. SpecificationsTopBean
 * reuses these same three members for spec values.
 */
package com.shop.app.merchants.merchants.beans;

/**
 * A sell type offered when publishing a product; select marks the chosen one.
 */
public class ReleasesPeiZhiTypeBean {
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
