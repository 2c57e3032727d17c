/*
 * Carries one product line made of an id, a quantity and a property string. All three are passed
 * to the constructor and can be replaced later through setters.
 */
package com.shop.app.offlineshop.bean;

public class productNum {
    private String product_id;
    /**
     * The quantity is kept as a String, so any numeric check or parsing falls to whoever reads it.
     */
    private String quantity;
    private String product_property;

    /**
     * Assigns each argument unchanged, with no validation; null values are stored as null.
     */
    public productNum(String product_id, String quantity, String product_property) {
        this.product_id = product_id;
        this.quantity = quantity;
        this.product_property = product_property;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getProduct_property() {
        return product_property;
    }

    public void setProduct_property(String product_property) {
        this.product_property = product_property;
    }

    @Override
    public String toString() {
        return "productNum{" +
                "product_id='" + product_id + '\'' +
                ", quantity='" + quantity + '\'' +
                ", product_property='" + product_property + '\'' +
                '}';
    }
}
