/*
 * Keeps children inside a rounded rectangle by padding: half the radius all round, plus the arrow
 * size on the arrow side, recomputed whenever the direction changes. onDraw rebuilds one path from
 * that rectangle and a triangle reaching out to the view's edge, then fills it with the current
 * colour. The children are drawn over it afterwards by the normal ViewGroup drawing. Each setter
 * invalidates, so colour and direction can change at any time.
 */
package messager.app.im.ui.view.bubble;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import messager.app.R;

/**
 * 聊天气泡：圆角矩形加一个小三角箭头，背景色由 setBgColor(颜色资源) 设置，箭头方向由 setArrowDirection 设置。
 */
public class BubbleLayout extends FrameLayout {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();
    private ArrowDirection mArrowDirection = ArrowDirection.LEFT;
    private final float mArrowSize;
    private final float mRadius;

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // ViewGroups skip onDraw by default; without this call the bubble would never be painted.
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        mArrowSize = 6 * density;
        mRadius = 6 * density;
        mPaint.setStyle(Paint.Style.FILL);
        // The bubble is white until setBgColor is called.
        mPaint.setColor(ContextCompat.getColor(context, R.color.white));
        updatePadding();
    }

    public void setBgColor(int colorRes) {
        mPaint.setColor(ContextCompat.getColor(getContext(), colorRes));
        invalidate();
    }

    public void setArrowDirection(ArrowDirection direction) {
        // Null is ignored, and an unchanged direction skips the padding update and the redraw.
        if (direction == null || direction == mArrowDirection) {
            return;
        }
        mArrowDirection = direction;
        updatePadding();
        invalidate();
    }

    public ArrowDirection getArrowDirection() {
        return mArrowDirection;
    }

    private void updatePadding() {
        int a = (int) mArrowSize;
        int base = (int) (mRadius / 2);
        // At density 2 the arrow is 12px and the base is 6px, so a LEFT bubble gets padding 18, 6,
        // 6, 6.
        setPadding(base + (mArrowDirection == ArrowDirection.LEFT ? a : 0),
                base + (mArrowDirection == ArrowDirection.TOP ? a : 0),
                base + (mArrowDirection == ArrowDirection.RIGHT ? a : 0),
                base + (mArrowDirection == ArrowDirection.BOTTOM ? a : 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        if (w <= 0 || h <= 0) {
            return;
        }
        float a = mArrowSize;
        // The rectangle gives up the arrow's width on its side so the triangle fits between the
        // rectangle and the view edge.
        mRect.set(mArrowDirection == ArrowDirection.LEFT ? a : 0,
                mArrowDirection == ArrowDirection.TOP ? a : 0,
                w - (mArrowDirection == ArrowDirection.RIGHT ? a : 0),
                h - (mArrowDirection == ArrowDirection.BOTTOM ? a : 0));
        mPath.reset();
        mPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
        // 箭头画在靠近起始处（左右箭头在上部，上下箭头在中间）
        float offset = Math.min(2 * a + mRadius, Math.max(mRect.height() / 2, a));
        switch (mArrowDirection) {
            case LEFT:
                // The triangle's base is 2a tall on the rectangle's left edge, and its tip touches
                // x=0.
                mPath.moveTo(mRect.left, offset - a);
                mPath.lineTo(0, offset);
                mPath.lineTo(mRect.left, offset + a);
                break;
            case RIGHT:
                mPath.moveTo(mRect.right, offset - a);
                mPath.lineTo(w, offset);
                mPath.lineTo(mRect.right, offset + a);
                break;
            case TOP:
                mPath.moveTo(w / 2 - a, mRect.top);
                mPath.lineTo(w / 2, 0);
                mPath.lineTo(w / 2 + a, mRect.top);
                break;
            case BOTTOM:
                mPath.moveTo(w / 2 - a, mRect.bottom);
                mPath.lineTo(w / 2, h);
                mPath.lineTo(w / 2 + a, mRect.bottom);
                break;
        }
        // Closing the subpath joins the triangle's last point back to its first, so the filled
        // shape is a triangle.
        mPath.close();
        canvas.drawPath(mPath, mPaint);
        super.onDraw(canvas);
    }
}
