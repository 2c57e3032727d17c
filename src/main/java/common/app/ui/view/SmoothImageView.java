/*
 * ImageView that animates each new image in, from 0.9 scale and half alpha up to full size and
 * opacity over 200 ms.
 */
package common.app.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 换图时平滑过渡的图片：新图从 0.9 倍、半透明渐变到原大小（200 毫秒）。
 */
public class SmoothImageView extends AppCompatImageView {
    public SmoothImageView(Context context) {
        super(context);
    }

    public SmoothImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmoothImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // The comparison is by identity and is taken before the super call replaces the drawable.
        // Setting the same object again, clearing to null or setting while detached skips the
        // animation.
        boolean changed = drawable != getDrawable();
        super.setImageDrawable(drawable);
        if (changed && drawable != null && isAttachedToWindow()) {
            // Starting values are set directly, then animated up. A new image set mid-animation
            // restarts from these values.
            setAlpha(0.5f);
            setScaleX(0.9f);
            setScaleY(0.9f);
            animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(200).start();
        }
    }
}
