/*
 * Maps Invitation objects to the INVITATION table for the greenDAO AbstractDao base class. Each
 * row holds an owner, the inviting account with its name and icon, a content string and a required
 * int agree. Unlike the other tables in this package, owner sits at ordinal 1 and the primitive
 * field comes last. The column positions must stay consistent across Properties, createTable, both
 * bindValues overloads and readEntity. Inserting an entity with a null id lets SQLite assign the
 * row id, which updateKeyAfterInsert stores on the entity.
 */
package common.app.im.model.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import common.app.im.model.entity.Invitation;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "INVITATION".
 */
public class InvitationDao extends AbstractDao<Invitation, Long> {

    /**
     * Has to match the quoted name used in createTable and dropTable.
     */
    public static final String TABLENAME = "INVITATION";

    /**
     * Properties of entity Invitation.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Owner is ordinal 1 here, so it binds at parameter 2 and reads from offset + 1, not last
         * as in the other DAOs; copying code between them must account for that.
         */
        public final static Property Owner = new Property(1, String.class, "owner", false, "OWNER");
        public final static Property InvitatorAccount = new Property(2, String.class, "invitatorAccount", false, "INVITATOR_ACCOUNT");
        public final static Property InvitatorName = new Property(3, String.class, "invitatorName", false, "INVITATOR_NAME");
        public final static Property InvitatorIco = new Property(4, String.class, "invitatorIco", false, "INVITATOR_ICO");
        public final static Property Content = new Property(5, String.class, "content", false, "CONTENT");
        /**
         * Agree is a primitive int, so it maps to the NOT NULL AGREE column and is the only field,
         * besides the key, handled without null checks.
         */
        public final static Property Agree = new Property(6, int.class, "agree", false, "AGREE");
    }


    public InvitationDao(DaoConfig config) {
        super(config);
    }
    
    public InvitationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ifNotExists true gives CREATE TABLE IF NOT EXISTS "INVITATION", so re-running it is
        // harmless; column order fixes ordinals 0 to 6.
        db.execSQL("CREATE TABLE " + constraint + "\"INVITATION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"OWNER\" TEXT," + // 1: owner
                "\"INVITATOR_ACCOUNT\" TEXT," + // 2: invitatorAccount
                "\"INVITATOR_NAME\" TEXT," + // 3: invitatorName
                "\"INVITATOR_ICO\" TEXT," + // 4: invitatorIco
                "\"CONTENT\" TEXT," + // 5: content
                "\"AGREE\" INTEGER NOT NULL );"); // 6: agree
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Passing false fails in SQLite when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INVITATION\"";
        db.execSQL(sql);
    }

    /**
     * Field with ordinal n binds at parameter n + 1; for example, owner goes to 2 and agree to 7.
     * Null strings are skipped.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Invitation entity) {
        // Resets parameters to NULL so a skipped null field cannot inherit a value bound for a
        // previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Leaving a null id unbound lets SQLite assign the AUTOINCREMENT key.
            stmt.bindLong(1, id);
        }
 
        String owner = entity.getOwner();
        if (owner != null) {
            stmt.bindString(2, owner);
        }
 
        String invitatorAccount = entity.getInvitatorAccount();
        if (invitatorAccount != null) {
            stmt.bindString(3, invitatorAccount);
        }
 
        String invitatorName = entity.getInvitatorName();
        if (invitatorName != null) {
            stmt.bindString(4, invitatorName);
        }
 
        String invitatorIco = entity.getInvitatorIco();
        if (invitatorIco != null) {
            stmt.bindString(5, invitatorIco);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(6, content);
        }
        // Always bound because getAgree is a primitive int, which keeps the NOT NULL column
        // satisfied.
        stmt.bindLong(7, entity.getAgree());
    }

    /**
     * Same bindings as the DatabaseStatement overload, for Android's SQLiteStatement; both must
     * change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Invitation entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String owner = entity.getOwner();
        if (owner != null) {
            stmt.bindString(2, owner);
        }
 
        String invitatorAccount = entity.getInvitatorAccount();
        if (invitatorAccount != null) {
            stmt.bindString(3, invitatorAccount);
        }
 
        String invitatorName = entity.getInvitatorName();
        if (invitatorName != null) {
            stmt.bindString(4, invitatorName);
        }
 
        String invitatorIco = entity.getInvitatorIco();
        if (invitatorIco != null) {
            stmt.bindString(5, invitatorIco);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(6, content);
        }
        stmt.bindLong(7, entity.getAgree());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // NULL in _id becomes null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Invitation readEntity(Cursor cursor, int offset) {
        // Creates a blank entity and delegates the column mapping to the three-argument
        // readEntity.
        Invitation entity = new Invitation();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Invitation entity, int offset) {
        // Column n comes from cursor column offset + n; with offset 0, content is column 5 and
        // agree column 6.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOwner(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setInvitatorAccount(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setInvitatorName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setInvitatorIco(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setContent(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // Read directly with getInt because AGREE is declared NOT NULL.
        entity.setAgree(cursor.getInt(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Invitation entity, long rowId) {
        // Writes the row id SQLite assigned on insert back onto the entity.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Invitation entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Invitation entity) {
        // Needs a non-null entity; a null id means the invitation has not been saved.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // True lets AbstractDao update and refresh Invitation entities.
        return true;
    }
    
}
