/*
 * Holds one wallet summary page: totals in and out, the remaining total, a scale value, two open
 * switches, a has_more marker and one LoanWalletListBean. Every value except list is a string
 * returned as stored. The caller must parse the numeric totals and compare the on/off flags as
 * text.
 */
package com.shop.app.merchants.merchants.beans;

public class LoanWalletBean {
    private String totalMoney;
    private String total_out;
    private String total_in;
    /**
     * has_more is text, so a paging loop reading it has to compare strings. A null value means it
     * was never set.
     */
    private String has_more;
    private String total_remain;
    private String scale;
    private String takecash_open;
    private String recharge_open;
    /**
     * A single LoanWalletListBean, not a java.util.List, despite the field name.
     */
    private LoanWalletListBean list;

    public LoanWalletListBean getList() {
        return list;
    }

    public void setList(LoanWalletListBean list) {
        this.list = list;
    }

    public String getHas_more() {
        return has_more;
    }

    public void setHas_more(String has_more) {
        this.has_more = has_more;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getScale() {
        return scale;
    }

    public void setScale(String scale) {
        this.scale = scale;
    }

    public String getTakecash_open() {
        return takecash_open;
    }

    public void setTakecash_open(String takecash_open) {
        this.takecash_open = takecash_open;
    }

    public String getRecharge_open() {
        return recharge_open;
    }

    public void setRecharge_open(String recharge_open) {
        this.recharge_open = recharge_open;
    }

    public String getTotal_remain() {
        return total_remain;
    }

    public void setTotal_remain(String total_remain) {
        this.total_remain = total_remain;
    }

    public String getTotal_out() {
        return total_out;
    }

    public void setTotal_out(String total_out) {
        this.total_out = total_out;
    }

    public String getTotal_in() {
        return total_in;
    }

    public void setTotal_in(String total_in) {
        this.total_in = total_in;
    }
}
