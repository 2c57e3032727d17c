/*
 * Holds a read-only store profile: name, desc, image fields (logo, backgroud, banner_wap), two
 * phone numbers and an address split from province down to town. Latitude and longitude are kept
 * as strings, so map use needs parsing first.
 */
package com.shop.app.merchants.merchants.beans;

/**
 * The store's settings (supply/supply/GetSupplyInfo).
 */
public class StoreSettingsBean {
    private String name;
    private String logo;
    private String backgroud;
    private String banner_wap;
    private String desc;
    private String tel;
    private String mobile;
    private String iname;
    private String province;
    private String city;
    private String county;
    private String town;
    private String latitude;
    private String longitude;

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getBackgroud() {
        return backgroud;
    }

    public String getBanner_wap() {
        return banner_wap;
    }

    public String getDesc() {
        return desc;
    }

    public String getTel() {
        return tel;
    }

    public String getMobile() {
        return mobile;
    }

    public String getIname() {
        return iname;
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

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
