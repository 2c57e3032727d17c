package com.shop.app.mall.bean;

/**
 * Wrapper of the industry pop data (MallApi.getIndustryList); no caller reads it yet.
 */
public class BasePopBean <T> {
}
