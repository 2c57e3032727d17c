/*
 * Models one group of cart items tied to a supplier id and names, carrying the group's totals, a
 * freight total, a list of ShoppingCartBean_delivery_list entries and two flags for checked and
 * edit state. Every field is a plain property with a getter and setter and no validation; totals
 * are Strings, and the two boolean flags start false.
 */
package com.shop.app.my.beans;

import com.shop.app.mall.bean.ShoppingCartBean_delivery_list;

import java.util.List;

public class ShoppingCartBean_products {
    /**
     * Both flags start false on every new instance and change only through their setters; they are
     * independent, so a group can be checked and in edit state at once.
     */
    private boolean groupIsChecked = false;
    private boolean groupIsEdit = false;
    private String supply_id;
    private String sup_uname;
    /**
     * Group totals are stored as text exactly as set and are not summed from anything here, so
     * callers must parse them and handle null or empty values.
     */
    private String total_num;
    private String total_supply_price;
    private String total_market_price;
    private String total_sell_price;
    private String total_pv;
    private String total_score;
    private String total_coupon;
    private String total_product_weight;
    private String sup_name;
    /**
     * Group-level counterpart of ShoppingCartBean's yunfei_total; both are set separately and
     * nothing here ties one to the other.
     */
    private String yunfei_total;

    public List<ShoppingCartBean_delivery_list> getDelivery_list() {
        return delivery_list;
    }

    public void setDelivery_list(List<ShoppingCartBean_delivery_list> delivery_list) {
        this.delivery_list = delivery_list;
    }

    /**
     * Null until setDelivery_list runs; the setter stores the given list reference, so the
     * caller's later edits to it are visible through the getter.
     */
    private List<ShoppingCartBean_delivery_list> delivery_list;

    public boolean isGroupIsChecked() {
        return groupIsChecked;
    }

    public void setGroupIsChecked(boolean groupIsChecked) {
        this.groupIsChecked = groupIsChecked;
    }

    public boolean isGroupIsEdit() {
        return groupIsEdit;
    }

    public void setGroupIsEdit(boolean groupIsEdit) {
        this.groupIsEdit = groupIsEdit;
    }

    public String getSupply_id() {
        return supply_id;
    }

    public void setSupply_id(String supply_id) {
        this.supply_id = supply_id;
    }

    public String getSup_uname() {
        return sup_uname;
    }

    public void setSup_uname(String sup_uname) {
        this.sup_uname = sup_uname;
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
        return yunfei_total;
    }

    public void setYunfei_total(String yunfei_total) {
        this.yunfei_total = yunfei_total;
    }
}
