/*
 * Glide bitmap target that puts the loaded bitmap into an ImageView and then checks whether it is
 * oversized. When it is, and the SpUtil setting allows it, a BigImageErrorDialog opens with the
 * sizes, the bitmap and the URL.
 */
package common.app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import common.app.ui.view.BigImageErrorDialog;

import java.math.BigDecimal;

/**
 * Description : 使用glide获取图片的大小
 */

class BitmapSizeTarget extends CustomTarget<Bitmap> {
    final ImageView imageView;
    final Context context;
    final String finalUrl;

    BitmapSizeTarget(ImageView imageView, Context context, String finalUrl) {
        this.imageView = imageView;
        this.context = context;
        this.finalUrl = finalUrl;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

        imageView.setImageBitmap(resource);

        int imgWidth = resource.getWidth();
        int imgHeight = resource.getHeight();

        int byteCount = resource.getByteCount();//获取内存占用数（总字节）

        BigDecimal b1 = new BigDecimal(1024);
        BigDecimal b2 = new BigDecimal(1024);
        // Converts the bitmap's byte count to megabytes with two decimals, rounded half up. For
        // example, 12,000,000 bytes / 1,048,576 gives 11.44.
        BigDecimal b3 = new BigDecimal(byteCount).divide(b1.multiply(b2), 2, BigDecimal.ROUND_HALF_UP);

        int width = imageView.getWidth();
        int height = imageView.getHeight();
        // An image counts as big when it is wider and taller than the view, or over 10 MB. For
        // example, a 1200*800 bitmap in a 1080*600 view qualifies, while 1200*500 qualifies only
        // if it also exceeds 10 MB.
        if ((imgWidth > width && imgHeight > height) || b3.doubleValue() > 10) {//超出View尺寸或内存占用超过10M视为大图
            if (SpUtil.getShowImageBigError()) {
                // The dialog is posted to the view's message queue and captures the effectively
                // final sizes, megabyte value and bitmap.
                imageView.post(new Runnable() {
                    @Override
                    public void run() {
                        String tips = "图片大小超出限制->内存占用" + String.valueOf(b3) + "M\nbitmap[" + imgWidth + "*" + imgHeight + "]->View[" + width
                                + "*" + height + "]";
                        new BigImageErrorDialog(context, tips, resource, finalUrl).show();
                    }
                });
            }
        }
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {

    }
}
