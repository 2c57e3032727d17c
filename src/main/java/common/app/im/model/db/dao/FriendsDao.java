/*
 * Persists Friends objects in the FRIENDS table, one row per object, via greenDAO's AbstractDao.
 * bindValues fills statement parameters 1 to 18 for insert and update, readKey and readEntity
 * rebuild objects from cursor columns starting at a given offset, and updateKeyAfterInsert stores
 * the row id SQLite assigned. The eighteen positions are shared by the Property ordinals, the
 * CREATE TABLE column list, the bind indexes (ordinal plus one) and the cursor offsets, so
 * reordering or inserting a field means changing all four together. Eleven fields including the id
 * may be NULL, six int fields are NOT NULL, and createTable must have run before any read or
 * write.
 */
package common.app.im.model.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import common.app.im.model.entity.Friends;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FRIENDS".
 */
public class FriendsDao extends AbstractDao<Friends, Long> {

    /**
     * Must agree with the literal "FRIENDS" written into createTable and dropTable.
     */
    public static final String TABLENAME = "FRIENDS";

    /**
     * Properties of entity Friends.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Key property, ordinal 0 and column _id; readKey reads it at offset + 0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Account = new Property(1, String.class, "account", false, "ACCOUNT");
        public final static Property UserName = new Property(2, String.class, "userName", false, "USER_NAME");
        public final static Property NickName = new Property(3, String.class, "nickName", false, "NICK_NAME");
        public final static Property RemarkName = new Property(4, String.class, "remarkName", false, "REMARK_NAME");
        public final static Property Avatar = new Property(5, String.class, "avatar", false, "AVATAR");
        /**
         * FIRST_PINYIN and PINYIN are ordinary TEXT columns; nothing in this class computes them,
         * so they hold whatever the entity was given.
         */
        public final static Property FirstPinyin = new Property(6, String.class, "firstPinyin", false, "FIRST_PINYIN");
        public final static Property Pinyin = new Property(7, String.class, "pinyin", false, "PINYIN");
        public final static Property Background = new Property(8, String.class, "background", false, "BACKGROUND");
        public final static Property Mobile = new Property(9, String.class, "mobile", false, "MOBILE");
        /**
         * Ordinals 10 to 15 are primitive ints, which is why their columns are INTEGER NOT NULL
         * and they are always bound, even when 0.
         */
        public final static Property Relation = new Property(10, int.class, "relation", false, "RELATION");
        public final static Property IsFocus = new Property(11, int.class, "isFocus", false, "IS_FOCUS");
        public final static Property IsShield = new Property(12, int.class, "isShield", false, "IS_SHIELD");
        public final static Property IsBother = new Property(13, int.class, "isBother", false, "IS_BOTHER");
        /**
         * The property keeps the underscore in its Java name is_top, while its column is IS_TOP.
         */
        public final static Property Is_top = new Property(14, int.class, "is_top", false, "IS_TOP");
        public final static Property Hidden = new Property(15, int.class, "hidden", false, "HIDDEN");
        public final static Property Role = new Property(16, String.class, "role", false, "ROLE");
        /**
         * OWNER is the last column, ordinal 17, bound at index 18 and read at offset + 17.
         */
        public final static Property Owner = new Property(17, String.class, "owner", false, "OWNER");
    }


    public FriendsDao(DaoConfig config) {
        super(config);
    }
    
    public FriendsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Setting ifNotExists gives CREATE TABLE IF NOT EXISTS "FRIENDS"; without it, calling this
        // on a database that already has the table throws an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // This column order is the order readEntity relies on: column 10 is RELATION and column 17
        // is OWNER.
        db.execSQL("CREATE TABLE " + constraint + "\"FRIENDS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ACCOUNT\" TEXT," + // 1: account
                "\"USER_NAME\" TEXT," + // 2: userName
                "\"NICK_NAME\" TEXT," + // 3: nickName
                "\"REMARK_NAME\" TEXT," + // 4: remarkName
                "\"AVATAR\" TEXT," + // 5: avatar
                "\"FIRST_PINYIN\" TEXT," + // 6: firstPinyin
                "\"PINYIN\" TEXT," + // 7: pinyin
                "\"BACKGROUND\" TEXT," + // 8: background
                "\"MOBILE\" TEXT," + // 9: mobile
                "\"RELATION\" INTEGER NOT NULL ," + // 10: relation
                "\"IS_FOCUS\" INTEGER NOT NULL ," + // 11: isFocus
                "\"IS_SHIELD\" INTEGER NOT NULL ," + // 12: isShield
                "\"IS_BOTHER\" INTEGER NOT NULL ," + // 13: isBother
                "\"IS_TOP\" INTEGER NOT NULL ," + // 14: is_top
                "\"HIDDEN\" INTEGER NOT NULL ," + // 15: hidden
                "\"ROLE\" TEXT," + // 16: role
                "\"OWNER\" TEXT);"); // 17: owner
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true yields DROP TABLE IF EXISTS "FRIENDS", so a missing table is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FRIENDS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Friends entity) {
        // Clearing is required because every nullable field below is bound only when non-null; a
        // cleared parameter is NULL, while a stale one would copy the last friend's value into
        // this row.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // Leaving parameter 1 empty lets SQLite pick the AUTOINCREMENT id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(2, account);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(3, userName);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(4, nickName);
        }
 
        String remarkName = entity.getRemarkName();
        if (remarkName != null) {
            stmt.bindString(5, remarkName);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(6, avatar);
        }
 
        String firstPinyin = entity.getFirstPinyin();
        if (firstPinyin != null) {
            stmt.bindString(7, firstPinyin);
        }
 
        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(8, pinyin);
        }
 
        String background = entity.getBackground();
        if (background != null) {
            stmt.bindString(9, background);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            // Mobile goes into a TEXT column with bindString, so leading zeros and symbols are
            // kept as given.
            stmt.bindString(10, mobile);
        }
        // The six int flags are widened to long and bound with no null check, matching their NOT
        // NULL columns; indexes 11 to 16 are ordinals 10 to 15 plus one.
        stmt.bindLong(11, entity.getRelation());
        stmt.bindLong(12, entity.getIsFocus());
        stmt.bindLong(13, entity.getIsShield());
        stmt.bindLong(14, entity.getIsBother());
        stmt.bindLong(15, entity.getIs_top());
        stmt.bindLong(16, entity.getHidden());
 
        String role = entity.getRole();
        if (role != null) {
            // Index 17 for ordinal 16: ROLE is nullable text, unlike the flag columns before it.
            stmt.bindString(17, role);
        }
 
        String owner = entity.getOwner();
        if (owner != null) {
            stmt.bindString(18, owner);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Friends entity) {
        // Same parameter order and null handling as the DatabaseStatement overload; keep both in
        // step when fields change.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(2, account);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(3, userName);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(4, nickName);
        }
 
        String remarkName = entity.getRemarkName();
        if (remarkName != null) {
            stmt.bindString(5, remarkName);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(6, avatar);
        }
 
        String firstPinyin = entity.getFirstPinyin();
        if (firstPinyin != null) {
            stmt.bindString(7, firstPinyin);
        }
 
        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(8, pinyin);
        }
 
        String background = entity.getBackground();
        if (background != null) {
            stmt.bindString(9, background);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(10, mobile);
        }
        stmt.bindLong(11, entity.getRelation());
        stmt.bindLong(12, entity.getIsFocus());
        stmt.bindLong(13, entity.getIsShield());
        stmt.bindLong(14, entity.getIsBother());
        stmt.bindLong(15, entity.getIs_top());
        stmt.bindLong(16, entity.getHidden());
 
        String role = entity.getRole();
        if (role != null) {
            stmt.bindString(17, role);
        }
 
        String owner = entity.getOwner();
        if (owner != null) {
            stmt.bindString(18, owner);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset + 0 is this entity's _id; NULL comes back as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Friends readEntity(Cursor cursor, int offset) {
        // Creates an empty Friends and fills it through the three-argument readEntity, which holds
        // the only column-to-field mapping.
        Friends entity = new Friends();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Friends entity, int offset) {
        // Nullable text columns go through isNull first so a NULL is set as null; with offset 2,
        // for example, ACCOUNT is read from cursor column 3.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAccount(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNickName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRemarkName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAvatar(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFirstPinyin(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPinyin(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setBackground(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setMobile(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        // The NOT NULL int columns are read straight with getInt, one per flag, at offset + 10
        // through offset + 15.
        entity.setRelation(cursor.getInt(offset + 10));
        entity.setIsFocus(cursor.getInt(offset + 11));
        entity.setIsShield(cursor.getInt(offset + 12));
        entity.setIsBother(cursor.getInt(offset + 13));
        entity.setIs_top(cursor.getInt(offset + 14));
        entity.setHidden(cursor.getInt(offset + 15));
        entity.setRole(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setOwner(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Friends entity, long rowId) {
        // After an insert the row id from SQLite equals _id, so storing it lets later updates and
        // deletes find this row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Friends entity) {
        // Null-tolerant: a null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Friends entity) {
        // Calls getId directly, so the entity must not be null; false means it has no key yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Lets the base class refresh an existing Friends in place with the three-argument
        // readEntity rather than only creating new objects.
        return true;
    }
    
}
