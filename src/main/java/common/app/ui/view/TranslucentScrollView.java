/*
 * A ScrollView that forwards every scroll offset change to one optional listener. It passes itself
 * along with the new and old offsets, so a page can react as t grows, for example by changing
 * title bar opacity.
 */
package common.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 滚动位置回调给 OnScrollChangedListener（商品详情页用来切换标题栏透明度、悬浮视频）。
 */
public class TranslucentScrollView extends ScrollView {

    public interface OnScrollChangedListener {
        void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt);
    }

    /**
     * Only one listener is held: setting another replaces it, and null stops the callbacks.
     */
    private OnScrollChangedListener mListener;

    public TranslucentScrollView(Context context) {
        super(context);
    }

    public TranslucentScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TranslucentScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // super runs first so the view's own scroll handling has finished before the listener sees
        // the new position.
        super.onScrollChanged(l, t, oldl, oldt);
        if (mListener != null) {
            mListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }
}
