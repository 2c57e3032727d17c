/*
 * Stores strings and JSON arrays as files in a cache subdirectory, one file per key, with one
 * shared instance per directory path obtained through get. put writes or deletes a key's file,
 * getAsString reads it back whole, getAsJSONArray parses that text, and clear removes every file.
 * Reads and writes on one instance synchronize on it, so within this process a read does not
 * overlap a write.
 */
package common.app.utils;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * 简单的文件缓存：每个 key 一个文件，放在应用缓存目录的 ACache 下。
 */
public class Acache {
    /**
     * Keyed by absolute directory path, so every caller with the same app cache directory shares
     * one instance and its lock.
     */
    private static final Map<String, Acache> sInstances = new HashMap<>();
    private final File mDir;

    private Acache(File dir) {
        mDir = dir;
        if (!mDir.exists()) {
            // The mkdirs result is ignored; put tries again before each write.
            mDir.mkdirs();
        }
    }

    public static Acache get(Context context) {
        File dir = new File(context.getApplicationContext().getCacheDir(), "ACache");
        synchronized (sInstances) {
            Acache cache = sInstances.get(dir.getAbsolutePath());
            if (cache == null) {
                cache = new Acache(dir);
                sInstances.put(dir.getAbsolutePath(), cache);
            }
            return cache;
        }
    }

    private File file(String key) {
        // The file name is the key's hashCode plus its length, so "abc" gives "96354_3". Two keys
        // with equal hash and length map to the same file, and a negative hash gives a leading
        // minus sign.
        return new File(mDir, String.valueOf(key.hashCode()) + "_" + key.length());
    }

    public void put(String key, String value) {
        if (key == null) {
            return;
        }
        File f = file(key);
        // A null value deletes the entry, so a later getAsString returns null.
        if (value == null) {
            f.delete();
            return;
        }
        if (!mDir.exists()) {
            mDir.mkdirs();
        }
        synchronized (this) {
            // FileOutputStream truncates the file, so the new value fully replaces the old one; an
            // IOException is only logged.
            try (FileOutputStream out = new FileOutputStream(f)) {
                out.write(value.getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                LogUtil.e("Acache", "put " + e);
            }
        }
    }

    public void put(String key, JSONArray value) {
        put(key, value == null ? null : value.toString());
    }

    /** 没有缓存时返回 null */
    public String getAsString(String key) {
        if (key == null) {
            return null;
        }
        File f = file(key);
        if (!f.exists()) {
            return null;
        }
        synchronized (this) {
            try (FileInputStream in = new FileInputStream(f)) {
                // The buffer is sized from the file length. The loop keeps reading because one
                // read may return fewer bytes, and it stops early at end of file, so only off
                // bytes are decoded.
                byte[] buf = new byte[(int) f.length()];
                int off = 0;
                int n;
                while (off < buf.length && (n = in.read(buf, off, buf.length - off)) != -1) {
                    off += n;
                }
                return new String(buf, 0, off, StandardCharsets.UTF_8);
            } catch (IOException e) {
                // A read failure is reported the same way as a missing entry.
                return null;
            }
        }
    }

    /** 没有缓存或不是 json 数组时返回 null */
    public JSONArray getAsJSONArray(String key) {
        String s = getAsString(key);
        // Empty text counts as no entry rather than a parse error.
        if (s == null || s.isEmpty()) {
            return null;
        }
        try {
            return new JSONArray(s);
        } catch (JSONException e) {
            return null;
        }
    }

    public void clear() {
        // The listing is taken before locking, so files written after it are not removed.
        File[] files = mDir.listFiles();
        if (files == null) {
            return;
        }
        synchronized (this) {
            for (File f : files) {
                f.delete();
            }
        }
    }
}
