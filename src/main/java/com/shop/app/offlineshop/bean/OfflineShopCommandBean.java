package com.shop.app.offlineshop.bean;

import com.shop.app.mall.bean.ProductCommandBean;

/**
 * A review of an offline shop: the same fields as a product review.
 */
public class OfflineShopCommandBean extends ProductCommandBean {
}
