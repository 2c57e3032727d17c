/*
 * Holds a ProductCountBean and a list of MallBean entries side by side. Each is exposed through a
 * plain getter and setter pair with no checks, so either can stay null until it is set.
 */
package com.shop.app.base.fragment.mall.model;

import java.util.List;

public class BaseMall {
    private ProductCountBean product_count;
    private List<MallBean> list_category;

    public ProductCountBean getProduct_count() {
        return product_count;
    }

    public void setProduct_count(ProductCountBean product_count) {
        this.product_count = product_count;
    }

    public List<MallBean> getList_category() {
        return list_category;
    }

    public void setList_category(List<MallBean> list_category) {
        this.list_category = list_category;
    }
}
