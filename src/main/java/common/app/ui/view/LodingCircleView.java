/*
 * Draws a circular progress ring that scales to the smaller side of the view. A half-transparent
 * white full circle forms the track, and a white arc on top covers the stored percentage. The
 * percentage can also be drawn as centered text. setProgerss stores the values and triggers a
 * redraw; onDraw recomputes all geometry from the current size on every pass.
 */
package common.app.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度（视频下载等）：灰色底环上画出进度弧，可在中间显示百分比。
 */
public class LodingCircleView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private int mProgress;
    private boolean mShowText;

    public LodingCircleView(Context context) {
        super(context);
    }

    public LodingCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LodingCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param progress 0-100
     * @param showText 中间是否显示百分比
     */
    public void setProgerss(int progress, boolean showText) {
        // Out-of-range input is clamped, so -5 draws an empty ring and 150 draws a full one.
        mProgress = Math.max(0, Math.min(100, progress));
        mShowText = showText;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        // The stroke is a twelfth of the short side but never thinner than 2 px, so tiny views
        // still show a ring.
        float stroke = Math.max(2, size / 12f);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The stroke is centered on the radius, so taking off one full stroke leaves half a stroke
        // of margin. For a 120 px view: stroke 10, r 50, outer edge at 55, with 5 px to spare.
        float r = size / 2f - stroke;
        mOval.set(cx - r, cy - r, cx + r, cy + r);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(stroke);
        mPaint.setColor(Color.argb(0x80, 0xFF, 0xFF, 0xFF));
        canvas.drawCircle(cx, cy, r, mPaint);
        mPaint.setColor(Color.WHITE);
        // -90 degrees starts the arc at twelve o'clock, and the sweep grows clockwise. At 25 the
        // sweep is 90 degrees.
        canvas.drawArc(mOval, -90, 360f * mProgress / 100f, false, mPaint);
        if (mShowText) {
            // The same Paint is shared with the ring, so the style switches to FILL for the text;
            // the next onDraw sets STROKE again before drawing the ring.
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setTextSize(r * 0.6f);
            mPaint.setTextAlign(Paint.Align.CENTER);
            // Shifting the baseline by half of (descent + ascent) centers the glyphs vertically on
            // cy instead of sitting them on it.
            canvas.drawText(mProgress + "%", cx, cy - (mPaint.descent() + mPaint.ascent()) / 2, mPaint);
        }
    }
}
