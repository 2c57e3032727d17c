/*
 * Centers the left compound drawable and the text together by shifting the canvas before the
 * normal draw.
 */
package messager.app.im.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 左侧图标和文字一起水平居中的 TextView（搜索框提示等）
 */
public class DrawableCenterTextView extends AppCompatTextView {

    public DrawableCenterTextView(Context context) {
        super(context);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable left = getCompoundDrawables()[0];
        if (left != null) {
            // Measures the whole text as a single line, so multi-line text counts at its full
            // unwrapped width.
            float textWidth = getPaint().measureText(getText().toString());
            float bodyWidth = textWidth + left.getIntrinsicWidth() + getCompoundDrawablePadding();
            // Example: width 300, 10 px padding on each side and a body of 180 give dx = 50 px to
            // the right.
            float dx = (getWidth() - getPaddingLeft() - getPaddingRight() - bodyWidth) / 2;
            // When the content fills or overflows the available space, dx is not positive and the
            // view draws normally.
            if (dx > 0) {
                // save and restore keep the shift from affecting later drawing on the same canvas.
                canvas.save();
                canvas.translate(dx, 0);
                super.onDraw(canvas);
                canvas.restore();
                return;
            }
        }
        super.onDraw(canvas);
    }
}
