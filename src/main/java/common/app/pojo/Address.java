/*
 * Represents a delivery address whose region levels are stored as separate name and code strings
 * but are exposed as City objects. Each City getter builds a new City from its code and name pair,
 * and each setter splits a City back into the pair. getArea joins the non-empty names. The
 * Parcelable methods write and read every field in one fixed order.
 */
package common.app.pojo;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import common.app.mall.db.City;

/**
 * 收货地址；省市区镇以名称和编码两列存放，界面上按 City 取用
 */
public class Address implements Parcelable {
    public String id;
    /**
     * Gson reads the recipient from either contact or name and writes it as contact. The two
     * annotations below map tel/mobile and address/detail the same way.
     */
    @SerializedName(value = "contact", alternate = {"name"})
    public String name;//收货人
    @SerializedName(value = "tel", alternate = {"mobile"})
    public String mobile;
    @SerializedName(value = "address", alternate = {"detail"})
    public String detail;//详细地址
    public String zipcode;
    public int is_default;//1表示默认地址
    public String province;
    public String province_code;
    public String city;
    public String city_code;
    public String county;
    public String county_code;
    public String town;
    public String town_code;

    public Address() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    public int getIs_default() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }

    /**
     * Returns a new City on every call, even when both code and name are null, so callers always
     * get an object. Changes made to that City do not reach this address; use the setter instead.
     */
    public City getProvince() {
        return new City(province_code, province);
    }

    /**
     * A null City clears both name and code, so the pair never keeps half of an old value.
     */
    public void setProvince(City city) {
        province = city == null ? null : city.getName();
        province_code = city == null ? null : city.getId();
    }

    public City getCity() {
        return new City(city_code, city);
    }

    public void setCity(City c) {
        city = c == null ? null : c.getName();
        city_code = c == null ? null : c.getId();
    }

    public City getCounty() {
        return new City(county_code, county);
    }

    public void setCounty(City city) {
        county = city == null ? null : city.getName();
        county_code = city == null ? null : city.getId();
    }

    public City getTown() {
        return new City(town_code, town);
    }

    public void setTown(City city) {
        town = city == null ? null : city.getName();
        town_code = city == null ? null : city.getId();
    }

    /**
     * 省市区镇名称连在一起，如 广东省深圳市南山区.
     */
    public String getArea() {
        StringBuilder sb = new StringBuilder();
        // Joins in the order province, city, county, town with no separator, skipping null or
        // empty levels. For example, province "A", city null, county "C" gives "AC". If all four
        // are empty, the result is an empty string.
        for (String s : new String[]{province, city, county, town}) {
            if (!TextUtils.isEmpty(s)) {
                sb.append(s);
            }
        }
        return sb.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor's read order field by field. A new
        // field must go into the same position in both.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.mobile);
        dest.writeString(this.detail);
        dest.writeString(this.zipcode);
        dest.writeInt(this.is_default);
        dest.writeString(this.province);
        dest.writeString(this.province_code);
        dest.writeString(this.city);
        dest.writeString(this.city_code);
        dest.writeString(this.county);
        dest.writeString(this.county_code);
        dest.writeString(this.town);
        dest.writeString(this.town_code);
    }

    /**
     * Reads back in exactly the order writeToParcel wrote; is_default is the only int among the
     * strings.
     */
    protected Address(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.mobile = in.readString();
        this.detail = in.readString();
        this.zipcode = in.readString();
        this.is_default = in.readInt();
        this.province = in.readString();
        this.province_code = in.readString();
        this.city = in.readString();
        this.city_code = in.readString();
        this.county = in.readString();
        this.county_code = in.readString();
        this.town = in.readString();
        this.town_code = in.readString();
    }

    /**
     * Rebuilds Address objects and arrays from a Parcel, as the Parcelable contract requires.
     */
    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel source) {
            return new Address(source);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };
}
