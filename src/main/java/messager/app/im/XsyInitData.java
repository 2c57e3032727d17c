/*
 * Holds the app-wide chat setup: it configures the IM client from saved settings, owns the message
 * notifier and settings provider, and tracks whether any activity is visible. init must run first
 * with a non-null context. It stores the context, starts counting started activities, then
 * initializes the client. Client setup, and the notifier creation that follows it, happen only in
 * the main process, so other processes of the app never set up the client. The notifier and the
 * settings provider are otherwise built lazily on first request.
 */
package messager.app.im;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import common.app.AppApplication;
import common.app.im.model.entity.ImSetting;
import common.app.utils.LogUtil;
import common.app.utils.SpUtil;

import java.util.Iterator;
import java.util.List;

import messager.app.im.pojo.EaseNotifier;
import messager.app.im.utils.GlobalSettingsProvider;

import org.tigase.messenger.XsyIMClient;
import org.tigase.messenger.XsyImConfig;

public class XsyInitData {
    private static final String TAG = "InitData";
    public static String COMMON_TAG =  "COMMON_TAG";
    private Context mContext;

    /**
     * Number of activities currently started; raised in onActivityStarted and lowered in
     * onActivityStopped.
     */
    private int appCount = 0;

    /** global settings provider **/
    private GlobalSettingsProvider settingsProvider;
    private EaseNotifier notifier = null;

    private XsyInitData() {

    }

    private ImSetting mImSetting;

    public ImSetting getImSetting() {
        // When nothing was set, a fresh ImSetting is returned on each call and not stored, so
        // changes made to it are not kept here.
        return mImSetting == null ? new ImSetting() : mImSetting;
    }

    public void setImSetting(ImSetting imSetting) {
        this.mImSetting = imSetting;
    }

    public static XsyInitData getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void init(Context context) {
        if (context == null) {
            // Fails fast because checkChat and the notifier setup both use mContext.
            throw new IllegalArgumentException("context can not be null");
        }
        mContext = context;
        // Callbacks are registered before client setup, so foreground counting runs even in
        // processes where the client is skipped.
        backOrStage();
        // Null ip and file make imConfig fall back to the saved server IP and upload URL.
        initXsyIm(null, null);
    }

    public void setSettingsProvider(GlobalSettingsProvider provider) {
        LogUtil.i(COMMON_TAG, "setSettingsProvider");
        settingsProvider = provider;
    }

    public GlobalSettingsProvider getSettingsProvider() {
        // Lazily falls back to DefaultSettingsProvider; a provider passed later to
        // setSettingsProvider replaces it.
        if (settingsProvider == null) {
            settingsProvider = new DefaultSettingsProvider();
        }

        return settingsProvider;
    }

    //init local notifier, notifier is receive message
    void initNotifier() {
        notifier = createNotifier();

        // Before init the context is null, so the notifier is created but left uninitialized.
        if (mContext != null) {
            notifier.init(mContext);
        }
    }

    protected EaseNotifier createNotifier() {
        return new EaseNotifier();
    }

    public EaseNotifier getNotifier() {
        // Built on first request when main-process client setup has not already made one.
        if (notifier == null) {
            initNotifier();
        }
        return notifier;
    }

    public void initXsyIm(String ip, String file) {

        // checkChat reads mContext, so this needs init to have stored a context first.
        if (checkChat()) {
            XsyIMClient.getInstance().init(mContext, imConfig(ip, file));

            //设置Notifier
            initNotifier();
        }
    }

    /**
     * The IM client's config from the saved settings; ip and file, where given, stand for the saved
     * server IP and upload URL.
     */
    public XsyImConfig imConfig(String ip, String file) {
        // Server domain, MUC domain and appid all come from the saved appid; for an appid of
        // example the MUC domain becomes muc.example. The port comes from SpUtil.getDkh.
        XsyImConfig config = new XsyImConfig();
        config.setServerDomain(SpUtil.getAppid());
        config.setMucDomain("muc." + SpUtil.getAppid());
        config.setAppid(SpUtil.getAppid());
        config.setServerPort(SpUtil.getDkh());
        // A null or empty argument keeps the saved value and a non-empty one overrides it, for the
        // IP and the upload URL alike.
        if (TextUtils.isEmpty(ip)){
            config.setServerIp(SpUtil.getImIp());
        }else {
            config.setServerIp(ip);
        }
        if (TextUtils.isEmpty(file)){
            config.setUploadUrl(SpUtil.getOss());
        }else {
            config.setUploadUrl(file);
        }
        return config;
    }

    private boolean checkChat() {
        String processAppName = getAppName(android.os.Process.myPid());
        LogUtil.d(TAG, "checkChat() processAppName=" +
                processAppName + ", package=" + mContext.getPackageName());
        // if there is application has remote service, application:onCreate() maybe called twice
        // this check is to make sure SDK will initialized only once
        // return if process name is not application's name since the package name is the default process name
        if (processAppName == null ||
                !processAppName.equalsIgnoreCase(mContext.getPackageName())) {
            Log.e(TAG, "enter the service process!");
            return false;
        }

        return true;
    }

    /**
     * Returns the name of the running process whose pid matches, or null when none does.
     */
    private String getAppName(int pID) {
        String processName = null;
        ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        List l = am.getRunningAppProcesses();
        Iterator i = l.iterator();
        PackageManager pm = mContext.getPackageManager();
        while (i.hasNext()) {
            ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) (i.next());
            try {
                if (info.pid == pID) {
                    processName = info.processName;
                    return processName;
                }
            } catch (Exception e) {
            }
        }
        return processName;
    }

    /**
     * Holder class: the instance is created on the first getInstance call, and class
     * initialization makes that thread-safe without locking.
     */
    private static class SingletonHolder {
        private static final XsyInitData INSTANCE = new XsyInitData();
    }

    public boolean isApplicationInForeground() {
        // Example: opening one screen makes the count 1, so the app is in the foreground. Opening
        // a second screen raises it to 2 before the first stops and lowers it back to 1. Leaving
        // the app brings it to 0.
        return appCount > 0;
    }

    /**
     * Registers on the AppApplication instance, not on the context given to init.
     */
    private void backOrStage() {
        // 按阶段监控APP前后台状况,有前台开启到切到后台,或后台切到前台,或由后台切到完全退出，都会调用相关方法
        AppApplication.getInstance().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                appCount++;
            }

            @Override
            public void onActivityStopped(Activity activity) {
                appCount--;
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }
        });
    }

    /**
     * Used when no provider is set. isRNoticeOpen, isSNoticeOpen, isVoiceOpen, isVibrateOpen and
     * canTalkStrange return true; isDisturbPattern, isReceiver2VoiceOpen, isEnter4SendMsg and
     * autoTransfer return false. Each call is also logged.
     */
    private class DefaultSettingsProvider implements GlobalSettingsProvider{

        @Override
        public boolean isRNoticeOpen(){
            LogUtil.i(COMMON_TAG, "isRNoticeOpen");
            return true;
        }

        @Override
        public boolean isSNoticeOpen(){
            LogUtil.i(COMMON_TAG, "isSNoticeOpen");
            return true;
        }

        @Override
        public boolean isVoiceOpen(){
            LogUtil.i(COMMON_TAG, "isRNoticeOpen");
            return true;
        }

        @Override
        public boolean isVibrateOpen(){
            LogUtil.i(COMMON_TAG, "isVibrateOpen");
            return true;
        }

        @Override
        public boolean isDisturbPattern(){
            LogUtil.i(COMMON_TAG, "isDisturbPattern");
            return false;
        }

        @Override
        public boolean isReceiver2VoiceOpen(){
            LogUtil.i(COMMON_TAG, "isReceiver2VoiceOpen");
            return false;
        }

        @Override
        public boolean isEnter4SendMsg(){
            LogUtil.i(COMMON_TAG, "isEnter4SendMsg");
            return false;
        }

        @Override
        public boolean canTalkStrange(){
            LogUtil.i(COMMON_TAG, "canTalkStrange");
            return true;
        }

        @Override
        public boolean autoTransfer(){
            LogUtil.i(COMMON_TAG, "autoTransfer");
            return false;
        }

        @Override
        public long[] getDisturbPatternTime(){
            LogUtil.i(COMMON_TAG, "getDisturbPatternTime");
            // Returns two zeros as a new array on each call.
            return new long[]{0,0};
        }
    }
}
