/*
 * Maps BlackUser objects to rows of the BLACK_USER table through greenDAO's AbstractDao. Seven
 * columns are all nullable TEXT except the autoincrementing "_id". They appear in the same order
 * in Properties, createTable, bindValues and readEntity, so an edit to one must be mirrored in the
 * others. An insert binds the entity, then updateKeyAfterInsert stores the row id SQLite assigned
 * back into the entity. A load reads fields from a cursor beginning at a caller-supplied column
 * offset.
 */
package common.app.im.model.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import common.app.im.model.entity.BlackUser;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BLACK_USER".
 */
public class BlackUserDao extends AbstractDao<BlackUser, Long> {

    public static final String TABLENAME = "BLACK_USER";

    /**
     * Properties of entity BlackUser.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the primary key on the "_id" column. It is a nullable Long so that a new entity
         * can leave it unset and receive a generated value.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Account = new Property(1, String.class, "account", false, "ACCOUNT");
        public final static Property NickName = new Property(2, String.class, "nickName", false, "NICK_NAME");
        public final static Property Avatar = new Property(3, String.class, "avatar", false, "AVATAR");
        /**
         * The column is named FIRST_PIN_YIN, split differently from the PINYIN column below.
         * Queries should reference it through this Property rather than a typed column string.
         */
        public final static Property FirstPinYin = new Property(4, String.class, "firstPinYin", false, "FIRST_PIN_YIN");
        public final static Property Pinyin = new Property(5, String.class, "pinyin", false, "PINYIN");
        public final static Property Owner = new Property(6, String.class, "owner", false, "OWNER");
    }


    public BlackUserDao(DaoConfig config) {
        super(config);
    }
    
    public BlackUserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true adds IF NOT EXISTS, making creation a no-op when the table is already
        // present.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BLACK_USER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ACCOUNT\" TEXT," + // 1: account
                "\"NICK_NAME\" TEXT," + // 2: nickName
                "\"AVATAR\" TEXT," + // 3: avatar
                "\"FIRST_PIN_YIN\" TEXT," + // 4: firstPinYin
                "\"PINYIN\" TEXT," + // 5: pinyin
                "\"OWNER\" TEXT);"); // 6: owner
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BLACK_USER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BlackUser entity) {
        // Clearing first matters because null fields are skipped, not bound. A reused statement
        // would otherwise carry the previous entity's value into that position; after clearing, it
        // binds as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Position 1 holds the key. An unsaved entity with a null id leaves it NULL, so SQLite
            // generates the next id.
            stmt.bindLong(1, id);
        }
 
        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(2, account);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(3, nickName);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(4, avatar);
        }
 
        String firstPinYin = entity.getFirstPinYin();
        if (firstPinYin != null) {
            stmt.bindString(5, firstPinYin);
        }
 
        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(6, pinyin);
        }
 
        String owner = entity.getOwner();
        if (owner != null) {
            // Owner is the seventh and last bound value, matching Property index 6 plus one.
            stmt.bindString(7, owner);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BlackUser entity) {
        // This overload follows exactly the same binding order as the DatabaseStatement version
        // above, and the two must stay in step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(2, account);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(3, nickName);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(4, avatar);
        }
 
        String firstPinYin = entity.getFirstPinYin();
        if (firstPinYin != null) {
            stmt.bindString(5, firstPinYin);
        }
 
        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(6, pinyin);
        }
 
        String owner = entity.getOwner();
        if (owner != null) {
            stmt.bindString(7, owner);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read at offset+0, so when this table's columns begin later in a joined
        // cursor, the caller passes where they start.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BlackUser readEntity(Cursor cursor, int offset) {
        BlackUser entity = new BlackUser();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BlackUser entity, int offset) {
        // This table has no primitive columns, so every field goes through isNull and may come
        // back null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAccount(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNickName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAvatar(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFirstPinYin(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPinyin(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setOwner(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(BlackUser entity, long rowId) {
        // The id SQLite just assigned is copied into the entity, so later updates and deletes can
        // find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(BlackUser entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(BlackUser entity) {
        // This dereferences the entity, so it must not be null. It returns false for an entity
        // that has not been inserted yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
