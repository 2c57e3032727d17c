/*
 * Maps LocalContact objects to rows of the LOCAL_CONTACT SQLite table for greenDAO's AbstractDao,
 * which calls these hooks when it inserts, updates, loads and queries. createTable and dropTable
 * manage the schema. The Properties ordinals, the CREATE TABLE column order, the 1-based bind
 * indices in both bindValues overloads and the cursor offsets in readEntity all follow one order,
 * so adding or moving a column means changing every one of them together. The long key is the
 * entity's id: readKey, getKey and hasKey read it, and updateKeyAfterInsert writes back the row id
 * SQLite assigns.
 */
package common.app.im.model.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import common.app.im.model.entity.LocalContact;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LOCAL_CONTACT".
 */
public class LocalContactDao extends AbstractDao<LocalContact, Long> {

    public static final String TABLENAME = "LOCAL_CONTACT";

    /**
     * Properties of entity LocalContact.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal n is bound at statement index n + 1 and read at cursor column offset + n; for
         * example Phone, ordinal 7, is bound at index 8.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Account = new Property(1, String.class, "account", false, "ACCOUNT");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property NickName = new Property(3, String.class, "nickName", false, "NICK_NAME");
        public final static Property IsRegister = new Property(4, int.class, "isRegister", false, "IS_REGISTER");
        public final static Property Pinyin = new Property(5, String.class, "pinyin", false, "PINYIN");
        public final static Property FirstPinyin = new Property(6, String.class, "firstPinyin", false, "FIRST_PINYIN");
        public final static Property Phone = new Property(7, String.class, "phone", false, "PHONE");
        public final static Property IsFocus = new Property(8, int.class, "isFocus", false, "IS_FOCUS");
        public final static Property IsFans = new Property(9, int.class, "isFans", false, "IS_FANS");
        public final static Property Avater = new Property(10, String.class, "avater", false, "AVATER");
    }


    public LocalContactDao(DaoConfig config) {
        super(config);
    }
    
    public LocalContactDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With IF NOT EXISTS, a repeated call on an existing table does nothing instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // A null _id on insert lets SQLite pick the key, and AUTOINCREMENT keeps it from reusing
        // the ids of deleted rows; PHONE is UNIQUE, so inserting a second contact with an existing
        // phone fails on that constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"LOCAL_CONTACT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ACCOUNT\" TEXT," + // 1: account
                "\"NAME\" TEXT NOT NULL ," + // 2: name
                "\"NICK_NAME\" TEXT," + // 3: nickName
                "\"IS_REGISTER\" INTEGER NOT NULL ," + // 4: isRegister
                "\"PINYIN\" TEXT NOT NULL ," + // 5: pinyin
                "\"FIRST_PINYIN\" TEXT NOT NULL ," + // 6: firstPinyin
                "\"PHONE\" TEXT NOT NULL UNIQUE ," + // 7: phone
                "\"IS_FOCUS\" INTEGER NOT NULL ," + // 8: isFocus
                "\"IS_FANS\" INTEGER NOT NULL ," + // 9: isFans
                "\"AVATER\" TEXT);"); // 10: avater
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCAL_CONTACT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LocalContact entity) {
        // The statement is reused between entities, so bindings are cleared first; a null field
        // then leaves its parameter unbound, which SQLite reads as NULL rather than the previous
        // entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(2, account);
        }
        // Name, pinyin, firstPinyin and phone are bound without a null check, matching their NOT
        // NULL columns, so callers must set them before insert or update.
        stmt.bindString(3, entity.getName());
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(4, nickName);
        }
        // The int flags are widened to long; an isRegister of 1 is stored as INTEGER 1 at
        // parameter 5.
        stmt.bindLong(5, entity.getIsRegister());
        stmt.bindString(6, entity.getPinyin());
        stmt.bindString(7, entity.getFirstPinyin());
        stmt.bindString(8, entity.getPhone());
        stmt.bindLong(9, entity.getIsFocus());
        stmt.bindLong(10, entity.getIsFans());
 
        String avater = entity.getAvater();
        if (avater != null) {
            stmt.bindString(11, avater);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LocalContact entity) {
        // Same binding order as the DatabaseStatement overload, for Android's SQLiteStatement; the
        // two must change in step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(2, account);
        }
        stmt.bindString(3, entity.getName());
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(4, nickName);
        }
        stmt.bindLong(5, entity.getIsRegister());
        stmt.bindString(6, entity.getPinyin());
        stmt.bindString(7, entity.getFirstPinyin());
        stmt.bindString(8, entity.getPhone());
        stmt.bindLong(9, entity.getIsFocus());
        stmt.bindLong(10, entity.getIsFans());
 
        String avater = entity.getAvater();
        if (avater != null) {
            stmt.bindString(11, avater);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row, so the key sits at offset
        // itself; NULL comes back as null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public LocalContact readEntity(Cursor cursor, int offset) {
        LocalContact entity = new LocalContact();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LocalContact entity, int offset) {
        // Nullable columns are checked with isNull because getLong and getString would not give
        // back null for them as this mapping needs; NOT NULL columns are read directly. With
        // offset 3, phone is read from cursor column 10.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAccount(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.getString(offset + 2));
        entity.setNickName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIsRegister(cursor.getInt(offset + 4));
        entity.setPinyin(cursor.getString(offset + 5));
        entity.setFirstPinyin(cursor.getString(offset + 6));
        entity.setPhone(cursor.getString(offset + 7));
        entity.setIsFocus(cursor.getInt(offset + 8));
        entity.setIsFans(cursor.getInt(offset + 9));
        entity.setAvater(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(LocalContact entity, long rowId) {
        // Storing the row id makes hasKey true, so later updates and deletes target this row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(LocalContact entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(LocalContact entity) {
        // A null id means the entity has not been inserted or loaded yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // True lets the base class write into entities, such as setting the key after insert.
        return true;
    }
    
}
