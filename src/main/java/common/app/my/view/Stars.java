/*
 * Draws five stars in a row and fills them from the left in proportion to a stored mark, so 3.5
 * shows three full stars and half of the fourth. A touch sets the mark in whole stars from the
 * finger's x position, unless the view is read-only or disabled. Every change is clamped to 0 to 5
 * and triggers a redraw. Measuring, hit-testing and drawing all use the same per-star cell width
 * from cell().
 */
package common.app.my.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 五星评分：显示 0-5 分（可显示半颗），可点选整颗星打分；noOnclick(true) 后只显示。
 */
public class Stars extends View {
    private static final int COUNT = 5;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStar = new Path();
    private float mMark;
    private boolean mReadOnly;

    public Stars(Context context) {
        super(context);
    }

    public Stars(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Stars(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setStarMark(float mark) {
        // Clamps into 0..5, so -1 becomes 0 and 7 becomes 5, then redraws.
        mMark = Math.max(0, Math.min(COUNT, mark));
        invalidate();
    }

    public float getStarMark() {
        return mMark;
    }

    /** true：不能点选 */
    public void noOnclick(boolean readOnly) {
        mReadOnly = readOnly;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float d = getResources().getDisplayMetrics().density;
        int h = resolveSize((int) (16 * d), heightMeasureSpec);
        // The default height is 16dp, and the width asks for 6.25 times the height. For example,
        // h=48px gives 48*5*1.25 = 300px.
        int w = resolveSize((int) (h * COUNT * 1.25f), widthMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mReadOnly || !isEnabled()) {
            // Returning false refuses the gesture, so the mark cannot change through touch.
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            float cell = cell();
            // Rounds up to whole stars. With a 60px cell, x=70 gives ceil(1.17)=2, and x at or
            // left of 0 gives 0. Positions past the fifth cell give values above 5, which
            // setStarMark clamps.
            setStarMark((float) Math.ceil(Math.max(0, event.getX()) / cell));
            return true;
        }
        // UP is reported as handled so the gesture ends cleanly; other actions such as CANCEL are
        // not consumed.
        return event.getAction() == MotionEvent.ACTION_UP;
    }

    /** 每颗星占的宽度：按高度定，控件再宽也靠左排 */
    private float cell() {
        // Takes the smaller of a fifth of the width and 1.25 times the height. In a view wider
        // than 6.25 times its height, the stars keep their size and the spare space stays on the
        // right.
        return Math.min(getWidth() / (float) COUNT, getHeight() * 1.25f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = cell();
        // The radius is 95% of half the smaller of cell and height, so each star fits inside its
        // cell with a small margin.
        float r = Math.min(cell, getHeight()) / 2f * 0.95f;
        for (int i = 0; i < COUNT; i++) {
            float cx = cell * i + cell / 2f;
            float cy = getHeight() / 2f;
            buildStar(cx, cy, r);
            mPaint.setColor(Color.rgb(0xDD, 0xDD, 0xDD));
            canvas.drawPath(mStar, mPaint);
            // Fraction of star i to fill. With mark 3.5, stars 0 to 2 get 1, star 3 gets 0.5 and
            // star 4 gets 0, which skips the coloured pass.
            float fill = Math.max(0, Math.min(1, mMark - i));
            if (fill > 0) {
                int save = canvas.save();
                // Clips to the left fill fraction of the star's bounding width. The restore
                // afterwards keeps this clip from affecting the next star.
                canvas.clipRect(cx - r, 0, cx - r + 2 * r * fill, getHeight());
                mPaint.setColor(Color.rgb(0xFF, 0xB4, 0x00));
                canvas.drawPath(mStar, mPaint);
                canvas.restoreToCount(save);
            }
        }
    }

    private void buildStar(float cx, float cy, float r) {
        mStar.reset();
        // The ten points alternate between outer radius r and inner radius 0.4r, 36 degrees apart,
        // starting straight up. y is subtracted because screen y grows downward.
        float inner = r * 0.4f;
        for (int k = 0; k < 10; k++) {
            double a = Math.PI / 2 + k * Math.PI / 5;
            float rr = k % 2 == 0 ? r : inner;
            float x = cx + (float) (rr * Math.cos(a));
            float y = cy - (float) (rr * Math.sin(a));
            if (k == 0) mStar.moveTo(x, y);
            else mStar.lineTo(x, y);
        }
        mStar.close();
    }
}
