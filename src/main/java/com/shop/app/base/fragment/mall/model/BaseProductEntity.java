/*
 * Wraps one read-only list of ProductEntity under the name data.
 */
package com.shop.app.base.fragment.mall.model;

import common.app.base.fragment.mall.model.ProductEntity;
import java.util.List;

/**
 * A page of products (basic/product/Listss).
 */
public class BaseProductEntity {
    /**
     * Null when never filled, so callers check it before iterating.
     */
    private List<ProductEntity> data;

    public List<ProductEntity> getData() {
        return data;
    }
}
