/*
 * Holds a refund request's id, reason, remark and money as strings; RejectReason pairs a flag with
 * a name.
 */
package com.shop.app.pojo;

/**
 * Refund request of an order (buyer/order/Reject).
 */
public class OrderRejectInfo {
    public String id;
    public String reason;
    public String remark;
    public String money;

    public static class RejectReason {
        public String flag;
        public String name;
    }
}
