/*
 * Read-only holder: sell_price is exposed only through its getter and has no setter.
 */
package com.shop.app.pojo;

/**
 * Price of a cart line after its spec or quantity changed.
 */
public class ShopingCarChangeBean {
    private String sell_price;

    public String getSell_price() {
        return sell_price;
    }
}
