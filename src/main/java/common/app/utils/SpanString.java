/*
 * Builds SpannableString values for TextViews: size and color over a range, a whole-text size for
 * hints, a split size for amounts, and clickable ranges. Colors are resolved from resource ids
 * through the application context by one private helper. Every builder that takes a raw String
 * turns null into empty text and clamps the range before setting spans, so out-of-range indexes
 * never reach setSpan. Clickable ranges use the nested span class, which reports clicks through
 * the listener interface and picks its color from a pressed flag set through setPressed.
 */
package common.app.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import common.app.AppApplication;

/**
 * 常用的富文本：局部变色变大小、提示文字字号、可点击文字。
 */
public class SpanString {

    public interface OnCliceViewListener {
        void onClice(View view);
    }

    /**
     * 按下时变色的可点击文字，配合 LinkTouchMovementMethod 使用。
     */
    public static class TouchableSpan extends ClickableSpan {
        private final int mNormalColor;
        private final int mPressedColor;
        private final OnCliceViewListener mListener;
        /**
         * Only updateDrawState reads this flag, so a change shows the next time the text is drawn;
         * it starts false, which gives the normal color.
         */
        private boolean mPressed;

        public TouchableSpan(int normalColor, int pressedColor, OnCliceViewListener listener) {
            mNormalColor = normalColor;
            mPressedColor = pressedColor;
            mListener = listener;
        }

        public void setPressed(boolean pressed) {
            mPressed = pressed;
        }

        @Override
        public void onClick(View widget) {
            // A null listener leaves the span clickable but silent.
            if (mListener != null) {
                mListener.onClice(widget);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(mPressed ? mPressedColor : mNormalColor);
            // Turns off the underline that ClickableSpan draws by default, leaving color as the
            // only cue.
            ds.setUnderlineText(false);
        }
    }

    private static int color(int colorRes) {
        return ContextCompat.getColor(AppApplication.getContext(), colorRes);
    }

    /**
     * text 的 [start, end) 设为 textSize（像素）和 colorRes 颜色。
     */
    public static SpannableString getSpannableString(String text, int start, int end, int textSize, int colorRes, String... unused) {
        SpannableString ss = new SpannableString(text == null ? "" : text);
        // Clamping example: text "abc" with start -2 and end 10 becomes [0, 3); if start ends at
        // or past end, as with 5 and 2, no span is set and plain text is returned.
        start = Math.max(0, start);
        end = Math.min(ss.length(), end);
        if (start < end) {
            ss.setSpan(new AbsoluteSizeSpan(textSize), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(color(colorRes)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    /** 输入框提示文字，字号取 dimenRes */
    public static SpannableString getHintSpannableString(Context context, int strRes, int dimenRes) {
        SpannableString ss = new SpannableString(context.getString(strRes));
        // The dimension is converted to whole pixels, so the hint size follows the screen density.
        ss.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(dimenRes)), 0, ss.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * 金额显示：整段 colorRes 颜色，前 prefixLength 个字符（货币符号）用 prefixSize，其余用 textSize（像素）。
     */
    public static SpannableString getIMSpannString(String text, int colorRes, int prefixLength, float prefixSize, float textSize) {
        SpannableString ss = new SpannableString(text == null ? "" : text);
        // Example: "¥12.50" with prefixLength 1 gives ¥ prefixSize and "12.50" textSize; a
        // negative length becomes 0 and the whole text takes textSize, while a length past the end
        // makes the whole text prefixSize.
        int p = Math.min(Math.max(0, prefixLength), ss.length());
        ss.setSpan(new ForegroundColorSpan(color(colorRes)), 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (p > 0) {
            // The float sizes are cast, so 14.7f becomes 14 pixels.
            ss.setSpan(new AbsoluteSizeSpan((int) prefixSize), 0, p, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (p < ss.length()) {
            ss.setSpan(new AbsoluteSizeSpan((int) textSize), p, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    /** text 的 [start, end) 可点击 */
    public static SpannableString getTouchableSpanString(String text, int start, int end, int normalColorRes,
                                                         int pressedColorRes, OnCliceViewListener listener) {
        SpannableString ss = new SpannableString(text == null ? "" : text);
        start = Math.max(0, start);
        end = Math.min(ss.length(), end);
        if (start < end) {
            ss.setSpan(new TouchableSpan(color(normalColorRes), color(pressedColorRes), listener), start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    /** 整段字符串资源可点击 */
    public static SpannableString getTouchableSpanString(Context context, int strRes, int normalColorRes,
                                                         int pressedColorRes, OnCliceViewListener listener) {
        String text = context.getString(strRes);
        // Marks the whole resource string by passing 0 and its length to the range version.
        return getTouchableSpanString(text, 0, text.length(), normalColorRes, pressedColorRes, listener);
    }
}
