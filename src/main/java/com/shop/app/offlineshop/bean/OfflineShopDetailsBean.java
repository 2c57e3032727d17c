/*
 * Holds read-only shop detail, except is_fav, which has a setter so the favorite state can be
 * updated in place. is_enable_quickpay and is_fav are ints and the coordinates are doubles, so
 * absent values read as 0. eva is a float, while buy_count stays a string. The address is split
 * into province, city, county and address, and username is kept apart from the shop name.
 */
package com.shop.app.offlineshop.bean;

/**
 * Detail of an offline shop (supply/supply/GetSupplyInfo).
 */
public class OfflineShopDetailsBean {
    private String user_id;
    private String username;
    private String name;
    private String logo;
    private String banner_wap;
    private String mobile;
    private String province;
    private String city;
    private String county;
    private String address;
    private double latitude;
    private double longitude;
    private String industry_id;
    private float eva;
    private String buy_count;
    private int is_enable_quickpay;
    private int is_fav;

    public String getUser_id() {
        return user_id;
    }

    public String getUsername() {
        return username;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getBanner_wap() {
        return banner_wap;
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

    public String getAddress() {
        return address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getIndustry_id() {
        return industry_id;
    }

    public float getEva() {
        return eva;
    }

    public String getBuy_count() {
        return buy_count;
    }

    public int getIs_enable_quickpay() {
        return is_enable_quickpay;
    }

    public int getIs_fav() {
        return is_fav;
    }

    public void setIs_fav(int is_fav) {
        this.is_fav = is_fav;
    }
}
