package common.app.lg4e.ui.view;

import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

import common.app.utils.SpanString;

/**
 * 可点击文字的触摸处理：按下时让 SpanString.TouchableSpan 显示按下颜色，抬起时还原。
 */
public class LinkTouchMovementMethod extends LinkMovementMethod {
    private SpanString.TouchableSpan mPressedSpan;

    @Override
    public boolean onTouchEvent(TextView textView, Spannable spannable, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            mPressedSpan = findSpan(textView, spannable, event);
            if (mPressedSpan != null) {
                mPressedSpan.setPressed(true);
                Selection.setSelection(spannable, spannable.getSpanStart(mPressedSpan), spannable.getSpanEnd(mPressedSpan));
            }
        } else if (action == MotionEvent.ACTION_MOVE) {
            SpanString.TouchableSpan span = findSpan(textView, spannable, event);
            if (mPressedSpan != null && span != mPressedSpan) {
                mPressedSpan.setPressed(false);
                mPressedSpan = null;
                Selection.removeSelection(spannable);
            }
        } else {
            if (mPressedSpan != null) {
                mPressedSpan.setPressed(false);
            }
            mPressedSpan = null;
            Selection.removeSelection(spannable);
        }
        return super.onTouchEvent(textView, spannable, event);
    }

    private SpanString.TouchableSpan findSpan(TextView textView, Spannable spannable, MotionEvent event) {
        if (textView.getLayout() == null) {
            return null;
        }
        int x = (int) event.getX() - textView.getTotalPaddingLeft() + textView.getScrollX();
        int y = (int) event.getY() - textView.getTotalPaddingTop() + textView.getScrollY();
        int line = textView.getLayout().getLineForVertical(y);
        int off = textView.getLayout().getOffsetForHorizontal(line, x);
        SpanString.TouchableSpan[] spans = spannable.getSpans(off, off, SpanString.TouchableSpan.class);
        return spans.length > 0 ? spans[0] : null;
    }
}
