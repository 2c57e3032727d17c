/*
 * Holds the data of one product variant as plain fields with getters and setters. Three id getters
 * strip a trailing ".0" from the stored value, write the shortened string back and return it,
 * skipping that step when the field is null. All other accessors pass values through unchanged.
 * The stock count maps to the JSON key stock through @SerializedName.
 */
package com.shop.app.mall.bean;

import com.google.gson.annotations.SerializedName;

public class ProductExtBean {

    private String product_ext_id;
    private String product_id;
    private String product_no;
    private String product_weight;
    private String spec_name;
    private String spec_value;
    /**
     * Gson reads and writes this field under the key stock, so JSON that carries only
     * stock_virtual leaves it at 0.
     */
    @SerializedName("stock")
    private int stock_virtual;
    private String sell_price;
    private String market_price;
    private String supply_price;
    private String pv;
    private String score;
    /**
     * coupon is a double, not a String like the other amounts, and reads 0.0 when never set.
     */
    private double coupon;
    private String user_id;
    private String username;
    /**
     * sell_type is an int with no mapping here, so it reads 0 when never set.
     */
    private int sell_type;
    private String reward_coupon;
    private String reward_score;

    public String getProduct_ext_id() {
        // The null check comes first, so a null id is returned as null instead of throwing. For
        // example, "301.0" becomes "301" and is stored, so later calls skip the work.
        if (null != this.product_ext_id && this.product_ext_id.endsWith(".0")) {
            this.product_ext_id = this.product_ext_id.substring(0, this.product_ext_id.length() - 2);
        }
        return product_ext_id;
    }

    public void setProduct_ext_id(String product_ext_id) {
        this.product_ext_id = product_ext_id;
    }

    public String getProduct_id() {
        // Same rule as getProduct_ext_id. Only one suffix is removed per call, so "7.0.0" reads
        // "7.0" first and "7" on the next call.
        if (null != this.product_id && this.product_id.endsWith(".0")) {
            this.product_id = this.product_id.substring(0, this.product_id.length() - 2);
        }
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getProduct_no() {
        return product_no;
    }

    public void setProduct_no(String product_no) {
        this.product_no = product_no;
    }

    public String getProduct_weight() {
        return product_weight;
    }

    public void setProduct_weight(String product_weight) {
        this.product_weight = product_weight;
    }

    public String getSpec_name() {
        return spec_name;
    }

    public void setSpec_name(String spec_name) {
        this.spec_name = spec_name;
    }

    public String getSpec_value() {
        return spec_value;
    }

    public void setSpec_value(String spec_value) {
        this.spec_value = spec_value;
    }

    public int getStock_virtual() {
        return stock_virtual;
    }

    public void setStock_virtual(int stock_virtual) {
        this.stock_virtual = stock_virtual;
    }

    public String getSell_price() {
        return sell_price;
    }

    public void setSell_price(String sell_price) {
        this.sell_price = sell_price;
    }

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public String getSupply_price() {
        return supply_price;
    }

    public void setSupply_price(String supply_price) {
        this.supply_price = supply_price;
    }

    public String getPv() {
        return pv;
    }

    public void setPv(String pv) {
        this.pv = pv;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public double getCoupon() {
        return coupon;
    }

    public void setCoupon(double coupon) {
        this.coupon = coupon;
    }

    public String getUser_id() {
        // Null-safe trimming like the other id getters, so "15.0" is read as "15".
        if (null != this.user_id && this.user_id.endsWith(".0")) {
            this.user_id = this.user_id.substring(0, this.user_id.length() - 2);
        }
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getSell_type() {
        return sell_type;
    }

    public void setSell_type(int sell_type) {
        this.sell_type = sell_type;
    }

    public String getReward_coupon() {
        return reward_coupon;
    }

    public void setReward_coupon(String reward_coupon) {
        this.reward_coupon = reward_coupon;
    }

    public String getReward_score() {
        return reward_score;
    }

    public void setReward_score(String reward_score) {
        this.reward_score = reward_score;
    }
}
