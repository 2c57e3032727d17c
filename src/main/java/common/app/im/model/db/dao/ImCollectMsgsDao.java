/*
 * Maps ImCollectMsgs objects to rows of the SQLite table IM_COLLECT_MSGS through greenDAO's
 * AbstractDao. createTable and dropTable manage the schema. Both bindValues methods write an
 * entity's 28 fields into statement parameters 1 to 28 in column order, and the readEntity methods
 * read them back from a cursor at the same positions, shifted by an offset. Properties, the CREATE
 * statement, both bindValues methods and readEntity all rely on one fixed column order, so any
 * column change must be made in all of them together. After an insert, the row id becomes the
 * entity's key through updateKeyAfterInsert, and getKey and hasKey expose that key to the base
 * class.
 */
package common.app.im.model.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import common.app.im.model.entity.ImCollectMsgs;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "IM_COLLECT_MSGS".
*/
public class ImCollectMsgsDao extends AbstractDao<ImCollectMsgs, Long> {

    /**
     * Must match the quoted table name written out literally in createTable and dropTable, so
     * renaming the table means editing all three places.
     */
    public static final String TABLENAME = "IM_COLLECT_MSGS";

    /**
     * Properties of entity ImCollectMsgs.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first constructor argument is the column ordinal, 0 to 27, and readEntity reads the
         * cursor at offset plus that ordinal. Bind indexes in bindValues are ordinal plus one,
         * because SQLite statement parameters start at 1. Only Id has the primary-key flag set,
         * and it maps to the column "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Owner = new Property(1, String.class, "owner", false, "OWNER");
        public final static Property To = new Property(2, String.class, "to", false, "TO");
        public final static Property From = new Property(3, String.class, "from", false, "FROM");
        /**
         * Boolean held in an INTEGER column as 1 or 0, converted by bindValues and readEntity.
         */
        public final static Property IsOffline = new Property(4, boolean.class, "isOffline", false, "IS_OFFLINE");
        public final static Property Type = new Property(5, int.class, "type", false, "TYPE");
        public final static Property ChatType = new Property(6, int.class, "chatType", false, "CHAT_TYPE");
        public final static Property Status = new Property(7, int.class, "status", false, "STATUS");
        public final static Property Direct = new Property(8, int.class, "direct", false, "DIRECT");
        public final static Property ConversionId = new Property(9, String.class, "conversionId", false, "CONVERSION_ID");
        public final static Property MsgId = new Property(10, String.class, "msgId", false, "MSG_ID");
        public final static Property Stanza_id = new Property(11, String.class, "stanza_id", false, "STANZA_ID");
        public final static Property Thread_id = new Property(12, String.class, "thread_id", false, "THREAD_ID");
        /**
         * Primitive long, so it can never be null; the column is declared NOT NULL and is always
         * bound.
         */
        public final static Property MsgTime = new Property(13, long.class, "msgTime", false, "MSG_TIME");
        public final static Property Ext_data = new Property(14, String.class, "ext_data", false, "EXT_DATA");
        public final static Property Body = new Property(15, String.class, "body", false, "BODY");
        public final static Property FilePath = new Property(16, String.class, "filePath", false, "FILE_PATH");
        public final static Property FileName = new Property(17, String.class, "fileName", false, "FILE_NAME");
        public final static Property FileSize = new Property(18, String.class, "fileSize", false, "FILE_SIZE");
        public final static Property RemoteUrl = new Property(19, String.class, "remoteUrl", false, "REMOTE_URL");
        public final static Property ThumUrl = new Property(20, String.class, "thumUrl", false, "THUM_URL");
        public final static Property LocalThumUrl = new Property(21, String.class, "localThumUrl", false, "LOCAL_THUM_URL");
        public final static Property LocalUrl = new Property(22, String.class, "localUrl", false, "LOCAL_URL");
        public final static Property Length = new Property(23, long.class, "length", false, "LENGTH");
        public final static Property VideoFileLength = new Property(24, int.class, "videoFileLength", false, "VIDEO_FILE_LENGTH");
        /**
         * Latitude and longitude are primitive doubles stored as REAL NOT NULL, so they are bound
         * unconditionally and read without a null check.
         */
        public final static Property Latitude = new Property(25, double.class, "latitude", false, "LATITUDE");
        public final static Property Longitude = new Property(26, double.class, "longitude", false, "LONGITUDE");
        public final static Property LocationAddress = new Property(27, String.class, "locationAddress", false, "LOCATION_ADDRESS");
    }


    /**
     * Builds the DAO from a config alone, without linking it to a DaoSession.
     */
    public ImCollectMsgsDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Builds the DAO bound to a DaoSession, passed straight to the base class.
     */
    public ImCollectMsgsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes a no-op when the table already exists,
        // instead of failing with an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column names are quoted because TO and FROM are SQL keywords that would not parse bare.
        // AUTOINCREMENT on _id makes SQLite hand out ever-increasing row ids rather than reusing
        // ids of deleted rows. Every NOT NULL column corresponds to a primitive field or to owner.
        // Each trailing comment gives the column's ordinal.
        db.execSQL("CREATE TABLE " + constraint + "\"IM_COLLECT_MSGS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"OWNER\" TEXT NOT NULL ," + // 1: owner
                "\"TO\" TEXT," + // 2: to
                "\"FROM\" TEXT," + // 3: from
                "\"IS_OFFLINE\" INTEGER NOT NULL ," + // 4: isOffline
                "\"TYPE\" INTEGER NOT NULL ," + // 5: type
                "\"CHAT_TYPE\" INTEGER NOT NULL ," + // 6: chatType
                "\"STATUS\" INTEGER NOT NULL ," + // 7: status
                "\"DIRECT\" INTEGER NOT NULL ," + // 8: direct
                "\"CONVERSION_ID\" TEXT," + // 9: conversionId
                "\"MSG_ID\" TEXT," + // 10: msgId
                "\"STANZA_ID\" TEXT," + // 11: stanza_id
                "\"THREAD_ID\" TEXT," + // 12: thread_id
                "\"MSG_TIME\" INTEGER NOT NULL ," + // 13: msgTime
                "\"EXT_DATA\" TEXT," + // 14: ext_data
                "\"BODY\" TEXT," + // 15: body
                "\"FILE_PATH\" TEXT," + // 16: filePath
                "\"FILE_NAME\" TEXT," + // 17: fileName
                "\"FILE_SIZE\" TEXT," + // 18: fileSize
                "\"REMOTE_URL\" TEXT," + // 19: remoteUrl
                "\"THUM_URL\" TEXT," + // 20: thumUrl
                "\"LOCAL_THUM_URL\" TEXT," + // 21: localThumUrl
                "\"LOCAL_URL\" TEXT," + // 22: localUrl
                "\"LENGTH\" INTEGER NOT NULL ," + // 23: length
                "\"VIDEO_FILE_LENGTH\" INTEGER NOT NULL ," + // 24: videoFileLength
                "\"LATITUDE\" REAL NOT NULL ," + // 25: latitude
                "\"LONGITUDE\" REAL NOT NULL ," + // 26: longitude
                "\"LOCATION_ADDRESS\" TEXT);"); // 27: locationAddress
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist fails with an SQL error; with
        // true it is silently skipped.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"IM_COLLECT_MSGS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ImCollectMsgs entity) {
        // Clearing first resets every parameter to NULL. Fields skipped below because they are
        // null are then stored as SQL NULL, and no value is left over from an earlier entity bound
        // to a reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // When the id is null, parameter 1 stays NULL, and on insert SQLite assigns the next row
        // id itself.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Owner is bound with no null check, so callers must set it before saving; the column is
        // NOT NULL as well.
        stmt.bindString(2, entity.getOwner());
 
        String to = entity.getTo();
        if (to != null) {
            stmt.bindString(3, to);
        }
 
        String from = entity.getFrom();
        if (from != null) {
            stmt.bindString(4, from);
        }
        // Example: an offline message is stored as 1, and readEntity turns 1 back into true.
        stmt.bindLong(5, entity.getIsOffline() ? 1L: 0L);
        stmt.bindLong(6, entity.getType());
        stmt.bindLong(7, entity.getChatType());
        stmt.bindLong(8, entity.getStatus());
        stmt.bindLong(9, entity.getDirect());
 
        String conversionId = entity.getConversionId();
        if (conversionId != null) {
            stmt.bindString(10, conversionId);
        }
 
        String msgId = entity.getMsgId();
        if (msgId != null) {
            stmt.bindString(11, msgId);
        }
 
        String stanza_id = entity.getStanza_id();
        if (stanza_id != null) {
            stmt.bindString(12, stanza_id);
        }
 
        String thread_id = entity.getThread_id();
        if (thread_id != null) {
            stmt.bindString(13, thread_id);
        }
        // Message time is a primitive long and is always bound, even when it is zero.
        stmt.bindLong(14, entity.getMsgTime());
 
        String ext_data = entity.getExt_data();
        if (ext_data != null) {
            stmt.bindString(15, ext_data);
        }
 
        String body = entity.getBody();
        if (body != null) {
            stmt.bindString(16, body);
        }
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(17, filePath);
        }
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(18, fileName);
        }
 
        String fileSize = entity.getFileSize();
        if (fileSize != null) {
            stmt.bindString(19, fileSize);
        }
 
        String remoteUrl = entity.getRemoteUrl();
        if (remoteUrl != null) {
            stmt.bindString(20, remoteUrl);
        }
 
        String thumUrl = entity.getThumUrl();
        if (thumUrl != null) {
            stmt.bindString(21, thumUrl);
        }
 
        String localThumUrl = entity.getLocalThumUrl();
        if (localThumUrl != null) {
            stmt.bindString(22, localThumUrl);
        }
 
        String localUrl = entity.getLocalUrl();
        if (localUrl != null) {
            stmt.bindString(23, localUrl);
        }
        // The remaining primitive fields are always bound, so a default zero is written as 0
        // rather than NULL.
        stmt.bindLong(24, entity.getLength());
        stmt.bindLong(25, entity.getVideoFileLength());
        stmt.bindDouble(26, entity.getLatitude());
        stmt.bindDouble(27, entity.getLongitude());
 
        String locationAddress = entity.getLocationAddress();
        if (locationAddress != null) {
            stmt.bindString(28, locationAddress);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ImCollectMsgs entity) {
        // Same binding as the DatabaseStatement overload, field for field and index for index, but
        // for Android's SQLiteStatement; any change to one overload must be repeated in the other.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // As in the other overload, owner has no null check and must be set before the entity is
        // written.
        stmt.bindString(2, entity.getOwner());
 
        String to = entity.getTo();
        if (to != null) {
            stmt.bindString(3, to);
        }
 
        String from = entity.getFrom();
        if (from != null) {
            stmt.bindString(4, from);
        }
        // True is stored as 1L and false as 0L, matching the getShort != 0 test in readEntity.
        stmt.bindLong(5, entity.getIsOffline() ? 1L: 0L);
        stmt.bindLong(6, entity.getType());
        stmt.bindLong(7, entity.getChatType());
        stmt.bindLong(8, entity.getStatus());
        stmt.bindLong(9, entity.getDirect());
 
        String conversionId = entity.getConversionId();
        if (conversionId != null) {
            stmt.bindString(10, conversionId);
        }
 
        String msgId = entity.getMsgId();
        if (msgId != null) {
            stmt.bindString(11, msgId);
        }
 
        String stanza_id = entity.getStanza_id();
        if (stanza_id != null) {
            stmt.bindString(12, stanza_id);
        }
 
        String thread_id = entity.getThread_id();
        if (thread_id != null) {
            stmt.bindString(13, thread_id);
        }
        stmt.bindLong(14, entity.getMsgTime());
 
        String ext_data = entity.getExt_data();
        if (ext_data != null) {
            stmt.bindString(15, ext_data);
        }
 
        String body = entity.getBody();
        if (body != null) {
            stmt.bindString(16, body);
        }
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(17, filePath);
        }
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(18, fileName);
        }
 
        String fileSize = entity.getFileSize();
        if (fileSize != null) {
            stmt.bindString(19, fileSize);
        }
 
        String remoteUrl = entity.getRemoteUrl();
        if (remoteUrl != null) {
            stmt.bindString(20, remoteUrl);
        }
 
        String thumUrl = entity.getThumUrl();
        if (thumUrl != null) {
            stmt.bindString(21, thumUrl);
        }
 
        String localThumUrl = entity.getLocalThumUrl();
        if (localThumUrl != null) {
            stmt.bindString(22, localThumUrl);
        }
 
        String localUrl = entity.getLocalUrl();
        if (localUrl != null) {
            stmt.bindString(23, localUrl);
        }
        // Primitive fields are bound unconditionally, mirroring the other overload.
        stmt.bindLong(24, entity.getLength());
        stmt.bindLong(25, entity.getVideoFileLength());
        stmt.bindDouble(26, entity.getLatitude());
        stmt.bindDouble(27, entity.getLongitude());
 
        String locationAddress = entity.getLocationAddress();
        if (locationAddress != null) {
            stmt.bindString(28, locationAddress);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when the _id column is NULL; otherwise returns the row id read from the
        // first column of this entity's block.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ImCollectMsgs readEntity(Cursor cursor, int offset) {
        // Creates an empty entity and fills it through the three-argument readEntity, so the
        // column mapping lives in one place.
        ImCollectMsgs entity = new ImCollectMsgs();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ImCollectMsgs entity, int offset) {
        // The offset lets this entity's columns start partway through a wider cursor row. For
        // example, with offset 5, _id is read from column 5, owner from column 6 and
        // locationAddress from column 32.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Read without an isNull check because the column is NOT NULL.
        entity.setOwner(cursor.getString(offset + 1));
        entity.setTo(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFrom(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // Any non-zero stored value reads as true, so 1 gives true and 0 gives false.
        entity.setIsOffline(cursor.getShort(offset + 4) != 0);
        entity.setType(cursor.getInt(offset + 5));
        entity.setChatType(cursor.getInt(offset + 6));
        entity.setStatus(cursor.getInt(offset + 7));
        entity.setDirect(cursor.getInt(offset + 8));
        entity.setConversionId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setMsgId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setStanza_id(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setThread_id(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        // Primitive columns are read directly; a NOT NULL schema means no null branch is needed
        // for them.
        entity.setMsgTime(cursor.getLong(offset + 13));
        entity.setExt_data(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setBody(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setFilePath(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setFileName(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setFileSize(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setRemoteUrl(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setThumUrl(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setLocalThumUrl(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setLocalUrl(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setLength(cursor.getLong(offset + 23));
        entity.setVideoFileLength(cursor.getInt(offset + 24));
        entity.setLatitude(cursor.getDouble(offset + 25));
        entity.setLongitude(cursor.getDouble(offset + 26));
        // The last column, ordinal 27, ends this entity's block; a joined cursor's next entity
        // would start at offset plus 28.
        entity.setLocationAddress(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ImCollectMsgs entity, long rowId) {
        // Writes the SQLite row id returned by the insert into the entity, so later updates or
        // deletes of the same object find its row; the same value is returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ImCollectMsgs entity) {
        // A null entity yields a null key instead of a dereference.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(ImCollectMsgs entity) {
        // True only once the entity has an id, either set by the caller or assigned after insert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that stored entities can be updated in place,
        // matched by their _id key.
        return true;
    }
    
}
