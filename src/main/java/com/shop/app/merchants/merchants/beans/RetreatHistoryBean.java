package com.shop.app.merchants.merchants.beans;

/**
 * A step of a refund's history (basic/refund/Logs).
 */
public class RetreatHistoryBean {
}
