/*
 * Validates a mainland ID number. The first two digits must be 11 to 91, and the embedded birth
 * date must be a real date no later than today. An 18-character number must also end in the check
 * character computed from WEIGHT and CHECK.
 */
package common.app.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 居民身份证号校验（15 位和 18 位）。
 */
public class IdCardUtils {
    private static final int[] WEIGHT = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    public static boolean isValidatedAllIdcard(String idcard) {
        if (TextUtils.isEmpty(idcard)) {
            return false;
        }
        // The input is trimmed and upper-cased first, so a trailing lower-case x is accepted.
        String id = idcard.trim().toUpperCase(Locale.ROOT);
        if (id.length() == 15) {
            // A 15-digit number has a two-digit year at 6..12, so "850312" is checked as
            // "19850312". It has no check character.
            return id.matches("\\d{15}") && isProvince(id) && isDate("19" + id.substring(6, 12));
        }
        if (id.length() != 18 || !id.matches("\\d{17}[\\dX]")) {
            return false;
        }
        if (!isProvince(id) || !isDate(id.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHT[i];
        }
        // The first 17 digits are multiplied by their WEIGHT and summed, and sum % 11 indexes
        // CHECK. For example, a sum of 23 gives index 1, so the last character must be '0'.
        return CHECK[sum % 11] == id.charAt(17);
    }

    private static boolean isProvince(String id) {
        int p = Integer.parseInt(id.substring(0, 2));
        return p >= 11 && p <= 91;
    }

    private static boolean isDate(String yyyyMMdd) {
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd", Locale.ROOT);
        // Non-lenient parsing rejects a date such as 19850230 instead of rolling it into March.
        f.setLenient(false);
        try {
            Date d = f.parse(yyyyMMdd);
            // The parsed date is midnight, so today passes and any later date fails.
            return d != null && d.before(new Date());
        } catch (ParseException e) {
            return false;
        }
    }
}
