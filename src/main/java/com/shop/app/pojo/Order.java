/*
 * Holds order data as plain public fields filled from JSON, with Gson's SerializedName mapping
 * snake_case keys such as order_no onto camelCase fields such as orderNo. The top level carries a
 * result list of OrderInfo, a list of counts and customer service entries, while OrderDetail
 * groups one order with its logistics, seller and line items. OrderProduct is also Parcelable so a
 * line item can be passed between Android components, and both OrderInfo and OrderProduct offer
 * checks for whether a follow-up review is allowed.
 */
package com.shop.app.pojo;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import common.app.pojo.ResultList;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Order {
    public ResultList<OrderInfo> list;
    public List<Integer> count;
    public List<Kefu> kefuinfo;
    /**
     * One order with its logistics, seller and line items; orderStatus is kept as text beside the
     * numeric status inside order.
     */
    public static class OrderDetail{
        public OrderInfo order;
        public Logistics logistics;
        public Seller supply;
        public String orderStatus;
        public List<OrderProduct> order_list;
    }

    /**
     * Fields without SerializedName take the JSON key as the field name, so name, tel and addr
     * must match the keys exactly.
     */
    public static class Seller{
        public String name;
        public String tel;
        public String addr;

        public String truename;
        public String province;
        public String town;
        public String county;
        public String city;
        public String address;
    }
    public static class Logistics{
        public String id;
        public String order_id;
        public String user_id;
        public String supply_id;
        public String rec_name;
        public String rec_tel;
        public String rec_addr;
        public String comments;

        public String com_code;
        public String com_name;
        public String com_no;
        public String com_id;
    }


    public static class OrderInfo{
        public int can_eva_ext;// 1 代表有商品可以追评   0代表不可以

        public ArrayList<OrderProduct> ext;
        public String id;
        public int is_eval;//0:可评论，1：已评论

        /**
         * Annotated keys are mapped to camelCase names; unannotated fields such as id and status
         * use their own names.
         */
        @SerializedName("order_no") public String orderNo;
        @SerializedName("supply_id")public String supplyId;
        @SerializedName("is_reject")public int isReject;//0 未拒收 1已拒收
        @SerializedName("number_total") public String numberTotal;

        public int status;

        @SerializedName("statusName") public String statusname;
        @SerializedName("supply_name")
        public String supplyName;
        @SerializedName("supply_username")
        public String supplyUsername;
        @SerializedName("supply_tel")
        public String supplyTel;

        @SerializedName("user_id")
        public String userId;

        /**
         * Times are held as long values; a key missing from the JSON leaves 0.
         */
        @SerializedName("w_time")public long wTime;

        @SerializedName("pay_time")public long payTime;
        @SerializedName("transmit_time") public long transTime;//发货时间

        public long confirm_time;//确认收货，订单已完成
        @SerializedName("app_time") public long appTime;
        @SerializedName("return_time") public long returnTime;

        /**
         * Money and score totals are strings as received, so any arithmetic needs parsing first.
         */
        @SerializedName("sell_price_total")
        public String sellPriceTotal;

        @SerializedName("score_total")
        public String scoreTotal;
        public String yunfei;
        /**
         * Wallet payments keyed by a string, each giving a value and a wallet name.
         */
        public Map<String,PayWalletInfo> pay_wallet;

        public String fill_price_difference_product_id;//补差价单个商品id
        public String fill_price_difference_price;//补差单价
        public String fill_price_difference_reason;//补差原因
        public int fill_price_difference_status;//0未支付 1已支付

        /**
         * Has no SerializedName, so JSON sets it only when a key named isChecked is present;
         * otherwise it stays false.
         */
        public boolean isChecked;

        public String desc;

        public int is_open_invoice;//0:未开启发票系统 1：开启发票系统
        public int is_remind;//0是未提醒，1是已提醒
        @SerializedName("is_refund")
        public int isRefund;

        /**
         * Returns null, not an empty list, when the order flag is not 1 or ext is null or empty;
         * otherwise a new list of the ext items that pass the same test as isCanReEvluate.
         * Example: flag 1 and three items, one with an empty eval_id and one with can_eva_ext 0,
         * gives a list of one.
         */
        public ArrayList<OrderProduct> getCanReEvulateProduct(){
            if(can_eva_ext!= 1 || ext== null || ext.size()<= 0){
                return null;
            }

            ArrayList<OrderProduct> canEvluateProduct = new ArrayList<>();

            for (int i = 0; i < ext.size(); i++) {
                OrderProduct temp = ext.get(i);
                // Null entries are skipped too, so the result can be empty even when ext is not.
                if(temp == null || TextUtils.isEmpty(temp.eval_id) || temp.can_eva_ext != 1){
                    continue;
                }
                canEvluateProduct.add(temp);
            }
            return canEvluateProduct;
        }
    }

    /**
     * Only the fields handled in writeToParcel survive a parcel round trip.
     */
    public static class OrderProduct implements Parcelable {//订单单品

        public String active;

        /**
         * Gson builds this class through its public no-argument constructor, so a missing
         * can_refund key leaves 10; after unparcelling it is also 10, because it is not written to
         * the parcel.
         */
        public int can_refund = 10;//1:可以申请退款   2:不能申请退款，默认为10
        public String refund_id;
        public String refund_status_cn;//退款状态文字

        /**
         * Required by Parcelable; createFromParcel hands the parcel to the protected constructor.
         */
        public  static final Creator<OrderProduct> CREATOR = new Creator<OrderProduct>() {
            @Override
            public OrderProduct createFromParcel(Parcel in) {
                return new OrderProduct(in);
            }

            @Override
            public OrderProduct[] newArray(int size) {
                return new OrderProduct[size];
            }
        };

        public String id;
        @SerializedName("order_id")
        public String orderId;
        public int status;
        @SerializedName("user_id")
        public String userId;
        @SerializedName("supply_id")
        public String supplyId;
        @SerializedName("product_id")
        public String productId;
        @SerializedName("product_name")
        public String productName;
        @SerializedName("product_num")
        public String productNum;
        @SerializedName("product_ext_id")
        public String productExtId;
        @SerializedName("spec_name")
        public String specName;
        public  String image;
        @SerializedName("w_time")
        public long wTime;
        @SerializedName("pay_time")
        public long payTime;
        @SerializedName("transmit_time")
        public long transmitTime;
        @SerializedName("confirm_time")
        public long confirmTime;
        @SerializedName("app_time")
        public long appTime;
        @SerializedName("return_time")
        public long returnTime;
        @SerializedName("close_time")
        public long closeTime;
        @SerializedName("suc_time")
        public long sucTime;
        @SerializedName("logistics_type")
        public String logisticsType;
        @SerializedName("is_cod")
        public  String isCod;
        @SerializedName("pay_info")
        public String payInfo;
        @SerializedName("pay_yunfei")
        public String payYunfei;
        public String yunfei;
        @SerializedName("sell_type")
        public String sellType;
        @SerializedName("supply_price")
        public String supplyPrice;
        @SerializedName("market_price")
        public String marketPrice;
        @SerializedName("sell_price")
        public String sellPrice;
        public String pv;
        public String coupon;
        @SerializedName("product_weight")
        public String productWeight;
        @SerializedName("product_no")
        public String productNo;
        @SerializedName("supply_price_total")
        public String supplyPriceTotal;
        @SerializedName("market_price_total")
        public String marketPriceTotal;
        @SerializedName("sell_price_total")
        public String sellPriceTotal;
        @SerializedName("pv_total")
        public String pvTotal;
        @SerializedName("coupon_total")
        public String couponTotal;
        @SerializedName("product_weight_total")
        public String productWeightTotal;
        @SerializedName("score_total")
        public String scoreTotal;
        public String score;
        public String eval_id;//可以能为空   1.订单无追评   则为空    2订单有评论了  则id为订单号
        public int  can_eva_ext;//   1    可以追评    0   不可以追评


        /**
         * True only when eval_id is non-empty and can_eva_ext equals 1; an empty eval_id gives
         * false whatever the flag says.
         */
        public boolean isCanReEvluate(){
            if(TextUtils.isEmpty(eval_id)){
                return false;
            }

            if(can_eva_ext!=1){
                return false;
            }

            return true;
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them; a change in order or type
         * in one shifts every later value, so both must change together. active, can_refund,
         * refund_id and refund_status_cn are not read.
         */
        protected OrderProduct(Parcel in) {
            id = in.readString();
            orderId = in.readString();
            status = in.readInt();
            userId = in.readString();
            supplyId = in.readString();
            productId = in.readString();
            productName = in.readString();
            productNum = in.readString();
            productExtId = in.readString();
            specName = in.readString();
            image = in.readString();
            wTime = in.readLong();
            payTime = in.readLong();
            transmitTime = in.readLong();
            confirmTime = in.readLong();
            appTime = in.readLong();
            returnTime = in.readLong();
            closeTime = in.readLong();
            sucTime = in.readLong();
            logisticsType = in.readString();
            isCod = in.readString();
            payInfo = in.readString();
            payYunfei = in.readString();
            yunfei = in.readString();
            sellType = in.readString();
            supplyPrice = in.readString();
            marketPrice = in.readString();
            sellPrice = in.readString();
            pv = in.readString();
            coupon = in.readString();
            productWeight = in.readString();
            productNo = in.readString();
            supplyPriceTotal = in.readString();
            marketPriceTotal = in.readString();
            sellPriceTotal = in.readString();
            pvTotal = in.readString();
            couponTotal = in.readString();
            productWeightTotal = in.readString();
            scoreTotal = in.readString();
            score = in.readString();
            eval_id  = in.readString();
            can_eva_ext = in.readInt();

        }

        /**
         * Used for ordinary construction, including by Gson, leaving every field at its default
         * except can_refund.
         */
        public OrderProduct() {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(orderId);
            dest.writeInt(status);
            dest.writeString(userId);
            dest.writeString(supplyId);
            dest.writeString(productId);
            dest.writeString(productName);
            dest.writeString(productNum);
            dest.writeString(productExtId);
            dest.writeString(specName);
            dest.writeString(image);
            dest.writeLong(wTime);
            dest.writeLong(payTime);
            dest.writeLong(transmitTime);
            dest.writeLong(confirmTime);
            dest.writeLong(appTime);
            dest.writeLong(returnTime);
            dest.writeLong(closeTime);
            dest.writeLong(sucTime);
            dest.writeString(logisticsType);
            dest.writeString(isCod);
            dest.writeString(payInfo);
            dest.writeString(payYunfei);
            dest.writeString(yunfei);
            dest.writeString(sellType);
            dest.writeString(supplyPrice);
            dest.writeString(marketPrice);
            dest.writeString(sellPrice);
            dest.writeString(pv);
            dest.writeString(coupon);
            dest.writeString(productWeight);
            dest.writeString(productNo);
            dest.writeString(supplyPriceTotal);
            dest.writeString(marketPriceTotal);
            dest.writeString(sellPriceTotal);
            dest.writeString(pvTotal);
            dest.writeString(couponTotal);
            dest.writeString(productWeightTotal);
            dest.writeString(scoreTotal);
            dest.writeString(score);
            dest.writeString(eval_id);
            dest.writeInt(can_eva_ext);
        }
    }

    public static class Kefu{
        public String id;
        public String nickname;
        public String logo;
    }

    /**
     * One wallet's part of a payment; value is a string as received.
     */
    public static class PayWalletInfo{
        public String value;
        public String wallet_name;
    }
}
