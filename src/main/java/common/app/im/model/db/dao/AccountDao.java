/*
 * Maps Account objects to rows of the ACCOUNT table for greenDAO: Properties gives each field its
 * column and ordinal, createTable and dropTable manage the schema, bindValues writes an entity
 * into an insert or update statement, and readEntity reads one back from a cursor. The ordinal of
 * each property ties these together: it is the cursor column at offset plus ordinal, and the
 * statement slot is ordinal plus one, since SQLite parameters start at 1. The id is the nullable
 * primary key that tells an entity without a row from a stored one.
 */
package common.app.im.model.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import common.app.lg4e.entity.Account;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ACCOUNT".
 */
public class AccountDao extends AbstractDao<Account, Long> {

    /**
     * Table name used in the generated SQL; it matches the quoted name in createTable and
     * dropTable.
     */
    public static final String TABLENAME = "ACCOUNT";

    /**
     * Properties of entity Account.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary key flag true and column _id; every other property passes
         * false.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The string properties from ordinal 1 to 29 map to nullable TEXT columns and are read
         * back as null when the column is NULL.
         */
        public final static Property InnerAccount = new Property(1, String.class, "innerAccount", false, "INNER_ACCOUNT");
        public final static Property Account = new Property(2, String.class, "account", false, "ACCOUNT");
        public final static Property AccessToken = new Property(3, String.class, "accessToken", false, "ACCESS_TOKEN");
        public final static Property NickName = new Property(4, String.class, "nickName", false, "NICK_NAME");
        public final static Property UserName = new Property(5, String.class, "userName", false, "USER_NAME");
        public final static Property LoginUser = new Property(6, String.class, "loginUser", false, "LOGIN_USER");
        public final static Property Ico = new Property(7, String.class, "ico", false, "ICO");
        public final static Property Gender = new Property(8, String.class, "gender", false, "GENDER");
        public final static Property Birthday = new Property(9, String.class, "birthday", false, "BIRTHDAY");
        public final static Property Email = new Property(10, String.class, "email", false, "EMAIL");
        public final static Property Mobile = new Property(11, String.class, "mobile", false, "MOBILE");
        public final static Property Name = new Property(12, String.class, "name", false, "NAME");
        public final static Property Province = new Property(13, String.class, "province", false, "PROVINCE");
        public final static Property Province_code = new Property(14, String.class, "province_code", false, "PROVINCE_CODE");
        public final static Property City = new Property(15, String.class, "city", false, "CITY");
        public final static Property City_code = new Property(16, String.class, "city_code", false, "CITY_CODE");
        public final static Property County = new Property(17, String.class, "county", false, "COUNTY");
        public final static Property County_code = new Property(18, String.class, "county_code", false, "COUNTY_CODE");
        public final static Property Town = new Property(19, String.class, "town", false, "TOWN");
        public final static Property Town_code = new Property(20, String.class, "town_code", false, "TOWN_CODE");
        public final static Property Country_code = new Property(21, String.class, "country_code", false, "COUNTRY_CODE");
        public final static Property Address = new Property(22, String.class, "address", false, "ADDRESS");
        public final static Property Synopsis = new Property(23, String.class, "synopsis", false, "SYNOPSIS");
        public final static Property Robot = new Property(24, String.class, "robot", false, "ROBOT");
        public final static Property Is_shop = new Property(25, String.class, "is_shop", false, "IS_SHOP");
        public final static Property Qrcode = new Property(26, String.class, "qrcode", false, "QRCODE");
        public final static Property Qrcode_user = new Property(27, String.class, "qrcode_user", false, "QRCODE_USER");
        public final static Property Qrcode_type = new Property(28, String.class, "qrcode_type", false, "QRCODE_TYPE");
        public final static Property Quick_pay = new Property(29, String.class, "quick_pay", false, "QUICK_PAY");
        /**
         * Ordinals 30 to 32 are primitive ints, so they are never null: their columns are NOT NULL
         * and bindValues always binds them.
         */
        public final static Property Is_set_question = new Property(30, int.class, "is_set_question", false, "IS_SET_QUESTION");
        public final static Property Approve_user = new Property(31, int.class, "approve_user", false, "APPROVE_USER");
        public final static Property Current = new Property(32, int.class, "current", false, "CURRENT");
        /**
         * CreateTime is a boxed Long in an INTEGER column that allows NULL.
         */
        public final static Property CreateTime = new Property(33, Long.class, "createTime", false, "CREATE_TIME");
    }


    /**
     * Constructor taking only the configuration, with no session.
     */
    public AccountDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Session form of the constructor, passing the DaoSession on to AbstractDao.
     */
    public AccountDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column names are double-quoted so words such as CURRENT are taken as identifiers rather
        // than SQL keywords, and the columns are listed in Property ordinal order. _id is INTEGER
        // PRIMARY KEY AUTOINCREMENT, so a NULL id on insert gets the next row id and ids of
        // deleted rows are not reused.
        db.execSQL("CREATE TABLE " + constraint + "\"ACCOUNT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"INNER_ACCOUNT\" TEXT," + // 1: innerAccount
                "\"ACCOUNT\" TEXT," + // 2: account
                "\"ACCESS_TOKEN\" TEXT," + // 3: accessToken
                "\"NICK_NAME\" TEXT," + // 4: nickName
                "\"USER_NAME\" TEXT," + // 5: userName
                "\"LOGIN_USER\" TEXT," + // 6: loginUser
                "\"ICO\" TEXT," + // 7: ico
                "\"GENDER\" TEXT," + // 8: gender
                "\"BIRTHDAY\" TEXT," + // 9: birthday
                "\"EMAIL\" TEXT," + // 10: email
                "\"MOBILE\" TEXT," + // 11: mobile
                "\"NAME\" TEXT," + // 12: name
                "\"PROVINCE\" TEXT," + // 13: province
                "\"PROVINCE_CODE\" TEXT," + // 14: province_code
                "\"CITY\" TEXT," + // 15: city
                "\"CITY_CODE\" TEXT," + // 16: city_code
                "\"COUNTY\" TEXT," + // 17: county
                "\"COUNTY_CODE\" TEXT," + // 18: county_code
                "\"TOWN\" TEXT," + // 19: town
                "\"TOWN_CODE\" TEXT," + // 20: town_code
                "\"COUNTRY_CODE\" TEXT," + // 21: country_code
                "\"ADDRESS\" TEXT," + // 22: address
                "\"SYNOPSIS\" TEXT," + // 23: synopsis
                "\"ROBOT\" TEXT," + // 24: robot
                "\"IS_SHOP\" TEXT," + // 25: is_shop
                "\"QRCODE\" TEXT," + // 26: qrcode
                "\"QRCODE_USER\" TEXT," + // 27: qrcode_user
                "\"QRCODE_TYPE\" TEXT," + // 28: qrcode_type
                "\"QUICK_PAY\" TEXT," + // 29: quick_pay
                "\"IS_SET_QUESTION\" INTEGER NOT NULL ," + // 30: is_set_question
                "\"APPROVE_USER\" INTEGER NOT NULL ," + // 31: approve_user
                "\"CURRENT\" INTEGER NOT NULL ," + // 32: current
                "\"CREATE_TIME\" INTEGER);"); // 33: createTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ACCOUNT\"";
        db.execSQL(sql);
    }

    /**
     * Fills a greenDAO DatabaseStatement; the SQLiteStatement overload below does the same for the
     * Android statement type, and the two must stay in step.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Account entity) {
        // Clearing first matters because a skipped slot would otherwise keep the value bound for a
        // previous entity; after clearing, each null field that is skipped goes in as NULL.
        stmt.clearBindings();
 
        // A null id leaves slot 1 as NULL, which on insert leaves the choice of row id to SQLite.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Each string field goes to slot ordinal plus one, innerAccount at 2 here, and is bound
        // only when non-null.
        String innerAccount = entity.getInnerAccount();
        if (innerAccount != null) {
            stmt.bindString(2, innerAccount);
        }
 
        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(3, account);
        }
 
        String accessToken = entity.getAccessToken();
        if (accessToken != null) {
            stmt.bindString(4, accessToken);
        }
 
        // Example: an Account with nickName null leaves slot 5 cleared, so NICK_NAME is stored as
        // NULL and read back as null.
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(5, nickName);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(6, userName);
        }
 
        String loginUser = entity.getLoginUser();
        if (loginUser != null) {
            stmt.bindString(7, loginUser);
        }
 
        String ico = entity.getIco();
        if (ico != null) {
            stmt.bindString(8, ico);
        }
 
        String gender = entity.getGender();
        if (gender != null) {
            stmt.bindString(9, gender);
        }
 
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(10, birthday);
        }
 
        // Example: email has ordinal 10, so it binds at slot 11 and is read back from cursor
        // column offset plus 10.
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(11, email);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(12, mobile);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(13, name);
        }
 
        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(14, province);
        }
 
        // province_code lands at slot 15 right after province at 14; the place fields keep this
        // name-then-code order down to town_code at 21.
        String province_code = entity.getProvince_code();
        if (province_code != null) {
            stmt.bindString(15, province_code);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(16, city);
        }
 
        String city_code = entity.getCity_code();
        if (city_code != null) {
            stmt.bindString(17, city_code);
        }
 
        String county = entity.getCounty();
        if (county != null) {
            stmt.bindString(18, county);
        }
 
        String county_code = entity.getCounty_code();
        if (county_code != null) {
            stmt.bindString(19, county_code);
        }
 
        String town = entity.getTown();
        if (town != null) {
            stmt.bindString(20, town);
        }
 
        String town_code = entity.getTown_code();
        if (town_code != null) {
            stmt.bindString(21, town_code);
        }
 
        String country_code = entity.getCountry_code();
        if (country_code != null) {
            stmt.bindString(22, country_code);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(23, address);
        }
 
        // synopsis at 24 follows address at 23, still one past its ordinal.
        String synopsis = entity.getSynopsis();
        if (synopsis != null) {
            stmt.bindString(24, synopsis);
        }
 
        String robot = entity.getRobot();
        if (robot != null) {
            stmt.bindString(25, robot);
        }
 
        String is_shop = entity.getIs_shop();
        if (is_shop != null) {
            stmt.bindString(26, is_shop);
        }
 
        String qrcode = entity.getQrcode();
        if (qrcode != null) {
            stmt.bindString(27, qrcode);
        }
 
        String qrcode_user = entity.getQrcode_user();
        if (qrcode_user != null) {
            stmt.bindString(28, qrcode_user);
        }
 
        String qrcode_type = entity.getQrcode_type();
        if (qrcode_type != null) {
            stmt.bindString(29, qrcode_type);
        }
 
        // quick_pay at slot 30 is the last nullable string; the int fields follow.
        String quick_pay = entity.getQuick_pay();
        if (quick_pay != null) {
            stmt.bindString(30, quick_pay);
        }
 
        // The three int fields are bound unconditionally at slots 31 to 33, which the NOT NULL
        // columns require.
        stmt.bindLong(31, entity.getIs_set_question());
        stmt.bindLong(32, entity.getApprove_user());
        stmt.bindLong(33, entity.getCurrent());
 
        // createTime binds at slot 34, one past its ordinal 33, and is left NULL when absent.
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(34, createTime);
        }
    }

    /**
     * Android SQLiteStatement counterpart of the method above; the slot numbers and null checks
     * are identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Account entity) {
        // As above, clearing stops values from an earlier binding from staying in slots whose
        // fields are null now.
        stmt.clearBindings();
 
        // Slot 1 again stays NULL for a new entity without an id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String innerAccount = entity.getInnerAccount();
        if (innerAccount != null) {
            stmt.bindString(2, innerAccount);
        }
 
        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(3, account);
        }
 
        String accessToken = entity.getAccessToken();
        if (accessToken != null) {
            stmt.bindString(4, accessToken);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(5, nickName);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(6, userName);
        }
 
        String loginUser = entity.getLoginUser();
        if (loginUser != null) {
            stmt.bindString(7, loginUser);
        }
 
        String ico = entity.getIco();
        if (ico != null) {
            stmt.bindString(8, ico);
        }
 
        String gender = entity.getGender();
        if (gender != null) {
            stmt.bindString(9, gender);
        }
 
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(10, birthday);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(11, email);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(12, mobile);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(13, name);
        }
 
        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(14, province);
        }
 
        // Each code value binds right after its name field, province_code at 15 after province at
        // 14.
        String province_code = entity.getProvince_code();
        if (province_code != null) {
            stmt.bindString(15, province_code);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(16, city);
        }
 
        // city_code at 17 and county at 18 keep the ordinal-plus-one rule that readEntity mirrors
        // with offset plus ordinal.
        String city_code = entity.getCity_code();
        if (city_code != null) {
            stmt.bindString(17, city_code);
        }
 
        String county = entity.getCounty();
        if (county != null) {
            stmt.bindString(18, county);
        }
 
        String county_code = entity.getCounty_code();
        if (county_code != null) {
            stmt.bindString(19, county_code);
        }
 
        String town = entity.getTown();
        if (town != null) {
            stmt.bindString(20, town);
        }
 
        String town_code = entity.getTown_code();
        if (town_code != null) {
            stmt.bindString(21, town_code);
        }
 
        String country_code = entity.getCountry_code();
        if (country_code != null) {
            stmt.bindString(22, country_code);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(23, address);
        }
 
        String synopsis = entity.getSynopsis();
        if (synopsis != null) {
            stmt.bindString(24, synopsis);
        }
 
        String robot = entity.getRobot();
        if (robot != null) {
            stmt.bindString(25, robot);
        }
 
        String is_shop = entity.getIs_shop();
        if (is_shop != null) {
            stmt.bindString(26, is_shop);
        }
 
        // qrcode, qrcode_user and qrcode_type take slots 27 to 29, each skipped when null.
        String qrcode = entity.getQrcode();
        if (qrcode != null) {
            stmt.bindString(27, qrcode);
        }
 
        String qrcode_user = entity.getQrcode_user();
        if (qrcode_user != null) {
            stmt.bindString(28, qrcode_user);
        }
 
        String qrcode_type = entity.getQrcode_type();
        if (qrcode_type != null) {
            stmt.bindString(29, qrcode_type);
        }
 
        String quick_pay = entity.getQuick_pay();
        if (quick_pay != null) {
            stmt.bindString(30, quick_pay);
        }
 
        // The int fields are again bound unconditionally at 31 to 33 for the NOT NULL columns.
        stmt.bindLong(31, entity.getIs_set_question());
        stmt.bindLong(32, entity.getApprove_user());
        stmt.bindLong(33, entity.getCurrent());
 
        // createTime at slot 34, left NULL when the entity has none.
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(34, createTime);
        }
    }

    /**
     * Reads only the key: the id sits at offset plus 0, and a NULL there gives null.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Account readEntity(Cursor cursor, int offset) {
        // Creates an empty Account and fills it through the three-argument readEntity, so both
        // reading paths share one column mapping.
        Account entity = new Account();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Account entity, int offset) {
        // offset is where this entity's columns begin in the cursor row, 0 for a plain query and
        // larger when the row also holds other columns, as in a joined query.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Each nullable column is tested with isNull first, so a NULL in the database always
        // becomes null in the entity.
        entity.setInnerAccount(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAccount(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAccessToken(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNickName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUserName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLoginUser(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIco(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setGender(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setBirthday(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        // email is read from offset plus 10, matching slot 11 in bindValues; for offset 5 that is
        // cursor column 15.
        entity.setEmail(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setMobile(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setProvince(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setProvince_code(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        // city at offset plus 15 pairs with slot 16 in both bindValues methods.
        entity.setCity(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setCity_code(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setCounty(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setCounty_code(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setTown(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setTown_code(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setCountry_code(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setAddress(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setSynopsis(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setRobot(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        // is_shop comes back as the stored String, not parsed.
        entity.setIs_shop(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setQrcode(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setQrcode_user(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setQrcode_type(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setQuick_pay(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        // The NOT NULL int columns at 30 to 32 are read without a null check.
        entity.setIs_set_question(cursor.getInt(offset + 30));
        entity.setApprove_user(cursor.getInt(offset + 31));
        entity.setCurrent(cursor.getInt(offset + 32));
        // createTime, the last column at offset plus 33, is nullable again and read as a boxed
        // Long.
        entity.setCreateTime(cursor.isNull(offset + 33) ? null : cursor.getLong(offset + 33));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Account entity, long rowId) {
        // Writes the row id SQLite assigned back into the entity, so a new Account has its id
        // right after insert; the same value is returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Account entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Account entity) {
        // Requires a non-null entity; true only once the id has been set, by the caller or by
        // updateKeyAfterInsert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // True tells AbstractDao that Account instances may be changed in place, as
        // updateKeyAfterInsert and the three-argument readEntity do.
        return true;
    }
    
}
