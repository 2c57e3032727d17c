/*
 * Bean holding four region levels, each as a name field and a code field, plus a free-text
 * address. Unlike Address, each string is set on its own. Keeping a name and its code in step is
 * therefore up to the caller. With no constructor declared, Java supplies the public no-arg one.
 */
package common.app.pojo;

/**
 * 省市区镇（名称与编码）和详细地址：账号资料与注册资料共用的一段
 */
public class RegionInfo {
    public String province;
    public String province_code;
    public String city;
    public String city_code;
    public String county;
    public String county_code;
    public String town;
    public String town_code;
    public String address;

    public String getProvince() {
        return province;
    }

    /**
     * Sets only the name; province_code keeps whatever it held before.
     */
    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvince_code() {
        return province_code;
    }

    public void setProvince_code(String province_code) {
        this.province_code = province_code;
    }

    public String getCity() {
        return city;
    }

    /**
     * Same for the other levels: the matching code is left untouched.
     */
    public void setCity(String city) {
        this.city = city;
    }

    public String getCity_code() {
        return city_code;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getCounty_code() {
        return county_code;
    }

    public void setCounty_code(String county_code) {
        this.county_code = county_code;
    }

    public String getTown() {
        return town;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public String getTown_code() {
        return town_code;
    }

    public void setTown_code(String town_code) {
        this.town_code = town_code;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
