/*
 * A spec group whose values sit in child. Only the name has a setter, so a caller can rename the
 * group while id and the value list stay read-only.
 */
package com.shop.app.merchants.merchants.beans;

import java.util.List;

/**
 * A spec template of the seller with its values.
 */
public class CommoditySpecificationBean {
    private String id;
    private String name;
    private List<CommoditySpecificationChildBean> child;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CommoditySpecificationChildBean> getChild() {
        return child;
    }
}
