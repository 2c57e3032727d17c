/*
 * Wraps a shop's products as the list in data. Nothing in the class creates that list.
 */
package com.shop.app.offlineshop.bean;

import java.util.List;

/**
 * The products of an offline shop.
 */
public class BaseOfflineProductBean {
    private List<OfflineProductBean> data;

    public List<OfflineProductBean> getData() {
        return data;
    }
}
