// Stand-in for the Tiny image compression library (com.zxy.tiny, not served by Maven Central).
// Compression is real: each image is decoded with BitmapFactory (sampled down so its longer side
// is at most maxSide px), scaled to fit exactly, and written as JPEG at the options' quality, the
// quality lowered in steps while the file is larger than size (KB, 0: no limit). The files go to
// the "tiny" folder of java.io.tmpdir (the app's cache folder on Android). Work runs on a
// background thread; callbacks come on the main thread.
package com.zxy.tiny;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.zxy.tiny.callback.FileBatchCallback;
import com.zxy.tiny.callback.FileCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class Tiny {
    private static final Tiny INSTANCE = new Tiny();
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final AtomicInteger COUNTER = new AtomicInteger();

    public static Tiny getInstance() {
        return INSTANCE;
    }

    public static class FileCompressOptions {
        public Bitmap.Config config = Bitmap.Config.ARGB_8888;
        public int quality = 76;
        /** Largest file size in KB; 0 for no limit. */
        public float size;
        /** Longest side of the output in px. */
        public int maxSide = 1280;
    }

    public CompressEngine source(String path) {
        return new CompressEngine(new File[]{path == null ? null : new File(path)});
    }

    public CompressEngine source(File file) {
        return new CompressEngine(new File[]{file});
    }

    public CompressEngine source(File[] files) {
        return new CompressEngine(files == null ? new File[0] : files.clone());
    }

    public static class CompressEngine {
        final File[] sources;

        CompressEngine(File[] sources) {
            this.sources = sources;
        }

        public FileCompressEngine asFile() {
            return new FileCompressEngine(sources);
        }

        public FileBatchCompressEngine batchAsFile() {
            return new FileBatchCompressEngine(sources);
        }
    }

    public static class FileCompressEngine {
        private final File[] sources;
        private FileCompressOptions options = new FileCompressOptions();

        FileCompressEngine(File[] sources) {
            this.sources = sources;
        }

        public FileCompressEngine withOptions(FileCompressOptions options) {
            if (options != null) {
                this.options = options;
            }
            return this;
        }

        public void compress(final FileCallback callback) {
            final FileCompressOptions o = options;
            EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    String out = null;
                    Throwable error = null;
                    try {
                        out = compressOne(sources.length > 0 ? sources[0] : null, o);
                    } catch (Throwable t) {
                        error = t;
                    }
                    final String outfile = out;
                    final Throwable t = error;
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.callback(t == null, outfile, t);
                            }
                        }
                    });
                }
            });
        }
    }

    public static class FileBatchCompressEngine {
        private final File[] sources;
        private FileCompressOptions options = new FileCompressOptions();

        FileBatchCompressEngine(File[] sources) {
            this.sources = sources;
        }

        public FileBatchCompressEngine withOptions(FileCompressOptions options) {
            if (options != null) {
                this.options = options;
            }
            return this;
        }

        public void batchCompress(final FileBatchCallback callback) {
            final FileCompressOptions o = options;
            EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    String[] out = new String[sources.length];
                    Throwable error = null;
                    try {
                        for (int i = 0; i < sources.length; i++) {
                            out[i] = compressOne(sources[i], o);
                        }
                    } catch (Throwable t) {
                        error = t;
                        out = new String[sources.length];
                    }
                    final String[] outfiles = out;
                    final Throwable t = error;
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.callback(t == null, outfiles, t);
                            }
                        }
                    });
                }
            });
        }
    }

    static String compressOne(File source, FileCompressOptions o) throws IOException {
        if (source == null || !source.isFile()) {
            throw new IOException("no such image: " + source);
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), bounds);
        int longer = Math.max(bounds.outWidth, bounds.outHeight);
        int maxSide = o.maxSide > 0 ? o.maxSide : Integer.MAX_VALUE;
        int sample = 1;
        while (longer / (sample * 2) >= maxSide) {
            sample *= 2;
        }
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = sample;
        decode.inPreferredConfig = o.config != null ? o.config : Bitmap.Config.ARGB_8888;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), decode);
        if (bitmap == null) {
            throw new IOException("not an image: " + source);
        }
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        if (Math.max(w, h) > maxSide) {
            float scale = (float) maxSide / Math.max(w, h);
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(w * scale)),
                    Math.max(1, Math.round(h * scale)), true);
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        File dir = new File(System.getProperty("java.io.tmpdir"), "tiny");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot make " + dir);
        }
        File out = new File(dir, "tiny-" + System.currentTimeMillis() + "-" + COUNTER.incrementAndGet() + ".jpg");
        int quality = Math.max(1, Math.min(100, o.quality));
        long limit = (long) (o.size * 1024);
        try {
            while (true) {
                try (OutputStream os = new FileOutputStream(out)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
                }
                if (limit <= 0 || out.length() <= limit || quality <= 10) {
                    break;
                }
                quality -= 10;
            }
        } finally {
            bitmap.recycle();
        }
        return out.getAbsolutePath();
    }
}
