/*
 * Holds one home-page section's product list together with a count that is kept as text.
 */
package com.shop.app.base.fragment.mall.adapter.bean;

import common.app.base.fragment.mall.model.ProductEntity;
import java.util.List;

/**
 * New products section of the home page.
 */
public class BaseMallNewProductBean {
    private List<ProductEntity> list;
    /**
     * num is a String and is not derived from list, so nothing here keeps it equal to list.size().
     */
    private String num;

    public List<ProductEntity> getList() {
        return list;
    }

    public void setList(List<ProductEntity> list) {
        this.list = list;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
