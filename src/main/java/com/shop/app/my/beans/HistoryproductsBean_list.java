/*
 * Wraps one page of history rows as the list in data, exposed read-only.
 */
package com.shop.app.my.beans;

import java.util.List;

/**
 * A page of browsing history entries.
 */
public class HistoryproductsBean_list {
    private List<HistoryproductsBean_data> data;

    public List<HistoryproductsBean_data> getData() {
        return data;
    }
}
