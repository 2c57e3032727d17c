/*
 * Starts briefly in the foreground with a notification, then drops foreground status at once,
 * cancels the notification and stops itself about one second later. onBind returns a binder whose
 * getService hands back this service instance, so bound callers in the same process can reach it
 * directly.
 */
package messager.app.im.model.sevices;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

import common.app.utils.NotificationUtil;

public class AssistForgroundService extends Service {

    public static final int NOTIFY_ID = 1;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startForeground(NOTIFY_ID, NotificationUtil.getInstance().getNotification(getApplicationContext(),
                getNotificationManager(), "服务", "2", "服务"));
        // On N and later the int overload takes flags; NOTIFY_ID is 1, which equals
        // STOP_FOREGROUND_REMOVE, so the notification is removed just as with true below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            stopForeground(NOTIFY_ID);
        } else {
            stopForeground(true);
        }
        // Cancels by the same id so no notification stays visible once foreground status ends.
        getNotificationManager().cancel(NOTIFY_ID);
        // Handler() binds to the current thread's looper, which is the main thread for
        // onStartCommand; stopSelf runs after the 1000 ms delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                stopSelf();
            }
        }, 1000);

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new AssistForgroundBinder();
    }

    private NotificationManager getNotificationManager() {
        return (NotificationManager) AssistForgroundService.this.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Override
    public void onDestroy() {
        // Repeats the cancel and foreground stop so the notification is gone even when the service
        // is destroyed without having passed through onStartCommand.
        getNotificationManager().cancel(NOTIFY_ID);
        stopForeground(true);//删除Notification
        super.onDestroy();
    }

    public class AssistForgroundBinder extends Binder{
        public AssistForgroundService getService(){
            return AssistForgroundService.this;
        }
    }

}
