/*
 * One read-only product line; every field, prices and stock included, is a String, so totals need
 * parsing and a missing value comes back null.
 */
package com.shop.app.mall.bean;

/**
 * A product line of the order preview.
 */
public class ConfirmOrderBean_list_products_product_list {
    private String product_ext_id;
    private String product_name;
    private String image;
    private String spec_name;
    private String stock;
    private String score;
    private String sell_price;
    private String symbol_price;
    /**
     * total_num is text too; a line total means parsing both it and sell_price, for example "2"
     * and "9.90" give 19.80.
     */
    private String total_num;

    public String getProduct_ext_id() {
        return product_ext_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getImage() {
        return image;
    }

    public String getSpec_name() {
        return spec_name;
    }

    public String getStock() {
        return stock;
    }

    public String getScore() {
        return score;
    }

    public String getSell_price() {
        return sell_price;
    }

    public String getSymbol_price() {
        return symbol_price;
    }

    public String getTotal_num() {
        return total_num;
    }
}
