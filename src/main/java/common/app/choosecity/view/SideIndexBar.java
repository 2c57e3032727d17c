/*
 * Draws the index labels, '#' then A to Z, in equal cells down the view and shows the one under
 * the finger in the theme color. onTouchEvent turns each touch into a cell index in mTouched and
 * redraws only when that index changes; onDraw colors that one label, and a release or cancel
 * resets the index to -1 so nothing is highlighted.
 */
package common.app.choosecity.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import common.app.R;

/**
 * 城市列表右侧的 A-Z 索引条，手指按住的字母高亮。
 */
public class SideIndexBar extends View {
    private static final String[] INDEX = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mTouched = -1;

    public SideIndexBar(Context context) {
        super(context);
    }

    public SideIndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideIndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Example: a height of 540 gives 20 px cells, so y 45 yields 45 / 540 * 27 = 2.25,
        // truncated to 2, which is 'B'.
        int i = (int) (event.getY() / getHeight() * INDEX.length);
        // Clamping keeps a drag above or below the view on '#' or 'Z' instead of an index outside
        // the array.
        i = Math.max(0, Math.min(INDEX.length - 1, i));
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            i = -1;
        }
        if (i != mTouched) {
            mTouched = i;
            invalidate();
        }
        // Returning true keeps the move and up events of the gesture coming to this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getHeight() / (float) INDEX.length;
        mPaint.setTextSize(Math.min(cell * 0.8f, getWidth() * 0.8f));
        mPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < INDEX.length; i++) {
            mPaint.setColor(i == mTouched ? ContextCompat.getColor(getContext(), R.color.default_theme_color) : Color.GRAY);
            // Subtracting half of descent plus ascent puts the glyphs' middle on the cell middle,
            // since ascent is negative.
            float y = cell * i + cell / 2f - (mPaint.descent() + mPaint.ascent()) / 2;
            canvas.drawText(INDEX[i], getWidth() / 2f, y, mPaint);
        }
    }
}
