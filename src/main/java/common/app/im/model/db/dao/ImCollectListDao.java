/*
 * Maps ImCollectList objects to rows of the IM_COLLECT_LIST SQLite table through greenDAO.
 * createTable and dropTable manage the schema. The two bindValues overloads copy an entity's
 * fields into statement parameters 1 to 18, and readEntity copies cursor columns offset+0 to
 * offset+17 back into an entity. After an insert, updateKeyAfterInsert writes the new row id onto
 * the entity. One column order is shared by the Properties ordinals, the CREATE TABLE column list,
 * the bind indices (ordinal plus one) and the cursor offsets, so adding, removing or reordering a
 * column means changing all four together.
 */
package common.app.im.model.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import common.app.im.model.entity.ImCollectList;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "IM_COLLECT_LIST".
*/
public class ImCollectListDao extends AbstractDao<ImCollectList, Long> {

    /**
     * Table name for this DAO; createTable and dropTable repeat the same name as a literal, so a
     * rename has to touch all three.
     */
    public static final String TABLENAME = "IM_COLLECT_LIST";

    /**
     * Properties of entity ImCollectList.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is both the cursor offset used by readKey and readEntity and, plus one, the
         * bind index used for the id; "_id" is the column name, not the field name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Owner = new Property(1, String.class, "owner", false, "OWNER");
        public final static Property BareJid = new Property(2, String.class, "bareJid", false, "BARE_JID");
        public final static Property CollectTitle = new Property(3, String.class, "collectTitle", false, "COLLECT_TITLE");
        public final static Property ChatInfo = new Property(4, String.class, "chatInfo", false, "CHAT_INFO");
        public final static Property CollectTag = new Property(5, String.class, "collectTag", false, "COLLECT_TAG");
        /**
         * Declared with primitive long to match the NOT NULL column, so it is always bound and
         * read back without a null check.
         */
        public final static Property CollcetTime = new Property(6, long.class, "collcetTime", false, "COLLCET_TIME");
        public final static Property Msg1Sender = new Property(7, String.class, "msg1Sender", false, "MSG1_SENDER");
        public final static Property Msg1Type = new Property(8, int.class, "msg1Type", false, "MSG1_TYPE");
        public final static Property Msg1Content = new Property(9, String.class, "msg1Content", false, "MSG1_CONTENT");
        public final static Property Msg1Img = new Property(10, String.class, "msg1Img", false, "MSG1_IMG");
        public final static Property Msg1ImgLocal = new Property(11, String.class, "msg1ImgLocal", false, "MSG1_IMG_LOCAL");
        public final static Property Msg2Type = new Property(12, int.class, "msg2Type", false, "MSG2_TYPE");
        public final static Property Msg2Sender = new Property(13, String.class, "msg2Sender", false, "MSG2_SENDER");
        public final static Property Msg2Content = new Property(14, String.class, "msg2Content", false, "MSG2_CONTENT");
        public final static Property Msg2Img = new Property(15, String.class, "msg2Img", false, "MSG2_IMG");
        public final static Property Msg2ImgLocal = new Property(16, String.class, "msg2ImgLocal", false, "MSG2_IMG_LOCAL");
        /**
         * Last ordinal, 17, which is bind index 18 and cursor offset offset+17.
         */
        public final static Property MsgIds = new Property(17, String.class, "msgIds", false, "MSG_IDS");
    }


    /**
     * Builds the DAO from table and column configuration alone, with no session attached.
     */
    public ImCollectListDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the other constructor, but also hands greenDAO the owning session.
     */
    public ImCollectListDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // True gives the prefix "IF NOT EXISTS " with its trailing space, so the statement stays
        // valid when the table already exists; false gives an empty prefix, and SQLite fails if
        // the table is there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Owner, bare JID, collect time, both message types and the message ids are NOT NULL;
        // every other text column accepts NULL. Because _id is INTEGER PRIMARY KEY AUTOINCREMENT,
        // SQLite picks the key when none is bound.
        db.execSQL("CREATE TABLE " + constraint + "\"IM_COLLECT_LIST\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"OWNER\" TEXT NOT NULL ," + // 1: owner
                "\"BARE_JID\" TEXT NOT NULL ," + // 2: bareJid
                "\"COLLECT_TITLE\" TEXT," + // 3: collectTitle
                "\"CHAT_INFO\" TEXT," + // 4: chatInfo
                "\"COLLECT_TAG\" TEXT," + // 5: collectTag
                "\"COLLCET_TIME\" INTEGER NOT NULL ," + // 6: collcetTime
                "\"MSG1_SENDER\" TEXT," + // 7: msg1Sender
                "\"MSG1_TYPE\" INTEGER NOT NULL ," + // 8: msg1Type
                "\"MSG1_CONTENT\" TEXT," + // 9: msg1Content
                "\"MSG1_IMG\" TEXT," + // 10: msg1Img
                "\"MSG1_IMG_LOCAL\" TEXT," + // 11: msg1ImgLocal
                "\"MSG2_TYPE\" INTEGER NOT NULL ," + // 12: msg2Type
                "\"MSG2_SENDER\" TEXT," + // 13: msg2Sender
                "\"MSG2_CONTENT\" TEXT," + // 14: msg2Content
                "\"MSG2_IMG\" TEXT," + // 15: msg2Img
                "\"MSG2_IMG_LOCAL\" TEXT," + // 16: msg2ImgLocal
                "\"MSG_IDS\" TEXT NOT NULL );"); // 17: msgIds
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes SQLite report an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"IM_COLLECT_LIST\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ImCollectList entity) {
        // The statement can be reused across rows, and null fields below are skipped rather than
        // bound. Clearing first resets every parameter to NULL, so a skipped field cannot keep the
        // previous entity's value.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL, so SQLite assigns the next autoincrement key on
        // insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Owner and bare JID are bound with no null check, so callers must fill both, as the NOT
        // NULL columns also require.
        stmt.bindString(2, entity.getOwner());
        stmt.bindString(3, entity.getBareJid());
 
        String collectTitle = entity.getCollectTitle();
        if (collectTitle != null) {
            stmt.bindString(4, collectTitle);
        }
 
        String chatInfo = entity.getChatInfo();
        if (chatInfo != null) {
            stmt.bindString(5, chatInfo);
        }
 
        String collectTag = entity.getCollectTag();
        if (collectTag != null) {
            stmt.bindString(6, collectTag);
        }
        // Collect time and the two message types are primitives, so they are always bound and
        // cannot be NULL.
        stmt.bindLong(7, entity.getCollcetTime());
 
        String msg1Sender = entity.getMsg1Sender();
        if (msg1Sender != null) {
            stmt.bindString(8, msg1Sender);
        }
        stmt.bindLong(9, entity.getMsg1Type());
 
        String msg1Content = entity.getMsg1Content();
        if (msg1Content != null) {
            stmt.bindString(10, msg1Content);
        }
 
        String msg1Img = entity.getMsg1Img();
        if (msg1Img != null) {
            stmt.bindString(11, msg1Img);
        }
 
        String msg1ImgLocal = entity.getMsg1ImgLocal();
        if (msg1ImgLocal != null) {
            stmt.bindString(12, msg1ImgLocal);
        }
        stmt.bindLong(13, entity.getMsg2Type());
 
        String msg2Sender = entity.getMsg2Sender();
        if (msg2Sender != null) {
            stmt.bindString(14, msg2Sender);
        }
 
        String msg2Content = entity.getMsg2Content();
        if (msg2Content != null) {
            stmt.bindString(15, msg2Content);
        }
 
        String msg2Img = entity.getMsg2Img();
        if (msg2Img != null) {
            stmt.bindString(16, msg2Img);
        }
 
        String msg2ImgLocal = entity.getMsg2ImgLocal();
        if (msg2ImgLocal != null) {
            stmt.bindString(17, msg2ImgLocal);
        }
        // Message ids are bound unconditionally at index 18, ordinal 17 plus one, and must be
        // non-null like the NOT NULL column.
        stmt.bindString(18, entity.getMsgIds());
    }

    /**
     * Same binding layout for the Android SQLiteStatement type; any change to the indices or null
     * handling above must be repeated here.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ImCollectList entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Android's SQLiteStatement.bindString rejects a null value with IllegalArgumentException,
        // so a null owner or bare JID fails here before reaching SQLite.
        stmt.bindString(2, entity.getOwner());
        stmt.bindString(3, entity.getBareJid());
 
        String collectTitle = entity.getCollectTitle();
        if (collectTitle != null) {
            stmt.bindString(4, collectTitle);
        }
 
        String chatInfo = entity.getChatInfo();
        if (chatInfo != null) {
            stmt.bindString(5, chatInfo);
        }
 
        String collectTag = entity.getCollectTag();
        if (collectTag != null) {
            stmt.bindString(6, collectTag);
        }
        stmt.bindLong(7, entity.getCollcetTime());
 
        String msg1Sender = entity.getMsg1Sender();
        if (msg1Sender != null) {
            stmt.bindString(8, msg1Sender);
        }
        stmt.bindLong(9, entity.getMsg1Type());
 
        String msg1Content = entity.getMsg1Content();
        if (msg1Content != null) {
            stmt.bindString(10, msg1Content);
        }
 
        String msg1Img = entity.getMsg1Img();
        if (msg1Img != null) {
            stmt.bindString(11, msg1Img);
        }
 
        String msg1ImgLocal = entity.getMsg1ImgLocal();
        if (msg1ImgLocal != null) {
            stmt.bindString(12, msg1ImgLocal);
        }
        stmt.bindLong(13, entity.getMsg2Type());
 
        String msg2Sender = entity.getMsg2Sender();
        if (msg2Sender != null) {
            stmt.bindString(14, msg2Sender);
        }
 
        String msg2Content = entity.getMsg2Content();
        if (msg2Content != null) {
            stmt.bindString(15, msg2Content);
        }
 
        String msg2Img = entity.getMsg2Img();
        if (msg2Img != null) {
            stmt.bindString(16, msg2Img);
        }
 
        String msg2ImgLocal = entity.getMsg2ImgLocal();
        if (msg2ImgLocal != null) {
            stmt.bindString(17, msg2ImgLocal);
        }
        stmt.bindString(18, entity.getMsgIds());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets callers read an entity whose columns start partway through a wider row.
        // For example, with offset 5 the id is column 5 and the message ids are column 22.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ImCollectList readEntity(Cursor cursor, int offset) {
        // Creates an empty entity and fills it through the three-argument overload, so the column
        // mapping lives in one place.
        ImCollectList entity = new ImCollectList();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ImCollectList entity, int offset) {
        // Nullable columns are guarded with isNull so that NULL becomes a Java null rather than a
        // converted default. The NOT NULL columns are read directly.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOwner(cursor.getString(offset + 1));
        entity.setBareJid(cursor.getString(offset + 2));
        entity.setCollectTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setChatInfo(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCollectTag(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCollcetTime(cursor.getLong(offset + 6));
        entity.setMsg1Sender(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMsg1Type(cursor.getInt(offset + 8));
        entity.setMsg1Content(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setMsg1Img(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setMsg1ImgLocal(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setMsg2Type(cursor.getInt(offset + 12));
        entity.setMsg2Sender(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setMsg2Content(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setMsg2Img(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setMsg2ImgLocal(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        // Message ids come from the final column, offset+17, read without a null check because the
        // column is NOT NULL.
        entity.setMsgIds(cursor.getString(offset + 17));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ImCollectList entity, long rowId) {
        // In SQLite an INTEGER PRIMARY KEY column is an alias for the rowid, so the rowId returned
        // by the insert equals the new _id value and is stored on the entity.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ImCollectList entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(ImCollectList entity) {
        // Unlike getKey, there is no null guard here, so the entity passed in must not be null. It
        // reports a key only when the id is set.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells greenDAO that entities of this type may be updated in place.
        return true;
    }
    
}
