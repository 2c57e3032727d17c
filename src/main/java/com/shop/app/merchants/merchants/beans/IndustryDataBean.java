/*
 * Read-only pair of an id and a name, both kept as strings.
 */
package com.shop.app.merchants.merchants.beans;

/**
 * An industry.
 */
public class IndustryDataBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
