/*
 * Draws a horizontal row of round dots, one per page. initIndicator rebuilds the row with the
 * first dot selected. playByStartPointToNext recolors two dots by child index, so it has to be
 * called after initIndicator.
 */
package messager.app.im.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 表情面板的页码指示点：initIndicator(页数) 画出圆点，playByStartPointToNext(旧页, 新页) 切换选中点。
 */
public class EmojiIndicatorView extends LinearLayout {

    private static final int COLOR_SELECTED = 0xff999999;
    private static final int COLOR_NORMAL = 0xffdddddd;

    public EmojiIndicatorView(Context context) {
        this(context, null);
    }

    public EmojiIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmojiIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void initIndicator(int count) {
        removeAllViews();
        // The 6dp size is also used as each side margin, so neighbouring dots are 12dp apart. At
        // density 2 each dot takes 36 px of width.
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View point = new View(getContext());
            LayoutParams lp = new LayoutParams(size, size);
            lp.leftMargin = size;
            lp.rightMargin = size;
            point.setLayoutParams(lp);
            // Only the first dot starts selected, so page tracking should start from index 0.
            point.setBackground(dot(i == 0 ? COLOR_SELECTED : COLOR_NORMAL));
            addView(point);
        }
    }

    public void playByStartPointToNext(int startPosition, int nextPosition) {
        // Out-of-range indices, such as -1 for no previous page, are skipped instead of throwing.
        if (startPosition >= 0 && startPosition < getChildCount()) {
            getChildAt(startPosition).setBackground(dot(COLOR_NORMAL));
        }
        if (nextPosition >= 0 && nextPosition < getChildCount()) {
            getChildAt(nextPosition).setBackground(dot(COLOR_SELECTED));
        }
    }

    /**
     * Returns a new drawable on every call, so dots never share drawable state.
     */
    private GradientDrawable dot(int color) {
        GradientDrawable d = new GradientDrawable();
        d.setShape(GradientDrawable.OVAL);
        d.setColor(color);
        return d;
    }
}
