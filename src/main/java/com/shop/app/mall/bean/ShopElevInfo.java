/*
 * Plain public string fields for voucher totals, bonus figures, income and rule text. No
 * conversion or checking happens here.
 */
package com.shop.app.mall.bean;

/**
 * A store's electronic voucher summary and rules.
 */
public class ShopElevInfo {
    public String bonus_day;
    public String bonus_total;
    public String bonus_yesterday_total;
    public String income;
    public String voucher_remain_total;
    public String voucher_total;
    public String rules;
}
