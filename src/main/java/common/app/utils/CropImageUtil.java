/*
 * Launches the system crop activity for a square crop scaled to outputX by outputY. It tells the
 * activity to write a JPEG to a new uri instead of returning bitmap data. The caller keeps the
 * returned uri and reads it in onActivityResult for requestCode.
 */
package common.app.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;

import java.io.File;

/**
 * 调用系统裁剪。
 */
public class CropImageUtil {

    /**
     * 启动系统裁剪，返回裁剪结果将写入的 uri；结果在 onActivityResult(requestCode) 里读这个 uri。
     *
     * @param isCamera 源图来自相机（FileProvider 的 uri）时要授予读权限
     */
    public static Uri cropImageUri(Activity activity, Uri uri, int outputX, int outputY, int requestCode, boolean isCamera) {
        // A millisecond timestamp keeps each crop's file name distinct, so earlier results are not
        // overwritten.
        String name = "crop_" + System.currentTimeMillis() + ".jpg";
        Uri out;
        // From Android Q the output is a MediaStore entry created by FileUtils.newMediaImageUri.
        // Earlier versions call CreateFile first, then point at a file under FileUtils.SDPATH.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            out = FileUtils.newMediaImageUri(activity, name);
        } else {
            FileUtils.CreateFile();
            out = Uri.fromFile(new File(FileUtils.SDPATH, name));
        }
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // The read grant is added for camera sources, and on N and later for any source, so the
        // crop activity can open the input uri.
        if (isCamera || Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        // The write grant lets the crop activity write its result to out.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("scale", true);
        // With return-data false the result arrives only through EXTRA_OUTPUT, not as a bitmap in
        // the result intent.
        intent.putExtra("return-data", false);
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, out);
        activity.startActivityForResult(intent, requestCode);
        return out;
    }
}
