/*
 * Turns each incoming IM message into one system notification, replaced in place under a single
 * id, with a running count of messages and distinct senders. init must run first, since onNewMsg
 * returns early while no Context is stored. The optional provider supplies the title, text, icon
 * and launch intent, and each of these falls back to a default when it returns nothing. The global
 * settings decide whether anything is shown at all, whether message detail is shown, and whether
 * vibration and sound follow. reset clears both the counters and the visible notification.
 */
package messager.app.im.pojo;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

import messager.app.im.XsyInitData;
import messager.app.im.utils.GlobalSettingsProvider;

import org.tigase.messenger.chat.XsyMessage;

/**
 * 新消息通知栏提醒：按 IM 设置（接收新消息通知、显示详情、声音、振动、免打扰时段）发出通知，
 * 标题、文字、小图标和点击打开的界面由 XsyImNotificationInfoProvider 提供。
 */
public class EaseNotifier {

    public interface XsyImNotificationInfoProvider {
        /**
         * 通知栏滚动显示的文字
         */
        String getDisplayedText(XsyMessage message);

        /**
         * 通知内容，fromUsersNum 个人发来的 messageNum 条消息；返回 null 用默认文字
         */
        String getLatestText(XsyMessage message, int fromUsersNum, int messageNum);

        /**
         * 小图标，0 用应用图标
         */
        int getSmallIcon(XsyMessage message);

        /**
         * 标题，null 用发送者名称
         */
        String getTitle(XsyMessage message);

        /**
         * 点击通知打开的界面
         */
        Intent getLaunchIntent(XsyMessage message);
    }

    /**
     * On Android O and later every notification is posted to this channel, which onNewMsg creates
     * or updates before posting.
     */
    private static final String CHANNEL_ID = "im_new_message";
    /**
     * Every message reuses this id, so a new notification replaces the previous one rather than
     * stacking. It is also the PendingIntent request code.
     */
    private static final int NOTIFY_ID = 0x1314;
    /**
     * Minimum gap in milliseconds between two rounds of vibration and sound, so a burst of
     * messages buzzes only once.
     */
    private static final long VIBRATE_INTERVAL = 1000;

    private Context mContext;
    private NotificationManager mNotificationManager;
    private XsyImNotificationInfoProvider mProvider;
    /**
     * Distinct peer ids since the last reset; its size is the "contacts" count shown in the
     * summary text.
     */
    private final Set<String> mFromUsers = new HashSet<>();
    /**
     * Messages notified since the last reset; it counts every message, including repeats from the
     * same peer.
     */
    private int mNotificationNum = 0;
    /**
     * Time of the last vibration or sound round. It starts at 0, so the first message always
     * plays.
     */
    private long mLastNotifyTime;

    public void init(Context context) {
        // The application context is kept so that the notifier does not hold a reference to an
        // Activity.
        mContext = context.getApplicationContext();
        mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void setNotificationInfoProvider(XsyImNotificationInfoProvider provider) {
        mProvider = provider;
    }

    /**
     * 清掉通知栏里的消息提醒和计数
     */
    public void reset() {
        mNotificationNum = 0;
        mFromUsers.clear();
        if (mNotificationManager != null) {
            mNotificationManager.cancel(NOTIFY_ID);
        }
    }

    /**
     * synchronized so that the counter and the sender set change together when messages arrive
     * from several threads.
     */
    public synchronized void onNewMsg(XsyMessage message) {
        if (mContext == null || message == null) {
            return;
        }
        GlobalSettingsProvider settings = XsyInitData.getInstance().getSettingsProvider();
        // With no settings provider, notices count as switched on and no quiet hours are checked.
        if (settings != null && (!settings.isRNoticeOpen() || inDisturbTime(settings))) {
            return;
        }
        mNotificationNum++;
        // For a received message the peer is the sender; for a sent message it is the recipient.
        String from = message.direct() == XsyMessage.Direct.RECEIVE ? message.getFrom() : message.getTo();
        if (from != null) {
            mFromUsers.add(from);
        }
        String title = mProvider == null ? null : mProvider.getTitle(message);
        if (TextUtils.isEmpty(title)) {
            // The title falls back to the sender's nickname, then to the peer id.
            title = TextUtils.isEmpty(message.getSenderNickName()) ? from : message.getSenderNickName();
        }
        String content = null;
        if (mProvider != null) {
            content = mProvider.getLatestText(message, mFromUsers.size(), mNotificationNum);
        }
        if (TextUtils.isEmpty(content)) {
            boolean detail = settings == null || settings.isSNoticeOpen();
            String digest = mProvider == null ? null : mProvider.getDisplayedText(message);
            // Example: 5 messages from 2 distinct peers, with detail off or no digest, give
            // "2个联系人发来5条消息".
            content = detail && !TextUtils.isEmpty(digest) ? digest
                    : String.format("%d个联系人发来%d条消息", mFromUsers.size(), mNotificationNum);
        }
        int smallIcon = mProvider == null ? 0 : mProvider.getSmallIcon(message);
        if (smallIcon == 0) {
            // If neither the provider nor the application gives an icon, the platform chat icon is
            // used, because a notification needs a non-zero small icon.
            smallIcon = mContext.getApplicationInfo().icon;
        }
        if (smallIcon == 0) {
            smallIcon = android.R.drawable.stat_notify_chat;
        }
        Intent intent = mProvider == null ? null : mProvider.getLaunchIntent(message);
        if (intent == null) {
            intent = mContext.getPackageManager().getLaunchIntentForPackage(mContext.getPackageName());
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "消息通知", NotificationManager.IMPORTANCE_HIGH);
            // The channel itself is silent; sound is played by vibrateAndPlayTone instead, so it
            // can follow the settings and the one-second throttle.
            channel.setSound(null, null);
            mNotificationManager.createNotificationChannel(channel);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, CHANNEL_ID)
                .setSmallIcon(smallIcon)
                .setContentTitle(title)
                .setContentText(content)
                .setTicker(content)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true);
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // FLAG_UPDATE_CURRENT replaces the extras of the existing PendingIntent with those of
            // the newest message's intent. FLAG_IMMUTABLE is only added from M on, where the
            // constant exists.
            int flags = PendingIntent.FLAG_UPDATE_CURRENT
                    | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
            builder.setContentIntent(PendingIntent.getActivity(mContext, NOTIFY_ID, intent, flags));
        }
        Notification notification = builder.build();
        mNotificationManager.notify(NOTIFY_ID, notification);
        vibrateAndPlayTone(settings);
    }

    /**
     * 免打扰时段（以当天分钟数给出的开始、结束；结束早于开始时跨过零点）
     */
    private boolean inDisturbTime(GlobalSettingsProvider settings) {
        if (!settings.isDisturbPattern()) {
            return false;
        }
        long[] time = settings.getDisturbPatternTime();
        if (time == null || time.length < 2 || time[0] == time[1]) {
            return false;
        }
        Calendar c = Calendar.getInstance();
        long now = c.get(Calendar.HOUR_OF_DAY) * 60L + c.get(Calendar.MINUTE);
        // Example: a range from 1320 (22:00) to 420 (07:00) wraps past midnight, so 23:30 (1410)
        // and 06:00 (360) fall inside it and 12:00 (720) does not. A range from 720 to 840 matches
        // only 12:00 up to, but not including, 14:00.
        return time[0] < time[1] ? now >= time[0] && now < time[1] : now >= time[0] || now < time[1];
    }

    private void vibrateAndPlayTone(GlobalSettingsProvider settings) {
        long now = System.currentTimeMillis();
        if (now - mLastNotifyTime < VIBRATE_INTERVAL) {
            return;
        }
        mLastNotifyTime = now;
        if (settings == null || settings.isVibrateOpen()) {
            Vibrator vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                // Waits 0 ms, vibrates 180 ms, pauses 80 ms, vibrates 120 ms; a repeat index of -1
                // plays the pattern once.
                vibrator.vibrate(new long[]{0, 180, 80, 120}, -1);
            }
        }
        if (settings == null || settings.isVoiceOpen()) {
            try {
                Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                android.media.Ringtone ringtone = RingtoneManager.getRingtone(mContext, uri);
                if (ringtone != null) {
                    ringtone.play();
                }
            } catch (Exception ignored) {
                // 没有可用的提示音
            }
        }
    }
}
