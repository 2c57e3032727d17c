/*
 * Holds one refund or after-sales record as plain mutable state: order and product details, buyer
 * and seller contacts, refund status and reasons, timestamps, a list of refund fee lines and one
 * logistics block. Every accessor reads or writes its field directly, with no parsing, validation
 * or copying, so callers fill the bean through the setters and read it back through the getters.
 * Values that look numeric, such as prices, counts and times, are kept as text. The two nested
 * types can only be created through an existing AuditingBean instance.
 */
package com.shop.app.merchants.merchants.beans;

import java.util.List;

public class AuditingBean {

    /**
     * The only primitive field. It starts as false and stays false until setHas_goods_return is
     * called, so an unset value cannot be told apart from an explicit false.
     */
    private boolean has_goods_return;
    private String buyer_id;
    private String seller_id;
    private String buyer_tel;
    private String refund_no;
    private String order_id;
    /**
     * The time fields are opaque strings. Nothing here fixes their format or compares them, so
     * ordering them is left to the caller.
     */
    private String goods_return_time;
    private String money_return_time;
    private String close_time;
    private String w_time;
    private String order_no;
    private String pay_time;
    private String order_status_en;
    private String product_id;
    private String product_name;
    /**
     * can_guestbook, can_close_refund and similar flags are strings rather than booleans, so their
     * accepted values are whatever the caller writes.
     */
    private String can_guestbook;
    private String product_num;
    private String spec_name;
    private String image;
    /**
     * Prices arrive and stay as strings, so callers must parse them before any arithmetic. Nothing
     * here checks that sell_price_total matches sell_price times product_num.
     */
    private String sell_price;
    private String sell_price_total;
    private String refund_status_en;
    private String refund_reason_cn;
    private String refund_reason_desc;
    private String refund_type;
    private String goods_status_cn;
    private String cs_status_en;
    private String buyer_name;
    private String buyer_avatar;
    private String seller_name;
    private String seller_avatar;
    private String seller_tel;
    /**
     * remain_time and format_remain_time are two independent fields. Setting one leaves the other
     * unchanged, so a caller that updates one has to update the other to keep them in step.
     */
    private String remain_time;
    private String format_remain_time;
    private String can_close_refund;
    private String close_reason_en;
    /**
     * Null until setRefund_fee is called. The getter returns the stored list itself, so changes
     * made through it show up in this bean.
     */
    private List<AuditingBean.RefundFee> refund_fee;
    /**
     * Null until setLogistics is called, so callers reading address or tracking fields must check
     * it first.
     */
    private AuditingBean.Logistics logistics;

    public String getCan_guestbook() {
        return can_guestbook;
    }

    public void setCan_guestbook(String can_guestbook) {
        this.can_guestbook = can_guestbook;
    }

    public String getClose_reason_en() {
        return this.close_reason_en;
    }

    public void setClose_reason_en(String close_reason_en) {
        this.close_reason_en = close_reason_en;
    }

    /**
     * Returns the stored reference, not a copy, so adding or removing items on the result alters
     * this bean's refund fee list.
     */
    public List<AuditingBean.RefundFee> getRefund_fee() {
        return this.refund_fee;
    }

    /**
     * Keeps the caller's list as it is, so later changes the caller makes to that list are seen
     * here as well. Passing null clears it.
     */
    public void setRefund_fee(List<AuditingBean.RefundFee> refund_fee) {
        this.refund_fee = refund_fee;
    }

    public String getBuyer_tel() {
        return this.buyer_tel;
    }

    public void setBuyer_tel(String buyer_tel) {
        this.buyer_tel = buyer_tel;
    }

    public String getRefund_no() {
        return this.refund_no;
    }

    public void setRefund_no(String refund_no) {
        this.refund_no = refund_no;
    }

    public String getBuyer_id() {
        return this.buyer_id;
    }

    public void setBuyer_id(String buyer_id) {
        this.buyer_id = buyer_id;
    }

    public String getSeller_id() {
        return this.seller_id;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public String getOrder_id() {
        return this.order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    /**
     * Uses the get prefix even though it returns a primitive boolean. It returns false when the
     * value was never set.
     */
    public boolean getHas_goods_return() {
        return this.has_goods_return;
    }

    public void setHas_goods_return(boolean has_goods_return) {
        this.has_goods_return = has_goods_return;
    }

    public String getGoods_return_time() {
        return this.goods_return_time;
    }

    public void setGoods_return_time(String goods_return_time) {
        this.goods_return_time = goods_return_time;
    }

    public String getMoney_return_time() {
        return this.money_return_time;
    }

    public void setMoney_return_time(String money_return_time) {
        this.money_return_time = money_return_time;
    }

    public String getClose_time() {
        return this.close_time;
    }

    public void setClose_time(String close_time) {
        this.close_time = close_time;
    }

    public String getW_time() {
        return this.w_time;
    }

    public void setW_time(String w_time) {
        this.w_time = w_time;
    }

    public String getOrder_no() {
        return this.order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getPay_time() {
        return this.pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getOrder_status_en() {
        return this.order_status_en;
    }

    public void setOrder_status_en(String order_status_en) {
        this.order_status_en = order_status_en;
    }

    public String getProduct_id() {
        return this.product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getProduct_name() {
        return this.product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getProduct_num() {
        return this.product_num;
    }

    public void setProduct_num(String product_num) {
        this.product_num = product_num;
    }

    public String getSpec_name() {
        return this.spec_name;
    }

    public void setSpec_name(String spec_name) {
        this.spec_name = spec_name;
    }

    public String getImage() {
        return this.image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getSell_price() {
        return this.sell_price;
    }

    public void setSell_price(String sell_price) {
        this.sell_price = sell_price;
    }

    public String getSell_price_total() {
        return this.sell_price_total;
    }

    public void setSell_price_total(String sell_price_total) {
        this.sell_price_total = sell_price_total;
    }

    public String getRefund_status_en() {
        return this.refund_status_en;
    }

    public void setRefund_status_en(String refund_status_en) {
        this.refund_status_en = refund_status_en;
    }

    public String getRefund_reason_cn() {
        return this.refund_reason_cn;
    }

    public void setRefund_reason_cn(String refund_reason_cn) {
        this.refund_reason_cn = refund_reason_cn;
    }

    public String getRefund_reason_desc() {
        return this.refund_reason_desc;
    }

    public void setRefund_reason_desc(String refund_reason_desc) {
        this.refund_reason_desc = refund_reason_desc;
    }

    public String getRefund_type() {
        return this.refund_type;
    }

    public void setRefund_type(String refund_type) {
        this.refund_type = refund_type;
    }

    public String getGoods_status_cn() {
        return this.goods_status_cn;
    }

    public void setGoods_status_cn(String goods_status_cn) {
        this.goods_status_cn = goods_status_cn;
    }

    public String getCs_status_en() {
        return this.cs_status_en;
    }

    public void setCs_status_en(String cs_status_en) {
        this.cs_status_en = cs_status_en;
    }

    public String getBuyer_name() {
        return this.buyer_name;
    }

    public void setBuyer_name(String buyer_name) {
        this.buyer_name = buyer_name;
    }

    public String getBuyer_avatar() {
        return this.buyer_avatar;
    }

    public void setBuyer_avatar(String buyer_avatar) {
        this.buyer_avatar = buyer_avatar;
    }

    public String getSeller_name() {
        return this.seller_name;
    }

    public void setSeller_name(String seller_name) {
        this.seller_name = seller_name;
    }

    public String getSeller_avatar() {
        return this.seller_avatar;
    }

    public void setSeller_avatar(String seller_avatar) {
        this.seller_avatar = seller_avatar;
    }

    public String getSeller_tel() {
        return this.seller_tel;
    }

    public void setSeller_tel(String seller_tel) {
        this.seller_tel = seller_tel;
    }

    /**
     * Returns the shared nested object, so changing its fields through the result changes this
     * bean's logistics data.
     */
    public AuditingBean.Logistics getLogistics() {
        return this.logistics;
    }

    public void setLogistics(AuditingBean.Logistics logistics) {
        this.logistics = logistics;
    }

    public String getCan_close_refund() {
        return this.can_close_refund;
    }

    public void setCan_close_refund(String can_close_refund) {
        this.can_close_refund = can_close_refund;
    }

    public String getRemain_time() {
        return this.remain_time;
    }

    public void setRemain_time(String remain_time) {
        this.remain_time = remain_time;
    }

    public String getFormat_remain_time() {
        return this.format_remain_time;
    }

    public void setFormat_remain_time(String format_remain_time) {
        this.format_remain_time = format_remain_time;
    }


    /**
     * Shipping details for the refund: receiver address and contact, carrier name and phone,
     * tracking number and remarks from both sides. Because the class is not static, each instance
     * keeps a hidden reference to an AuditingBean. Code outside must therefore write outer.new
     * Logistics(), and a Logistics object keeps its outer bean reachable.
     */
    public class Logistics {
        private String address;
        private String name;
        private String mobile;
        private String seller_remark;
        private String logistics_com;
        private String com_tel;
        private String logistics_no;
        private String buyer_remark;

        /**
         * This explicit no-argument constructor does nothing beyond what the default one would. It
         * still needs an enclosing AuditingBean at creation time.
         */
        public Logistics() {
        }

        public String getAddress() {
            return this.address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getName() {
            return this.name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return this.mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getSeller_remark() {
            return this.seller_remark;
        }

        public void setSeller_remark(String seller_remark) {
            this.seller_remark = seller_remark;
        }

        public String getLogistics_com() {
            return this.logistics_com;
        }

        public void setLogistics_com(String logistics_com) {
            this.logistics_com = logistics_com;
        }

        public String getCom_tel() {
            return this.com_tel;
        }

        public void setCom_tel(String com_tel) {
            this.com_tel = com_tel;
        }

        public String getLogistics_no() {
            return this.logistics_no;
        }

        public void setLogistics_no(String logistics_no) {
            this.logistics_no = logistics_no;
        }

        public String getBuyer_remark() {
            return this.buyer_remark;
        }

        public void setBuyer_remark(String buyer_remark) {
            this.buyer_remark = buyer_remark;
        }
    }

    /**
     * One line of the refund split, holding the wallet name and the amount, both as text. Like
     * Logistics it is a non-static inner class, so creating one requires an enclosing AuditingBean
     * instance.
     */
    public class RefundFee {
        private String wallet_name;
        private String amount;

        public RefundFee() {
        }

        public String getWallet_name() {
            return this.wallet_name;
        }

        public void setWallet_name(String wallet_name) {
            this.wallet_name = wallet_name;
        }

        /**
         * Returns the amount unparsed. Summing the lines means parsing each string, and the caller
         * must handle a null or non-numeric value.
         */
        public String getAmount() {
            return this.amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }
}
