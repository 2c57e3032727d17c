/*
 * Refunds arrive two levels deep, at list.data, so readers go through getList().getData() and must
 * allow for either level being null. Every row field is a string, including the quantity, the
 * money and the already formatted remaining time. The screen can show them as given, but must
 * parse them before any arithmetic.
 */
package com.shop.app.merchants.merchants.beans;

import java.util.List;

/**
 * A page of refunds (basic/refund/Lists).
 */
public class RetreatListBean {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        private List<Data> data;

        public List<Data> getData() {
            return data;
        }
    }

    /**
     * One refund row, all read-only.
     */
    public static class Data {
        private String refund_no;
        private String image;
        private String product_name;
        private String product_num;
        private String money;
        private String buyer_name;
        private String refund_type;
        private String refund_status_cn;
        private String format_remain_time;

        public String getRefund_no() {
            return refund_no;
        }

        public String getImage() {
            return image;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getProduct_num() {
            return product_num;
        }

        public String getMoney() {
            return money;
        }

        public String getBuyer_name() {
            return buyer_name;
        }

        public String getRefund_type() {
            return refund_type;
        }

        public String getRefund_status_cn() {
            return refund_status_cn;
        }

        public String getFormat_remain_time() {
            return format_remain_time;
        }
    }
}
