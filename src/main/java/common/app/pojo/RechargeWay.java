/*
 * Recharge and payment data holders. The outer bean describes one recharge way: number, pay type,
 * display name and wallet key or type, with plain accessors. The nested classes carry the order
 * parameters returned for a recharge, the history wrapper, the rule that lists wallets and pay
 * options, and a single pay option.
 */
package common.app.pojo;

import com.google.gson.annotations.SerializedName;

import common.app.base.pojo.BaseBean;

import java.util.List;
import java.util.Map;

public class RechargeWay extends BaseBean {

    private String number;
    private String type; // 支付方式(如微信, 支付宝)
    private String payWayName;

    // 钱包名
    private String wallet_key; // 表示后台那边
    private String wallet_type;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPayWayName() {
        return payWayName;
    }

    public void setPayWayName(String payWayName) {
        this.payWayName = payWayName;
    }

    public String getWallet_type() {
        return wallet_type;
    }

    public String getWallet_key() {
        return wallet_key;
    }

    public void setWallet_key(String wallet_key) {
        this.wallet_key = wallet_key;
    }

    public void setWallet_type(String wallet_type) {
        this.wallet_type = wallet_type;
    }

    /**
     * Recharge order parameters: "pay_str" maps to orderInfo, and the reserved word "package" maps
     * to packageStr.
     */
    public static class RechargeNo {
        public String out_trade_no;
        public String nonce_str;
        @SerializedName("pay_str")
        public String orderInfo;
        public String appid;
        public String partnerid;
        public String timestamp;
        public String prepayid;
        public String sign;
        public int version;
        @SerializedName("package")
        public String packageStr;
    }

    public static class RechargeHistory {
        public ResultList<MoneyRechargeHistoryBean> list;
    }

    /**
     * wallet is a raw Map, so its keys and values arrive untyped.
     */
    public static class RecharRule {
        public Map wallet;
        public List<PayWal>  payList;
    }

    /**
     * The JSON key "key" fills type, which is the pay code other code reads.
     */
    public static class PayWal {
        @SerializedName("key")// 调用别人接口
        public String type; // 支付编码
        public String name;
        public String pay_type;
        public String logo;
        public String memo;
    }

    /**ali、wx的支付方式**/
    public static class History {
        // 支付方式
        public String id;
    }

}
