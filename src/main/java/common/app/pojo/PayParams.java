/*
 * One payment-parameter payload that carries the fields for several channels at once. Each channel
 * reads only its own fields and leaves the rest null or 0.
 */
package common.app.pojo;

import com.google.gson.annotations.SerializedName;

public class PayParams {


    public String payWayName; // 支付方式描述(自定义)

    public String pay_link; // 支付链接

    public String out_trade_no; // 订单号
    public int version; // 接口版本
    /**
     * JSON key "pay_str" fills orderInfo.
     */
    @SerializedName("pay_str")
    public String orderInfo; // 订单信息(支付宝)

    // 微信
    public String appid;
    public String partnerid;

    /**
     * "package" is a reserved word in Java, so the JSON key is mapped onto packageValue.
     */
    @SerializedName("package")
    public String packageValue;  // 订单信息(微信)

    public String timestamp;
    public String prepayid;
    public String noncestr;  // 支付会话ID(微信)
    public String sign;

    /**
     * TN序列号(银联)
     */
    public String tn;
    public String serverMode;  // 环境 (仅银联)

    /**
     * url,method(银联)
     */
    public String url;


    /**
     * Prints every field except that it includes none it does not declare; signatures and tokens
     * appear in full.
     */
    @Override
    public String toString() {
        return "PayParams{" +
                "out_trade_no='" + out_trade_no + '\'' +
                ", version=" + version +
                ", orderInfo='" + orderInfo + '\'' +
                ", appid='" + appid + '\'' +
                ", partnerid='" + partnerid + '\'' +
                ", packageValue='" + packageValue + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", prepayid='" + prepayid + '\'' +
                ", noncestr='" + noncestr + '\'' +
                ", sign='" + sign + '\'' +
                ", tn='" + tn + '\'' +
                ", serverMode='" + serverMode + '\'' +
                ", url='" + url + '\'' +
                ", pay_link='" + pay_link + '\'' +
                ", payWayName='" + payWayName + '\'' +
                '}';
    }

}
