/*
 * Maps AddNewFriends objects to rows of the ADD_NEW_FRIENDS table through greenDAO's AbstractDao.
 * Four places describe the same thirteen columns in the same order: the Properties indices, the
 * column list in createTable, the 1-based bind positions in bindValues and the cursor offsets in
 * readEntity. Adding or moving a column means changing all four together. On insert, bindValues
 * fills the statement, SQLite assigns the row id, and updateKeyAfterInsert writes that id back
 * into the entity. On load, readKey and readEntity rebuild the key and the object from a cursor
 * row, starting at a given column offset.
 */
package common.app.im.model.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import common.app.im.model.entity.AddNewFriends;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ADD_NEW_FRIENDS".
 */
public class AddNewFriendsDao extends AbstractDao<AddNewFriends, Long> {

    public static final String TABLENAME = "ADD_NEW_FRIENDS";

    /**
     * Properties of entity AddNewFriends.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the only property flagged as primary key, and it maps to the "_id" column. Because
         * it is a nullable Long, an unsaved entity can carry no key and let the AUTOINCREMENT
         * column pick one.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Account = new Property(1, String.class, "account", false, "ACCOUNT");
        public final static Property UserName = new Property(2, String.class, "userName", false, "USER_NAME");
        public final static Property NickName = new Property(3, String.class, "nickName", false, "NICK_NAME");
        public final static Property RemarkName = new Property(4, String.class, "remarkName", false, "REMARK_NAME");
        public final static Property Avatar = new Property(5, String.class, "avatar", false, "AVATAR");
        public final static Property FirstPinyin = new Property(6, String.class, "firstPinyin", false, "FIRST_PINYIN");
        public final static Property Pinyin = new Property(7, String.class, "pinyin", false, "PINYIN");
        public final static Property Mobile = new Property(8, String.class, "mobile", false, "MOBILE");
        /**
         * Relation and Timestamp use primitive types to match their NOT NULL columns. Every other
         * non-key column is nullable TEXT.
         */
        public final static Property Relation = new Property(9, int.class, "relation", false, "RELATION");
        public final static Property Timestamp = new Property(10, long.class, "timestamp", false, "TIMESTAMP");
        public final static Property IsRead = new Property(11, String.class, "isRead", false, "IS_READ");
        public final static Property Owner = new Property(12, String.class, "owner", false, "OWNER");
    }


    public AddNewFriendsDao(DaoConfig config) {
        super(config);
    }
    
    public AddNewFriendsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true yields "CREATE TABLE IF NOT EXISTS", so running this on a database that
        // already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ADD_NEW_FRIENDS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ACCOUNT\" TEXT," + // 1: account
                "\"USER_NAME\" TEXT," + // 2: userName
                "\"NICK_NAME\" TEXT," + // 3: nickName
                "\"REMARK_NAME\" TEXT," + // 4: remarkName
                "\"AVATAR\" TEXT," + // 5: avatar
                "\"FIRST_PINYIN\" TEXT," + // 6: firstPinyin
                "\"PINYIN\" TEXT," + // 7: pinyin
                "\"MOBILE\" TEXT," + // 8: mobile
                "\"RELATION\" INTEGER NOT NULL ," + // 9: relation
                "\"TIMESTAMP\" INTEGER NOT NULL ," + // 10: timestamp
                "\"IS_READ\" TEXT," + // 11: isRead
                "\"OWNER\" TEXT);"); // 12: owner
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ADD_NEW_FRIENDS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AddNewFriends entity) {
        // The statement may be reused, and null fields below are skipped rather than bound.
        // Without this clear, a skipped position would keep the previous entity's value; after it,
        // that position is NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind positions are 1-based, one past the Property index: id at index 0 goes to
            // position 1, and owner at index 12 goes to position 13. If id is left unbound it is
            // NULL, so SQLite assigns the next row id.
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
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(9, mobile);
        }
        // These two are bound unconditionally because they are primitives; the int relation widens
        // to long for bindLong.
        stmt.bindLong(10, entity.getRelation());
        stmt.bindLong(11, entity.getTimestamp());
 
        String isRead = entity.getIsRead();
        if (isRead != null) {
            stmt.bindString(12, isRead);
        }
 
        String owner = entity.getOwner();
        if (owner != null) {
            stmt.bindString(13, owner);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AddNewFriends entity) {
        // This overload binds in exactly the same order as the DatabaseStatement overload above,
        // for a plain Android SQLiteStatement. The two must be kept identical.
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
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(9, mobile);
        }
        stmt.bindLong(10, entity.getRelation());
        stmt.bindLong(11, entity.getTimestamp());
 
        String isRead = entity.getIsRead();
        if (isRead != null) {
            stmt.bindString(12, isRead);
        }
 
        String owner = entity.getOwner();
        if (owner != null) {
            stmt.bindString(13, owner);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read from column offset+0. The offset lets the same row be read when this
        // table's columns start partway through a wider cursor; for example, offset 5 reads the id
        // from column 5.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AddNewFriends readEntity(Cursor cursor, int offset) {
        AddNewFriends entity = new AddNewFriends();
        // An empty object is created and filled by the three-argument overload, so both read paths
        // set fields the same way.
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AddNewFriends entity, int offset) {
        // Each nullable column is checked with isNull first, so SQL NULL becomes a null field.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAccount(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNickName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRemarkName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAvatar(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFirstPinyin(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPinyin(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMobile(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // Relation and timestamp are read without a null check, which relies on their NOT NULL
        // columns always holding a value.
        entity.setRelation(cursor.getInt(offset + 9));
        entity.setTimestamp(cursor.getLong(offset + 10));
        entity.setIsRead(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setOwner(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(AddNewFriends entity, long rowId) {
        // rowId is the id SQLite returned for the insert. Storing it in the entity lets later
        // updates and deletes locate the row by key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(AddNewFriends entity) {
        // getKey accepts a null entity and returns null, whereas hasKey below dereferences its
        // argument and needs a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(AddNewFriends entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
