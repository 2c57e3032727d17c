/*
 * Public fields throughout, with Order and Product as nested parts; any of order, product and
 * orderStatus is null when absent.
 */
package com.shop.app.mall.bean;

/**
 * A coupon code's order and product (supply/order/GetTicketInfo).
 */
public class QuanMaInfoBean {
    public Order order;
    public Product product;
    public String orderStatus;

    public static class Order {
        public String order_no;
        public String username;
        /**
         * w_time is the only number, a long, while prices stay strings.
         */
        public long w_time;
        public String sell_price_total;
    }

    public static class Product {
        public String image;
        public String product_name;
        public String sell_price;
    }
}
