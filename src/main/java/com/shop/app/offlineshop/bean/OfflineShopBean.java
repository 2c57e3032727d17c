/*
 * Serializable, so a shop can be put in an Intent extra or a Bundle. Coordinates and distance are
 * doubles and eva is a float, so a missing value reads as 0 rather than null. distance is the only
 * field with a setter, so it can be replaced after loading.
 */
package com.shop.app.offlineshop.bean;

import java.io.Serializable;

/**
 * An offline shop of the lists and the map.
 */
public class OfflineShopBean implements Serializable {
    private String user_id;
    private String name;
    private String logo;
    private String address;
    private double latitude;
    private double longitude;
    private double distance;
    private float eva;
    private String industry_name;
    private String sell_num;

    public String getUser_id() {
        return user_id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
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

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public float getEva() {
        return eva;
    }

    public String getIndustry_name() {
        return industry_name;
    }

    public String getSell_num() {
        return sell_num;
    }
}
