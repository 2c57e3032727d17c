/*
 * Prepares share thumbnails: zoomBitmap rescales to an exact size, and bitmap2Bytes encodes the
 * result as JPEG.
 */
package common.app.mall.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;

/**
 * 分享缩略图用的图片处理。
 */
public class ImageUtil {
    /** JPEG 字节（分享缩略图） */
    public static byte[] bitmap2Bytes(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality is 85 of 100; JPEG drops any transparency.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, baos);
        return baos.toByteArray();
    }

    /** 缩放到 width x height */
    public static Bitmap zoomBitmap(Bitmap bitmap, int width, int height) {
        Matrix matrix = new Matrix();
        // Width and height scale independently, so the aspect ratio is not kept. For example,
        // 200x100 to 100x100 gives factors 0.5 and 1.0.
        matrix.postScale(width / (float) bitmap.getWidth(), height / (float) bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
