/*
 * Carries order-confirmation totals and the per-supplier product groups as received, with every
 * total kept as a String. No getter computes or checks anything. The totals are not derived from
 * products, so the two agree only if the data put into them agrees.
 */
package com.shop.app.mall.bean;

import java.util.List;

public class ConfirmOrderBean_list {
    /**
     * Amounts are Strings, so any sum or comparison needs the caller to parse them, and a missing
     * value reads as null.
     */
    private String supply_price_total;
    private String market_price_total;
    private String sell_price_total;
    private String pv_total;
    private String score_total;
    private String coupon_total;
    private String product_weight_total;
    private String yunfei_total;

    /**
     * The accessors for num_total sit before the field's declaration; Java allows this because
     * fields are visible throughout the class.
     */
    public String getNum_total() {
        return num_total;
    }

    public void setNum_total(String num_total) {
        this.num_total = num_total;
    }

    private String num_total;
    /**
     * Each element is one supplier group. The list is returned by reference and is null until set.
     */
    private List<ConfirmOrderBean_list_products> products;

    /**
     * Unlike ConfirmOrderBean_list_products.getYunfei_total, this returns the raw value with no
     * "0" default, so it may be null.
     */
    public String getYunfei_total() {
        return yunfei_total;
    }

    public void setYunfei_total(String yunfei_total) {
        this.yunfei_total = yunfei_total;
    }

    public String getSupply_price_total() {
        return supply_price_total;
    }

    public void setSupply_price_total(String supply_price_total) {
        this.supply_price_total = supply_price_total;
    }

    public String getMarket_price_total() {
        return market_price_total;
    }

    public void setMarket_price_total(String market_price_total) {
        this.market_price_total = market_price_total;
    }

    public String getSell_price_total() {
        return sell_price_total;
    }

    public void setSell_price_total(String sell_price_total) {
        this.sell_price_total = sell_price_total;
    }

    public String getPv_total() {
        return pv_total;
    }

    public void setPv_total(String pv_total) {
        this.pv_total = pv_total;
    }

    public String getScore_total() {
        return score_total;
    }

    public void setScore_total(String score_total) {
        this.score_total = score_total;
    }

    public String getCoupon_total() {
        return coupon_total;
    }

    public void setCoupon_total(String coupon_total) {
        this.coupon_total = coupon_total;
    }

    public String getProduct_weight_total() {
        return product_weight_total;
    }

    public void setProduct_weight_total(String product_weight_total) {
        this.product_weight_total = product_weight_total;
    }

    public List<ConfirmOrderBean_list_products> getProducts() {
        return products;
    }

    public void setProducts(List<ConfirmOrderBean_list_products> products) {
        this.products = products;
    }
}
