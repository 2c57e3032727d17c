/*
 * Holds one spec group: its id and name, its values in child, and open. open is a local flag that
 * starts false and is the only writable field.
 */
package com.shop.app.merchants.merchants.beans;

import java.util.List;

/**
 * A spec group of a category with its values; open marks an expanded group.
 */
public class SpecificationsBean {
    private String id;
    private String name;
    private List<SpecificationsTopBean> child;
    private boolean open;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<SpecificationsTopBean> getChild() {
        return child;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
