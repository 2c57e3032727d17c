/*
 * Four public advert fields with no accessors; a slot that was never assigned stays null, so
 * callers check each one.
 */
package com.shop.app.base.fragment.mall.adapter.bean;

import common.app.base.fragment.mall.model.AdvertEntity;

/**
 * Four ad slots at the top of the home page.
 */
public class TopAdvsBean {
    public AdvertEntity leftTop;
    public AdvertEntity leftDown;
    public AdvertEntity rightTop;
    public AdvertEntity rightDown;
}
