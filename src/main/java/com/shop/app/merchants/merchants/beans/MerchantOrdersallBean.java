/*
 * Wraps a single MerchantOrdersallListBean under list, which stays null until setList is called.
 */
package com.shop.app.merchants.merchants.beans;

public class MerchantOrdersallBean {

    private MerchantOrdersallListBean list;

    public MerchantOrdersallListBean getList() {
        return list;
    }

    public void setList(MerchantOrdersallListBean list) {
        this.list = list;
    }
}
