/*
 * Read-only snapshot of a store application. It holds review status and comment, applicant
 * identity, ID card images, licence, the chosen industry with the list to pick from, a four-level
 * address with a name and code at each level, business entity details, the person in charge and
 * payment settings. Every field has only a getter, so nothing in this class fills them, and any
 * may be null. Most values, including status flags, are strings, so callers compare text rather
 * than numbers.
 */
package com.shop.app.merchants.merchants.beans;

import java.util.List;

/**
 * The merchant's store application (user/register/EnterInfo).
 */
public class EnterInfoBean {
    private String approve_supply;
    private String offline_approve_supply;
    private String comment;
    private String nickname;
    private String logo;
    private String sname;
    private String truename;
    private String card_no;
    /**
     * img_card is a list of image strings, while img_license is a single string. Callers handle
     * one as a list and the other as one value.
     */
    private List<String> img_card;
    private String img_license;
    /**
     * industry_id holds the chosen id as text, and the industry list holds Industry entries whose
     * iid is also text.
     */
    private String industry_id;
    private List<Industry> industry;
    /**
     * Each address level comes as a name and code pair, from province down to town. detail and
     * address_detail are two separate strings.
     */
    private String province;
    private String province_code;
    private String city;
    private String city_code;
    private String county;
    private String county_code;
    private String town;
    private String town_code;
    private String detail;
    private String address_detail;
    private String business_name;
    private String business_entity;
    private String business_entity_mobile;
    private String business_licence_no;
    private String business_licence_img;
    private String fuzeren_name;
    private String fuzeren_mobile;
    /**
     * is_enter_pay is a string, not a boolean, and enter_pay_number is text as well.
     */
    private String is_enter_pay;
    private String enter_pay_number;

    public String getApprove_supply() {
        return approve_supply;
    }

    public String getOffline_approve_supply() {
        return offline_approve_supply;
    }

    public String getComment() {
        return comment;
    }

    public String getNickname() {
        return nickname;
    }

    public String getLogo() {
        return logo;
    }

    public String getSname() {
        return sname;
    }

    public String getTruename() {
        return truename;
    }

    public String getCard_no() {
        return card_no;
    }

    public List<String> getImg_card() {
        return img_card;
    }

    public String getImg_license() {
        return img_license;
    }

    public String getIndustry_id() {
        return industry_id;
    }

    public List<Industry> getIndustry() {
        return industry;
    }

    public String getProvince() {
        return province;
    }

    public String getProvince_code() {
        return province_code;
    }

    public String getCity() {
        return city;
    }

    public String getCity_code() {
        return city_code;
    }

    public String getCounty() {
        return county;
    }

    public String getCounty_code() {
        return county_code;
    }

    public String getTown() {
        return town;
    }

    public String getTown_code() {
        return town_code;
    }

    public String getDetail() {
        return detail;
    }

    public String getAddress_detail() {
        return address_detail;
    }

    public String getBusiness_name() {
        return business_name;
    }

    public String getBusiness_entity() {
        return business_entity;
    }

    public String getBusiness_entity_mobile() {
        return business_entity_mobile;
    }

    public String getBusiness_licence_no() {
        return business_licence_no;
    }

    public String getBusiness_licence_img() {
        return business_licence_img;
    }

    public String getFuzeren_name() {
        return fuzeren_name;
    }

    public String getFuzeren_mobile() {
        return fuzeren_mobile;
    }

    public String getIs_enter_pay() {
        return is_enter_pay;
    }

    public String getEnter_pay_number() {
        return enter_pay_number;
    }

    /**
     * One selectable industry with a read-only id and name.
     */
    public static class Industry {
        private String iid;
        private String iname;

        public String getIid() {
            return iid;
        }

        public String getIname() {
            return iname;
        }
    }
}
