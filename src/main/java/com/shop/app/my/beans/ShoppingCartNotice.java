/*
 * All four values, num included, are public strings. The constructor takes them in the order
 * product_ext_id, chooseid, num, product_id, so swapping two arguments goes unnoticed by the
 * compiler.
 */
package com.shop.app.my.beans;

/**
 * Bus event: a product's spec and quantity were chosen for the cart.
 */
public class ShoppingCartNotice {
    public String product_ext_id;
    public String chooseid;
    public String num;
    public String product_id;

    public ShoppingCartNotice(String product_ext_id, String chooseid, String num, String product_id) {
        this.product_ext_id = product_ext_id;
        this.chooseid = chooseid;
        this.num = num;
        this.product_id = product_id;
    }
}
