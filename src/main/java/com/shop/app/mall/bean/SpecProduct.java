/*
 * Describes one purchasable variant: ids, spec name and value, stock, prices, and reward and
 * booking figures. Every field is public and also has a getter and setter, so a write through
 * either route changes the same state. Most numbers are kept as String, sell_price as BigDecimal
 * and a few as int or double, so each needs handling by its own type. One Gson annotation renames
 * the stock key, and the other fields map by their own names.
 */
package com.shop.app.mall.bean;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class SpecProduct {


    /**
     * product_ext_id : J802,J800
     * product_id : 3501
     * product_no : 0381320180122
     * product_weight : 0.1
     * spec_name : 机身颜色
     * spec_value : 深灰
     * stock : 500
     * sell_price : 1.00
     * market_price : 1.00
     * supply_price : 0.00
     * pv : 0
     * score : 0
     * coupon : 0.0
     * user_id : 1050
     * sell_type : 0
     * reward_coupon :
     * reward_score : 0
     * delivery_price : 1.00
     * spec_id :
     * source : 0
     * rrp : 0
     * bonus_percent : 0.00
     * score_percent : 0.00
     * other_percent : 0.00
     * other_account_type : null
     * book_isbook : 0
     * book_start_time : 0
     * book_end_time : 0
     * origin_price : 1.00
     * spec_category_value :
     */

    public String product_ext_id;
    /**
     * product_id is String while user_id is int, so comparing these ids with values of the other
     * type needs a conversion.
     */
    public String product_id;
    public String product_no;
    public String product_weight;
    public String spec_name;
    public String spec_value;
    /**
     * The JSON key "stock" fills stock_virtual, and Gson writes it back out as "stock"; a missing
     * key leaves 0.
     */
    @SerializedName("stock")
    public int stock_virtual;
    /**
     * sell_price alone is BigDecimal, so "1.00" keeps scale 2 and an exact decimal value.
     * market_price and the other prices are text and must be parsed before any comparison.
     */
    public BigDecimal sell_price;
    public String market_price;
    public String supply_price;
    public String pv;
    public String score;
    /**
     * A double, so the sample 0.0 is exact, but other decimal amounts may not be exact in binary.
     */
    public double coupon;
    public int user_id;
    /**
     * Absent from the sample JSON, so it stays null unless set.
     */
    public String username;
    public int sell_type;
    public String reward_coupon;
    public String reward_score;
    public String delivery_price;
    /**
     * Typed Object, and the sample sends an empty string. Gson fills an Object field with a
     * String, a Double for a number, or null, so callers check the runtime type before use.
     */
    public Object spec_id;
    public int source;
    public String rrp;
    /**
     * Percentages are text such as "0.00" and need parsing before any arithmetic.
     */
    public String bonus_percent;
    public String score_percent;
    public String other_percent;
    /**
     * Same Object typing as spec_id; the sample sends null, which leaves the field null.
     */
    public Object other_account_type;
    /**
     * Booking fields are int; the sample sends 0 for all three, and the range tops out at
     * Integer.MAX_VALUE.
     */
    public int book_isbook;
    public int book_start_time;
    public int book_end_time;
    /**
     * Text kept apart from sell_price; nothing here relates the two.
     */
    public String origin_price;
    public String spec_category_value;

    public String getProduct_ext_id() {
        return product_ext_id;
    }

    public void setProduct_ext_id(String product_ext_id) {
        this.product_ext_id = product_ext_id;
    }

    public String getProduct_id() {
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

    /**
     * The accessor name follows the field, not the JSON key "stock".
     */
    public int getStock_virtual() {
        return stock_virtual;
    }

    public void setStock_virtual(int stock_virtual) {
        this.stock_virtual = stock_virtual;
    }

    /**
     * Returns the same BigDecimal object the field holds, or null when the key was missing.
     */
    public BigDecimal getSell_price() {
        return sell_price;
    }

    public void setSell_price(BigDecimal sell_price) {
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

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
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

    public String getDelivery_price() {
        return delivery_price;
    }

    public void setDelivery_price(String delivery_price) {
        this.delivery_price = delivery_price;
    }

    /**
     * Returns whatever runtime type the parse produced; see the field for the cases.
     */
    public Object getSpec_id() {
        return spec_id;
    }

    public void setSpec_id(Object spec_id) {
        this.spec_id = spec_id;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getRrp() {
        return rrp;
    }

    public void setRrp(String rrp) {
        this.rrp = rrp;
    }

    public String getBonus_percent() {
        return bonus_percent;
    }

    public void setBonus_percent(String bonus_percent) {
        this.bonus_percent = bonus_percent;
    }

    public String getScore_percent() {
        return score_percent;
    }

    public void setScore_percent(String score_percent) {
        this.score_percent = score_percent;
    }

    public String getOther_percent() {
        return other_percent;
    }

    public void setOther_percent(String other_percent) {
        this.other_percent = other_percent;
    }

    /**
     * Same runtime-type check applies as for getSpec_id.
     */
    public Object getOther_account_type() {
        return other_account_type;
    }

    public void setOther_account_type(Object other_account_type) {
        this.other_account_type = other_account_type;
    }

    public int getBook_isbook() {
        return book_isbook;
    }

    public void setBook_isbook(int book_isbook) {
        this.book_isbook = book_isbook;
    }

    public int getBook_start_time() {
        return book_start_time;
    }

    public void setBook_start_time(int book_start_time) {
        this.book_start_time = book_start_time;
    }

    public int getBook_end_time() {
        return book_end_time;
    }

    public void setBook_end_time(int book_end_time) {
        this.book_end_time = book_end_time;
    }

    public String getOrigin_price() {
        return origin_price;
    }

    public void setOrigin_price(String origin_price) {
        this.origin_price = origin_price;
    }

    /**
     * Empty in the sample; returned as stored.
     */
    public String getSpec_category_value() {
        return spec_category_value;
    }

    public void setSpec_category_value(String spec_category_value) {
        this.spec_category_value = spec_category_value;
    }
}
