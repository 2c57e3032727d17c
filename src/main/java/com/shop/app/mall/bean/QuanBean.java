/*
 * Models one coupon held by a user, with amount, threshold, validity window and status as
 * received, plus an isCheck flag that the sample JSON lacks. All members are plain accessors with
 * no checks or conversions.
 */
package com.shop.app.mall.bean;

public class QuanBean {

    /**
     * id : 83
     * user_id : 51030
     * deduction_coupon_id : 4
     * name : 满100减5代金券
     * supply_id : 0
     * amount : 5
     * is_limit : 1
     * limit_amount : 100
     * valid_time_start : 1530201600
     * valid_time_end : 1530374340
     * status : 4
     */

    private boolean isCheck;
    private int id;
    private int user_id;
    private int deduction_coupon_id;
    private String name;
    private int supply_id;
    /**
     * amount and limit_amount are String, so arithmetic needs a parse first. The sample pairs
     * amount 5 with limit_amount 100 and is_limit 1.
     */
    private String amount;
    private int is_limit;
    private String limit_amount;
    /**
     * The window bounds are long, so sample values such as 1530374340 fit with room to spare;
     * nothing here keeps start before end.
     */
    private long valid_time_start;
    private long valid_time_end;
    /**
     * An int code returned as stored (the sample holds 4); this class gives the codes no meaning.
     */
    private int status;
    /**
     * A separate text field; nothing in this class derives it from limit_amount or keeps the two
     * in step.
     */
    private String limit_amount_str;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getDeduction_coupon_id() {
        return deduction_coupon_id;
    }

    public void setDeduction_coupon_id(int deduction_coupon_id) {
        this.deduction_coupon_id = deduction_coupon_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSupply_id() {
        return supply_id;
    }

    public void setSupply_id(int supply_id) {
        this.supply_id = supply_id;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public int getIs_limit() {
        return is_limit;
    }

    public void setIs_limit(int is_limit) {
        this.is_limit = is_limit;
    }

    public String getLimit_amount() {
        return limit_amount;
    }

    public void setLimit_amount(String limit_amount) {
        this.limit_amount = limit_amount;
    }

    public long getValid_time_start() {
        return valid_time_start;
    }

    public void setValid_time_start(long valid_time_start) {
        this.valid_time_start = valid_time_start;
    }

    public long getValid_time_end() {
        return valid_time_end;
    }

    public void setValid_time_end(long valid_time_end) {
        this.valid_time_end = valid_time_end;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getLimit_amount_str() {
        return limit_amount_str;
    }

    public void setLimit_amount_str(String limit_amount_str) {
        this.limit_amount_str = limit_amount_str;
    }
}
