/*
 * Write-only request model filled through setters. SerializedName maps the camelCase fields to the
 * keys truename, card_no and img_card when Gson serializes it.
 */
package com.app.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * Real-name verification request for user/user/UserApprove.
 */
public class ApproveInfo {
    @SerializedName("truename")
    private String trueName;
    @SerializedName("card_no")
    private String cardNo;
    @SerializedName("img_card")
    private String imgCard;

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setImgCard(String imgCard) {
        this.imgCard = imgCard;
    }
}
