/*
 * Holds three read-only string fields of a receipt: amount paid, remark and pay time. The class
 * itself never assigns them.
 */
package com.shop.app.mall.bean;

/**
 * A quick-pay receipt record.
 */
public class ReceiptRecordBean {
    private String price_pay;
    private String remark;
    private String pay_time;

    public String getPrice_pay() {
        return price_pay;
    }

    public String getRemark() {
        return remark;
    }

    public String getPay_time() {
        return pay_time;
    }
}
