/*
 * Checks files picked in chat before sending and turns them into FileInfo records. The list form
 * of canSend checks the count first, then runs the single-file check on each entry and stops at
 * the first failure, so the user sees at most one toast. Nothing is cached: every call reads type
 * and size from the file system.
 */
package common.app.utils;

import android.text.TextUtils;

import com.molihuan.pathselector.entity.FileBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import common.app.mall.util.ToastUtil;
import common.app.pojo.FileInfo;

/**
 * 聊天里选择文件发送时的检查和转换。
 */
public class FileUtil {
    /** 单个文件上限 */
    public static final long MAX_FILE_SIZE = 100L * 1024 * 1024;
    /** 一次最多发送的文件数 */
    public static final int MAX_FILE_COUNT = 9;

    /**
     * checkSuffix compares these case-insensitively, so an entry may be written in any case.
     */
    private static final String[] IMAGE_SUFFIX = {"jpg", "jpeg", "png", "gif", "bmp", "webp"};

    public static boolean canSend(FileBean fileBean) {
        // A null bean or a blank path fails silently, with no toast.
        if (fileBean == null || TextUtils.isEmpty(fileBean.getPath())) {
            return false;
        }
        File f = new File(fileBean.getPath());
        // A missing path or a directory also ends here, because isFile is false for both.
        if (!f.isFile() || f.length() <= 0) {
            ToastUtil.showToast("不能发送空文件");
            return false;
        }
        // The test is strictly greater, so a file of exactly 104857600 bytes is accepted.
        if (f.length() > MAX_FILE_SIZE) {
            ToastUtil.showToast("文件不能超过100M");
            return false;
        }
        return true;
    }

    public static boolean canSend(List<FileBean> fileBeans) {
        if (fileBeans == null || fileBeans.isEmpty()) {
            return false;
        }
        // The count is checked before any file is read, so ten entries fail even if every file is
        // valid.
        if (fileBeans.size() > MAX_FILE_COUNT) {
            ToastUtil.showToast("一次最多发送" + MAX_FILE_COUNT + "个文件");
            return false;
        }
        for (FileBean bean : fileBeans) {
            if (!canSend(bean)) {
                return false;
            }
        }
        return true;
    }

    /** 路径后缀（不区分大小写）是否在 suffixes 中 */
    public static boolean checkSuffix(String path, String[] suffixes) {
        if (TextUtils.isEmpty(path) || suffixes == null) {
            return false;
        }
        int dot = path.lastIndexOf('.');
        // A name with no dot, or one ending in a dot such as "a.", has no suffix.
        if (dot == -1 || dot == path.length() - 1) {
            return false;
        }
        // For "IMG.JPG" this gives "jpg", which matches IMAGE_SUFFIX.
        String suffix = path.substring(dot + 1).toLowerCase(Locale.ROOT);
        for (String s : suffixes) {
            if (suffix.equals(s.toLowerCase(Locale.ROOT))) {
                return true;
            }
        }
        return false;
    }

    public static List<FileInfo> getFileInfosFromFileList(List<FileBean> fileBeans) {
        List<FileInfo> infos = new ArrayList<>();
        if (fileBeans == null) {
            return infos;
        }
        for (FileBean bean : fileBeans) {
            // Invalid entries are skipped, so the result can be shorter than the input and indexes
            // need not line up.
            if (bean == null || TextUtils.isEmpty(bean.getPath())) continue;
            File f = new File(bean.getPath());
            if (!f.isFile()) continue;
            FileInfo info = new FileInfo();
            info.setFilePath(f.getAbsolutePath());
            info.setFileName(f.getName());
            info.setFileSize(f.length());
            info.setIsPhoto(checkSuffix(f.getName(), IMAGE_SUFFIX));
            // The time is taken for each entry at conversion, in milliseconds as text. It is not
            // the file's modification time.
            info.setTime(String.valueOf(System.currentTimeMillis()));
            infos.add(info);
        }
        return infos;
    }
}
