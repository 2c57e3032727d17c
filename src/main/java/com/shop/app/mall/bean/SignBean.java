package com.shop.app.mall.bean;

/**
 * Result of the daily sign-in (user/sign/Sign).
 */
public class SignBean {
}
