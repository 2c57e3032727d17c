/*
 * Holds one order's header data for shipping: ids, buyer and supplier names, notes, times and
 * status, plus numeric totals. Most values are strings, but the product total and the yunfei
 * amount are doubles and logistics_type is an int. Those three therefore read as 0 rather than
 * null when never set.
 */
package com.shop.app.merchants.merchants.beans;

public class DeliverGoodsOrder {
    private String number_total;
    private String id;
    private String order_no;
    private String user_id;
    private String username;
    private String supply_id;
    private String supply_username;
    private String delivery_id;
    private String is_private;
    private String desc;
    private String w_time;
    private String pay_time;
    /**
     * Money kept as double carries binary rounding: adding 0.1 and 0.2 gives 0.30000000000000004.
     * Sums of these values therefore need rounding before display or equality checks.
     */
    private double sell_price_total;
    private double yunfei;

    /**
     * Returns 0.0 when yunfei was never set, which cannot be told apart from an explicit zero.
     */
    public double getYunfei() {
        return yunfei;
    }

    public void setYunfei(double yunfei) {
        this.yunfei = yunfei;
    }

    /**
     * Declared between accessors, but it is a plain instance field like the rest. status stays
     * text, while logistics_type is an int that defaults to 0 and is set separately.
     */
    private String status;
    private int logistics_type;

    public double getSell_price_total() {
        return sell_price_total;
    }

    public void setSell_price_total(double sell_price_total) {
        this.sell_price_total = sell_price_total;
    }

    /**
     * number_total is a string, unlike the double sell_price_total, so the count must be parsed
     * before any per-item arithmetic.
     */
    public String getNumber_total() {
        return number_total;
    }

    public void setNumber_total(String number_total) {
        this.number_total = number_total;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return this.status;
    }

    public int getLogistics_type() {
        return logistics_type;
    }

    public void setLogistics_type(int logistics_type) {
        this.logistics_type = logistics_type;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOrder_no() {
        return this.order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getUser_id() {
        return this.user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUsername() {
        return this.username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getSupply_id() {
        return this.supply_id;
    }

    public void setSupply_id(String supply_id) {
        this.supply_id = supply_id;
    }

    public String getSupply_username() {
        return this.supply_username;
    }

    public void setSupply_username(String supply_username) {
        this.supply_username = supply_username;
    }

    public String getDelivery_id() {
        return this.delivery_id;
    }

    public void setDelivery_id(String delivery_id) {
        this.delivery_id = delivery_id;
    }

    public String getIs_private() {
        return this.is_private;
    }

    public void setIs_private(String is_private) {
        this.is_private = is_private;
    }

    public String getDesc() {
        return this.desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getW_time() {
        return this.w_time;
    }

    public void setW_time(String w_time) {
        this.w_time = w_time;
    }

    public String getPay_time() {
        return this.pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }
}
