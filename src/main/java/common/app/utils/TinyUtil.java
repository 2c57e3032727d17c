/*
 * Compresses image files with the Tiny library using ARGB_8888 and reports the resulting paths
 * through TinyCallBackImpl. When compression fails, it reports the original paths instead. Files
 * under 1 MB keep their original path. The single-file method skips compression for them. The
 * batch method compresses every file, then puts the original path back for the small ones by array
 * index.
 */
package common.app.utils;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileBatchCallback;
import com.zxy.tiny.callback.FileCallback;

import java.io.File;
import java.util.Map;
import java.util.TreeMap;

public class TinyUtil {

    /**
     * 压缩Ｓ
     */
    //通过图片压缩库进行图片压缩

    public static void compressTinyS(File[] files, TinyCallBackImpl callBack) {
        // Keys are array indexes as strings, and only files under 1 MB are recorded. For example,
        // with files 0 (500 KB) and 1 (3 MB), only "0" is stored, so outfile[0] gets the original
        // path and outfile[1] keeps the compressed one.
        Map<String, String> map = new TreeMap<>();
        for (int i = 0; i < files.length; i++) {
            File file = files[i];
            if (file.length() < 1024 * 1024) {  //小于1M
                map.put(i + "", file.toString());
            }
        }


        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
        options.config = Bitmap.Config.ARGB_8888;
        Tiny.getInstance().source(files).batchAsFile().withOptions(options).batchCompress(new FileBatchCallback() {
            @Override
            public void callback(boolean isSuccess, String[] outfile, Throwable t) {
                if (!isSuccess) {
                    for (int i = 0; i < files.length; i++) {
                        // On failure, each slot is overwritten with the original path at the same
                        // index.
                        outfile[i] = files[i].toString();
                    }
                    callBack.OnSuccess(outfile);
                    return;
                }
                for (int i = 0; i < outfile.length; i++) {
                    String file = map.get(i + "");
                    if (!TextUtils.isEmpty(file)) {
                        outfile[i] = file;
                    }
                }
                callBack.OnSuccess(outfile);
            }
        });


    }

    /**
     * 压缩
     */
    public static void compressTiny(File file, TinyCallBackImpl callBack) {
        // 1024 * 1024 is 1,048,576 bytes, so only files at or above that size reach Tiny.
        if (file.length() < 1024 * 1024) {  //小于1M
            callBack.OnSuccess(file.toString());
            return;
        }

        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
        options.config = Bitmap.Config.ARGB_8888;
        Tiny.getInstance().source(file).asFile().withOptions(options).compress(new FileCallback() {
            @Override
            public void callback(boolean isSuccess, String outfile, Throwable t) {
                //return the compressed file path
                if (isSuccess) {
                    callBack.OnSuccess(outfile);
                } else {
                    callBack.OnSuccess(file.toString());
                }
            }
        });
    }


}
