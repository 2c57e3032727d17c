/*
 * Plain public fields that the caller fills before the create-order request. video_type is an
 * Integer, so it can be left null, while buy_type is an int and is 0 unless set. logtype and
 * logtype_duid each map a key to its own map of string pairs, and desc maps keys to single
 * strings.
 */
package com.shop.app.my.beans;

import java.util.Map;

/**
 * Parameters of buyer/order/Create.
 */
public class PayOrderBean {
    public String op_ids;
    public String num;
    public String order_name;
    public String wholesale_params;
    public Integer video_type;
    public String video_type_id;
    public int buy_type;
    public String address_id;
    public Map<String, Map<String, String>> logtype;
    public Map<String, Map<String, String>> logtype_duid;
    public Map<String, String> desc;
    public String is_private;
    public String is_invoice;
    public String type;
    public String header;
    public String tax_no;
    public String bank_name;
    public String bank_account;
    public String company_phone;
    public String license_address;
    public String deduction_coupon_user_id;
}
