/*
 * Layout the user can drag around inside its parent by changing its translation. track() is shared
 * by the intercept and touch paths. Once a move exceeds the touch slop, it sets mDragging, and
 * onInterceptTouchEvent then takes the gesture away from the children. onTouchEvent moves the view
 * and treats a gesture that never dragged as a click.
 */
package common.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * 可拖动的悬浮窗（商品详情的小视频窗）：手指拖动时跟着移动，不会拖出父布局；轻点仍按点击处理。
 */
public class DraggableLinView extends LinearLayout {
    private float mDownX;
    private float mDownY;
    private float mStartTx;
    private float mStartTy;
    private boolean mDragging;
    private final int mTouchSlop;

    public DraggableLinView(Context context) {
        this(context, null);
    }

    public DraggableLinView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DraggableLinView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        track(ev);
        // Until the slop is passed, taps still reach the children; after that they get a cancel
        // and this view takes the rest of the gesture.
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Read before track(), which clears mDragging on ACTION_UP.
        boolean wasDragging = mDragging;
        track(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && !wasDragging) {
            performClick();
        }
        return true;
    }

    private void track(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because the view itself moves, which would shift
                // coordinates measured relative to it.
                mDownX = ev.getRawX();
                mDownY = ev.getRawY();
                mStartTx = getTranslationX();
                mStartTy = getTranslationY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getRawX() - mDownX;
                float dy = ev.getRawY() - mDownY;
                if (!mDragging && Math.hypot(dx, dy) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    View parent = (View) getParent();
                    float tx = mStartTx + dx;
                    float ty = mStartTy + dy;
                    if (parent != null) {
                        // Keeps the view inside the parent: with left 100, right 300 and parent
                        // width 1000, tx stays between -100 and 700.
                        tx = Math.max(-getLeft(), Math.min(parent.getWidth() - getRight(), tx));
                        ty = Math.max(-getTop(), Math.min(parent.getHeight() - getBottom(), ty));
                    }
                    setTranslationX(tx);
                    setTranslationY(ty);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
            default:
                break;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
