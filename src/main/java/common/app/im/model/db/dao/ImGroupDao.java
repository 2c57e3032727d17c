/*
 * Maps ImGroup objects to and from the 25-column IM_GROUP SQLite table through greenDAO's
 * AbstractDao, keyed by an auto-incremented Long stored in _id. The Properties ordinals, the
 * column order in createTable, the 1-based bind indexes in both bindValues overloads and the
 * cursor offsets in readEntity all describe one layout: column n is Property ordinal n, bind index
 * n+1 and cursor offset+n. On insert, bindValues leaves a null id unbound so SQLite assigns a
 * rowid, and updateKeyAfterInsert then copies that rowid back into the entity. Reads go the other
 * way, with readEntity filling a fresh or given ImGroup from a cursor row.
 */
package common.app.im.model.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import common.app.im.model.entity.ImGroup;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "IM_GROUP".
 */
public class ImGroupDao extends AbstractDao<ImGroup, Long> {

    /**
     * Must equal the quoted table name written into the SQL of createTable and dropTable.
     */
    public static final String TABLENAME = "IM_GROUP";

    /**
     * Properties of entity ImGroup.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column ordinal and matches the position in
         * createTable, so bindValues uses ordinal+1 as the bind index and readEntity reads cursor
         * offset+ordinal. Id is the only property flagged true as primary key, and it maps to the
         * _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property GroupId = new Property(1, String.class, "groupId", false, "GROUP_ID");
        public final static Property GroupName = new Property(2, String.class, "groupName", false, "GROUP_NAME");
        public final static Property GType = new Property(3, String.class, "gType", false, "G_TYPE");
        /**
         * Properties typed int.class map to INTEGER NOT NULL columns and are bound without a null
         * check. Only properties whose column lacks NOT NULL are null-checked in bindValues and
         * isNull-checked in readEntity.
         */
        public final static Property Auth = new Property(4, int.class, "auth", false, "AUTH");
        public final static Property Allowinvites = new Property(5, int.class, "allowinvites", false, "ALLOWINVITES");
        public final static Property Invite_need_confirm = new Property(6, int.class, "invite_need_confirm", false, "INVITE_NEED_CONFIRM");
        public final static Property Is_show_member_info = new Property(7, int.class, "is_show_member_info", false, "IS_SHOW_MEMBER_INFO");
        public final static Property Visitor_auth = new Property(8, int.class, "visitor_auth", false, "VISITOR_AUTH");
        public final static Property Managers = new Property(9, String.class, "managers", false, "MANAGERS");
        public final static Property Can_friend = new Property(10, int.class, "can_friend", false, "CAN_FRIEND");
        public final static Property Is_top = new Property(11, int.class, "is_top", false, "IS_TOP");
        public final static Property GroupLogo = new Property(12, String.class, "groupLogo", false, "GROUP_LOGO");
        public final static Property GroupDesc = new Property(13, String.class, "groupDesc", false, "GROUP_DESC");
        public final static Property GroupOwner = new Property(14, String.class, "groupOwner", false, "GROUP_OWNER");
        /**
         * Declared as Long, yet CREATE_TIME is NOT NULL and bindValues binds it with no null
         * check, so every stored ImGroup needs a createTime.
         */
        public final static Property CreateTime = new Property(15, Long.class, "createTime", false, "CREATE_TIME");
        public final static Property IsShield = new Property(16, int.class, "isShield", false, "IS_SHIELD");
        public final static Property Background = new Property(17, String.class, "background", false, "BACKGROUND");
        public final static Property IsBother = new Property(18, int.class, "isBother", false, "IS_BOTHER");
        public final static Property MMemberCount = new Property(19, int.class, "mMemberCount", false, "M_MEMBER_COUNT");
        public final static Property RowOwner = new Property(20, String.class, "rowOwner", false, "ROW_OWNER");
        public final static Property MAvatarOrigin = new Property(21, String.class, "mAvatarOrigin", false, "M_AVATAR_ORIGIN");
        public final static Property GroupNotice = new Property(22, String.class, "groupNotice", false, "GROUP_NOTICE");
        public final static Property NickName = new Property(23, String.class, "nickName", false, "NICK_NAME");
        /**
         * Auth_see is the one Integer-typed property, and its column has no NOT NULL, so unlike
         * the int flags above it can round-trip null.
         */
        public final static Property Auth_see = new Property(24, Integer.class, "auth_see", false, "AUTH_SEE");
    }


    public ImGroupDao(DaoConfig config) {
        super(config);
    }

    /**
     * Passes the DaoSession on to AbstractDao together with the config; the one-argument form
     * above omits it.
     */
    public ImGroupDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // when IM_GROUP already exists does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every other method indexes by this column order, so adding or reordering a column means
        // shifting the Properties ordinals, bind indexes and cursor offsets to match. Because _id
        // is INTEGER PRIMARY KEY AUTOINCREMENT, a row inserted with NULL there gets a new rowid
        // from SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"IM_GROUP\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"GROUP_ID\" TEXT NOT NULL ," + // 1: groupId
                "\"GROUP_NAME\" TEXT NOT NULL ," + // 2: groupName
                "\"G_TYPE\" TEXT NOT NULL ," + // 3: gType
                "\"AUTH\" INTEGER NOT NULL ," + // 4: auth
                "\"ALLOWINVITES\" INTEGER NOT NULL ," + // 5: allowinvites
                "\"INVITE_NEED_CONFIRM\" INTEGER NOT NULL ," + // 6: invite_need_confirm
                "\"IS_SHOW_MEMBER_INFO\" INTEGER NOT NULL ," + // 7: is_show_member_info
                "\"VISITOR_AUTH\" INTEGER NOT NULL ," + // 8: visitor_auth
                "\"MANAGERS\" TEXT," + // 9: managers
                "\"CAN_FRIEND\" INTEGER NOT NULL ," + // 10: can_friend
                "\"IS_TOP\" INTEGER NOT NULL ," + // 11: is_top
                "\"GROUP_LOGO\" TEXT," + // 12: groupLogo
                "\"GROUP_DESC\" TEXT," + // 13: groupDesc
                "\"GROUP_OWNER\" TEXT NOT NULL ," + // 14: groupOwner
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 15: createTime
                "\"IS_SHIELD\" INTEGER NOT NULL ," + // 16: isShield
                "\"BACKGROUND\" TEXT," + // 17: background
                "\"IS_BOTHER\" INTEGER NOT NULL ," + // 18: isBother
                "\"M_MEMBER_COUNT\" INTEGER NOT NULL ," + // 19: mMemberCount
                "\"ROW_OWNER\" TEXT NOT NULL ," + // 20: rowOwner
                "\"M_AVATAR_ORIGIN\" TEXT," + // 21: mAvatarOrigin
                "\"GROUP_NOTICE\" TEXT," + // 22: groupNotice
                "\"NICK_NAME\" TEXT," + // 23: nickName
                "\"AUTH_SEE\" INTEGER);"); // 24: auth_see
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQL error, while
        // true turns that case into a no-op. Either way all stored rows are lost.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"IM_GROUP\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ImGroup entity) {
        // Clears every parameter first, so a column left unbound below because its value is null
        // is written as SQL NULL rather than keeping a value bound earlier on the same statement.
        stmt.clearBindings();
 
        // A null id stays unbound, so _id is inserted as NULL and SQLite allocates the key. A
        // non-null id is written as given, e.g. 7 at bind index 1 targets row _id 7.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // GROUP_ID, GROUP_NAME and G_TYPE are NOT NULL and bound with no null check, so these
        // getters must return non-null strings.
        stmt.bindString(2, entity.getGroupId());
        stmt.bindString(3, entity.getGroupName());
        stmt.bindString(4, entity.getGType());
        stmt.bindLong(5, entity.getAuth());
        stmt.bindLong(6, entity.getAllowinvites());
        stmt.bindLong(7, entity.getInvite_need_confirm());
        stmt.bindLong(8, entity.getIs_show_member_info());
        stmt.bindLong(9, entity.getVisitor_auth());
 
        // Nullable TEXT columns all follow one pattern: bind only when a value is present, and
        // otherwise rely on the cleared binding to store NULL. Here managers, ordinal 9, goes to
        // index 10.
        String managers = entity.getManagers();
        if (managers != null) {
            stmt.bindString(10, managers);
        }
        stmt.bindLong(11, entity.getCan_friend());
        stmt.bindLong(12, entity.getIs_top());
 
        String groupLogo = entity.getGroupLogo();
        if (groupLogo != null) {
            stmt.bindString(13, groupLogo);
        }
 
        String groupDesc = entity.getGroupDesc();
        if (groupDesc != null) {
            stmt.bindString(14, groupDesc);
        }
        // GROUP_OWNER here and ROW_OWNER at index 21 are NOT NULL text columns bound directly, so
        // both values are required.
        stmt.bindString(15, entity.getGroupOwner());
        // CreateTime is a Long property bound with bindLong and no null check, matching its NOT
        // NULL column, so the entity must carry a value.
        stmt.bindLong(16, entity.getCreateTime());
        stmt.bindLong(17, entity.getIsShield());
 
        String background = entity.getBackground();
        if (background != null) {
            stmt.bindString(18, background);
        }
        stmt.bindLong(19, entity.getIsBother());
        stmt.bindLong(20, entity.getMMemberCount());
        stmt.bindString(21, entity.getRowOwner());
 
        String mAvatarOrigin = entity.getMAvatarOrigin();
        if (mAvatarOrigin != null) {
            stmt.bindString(22, mAvatarOrigin);
        }
 
        String groupNotice = entity.getGroupNotice();
        if (groupNotice != null) {
            stmt.bindString(23, groupNotice);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(24, nickName);
        }
 
        // auth_see is an Integer, so it is null-checked before bindLong; a null leaves index 25
        // unbound and stores NULL in AUTH_SEE.
        Integer auth_see = entity.getAuth_see();
        if (auth_see != null) {
            stmt.bindLong(25, auth_see);
        }
    }

    /**
     * Holds the same bindings as the overload above, but against a raw Android SQLiteStatement.
     * The two bodies must stay identical, or rows written through one path will differ from those
     * written through the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ImGroup entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getGroupId());
        stmt.bindString(3, entity.getGroupName());
        stmt.bindString(4, entity.getGType());
        stmt.bindLong(5, entity.getAuth());
        stmt.bindLong(6, entity.getAllowinvites());
        stmt.bindLong(7, entity.getInvite_need_confirm());
        stmt.bindLong(8, entity.getIs_show_member_info());
        stmt.bindLong(9, entity.getVisitor_auth());
 
        String managers = entity.getManagers();
        if (managers != null) {
            stmt.bindString(10, managers);
        }
        stmt.bindLong(11, entity.getCan_friend());
        stmt.bindLong(12, entity.getIs_top());
 
        String groupLogo = entity.getGroupLogo();
        if (groupLogo != null) {
            stmt.bindString(13, groupLogo);
        }
 
        String groupDesc = entity.getGroupDesc();
        if (groupDesc != null) {
            stmt.bindString(14, groupDesc);
        }
        stmt.bindString(15, entity.getGroupOwner());
        stmt.bindLong(16, entity.getCreateTime());
        stmt.bindLong(17, entity.getIsShield());
 
        String background = entity.getBackground();
        if (background != null) {
            stmt.bindString(18, background);
        }
        stmt.bindLong(19, entity.getIsBother());
        stmt.bindLong(20, entity.getMMemberCount());
        stmt.bindString(21, entity.getRowOwner());
 
        String mAvatarOrigin = entity.getMAvatarOrigin();
        if (mAvatarOrigin != null) {
            stmt.bindString(22, mAvatarOrigin);
        }
 
        String groupNotice = entity.getGroupNotice();
        if (groupNotice != null) {
            stmt.bindString(23, groupNotice);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(24, nickName);
        }
 
        Integer auth_see = entity.getAuth_see();
        if (auth_see != null) {
            stmt.bindLong(25, auth_see);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 0 of the entity's block, so with offset 0 this reads _id from cursor
        // column 0. A NULL _id yields null rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ImGroup readEntity(Cursor cursor, int offset) {
        // Builds an empty ImGroup and fills every field through the three-argument overload, so
        // both forms share one column mapping.
        ImGroup entity = new ImGroup();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ImGroup entity, int offset) {
        // Fields are read at offset+ordinal, so the entity's columns can start anywhere in the
        // cursor row. With offset 3, for example, _id comes from column 3 and AUTH_SEE from column
        // 27.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // NOT NULL columns are read without an isNull test. Only the nullable ones are checked and
        // mapped to null: id, managers, groupLogo, groupDesc, background, mAvatarOrigin,
        // groupNotice, nickName and auth_see.
        entity.setGroupId(cursor.getString(offset + 1));
        entity.setGroupName(cursor.getString(offset + 2));
        entity.setGType(cursor.getString(offset + 3));
        entity.setAuth(cursor.getInt(offset + 4));
        entity.setAllowinvites(cursor.getInt(offset + 5));
        entity.setInvite_need_confirm(cursor.getInt(offset + 6));
        entity.setIs_show_member_info(cursor.getInt(offset + 7));
        entity.setVisitor_auth(cursor.getInt(offset + 8));
        entity.setManagers(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCan_friend(cursor.getInt(offset + 10));
        entity.setIs_top(cursor.getInt(offset + 11));
        entity.setGroupLogo(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setGroupDesc(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setGroupOwner(cursor.getString(offset + 14));
        entity.setCreateTime(cursor.getLong(offset + 15));
        entity.setIsShield(cursor.getInt(offset + 16));
        entity.setBackground(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setIsBother(cursor.getInt(offset + 18));
        entity.setMMemberCount(cursor.getInt(offset + 19));
        entity.setRowOwner(cursor.getString(offset + 20));
        entity.setMAvatarOrigin(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setGroupNotice(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setNickName(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setAuth_see(cursor.isNull(offset + 24) ? null : cursor.getInt(offset + 24));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ImGroup entity, long rowId) {
        // Receives the rowid SQLite assigned on insert. Storing it in the entity means getKey
        // afterwards returns the row's real key, and the same value is returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ImGroup entity) {
        // Returns null for a null entity. Otherwise the key is whatever id the entity holds, which
        // stays null until the entity is inserted or given one.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(ImGroup entity) {
        // Unlike getKey, this dereferences entity, so it must not be null. A false result means
        // the object has no id yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
