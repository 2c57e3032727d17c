/*
 * Process-wide entry point. attachBaseContext publishes the instance statically so getInstance and
 * getContext work early. onCreate wires shared helpers and starts the chat module by reflection.
 * An ActivityLifecycleCallbacks tracker keeps the list of created but not yet destroyed activities
 * that finishAllActivity closes.
 */
package common.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import common.app.lg4e.entity.Account;
import common.app.mall.util.ToastUtil;
import common.app.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用入口：保存当前登录帐号（null 表示未登录），记录存活的页面，启动时完成公共初始化。
 */
public class AppApplication extends Application {

    private static final String TAG = "AppApplication";
    /**
     * 聊天模块在上层模块中，按类名启动（与 ActivityRouter 按类名打开页面相同）
     */
    private static final String IM_MANAGER = "messager.app.im.XsyImManager";

    private static AppApplication mInstance;
    /**
     * Guarded by its own monitor because both finishAllActivity and the lifecycle callbacks touch
     * it.
     */
    private static final List<Activity> mActivities = new ArrayList<>();

    private Account mAccount;

    public static AppApplication getInstance() {
        return mInstance;
    }

    public static Context getContext() {
        return mInstance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // 此后即可取用 getContext()（早于 onCreate 与 ContentProvider 的创建）
        mInstance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        Injection.mApplication = this;
        ToastUtil.register(this);
        registerActivityLifecycleCallbacks(new ActivityTracker());
        initIm();
    }

    private void initIm() {
        try {
            // Reflection avoids a compile-time dependency on the chat module. Any failure, whether
            // a missing class or method or an exception thrown inside initIm, is caught and
            // logged, so startup continues without chat.
            Class<?> cls = Class.forName(IM_MANAGER);
            // getInstance is invoked statically with a null receiver, and its result is the target
            // for initIm(Application).
            Object manager = cls.getMethod("getInstance").invoke(null);
            cls.getMethod("initIm", Application.class).invoke(manager, this);
        } catch (Exception e) {
            LogUtil.e(TAG, "initIm " + e);
        }
    }

    public Account getAccount() {
        return mAccount;
    }

    public void setAccount(Account account) {
        mAccount = account;
    }

    public void clearLoginAccount() {
        mAccount = null;
    }

    /**
     * 关闭所有存活的页面
     */
    public static void finishAllActivity() {
        List<Activity> activities;
        synchronized (mActivities) {
            // A snapshot is iterated so the lock is not held while finish runs and removals by
            // onActivityDestroyed cannot disturb the loop. Activities already finishing are
            // skipped.
            activities = new ArrayList<>(mActivities);
        }
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    private static class ActivityTracker implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            synchronized (mActivities) {
                mActivities.add(activity);
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            synchronized (mActivities) {
                mActivities.remove(activity);
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }
}
