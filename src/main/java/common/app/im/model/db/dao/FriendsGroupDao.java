/*
 * Persists FriendsGroup objects in the four-column FRIENDS_GROUP table through greenDAO's
 * AbstractDao. The base class calls bindValues to write a group into statement parameters 1 to 4,
 * readEntity to rebuild one from cursor columns offset to offset + 3, and updateKeyAfterInsert to
 * record the id SQLite assigned. The Property ordinals, the CREATE TABLE column order and the
 * cursor offsets must stay aligned, with each bind index one more than its ordinal.
 */
package common.app.im.model.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import common.app.im.model.entity.FriendsGroup;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FRIENDS_GROUP".
 */
public class FriendsGroupDao extends AbstractDao<FriendsGroup, Long> {

    public static final String TABLENAME = "FRIENDS_GROUP";

    /**
     * Properties of entity FriendsGroup.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property GroupName = new Property(1, String.class, "groupName", false, "GROUP_NAME");
        /**
         * Primitive int, so SORT is NOT NULL and always written, never NULL.
         */
        public final static Property Sort = new Property(2, int.class, "sort", false, "SORT");
        public final static Property Owner = new Property(3, String.class, "owner", false, "OWNER");
    }


    public FriendsGroupDao(DaoConfig config) {
        super(config);
    }
    
    public FriendsGroupDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true gives CREATE TABLE IF NOT EXISTS "FRIENDS_GROUP", which does nothing if
        // the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"FRIENDS_GROUP\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"GROUP_NAME\" TEXT," + // 1: groupName
                "\"SORT\" INTEGER NOT NULL ," + // 2: sort
                "\"OWNER\" TEXT);"); // 3: owner
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists false makes dropping a missing table an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FRIENDS_GROUP\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FriendsGroup entity) {
        // Needed because a null group name or owner is skipped below; clearing makes it NULL
        // instead of the previous group's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // An unbound id means NULL, so SQLite assigns an AUTOINCREMENT value on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(2, groupName);
        }
        // Sort is bound at index 3 for ordinal 2, with no null check because it is primitive.
        stmt.bindLong(3, entity.getSort());
 
        String owner = entity.getOwner();
        if (owner != null) {
            stmt.bindString(4, owner);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FriendsGroup entity) {
        // Mirrors the DatabaseStatement overload exactly; both must change together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(2, groupName);
        }
        stmt.bindLong(3, entity.getSort());
 
        String owner = entity.getOwner();
        if (owner != null) {
            stmt.bindString(4, owner);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null instead of 0 when _id is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public FriendsGroup readEntity(Cursor cursor, int offset) {
        FriendsGroup entity = new FriendsGroup();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FriendsGroup entity, int offset) {
        // With offset 0, GROUP_NAME is column 1, SORT column 2 and OWNER column 3.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGroupName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSort(cursor.getInt(offset + 2));
        entity.setOwner(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(FriendsGroup entity, long rowId) {
        // Stores the inserted row id, equal to _id here, on the object.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(FriendsGroup entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(FriendsGroup entity) {
        // entity must be non-null; a null id marks a group not yet saved.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // true lets the base class refill an existing group object in place.
        return true;
    }
    
}
