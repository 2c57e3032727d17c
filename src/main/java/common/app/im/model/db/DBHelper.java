/*
 * Keeps one greenDAO session and its writable database for the process, opened lazily from the
 * Context that Injection supplies. getInstance opens or reopens them under the class lock, and
 * getDatabase calls it first so the database it returns belongs to the current session.
 */
package common.app.im.model.db;

import android.content.Context;

import common.app.Injection;
import common.app.im.model.db.dao.DaoMaster;
import common.app.im.model.db.dao.DaoSession;

import org.greenrobot.greendao.database.Database;

/**
 * 本地数据库入口：整个应用共用一个 DaoMaster/DaoSession，第一次使用时在应用的 Context 上打开.
 * 每张表按 owner（当前登录用户）区分数据，所以换账号不需要换库.
 */
public class DBHelper {

    public static final String DB_NAME = "im_app.db";

    private static Context sContext;
    private static Database sDatabase;
    private static DaoSession sDaoSession;

    private DBHelper() {
    }

    public static synchronized DaoSession getInstance() {
        Context context = Injection.provideContext();
        if (context != null) {
            // Prefers the application Context so the stored reference does not hold on to an
            // Activity.
            context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
        // 应用的 Context 换了（进程内重新创建了 Application）就重新打开，旧的连接不再可用
        if (sDaoSession == null || (context != null && context != sContext)) {
            // Only an open needs a Context; once a session exists, a null Context keeps returning
            // it.
            if (context == null) {
                throw new IllegalStateException("DBHelper: application context is not set");
            }
            if (sDatabase != null) {
                sDatabase.close();
            }
            sContext = context;
            sDatabase = new DaoMaster.DevOpenHelper(context, DB_NAME).getWritableDb();
            sDaoSession = new DaoMaster(sDatabase).newSession();
        }
        return sDaoSession;
    }

    public static synchronized Database getDatabase() {
        getInstance();
        return sDatabase;
    }
}
