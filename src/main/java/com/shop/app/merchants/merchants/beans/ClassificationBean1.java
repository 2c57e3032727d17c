package com.shop.app.merchants.merchants.beans;

import com.shop.app.merchants.beans.ClassificationBean;

/**
 * The seller's own product categories (supply/category/Lists): the same answer as a store's categories,
 * so ClassificationBean1.ClassificationDataBean is ClassificationBean.ClassificationDataBean.
 */
public class ClassificationBean1 extends ClassificationBean {
}
