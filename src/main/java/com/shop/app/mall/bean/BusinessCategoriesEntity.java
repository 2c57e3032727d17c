package com.shop.app.mall.bean;

/**
 * A store category row of the all-categories list.
 */
public class BusinessCategoriesEntity {
}
