/*
 * Image view driven entirely by its own matrix. fitCenter() scales the drawable to fit and centres
 * it, recording that scale as the base. Pinch gestures then zoom between 1 and 4 times the base,
 * and single-finger moves pan. After every change fixTranslation() pulls the image back so it
 * stays centred when smaller than the view and leaves no gap at an edge when larger. A new
 * drawable or size resets the zoom.
 */
package common.app.ui.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 可双指缩放（1-4 倍）、放大后可拖动的图片；初始按比例居中完整显示。
 */
public class DragImageView extends AppCompatImageView {
    private final Matrix mMatrix = new Matrix();
    private final ScaleGestureDetector mScaleDetector;
    private float mLastX;
    private float mLastY;
    /**
     * Scale produced by fitCenter(); it is the lower zoom limit and the reference for the upper
     * limit and the click check.
     */
    private float mBaseScale = 1f;

    public DragImageView(Context context) {
        this(context, null);
    }

    public DragImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float current = currentScale();
                // Clamps the resulting scale and applies the ratio: base 0.5, current 1.8 and
                // factor 1.2 would give 2.16, clamped to 2.0, so f is about 1.11.
                float target = Math.max(mBaseScale, Math.min(mBaseScale * 4, current * detector.getScaleFactor()));
                float f = target / current;
                mMatrix.postScale(f, f, detector.getFocusX(), detector.getFocusY());
                fixTranslation();
                setImageMatrix(mMatrix);
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitCenter();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitCenter();
    }

    private void fitCenter() {
        Drawable d = getDrawable();
        // During the superclass constructor the view has no width yet, so this returns before
        // touching mMatrix, which is only set after that constructor.
        if (d == null || getWidth() == 0 || getHeight() == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        mMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        mBaseScale = currentScale();
        setImageMatrix(mMatrix);
    }

    private float currentScale() {
        float[] v = new float[9];
        mMatrix.getValues(v);
        // The X scale alone is enough because fitCenter and postScale always scale both axes
        // equally.
        return v[Matrix.MSCALE_X];
    }

    /** 图片比 View 大时不露出空白，比 View 小时居中 */
    private void fixTranslation() {
        Drawable d = getDrawable();
        if (d == null) return;
        RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        mMatrix.mapRect(r);
        float dx = 0, dy = 0;
        // For example, a view 1000 wide and an image 1500 wide with its left edge at 100 leave a
        // gap on the left, so dx = -100.
        if (r.width() <= getWidth()) dx = (getWidth() - r.width()) / 2 - r.left;
        else if (r.left > 0) dx = -r.left;
        else if (r.right < getWidth()) dx = getWidth() - r.right;
        if (r.height() <= getHeight()) dy = (getHeight() - r.height()) / 2 - r.top;
        else if (r.top > 0) dy = -r.top;
        else if (r.bottom < getHeight()) dy = getHeight() - r.bottom;
        mMatrix.postTranslate(dx, dy);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mScaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    mMatrix.postTranslate(event.getX() - mLastX, event.getY() - mLastY);
                    fixTranslation();
                    setImageMatrix(mMatrix);
                }
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When a finger lifts, tracking switches to a remaining finger, so the next move
                // does not jump by the distance between fingers.
                int keep = event.getActionIndex() == 0 ? 1 : 0;
                mLastX = event.getX(keep);
                mLastY = event.getY(keep);
                break;
            case MotionEvent.ACTION_UP:
                // A tap counts as a click only while the image is not zoomed in; the 1% margin
                // absorbs float rounding.
                if (currentScale() <= mBaseScale * 1.01f) {
                    performClick();
                }
                break;
            default:
                break;
        }
        // Returning true keeps the rest of every gesture coming to this view.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
