/*
 * Holds a sign time read from the JSON key "sign_time" and exposes it as formatted text.
 */
package common.app.pojo;

import com.google.gson.annotations.SerializedName;

import common.app.utils.AllUtils;

import java.math.BigDecimal;

public class PlanBean {
    @SerializedName("sign_time")
    private BigDecimal date;
    /**
     * date must be set first. toPlainString avoids exponent notation, giving "1600000000" rather
     * than "1.6E+9" before AllUtils formats it.
     */
    public String getDate() {
        return AllUtils.getTimeNYR(date.toPlainString());
    }
    public void setDate(BigDecimal date) {
        this.date = date;
    }
}
