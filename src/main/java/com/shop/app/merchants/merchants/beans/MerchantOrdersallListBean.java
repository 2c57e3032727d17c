/*
 * Wraps one page of seller orders as the list in data. There is only a getter, so nothing in this
 * class fills or changes the list.
 */
package com.shop.app.merchants.merchants.beans;

import java.util.List;

/**
 * A page of seller orders.
 */
public class MerchantOrdersallListBean {
    private List<MerchantOrdersallListDataBean> data;

    public List<MerchantOrdersallListDataBean> getData() {
        return data;
    }
}
