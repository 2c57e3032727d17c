/*
 * Wraps the product lines of one delivery group. The list has only a getter, so it stays null if
 * it is never filled.
 */
package com.shop.app.mall.bean;

import com.shop.app.my.beans.ShoppingCartBean_prdouct_list;
import java.util.List;

/**
 * A delivery group of a shop in the cart.
 */
public class ShoppingCartBean_delivery_list {
    private List<ShoppingCartBean_prdouct_list> product_list;

    public List<ShoppingCartBean_prdouct_list> getProduct_list() {
        return product_list;
    }
}
