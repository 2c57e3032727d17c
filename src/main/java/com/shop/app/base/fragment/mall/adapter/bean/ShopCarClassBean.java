/*
 * A read-only pair of a tab name and an int type, which reads 0 when no value was ever stored.
 */
package com.shop.app.base.fragment.mall.adapter.bean;

/**
 * A cart category tab: name and the cart type it shows.
 */
public class ShopCarClassBean {
    private String name;
    private int type;

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
