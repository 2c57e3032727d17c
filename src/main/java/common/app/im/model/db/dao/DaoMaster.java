/*
 * Defines the database schema at version 24 for twenty-three DAO classes and sets up greenDAO
 * access to it. The static create and drop helpers run each DAO's table statement in one fixed
 * order. The open helpers call them when Android creates or upgrades the database file. A
 * DaoMaster built on an open database registers every DAO class, which fills the inherited config
 * map that each new DaoSession copies, so a session can only serve DAOs registered here.
 */
package common.app.im.model.db.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 24): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both the Android open helper and AbstractDaoMaster. Raising it, for example from
     * 24 to 25, sends a file stored at 24 through onUpgrade on its next open, which for
     * DevOpenHelper wipes all tables.
     */
    public static final int SCHEMA_VERSION = 24;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists false, any table that is already present makes its create statement
        // fail, so that form suits only a database holding none of these tables.
        AddNewFriendsDao.createTable(db, ifNotExists);
        BlackUserDao.createTable(db, ifNotExists);
        FriendsDao.createTable(db, ifNotExists);
        FriendsGroupDao.createTable(db, ifNotExists);
        FriendsShipDao.createTable(db, ifNotExists);
        GroupMemberDao.createTable(db, ifNotExists);
        GroupShipDao.createTable(db, ifNotExists);
        ImCollectListDao.createTable(db, ifNotExists);
        ImCollectMsgsDao.createTable(db, ifNotExists);
        ImGroupDao.createTable(db, ifNotExists);
        ImGroupUnDaoDao.createTable(db, ifNotExists);
        ImPicDao.createTable(db, ifNotExists);
        ImSettingDao.createTable(db, ifNotExists);
        InvitationDao.createTable(db, ifNotExists);
        LocalContactDao.createTable(db, ifNotExists);
        SearchEntityDao.createTable(db, ifNotExists);
        AccountDao.createTable(db, ifNotExists);
        CityDao.createTable(db, ifNotExists);
        OfflineShopCarEntityDao.createTable(db, ifNotExists);
        ConversionDao.createTable(db, ifNotExists);
        FileInfoDao.createTable(db, ifNotExists);
        LiveSeachHistoryDao.createTable(db, ifNotExists);
        SaveVideoInfoDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true, a table missing from an older file is skipped instead of failing. A
        // new DAO must be added to this list, to createAllTables and to the constructor alike, or
        // its table and config will be out of step.
        AddNewFriendsDao.dropTable(db, ifExists);
        BlackUserDao.dropTable(db, ifExists);
        FriendsDao.dropTable(db, ifExists);
        FriendsGroupDao.dropTable(db, ifExists);
        FriendsShipDao.dropTable(db, ifExists);
        GroupMemberDao.dropTable(db, ifExists);
        GroupShipDao.dropTable(db, ifExists);
        ImCollectListDao.dropTable(db, ifExists);
        ImCollectMsgsDao.dropTable(db, ifExists);
        ImGroupDao.dropTable(db, ifExists);
        ImGroupUnDaoDao.dropTable(db, ifExists);
        ImPicDao.dropTable(db, ifExists);
        ImSettingDao.dropTable(db, ifExists);
        InvitationDao.dropTable(db, ifExists);
        LocalContactDao.dropTable(db, ifExists);
        SearchEntityDao.dropTable(db, ifExists);
        AccountDao.dropTable(db, ifExists);
        CityDao.dropTable(db, ifExists);
        OfflineShopCarEntityDao.dropTable(db, ifExists);
        ConversionDao.dropTable(db, ifExists);
        FileInfoDao.dropTable(db, ifExists);
        LiveSeachHistoryDao.dropTable(db, ifExists);
        SaveVideoInfoDao.dropTable(db, ifExists);
    }
    
    /**
     * Leaves onUpgrade abstract so each subclass picks its own migration. Both constructors fix
     * the version to SCHEMA_VERSION rather than taking one from the caller.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false is used because onCreate runs only for a file that has no schema yet, so no
            // table should exist.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    /**
     * Opens a writable database through a new DevOpenHelper on each call and returns a session
     * with the default Session identity scope. The helper is not kept, so callers must hold on to
     * the returned session.
     */
    public static DaoSession newDevSession(Context context, String name) {
        Database db = new DevOpenHelper(context,name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    /**
     * Wraps the platform database in StandardDatabase so both constructors end in the same
     * registration path.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // registerDaoClass builds one DaoConfig per DAO and stores it in daoConfigMap under the
        // DAO class. DaoSession looks each one up by that class, so this list must match the DAOs
        // it creates.
        super(db, SCHEMA_VERSION);
        registerDaoClass(AddNewFriendsDao.class);
        registerDaoClass(BlackUserDao.class);
        registerDaoClass(FriendsDao.class);
        registerDaoClass(FriendsGroupDao.class);
        registerDaoClass(FriendsShipDao.class);
        registerDaoClass(GroupMemberDao.class);
        registerDaoClass(GroupShipDao.class);
        registerDaoClass(ImCollectListDao.class);
        registerDaoClass(ImCollectMsgsDao.class);
        registerDaoClass(ImGroupDao.class);
        registerDaoClass(ImGroupUnDaoDao.class);
        registerDaoClass(ImPicDao.class);
        registerDaoClass(ImSettingDao.class);
        registerDaoClass(InvitationDao.class);
        registerDaoClass(LocalContactDao.class);
        registerDaoClass(SearchEntityDao.class);
        registerDaoClass(AccountDao.class);
        registerDaoClass(CityDao.class);
        registerDaoClass(OfflineShopCarEntityDao.class);
        registerDaoClass(ConversionDao.class);
        registerDaoClass(FileInfoDao.class);
        registerDaoClass(LiveSeachHistoryDao.class);
        registerDaoClass(SaveVideoInfoDao.class);
    }
    
    /**
     * Session scope caches loaded entities by key, so loading the same row twice in one session
     * returns the same object.
     */
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    /**
     * Passing IdentityScopeType.None gives no cache, so every load builds new entity objects.
     */
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
