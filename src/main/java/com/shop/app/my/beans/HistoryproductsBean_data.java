/*
 * Holds one browsing history row that mixes two shapes: product rows use the product_* fields,
 * while shop rows use supply_id, supply_name and supply_logo. data_id and type are shared by both.
 * check is the only writable field; it is local selection state that starts false, so a select-all
 * or delete step sets it row by row and then collects the checked ids.
 */
package com.shop.app.my.beans;

/**
 * A browsing history entry: type "0" is a product, otherwise a shop; check marks it for deletion.
 */
public class HistoryproductsBean_data {
    private String id;
    private String type;
    private String data_id;
    private String active;
    private String product_name;
    private String product_image;
    private String product_price;
    private String product_market_price;
    private String product_supply_name;
    private String supply_id;
    private String supply_name;
    private String supply_logo;
    private String w_time;
    private boolean check;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getData_id() {
        return data_id;
    }

    public String getActive() {
        return active;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getProduct_image() {
        return product_image;
    }

    public String getProduct_price() {
        return product_price;
    }

    public String getProduct_market_price() {
        return product_market_price;
    }

    public String getProduct_supply_name() {
        return product_supply_name;
    }

    public String getSupply_id() {
        return supply_id;
    }

    public String getSupply_name() {
        return supply_name;
    }

    public String getSupply_logo() {
        return supply_logo;
    }

    public String getW_time() {
        return w_time;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
