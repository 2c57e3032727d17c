/*
 * Holds refund details attached to an order entry through refund_info in
 * MerchantOrdersallListDataBean: an int is_refund and three strings, each with a plain getter and
 * setter.
 */
package com.shop.app.merchants.merchants.beans;

public class RefundInfoBean {
    /**
     * As a primitive int it reads 0 until set, while the three strings read null.
     */
    private int is_refund;

    private String refund_no;
    private String refund_retype_cn;
    private String refund_code;

    public int getIs_refund() {
        return is_refund;
    }

    public void setIs_refund(int is_refund) {
        this.is_refund = is_refund;
    }

    public String getRefund_no() {
        return refund_no;
    }

    public void setRefund_no(String refund_no) {
        this.refund_no = refund_no;
    }

    public String getRefund_retype_cn() {
        return refund_retype_cn;
    }

    public void setRefund_retype_cn(String refund_retype_cn) {
        this.refund_retype_cn = refund_retype_cn;
    }

    public String getRefund_code() {
        return refund_code;
    }

    public void setRefund_code(String refund_code) {
        this.refund_code = refund_code;
    }
}
