/*
 * Holds read-only product tile data. The price and the view count look_num come as strings, and
 * only the thumbnail image is carried.
 */
package com.shop.app.offlineshop.bean;

/**
 * A product of an offline shop.
 */
public class OfflineProductBean {
    private String product_id;
    private String product_name;
    private String image_thumb;
    private String sell_price;
    private String look_num;

    public String getProduct_id() {
        return product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getImage_thumb() {
        return image_thumb;
    }

    public String getSell_price() {
        return sell_price;
    }

    public String getLook_num() {
        return look_num;
    }
}
