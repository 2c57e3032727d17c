/*
 * One ordered product: image, name, spec text, unit price and quantity. All are read-only strings,
 * so callers must convert price and quantity before doing any arithmetic.
 */
package com.shop.app.merchants.merchants.beans;

/**
 * A product line of a seller order.
 */
public class MerchantOrdersProductListBean {
    private String image;
    private String product_name;
    private String spec_name;
    private String sell_price;
    private String product_num;

    public String getImage() {
        return image;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getSpec_name() {
        return spec_name;
    }

    public String getSell_price() {
        return sell_price;
    }

    public String getProduct_num() {
        return product_num;
    }
}
