/*
 * Carries a promotion's time window, prices, remaining count and purchase cap as plain fields with
 * accessors; only getCurrent_time adds logic, putting zero in place of an unset value.
 */
package com.shop.app.mall.bean;

import java.math.BigDecimal;

public class PromotionBean {
    /**
     * Times are BigDecimal, so comparing them with current_time needs compareTo rather than ==,
     * and equals also compares scale.
     */
    private BigDecimal begin_time;
    private BigDecimal end_time;
    private BigDecimal current_time;
    private String sell_price;
    private String market_price;
    private String promotion;
    private String products;
    private String num_groupbuy;
    /**
     * Plain int, so a value the source never sets reads 0.
     */
    private int remain;
    /**
     * Starts at -1, so a limit that was never set can be told apart from a limit of 0.
     */
    private int purchase_limit_max=-1;/*代表限购的最大数量*/

    public int getPurchase_limit_max() {
        return purchase_limit_max;
    }

    public void setPurchase_limit_max(int purchase_limit_max) {
        this.purchase_limit_max = purchase_limit_max;
    }

    public int getRemain() {
        return remain;
    }

    public void setRemain(int remain) {
        this.remain = remain;
    }

    public BigDecimal getBegin_time() {
        return begin_time;
    }

    public void setBegin_time(BigDecimal begin_time) {
        this.begin_time = begin_time;
    }

    public BigDecimal getEnd_time() {
        return end_time;
    }

    public void setEnd_time(BigDecimal end_time) {
        this.end_time = end_time;
    }

    /**
     * Never returns null. The first call on an unset field stores a BigDecimal zero, and later
     * calls return that same object.
     */
    public BigDecimal getCurrent_time() {
        if (current_time == null) {
            current_time = new BigDecimal("0");/*附一个初始值*/
        }
        return current_time;
    }

    public void setCurrent_time(BigDecimal current_time) {
        this.current_time = current_time;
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

    public String getPromotion() {
        return promotion;
    }

    public void setPromotion(String promotion) {
        this.promotion = promotion;
    }

    public String getProducts() {
        return products;
    }

    public void setProducts(String products) {
        this.products = products;
    }

    public String getNum_groupbuy() {
        return num_groupbuy;
    }

    public void setNum_groupbuy(String num_groupbuy) {
        this.num_groupbuy = num_groupbuy;
    }
}
