/*
 * One wallet record. The type name, number and remark are strings, while w_time is a long. All
 * fields are read-only here.
 */
package com.shop.app.merchants.merchants.beans;

/**
 * A seller wallet record (user/money/Lists).
 */
public class LoanWalletListDataBean {
    private String type_name;
    private String number;
    private long w_time;
    private String remark;

    public String getType_name() {
        return type_name;
    }

    public String getNumber() {
        return number;
    }

    public long getW_time() {
        return w_time;
    }

    public String getRemark() {
        return remark;
    }
}
