/*
 * Wraps the list of FreightTypeBean entries. The getter returns the stored list itself, which is
 * null until set.
 */
package com.shop.app.merchants.merchants.beans;

import java.util.List;

public class LogisticsCostconfigBean {

    private List<FreightTypeBean> freight_type;

    public List<FreightTypeBean> getFreight_type() {
        return freight_type;
    }

    public void setFreight_type(List<FreightTypeBean> freight_type) {
        this.freight_type = freight_type;
    }
}
