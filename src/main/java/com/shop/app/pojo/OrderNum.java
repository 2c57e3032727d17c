package com.shop.app.pojo;

/**
 * Order counts per status (buyer/order/GetStatusCount).
 */
public class OrderNum {
}
