/*
 * Holds one shop's profile as public fields with matching getters and setters, so a JSON mapper
 * can fill it either way. It has no logic of its own.
 */
package common.app.mall.bean;

/**
 * 店铺信息
 */
public class BusinessDetailBean {
    public String id;
    public String username;
    public String name;
    public String logo;
    public String backgroud;//店铺背景图
    public String banner_wap;//店铺轮播图，逗号分隔
    /**
     * The phone number and the count are kept as text exactly as received.
     */
    public String tel;
    public String fav_num;//收藏人数
    public String quick_pay;
    /**
     * A primitive int, so it reads 0 when the field is absent.
     */
    public int is_enable_quickpay;//"1"表示开通了快捷支付

    /**
     * The no-argument constructor lets a mapper create the object before filling its fields.
     */
    public BusinessDetailBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    /**
     * The accessor names keep the backgroud spelling of the field.
     */
    public String getBackgroud() {
        return backgroud;
    }

    public void setBackgroud(String backgroud) {
        this.backgroud = backgroud;
    }

    public String getBanner_wap() {
        return banner_wap;
    }

    public void setBanner_wap(String banner_wap) {
        this.banner_wap = banner_wap;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getFav_num() {
        return fav_num;
    }

    public void setFav_num(String fav_num) {
        this.fav_num = fav_num;
    }

    public String getQuick_pay() {
        return quick_pay;
    }

    public void setQuick_pay(String quick_pay) {
        this.quick_pay = quick_pay;
    }

    public int getIs_enable_quickpay() {
        return is_enable_quickpay;
    }

    public void setIs_enable_quickpay(int is_enable_quickpay) {
        this.is_enable_quickpay = is_enable_quickpay;
    }

}
