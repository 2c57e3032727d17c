/*
 * Clips the image drawing to a circle that is rebuilt from the current size on every onDraw.
 */
package common.app.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆形图片（头像等）：按宽高中较小的一边裁成圆。
 */
public class RoundImageView extends AppCompatImageView {
    /**
     * One path is reused and reset on each draw, so no Path is allocated while drawing.
     */
    private final Path mClip = new Path();

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        mClip.reset();
        // The circle is centred in the view with a radius of half the shorter side: 200x100 px
        // gives a circle at (100, 50) with radius 50. Padding is not taken into account.
        mClip.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(mClip);
        super.onDraw(canvas);
        // Restoring to the saved count removes the clip, so drawing done after onDraw is not cut.
        canvas.restoreToCount(save);
    }
}
