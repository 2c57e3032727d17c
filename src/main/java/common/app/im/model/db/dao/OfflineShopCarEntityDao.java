/*
 * Maps OfflineShopCarEntity objects to rows of the OFFLINE_SHOP_CAR_ENTITY table for greenDAO's
 * AbstractDao, which calls these hooks when it inserts, updates, loads and queries. createTable
 * and dropTable manage the schema. bindValues writes an entity into a prepared statement and
 * readEntity fills one from a cursor row, both following the order of the Properties ordinals.
 * Apart from the auto-assigned _id, NUM is the only column declared NOT NULL, and the table has no
 * unique constraint, so the same product can appear in many rows. The key is the entity's id,
 * which updateKeyAfterInsert writes back after each insert.
 */
package common.app.im.model.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import common.app.mall.db.OfflineShopCarEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "OFFLINE_SHOP_CAR_ENTITY".
 */
public class OfflineShopCarEntityDao extends AbstractDao<OfflineShopCarEntity, Long> {

    public static final String TABLENAME = "OFFLINE_SHOP_CAR_ENTITY";

    /**
     * Properties of entity OfflineShopCarEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal n is bound at statement index n + 1 and read at cursor column offset + n; for
         * instance Num, ordinal 8, is bound at index 9 and read at offset + 8.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Bar_code = new Property(1, String.class, "bar_code", false, "BAR_CODE");
        public final static Property Shop_id = new Property(2, String.class, "shop_id", false, "SHOP_ID");
        public final static Property Shop_name = new Property(3, String.class, "shop_name", false, "SHOP_NAME");
        public final static Property User_id = new Property(4, String.class, "user_id", false, "USER_ID");
        public final static Property Product_id = new Property(5, String.class, "product_id", false, "PRODUCT_ID");
        public final static Property Ext_id = new Property(6, String.class, "ext_id", false, "EXT_ID");
        public final static Property Ext_name = new Property(7, String.class, "ext_name", false, "EXT_NAME");
        public final static Property Num = new Property(8, int.class, "num", false, "NUM");
        public final static Property Product_name = new Property(9, String.class, "product_name", false, "PRODUCT_NAME");
        public final static Property Product_logo = new Property(10, String.class, "product_logo", false, "PRODUCT_LOGO");
        /**
         * The price and score fields are Strings, so they are stored as TEXT and come back exactly
         * as written, with no numeric parsing here.
         */
        public final static Property Product_sellprice = new Property(11, String.class, "product_sellprice", false, "PRODUCT_SELLPRICE");
        public final static Property Product_oldprice = new Property(12, String.class, "product_oldprice", false, "PRODUCT_OLDPRICE");
        public final static Property Product_score = new Property(13, String.class, "product_score", false, "PRODUCT_SCORE");
    }


    /**
     * Used without a session; the other constructor also hands the DaoSession to the base class.
     */
    public OfflineShopCarEntityDao(DaoConfig config) {
        super(config);
    }
    
    public OfflineShopCarEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // An empty constraint makes CREATE TABLE fail if the table already exists, while "IF NOT
        // EXISTS " turns that call into a no-op.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column but _id and NUM accepts NULL; a null _id on insert lets SQLite choose the
        // key, and AUTOINCREMENT keeps it from reusing the ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"OFFLINE_SHOP_CAR_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"BAR_CODE\" TEXT," + // 1: bar_code
                "\"SHOP_ID\" TEXT," + // 2: shop_id
                "\"SHOP_NAME\" TEXT," + // 3: shop_name
                "\"USER_ID\" TEXT," + // 4: user_id
                "\"PRODUCT_ID\" TEXT," + // 5: product_id
                "\"EXT_ID\" TEXT," + // 6: ext_id
                "\"EXT_NAME\" TEXT," + // 7: ext_name
                "\"NUM\" INTEGER NOT NULL ," + // 8: num
                "\"PRODUCT_NAME\" TEXT," + // 9: product_name
                "\"PRODUCT_LOGO\" TEXT," + // 10: product_logo
                "\"PRODUCT_SELLPRICE\" TEXT," + // 11: product_sellprice
                "\"PRODUCT_OLDPRICE\" TEXT," + // 12: product_oldprice
                "\"PRODUCT_SCORE\" TEXT);"); // 13: product_score
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an error instead of doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OFFLINE_SHOP_CAR_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OfflineShopCarEntity entity) {
        // The statement is reused, and each null string below is skipped, so bindings are cleared
        // first to make its parameter read as NULL rather than the value bound for the previous
        // entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound, so _id is NULL and SQLite assigns it.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String bar_code = entity.getBar_code();
        if (bar_code != null) {
            stmt.bindString(2, bar_code);
        }
 
        String shop_id = entity.getShop_id();
        if (shop_id != null) {
            stmt.bindString(3, shop_id);
        }
 
        String shop_name = entity.getShop_name();
        if (shop_name != null) {
            stmt.bindString(4, shop_name);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(5, user_id);
        }
 
        String product_id = entity.getProduct_id();
        if (product_id != null) {
            stmt.bindString(6, product_id);
        }
 
        String ext_id = entity.getExt_id();
        if (ext_id != null) {
            stmt.bindString(7, ext_id);
        }
 
        String ext_name = entity.getExt_name();
        if (ext_name != null) {
            stmt.bindString(8, ext_name);
        }
        // num is a primitive int and is always bound, so an unset count is stored as 0, matching
        // the NOT NULL column.
        stmt.bindLong(9, entity.getNum());
 
        String product_name = entity.getProduct_name();
        if (product_name != null) {
            stmt.bindString(10, product_name);
        }
 
        String product_logo = entity.getProduct_logo();
        if (product_logo != null) {
            stmt.bindString(11, product_logo);
        }
 
        String product_sellprice = entity.getProduct_sellprice();
        if (product_sellprice != null) {
            stmt.bindString(12, product_sellprice);
        }
 
        String product_oldprice = entity.getProduct_oldprice();
        if (product_oldprice != null) {
            stmt.bindString(13, product_oldprice);
        }
 
        String product_score = entity.getProduct_score();
        if (product_score != null) {
            // product_score, ordinal 13, fills the fourteenth and last parameter.
            stmt.bindString(14, product_score);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OfflineShopCarEntity entity) {
        // This overload serves Android's SQLiteStatement and must bind the same indices as the
        // DatabaseStatement version; an index changed in only one of them would store fields in
        // different columns depending on which statement type the base class uses.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String bar_code = entity.getBar_code();
        if (bar_code != null) {
            stmt.bindString(2, bar_code);
        }
 
        String shop_id = entity.getShop_id();
        if (shop_id != null) {
            stmt.bindString(3, shop_id);
        }
 
        String shop_name = entity.getShop_name();
        if (shop_name != null) {
            stmt.bindString(4, shop_name);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(5, user_id);
        }
 
        String product_id = entity.getProduct_id();
        if (product_id != null) {
            stmt.bindString(6, product_id);
        }
 
        String ext_id = entity.getExt_id();
        if (ext_id != null) {
            stmt.bindString(7, ext_id);
        }
 
        String ext_name = entity.getExt_name();
        if (ext_name != null) {
            stmt.bindString(8, ext_name);
        }
        // As in the other overload, num goes to parameter 9 unconditionally.
        stmt.bindLong(9, entity.getNum());
 
        String product_name = entity.getProduct_name();
        if (product_name != null) {
            stmt.bindString(10, product_name);
        }
 
        String product_logo = entity.getProduct_logo();
        if (product_logo != null) {
            stmt.bindString(11, product_logo);
        }
 
        String product_sellprice = entity.getProduct_sellprice();
        if (product_sellprice != null) {
            stmt.bindString(12, product_sellprice);
        }
 
        String product_oldprice = entity.getProduct_oldprice();
        if (product_oldprice != null) {
            stmt.bindString(13, product_oldprice);
        }
 
        String product_score = entity.getProduct_score();
        if (product_score != null) {
            stmt.bindString(14, product_score);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, at offset; NULL yields null rather than
        // 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public OfflineShopCarEntity readEntity(Cursor cursor, int offset) {
        // Creates a blank entity and delegates to the three-argument overload, so the column
        // mapping lives in one place.
        OfflineShopCarEntity entity = new OfflineShopCarEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, OfflineShopCarEntity entity, int offset) {
        // Each text column is checked with isNull so that NULL comes back as null. With offset 0
        // the row's columns 0 to 13 are read; a larger offset reads an entity whose columns start
        // later in a joined row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBar_code(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setShop_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setShop_name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUser_id(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setProduct_id(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setExt_id(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setExt_name(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // NUM is read without an isNull check because its column is NOT NULL; a stored 3 gives num
        // 3.
        entity.setNum(cursor.getInt(offset + 8));
        entity.setProduct_name(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setProduct_logo(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setProduct_sellprice(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setProduct_oldprice(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setProduct_score(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(OfflineShopCarEntity entity, long rowId) {
        // Writes the SQLite row id into the entity, so hasKey becomes true and later updates or
        // deletes reach this row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(OfflineShopCarEntity entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(OfflineShopCarEntity entity) {
        // True only once the entity has an id, from an insert or a load.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // True lets the base class modify entities, for example setting the key after insert.
        return true;
    }
    
}
