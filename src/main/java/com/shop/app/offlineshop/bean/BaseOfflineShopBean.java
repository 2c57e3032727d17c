/*
 * A two-level wrapper: shops sit at list.data, so callers go through getList().getData() and must
 * allow for either level being null.
 */
package com.shop.app.offlineshop.bean;

import java.util.List;

/**
 * A page of offline shops.
 */
public class BaseOfflineShopBean {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        private List<OfflineShopBean> data;

        public List<OfflineShopBean> getData() {
            return data;
        }
    }
}
