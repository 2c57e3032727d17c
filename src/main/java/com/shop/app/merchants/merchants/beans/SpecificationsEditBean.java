/*
 * Describes one specification group of a product: product and group ids and names plus a list of
 * SpecificationsFieldBean entries, with plain accessors and a toString that prints all five
 * fields.
 */
package com.shop.app.merchants.merchants.beans;

import java.util.List;

public class SpecificationsEditBean {
    private String spec_group_name;
    private String product_id;
    private String product_name;
    private String spec_group_id;

    private List<SpecificationsFieldBean> field;

    @Override
    public String toString() {
        // Null strings appear as 'null' inside the quotes, for example product_id='null'; the
        // field list is printed through List.toString, which calls each element's toString in
        // turn, or prints null if the list is unset.
        return "SpecificationsEditBean{" +
                "product_id='" + product_id + '\'' +
                ", product_name='" + product_name + '\'' +
                ", spec_group_id='" + spec_group_id + '\'' +
                ", spec_group_name='" + spec_group_name + '\'' +
                ", field=" + field +
                '}';
    }

    public String getSpec_group_name() {
        return spec_group_name;
    }

    public void setSpec_group_name(String spec_group_name) {
        this.spec_group_name = spec_group_name;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getSpec_group_id() {
        return spec_group_id;
    }

    public void setSpec_group_id(String spec_group_id) {
        this.spec_group_id = spec_group_id;
    }

    public List<SpecificationsFieldBean> getField() {
        return field;
    }

    public void setField(List<SpecificationsFieldBean> field) {
        this.field = field;
    }
}
