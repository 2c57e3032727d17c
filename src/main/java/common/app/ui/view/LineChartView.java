/*
 * Draws a line chart of PageViewData values: grid and axes, a filled area under the line, the
 * line, a dot on each point and date labels under the x axis. Points are spaced evenly across the
 * plot and scaled so the largest value reaches the top. A touch down picks the nearest column,
 * which onDraw highlights and labels with its value. onTouchEvent and onDraw must use the same
 * margins (32 dp left, 16 dp right) so the touched column matches the drawn one.
 */
package common.app.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import common.app.pojo.PageViewData;

/**
 * 折线图（运营报表的一周收入）：网格、折线、数据点，横轴是日期；点某一列时高亮该列并显示数值。
 */
public class LineChartView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<PageViewData> mData = new ArrayList<>();
    private int mAxisColor = 0xFFE1FAFA;
    private int mBgColor = 0xFFEAEAFA;
    private int mGridColor = 0xFF4AD0CC;
    private int mSelectedBgColor = 0xFF69D2F9;
    private int mVerticalColor = 0xFFCBCBCB;
    private int mDotColor = 0xFFFFFFFF;
    private int mLineColor = 0xFF69D2F9;
    private int mSlashColor = 0xFF69D2F9;
    /**
     * Index of the highlighted column, or -1 for none.
     */
    private int mSelected = -1;

    public LineChartView(Context context) {
        super(context);
    }

    public LineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 坐标、背景、网格、点中列背景、竖线、数据点、折线、折线下填充的颜色。
     */
    public void setPaints(int axis, int background, int grid, int selectedBg, int vertical, int dot, int line, int slash) {
        mAxisColor = axis;
        mBgColor = background;
        mGridColor = grid;
        mSelectedBgColor = selectedBg;
        mVerticalColor = vertical;
        mDotColor = dot;
        mLineColor = line;
        mSlashColor = slash;
        invalidate();
    }

    public void setDataTotal(List<PageViewData> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        // Clears the selection, so an index from older, longer data is never used.
        mSelected = -1;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && !mData.isEmpty()) {
            float d = getResources().getDisplayMetrics().density;
            float left = 32 * d;
            // Example at density 1: width 348 and 7 points give step 50, and a touch at x 110
            // gives round(1.56) = 2.
            float step = (getWidth() - left - 16 * d) / Math.max(1, mData.size() - 1);
            int i = Math.round((event.getX() - left) / step);
            mSelected = Math.max(0, Math.min(mData.size() - 1, i));
            invalidate();
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float d = getResources().getDisplayMetrics().density;
        // The bottom margin leaves room for tick marks and date labels under the x axis.
        float left = 32 * d, right = getWidth() - 16 * d, top = 16 * d, bottom = getHeight() - 24 * d;
        canvas.drawColor(mBgColor);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(d);
        mPaint.setColor(mGridColor);
        // Five horizontal grid lines split the plot into four equal bands.
        for (int i = 0; i <= 4; i++) {
            float y = top + (bottom - top) * i / 4f;
            canvas.drawLine(left, y, right, y, mPaint);
        }
        mPaint.setColor(mAxisColor);
        canvas.drawLine(left, bottom, right, bottom, mPaint);
        canvas.drawLine(left, top, left, bottom, mPaint);
        // Without data, only the background, grid and axes are drawn.
        if (mData.isEmpty()) {
            return;
        }
        float max = 0;
        for (PageViewData p : mData) max = Math.max(max, p.getPageViewValue());
        // If all values are zero or negative, this would divide by zero, so max becomes 1 and such
        // points sit on or below the axis.
        if (max <= 0) max = 1;
        // With one point the divisor is still 1, so that point sits at the left edge.
        float step = (right - left) / Math.max(1, mData.size() - 1);
        Path line = new Path();
        Path fill = new Path();
        mPaint.setTextSize(10 * d);
        mPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < mData.size(); i++) {
            float x = left + step * i;
            // A value of 50 with maximum 200 lands a quarter of the plot height above the bottom.
            float y = bottom - (bottom - top) * mData.get(i).getPageViewValue() / max;
            if (i == 0) {
                line.moveTo(x, y);
                // The fill path starts on the axis below the first point, follows the line, and is
                // closed on the axis below the last point.
                fill.moveTo(x, bottom);
            } else {
                line.lineTo(x, y);
            }
            fill.lineTo(x, y);
            if (i == mSelected) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(mSelectedBgColor);
                // Alpha is set after setColor, which replaces it, and restored afterwards so later
                // colors stay opaque.
                mPaint.setAlpha(0x40);
                canvas.drawRect(x - step / 2, top, x + step / 2, bottom, mPaint);
                mPaint.setAlpha(0xFF);
                mPaint.setColor(mLineColor);
                // The selected value is written 6 dp above its point, centered by the text
                // alignment set above.
                canvas.drawText(String.valueOf(mData.get(i).getPageViewValue()), x, y - 6 * d, mPaint);
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(mVerticalColor);
            canvas.drawLine(x, bottom, x, bottom + 3 * d, mPaint);
            mPaint.setStyle(Paint.Style.FILL);
            String label = mData.get(i).getDate();
            canvas.drawText(label == null ? "" : label, x, bottom + 14 * d, mPaint);
        }
        fill.lineTo(left + step * (mData.size() - 1), bottom);
        fill.close();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mSlashColor);
        mPaint.setAlpha(0x30);
        canvas.drawPath(fill, mPaint);
        mPaint.setAlpha(0xFF);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(2 * d);
        mPaint.setColor(mLineColor);
        canvas.drawPath(line, mPaint);
        // Dots are drawn in a second pass so they lie on top of the line and the fill: a filled
        // circle with a ring in the line color.
        for (int i = 0; i < mData.size(); i++) {
            float x = left + step * i;
            float y = bottom - (bottom - top) * mData.get(i).getPageViewValue() / max;
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mDotColor);
            canvas.drawCircle(x, y, 3 * d, mPaint);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(mLineColor);
            canvas.drawCircle(x, y, 3 * d, mPaint);
        }
    }
}
