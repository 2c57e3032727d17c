/*
 * Splits its height into equal slices, one per index entry, draws each entry centred in its slice,
 * and maps a touch's y back to a slice. During a press it reports the touched entry to the
 * listener only when the slice changes, and always on the first touch, and it highlights that
 * entry in black. On release or cancel it reports the last entry with isShow false and clears the
 * highlight. showTip and scrollTo change no state of this view; a listener can call them to update
 * a tip TextView and move a list.
 */
package messager.app.im.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系人列表右侧的字母索引条：手指按下或滑动时通过 OnRightTouchMoveListener 报告所在位置和字母，抬起时报告隐藏。
 */
public class RightIndexView extends View {

    public interface OnRightTouchMoveListener {
        void showTip(int position, String content, boolean isShow);
    }

    private final List<String> mData = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnRightTouchMoveListener mListener;
    /**
     * Index of the highlighted entry; -1 while no finger is down.
     */
    private int mCurrent = -1;

    public RightIndexView(Context context) {
        this(context, null);
    }

    public RightIndexView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RightIndexView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setColor(Color.GRAY);
        mPaint.setTextAlign(Paint.Align.CENTER);
        // This 12sp text size is also the basis of the measured height.
        mPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setData(List<String> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        // requestLayout is needed because the measured height depends on the number of entries.
        requestLayout();
        invalidate();
    }

    /**
     * 默认索引：A-Z 和 #
     */
    public void setData() {
        List<String> letters = new ArrayList<>();
        // Char arithmetic yields 'A' to 'Z'; with the '#' added after, that makes 27 entries.
        for (char c = 'A'; c <= 'Z'; c++) {
            letters.add(String.valueOf(c));
        }
        letters.add("#");
        setData(letters);
    }

    /**
     * 在 tipView 中显示（或隐藏）当前字母
     */
    public void showTip(String letter, boolean isShow, TextView tipView) {
        if (tipView == null) {
            return;
        }
        if (isShow) {
            tipView.setText(letter);
            tipView.setVisibility(VISIBLE);
        } else {
            tipView.setVisibility(INVISIBLE);
        }
    }

    /**
     * 列表滚到第 position 行并置顶
     */
    public void scrollTo(int position, RecyclerView list, RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, 0);
        } else if (list != null) {
            // Other layout managers only bring the row into view, not necessarily to the top. With
            // neither a LinearLayoutManager nor a list, nothing happens.
            list.scrollToPosition(position);
        }
    }

    public void setOnRightTouchMoveListener(OnRightTouchMoveListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (24 * getResources().getDisplayMetrics().density);
        // Each entry asks for 1.5 text heights. 27 entries at 36px text (12sp at scaled density 3)
        // need 1458px plus padding.
        int height = (int) (mData.size() * mPaint.getTextSize() * 1.5f) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private float itemHeight() {
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        // The slices share the actual height, which can differ from the measured wish. Returning 0
        // for no data avoids dividing by zero.
        return mData.isEmpty() ? 0 : (float) h / mData.size();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float x = getWidth() / 2f;
        for (int i = 0; i < mData.size(); i++) {
            // The centre of slice i is paddingTop + itemHeight*(i + 0.5); the descent/ascent term
            // centres the glyphs on it.
            float y = getPaddingTop() + itemHeight * i + itemHeight / 2 - (mPaint.descent() + mPaint.ascent()) / 2;
            mPaint.setColor(i == mCurrent ? Color.BLACK : Color.GRAY);
            canvas.drawText(mData.get(i), x, y, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE: {
                float itemHeight = itemHeight();
                // With 54px slices and no padding, a touch at y=300 gives slice 5, which is "F" in
                // the default data. The next line clamps touches above or below the bar to the
                // first or last entry.
                int position = itemHeight <= 0 ? 0 : (int) ((event.getY() - getPaddingTop()) / itemHeight);
                position = Math.max(0, Math.min(mData.size() - 1, position));
                // Reporting only on a slice change keeps the listener from being called for every
                // move inside one slice. DOWN always reports, even when it lands on the same entry
                // as before.
                if (position != mCurrent || event.getAction() == MotionEvent.ACTION_DOWN) {
                    mCurrent = position;
                    if (mListener != null) {
                        mListener.showTip(position, mData.get(position), true);
                    }
                    invalidate();
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // mCurrent is still -1 when UP arrives without a DOWN, so no hide is reported in
                // that case.
                if (mListener != null && mCurrent >= 0) {
                    mListener.showTip(mCurrent, mData.get(mCurrent), false);
                }
                mCurrent = -1;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
