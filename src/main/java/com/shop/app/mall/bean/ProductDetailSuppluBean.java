/*
 * Holds three int counters, productNumAll, productNumNew and favNumSupply, with plain accessors.
 * As ints they read 0 when never set and cannot be null.
 */
package com.shop.app.mall.bean;

public class ProductDetailSuppluBean {

    private int productNumAll;
    private int productNumNew;
    private int favNumSupply;

    public int getProductNumAll() {
        return productNumAll;
    }

    public void setProductNumAll(int productNumAll) {
        this.productNumAll = productNumAll;
    }

    public int getProductNumNew() {
        return productNumNew;
    }

    public void setProductNumNew(int productNumNew) {
        this.productNumNew = productNumNew;
    }

    public int getFavNumSupply() {
        return favNumSupply;
    }

    public void setFavNumSupply(int favNumSupply) {
        this.favNumSupply = favNumSupply;
    }
}
