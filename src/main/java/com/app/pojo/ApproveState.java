/*
 * Gson model of an approval record: user, address names and IDs down to town level, card types,
 * real name, card number, status and card images.
 */
package com.app.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApproveState {

    public String username;
    @SerializedName("user_id")
    public String userId;
    public String detail;
    public String province;
    public String city;
    public String county;
    public String town;
    @SerializedName("province_id")
    public String provinceId;
    @SerializedName("city_id")
    public String cityId;
    @SerializedName("county_id")
    public String countyId;
    @SerializedName("town_id")
    public String townId;
    public List<CardTypes> card_types;
    public String comment;
    public String truename;
    @SerializedName("card_no")
    public String cardNo;
    public String status;
    @SerializedName("img_card")
    public List<String> imgCard;


    public class CardTypes {
        public String card_name;
        public String card_id;
    }
}
