/*
 * Builds, once per process, a string-keyed bitmap cache whose capacity and entry sizes are both
 * counted in kilobytes; later calls keep the first cache and the first context.
 */
package org.tigase.messenger.phone.pro.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Avatar memory cache of the IM client. It is set up once per process, before the XMPP service
 * starts, and sized to an eighth of the memory the process may use.
 */
public class AvatarHelper {

    private static Context context;
    private static LruCache<String, Bitmap> avatarCache;

    public static synchronized void initilize(Context ctx) {
        if (avatarCache == null) {
            context = ctx.getApplicationContext() == null ? ctx : ctx.getApplicationContext();
            // A 256 MB heap limit gives 262144 KB / 8 = 32768 KB of capacity.
            int cacheKb = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
            avatarCache = new LruCache<String, Bitmap>(cacheKb) {
                @Override
                protected int sizeOf(String key, Bitmap bitmap) {
                    // The size is in KB to match the capacity's unit, so a 1 MB bitmap counts as
                    // 1024.
                    return bitmap.getByteCount() / 1024;
                }
            };
        }
    }
}
