/*
 * Holds one category's id and display name as strings. Both are read-only here, with no setters.
 */
package com.shop.app.merchants.merchants.beans;

/**
 * A platform category offered when publishing a product (supply/product/GetCategoryLower).
 */
public class ProductCategoryBean {
    private String cid;
    private String cname;

    public String getCid() {
        return cid;
    }

    public String getCname() {
        return cname;
    }
}
