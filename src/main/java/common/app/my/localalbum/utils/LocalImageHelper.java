/*
 * Reads image rows from MediaStore and groups those whose files still exist by bucket name,
 * keeping the order in which buckets are first seen. The one shared instance also owns the checked
 * list, which LocalAlbum refills and callers read after the picker returns. revitionImageSize
 * decodes a file by power-of-two steps so its long side stays at most MAX_SIDE.
 */
package common.app.my.localalbum.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;

import common.app.my.localalbum.bean.LocalFile;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 本地相册：读取手机里的图片并按所在文件夹分组；保存本次选中的图片（LocalAlbum 选完后调用方从 getCheckedItems 取）
 */
public class LocalImageHelper {
    /** 压缩时长边的上限（像素） */
    private static final int MAX_SIDE = 1280;
    /**
     * Created on the first getInstance call. Because getInstance is synchronized, two threads
     * cannot create two instances.
     */
    private static LocalImageHelper instance;

    /**
     * Callers get this live list rather than a copy, so LocalAlbum's clear and addAll change what
     * every holder of it sees.
     */
    private final List<LocalFile> checkedItems = new ArrayList<>();

    private LocalImageHelper() {
    }

    public static synchronized LocalImageHelper getInstance() {
        if (instance == null) {
            instance = new LocalImageHelper();
        }
        return instance;
    }

    public List<LocalFile> getCheckedItems() {
        return checkedItems;
    }

    /**
     * 手机里的图片，按文件夹名分组，新的在前；第一组之前不含"全部"，由调用方合并
     */
    public Map<String, List<LocalFile>> loadFolders(Context context) {
        // A LinkedHashMap keeps insertion order. With rows sorted DATE_ADDED DESC, the folder
        // holding the newest image comes first.
        Map<String, List<LocalFile>> folders = new LinkedHashMap<>();
        String[] columns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.SIZE};
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            // If the query returns no cursor, the result is an empty map.
            if (cursor == null) {
                return folders;
            }
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Skips rows with no path or whose file is gone, so every LocalFile returned
                // points to an existing file.
                if (path == null || !new File(path).exists()) {
                    continue;
                }
                String folder = cursor.getString(1);
                LocalFile file = new LocalFile();
                file.setOriginalUri(path);
                file.setThumbnailUri(path);
                // Column 2 is SIZE, and the byte count is stored as a string.
                file.setSize(String.valueOf(cursor.getLong(2)));
                file.setIshttp(false);
                // A null bucket name is grouped under the key "". The same key must be used for
                // lookup and insert, or a second list would be made.
                List<LocalFile> list = folders.get(folder == null ? "" : folder);
                if (list == null) {
                    list = new ArrayList<>();
                    folders.put(folder == null ? "" : folder, list);
                }
                list.add(file);
            }
        }
        return folders;
    }

    /**
     * 按 2 的幂缩小读入，长边不超过 MAX_SIDE
     */
    public static Bitmap revitionImageSize(String path) throws IOException {
        // Opens two separate streams because the size-only pass uses up the first one.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = new FileInputStream(new File(path))) {
            BitmapFactory.decodeStream(in, null, options);
        }
        int sample = 1;
        // Uses the same halving rule as LocalFile.getBitmap: 3000x2000 gives sample 4, and the
        // result is about 750x500.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        try (InputStream in = new FileInputStream(new File(path))) {
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            // Throws instead of returning null, so callers only have to handle IOException.
            if (bitmap == null) {
                throw new IOException("无法读取图片: " + path);
            }
            return bitmap;
        }
    }
}
