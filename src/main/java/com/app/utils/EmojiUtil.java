/*
 * Checks characters one code point at a time. isEmoji counts a code point as emoji when it lies
 * outside the basic plane or inside a few fixed ranges. containsEmoji scans a string with that
 * test and stops at the first hit. isEmoji is package-private, so EmojiHandler applies exactly the
 * same rule.
 */
package com.app.utils;

import android.text.TextUtils;

/**
 * 表情字符检查（昵称、地址等不允许表情）
 */
public class EmojiUtil {

    public static boolean containsEmoji(String source) {
        if (TextUtils.isEmpty(source)) {
            return false;
        }
        // Stepping by charCount reads a surrogate pair as one code point; a lone surrogate comes
        // back from codePointAt as its own value and is not flagged.
        for (int i = 0; i < source.length(); ) {
            int codePoint = source.codePointAt(i);
            if (isEmoji(codePoint)) {
                return true;
            }
            i += Character.charCount(codePoint);
        }
        return false;
    }

    /**
     * 基本平面以外的字符（绝大多数表情）以及基本平面里的符号、杂项图形区
     */
    static boolean isEmoji(int codePoint) {
        // Each test sees a single code point, so a sequence made of several code points is flagged
        // as soon as any one part matches.
        return Character.isSupplementaryCodePoint(codePoint)
                || (codePoint >= 0x2600 && codePoint <= 0x27BF)
                || (codePoint >= 0x2B00 && codePoint <= 0x2BFF)
                || (codePoint >= 0xFE00 && codePoint <= 0xFE0F)
                || codePoint == 0x200D || codePoint == 0x20E3;
    }
}
