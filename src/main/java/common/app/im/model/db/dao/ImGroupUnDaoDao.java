/*
 * Maps ImGroupUnDao objects to and from the 20-column IM_GROUP_UN_DAO SQLite table through
 * greenDAO's AbstractDao, keyed by an auto-incremented Long in _id. Unlike IM_GROUP, ANNOUNCEMENT
 * is column 0 and _id is column 1, so the key sits at bind index 2 and cursor offset+1. The
 * Properties ordinals, the column order in createTable, the bind indexes in both bindValues
 * overloads and the offsets in readEntity all encode that one layout: column n is ordinal n and
 * bind index n+1. A null id is left unbound on insert so SQLite assigns a rowid, which
 * updateKeyAfterInsert copies back into the entity.
 */
package common.app.im.model.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import common.app.im.model.entity.ImGroupUnDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "IM_GROUP_UN_DAO".
 */
public class ImGroupUnDaoDao extends AbstractDao<ImGroupUnDao, Long> {

    /**
     * Must equal the quoted table name written into the SQL of createTable and dropTable.
     */
    public static final String TABLENAME = "IM_GROUP_UN_DAO";

    /**
     * Properties of entity ImGroupUnDao.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Announcement holds ordinal 0, ahead of the primary key, which shifts every later column
         * by one. Id at ordinal 1 is the only property flagged as key.
         */
        public final static Property Announcement = new Property(0, String.class, "announcement", false, "ANNOUNCEMENT");
        public final static Property Id = new Property(1, Long.class, "id", true, "_id");
        public final static Property GroupId = new Property(2, String.class, "groupId", false, "GROUP_ID");
        public final static Property GroupName = new Property(3, String.class, "groupName", false, "GROUP_NAME");
        public final static Property GType = new Property(4, String.class, "gType", false, "G_TYPE");
        public final static Property Auth = new Property(5, int.class, "auth", false, "AUTH");
        public final static Property Allowinvites = new Property(6, int.class, "allowinvites", false, "ALLOWINVITES");
        public final static Property Invite_need_confirm = new Property(7, int.class, "invite_need_confirm", false, "INVITE_NEED_CONFIRM");
        public final static Property GroupLogo = new Property(8, String.class, "groupLogo", false, "GROUP_LOGO");
        public final static Property GroupDesc = new Property(9, String.class, "groupDesc", false, "GROUP_DESC");
        public final static Property GroupOwner = new Property(10, String.class, "groupOwner", false, "GROUP_OWNER");
        /**
         * Declared as Long, yet CREATE_TIME is NOT NULL and bound with no null check, so each
         * stored entity needs a createTime.
         */
        public final static Property CreateTime = new Property(11, Long.class, "createTime", false, "CREATE_TIME");
        public final static Property IsShield = new Property(12, int.class, "isShield", false, "IS_SHIELD");
        public final static Property IsBother = new Property(13, int.class, "isBother", false, "IS_BOTHER");
        public final static Property MMemberCount = new Property(14, int.class, "mMemberCount", false, "M_MEMBER_COUNT");
        public final static Property RowOwner = new Property(15, String.class, "rowOwner", false, "ROW_OWNER");
        public final static Property MAvatarOrigin = new Property(16, String.class, "mAvatarOrigin", false, "M_AVATAR_ORIGIN");
        public final static Property NickName = new Property(17, String.class, "nickName", false, "NICK_NAME");
        public final static Property Background = new Property(18, String.class, "background", false, "BACKGROUND");
        /**
         * The one Integer-typed property; AUTH_SEE has no NOT NULL, so null survives a write and
         * read.
         */
        public final static Property Auth_see = new Property(19, Integer.class, "auth_see", false, "AUTH_SEE");
    }


    public ImGroupUnDaoDao(DaoConfig config) {
        super(config);
    }

    /**
     * Passes the DaoSession on to AbstractDao together with the config; the one-argument form
     * above omits it.
     */
    public ImGroupUnDaoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so an existing
        // IM_GROUP_UN_DAO table is left as is instead of causing an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here fixes every numeric index in this class. _id is the second column
        // but still INTEGER PRIMARY KEY AUTOINCREMENT, so inserting NULL there lets SQLite
        // allocate the rowid.
        db.execSQL("CREATE TABLE " + constraint + "\"IM_GROUP_UN_DAO\" (" + //
                "\"ANNOUNCEMENT\" TEXT," + // 0: announcement
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 1: id
                "\"GROUP_ID\" TEXT NOT NULL ," + // 2: groupId
                "\"GROUP_NAME\" TEXT NOT NULL ," + // 3: groupName
                "\"G_TYPE\" TEXT NOT NULL ," + // 4: gType
                "\"AUTH\" INTEGER NOT NULL ," + // 5: auth
                "\"ALLOWINVITES\" INTEGER NOT NULL ," + // 6: allowinvites
                "\"INVITE_NEED_CONFIRM\" INTEGER NOT NULL ," + // 7: invite_need_confirm
                "\"GROUP_LOGO\" TEXT," + // 8: groupLogo
                "\"GROUP_DESC\" TEXT," + // 9: groupDesc
                "\"GROUP_OWNER\" TEXT NOT NULL ," + // 10: groupOwner
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 11: createTime
                "\"IS_SHIELD\" INTEGER NOT NULL ," + // 12: isShield
                "\"IS_BOTHER\" INTEGER NOT NULL ," + // 13: isBother
                "\"M_MEMBER_COUNT\" INTEGER NOT NULL ," + // 14: mMemberCount
                "\"ROW_OWNER\" TEXT NOT NULL ," + // 15: rowOwner
                "\"M_AVATAR_ORIGIN\" TEXT," + // 16: mAvatarOrigin
                "\"NICK_NAME\" TEXT," + // 17: nickName
                "\"BACKGROUND\" TEXT," + // 18: background
                "\"AUTH_SEE\" INTEGER);"); // 19: auth_see
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error, while true makes it a
        // no-op. All rows are lost either way.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"IM_GROUP_UN_DAO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ImGroupUnDao entity) {
        // Clears every parameter first, so null fields skipped below become SQL NULL instead of
        // inheriting values bound earlier on the same statement.
        stmt.clearBindings();
 
        // Announcement is nullable and, as column 0, takes bind index 1.
        String announcement = entity.getAnnouncement();
        if (announcement != null) {
            stmt.bindString(1, announcement);
        }
 
        // The key binds at index 2, not 1, because ANNOUNCEMENT comes first. Leaving it unbound
        // when null lets SQLite assign the rowid.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }
        // GROUP_ID, GROUP_NAME and G_TYPE are NOT NULL and bound unchecked, so their getters must
        // return non-null strings.
        stmt.bindString(3, entity.getGroupId());
        stmt.bindString(4, entity.getGroupName());
        stmt.bindString(5, entity.getGType());
        stmt.bindLong(6, entity.getAuth());
        stmt.bindLong(7, entity.getAllowinvites());
        stmt.bindLong(8, entity.getInvite_need_confirm());
 
        String groupLogo = entity.getGroupLogo();
        if (groupLogo != null) {
            stmt.bindString(9, groupLogo);
        }
 
        String groupDesc = entity.getGroupDesc();
        if (groupDesc != null) {
            stmt.bindString(10, groupDesc);
        }
        // GROUP_OWNER here and ROW_OWNER at index 16 are NOT NULL text columns bound directly, so
        // both values are required.
        stmt.bindString(11, entity.getGroupOwner());
        stmt.bindLong(12, entity.getCreateTime());
        stmt.bindLong(13, entity.getIsShield());
        stmt.bindLong(14, entity.getIsBother());
        stmt.bindLong(15, entity.getMMemberCount());
        stmt.bindString(16, entity.getRowOwner());
 
        String mAvatarOrigin = entity.getMAvatarOrigin();
        if (mAvatarOrigin != null) {
            stmt.bindString(17, mAvatarOrigin);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(18, nickName);
        }
 
        String background = entity.getBackground();
        if (background != null) {
            stmt.bindString(19, background);
        }
 
        // A null auth_see leaves index 20 unbound, storing NULL.
        Integer auth_see = entity.getAuth_see();
        if (auth_see != null) {
            stmt.bindLong(20, auth_see);
        }
    }

    /**
     * Holds the same bindings as the overload above for a raw Android SQLiteStatement. Both bodies
     * must change together to keep writes consistent.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ImGroupUnDao entity) {
        stmt.clearBindings();
 
        String announcement = entity.getAnnouncement();
        if (announcement != null) {
            stmt.bindString(1, announcement);
        }
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }
        stmt.bindString(3, entity.getGroupId());
        stmt.bindString(4, entity.getGroupName());
        stmt.bindString(5, entity.getGType());
        stmt.bindLong(6, entity.getAuth());
        stmt.bindLong(7, entity.getAllowinvites());
        stmt.bindLong(8, entity.getInvite_need_confirm());
 
        String groupLogo = entity.getGroupLogo();
        if (groupLogo != null) {
            stmt.bindString(9, groupLogo);
        }
 
        String groupDesc = entity.getGroupDesc();
        if (groupDesc != null) {
            stmt.bindString(10, groupDesc);
        }
        stmt.bindString(11, entity.getGroupOwner());
        stmt.bindLong(12, entity.getCreateTime());
        stmt.bindLong(13, entity.getIsShield());
        stmt.bindLong(14, entity.getIsBother());
        stmt.bindLong(15, entity.getMMemberCount());
        stmt.bindString(16, entity.getRowOwner());
 
        String mAvatarOrigin = entity.getMAvatarOrigin();
        if (mAvatarOrigin != null) {
            stmt.bindString(17, mAvatarOrigin);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(18, nickName);
        }
 
        String background = entity.getBackground();
        if (background != null) {
            stmt.bindString(19, background);
        }
 
        Integer auth_see = entity.getAuth_see();
        if (auth_see != null) {
            stmt.bindLong(20, auth_see);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the second column of the entity's block, so offset 0 reads _id from cursor
        // column 1, and offset 4 reads it from column 5.
        return cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1);
    }    

    /** @inheritdoc */
    @Override
    public ImGroupUnDao readEntity(Cursor cursor, int offset) {
        // Builds an empty ImGroupUnDao and fills it through the three-argument overload, so both
        // forms share one mapping.
        ImGroupUnDao entity = new ImGroupUnDao();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ImGroupUnDao entity, int offset) {
        // Columns are read at offset+ordinal; with offset 0, ANNOUNCEMENT is column 0 and AUTH_SEE
        // column 19.
        entity.setAnnouncement(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        // NOT NULL columns are read without an isNull test. The nullable ones are checked and
        // mapped to null: announcement, id, groupLogo, groupDesc, mAvatarOrigin, nickName,
        // background and auth_see.
        entity.setGroupId(cursor.getString(offset + 2));
        entity.setGroupName(cursor.getString(offset + 3));
        entity.setGType(cursor.getString(offset + 4));
        entity.setAuth(cursor.getInt(offset + 5));
        entity.setAllowinvites(cursor.getInt(offset + 6));
        entity.setInvite_need_confirm(cursor.getInt(offset + 7));
        entity.setGroupLogo(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setGroupDesc(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setGroupOwner(cursor.getString(offset + 10));
        entity.setCreateTime(cursor.getLong(offset + 11));
        entity.setIsShield(cursor.getInt(offset + 12));
        entity.setIsBother(cursor.getInt(offset + 13));
        entity.setMMemberCount(cursor.getInt(offset + 14));
        entity.setRowOwner(cursor.getString(offset + 15));
        entity.setMAvatarOrigin(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setNickName(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setBackground(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setAuth_see(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ImGroupUnDao entity, long rowId) {
        // Writes the SQLite-assigned rowid into the entity after insert, so getKey then returns
        // the real key, and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ImGroupUnDao entity) {
        // Returns null for a null entity. Otherwise it returns the entity's id, which is null
        // until one is set or assigned by insert.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(ImGroupUnDao entity) {
        // Dereferences entity, so it must not be null. A false result means no id has been
        // assigned yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
