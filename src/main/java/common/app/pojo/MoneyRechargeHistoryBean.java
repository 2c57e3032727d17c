/*
 * Public-field record of one top-up. The amount stays a string and is not converted to a number
 * here.
 */
package common.app.pojo;

/**
 * 充值记录
 */
public class MoneyRechargeHistoryBean {
    public String username;
    public long w_time;
    public int status;//0 处理中 1 成功 2 失败
    public String payment;//支付方式
    public String money;
    public String type;

    public MoneyRechargeHistoryBean() {
    }

}
