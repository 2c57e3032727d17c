package com.shop.app.mall.bean;

/**
 * A product line of a cart group (ShoppingCarGroupBean).
 */
public class ShoppingCarChildBean {
}
