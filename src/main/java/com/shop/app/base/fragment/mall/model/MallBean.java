/*
 * Read-only floor data: a category id and name with a list of sub products and a total kept as
 * text.
 */
package com.shop.app.base.fragment.mall.model;

import common.app.base.fragment.mall.model.ProductEntity;
import java.util.List;

/**
 * A home floor: a category with its products and brands.
 */
public class MallBean {
    private String category_id;
    private String category_name;
    private List<ProductEntity> sub_products;
    /**
     * The total is a String held apart from sub_products, so nothing here keeps it equal to
     * sub_products.size().
     */
    private String sub_products_total;

    public String getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public List<ProductEntity> getSub_products() {
        return sub_products;
    }

    public String getSub_products_total() {
        return sub_products_total;
    }

    /**
     * MallBean itself holds no field of this nested type; instances exist separately from any
     * floor.
     */
    public static class SubBrandsBean {
        private String brand_id;
        private String image;

        public String getBrand_id() {
            return brand_id;
        }

        public String getImage() {
            return image;
        }
    }
}
