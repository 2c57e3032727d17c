/*
 * Maps City objects to rows of the CITY table through greenDAO's AbstractDao. Unlike the other
 * tables here, the key is a String stored in an "ID" column with no autoincrement. The caller must
 * therefore set the id before insert, and the database never supplies one. The six columns keep
 * the same order across Properties, createTable, bindValues and readEntity.
 */
package common.app.im.model.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import common.app.mall.db.City;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CITY".
 */
public class CityDao extends AbstractDao<City, String> {

    public static final String TABLENAME = "CITY";

    /**
     * Properties of entity City.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key property is a String in a column named "ID", not "_id". This is why the DAO is
         * typed AbstractDao<City, String>.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Code = new Property(1, String.class, "code", false, "CODE");
        public final static Property Pcode = new Property(2, String.class, "pcode", false, "PCODE");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Type = new Property(4, String.class, "type", false, "TYPE");
        public final static Property SortLetters = new Property(5, String.class, "sortLetters", false, "SORT_LETTERS");
    }


    public CityDao(DaoConfig config) {
        super(config);
    }
    
    public CityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is a TEXT primary key with no AUTOINCREMENT, so a second insert with an id already in
        // the table violates the key constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"CITY\" (" + //
                "\"ID\" TEXT PRIMARY KEY ," + // 0: id
                "\"CODE\" TEXT," + // 1: code
                "\"PCODE\" TEXT," + // 2: pcode
                "\"NAME\" TEXT," + // 3: name
                "\"TYPE\" TEXT," + // 4: type
                "\"SORT_LETTERS\" TEXT);"); // 5: sortLetters
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, City entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            // The id is bound as text at position 1. A null id is simply left unbound and
            // therefore NULL.
            stmt.bindString(1, id);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(2, code);
        }
 
        String pcode = entity.getPcode();
        if (pcode != null) {
            stmt.bindString(3, pcode);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(5, type);
        }
 
        String sortLetters = entity.getSortLetters();
        if (sortLetters != null) {
            stmt.bindString(6, sortLetters);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, City entity) {
        // This overload mirrors the DatabaseStatement binding above for the Android
        // SQLiteStatement path, position for position.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(2, code);
        }
 
        String pcode = entity.getPcode();
        if (pcode != null) {
            stmt.bindString(3, pcode);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(5, type);
        }
 
        String sortLetters = entity.getSortLetters();
        if (sortLetters != null) {
            stmt.bindString(6, sortLetters);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The string key is read from column offset+0, returning null when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public City readEntity(Cursor cursor, int offset) {
        City entity = new City();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, City entity, int offset) {
        // Every column is nullable TEXT, so each read checks isNull and maps SQL NULL to a null
        // field.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPcode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSortLetters(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(City entity, long rowId) {
        // rowId is ignored because SQLite's internal row id is not this table's key. Inserting a
        // City with id "x" returns "x" whatever rowId is.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(City entity) {
        // A null entity yields a null key here instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(City entity) {
        // Returns false only when the id is null, which here means the caller never assigned one.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
