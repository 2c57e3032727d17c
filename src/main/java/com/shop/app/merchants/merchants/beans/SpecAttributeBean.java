/*
 * Holds one product specification entry as fifteen string fields, such as prices, stock and
 * spec_group, and implements Parcelable so it can be passed between Android components through a
 * Parcel. writeToParcel writes the fields in a fixed order and the protected Parcel constructor
 * reads them back in that same order; CREATOR is the entry point Android uses to call that
 * constructor.
 */
package com.shop.app.merchants.merchants.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class SpecAttributeBean implements Parcelable {

    /**
     * Numeric values such as prices and stock are all strings, so any arithmetic needs parsing by
     * the caller, and blank or null values must be handled there.
     */
    private String spec_value;

    private String spec_name;
    private String product_ext_id;

    private String product_no;
    private String supply_price;

    private String sell_price;
    private String market_price;

    private String pv;
    private String coupon;

    private String product_weight;
    private String reward_coupon;

    private String asset_price;
    private String stock;

    private String delivery_price;
    private String spec_group;

    public String getSpec_group() {
        return spec_group;
    }

    public void setSpec_group(String spec_group) {
        this.spec_group = spec_group;
    }

    public String getSpec_name() {
        return spec_name;
    }

    public void setSpec_name(String spec_name) {
        this.spec_name = spec_name;
    }

    public String getSpec_value() {
        return spec_value;
    }

    public void setSpec_value(String spec_value) {
        this.spec_value = spec_value;
    }

    public String getProduct_ext_id() {
        return product_ext_id;
    }

    public void setProduct_ext_id(String product_ext_id) {
        this.product_ext_id = product_ext_id;
    }

    public String getProduct_no() {
        return product_no;
    }

    public void setProduct_no(String product_no) {
        this.product_no = product_no;
    }

    public String getSupply_price() {
        return supply_price;
    }

    public void setSupply_price(String supply_price) {
        this.supply_price = supply_price;
    }

    public String getSell_price() {
        return sell_price;
    }

    public void setSell_price(String sell_price) {
        this.sell_price = sell_price;
    }

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public String getPv() {
        return pv;
    }

    public void setPv(String pv) {
        this.pv = pv;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public String getProduct_weight() {
        return product_weight;
    }

    public void setProduct_weight(String product_weight) {
        this.product_weight = product_weight;
    }

    public String getReward_coupon() {
        return reward_coupon;
    }

    public void setReward_coupon(String reward_coupon) {
        this.reward_coupon = reward_coupon;
    }

    public String getAsset_price() {
        return asset_price;
    }

    public void setAsset_price(String asset_price) {
        this.asset_price = asset_price;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getDelivery_price() {
        return delivery_price;
    }

    public void setDelivery_price(String delivery_price) {
        this.delivery_price = delivery_price;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel contents hold no file descriptors; only strings are written.
        return 0;
    }

    /**
     * The flags argument i is ignored; writeString also stores null, so a null field comes back as
     * null after reading.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Order is the contract: spec_value first, spec_group fifteenth. Adding or moving a field
        // needs the same change in the Parcel constructor, otherwise later values land in the
        // wrong fields; if the supply_price write were removed, the constructor would put the
        // sell_price value into supply_price.
        parcel.writeString(spec_value);
        parcel.writeString(spec_name);
        parcel.writeString(product_ext_id);
        parcel.writeString(product_no);
        parcel.writeString(supply_price);
        parcel.writeString(sell_price);
        parcel.writeString(market_price);
        parcel.writeString(pv);
        parcel.writeString(coupon);
        parcel.writeString(product_weight);
        parcel.writeString(reward_coupon);
        parcel.writeString(asset_price);
        parcel.writeString(stock);
        parcel.writeString(delivery_price);
        parcel.writeString(spec_group);
    }

    /**
     * Reads the fifteen strings in exactly the order writeToParcel wrote them; being protected,
     * code outside the package and subclasses goes through CREATOR instead.
     */
    protected SpecAttributeBean(Parcel parcel) {
        spec_value = parcel.readString();
        spec_name = parcel.readString();
        product_ext_id = parcel.readString();
        product_no = parcel.readString();
        supply_price = parcel.readString();
        sell_price = parcel.readString();
        market_price = parcel.readString();
        pv = parcel.readString();
        coupon = parcel.readString();
        product_weight = parcel.readString();
        reward_coupon = parcel.readString();
        asset_price = parcel.readString();
        stock = parcel.readString();
        delivery_price = parcel.readString();
        spec_group = parcel.readString();
    }

    /**
     * Android looks up this public static field by name when unparceling; createFromParcel
     * delegates to the Parcel constructor and newArray returns an array of nulls of the given
     * size.
     */
    public static final Creator<SpecAttributeBean> CREATOR = new Creator<SpecAttributeBean>() {
        @Override
        public SpecAttributeBean createFromParcel(Parcel in) {
            return new SpecAttributeBean(in);
        }

        @Override
        public SpecAttributeBean[] newArray(int size) {
            return new SpecAttributeBean[size];
        }
    };
}
