/*
 * Groups one shop category's id and name with its products, as plain fields with getters and
 * setters.
 */
package common.app.mall.bean;

import common.app.base.fragment.mall.model.ProductEntity;

import java.util.List;

/**
 * 店铺商品分类及其商品
 */
public class SupplyProductBean {
    public String id;
    public String name;
    /**
     * Null when the response omits the array, so check it before iterating.
     */
    public List<ProductEntity> product_arr;

    public SupplyProductBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ProductEntity> getProduct_arr() {
        return product_arr;
    }

    public void setProduct_arr(List<ProductEntity> product_arr) {
        this.product_arr = product_arr;
    }

}
