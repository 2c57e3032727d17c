/*
 * Public fields of one order row: pay_time is a long, while the amounts stay strings.
 */
package com.shop.app.mall.bean;

/**
 * A voucher order of a store.
 */
public class ShopElevOrder {
    public String name;
    public String nickname;
    public long pay_time;
    public String product_num;
    public String sell_price_total;
}
