/*
 * Turns web addresses, and 11-digit numbers that start with 1 followed by 3 to 9, into clickable
 * spans that report "http" or "tel" with the matched text. Addresses are marked first with the
 * platform WEB_URL pattern. Numbers are linked only where no span already covers them.
 */
package common.app.im.ui.view;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.Patterns;
import android.view.View;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 文字里的网址、手机号变成可点击的链接，点击时回调类型（"http" 或 "tel"）和内容。
 * TextView 需设置 LinkMovementMethod 才能点击。
 */
public class ChatSpan {
    public static final String KIND_HTTP = "http";
    public static final String KIND_TEL = "tel";
    /**
     * The look-arounds stop a match inside a longer run of digits: "13812345678" matches on its
     * own but not inside "013812345678".
     */
    private static final Pattern MOBILE = Pattern.compile("(?<!\\d)1[3-9]\\d{9}(?!\\d)");

    public interface OnSpanClick {
        void onClick(String kind, String content);
    }

    public static CharSequence checkContent(CharSequence text, OnSpanClick listener) {
        if (text == null || text.length() == 0) {
            // Null and empty text come back unchanged, not as a SpannableString.
            return text;
        }
        SpannableString ss = new SpannableString(text);
        Matcher url = Patterns.WEB_URL.matcher(text);
        while (url.find()) {
            link(ss, url.start(), url.end(), KIND_HTTP, url.group(), listener);
        }
        Matcher tel = MOBILE.matcher(text);
        while (tel.find()) {
            // A number already covered by an address span, such as one inside a link's path, is
            // not linked a second time.
            if (ss.getSpans(tel.start(), tel.end(), ClickableSpan.class).length == 0) {
                link(ss, tel.start(), tel.end(), KIND_TEL, tel.group(), listener);
            }
        }
        return ss;
    }

    private static void link(SpannableString ss, int start, int end, String kind, String content, OnSpanClick listener) {
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (listener != null) {
                    listener.onClick(kind, content);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Keeps the link colour set by the base class but removes the underline.
                ds.setUnderlineText(false);
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
