/*
 * Gson models for wallet-to-wallet transfers: the top level carries the wallet map, the allowed
 * TransferSet rules and the need_audit and need_pwd flags. TransferInfo holds the fields of one
 * submitted transfer, TransferRecord wraps a ResultList page of Recode history rows, and
 * SpinnerItem pairs a value with a display name.
 */
package com.app.pojo;

import com.google.gson.annotations.SerializedName;

import common.app.base.pojo.BaseBean;
import common.app.pojo.ResultList;

import java.util.List;
import java.util.Map;

public class TransferFeeBean {

    public Map<String, String> wallet;
    public List<TransferSet> set;
    public int need_audit;
    public int need_pwd;

    public static class TransferRecord {
        public ResultList<Recode> list;
    }

    public static class TransferInfo extends BaseBean {
        public String transfer_set;
        public String number;
        public String new_userid;
        public String transfer_to;
        public String remark;
        public String pass2;
    }


    /**
     * One transfer rule between a source and a target wallet; limits, rate and tax figures stay as
     * received strings, and transferUsers lists the choices as SpinnerItem pairs.
     */
    public static class TransferSet {
        public String id;
        public String minnum;
        public String maxnum;
        public String exchange;
        public String tome;
        public String toyou;
        public String bank;//转出电子钱包key
        public String tobank;//转入电子钱包key
        public String tax;
        public String taxlow;
        public String taxtop;
        public String taxtype;
        public String intnum;
        public String hint_tax;// 税点
        public String hint_num;// 提示要缴的数量;
        public String bankName;// 转出电子钱包名字
        public String tobankName;// 转入电子钱包名字
        /**
         * Filled from the JSON key text.
         */
        @SerializedName("text")
        public String bankToBankName;// 电子钱包转入名字
        public int need_pwd;
        public List<SpinnerItem> transferUsers;
        public String balance;
        public String disabled;
        public long u_time;
        public long w_time;
    }

    /**
     * One transfer history row with both sides' usernames, amounts and wallets, the poundage, an
     * int status code and two long times.
     */
    public static class Recode {
        public String id;
        public String username;
        public String number;
        public String to_username;
        public String to_number;
        public String bank;
        public String to_bank;
        public String taxtype;
        public String poundage;
        public String remark;
        public int status;
        public long c_time;
        public long w_time;
        public String exchange;
        public String c_remark;
    }

    public static class SpinnerItem {
        public String value;
        public String name;
    }
}
