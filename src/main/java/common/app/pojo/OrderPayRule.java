/*
 * Payment-rule payload for an order, made only of public fields and nested holder classes with no
 * logic. The top level lists allowed pay methods and selectable bank cards. Each Conf entry
 * carries a rule id plus its own wallets and per-wallet detail limits, all kept as strings or int
 * flags.
 */
package common.app.pojo;

import java.util.List;

/**
 * 支付规则
 */
public class OrderPayRule {

    public String ids;
    public String tname;
    public String number_all;
    public String auto_recive_day; // 几天内有效

    /** 如果为1, 只能在线支付 */
    public int online_only;

    public List<RechargeWay.PayWal> pay_method; // 支持哪些支付方式 (比如只能微信 或者阿里)
    public List<Conf> conf_all;
    public List<BankCard.Card> banklist; // 返回多个银行卡可选择

    /**
     * One payment configuration. The wallets and conf_detail lists sit side by side under the same
     * rule_id.
     */
    public static class Conf{
        public String number;
        public String title;
        public String name;
        public String rule_id;
        public int is_deduct;
        public int is_elect_voucher;
        public List<PayWallet> wallets;
        public List<ConfDetail> conf_detail;
    }

    /**
     * A wallet offered for payment; the amount bounds, balance and ratio are strings, not numbers.
     */
    public static class PayWallet{
        public String number;
        public String name;
        public String logo;
        public String balance;
        public String type;
        public String memo;
        public int status;
        public String editMemo;
        public String input;
        public String minPayNum;
        public String maxPayNum;
        public int isEdit;
        public boolean isElectVoucher;
        public boolean isThird;
        public String ratio;

        public String ruleId; // ConfDetail的rule_id
    }

    /**
     * Per-wallet limits as strings, with the wallet named in both wallet_cn and wallet_en.
     */
    public static class ConfDetail{
        public String wallet_cn;
        public String balance;
        public String logo;
        public String limit_min;
        public String limit_max;
        public String wallet_en;
        public String ratio;
        public int status;
        public int is_edit;
    }

}
