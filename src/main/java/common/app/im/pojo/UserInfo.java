/*
 * Holds the signed-in user's profile, with public fields and getters and setters over them. Two
 * helpers derive display values: isOfflineShop reads the shop type, and getSuoTruename masks the
 * real name. Values such as sex, star and vip are primitives. The counts and flags such as isSign
 * are kept as strings, so callers compare them as text.
 */
package common.app.im.pojo;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * 当前用户的资料（user/user/GetUserInfo 返回）
 */
public class UserInfo {
    public String username;
    public String nickname;
    public String logo;//头像
    public String logo_fandom_bg;//动态页背景图
    public String backgroud;//店铺背景图
    public String truename;//真实姓名
    public String name;
    public String mobile;
    public String email;
    /**
     * Being an int, this field is left at 0 when the key is absent, and 0 reads as the first value
     * in this mapping.
     */
    public int sex;//0男 1女
    public String birthday;
    public String province;
    public String city;
    public String county;
    public String town;
    public String address;
    public int approve_user;//实名认证状态
    /**
     * Only its presence matters to callers; the content is not interpreted anywhere in this class.
     */
    public String pay_password;//已设置支付密码时不为空
    public int star;//星级
    public int vip;//会员等级
    public int director;//董事等级
    public int agent_type;//代理类型，大于0表示代理
    /**
     * isOfflineShop compares this without regard to case; "online", an empty value and null all
     * count as not offline there.
     */
    public String is_shop;//online/offline，未开店为空
    public String qrcode;
    public String qrcode_user;
    public String quick_pay;
    public int is_set_question;//是否设置了密保问题
    /**
     * Accepts either spelling from the server; Gson writes it back out as "isSign".
     */
    @SerializedName(value = "isSign", alternate = {"is_sign"})
    public String isSign;//"0"表示今天未签到
    public String fav_product_num;//收藏商品数
    public String fav_supply_num;//关注店铺数
    public String history_num;//足迹数

    /**
     * When Gson builds an instance it uses this constructor, so keys missing from the response
     * leave fields at null or 0.
     */
    public UserInfo() {
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getLogo_fandom_bg() {
        return logo_fandom_bg;
    }

    public void setLogo_fandom_bg(String logo_fandom_bg) {
        this.logo_fandom_bg = logo_fandom_bg;
    }

    public String getBackgroud() {
        return backgroud;
    }

    public void setBackgroud(String backgroud) {
        this.backgroud = backgroud;
    }

    public String getTruename() {
        return truename;
    }

    public void setTruename(String truename) {
        this.truename = truename;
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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getTown() {
        return town;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getApprove_user() {
        return approve_user;
    }

    public void setApprove_user(int approve_user) {
        this.approve_user = approve_user;
    }

    public String getPay_password() {
        return pay_password;
    }

    public void setPay_password(String pay_password) {
        this.pay_password = pay_password;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public int getDirector() {
        return director;
    }

    public void setDirector(int director) {
        this.director = director;
    }

    public int getAgent_type() {
        return agent_type;
    }

    public void setAgent_type(int agent_type) {
        this.agent_type = agent_type;
    }

    public String getIs_shop() {
        return is_shop;
    }

    public void setIs_shop(String is_shop) {
        this.is_shop = is_shop;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public String getQrcode_user() {
        return qrcode_user;
    }

    public void setQrcode_user(String qrcode_user) {
        this.qrcode_user = qrcode_user;
    }

    public String getQuick_pay() {
        return quick_pay;
    }

    public void setQuick_pay(String quick_pay) {
        this.quick_pay = quick_pay;
    }

    public int getIs_set_question() {
        return is_set_question;
    }

    public void setIs_set_question(int is_set_question) {
        this.is_set_question = is_set_question;
    }

    public String getIsSign() {
        return isSign;
    }

    public void setIsSign(String isSign) {
        this.isSign = isSign;
    }

    public String getFav_product_num() {
        return fav_product_num;
    }

    public void setFav_product_num(String fav_product_num) {
        this.fav_product_num = fav_product_num;
    }

    public String getFav_supply_num() {
        return fav_supply_num;
    }

    public void setFav_supply_num(String fav_supply_num) {
        this.fav_supply_num = fav_supply_num;
    }

    public String getHistory_num() {
        return history_num;
    }

    public void setHistory_num(String history_num) {
        this.history_num = history_num;
    }

    /**
     * 开通的是线下店.
     */
    public boolean isOfflineShop() {
        // The literal is the receiver, so a null is_shop returns false instead of throwing;
        // "OFFLINE" and "offline" both give true.
        return "offline".equalsIgnoreCase(is_shop);
    }

    /**
     * 隐去姓氏的真实姓名，如 (*三)；没有实名时为空串.
     */
    public String getSuoTruename() {
        // Null and "" both return "" before substring runs, which would otherwise throw on null.
        if (TextUtils.isEmpty(truename)) {
            return "";
        }
        // Drops only the first character: "ABC" gives "(*BC)", and a one-character name gives
        // "(*)".
        return "(*" + truename.substring(1) + ")";
    }

}
