/*
 * Read-only page of products. total stays a string, and neither total nor data has a setter, so
 * this class's code never fills them.
 */
package com.shop.app.merchants.merchants.beans;

import java.util.List;

/**
 * A page of the seller's products and their total.
 */
public class CommodityManagementFragmentBean {
    private String total;
    private List<CommodityManagementFragmentDataBean> data;

    public String getTotal() {
        return total;
    }

    public List<CommodityManagementFragmentDataBean> getData() {
        return data;
    }
}
