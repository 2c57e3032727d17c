/*
 * Wraps a WebView so a pull-to-refresh container can ask, through the Pullable methods, whether
 * the page sits at its top or bottom edge; pull-up can be switched off with setNo.
 */
package common.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import common.app.mall.Pullable;

public class PullableWebView extends WebView implements Pullable {

    private boolean pullUpEnabled = true;

    public PullableWebView(Context context) {
        super(context);
    }

    public PullableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullableWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean canPullDown() {
        return getScrollY() == 0;
    }

    public void setNo(boolean pullUpEnabled) {
        this.pullUpEnabled = pullUpEnabled;
    }

    @Override
    public boolean canPullUp() {
        // The bottom test scales the content height to pixels: content height 1000 at scale 2.0 in
        // an 800-pixel view needs scrollY of at least 1200.
        return pullUpEnabled && getScrollY() >= getContentHeight() * getScale() - getMeasuredHeight();
    }

}
