/*
 * GridView that draws divider lines over its cells after the children are drawn. The lines use a
 * stroke Paint colored from default_dividing_line.
 */
package com.app.my.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

import com.app.R;

/**
 * 格子之间画分隔线的 GridView（钱包配置表）
 */
public class LineGridView extends GridView {

    private final Paint mPaint = new Paint();

    public LineGridView(Context context) {
        this(context, null);
    }

    public LineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The stroke width stays at the default 0, which Android draws as a one-pixel hairline at
        // any scale.
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(context.getResources().getColor(R.color.default_dividing_line));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Lines are drawn after super so they sit on top of the cells instead of being painted
        // over by them.
        super.dispatchDraw(canvas);
        int count = getChildCount();
        // getNumColumns may not be positive before layout, for example with auto-fit columns.
        // Falling back to 1 keeps the modulo below from dividing by zero.
        int columns = getNumColumns() > 0 ? getNumColumns() : 1;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // 右边线（每行最后一格不画）与下边线
            if ((i + 1) % columns != 0) {
                canvas.drawLine(child.getRight(), child.getTop(), child.getRight(), child.getBottom(), mPaint);
            }
            canvas.drawLine(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom(), mPaint);
        }
    }
}
