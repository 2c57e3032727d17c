/*
 * Supplies MaskedImage with a mask that keeps an oval filling the view's bounds, which is a circle
 * when the view is square.
 */
package common.app.my.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * 圆形ImageView
 */
public class CircularImage extends MaskedImage {

    public CircularImage(Context context) {
        super(context);
    }

    public CircularImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public Bitmap createMask() {
        // Needs a laid-out view, because Bitmap.createBitmap rejects a zero width or height.
        // Pixels outside the opaque black oval stay fully transparent.
        Bitmap mask = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mask);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xff000000);
        float f = getWidth();
        float f2 = getHeight();
        canvas.drawOval(new RectF(0, 0, f, f2), paint);
        return mask;
    }
}
