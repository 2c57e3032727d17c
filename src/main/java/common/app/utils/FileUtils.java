/*
 * Saves bitmaps as JPEG files, empties directories, builds uris and names for files, copies crop
 * results out of content uris and uploads files. Both save paths go through writeJpeg, which
 * returns the absolute path or null, so callers must test for null. Uploads share one lazily
 * created DownUploadImpl. They go through subscribeUpload, which runs the request on the io
 * scheduler and answers the FileUploadCallBack on the main thread. getCropFile accepts a file uri
 * or a content uri, such as one made by newMediaImageUri, and always hands back a File.
 */
package common.app.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import common.app.base.model.http.bean.Result;
import common.app.model.impl.DownUploadImpl;
import common.app.utils.oss.FileUploadCallBack;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 本地图片文件的保存、删除和上传。
 */
public class FileUtils {

    /** 本地图片目录，以 / 结尾 */
    public static final String SDPATH = Environment.getExternalStorageDirectory() + "/appfiles/";

    /**
     * Shared by both fileUpload overloads and null until the first upload.
     */
    private static DownUploadImpl sUploader;

    /**
     * Synchronized so that two threads making the first call together cannot each create an
     * instance.
     */
    private static synchronized DownUploadImpl uploader() {
        if (sUploader == null) {
            sUploader = new DownUploadImpl();
        }
        return sUploader;
    }

    public static void CreateFile() {
        File dir = new File(SDPATH);
        if (!dir.exists()) {
            // The result of mkdirs is not checked. If it fails, the save later hits an IOException
            // in writeJpeg, which then returns null.
            dir.mkdirs();
        }
    }

    /**
     * 以当前时间命名保存到 SDPATH，返回文件路径；失败返回 null。
     */
    public static String saveBitmap(Bitmap bm) {
        // Names come from the clock in milliseconds. Two saves in the same millisecond write the
        // same file, and the later one replaces the earlier.
        String name = String.valueOf(System.currentTimeMillis());
        return saveBitmap(bm, name);
    }

    /**
     * 保存为 SDPATH + picName + ".jpg"，返回文件路径；失败返回 null。
     */
    public static String saveBitmap(Bitmap bm, String picName) {
        if (bm == null) {
            return null;
        }
        // Runs before every save so that FileOutputStream has an existing parent directory;
        // quality is 90 here and 100 for the public copy.
        CreateFile();
        return writeJpeg(bm, new File(SDPATH, picName + ".jpg"), 90, "saveBitmap");
    }

    /**
     * 保存到公共相册目录，返回保存位置。
     */
    public static String fileSaveToPublic(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // The timestamped name gives a new file on each call, unless two calls fall in the same
        // millisecond.
        String name = "IMG_" + System.currentTimeMillis() + ".jpg";
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return writeJpeg(bitmap, new File(dir, name), 100, "fileSaveToPublic");
    }

    /** 以 JPEG 写入 f，返回文件路径；失败记下 what 并返回 null。 */
    private static String writeJpeg(Bitmap bm, File f, int quality, String what) {
        // try-with-resources closes the stream on both the success path and the IOException path.
        try (FileOutputStream out = new FileOutputStream(f)) {
            bm.compress(Bitmap.CompressFormat.JPEG, quality, out);
            out.flush();
            return f.getAbsolutePath();
        } catch (IOException e) {
            LogUtil.e("FileUtils", what + " " + e);
            return null;
        }
    }

    /**
     * 删除目录下所有文件（目录本身保留）。
     */
    public static void deleteAllFiles(File root) {
        if (root == null) {
            return;
        }
        File[] files = root.listFiles();
        // listFiles gives null when root is not a directory or cannot be read, so a plain file
        // passed as root is left alone.
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                // Children are emptied first because File.delete fails on a non-empty directory.
                // After the recursion the subdirectory itself is deleted; only root stays.
                deleteAllFiles(f);
            }
            // The result of delete is ignored, so a file that cannot be removed stays without any
            // notice.
            f.delete();
        }
    }

    public static Uri getUri(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, "com.zskj.app.fileprovider", file);
        }
        return Uri.fromFile(file);
    }

    /** 文件大小（字节），不存在为 0 */
    public static long getFileSize(String path) {
        if (TextUtils.isEmpty(path)) {
            return 0;
        }
        File f = new File(path);
        // A missing file gives 0, the same as an empty file, so callers cannot tell the two apart.
        return f.exists() ? f.length() : 0;
    }

    /**
     * 从路径取文件名或后缀。
     *
     * @param onlySuffix 只要后缀（不含点）
     * @param noSuffix   文件名去掉后缀
     */
    public static String getFileNameOrSuffix(String path, boolean onlySuffix, boolean noSuffix) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        // With no slash, lastIndexOf gives -1, so the whole path is taken as the name.
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        // For "/a/b/photo.tar.gz", onlySuffix gives "gz", noSuffix gives "photo.tar" and neither
        // flag gives "photo.tar.gz". onlySuffix wins when both flags are set.
        if (onlySuffix) {
            return dot == -1 ? "" : name.substring(dot + 1);
        }
        if (noSuffix && dot != -1) {
            return name.substring(0, dot);
        }
        return name;
    }

    /**
     * 裁剪结果：Android Q 起裁剪输出是媒体库的 content uri，复制成缓存目录里的文件。
     */
    public static File getCropFile(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file uri, or a uri with no scheme, is already readable as a File and is returned
        // without copying.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return new File(uri.getPath());
        }
        // The external cache is preferred. getExternalCacheDir returns null when shared storage is
        // unavailable, and then the internal cache is used.
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        // Each call makes a new timestamped file, and nothing here deletes earlier copies.
        File out = new File(dir, "crop_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            // FileOutputStream has already created the output file, so when openInputStream
            // returns null an empty file is returned.
            if (in == null) {
                return out;
            }
            // Copies in 8 KB blocks until read returns -1.
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                os.write(buf, 0, len);
            }
        } catch (IOException e) {
            // The path returned below is the same whether the copy finished or not; after a
            // failure the file holds whatever was written.
            LogUtil.e("FileUtils", "getCropFile " + e);
        }
        return out;
    }

    /**
     * 上传一个文件到文件上传接口，module 是服务器上的分类（avatar、article 等）。
     */
    public static void fileUpload(Context context, String module, String path, FileUploadCallBack callBack) {
        // For a single upload, the result data is the file's url and goes to the single-value
        // success callback.
        subscribeUpload(uploader().uploadImFile(module, path), callBack, url -> callBack.success(url));
    }

    /**
     * 上传多个文件，按顺序返回地址。
     */
    public static void fileUpload(Context context, String module, List<String> paths, FileUploadCallBack callBack) {
        // Same flow as the single upload, but the result data is the url list and goes to the list
        // form of callBack.success.
        subscribeUpload(uploader().uploadImFiles(module, paths), callBack, urls -> callBack.success(urls));
    }

    /** 在 io 线程上传、主线程回调：成功把地址交给 success，否则 callBack.failure()。 */
    private static <T> void subscribeUpload(Observable<Result<T>> upload, FileUploadCallBack callBack,
                                            Consumer<T> success) {
        upload.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // With a null callBack the result is dropped, but the upload still runs.
                    if (callBack == null) return;
                    // A null result, or one whose isSuccess is false, is reported as failure, just
                    // like a network error below.
                    if (result != null && result.isSuccess()) {
                        success.accept(result.getData());
                    } else {
                        callBack.failure();
                    }
                }, e -> {
                    // Request errors land here. So does any exception thrown by success, which
                    // RxJava routes to onError. Both are reported as failure.
                    LogUtil.e("FileUtils", "fileUpload " + e);
                    if (callBack != null) callBack.failure();
                });
    }

    /** MediaStore 中新建一张图片，返回它的 uri（Android Q 起用于裁剪输出）。 */
    static Uri newMediaImageUri(Context context, String name) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // No image data is written here; the caller opens the returned uri for output.
        // ContentResolver.insert returns null if the row cannot be created.
        return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }
}
