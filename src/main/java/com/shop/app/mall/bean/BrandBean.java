/*
 * A read-only brand row of id, name and image strings; each one is null until filled and has no
 * setter.
 */
package com.shop.app.mall.bean;

/**
 * A brand (basic/brand/Lists).
 */
public class BrandBean {
    private String brand_id;
    private String brand_name;
    private String image;

    public String getBrand_id() {
        return brand_id;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public String getImage() {
        return image;
    }
}
