/*
 * Public-field models for withdrawals, grouped as nested classes. Set holds the limits and fee
 * settings, Info groups wallet type, amount, card id, password, remark and verify for one
 * withdrawal, and Record wraps a ResultList of History entries.
 */
package com.app.pojo;

import common.app.pojo.BankCard;
import common.app.pojo.ResultList;
import java.util.List;

/**
 * Withdrawal rules of a wallet (user/takecash/Add): limits, fee settings, balance
 * and bank cards.
 */
public class WithdrawalsInfo {
    /**
     * Every limit and fee value in Set is a string, so comparing them with an entered amount needs
     * numeric parsing first.
     */
    public Set set;
    public String wallet;
    public List<BankCard.Card> bank;
    public int is_add;

    public static class Set {
        public String maxnum;
        public String minnum;
        public String tax;
        public String taxlow;
        public String taxtop;
        public String taxtype;
        public String pass2;
        public String hint_num;
        public String hint_tax;
    }

    public static class Info {
        public String wallet_type;
        public String number;
        public String bankcardid;
        public String pass2;
        public String remark;
        public String verify;
    }

    public static class Record {
        public ResultList<History> list;
    }

    public static class History {
        public String id;
        public String name;
        public String bankcard;
        public int status;
        public String wallet_name;
        /**
         * w_time and c_time are longs, unlike the string times in the other beans, so they need
         * converting before display.
         */
        public long w_time;
        public long c_time;
        public String number;
        public String poundage;
        public String receive;
        public String remark;
        public String c_remark;
    }
}
