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

    public static class Data {
        private String refund_no;

        public String getRefund_no() {
            return refund_no;
        }
    }
}
