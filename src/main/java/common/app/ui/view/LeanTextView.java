/*
 * A TextView that measures itself as a square and draws its text rotated 20 degrees
 * counterclockwise about its centre. The mDegrees value is read and written through its getter and
 * setter, while drawing uses the fixed angle.
 */
package common.app.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

import common.app.R;

/**
 * @Description 斜体View
 */

public class LeanTextView extends TextView {


    private int mDegrees;

    public LeanTextView(Context context) {
        super(context);
    }

    public LeanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LeanTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LeanTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public int getDegrees() {
        return mDegrees;
    }

    public void setDegrees(int mDegrees) {
        this.mDegrees = mDegrees;
    }

    private void init(Context context,AttributeSet attrs){
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LeanTextView);
        // Reads the degree2 attribute as a dimension in pixels, defaulting to 0 when it is absent.
        mDegrees = typedArray.getDimensionPixelSize(R.styleable.LeanTextView_degree2,0);
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height is forced to the measured width, so a view 120px wide becomes 120x120 whatever
        // its text height.
        setMeasuredDimension(getMeasuredWidth(),getMeasuredWidth());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The rotation must come before super.onDraw so all text drawing happens in the rotated
        // canvas. On Android a negative angle turns counterclockwise, pivoting on the view's
        // centre.
        canvas.rotate(-20, getMeasuredWidth()/2, getMeasuredHeight()/2);
        super.onDraw(canvas);
    }
}
