/*
 * Records sit at getList().getData(), and either level can be null, so both steps need a check.
 */
package com.shop.app.mall.bean;

import java.util.List;

/**
 * A page of quick-pay receipt records.
 */
public class BaseReceiptRecordBean {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        private List<ReceiptRecordBean> data;

        public List<ReceiptRecordBean> getData() {
            return data;
        }
    }
}
