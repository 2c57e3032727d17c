/*
 * Wraps a single list of SpecificationsFieldBean entries with a getter and setter; the list is
 * null until set.
 */
package com.shop.app.merchants.merchants.beans;

import java.util.List;

public class SpecificationsTiXiBean {

    private List<SpecificationsFieldBean> field;

    public List<SpecificationsFieldBean> getField() {
        return field;
    }

    public void setField(List<SpecificationsFieldBean> field) {
        this.field = field;
    }
}
