/*
 * Checks a string for content. null, "" and "   " are all empty, while " a " is not.
 */
package common.app.my.localalbum.utils;

/**
 * 字符串判断。
 */
public class StringUtils {
    /** null、空串或只有空白字符 */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }
}
