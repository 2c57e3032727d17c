/*
 * Read-only pickup point: an owner id, a contact name and mobile, and an address split from
 * province down to town plus a street part.
 */
package com.shop.app.mall.bean;

import java.io.Serializable;

/**
 * A pickup point (buyer/order/GetValidDelivery).
 */
public class SinceBean implements Serializable {
    /**
     * Every field is a String, so the whole object can go through Java serialization. No
     * serialVersionUID is declared, so adding or removing fields changes the default one.
     */
    private String user_id;
    private String name;
    private String mobile;
    private String province;
    private String city;
    private String county;
    private String town;
    private String address;

    public String getUser_id() {
        return user_id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCounty() {
        return county;
    }

    public String getTown() {
        return town;
    }

    public String getAddress() {
        return address;
    }
}
