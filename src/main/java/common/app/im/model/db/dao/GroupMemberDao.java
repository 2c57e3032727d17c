/*
 * Maps GroupMember objects to rows of the GROUP_MEMBER SQLite table and back, for the greenDAO
 * AbstractDao base class that runs the actual inserts, queries, updates and deletes. The column
 * layout is fixed in four places that must agree: the ordinals in Properties, the column order in
 * createTable, the 1-based bind indexes in both bindValues overloads, and the cursor offsets in
 * readEntity. Writes go through bindValues. When the row id was left null, SQLite assigns one and
 * updateKeyAfterInsert copies it back into the entity. Reads go through readKey and readEntity,
 * which take values from a cursor starting at a caller-supplied column offset.
 */
package common.app.im.model.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import common.app.im.model.entity.GroupMember;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "GROUP_MEMBER".
 */
public class GroupMemberDao extends AbstractDao<GroupMember, Long> {

    /**
     * Must stay equal to the quoted table name hard-coded in createTable and dropTable; renaming
     * one without the others leaves the DAO pointing at a table that was never created.
     */
    public static final String TABLENAME = "GROUP_MEMBER";

    /**
     * Properties of entity GroupMember.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument of each Property is its ordinal: the column's position in createTable
         * and its offset from the start column in readEntity. Its bind index is one higher. The
         * boolean marks "_id" as the primary key, and the last argument is the SQL column name
         * used by query builders.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Gid = new Property(1, String.class, "gid", false, "GID");
        public final static Property Account = new Property(2, String.class, "account", false, "ACCOUNT");
        public final static Property UserName = new Property(3, String.class, "userName", false, "USER_NAME");
        public final static Property NickName = new Property(4, String.class, "nickName", false, "NICK_NAME");
        public final static Property RemarkName = new Property(5, String.class, "remarkName", false, "REMARK_NAME");
        public final static Property Avatar = new Property(6, String.class, "avatar", false, "AVATAR");
        public final static Property Role = new Property(7, String.class, "role", false, "ROLE");
        public final static Property Chat_group_id = new Property(8, String.class, "chat_group_id", false, "CHAT_GROUP_ID");
        public final static Property FirstPinyin = new Property(9, String.class, "firstPinyin", false, "FIRST_PINYIN");
        public final static Property Pinyin = new Property(10, String.class, "pinyin", false, "PINYIN");
        /**
         * Relation is the only primitive field here, so its column is declared NOT NULL and it is
         * always bound and read without a null check; every other column may hold NULL.
         */
        public final static Property Relation = new Property(11, int.class, "relation", false, "RELATION");
        public final static Property Owner = new Property(12, String.class, "owner", false, "OWNER");
    }


    public GroupMemberDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the one-argument form, but also hands the session to AbstractDao.
     */
    public GroupMemberDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement starts CREATE TABLE IF NOT EXISTS "GROUP_MEMBER", so
        // calling it on an existing schema is a no-op; with false, SQLite fails if the table is
        // already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The trailing number on each column line is the Property ordinal it must match. Inserting
        // or reordering a column here means shifting every later ordinal, bind index and
        // readEntity offset to match.
        db.execSQL("CREATE TABLE " + constraint + "\"GROUP_MEMBER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"GID\" TEXT," + // 1: gid
                "\"ACCOUNT\" TEXT," + // 2: account
                "\"USER_NAME\" TEXT," + // 3: userName
                "\"NICK_NAME\" TEXT," + // 4: nickName
                "\"REMARK_NAME\" TEXT," + // 5: remarkName
                "\"AVATAR\" TEXT," + // 6: avatar
                "\"ROLE\" TEXT," + // 7: role
                "\"CHAT_GROUP_ID\" TEXT," + // 8: chat_group_id
                "\"FIRST_PINYIN\" TEXT," + // 9: firstPinyin
                "\"PINYIN\" TEXT," + // 10: pinyin
                "\"RELATION\" INTEGER NOT NULL ," + // 11: relation
                "\"OWNER\" TEXT);"); // 12: owner
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, SQLite reports an error when the table is absent, so callers that may
        // run this on a fresh database should pass true.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROUP_MEMBER\"";
        db.execSQL(sql);
    }

    /**
     * Binds each field at index ordinal + 1 because SQLite statement parameters are 1-based; for
     * example gid, ordinal 1, goes to parameter 2 and owner, ordinal 12, to parameter 13.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, GroupMember entity) {
        // Clearing first makes every parameter NULL, so a null field that is skipped below does
        // not carry over a value bound for an earlier entity on the same statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id is left unbound and so inserted as NULL into the AUTOINCREMENT primary key,
        // which makes SQLite pick a new row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String gid = entity.getGid();
        if (gid != null) {
            stmt.bindString(2, gid);
        }
 
        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(3, account);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(4, userName);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(5, nickName);
        }
 
        String remarkName = entity.getRemarkName();
        if (remarkName != null) {
            stmt.bindString(6, remarkName);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(7, avatar);
        }
 
        String role = entity.getRole();
        if (role != null) {
            stmt.bindString(8, role);
        }
 
        String chat_group_id = entity.getChat_group_id();
        if (chat_group_id != null) {
            stmt.bindString(9, chat_group_id);
        }
 
        String firstPinyin = entity.getFirstPinyin();
        if (firstPinyin != null) {
            stmt.bindString(10, firstPinyin);
        }
 
        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(11, pinyin);
        }
        // Bound unconditionally because getRelation returns a primitive int, widened here to long;
        // this keeps the NOT NULL RELATION column satisfied.
        stmt.bindLong(12, entity.getRelation());
 
        String owner = entity.getOwner();
        if (owner != null) {
            stmt.bindString(13, owner);
        }
    }

    /**
     * Does the same binding as the DatabaseStatement overload, but on Android's own
     * SQLiteStatement; any column change must be made identically in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GroupMember entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String gid = entity.getGid();
        if (gid != null) {
            stmt.bindString(2, gid);
        }
 
        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(3, account);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(4, userName);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(5, nickName);
        }
 
        String remarkName = entity.getRemarkName();
        if (remarkName != null) {
            stmt.bindString(6, remarkName);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(7, avatar);
        }
 
        String role = entity.getRole();
        if (role != null) {
            stmt.bindString(8, role);
        }
 
        String chat_group_id = entity.getChat_group_id();
        if (chat_group_id != null) {
            stmt.bindString(9, chat_group_id);
        }
 
        String firstPinyin = entity.getFirstPinyin();
        if (firstPinyin != null) {
            stmt.bindString(10, firstPinyin);
        }
 
        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(11, pinyin);
        }
        stmt.bindLong(12, entity.getRelation());
 
        String owner = entity.getOwner();
        if (owner != null) {
            stmt.bindString(13, owner);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column at the given offset and yields null when that column is NULL
        // rather than SQLite's 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public GroupMember readEntity(Cursor cursor, int offset) {
        // Builds an empty entity and fills it through the three-argument readEntity, so column
        // mapping lives in one place.
        GroupMember entity = new GroupMember();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, GroupMember entity, int offset) {
        // Column n of the entity is read from cursor column offset + n; with offset 3, for
        // example, gid comes from column 4 and owner from column 15, which lets the entity's
        // columns sit after others in a wider result row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAccount(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNickName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRemarkName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAvatar(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setRole(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setChat_group_id(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setFirstPinyin(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPinyin(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        // No isNull check here, relying on the NOT NULL constraint on RELATION.
        entity.setRelation(cursor.getInt(offset + 11));
        entity.setOwner(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(GroupMember entity, long rowId) {
        // Copies the row id SQLite assigned on insert back into the entity, so hasKey and later
        // updates or deletes see it as persisted.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(GroupMember entity) {
        // Accepts a null entity and then answers null instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(GroupMember entity) {
        // Unlike getKey, this dereferences the entity, so callers must pass a non-null one; a null
        // id means it has not been inserted yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao's update and refresh paths operate on GroupMember
        // entities.
        return true;
    }
    
}
