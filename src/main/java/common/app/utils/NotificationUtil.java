/*
 * Builds an ongoing notification for a foreground service through one lazily created shared
 * instance. On Android O and later the channel is registered before the notification is built,
 * because a notification posted to an unregistered channel is not shown.
 */
package common.app.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * 前台服务用的常驻通知。
 */
public class NotificationUtil {
    private static NotificationUtil sInstance;

    public static synchronized NotificationUtil getInstance() {
        if (sInstance == null) {
            sInstance = new NotificationUtil();
        }
        return sInstance;
    }

    public Notification getNotification(Context context, NotificationManager manager, String title, String content, String channelId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager != null) {
            // The title doubles as the channel name. Re-creating an existing channel id does not
            // change its importance, so IMPORTANCE_LOW applies only on first creation.
            NotificationChannel channel = new NotificationChannel(channelId, title, NotificationManager.IMPORTANCE_LOW);
            manager.createNotificationChannel(channel);
        }
        // The app's own icon serves as the small icon. setOngoing keeps the notification from
        // being swiped away.
        return new NotificationCompat.Builder(context, channelId)
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setOngoing(true)
                .build();
    }
}
