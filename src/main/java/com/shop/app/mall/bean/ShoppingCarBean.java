/*
 * Holds a cart's totals as text, plus the products nested two levels deep as lists of
 * ShoppingCarGroupBean lists. Gson annotations decide which JSON keys fill the totals.
 */
package com.shop.app.mall.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShoppingCarBean {

   @SerializedName("num_total")
   private String num_total;
   /**
    * Reads from "price_total" or "price_total2", whichever the JSON holds, and writes back as
    * "price_total"; when both appear, the one read last wins.
    */
   @SerializedName(alternate = {"price_total","price_total2"},value = "price_total")
   private String price_total;
    /**
     * Totals stay String, so sums or comparisons need parsing first.
     */
    private String score_total;
    private String pv_total;
    private String yunfei_total;
    /**
     * Callers walk the outer list and then each inner list to reach a ShoppingCarGroupBean. Either
     * level may be null if the JSON left it out.
     */
    private List<List<ShoppingCarGroupBean>> products;

    public String getNum_total() {
        return num_total;
    }

    public void setNum_total(String num_total) {
        this.num_total = num_total;
    }

    public String getPrice_total() {
        return price_total;
    }

    public void setPrice_total(String price_total) {
        this.price_total = price_total;
    }

    public String getScore_total() {
        return score_total;
    }

    public void setScore_total(String score_total) {
        this.score_total = score_total;
    }

    public String getPv_total() {
        return pv_total;
    }

    public void setPv_total(String pv_total) {
        this.pv_total = pv_total;
    }

    public String getYunfei_total() {
        return yunfei_total;
    }

    public void setYunfei_total(String yunfei_total) {
        this.yunfei_total = yunfei_total;
    }

    public List<List<ShoppingCarGroupBean>> getProducts() {
        return products;
    }

    public void setProducts(List<List<ShoppingCarGroupBean>> products) {
        this.products = products;
    }
}
