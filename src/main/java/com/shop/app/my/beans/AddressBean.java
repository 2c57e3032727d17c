/*
 * Holds a read-only address: the recipient's name and mobile, the region split into province,
 * city, county and town, and the remaining part in detail. All fields are strings, and the class
 * never sets them.
 */
package com.shop.app.my.beans;

/**
 * Default shipping address of the buyer.
 */
public class AddressBean {
    private String id;
    private String name;
    private String mobile;
    private String province;
    private String city;
    private String county;
    private String town;
    private String detail;

    public String getId() {
        return id;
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

    public String getDetail() {
        return detail;
    }
}
