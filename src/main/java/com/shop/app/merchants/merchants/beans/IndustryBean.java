/*
 * Wraps a read-only list of IndustryDataBean entries. The list stays null if it is never filled.
 */
package com.shop.app.merchants.merchants.beans;

import java.util.List;

/**
 * Industries a store can apply for (basic/industry/Lists).
 */
public class IndustryBean {
    private List<IndustryDataBean> data;

    public List<IndustryDataBean> getData() {
        return data;
    }
}
