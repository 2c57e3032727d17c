/*
 * Maps ImPic objects to the IM_PIC table for the greenDAO AbstractDao base class. Each row holds a
 * url, an owner, a chat id and a required long rDate. The column layout is shared by the
 * Properties ordinals, createTable, the 1-based bind indexes in both bindValues overloads, and the
 * readEntity offsets. On insert, a null id makes SQLite assign the row id, which
 * updateKeyAfterInsert stores on the entity.
 */
package common.app.im.model.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import common.app.im.model.entity.ImPic;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "IM_PIC".
 */
public class ImPicDao extends AbstractDao<ImPic, Long> {

    /**
     * Keep in step with the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "IM_PIC";

    /**
     * Properties of entity ImPic.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Url = new Property(1, String.class, "url", false, "URL");
        public final static Property Owner = new Property(2, String.class, "owner", false, "OWNER");
        /**
         * RDate is a primitive long, so it maps to the NOT NULL R_DATE column and is always bound
         * and read without a null check.
         */
        public final static Property RDate = new Property(3, long.class, "rDate", false, "R_DATE");
        public final static Property ChatId = new Property(4, String.class, "chatId", false, "CHAT_ID");
    }


    public ImPicDao(DaoConfig config) {
        super(config);
    }
    
    public ImPicDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ifNotExists true yields CREATE TABLE IF NOT EXISTS "IM_PIC"; the column order below
        // defines ordinals 0 to 4 and must not change without updating the bind and read code.
        db.execSQL("CREATE TABLE " + constraint + "\"IM_PIC\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"URL\" TEXT," + // 1: url
                "\"OWNER\" TEXT," + // 2: owner
                "\"R_DATE\" INTEGER NOT NULL ," + // 3: rDate
                "\"CHAT_ID\" TEXT);"); // 4: chatId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"IM_PIC\"";
        db.execSQL(sql);
    }

    /**
     * The field with ordinal n goes to parameter n + 1; for example url, ordinal 1, binds to 2 and
     * chatId, ordinal 4, to 5. Null strings are skipped and left NULL.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ImPic entity) {
        // Resets every parameter to NULL so values from a previously bound entity cannot leak into
        // skipped null fields.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(2, url);
        }
 
        String owner = entity.getOwner();
        if (owner != null) {
            stmt.bindString(3, owner);
        }
        // Bound without a null check because getRDate returns a primitive long, which satisfies
        // the NOT NULL constraint.
        stmt.bindLong(4, entity.getRDate());
 
        String chatId = entity.getChatId();
        if (chatId != null) {
            stmt.bindString(5, chatId);
        }
    }

    /**
     * Twin of the DatabaseStatement overload for Android's SQLiteStatement; both must bind the
     * same indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ImPic entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(2, url);
        }
 
        String owner = entity.getOwner();
        if (owner != null) {
            stmt.bindString(3, owner);
        }
        stmt.bindLong(4, entity.getRDate());
 
        String chatId = entity.getChatId();
        if (chatId != null) {
            stmt.bindString(5, chatId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Yields null, not 0, when the _id column at the offset is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ImPic readEntity(Cursor cursor, int offset) {
        ImPic entity = new ImPic();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ImPic entity, int offset) {
        // Column n comes from cursor column offset + n; with offset 0, rDate is column 3 and
        // chatId column 4.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOwner(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // Read directly as a long because R_DATE is declared NOT NULL.
        entity.setRDate(cursor.getLong(offset + 3));
        entity.setChatId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ImPic entity, long rowId) {
        // Writes SQLite's new row id into the entity after an insert so later updates and deletes
        // can find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ImPic entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(ImPic entity) {
        // Expects a non-null entity; a null id means the picture has not been stored yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
