/*
 * Step bar with three labelled circles joined by lines, each step in an equal-width cell. Circles
 * and lines before the current step use the theme color; later ones are grey. Height defaults to
 * 56 dp unless the layout sets it.
 */
package common.app.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import common.app.R;

/**
 * 实名认证的步骤条：提交资料、等待审核、认证完成；initProgress(n) 点亮前 n 步。
 */
public class StepProgressView extends View {
    private static final String[] STEPS = {"提交资料", "等待审核", "认证完成"};
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mStep = 1;

    public StepProgressView(Context context) {
        super(context);
    }

    public StepProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StepProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** 当前步骤，1 开始 */
    public void initProgress(int step) {
        // Clamped to 0..3: 0 leaves everything grey, and 3 lights every step.
        mStep = Math.max(0, Math.min(STEPS.length, step));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float d = getResources().getDisplayMetrics().density;
        // The width comes from the parent's spec; the height asks for 56 dp but follows an exact
        // or smaller limit.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (56 * d), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float d = getResources().getDisplayMetrics().density;
        int on = ContextCompat.getColor(getContext(), R.color.default_theme_color);
        int off = Color.rgb(0xCC, 0xCC, 0xCC);
        float cell = getWidth() / (float) STEPS.length;
        // The circle row sits 16 dp from the top, and the labels' baseline sits 16 dp below the
        // circles' bottom, at 40 dp.
        float cy = 16 * d;
        float r = 8 * d;
        mPaint.setStrokeWidth(2 * d);
        for (int i = 0; i < STEPS.length; i++) {
            float cx = cell * i + cell / 2f;
            // The line to step i runs from the right edge of the previous circle to the left edge
            // of this one. It is lit together with circle i, so with step 2 the first line is lit
            // and the second is grey.
            if (i > 0) {
                mPaint.setColor(i < mStep ? on : off);
                canvas.drawLine(cx - cell + r, cy, cx - r, cy, mPaint);
            }
            mPaint.setColor(i < mStep ? on : off);
            // The paint keeps its default FILL style, so circles are solid discs; the stroke width
            // affects only the lines.
            canvas.drawCircle(cx, cy, r, mPaint);
            mPaint.setTextSize(12 * d);
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(STEPS[i], cx, cy + r + 16 * d, mPaint);
        }
    }
}
