/*
 * Holds two ProductEntity values, youLikeList and youLikeList1. Each is set and read independently
 * with no logic linking them, and both are null until set.
 */
package com.shop.app.mall.bean;

import common.app.base.fragment.mall.model.ProductEntity;

public class MallDataListBean {

    private ProductEntity youLikeList;
    private ProductEntity youLikeList1;

    public ProductEntity getYouLikeList() {
        return youLikeList;
    }

    public void setYouLikeList(ProductEntity youLikeList) {
        this.youLikeList = youLikeList;
    }

    public ProductEntity getYouLikeList1() {
        return youLikeList1;
    }

    public void setYouLikeList1(ProductEntity youLikeList1) {
        this.youLikeList1 = youLikeList1;
    }
}
