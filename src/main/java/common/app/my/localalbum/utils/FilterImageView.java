/*
 * Darkens an image while it is pressed and restores it on release, which is useful on tappable
 * thumbnails.
 */
package common.app.my.localalbum.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 按下时变暗的图片按钮。
 */
public class FilterImageView extends AppCompatImageView {
    public FilterImageView(Context context) {
        super(context);
    }

    public FilterImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FilterImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setPressed(boolean pressed) {
        // Calls super first so the pressed state is updated before the filter changes.
        super.setPressed(pressed);
        if (pressed) {
            // Lays translucent black over the image with SRC_ATOP, so only pixels that are already
            // drawn get darker and transparent areas stay clear.
            setColorFilter(Color.argb(0x55, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
        } else {
            // Clears every color filter on the view, including one set elsewhere, so this view
            // should not carry another filter of its own.
            clearColorFilter();
        }
    }
}
