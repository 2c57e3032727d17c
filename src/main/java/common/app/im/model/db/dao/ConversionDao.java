/*
 * Maps Conversion objects to rows of the CONVERSION table through greenDAO's AbstractDao. The base
 * class calls bindValues to fill insert and update statements, readKey and readEntity to turn
 * cursor rows back into objects, and updateKeyAfterInsert to copy the new row id into the object.
 * Column order ties these together: each Property ordinal equals the column's position in the
 * CREATE TABLE statement and the cursor offset read back, and its SQL bind index is that ordinal
 * plus one. createTable must run on the database before any other method touches the table.
 */
package common.app.im.model.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import common.app.model.entity.Conversion;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CONVERSION".
 */
public class ConversionDao extends AbstractDao<Conversion, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable, since both write the name
     * literally rather than reading this constant.
     */
    public static final String TABLENAME = "CONVERSION";

    /**
     * Properties of entity Conversion.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, marked by the true flag; its column is "_id" while the
         * others use upper-case names.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Owner = new Property(1, String.class, "owner", false, "OWNER");
        public final static Property Account = new Property(2, String.class, "account", false, "ACCOUNT");
        public final static Property Ico = new Property(3, String.class, "ico", false, "ICO");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property Content = new Property(5, String.class, "content", false, "CONTENT");
        /**
         * Declared as primitive int, so the column is NOT NULL and readEntity reads it without a
         * null check; ordinal 6 is bound at index 7 and read at offset + 6.
         */
        public final static Property Unread_count = new Property(6, int.class, "unread_count", false, "UNREAD_COUNT");
        public final static Property Update_time = new Property(7, Long.class, "update_time", false, "UPDATE_TIME");
        /**
         * A boolean kept in an INTEGER column as 1 or 0.
         */
        public final static Property Top = new Property(8, boolean.class, "top", false, "TOP");
        public final static Property ChatType = new Property(9, int.class, "chatType", false, "CHAT_TYPE");
    }


    public ConversionDao(DaoConfig config) {
        super(config);
    }
    
    public ConversionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS "CONVERSION", so a
        // repeated call on an existing table does nothing; with false, a second call fails because
        // the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on _id makes SQLite hand out ids that are not reused after deletion; the
        // NOT NULL columns are exactly the primitive fields, while the object-typed fields may be
        // NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"CONVERSION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"OWNER\" TEXT," + // 1: owner
                "\"ACCOUNT\" TEXT," + // 2: account
                "\"ICO\" TEXT," + // 3: ico
                "\"NAME\" TEXT," + // 4: name
                "\"CONTENT\" TEXT," + // 5: content
                "\"UNREAD_COUNT\" INTEGER NOT NULL ," + // 6: unread_count
                "\"UPDATE_TIME\" INTEGER," + // 7: update_time
                "\"TOP\" INTEGER NOT NULL ," + // 8: top
                "\"CHAT_TYPE\" INTEGER NOT NULL );"); // 9: chatType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error instead of
        // being ignored.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONVERSION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Conversion entity) {
        // The statement is reused between entities, so clearing first is needed: null fields below
        // are skipped rather than bound, and without the clear they would keep the previous
        // entity's values instead of becoming NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 unbound (NULL), so on insert SQLite assigns the next
        // AUTOINCREMENT id, which updateKeyAfterInsert then copies back.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String owner = entity.getOwner();
        if (owner != null) {
            stmt.bindString(2, owner);
        }
 
        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(3, account);
        }
 
        String ico = entity.getIco();
        if (ico != null) {
            stmt.bindString(4, ico);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(6, content);
        }
        // Primitive, so it is always bound and needs no null check.
        stmt.bindLong(7, entity.getUnread_count());
 
        Long update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindLong(8, update_time);
        }
        // true is stored as 1 and false as 0.
        stmt.bindLong(9, entity.getTop() ? 1L: 0L);
        // Index 10 is the last column; the bound parameters must line up with the ten columns of
        // the table.
        stmt.bindLong(10, entity.getChatType());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Conversion entity) {
        // Same bindings as the DatabaseStatement overload above, for the plain Android statement
        // type; the two bodies must stay identical so a row is written the same way whichever
        // statement type the base class uses.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String owner = entity.getOwner();
        if (owner != null) {
            stmt.bindString(2, owner);
        }
 
        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(3, account);
        }
 
        String ico = entity.getIco();
        if (ico != null) {
            stmt.bindString(4, ico);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(6, content);
        }
        stmt.bindLong(7, entity.getUnread_count());
 
        Long update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindLong(8, update_time);
        }
        stmt.bindLong(9, entity.getTop() ? 1L: 0L);
        stmt.bindLong(10, entity.getChatType());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so offset + 0 is its _id; a
        // NULL id yields null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Conversion readEntity(Cursor cursor, int offset) {
        // Builds a fresh object and delegates to the three-argument readEntity, so field decoding
        // lives in one place.
        Conversion entity = new Conversion();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Conversion entity, int offset) {
        // Each column is read at offset plus its Property ordinal; with offset 0, for example,
        // NAME comes from column 4 and CHAT_TYPE from column 9. Nullable columns are checked with
        // isNull first so a NULL becomes null rather than a default value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOwner(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAccount(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIco(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setContent(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUnread_count(cursor.getInt(offset + 6));
        entity.setUpdate_time(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        // Any nonzero stored value reads as true, not just 1.
        entity.setTop(cursor.getShort(offset + 8) != 0);
        entity.setChatType(cursor.getInt(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Conversion entity, long rowId) {
        // rowId is the row id SQLite returned for the insert; since _id is an INTEGER PRIMARY KEY
        // it is the same value, so the object now carries its database key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Conversion entity) {
        // Tolerates a null entity by returning null, unlike hasKey below.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Conversion entity) {
        // Requires a non-null entity; a null id means the object has not been inserted yet or was
        // built without a key.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class fill an existing object in place through the
        // three-argument readEntity, as when it is refreshed from the database.
        return true;
    }
    
}
