/*
 * Turns Chinese text into upper-case pinyin with pinyin4j. Every conversion reads one shared
 * FORMAT, which the static block sets up once before first use. formatToPinYin keeps all other
 * characters, while formatAbbrToPinYin keeps only ASCII letters and digits. firstPinYin reduces
 * such a string to one index letter or "#".
 */
package common.app.utils;

import android.text.TextUtils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.Locale;

/**
 * 汉字转拼音（pinyin4j），用于通讯录、城市的 A-Z 索引和排序。
 */
public class PinyinUtil {
    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // Tones are dropped and ü is written as v, so 女 gives NV.
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    /** 一个汉字的拼音（多音字取第一个读音），不是汉字返回 null */
    private static String pinyinOf(char c) {
        try {
            String[] all = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            return all != null && all.length > 0 ? all[0] : null;
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            return null;
        }
    }

    /**
     * 全拼（大写），汉字转拼音，其余字符按原样保留（字母转大写）。如 "北京" -> "BEIJING"。
     */
    public static String formatToPinYin(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) {
            String py = pinyinOf(c);
            if (py != null) {
                sb.append(py);
            } else {
                // Character.toUpperCase does not depend on the default locale, so "i" always
                // becomes "I".
                sb.append(Character.toUpperCase(c));
            }
        }
        return sb.toString();
    }

    /**
     * 用于排序和搜索的拼音（大写）：汉字转拼音，只保留字母和数字，空格、符号、表情丢掉。
     * 如 "张 三!" -> "ZHANGSAN"，"Tom" -> "TOM"。
     */
    public static String formatAbbrToPinYin(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) {
            String py = pinyinOf(c);
            if (py != null) {
                sb.append(py);
            } else if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
                // Only ASCII letters and digits pass; full-width letters, spaces and punctuation
                // are dropped.
                sb.append(c);
            }
        }
        // Upper-cased once at the end, so lower-case ASCII input lines up with the already
        // upper-case pinyin.
        return sb.toString().toUpperCase(Locale.ROOT);
    }

    /**
     * 索引字母：拼音的第一个字母（大写），不以 A-Z 开头时为 "#"。
     */
    public static String firstPinYin(String pinyin) {
        if (TextUtils.isEmpty(pinyin)) {
            return "#";
        }
        // Leading spaces are trimmed, and a blank string maps to '#'. For example, "  beijing"
        // gives "B" and "1HAO" gives "#".
        char c = Character.toUpperCase(pinyin.trim().isEmpty() ? '#' : pinyin.trim().charAt(0));
        if (c >= 'A' && c <= 'Z') {
            return String.valueOf(c);
        }
        return "#";
    }
}
