/*
 * Holds a count of items awaiting handling, kept as a string, together with an optional LastRefund
 * record of three strings.
 */
package com.shop.app.merchants.merchants.beans;

import android.text.TextUtils;

public class Retreatbean {
    private String wait_deal_num;
    private LastRefund last_refund;

    public String getWait_deal_num() {
        // Null or empty text is replaced by "0" and stored back, so later calls return "0" without
        // checking again until setWait_deal_num changes it.
        if (TextUtils.isEmpty(wait_deal_num)) {
            wait_deal_num = "0";
        }
        return wait_deal_num;
    }

    public void setWait_deal_num(String wait_deal_num) {
        this.wait_deal_num = wait_deal_num;
    }

    public LastRefund getLast_refund() {
        return last_refund;
    }

    public void setLast_refund(LastRefund last_refund) {
        this.last_refund = last_refund;
    }

    /**
     * Inner class whose fields start as "" rather than null, so its getters return empty text
     * unless a setter passes null; last_refund itself can still be null.
     */
    public class LastRefund {
        private String refund_no = "";
        private String format_time = "";
        private String refund_type = "";

        public String getRefund_no() {
            return refund_no;
        }

        public void setRefund_no(String refund_no) {
            this.refund_no = refund_no;
        }

        public String getFormat_time() {
            return format_time;
        }

        public void setFormat_time(String format_time) {
            this.format_time = format_time;
        }

        public String getRefund_type() {
            return refund_type;
        }

        public void setRefund_type(String refund_type) {
            this.refund_type = refund_type;
        }
    }
}
