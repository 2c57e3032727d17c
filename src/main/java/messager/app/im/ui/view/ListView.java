/*
 * When the parent leaves the height unspecified, substitutes a very large AT_MOST limit so the
 * list measures every row.
 */
package messager.app.im.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 可放进滚动容器里的 ListView：高度包裹内容时完整展开所有行。
 */
public class ListView extends android.widget.ListView {

    public ListView(Context context) {
        super(context);
    }

    public ListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            // Shifting right by 2 keeps the size inside MeasureSpec's 30-bit size field, because
            // Integer.MAX_VALUE would spill into the mode bits. Other modes, such as fixed
            // heights, pass through unchanged.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
