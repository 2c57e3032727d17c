/*
 * Draws the image into its own layer, then draws the subclass's mask over it with DST_IN so only
 * pixels under opaque mask areas remain. The mask is cached and rebuilt only when the view's size
 * no longer matches it.
 */
package common.app.my.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 按子类给出的遮罩（createMask 返回的位图，不透明处保留）裁剪显示的图片。
 */
public abstract class MaskedImage extends AppCompatImageView {
    private static final PorterDuffXfermode MASK_MODE = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
    private final Paint mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private Bitmap mMask;

    public MaskedImage(Context context) {
        super(context);
    }

    public MaskedImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaskedImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** 和 View 一样大的遮罩 */
    public abstract Bitmap createMask();

    @Override
    protected void onDraw(Canvas canvas) {
        // With no size yet there is nothing to mask, so the image draws plainly and createMask is
        // not called.
        if (getWidth() <= 0 || getHeight() <= 0) {
            super.onDraw(canvas);
            return;
        }
        // Rebuilds on the first draw and after any resize, for example from 100x100 to 120x100,
        // and otherwise reuses the cached mask.
        if (mMask == null || mMask.getWidth() != getWidth() || mMask.getHeight() != getHeight()) {
            mMask = createMask();
        }
        // The separate layer limits DST_IN to this image's pixels. Drawn straight onto the canvas,
        // it would also cut away whatever lies underneath.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.onDraw(canvas);
        mMaskPaint.setXfermode(MASK_MODE);
        canvas.drawBitmap(mMask, 0, 0, mMaskPaint);
        // Clears the mode right after the mask is drawn, so the shared paint does not keep DST_IN.
        mMaskPaint.setXfermode(null);
        canvas.restoreToCount(layer);
    }
}
