/*
 * Wraps one page of products in a public data list.
 */
package com.shop.app.mall.miaosha.bean;

import java.util.List;

/**
 * A page of seckill / group-buy products.
 */
public class MiaoShaProductListBean {
    public List<MiaoShaProductBean> data;
}
