/*
 * Copies an image into a cache subdirectory under a hashed name before it is sent and returns the
 * copy's path, falling back to the input path whenever a step fails. The name depends on
 * recipient, absolute path and modification time, so the same file sent to the same recipient maps
 * to one copy until the file changes.
 */
package common.app.utils.digest;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import common.app.AppApplication;
import common.app.utils.AllUtils;
import common.app.utils.FileUtils;

/**
 * 聊天发送图片前的文件处理：复制到发送目录，文件名换成 MD5(接收方 + 原路径 + 修改时间) 加原后缀，
 * 上传的文件名不带本机路径和原文件名。内容不变（收发双方和图片尺寸读取都直接用这个文件）。
 */
public class ChatEDUtils {

    /**
     * 返回处理后的文件路径；源文件不存在或复制失败时返回原路径。
     */
    public static String encryptFile(String to, String path) {
        if (TextUtils.isEmpty(path)) {
            return path;
        }
        File src = new File(path);
        if (!src.isFile()) {
            return path;
        }
        String suffix = FileUtils.getFileNameOrSuffix(path, true, false);
        String name = AllUtils.getMD5((to == null ? "" : to) + "|" + src.getAbsolutePath() + "|" + src.lastModified())
                + (TextUtils.isEmpty(suffix) ? "" : "." + suffix);
        File dir = new File(AppApplication.getContext().getCacheDir(), "chat_send");
        if (!dir.exists() && !dir.mkdirs()) {
            return path;
        }
        File dst = new File(dir, name);
        // A copy of matching length is reused instead of being copied again.
        if (dst.isFile() && dst.length() == src.length()) {
            return dst.getAbsolutePath();
        }
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
        } catch (IOException e) {
            // Removes a partly written copy so a later call won't reuse it by length.
            dst.delete();
            return path;
        }
        return dst.getAbsolutePath();
    }
}
