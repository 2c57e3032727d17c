/*
 * Maps SaveVideoInfo objects to rows of the SAVE_VIDEO_INFO table for greenDAO's AbstractDao.
 * createTable builds the table plus three unique indexes. bindValues writes an entity's fields
 * into a statement and readEntity reads them back, both following the Properties ordinals, and
 * updateKeyAfterInsert stores the row id SQLite assigns as the entity's key.
 */
package common.app.im.model.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import common.app.video.SaveVideoInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SAVE_VIDEO_INFO".
 */
public class SaveVideoInfoDao extends AbstractDao<SaveVideoInfo, Long> {

    public static final String TABLENAME = "SAVE_VIDEO_INFO";

    /**
     * Properties of entity SaveVideoInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal n binds at index n + 1 and reads at offset + n; DescTitle, ordinal 3, binds at
         * index 4.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property VideoPath = new Property(1, String.class, "videoPath", false, "VIDEO_PATH");
        public final static Property CoverPath = new Property(2, String.class, "coverPath", false, "COVER_PATH");
        public final static Property DescTitle = new Property(3, String.class, "descTitle", false, "DESC_TITLE");
    }


    public SaveVideoInfoDao(DaoConfig config) {
        super(config);
    }
    
    public SaveVideoInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same IF NOT EXISTS prefix is reused for each CREATE UNIQUE INDEX below, so calling
        // this with true on an existing schema creates nothing twice.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SAVE_VIDEO_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"VIDEO_PATH\" TEXT NOT NULL ," + // 1: videoPath
                "\"COVER_PATH\" TEXT NOT NULL ," + // 2: coverPath
                "\"DESC_TITLE\" TEXT);"); // 3: descTitle
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_SAVE_VIDEO_INFO_VIDEO_PATH ON \"SAVE_VIDEO_INFO\"" +
                " (\"VIDEO_PATH\" ASC);");
        // With unique indexes on video path, cover path and title, an insert that repeats any one
        // of them fails; a NULL title never clashes, since SQLite treats NULLs as distinct in a
        // unique index.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_SAVE_VIDEO_INFO_COVER_PATH ON \"SAVE_VIDEO_INFO\"" +
                " (\"COVER_PATH\" ASC);");
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_SAVE_VIDEO_INFO_DESC_TITLE ON \"SAVE_VIDEO_INFO\"" +
                " (\"DESC_TITLE\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // SQLite drops the table's indexes together with the table, so no separate index drop is
        // needed.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SAVE_VIDEO_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SaveVideoInfo entity) {
        // Clearing keeps a null descTitle from reusing the previous entity's title in parameter 4;
        // the parameter reads as NULL instead.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // videoPath and coverPath are bound without a null check, matching their NOT NULL columns,
        // so both must be set before insert.
        stmt.bindString(2, entity.getVideoPath());
        stmt.bindString(3, entity.getCoverPath());
 
        String descTitle = entity.getDescTitle();
        if (descTitle != null) {
            stmt.bindString(4, descTitle);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SaveVideoInfo entity) {
        // Mirror of the DatabaseStatement overload for Android's SQLiteStatement; its indices must
        // stay identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getVideoPath());
        stmt.bindString(3, entity.getCoverPath());
 
        String descTitle = entity.getDescTitle();
        if (descTitle != null) {
            stmt.bindString(4, descTitle);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id returns null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SaveVideoInfo readEntity(Cursor cursor, int offset) {
        SaveVideoInfo entity = new SaveVideoInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SaveVideoInfo entity, int offset) {
        // Only id and descTitle are null-checked, because the two path columns are NOT NULL. At
        // offset 2, coverPath is read from column 4.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setVideoPath(cursor.getString(offset + 1));
        entity.setCoverPath(cursor.getString(offset + 2));
        entity.setDescTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SaveVideoInfo entity, long rowId) {
        // After insert the entity holds its row id, so hasKey returns true.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SaveVideoInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(SaveVideoInfo entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
