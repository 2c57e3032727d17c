package com.shop.app.mall.bean;

/**
 * Group header of an expandable list (ExpandBean).
 */
public class GroupItemBean {
}
