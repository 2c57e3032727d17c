/*
 * Maps SearchEntity objects to the SEARCH_ENTITY table through greenDAO's AbstractDao, keyed by
 * the SQLite _id. All eight columns follow one order everywhere: Property ordinals 0 to 7, the
 * CREATE TABLE list, statement bind indexes 1 to 8 and cursor offsets offset+0 to offset+7.
 * bindValues writes an entity out before an insert or update, readEntity fills one back from a
 * query row, and updateKeyAfterInsert copies the new row id into the entity. Only TYPE is NOT
 * NULL, so every other column may hold NULL and comes back as null.
 */
package common.app.im.model.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import common.app.im.model.entity.SearchEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SEARCH_ENTITY".
 */
public class SearchEntityDao extends AbstractDao<SearchEntity, Long> {

    public static final String TABLENAME = "SEARCH_ENTITY";

    /**
     * Properties of entity SearchEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag makes id the key, stored in the column named "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Account = new Property(1, String.class, "account", false, "ACCOUNT");
        public final static Property Ico = new Property(2, String.class, "ico", false, "ICO");
        /**
         * Primitive int, so the TYPE column is declared NOT NULL and its value is always written.
         */
        public final static Property Type = new Property(3, int.class, "type", false, "TYPE");
        public final static Property Pinyin = new Property(4, String.class, "pinyin", false, "PINYIN");
        public final static Property PinyinFirst = new Property(5, String.class, "pinyinFirst", false, "PINYIN_FIRST");
        public final static Property Name = new Property(6, String.class, "name", false, "NAME");
        /**
         * This is the last column: ordinal 7 means bind index 8 and cursor position offset + 7.
         */
        public final static Property RowOwner = new Property(7, String.class, "rowOwner", false, "ROW_OWNER");
    }


    public SearchEntityDao(DaoConfig config) {
        super(config);
    }
    
    public SearchEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on _id keeps SQLite from handing out again the ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ACCOUNT\" TEXT," + // 1: account
                "\"ICO\" TEXT," + // 2: ico
                "\"TYPE\" INTEGER NOT NULL ," + // 3: type
                "\"PINYIN\" TEXT," + // 4: pinyin
                "\"PINYIN_FIRST\" TEXT," + // 5: pinyinFirst
                "\"NAME\" TEXT," + // 6: name
                "\"ROW_OWNER\" TEXT);"); // 7: rowOwner
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchEntity entity) {
        // Resetting the bindings makes fields left null below end up as NULL, rather than carrying
        // a value from the previous entity bound to this reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound, so the insert lets SQLite assign the id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(2, account);
        }
 
        String ico = entity.getIco();
        if (ico != null) {
            stmt.bindString(3, ico);
        }
        // Type is bound without a null check because it is a primitive and its column is NOT NULL.
        stmt.bindLong(4, entity.getType());
 
        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(5, pinyin);
        }
 
        String pinyinFirst = entity.getPinyinFirst();
        if (pinyinFirst != null) {
            stmt.bindString(6, pinyinFirst);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(7, name);
        }
 
        String rowOwner = entity.getRowOwner();
        if (rowOwner != null) {
            stmt.bindString(8, rowOwner);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(2, account);
        }
 
        String ico = entity.getIco();
        if (ico != null) {
            stmt.bindString(3, ico);
        }
        stmt.bindLong(4, entity.getType());
 
        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(5, pinyin);
        }
 
        String pinyinFirst = entity.getPinyinFirst();
        if (pinyinFirst != null) {
            stmt.bindString(6, pinyinFirst);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(7, name);
        }
 
        String rowOwner = entity.getRowOwner();
        if (rowOwner != null) {
            stmt.bindString(8, rowOwner);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, at offset + 0, returning null when it holds NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SearchEntity readEntity(Cursor cursor, int offset) {
        SearchEntity entity = new SearchEntity();
        // Fills a fresh object by delegating to the three-argument readEntity, so the column
        // mapping lives in one place.
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SearchEntity entity, int offset) {
        // Each column sits at offset plus its ordinal: with offset 0, ACCOUNT is column 1 and
        // ROW_OWNER is column 7, and with offset 10 they move to 11 and 17.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAccount(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIco(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // Uses getInt without isNull because TYPE can never be NULL.
        entity.setType(cursor.getInt(offset + 3));
        entity.setPinyin(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPinyinFirst(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setRowOwner(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SearchEntity entity, long rowId) {
        // Stores the id SQLite assigned, so the entity now passes hasKey and can be updated or
        // deleted by key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SearchEntity entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(SearchEntity entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows existing rows to be updated.
        return true;
    }
    
}
