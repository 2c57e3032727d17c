/*
 * Wraps a map from String keys to SpecProduct variants; the getter returns the stored map itself.
 */
package com.shop.app.mall.bean;

import java.util.Map;

public class SpecInfo {


    private Map<String,SpecProduct> product_map;

    public Map<String,SpecProduct>getProduct_map() {
        return product_map;
    }

    public void setProduct_map(Map<String,SpecProduct>product_map) {
        this.product_map = product_map;
    }
}
