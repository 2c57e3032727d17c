/*
 * Wraps one page of favorite shops as the list in data.
 */
package com.shop.app.my.beans;

import java.util.List;

/**
 * A page of favorite shops.
 */
public class Collection2Bean_list {
    private List<Collection2Bean_data> data;

    public List<Collection2Bean_data> getData() {
        return data;
    }
}
