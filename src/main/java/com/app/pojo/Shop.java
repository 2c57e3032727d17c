/*
 * Gson models for shop orders: OrderInfo is one product line and OrderInfo2 is the order header,
 * whose ext list holds its OrderInfo lines. @SerializedName maps snake_case JSON keys onto
 * camelCase fields; prices, totals and weights are kept as the strings received, and times as int.
 */
package com.app.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Shop {
    /**
     * One product line: IDs for the order, user, product and its variant, the quantity, and each
     * price, coupon, score, pv and weight figure paired with a matching total field.
     */
    public static class OrderInfo {
        public int id;
        @SerializedName("order_id")
        public int orderId;
        @SerializedName("user_id")
        public int userId;
        @SerializedName("logistics_type")
        public int logisticsType;
        @SerializedName("product_ext_id")
        public int productExtId;
        @SerializedName("product_id")
        public int productId;
        @SerializedName("product_no")
        public String productNo;
        @SerializedName("product_name")
        public String productName;
        @SerializedName("spec_name")
        public String specName;
        @SerializedName("sell_type")
        public int sellType;
        @SerializedName("product_num")
        public int productNum;
        public String image;
        /**
         * status here and is_cod below are raw int codes, not decoded in this class.
         */
        public int status;
        @SerializedName("supply_id")
        public int supplyId;
        @SerializedName("is_cod")
        public int isCod;
        @SerializedName("market_price")
        public String marketPrice;
        @SerializedName("market_price_total")
        public String marketPriceTotal;
        @SerializedName("supply_price")
        public String supplyPrice;
        @SerializedName("supply_price_total")
        public String supplyPriceTotal;
        @SerializedName("sell_price")
        public String sellPrice;
        @SerializedName("sell_price_total")
        public String sellPriceTotal;
        public String yunfei;
        public String coupon;
        @SerializedName("coupon_total")
        public String couponTotal;
        public String score;
        @SerializedName("score_total")
        public String scoreTotal;
        public String pv;
        @SerializedName("pv_total")
        public String pvTotal;
        @SerializedName("product_weight")
        public String productWeight;
        @SerializedName("product_weight_total")
        public String productWeightTotal;
        @SerializedName("pay_info")
        public String payInfo;
        @SerializedName("pay_yunfei")
        public String payYunfei;
        /**
         * Each time field is an int, so its JSON value must fit in 32 bits.
         */
        @SerializedName("app_time")
        public int appTime;
        @SerializedName("confirm_time")
        public int confirmTime;
        @SerializedName("pay_time")
        public int payTime;
        @SerializedName("w_time")
        public int wTime;
        @SerializedName("transmit_time")
        public int transmitTime;
        @SerializedName("suc_time")
        public int sucTime;
        @SerializedName("return_time")
        public int returnTime;
        @SerializedName("close_time")
        public int closeTime;
    }

    /**
     * Order header with supplier details and totals; static like OrderInfo, so it can be created
     * without a Shop instance.
     */
    public static class OrderInfo2 {
        public int id;
        @SerializedName("order_no")
        public String orderNo;
        public int status;
        @SerializedName("supply_id")
        public int supplyId;
        /**
         * This JSON key is camelCase statusName, unlike the other keys.
         */
        @SerializedName("statusName")
        public String statusname;
        @SerializedName("supply_name")
        public String supplyName;
        @SerializedName("user_id")
        public int userId;
        @SerializedName("number_total")
        public int numberTotal;
        @SerializedName("sell_price_total")
        public String sellPriceTotal;
        @SerializedName("score_total")
        public String scoreTotal;
        public String yunfei;
        @SerializedName("w_time")
        public int wTime;
        @SerializedName("supply_tel")
        public String supplyTel;
        @SerializedName("supply_username")
        public String supplyUsername;
        /**
         * The JSON key ext holds the order's product lines as OrderInfo objects.
         */
        public List<OrderInfo> ext;
    }
}
