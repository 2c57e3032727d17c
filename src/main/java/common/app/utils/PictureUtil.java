/*
 * Shrinks a bitmap before upload by scaling it first and then re-encoding it as JPEG at falling
 * quality.
 */
package common.app.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

/**
 * 上传前压缩图片。
 */
public class PictureUtil {
    /** 最长边 */
    private static final int MAX_SIDE = 1280;
    /** 压缩后的目标大小 */
    private static final int MAX_BYTES = 200 * 1024;

    /**
     * 先把最长边缩到 MAX_SIDE 以内，再降 JPEG 质量直到不超过 MAX_BYTES（质量最低 30）。
     */
    public static Bitmap compress(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int side = Math.max(w, h);
        Bitmap scaled = bitmap;
        if (side > MAX_SIDE) {
            // For 4000x3000, s is 0.32, which gives 1280x960. Math.max keeps each side at least 1
            // pixel for very thin images.
            float s = MAX_SIDE / (float) side;
            scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(w * s)), Math.max(1, Math.round(h * s)), true);
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 90;
        scaled.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Quality steps 90, 80 and so on down to 30, so there are at most seven encodings. At 30
        // the loop stops even if the data is still above MAX_BYTES.
        while (baos.size() > MAX_BYTES && quality > 30) {
            quality -= 10;
            baos.reset();
            scaled.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        byte[] bytes = baos.toByteArray();
        // The returned bitmap is decoded from the JPEG bytes, so it carries the compression loss.
        // If decoding fails, the scaled bitmap is returned instead.
        Bitmap result = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        return result != null ? result : scaled;
    }
}
