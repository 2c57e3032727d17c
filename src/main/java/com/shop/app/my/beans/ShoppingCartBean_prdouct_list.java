/*
 * Models one line item in a shopping cart: buyer, product, specification, prices, points and
 * per-line totals, each held as a field with a getter and setter. Most values are Strings stored
 * as given, but two getters substitute defaults: getSymbol_price falls back to a currency sign
 * when none was set, and getScore replaces an empty score with "0" and keeps it. The stock field
 * is filled from the JSON key "stock" through Gson's SerializedName, and childIsChecked carries a
 * selection flag that starts false.
 */
package com.shop.app.my.beans;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.shop.app.mall.bean.ProductSpecBean;

import java.util.List;

public class ShoppingCartBean_prdouct_list {

    private String user_id;
    private String username;

    private String tel;

    /**
     * Starts false for every new instance and changes only through setChildIsChecked; nothing else
     * in this class reads it.
     */
    private boolean childIsChecked=false;
    public boolean isChildIsChecked() {
        return childIsChecked;
    }
    public void setChildIsChecked(boolean childIsChecked) {
        this.childIsChecked = childIsChecked;
    }
    public String getTel() {
        return tel;
    }
    public void setTel(String tel) {
        this.tel = tel;
    }
    private String active;

    /**
     * The three unit prices are Strings stored unchanged; nothing here parses them, so empty or
     * non-numeric text reaches callers as is.
     */
    private String sell_price;
    private String supply_price;
    private String market_price;

    /**
     * Returns the stored symbol, or the sign U+00A5 "¥" when the field is null or empty, since
     * TextUtils.isEmpty treats both alike; for example "" gives "¥" and "$" gives "$". The field
     * is not updated, so the fallback is recomputed on each call.
     */
    public String getSymbol_price() {
        if(TextUtils.isEmpty(symbol_price)){
            return "\u00A5";
        }
        return symbol_price;
    }

    public void setSymbol_price(String symbol_price) {
        this.symbol_price = symbol_price;
    }

    /**
     * Read through getSymbol_price, so a null here never reaches callers of that getter, though
     * setSymbol_price can still store null.
     */
    private String symbol_price;//符号属于价格


    private String pv;
    private String score;
    private String coupon;
    private String product_weight;
    private String product_name;
    /**
     * A primitive int, so it is 0 until set rather than null like the String fields.
     */
    private int sell_type;

    public String getSup_name() {
        return sup_name;
    }

    public void setSup_name(String sup_name) {
        this.sup_name = sup_name;
    }

    private String sup_name;

    public String getIs_cod() {
        return is_cod;
    }

    public void setIs_cod(String is_cod) {
        this.is_cod = is_cod;
    }

    public String getLogistics_type() {
        return logistics_type;
    }

    public void setLogistics_type(String logistics_type) {
        this.logistics_type = logistics_type;
    }

    private String is_cod;
    private String logistics_type;
    private String product_ext_id;
    private String image;
    private String product_id;

    private String product_no;
    /**
     * Holds structured spec entries alongside the plain spec_name and spec_value strings; the two
     * are set independently and nothing keeps them in step.
     */
    private List<ProductSpecBean> spec;
    public List<ProductSpecBean> getSpec() {
        return spec;
    }
    public void setSpec(List<ProductSpecBean> spec) {
        this.spec = spec;
    }
    private String  spec_name;
    private String  spec_value;

    /**
     * Per-line totals are supplied from outside through their setters; this class never derives
     * them from the unit price and quantity fields.
     */
    private String total_num;
    private String total_score;
    private String total_pv;
    private String total_coupon;
    private String total_product_weight;
    private String total_sell_price;
    private String total_supply_price;
    private String total_market_price;
    /**
     * Gson reads and writes this field under the JSON name "stock", so the Java name stock_virtual
     * never appears in the JSON.
     */
    @SerializedName("stock")
    private String stock_virtual;

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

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

    public String getStock_virtual() {
        return stock_virtual;
    }

    public void setStock_virtual(String stock_virtual) {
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

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    /**
     * Lazily defaults the score: when it is null or empty the field itself is overwritten with "0"
     * before returning, so a first call on a fresh object returns "0" and the field then holds "0"
     * too. A later setScore(null) is undone the same way on the next read.
     */
    public String getScore() {
        if (TextUtils.isEmpty(score)) {
            score = "0";
        }
        return score;
    }

    /**
     * Stores the value as given, including null or empty; the default only applies when getScore
     * runs.
     */
    public void setScore(String score) {
        this.score = score;
    }

    public String getUser_id() {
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

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTotal_num() {
        return total_num;
    }

    public void setTotal_num(String total_num) {
        this.total_num = total_num;
    }

    public String getTotal_score() {
        return total_score;
    }

    public void setTotal_score(String total_score) {
        this.total_score = total_score;
    }

    public String getTotal_pv() {
        return total_pv;
    }

    public void setTotal_pv(String total_pv) {
        this.total_pv = total_pv;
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

    public String getTotal_sell_price() {
        return total_sell_price;
    }

    public void setTotal_sell_price(String total_sell_price) {
        this.total_sell_price = total_sell_price;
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
}
