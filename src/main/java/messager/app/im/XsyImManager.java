/*
 * Singleton entry point through which the app starts, stops and watches the chat connection.
 * initIm sets up the shared XsyInitData only in the app's main process, which it detects by
 * matching this process's name against the package name. Login starts XsyChatService with the
 * appid and token, and logout goes to XsyIMClient. checkImServiceIsRunning reads the
 * running-service list to log in again or to announce that the XMPP service is gone.
 */
package messager.app.im;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import common.app.Injection;
import common.app.im.base.ImLoginCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import messager.app.im.model.sevices.XsyChatService;

import org.tigase.messenger.XsyIMClient;
import org.tigase.messenger.phone.pro.service.XMPPService;

public class XsyImManager {
    public static final String TAG = "ImManager";
    private static XsyImManager INSTANCE;

    private XsyImManager() {

    }

    /**
     * Synchronized so that two threads calling at once cannot each create an instance.
     */
    public static synchronized XsyImManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new XsyImManager();
        }
        return INSTANCE;
    }

    /**
     * Returns true in every case, including when a non-main process skips the setup.
     */
    public boolean initIm(Application app) {
        // 初始化IM
        if (isMainProcess(app)) {
            XsyInitData.getInstance().init(app);
        }
        return true;
    }

    /**
     * 登录IM
     **/
    public void imLogin(final String appid, final String token, ImLoginCallback callback) {
        xsyImLogin(appid, token);
    }

    /**
     * 注销IM
     */
    public void imLogout() {
        xsyImLogout();
    }

    /*********************
     * Xsy IM
     ********************/
    /**
     * 登录IM
     */
    public void xsyImLogin(String appid, String token) {
        // Passes the application context, so the service start is not tied to the lifetime of any
        // one activity.
        XsyChatService.startEaseService(Injection.provideContext().getApplicationContext(), appid,
                token);
    }

    /**
     * Im退出登录
     */
    public void xsyImLogout() {
        XsyIMClient.getInstance().logout();
    }

    public boolean isUseIm() {
        return false;
    }

    private boolean isMainProcess(Application application) {
        String processName = getAppName(application, android.os.Process.myPid());
        // A null name means no running process matched this pid; the comparison with the package
        // name ignores case.
        if (processName == null || !processName.equalsIgnoreCase(application.getPackageName())) {
            return false;
        }
        return true;
    }

    /**
     * Walks the running processes and returns the name of the one whose pid matches, or null when
     * none does.
     */
    private String getAppName(Application application, int pID) {
        String processName = null;
        ActivityManager am = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
        List l = am.getRunningAppProcesses();
        Iterator i = l.iterator();
        PackageManager pm = application.getPackageManager();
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
     * 检测IM服务状态，服务未运行时重新登录或发出服务已销毁的广播
     */
    public void checkImServiceIsRunning(Context context, String appid, String token) {
        // Both credentials are needed to log in again, so nothing is checked without them.
        if (TextUtils.isEmpty(appid) || TextUtils.isEmpty(token)) {
            return;
        }
        // The two checks are independent: a missing chat service triggers a fresh login, and a
        // missing XMPPService separately sends the destroyed broadcast, so both can happen in one
        // call.
        if (!isServiceRunning(context, XsyChatService.class.getName())) {
            xsyImLogin(appid, token);
        }
        if (!isServiceRunning(context, XMPPService.class.getName())) {
            Intent intent = new Intent("org.tigase.messenger.phone.pro.XMPP_SERVICE_DESTROYED");
            context.sendBroadcast(intent);
        }
    }


    /**
     * 检测服务是否运行
     *
     * @param Service_Name
     *            服务的名字
     * @return true 运行  false 没有运行
     */
    private boolean isServiceRunning(Context context,String Service_Name){
        try {
            // An empty or null name can match no service, so false is returned before the system
            // is queried.
            if("".equals(Service_Name)|| Service_Name==null){
                return  false;
            }
            ActivityManager myManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningServiceInfo> runningService = myManager
                    .getRunningServices(Integer .MAX_VALUE);
            for (int i = 0; i < runningService.size(); i++) {
                if (runningService.get(i).service.getClassName().toString().equals(Service_Name)) {
                    return  true;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return  false;
    }
}
