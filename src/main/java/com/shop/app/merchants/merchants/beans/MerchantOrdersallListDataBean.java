/*
 * Holds one entry of a merchant order list: ids, store name, a status kept as both an int and a
 * string, totals kept as strings, an optional RefundInfoBean and a list of product beans. Every
 * member is a plain accessor except two getters, which turn a null or empty sell_price_total or
 * yunfei into "0" and store that back in the field.
 */
package com.shop.app.merchants.merchants.beans;

import android.text.TextUtils;

import java.util.List;

public class MerchantOrdersallListDataBean {
    private String store_name;
    private String order_no;
    private String status_str;
    private String number_total;
    private String id;
    private String sell_price_total;
    private String yunfei;
    private RefundInfoBean refund_info;
    private List<MerchantOrdersProductListBean> product_list;
    /**
     * Primitive, so it reads 0 until setStatus runs; nothing here keeps it in step with
     * status_str.
     */
    private int status;


    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getStatus_str() {
        return status_str;
    }

    public void setStatus_str(String status_str) {
        this.status_str = status_str;
    }

    public String getNumber_total() {
        return number_total;
    }

    public void setNumber_total(String number_total) {
        this.number_total = number_total;
    }

    public String getSell_price_total() {
        // TextUtils.isEmpty is true for null and for "", so both become "0"; text such as " " is
        // not empty and comes back unchanged.
        if (TextUtils.isEmpty(sell_price_total)) {
            sell_price_total = "0";
        }
        return sell_price_total;
    }

    public void setSell_price_total(String sell_price_total) {
        this.sell_price_total = sell_price_total;
    }

    public String getYunfei() {
        // Same fallback as the price total: setYunfei(null) followed by this call yields "0"
        // again.
        if (TextUtils.isEmpty(yunfei)) {
            yunfei = "0";
        }
        return yunfei;
    }

    public RefundInfoBean getRefund_info() {
        return refund_info;
    }

    public void setRefund_info(RefundInfoBean refund_info) {
        this.refund_info = refund_info;
    }

    public void setYunfei(String yunfei) {
        this.yunfei = yunfei;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<MerchantOrdersProductListBean> getProduct_list() {
        return product_list;
    }

    public void setProduct_list(List<MerchantOrdersProductListBean> product_list) {
        this.product_list = product_list;
    }
}
