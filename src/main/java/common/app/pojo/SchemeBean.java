/*
 * Holds the parts taken from a scanned payment code: scheme, target address, token name and
 * amount. The amount stays a string, so any parsing and checking happen outside this class.
 */
package common.app.pojo;

/**
 * 扫码得到的收款信息
 */
public class SchemeBean {
    public String scheme;
    public String amountStr;
    public String toAddress;
    public String tokenName;

    public SchemeBean() {
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public String getAmountStr() {
        return amountStr;
    }

    public void setAmountStr(String amountStr) {
        this.amountStr = amountStr;
    }

    public String getToAddress() {
        return toAddress;
    }

    public void setToAddress(String toAddress) {
        this.toAddress = toAddress;
    }

    public String getTokenName() {
        return tokenName;
    }

    public void setTokenName(String tokenName) {
        this.tokenName = tokenName;
    }

}
