/*
 * Holds one delivery group within a supplier: an id, a name, its product list, a freight total and
 * a list of logis_type options, with plain accessors.
 */
package com.shop.app.mall.bean;

import java.util.List;

public class ConfirmOrderBean_list_products_delivery_list {
    private String uid;
    private String name;
    private List<ConfirmOrderBean_list_products_product_list> product_list;
    private String yunfei_total;
    /**
     * Explicitly null, so a group with no logis_type entries reads as null, not as an empty list.
     */
    private List<ConfirmOrderBean_list_products_wuliu> logis_type=null;

    public List<ConfirmOrderBean_list_products_wuliu> getLogis_type() {
        return logis_type;
    }

    public void setLogis_type(List<ConfirmOrderBean_list_products_wuliu> logis_type) {
        this.logis_type = logis_type;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ConfirmOrderBean_list_products_product_list> getProduct_list() {
        return product_list;
    }

    public void setProduct_list(List<ConfirmOrderBean_list_products_product_list> product_list) {
        this.product_list = product_list;
    }

    /**
     * Returns the raw value, so a missing total is null here, not "0" as in the supplier-level
     * getter.
     */
    public String getYunfei_total() {
        return yunfei_total;
    }

    public void setYunfei_total(String yunfei_total) {
        this.yunfei_total = yunfei_total;
    }
}
