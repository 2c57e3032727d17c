/*
 * Describes one supplier's share of an order being confirmed: the supplier's identity, String
 * totals, delivery groups for its products, a desc note and an optional SinceBean held in ziti.
 * Two getters shape values on read. The supplier id drops a trailing ".0" and keeps the result,
 * and the freight total falls back to "0" when empty. The remaining accessors return or replace
 * their fields unchanged.
 */
package com.shop.app.mall.bean;

import android.text.TextUtils;

import java.util.List;

public class ConfirmOrderBean_list_products {
    private String supply_id;
    private String total_num;
    private String total_supply_price;
    private String total_market_price;
    private String total_sell_price;
    private String total_pv;
    private String total_score;
    private String total_coupon;
    private String total_product_weight;
    private String sup_name;
    private String yunfei_total;
    private String sup_uid;
    private String sup_uname;
    /**
     * Each element groups products under one delivery entry, with its own freight total and
     * logis_type list.
     */
    private List<ConfirmOrderBean_list_products_delivery_list> delivery_list;
    /**
     * desc starts as "" rather than null, so callers can append to it or display it without a null
     * check until a setter stores null.
     */
    private String desc="";
    /**
     * ziti is null unless set, so the result of getZiti must be checked before use.
     */
    private SinceBean ziti =null;

    public SinceBean getZiti() {
        return ziti;
    }

    public void setZiti(SinceBean ziti) {
        this.ziti = ziti;
    }

    public String getSup_uname() {
        return sup_uname;
    }

    public void setSup_uname(String sup_uname) {
        this.sup_uname = sup_uname;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getSup_uid() {
        return sup_uid;
    }

    public void setSup_uid(String sup_uid) {
        this.sup_uid = sup_uid;
    }

    public List<ConfirmOrderBean_list_products_delivery_list> getDelivery_list() {
        return delivery_list;
    }

    public void setDelivery_list(List<ConfirmOrderBean_list_products_delivery_list> delivery_list) {
        this.delivery_list = delivery_list;
    }

    public String getSupply_id() {
        // supply_id must be non-null here, since endsWith is called directly. For example, "8.0"
        // becomes "8", and that trimmed value replaces the field.
        if (this.supply_id.endsWith(".0")) {
            this.supply_id = this.supply_id.substring(0, this.supply_id.length() - 2);
        }
        return supply_id;
    }

    public void setSupply_id(String supply_id) {
        this.supply_id = supply_id;
    }

    public String getTotal_num() {
        return total_num;
    }

    public void setTotal_num(String total_num) {
        this.total_num = total_num;
    }

    public String getTotal_supply_price() {
        return total_supply_price;
    }

    public void setTotal_supply_price(String total_supply_price) {
        this.total_supply_price = total_supply_price;
    }

    public String getTotal_market_price() {
        return total_market_price;
    }

    public void setTotal_market_price(String total_market_price) {
        this.total_market_price = total_market_price;
    }

    public String getTotal_sell_price() {
        return total_sell_price;
    }

    public void setTotal_sell_price(String total_sell_price) {
        this.total_sell_price = total_sell_price;
    }

    public String getTotal_pv() {
        return total_pv;
    }

    public void setTotal_pv(String total_pv) {
        this.total_pv = total_pv;
    }

    public String getTotal_score() {
        return total_score;
    }

    public void setTotal_score(String total_score) {
        this.total_score = total_score;
    }

    public String getTotal_coupon() {
        return total_coupon;
    }

    public void setTotal_coupon(String total_coupon) {
        this.total_coupon = total_coupon;
    }

    public String getTotal_product_weight() {
        return total_product_weight;
    }

    public void setTotal_product_weight(String total_product_weight) {
        this.total_product_weight = total_product_weight;
    }

    public String getSup_name() {
        return sup_name;
    }

    public void setSup_name(String sup_name) {
        this.sup_name = sup_name;
    }

    public String getYunfei_total() {
        // An empty or null value yields "0", so a caller parsing the result gets a number string
        // in those cases. Any other value, such as "12.50", is returned unchanged.
        if(TextUtils.isEmpty(yunfei_total)){
            return "0";
        }else{
            return yunfei_total;
        }

    }

    public void setYunfei_total(String yunfei_total) {
        this.yunfei_total = yunfei_total;
    }
}
