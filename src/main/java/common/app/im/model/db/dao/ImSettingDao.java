/*
 * Maps ImSetting objects to the IM_SETTING table for the greenDAO AbstractDao base class. Apart
 * from the id and the owner string, every field is a primitive int or long stored in a NOT NULL
 * INTEGER column. Those fields are therefore bound unconditionally and read back without null
 * checks. The column order is shared by Properties, createTable, both bindValues overloads and
 * readEntity. As in the other DAOs, a null id lets SQLite assign the row id on insert, and
 * updateKeyAfterInsert copies it back.
 */
package common.app.im.model.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import common.app.im.model.entity.ImSetting;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "IM_SETTING".
 */
public class ImSettingDao extends AbstractDao<ImSetting, Long> {

    /**
     * Must equal the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "IM_SETTING";

    /**
     * Properties of entity ImSetting.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Ordinals 1 to 11 are all primitives, int or long, which is why each has a NOT NULL
         * column; only Id and Owner, at ordinals 0 and 12, can be null.
         */
        public final static Property RNotice = new Property(1, int.class, "rNotice", false, "R_NOTICE");
        public final static Property SNotice = new Property(2, int.class, "sNotice", false, "S_NOTICE");
        public final static Property VoiceAvailable = new Property(3, int.class, "voiceAvailable", false, "VOICE_AVAILABLE");
        public final static Property VibrateAvailable = new Property(4, int.class, "vibrateAvailable", false, "VIBRATE_AVAILABLE");
        public final static Property DisturbPattern = new Property(5, int.class, "disturbPattern", false, "DISTURB_PATTERN");
        /**
         * BeginTime and EndTime are primitive longs, read with getLong; the ints above and below
         * are read with getInt, so a value stored outside the int range would not come back
         * unchanged through those getters.
         */
        public final static Property BeginTime = new Property(6, long.class, "beginTime", false, "BEGIN_TIME");
        public final static Property EndTime = new Property(7, long.class, "endTime", false, "END_TIME");
        public final static Property Receiver2Voice = new Property(8, int.class, "receiver2Voice", false, "RECEIVER2_VOICE");
        public final static Property Enter4SendMsg = new Property(9, int.class, "enter4SendMsg", false, "ENTER4_SEND_MSG");
        public final static Property CanTalkStrange = new Property(10, int.class, "canTalkStrange", false, "CAN_TALK_STRANGE");
        public final static Property AutoTransfer = new Property(11, int.class, "autoTransfer", false, "AUTO_TRANSFER");
        public final static Property Owner = new Property(12, String.class, "owner", false, "OWNER");
    }


    public ImSettingDao(DaoConfig config) {
        super(config);
    }
    
    public ImSettingDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The comment after each column gives the Property ordinal it must match; adding a column
        // means shifting the bind indexes and readEntity offsets after it.
        db.execSQL("CREATE TABLE " + constraint + "\"IM_SETTING\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"R_NOTICE\" INTEGER NOT NULL ," + // 1: rNotice
                "\"S_NOTICE\" INTEGER NOT NULL ," + // 2: sNotice
                "\"VOICE_AVAILABLE\" INTEGER NOT NULL ," + // 3: voiceAvailable
                "\"VIBRATE_AVAILABLE\" INTEGER NOT NULL ," + // 4: vibrateAvailable
                "\"DISTURB_PATTERN\" INTEGER NOT NULL ," + // 5: disturbPattern
                "\"BEGIN_TIME\" INTEGER NOT NULL ," + // 6: beginTime
                "\"END_TIME\" INTEGER NOT NULL ," + // 7: endTime
                "\"RECEIVER2_VOICE\" INTEGER NOT NULL ," + // 8: receiver2Voice
                "\"ENTER4_SEND_MSG\" INTEGER NOT NULL ," + // 9: enter4SendMsg
                "\"CAN_TALK_STRANGE\" INTEGER NOT NULL ," + // 10: canTalkStrange
                "\"AUTO_TRANSFER\" INTEGER NOT NULL ," + // 11: autoTransfer
                "\"OWNER\" TEXT);"); // 12: owner
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a missing table fails in SQLite.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"IM_SETTING\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ImSetting entity) {
        // Clears all parameters so the only one that can be skipped below, owner when null, ends
        // up NULL instead of keeping an earlier entity's string.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id stays unbound, so SQLite assigns the AUTOINCREMENT row id.
            stmt.bindLong(1, id);
        }
        // Parameter n + 1 takes the field with ordinal n. For example, rNotice, ordinal 1, binds
        // to 2 and autoTransfer, ordinal 11, to 12. Each int is widened to long by bindLong.
        stmt.bindLong(2, entity.getRNotice());
        stmt.bindLong(3, entity.getSNotice());
        stmt.bindLong(4, entity.getVoiceAvailable());
        stmt.bindLong(5, entity.getVibrateAvailable());
        stmt.bindLong(6, entity.getDisturbPattern());
        stmt.bindLong(7, entity.getBeginTime());
        stmt.bindLong(8, entity.getEndTime());
        stmt.bindLong(9, entity.getReceiver2Voice());
        stmt.bindLong(10, entity.getEnter4SendMsg());
        stmt.bindLong(11, entity.getCanTalkStrange());
        stmt.bindLong(12, entity.getAutoTransfer());
 
        String owner = entity.getOwner();
        if (owner != null) {
            stmt.bindString(13, owner);
        }
    }

    /**
     * Performs the same bindings as the DatabaseStatement overload against Android's
     * SQLiteStatement; edit both together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ImSetting entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getRNotice());
        stmt.bindLong(3, entity.getSNotice());
        stmt.bindLong(4, entity.getVoiceAvailable());
        stmt.bindLong(5, entity.getVibrateAvailable());
        stmt.bindLong(6, entity.getDisturbPattern());
        stmt.bindLong(7, entity.getBeginTime());
        stmt.bindLong(8, entity.getEndTime());
        stmt.bindLong(9, entity.getReceiver2Voice());
        stmt.bindLong(10, entity.getEnter4SendMsg());
        stmt.bindLong(11, entity.getCanTalkStrange());
        stmt.bindLong(12, entity.getAutoTransfer());
 
        String owner = entity.getOwner();
        if (owner != null) {
            stmt.bindString(13, owner);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when the _id column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ImSetting readEntity(Cursor cursor, int offset) {
        ImSetting entity = new ImSetting();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ImSetting entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Column n is read from cursor column offset + n. Ordinals 1 to 11 are read without isNull
        // checks, relying on their NOT NULL constraints.
        entity.setRNotice(cursor.getInt(offset + 1));
        entity.setSNotice(cursor.getInt(offset + 2));
        entity.setVoiceAvailable(cursor.getInt(offset + 3));
        entity.setVibrateAvailable(cursor.getInt(offset + 4));
        entity.setDisturbPattern(cursor.getInt(offset + 5));
        entity.setBeginTime(cursor.getLong(offset + 6));
        entity.setEndTime(cursor.getLong(offset + 7));
        entity.setReceiver2Voice(cursor.getInt(offset + 8));
        entity.setEnter4SendMsg(cursor.getInt(offset + 9));
        entity.setCanTalkStrange(cursor.getInt(offset + 10));
        entity.setAutoTransfer(cursor.getInt(offset + 11));
        // Owner is the one nullable text column, so it alone needs the isNull check besides the
        // id.
        entity.setOwner(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ImSetting entity, long rowId) {
        // Copies the row id chosen by SQLite back onto the entity after insert.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ImSetting entity) {
        // Tolerates a null entity and answers null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(ImSetting entity) {
        // Dereferences the entity, so a null argument is not allowed here.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // True allows AbstractDao's update and refresh operations on ImSetting entities.
        return true;
    }
    
}
