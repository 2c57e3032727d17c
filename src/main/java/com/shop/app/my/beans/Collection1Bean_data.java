/*
 * Holds a read-only favorite product row. Price, score, active and time arrive as strings, while
 * sell_type is an int that reads 0 when it is never set.
 */
package com.shop.app.my.beans;

/**
 * A favorite product.
 */
public class Collection1Bean_data {
    private String product_id;
    private String product_name;
    private String image;
    private String sell_price;
    private String score;
    /**
     * The only numeric field here. Comparisons on it use int values, not strings.
     */
    private int sell_type;
    private String active;
    private String supply_name;
    private String w_time;

    public String getProduct_id() {
        return product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getImage() {
        return image;
    }

    public String getSell_price() {
        return sell_price;
    }

    public String getScore() {
        return score;
    }

    public int getSell_type() {
        return sell_type;
    }

    public String getActive() {
        return active;
    }

    public String getSupply_name() {
        return supply_name;
    }

    public String getW_time() {
        return w_time;
    }
}
