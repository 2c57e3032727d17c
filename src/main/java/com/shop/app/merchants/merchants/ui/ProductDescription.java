package com.shop.app.merchants.merchants.ui;

/*
 *商品描述
 * */
public class ProductDescription  {
}
