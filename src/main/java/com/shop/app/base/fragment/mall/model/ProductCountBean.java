/*
 * Carries two int totals through getters and setters. Both start at zero and no range is enforced,
 * so negative values are kept as given.
 */
package com.shop.app.base.fragment.mall.model;

public class ProductCountBean {
    private int product_total;
    private int product_new_total;

    public int getProduct_total() {
        return product_total;
    }

    public void setProduct_total(int product_total) {
        this.product_total = product_total;
    }

    public int getProduct_new_total() {
        return product_new_total;
    }

    public void setProduct_new_total(int product_new_total) {
        this.product_new_total = product_new_total;
    }
}
