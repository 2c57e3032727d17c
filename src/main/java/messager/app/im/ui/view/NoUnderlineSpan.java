/*
 * Extends UnderlineSpan but turns underlining off whenever the span paints text.
 */
package messager.app.im.ui.view;

import android.text.TextPaint;
import android.text.style.UnderlineSpan;

/**
 * 去掉链接下划线的 Span
 */
public class NoUnderlineSpan extends UnderlineSpan {

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
