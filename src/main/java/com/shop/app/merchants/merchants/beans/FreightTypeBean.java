/*
 * A pricing method with a code, a display name and its column titles as FreightTypeClassBean
 * entries. All three are read-only here.
 */
package com.shop.app.merchants.merchants.beans;

import java.util.List;

/**
 * A freight pricing method with its column titles.
 */
public class FreightTypeBean {
    private String code;
    private String name;
    private List<FreightTypeClassBean> list;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public List<FreightTypeClassBean> getList() {
        return list;
    }
}
