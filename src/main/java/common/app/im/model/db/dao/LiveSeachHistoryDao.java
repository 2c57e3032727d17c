/*
 * Maps LiveSeachHistory objects to rows of the LIVE_SEACH_HISTORY table through greenDAO's
 * AbstractDao, keyed by a Long that is the SQLite _id. The static createTable and dropTable manage
 * the schema. The bindValues pair copies an entity into the parameters of an insert or update
 * statement, and readKey and readEntity rebuild keys and objects from a cursor. Four places share
 * one column order: the Property ordinals, the CREATE TABLE list, the bind indexes (ordinal plus
 * one) and the cursor offsets (offset plus ordinal). A column added or moved must be changed in
 * all of them together.
 */
package common.app.im.model.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import common.app.seach.db.LiveSeachHistory;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LIVE_SEACH_HISTORY".
 */
public class LiveSeachHistoryDao extends AbstractDao<LiveSeachHistory, Long> {

    public static final String TABLENAME = "LIVE_SEACH_HISTORY";

    /**
     * Properties of entity LiveSeachHistory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the primary-key flag make this the DAO's key, and it maps to the "_id"
         * column rather than to one named ID.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        /**
         * Declared as primitive long to match the NOT NULL TIME column, so it is always bound and
         * read without a null check.
         */
        public final static Property Time = new Property(3, long.class, "time", false, "TIME");
    }


    public LiveSeachHistoryDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Takes the owning DaoSession in addition to the table config.
     */
    public LiveSeachHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space keeps "IF NOT EXISTS" apart from the quoted table name; with false,
        // SQLite rejects the statement if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"LIVE_SEACH_HISTORY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" TEXT," + // 1: userId
                "\"NAME\" TEXT," + // 2: name
                "\"TIME\" INTEGER NOT NULL );"); // 3: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LIVE_SEACH_HISTORY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LiveSeachHistory entity) {
        // Statements are reused, and null fields are skipped below; clearing first makes a skipped
        // field NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id is left unbound, so the insert passes NULL and SQLite's AUTOINCREMENT
            // picks the next row id.
            stmt.bindLong(1, id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        stmt.bindLong(4, entity.getTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LiveSeachHistory entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        stmt.bindLong(4, entity.getTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column offset + 0, and the offset lets the same reader work when this table's
        // columns start later in a joined cursor: with offset 4 the id comes from column 4.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public LiveSeachHistory readEntity(Cursor cursor, int offset) {
        LiveSeachHistory entity = new LiveSeachHistory();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LiveSeachHistory entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // There is no isNull check here because TIME is NOT NULL, so getLong always has a stored
        // value.
        entity.setTime(cursor.getLong(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(LiveSeachHistory entity, long rowId) {
        // Writes the row id SQLite assigned back into the entity so that later updates and deletes
        // find the same row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(LiveSeachHistory entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(LiveSeachHistory entity) {
        // Returns false for an entity whose id is still null, which is its state until
        // updateKeyAfterInsert fills it in.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets existing rows be updated in place, not only inserted or deleted.
        return true;
    }
    
}
