/*
 * Converts text both ways between emoji characters and [e]hex[/e] tags. getEmojisText walks the
 * string by code point and uses EmojiUtil.isEmoji to decide which ones to wrap as tags.
 * getEmojisFromText finds tags with the CODE pattern and turns each one back into its character.
 * Both methods are static and keep no state, so they can be called in any order.
 */
package com.app.utils;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 表情与文字互转：发布前把表情写成 [e]码位[/e]（例如 😀 写成 [e]1f600[/e]），显示时（EmojiTextView）再还原
 */
public class EmojiHandler {

    /**
     * Group 1 captures one to six hex digits of either case, so both the lowercase output of
     * Integer.toHexString and uppercase tags match; a tag with seven or more digits stays plain
     * text.
     */
    private static final Pattern CODE = Pattern.compile("\\[e\\]([0-9a-fA-F]{1,6})\\[/e\\]");

    /**
     * 把文字中的表情换成 [e]码位[/e]
     */
    public static String getEmojisText(String source) {
        // Null and empty input come back unchanged.
        if (TextUtils.isEmpty(source)) {
            return source;
        }
        StringBuilder sb = new StringBuilder(source.length());
        // The index moves by Character.charCount, so a surrogate pair advances i by 2 and is
        // tagged once; U+2600 is one char, advances i by 1 and becomes [e]2600[/e].
        for (int i = 0; i < source.length(); ) {
            int codePoint = source.codePointAt(i);
            if (EmojiUtil.isEmoji(codePoint)) {
                sb.append("[e]").append(Integer.toHexString(codePoint)).append("[/e]");
            } else {
                sb.appendCodePoint(codePoint);
            }
            i += Character.charCount(codePoint);
        }
        return sb.toString();
    }

    /**
     * 把 [e]码位[/e] 还原成表情
     */
    public static String getEmojisFromText(CharSequence text) {
        if (text == null) {
            return null;
        }
        Matcher m = CODE.matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            int codePoint = Integer.parseInt(m.group(1), 16);
            // Six hex digits can go past the last code point; [e]ffffff[/e] fails isValidCodePoint
            // and is kept as the original tag text.
            String emoji = Character.isValidCodePoint(codePoint) ? new String(Character.toChars(codePoint)) : m.group();
            // quoteReplacement stops appendReplacement from reading $ or \ in the replacement as
            // group references.
            m.appendReplacement(sb, Matcher.quoteReplacement(emoji));
        }
        m.appendTail(sb);
        return sb.toString();
    }
}
