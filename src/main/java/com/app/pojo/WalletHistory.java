/*
 * Model of a wallet history page: a raw trade_type map, a ResultList page of History rows, scale
 * and totalMoney as public fields, and private flags and totals reached through getters and
 * setters.
 */
package com.app.pojo;

import common.app.pojo.ResultList;

import java.util.Map;

public class WalletHistory {
    public Map trade_type;
    public ResultList<History> list;
    public String scale;
    public String totalMoney;
    /**
     * is_jiecang is an int, while takecash_open, recharge_open, price and the totals are strings.
     */
    private int is_jiecang;
    private String takecash_open;
    private String recharge_open;
    private String total_remain;
    private String price;
    private String total_out;
    private String total_in;

    public int getIs_jiecang() {
        return is_jiecang;
    }

    public void setIs_jiecang(int is_jiecang) {
        this.is_jiecang = is_jiecang;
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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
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

    /**
     * One history row; the display fields start as "", number as "0" and w_time as 0L, so any of
     * them not set afterwards keeps this default rather than null, while id, admin_id, table and
     * table_id start as null.
     */
    public static class History {
        public String id;
        public String admin_id;
        public String table;
        public String table_id;

        public String username="";
        public String type="";
        public String typname="";
        public String type_name="";
        public String number="0";
        public String remain="";
        public String remark="";
        public Long w_time=0L;

    }

    /**
     * Pairs a trade-type key with its display name.
     */
    public static class TradeType {
        public String key;
        public String name;
    }

}
