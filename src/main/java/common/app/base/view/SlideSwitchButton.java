/*
 * Self-drawn toggle. A click listener set in the constructor flips mOpen, redraws, then reports
 * the new state. onMeasure asks for 48x28dp, and onDraw paints a rounded track with a white knob
 * from mOpen.
 */
package common.app.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import common.app.R;

/**
 * 开关：点一下切换开/关并回调 SlideListener。setDefaultState 只设状态，不回调。
 * 开关按 48x28dp 画在控件右侧（垂直居中），控件比它宽时也一样。
 */
public class SlideSwitchButton extends View {

    public interface SlideListener {
        void openState(boolean isOpen, View view);
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private boolean mOpen;
    private SlideListener mListener;

    public SlideSwitchButton(Context context) {
        this(context, null);
    }

    public SlideSwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideSwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        // This is the view's only OnClickListener. Setting another one from outside replaces it,
        // and the switch stops toggling.
        setOnClickListener(v -> {
            mOpen = !mOpen;
            invalidate();
            // The listener is optional; with none set, the state still flips.
            if (mListener != null) {
                mListener.openState(mOpen, this);
            }
        });
    }

    public void setDefaultState(boolean open) {
        mOpen = open;
        invalidate();
    }

    public boolean isOpen() {
        return mOpen;
    }

    public void setSlideListener(SlideListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float d = getResources().getDisplayMetrics().density;
        // resolveSize keeps an exact size given by the parent and caps the default at an AT_MOST
        // limit.
        setMeasuredDimension(resolveSize((int) (48 * d), widthMeasureSpec), resolveSize((int) (28 * d), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float d = getResources().getDisplayMetrics().density;
        // Track size is clamped to the space inside the padding. At density 2 it is 96x56 px,
        // giving r = 28 and a knob radius of 28 - 4.48 = 23.52 px.
        float w = Math.min(48 * d, getWidth() - getPaddingLeft() - getPaddingRight());
        float h = Math.min(28 * d, getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getWidth() - getPaddingRight() - w;
        // Vertical centring uses the full height and ignores top and bottom padding.
        float top = (getHeight() - h) / 2f;
        float r = h / 2f;
        mRect.set(left, top, left + w, top + h);
        mPaint.setColor(mOpen ? ContextCompat.getColor(getContext(), R.color.default_theme_color) : Color.rgb(0xDD, 0xDD, 0xDD));
        canvas.drawRoundRect(mRect, r, r, mPaint);
        mPaint.setColor(Color.WHITE);
        // The knob sits at the right end when open and at the left end when closed.
        float cx = mOpen ? left + w - r : left + r;
        canvas.drawCircle(cx, top + r, r - h * 0.08f, mPaint);
    }
}
