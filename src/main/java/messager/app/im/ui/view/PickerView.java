/*
 * Draws a vertical wheel of strings centred on mSelected and shifted by the drag offset mOffset,
 * shrinking and fading rows as they move away from the centre. Touch moves change mOffset and step
 * mSelected each time the offset passes half a row, so the two fields together fix every row's
 * position. Lifting or cancelling sets mOffset back to zero and reports the row now in the middle.
 * setDataList resets to the first row without reporting, while setSelected and the end of a drag
 * both call the listener.
 */
package messager.app.im.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：上下拖动选中一项，松手后对齐并通过 OnSelectListener 报告选中的文字。
 */
public class PickerView extends View {

    public interface OnSelectListener {
        void onSelect(View view, String text);
    }

    private final List<String> mDataList = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Index of the row drawn at the centre. The touch loops and setSelected keep it within
     * 0..size-1, and it returns to 0 whenever the data changes.
     */
    private int mSelected;
    private float mLastY;
    /**
     * Pixel shift of all rows from their resting place, positive when dragged down. It stays
     * within about half a row, except at the list ends, where it can keep growing until the finger
     * lifts.
     */
    private float mOffset;
    private OnSelectListener mListener;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        mListener = listener;
    }

    public void setDataList(List<String> list) {
        mDataList.clear();
        if (list != null) {
            mDataList.addAll(list);
        }
        // Both fields go back to the start so the old index cannot point past the end of a shorter
        // list; the listener is not called here.
        mSelected = 0;
        mOffset = 0;
        invalidate();
    }

    public void setSelected(int position) {
        if (position < 0 || position >= mDataList.size()) {
            return;
        }
        mSelected = position;
        mOffset = 0;
        invalidate();
        performSelect();
    }

    public String getSelectedText() {
        // Returns null on an empty list.
        return mDataList.isEmpty() ? null : mDataList.get(mSelected);
    }

    public void onDestroy() {
        // Drops the listener so a later drag or setSelected no longer reaches it.
        mListener = null;
    }

    private float itemHeight() {
        // One row is 36dp; at density 2 that is 72px.
        return 36 * getResources().getDisplayMetrics().density;
    }

    private void performSelect() {
        if (mListener != null && !mDataList.isEmpty()) {
            mListener.onSelect(this, mDataList.get(mSelected));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for five rows of height, 360px at density 2, which leaves two rows visible above
        // and two below the centre.
        int height = (int) (itemHeight() * 5);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mDataList.isEmpty()) {
            return;
        }
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f;
        float density = getResources().getDisplayMetrics().scaledDensity;
        for (int i = 0; i < mDataList.size(); i++) {
            // Row i sits (i - mSelected) rows from the centre plus the drag offset. With 72px
            // rows, mSelected 3 and mOffset 20, row 4 lands 92px below the centre.
            float y = centerY + (i - mSelected) * itemHeight + mOffset;
            float distance = Math.abs(y - centerY);
            if (distance > getHeight() / 2f + itemHeight) {
                continue;
            }
            // scale falls linearly from 1 at the centre to 0 at half the height plus one row. For
            // a 360px view that limit is 252px, so a row 72px away gets scale about 0.71, text
            // about 17.7sp and alpha about 205.
            float scale = Math.max(0f, 1f - distance / (getHeight() / 2f + itemHeight));
            mPaint.setTextSize((12 + 8 * scale) * density);
            mPaint.setColor(i == mSelected ? Color.BLACK : Color.GRAY);
            // Alpha is set after setColor because setColor replaces the alpha with the colour's
            // own.
            mPaint.setAlpha((int) (80 + 175 * scale));
            // Subtracting half of descent plus ascent (ascent is negative) moves the baseline so
            // the glyphs are centred on y.
            canvas.drawText(mDataList.get(i), x, y - (mPaint.descent() + mPaint.ascent()) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mDataList.isEmpty()) {
            return super.onTouchEvent(event);
        }
        float itemHeight = itemHeight();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                // Consuming DOWN is what lets the view receive the MOVE and UP events that follow.
                return true;
            case MotionEvent.ACTION_MOVE:
                mOffset += event.getY() - mLastY;
                mLastY = event.getY();
                // Each time the offset passes half a row, the selection steps one row and the
                // offset drops by a row height, so the same picture stays under the finger. With
                // 72px rows, a 50px drag down from row 3 gives row 2 and offset -22.
                while (mOffset > itemHeight / 2 && mSelected > 0) {
                    mSelected--;
                    mOffset -= itemHeight;
                }
                while (mOffset < -itemHeight / 2 && mSelected < mDataList.size() - 1) {
                    mSelected++;
                    mOffset += itemHeight;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The selection was already updated while moving, so releasing only clears the
                // leftover offset and reports.
                mOffset = 0;
                invalidate();
                performSelect();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
