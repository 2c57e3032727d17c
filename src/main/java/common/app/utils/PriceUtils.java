/*
 * Adds money strings and splits an amount into a symbol, an integer part and a two-digit decimal
 * part for display. Both go through toDecimal, which maps blank or unparseable text to zero
 * instead of throwing.
 */
package common.app.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额计算和显示拆分。
 */
public class PriceUtils {

    /** 把若干金额字符串相加，空或非数字按 0 计 */
    public static BigDecimal addAllNum(String[] nums) {
        BigDecimal sum = BigDecimal.ZERO;
        if (nums == null) {
            return sum;
        }
        for (String n : nums) {
            // BigDecimal addition is exact, so "0.1" and "0.2" sum to exactly 0.3.
            sum = sum.add(toDecimal(n));
        }
        return sum;
    }

    /**
     * 拆成 [货币符号, 整数部分, 小数部分]，小数部分含小数点并保留两位；积分大于 0 时小数部分后接 "+N积分"。
     * 如 ("¥", "108.5", "20") -> ["¥", "108", ".50+20积分"]。
     */
    public static String[] getUnitPriceDemal(String symbol, String amount, String score) {
        // setScale(2) always produces a dot, so indexOf never returns -1. HALF_UP turns "1.005"
        // into "1.01", and an unparseable amount becomes "0.00".
        String plain = toDecimal(amount).setScale(2, RoundingMode.HALF_UP).toPlainString();
        int dot = plain.indexOf('.');
        String integer = plain.substring(0, dot);
        String decimal = plain.substring(dot);
        BigDecimal s = toDecimal(score);
        if (s.compareTo(BigDecimal.ZERO) > 0) {
            // stripTrailingZeros followed by toPlainString shows a score of "20.00" as "20", not
            // "2E+1".
            decimal = decimal + "+" + s.stripTrailingZeros().toPlainString() + "积分";
        }
        return new String[]{symbol == null ? "" : symbol, integer, decimal};
    }

    private static BigDecimal toDecimal(String n) {
        if (TextUtils.isEmpty(n)) {
            return BigDecimal.ZERO;
        }
        try {
            // Trimmed so that " 12.5 " parses. BigDecimal rejects grouping commas, so "1,000"
            // counts as zero.
            return new BigDecimal(n.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }
}
