/*
 * Wraps one page of favorite products as the list in data, exposed read-only.
 */
package com.shop.app.my.beans;

import java.util.List;

/**
 * A page of favorite products.
 */
public class Collection1Bean_list {
    private List<Collection1Bean_data> data;

    public List<Collection1Bean_data> getData() {
        return data;
    }
}
