/*
 * Draws the two gray separator lines of a picker's selection band, with space for five rows.
 */
package common.app.my.pickerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 滚轮选择器的选择框：中间一格上下两条分隔线。
 */
public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 5;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float d = getResources().getDisplayMetrics().density;
        // Asks for 5 rows of 40 dp, so 200 dp, which is 600 px at density 3. resolveSize lets an
        // exact or smaller parent limit win.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (VISIBLE_ITEMS * 40 * d), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Splits the actual height into five rows. VISIBLE_ITEMS / 2 is integer 2, so the band is
        // the third, middle row: a 600 px view has rows of 120 and lines at 240 and 360.
        float item = getHeight() / (float) VISIBLE_ITEMS;
        float top = item * (VISIBLE_ITEMS / 2);
        mPaint.setColor(Color.rgb(0xDD, 0xDD, 0xDD));
        // The line is 1 dp thick at every density.
        mPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        canvas.drawLine(0, top, getWidth(), top, mPaint);
        canvas.drawLine(0, top + item, getWidth(), top + item, mPaint);
    }
}
