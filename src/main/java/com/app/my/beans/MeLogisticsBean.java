/*
 * Read-only model of one shipment update: the order's id and number, the latest logistics text,
 * its time and a product image. The time is also a plain string. The getters keep the snake_case
 * field names, so they read like getOrder_no.
 */
package com.app.my.beans;

/**
 * A shipment line shown in the Me tab marquee (buyer/order/ExpressCur).
 */
public class MeLogisticsBean {
    private String order_id;
    private String order_no;
    private String logistics_info;
    private String logistics_time;
    private String product_image;

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getLogistics_info() {
        return logistics_info;
    }

    public String getLogistics_time() {
        return logistics_time;
    }

    public String getProduct_image() {
        return product_image;
    }
}
