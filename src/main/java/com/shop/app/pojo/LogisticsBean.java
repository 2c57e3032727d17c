/*
 * Plain holder for a shipment's status, carrier and number fields and a product summary. Express
 * steps are kept as lists under map keys, and each Info step has a numeric time beside its context
 * and baseTime strings.
 */
package com.shop.app.pojo;

import java.util.List;
import java.util.Map;

/**
 * Shipment of an order (buyer/order/Express): express steps grouped by date.
 */
public class LogisticsBean {
    public String status;
    public String company;
    public String tel;
    public String no;
    public ProductInfo product_info;
    public Map<String, List<Info>> express;

    public static class ProductInfo {
        public String number_total;
        public String image;
    }

    public static class Info {
        public long time;
        public String context;
        public String baseTime;
    }
}
