/*
 * Persists FriendsShip rows, each holding a group id, an account and an owner, in the FRIENDS_SHIP
 * table through greenDAO's AbstractDao. bindValues writes parameters 1 to 4, readEntity reads
 * cursor columns offset to offset + 3, and updateKeyAfterInsert stores the new row id. Column
 * positions are shared by Property ordinals, the CREATE TABLE list and the cursor offsets, with
 * each bind index equal to ordinal plus one. No column is NOT NULL, so all four fields are bound
 * only when non-null.
 */
package common.app.im.model.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import common.app.im.model.entity.FriendsShip;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FRIENDS_SHIP".
 */
public class FriendsShipDao extends AbstractDao<FriendsShip, Long> {

    public static final String TABLENAME = "FRIENDS_SHIP";

    /**
     * Properties of entity FriendsShip.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Long rather than long, so GROUP_ID may be NULL; the table declares no foreign key or
         * other constraint on it, so the database accepts any value.
         */
        public final static Property GroupId = new Property(1, Long.class, "groupId", false, "GROUP_ID");
        public final static Property Account = new Property(2, String.class, "account", false, "ACCOUNT");
        public final static Property Owner = new Property(3, String.class, "owner", false, "OWNER");
    }


    public FriendsShipDao(DaoConfig config) {
        super(config);
    }
    
    public FriendsShipDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when ifNotExists is true; otherwise creating over an
        // existing table fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"FRIENDS_SHIP\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"GROUP_ID\" INTEGER," + // 1: groupId
                "\"ACCOUNT\" TEXT," + // 2: account
                "\"OWNER\" TEXT);"); // 3: owner
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true turns dropping a missing table into a no-op instead of an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FRIENDS_SHIP\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FriendsShip entity) {
        // Every field below is bound only when non-null, so clearing first is what turns a null
        // field into NULL rather than a leftover value from the previous row.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long groupId = entity.getGroupId();
        // groupId is a Long and is bound with bindLong only when present.
        if (groupId != null) {
            stmt.bindLong(2, groupId);
        }
 
        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(3, account);
        }
 
        String owner = entity.getOwner();
        if (owner != null) {
            stmt.bindString(4, owner);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FriendsShip entity) {
        // Same body as the DatabaseStatement overload; keep both identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindLong(2, groupId);
        }
 
        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(3, account);
        }
 
        String owner = entity.getOwner();
        if (owner != null) {
            stmt.bindString(4, owner);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset + 0 is _id; NULL yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public FriendsShip readEntity(Cursor cursor, int offset) {
        FriendsShip entity = new FriendsShip();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FriendsShip entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // GROUP_ID uses an isNull check like the string columns because it is nullable; with
        // offset 0 it is column 1.
        entity.setGroupId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setAccount(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOwner(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(FriendsShip entity, long rowId) {
        // The row id from the insert equals _id and becomes the object's key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(FriendsShip entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(FriendsShip entity) {
        // Needs a non-null entity; returns false until the row has an id.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // true lets the base class update an existing object in place from a cursor.
        return true;
    }
    
}
