/*
 * Holds one product variant's data as plain fields, with getters that change some values on read.
 * Three id getters strip a trailing ".0", store the shortened value back into the field and return
 * it. The price-symbol getter supplies a default when no symbol is set. Every other accessor reads
 * or writes its field unchanged, and @SerializedName ties the stock count to the JSON key stock.
 */
package com.shop.app.mall.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class AttributeBean {
    private String product_ext_id;
    private String product_id;
    private String product_no;
    private String product_weight;
    private String spec_name;
    private String spec_value;
    /**
     * Gson fills this field from the JSON key stock rather than stock_virtual, and writes it back
     * under that key when serializing.
     */
    @SerializedName("stock")
    private int stock_virtual;
    private String sell_price;
    private String symbol_price;
    private String market_price;
    private String supply_price;
    private String pv;
    private String score;
    /**
     * Unlike the other amounts, which are Strings, coupon is a double and reads 0.0 when never
     * set.
     */
    private double coupon;
    private String user_id;
    private String username;
    private String spec_colorimg;
    /**
     * sell_type is an int with no mapping here, so it reads 0 when never set.
     */
    private int sell_type;
    private String reward_coupon;
    private String reward_score;

    public String getSpec_colorimg() {
        return spec_colorimg;
    }

    public void setSpec_colorimg(String spec_colorimg) {
        this.spec_colorimg = spec_colorimg;
    }

    public String getProduct_ext_id() {
        // Removes one trailing ".0" per call and saves the result, so "123.0" is returned as "123"
        // and later reads see "123". The field must be non-null here, because endsWith is called
        // on it without a check.
        if (this.product_ext_id.endsWith(".0")) {
            this.product_ext_id = this.product_ext_id.substring(0, this.product_ext_id.length() - 2);
        }
        return product_ext_id;
    }

    public void setProduct_ext_id(String product_ext_id) {
        this.product_ext_id = product_ext_id;
    }

    public String getProduct_id() {
        // Same trimming as getProduct_ext_id: "5.0.0" becomes "5.0" on the first call and "5" on
        // the next, since each call strips one suffix from the stored value.
        if (this.product_id.endsWith(".0")) {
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

    public String getSymbol_price() {
        // TextUtils.isEmpty is true for null and for "", so both yield the ¥ symbol. The field
        // itself stays unchanged, and a value such as "$" is returned as is.
        if (TextUtils.isEmpty(symbol_price)) {
            return "¥";
        } else {
            return symbol_price;
        }
    }

    public void setSymbol_price(String symbol_price) {
        this.symbol_price = symbol_price;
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
        // Trims and stores like the other id getters, and likewise needs user_id to be non-null
        // before the call.
        if (this.user_id.endsWith(".0")) {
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
