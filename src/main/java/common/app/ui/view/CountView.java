/*
 * Text view that counts a number up from 0 to the value given to withNumber() over one second,
 * showing two decimals, and calls EndListener when the animation ends. withNumber() must come
 * before start(), which reads the value once.
 */
package common.app.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * 金额从 0 滚动到目标值的文字（两位小数），滚完回调 EndListener。
 */
public class CountView extends AppCompatTextView {

    public interface EndListener {
        void onEndFinish();
    }

    private float mNumber;
    private EndListener mEndListener;

    public CountView(Context context) {
        super(context);
    }

    public CountView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns this so the calls can be chained; for example, withNumber(12.5f).start() ends on
     * "12.50".
     */
    public CountView withNumber(float number) {
        mNumber = number;
        return this;
    }

    public void setOnEnd(EndListener listener) {
        mEndListener = listener;
    }

    /** 开始滚动（1 秒） */
    public void start() {
        // Each call builds a new animator; a negative number counts down from 0.
        ValueAnimator animator = ValueAnimator.ofFloat(0, mNumber);
        animator.setDuration(1000);
        // Locale.US keeps a dot as the decimal separator whatever the device locale.
        animator.addUpdateListener(a -> setText(String.format(Locale.US, "%.2f", (Float) a.getAnimatedValue())));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (mEndListener != null) {
                    mEndListener.onEndFinish();
                }
            }
        });
        animator.start();
    }
}
