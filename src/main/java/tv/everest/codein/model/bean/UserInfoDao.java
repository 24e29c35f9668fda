/*
 * Maps UserInfo objects to rows of the self_table SQLite table through greenDAO's AbstractDao,
 * keyed by a Long row id. The Properties ordinals, the column order in createTable, the 1-based
 * indices in both bindValues overloads and the cursor offsets in readKey and readEntity all
 * describe the same 25 columns in the same order. A column added, removed or moved must therefore
 * change every one of them together. Writes go from the entity through bindValues onto a reused
 * statement, and reads go from a cursor through readEntity. After an insert, updateKeyAfterInsert
 * writes the new row id back into the entity, and the two list fields pass through converter
 * instances held by the DAO in both directions.
 */
package tv.everest.codein.model.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

import tv.everest.codein.model.convert.StringConverter;
import tv.everest.codein.model.convert.StringConverter2;

/**
 * DAO for table "self_table".
*/
public class UserInfoDao extends AbstractDao<UserInfo, Long> {

    /**
     * The same table name is also spelled out literally in createTable and dropTable, so renaming
     * it means keeping all three equal.
     */
    public static final String TABLENAME = "self_table";

    /**
     * Properties of entity UserInfo.<br/>
     * Used for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property's first argument is its column position: it equals the cursor offset used
         * in readEntity and is one less than the bind index in bindValues. For example, Uid is 1,
         * so it is read at offset + 1 and bound at index 2. The boolean marks the primary key, and
         * the last string is the column name used in createTable.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uid = new Property(1, long.class, "uid", false, "UID");
        public final static Property Token = new Property(2, String.class, "token", false, "TOKEN");
        public final static Property Neteasy_im_token = new Property(3, String.class, "neteasy_im_token", false, "NETEASY_IM_TOKEN");
        public final static Property Isnewer = new Property(4, boolean.class, "isnewer", false, "ISNEWER");
        public final static Property Old_user = new Property(5, int.class, "old_user", false, "OLD_USER");
        public final static Property Lat = new Property(6, double.class, "lat", false, "LAT");
        public final static Property Lng = new Property(7, double.class, "lng", false, "LNG");
        public final static Property Mobile = new Property(8, String.class, "mobile", false, "MOBILE");
        public final static Property Headimg = new Property(9, String.class, "headimg", false, "HEADIMG");
        public final static Property Nickname = new Property(10, String.class, "nickname", false, "NICKNAME");
        public final static Property Sex = new Property(11, int.class, "sex", false, "SEX");
        public final static Property Birthday = new Property(12, String.class, "birthday", false, "BIRTHDAY");
        public final static Property Age = new Property(13, String.class, "age", false, "AGE");
        public final static Property Is_friend = new Property(14, boolean.class, "is_friend", false, "IS_FRIEND");
        public final static Property Job = new Property(15, String.class, "job", false, "JOB");
        public final static Property Company = new Property(16, String.class, "company", false, "COMPANY");
        public final static Property School = new Property(17, String.class, "school", false, "SCHOOL");
        public final static Property Hometown = new Property(18, String.class, "hometown", false, "HOMETOWN");
        public final static Property About = new Property(19, String.class, "about", false, "ABOUT");
        public final static Property Height = new Property(20, int.class, "height", false, "HEIGHT");
        public final static Property Img_urls = new Property(21, String.class, "img_urls", false, "IMG_URLS");
        public final static Property Interests = new Property(22, String.class, "interests", false, "INTERESTS");
        public final static Property SelectIndex = new Property(23, int.class, "selectIndex", false, "SELECT_INDEX");
        public final static Property BrushSelect = new Property(24, int.class, "brushSelect", false, "BRUSH_SELECT");
    }

    /** Converter for property 'img_urls' */
    private final StringConverter img_urlsConverter = new StringConverter();
    /** Converter for property 'interests' */
    private final StringConverter2 interestsConverter = new StringConverter2();

    /**
     * Builds the DAO from a DaoConfig alone; the constructor below also hands a DaoSession to
     * AbstractDao.
     */
    public UserInfoDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }

    public UserInfoDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // When ifNotExists is false this is empty, so the CREATE statement fails if the table
        // already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive fields get NOT NULL columns, which is why readEntity reads them without null
        // checks. UID, TOKEN and MOBILE are UNIQUE, so an insert repeating an existing value in
        // one of them fails on the constraint, while SQLite still lets several rows hold NULL in
        // TOKEN or MOBILE. Declaring _id as INTEGER PRIMARY KEY makes it SQLite's rowid, which
        // updateKeyAfterInsert relies on.
        db.execSQL("CREATE TABLE " + constraint + "\"self_table\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"UID\" INTEGER NOT NULL UNIQUE ," + // 1: uid
                "\"TOKEN\" TEXT UNIQUE ," + // 2: token
                "\"NETEASY_IM_TOKEN\" TEXT," + // 3: neteasy_im_token
                "\"ISNEWER\" INTEGER NOT NULL ," + // 4: isnewer
                "\"OLD_USER\" INTEGER NOT NULL ," + // 5: old_user
                "\"LAT\" REAL NOT NULL ," + // 6: lat
                "\"LNG\" REAL NOT NULL ," + // 7: lng
                "\"MOBILE\" TEXT UNIQUE ," + // 8: mobile
                "\"HEADIMG\" TEXT," + // 9: headimg
                "\"NICKNAME\" TEXT," + // 10: nickname
                "\"SEX\" INTEGER NOT NULL ," + // 11: sex
                "\"BIRTHDAY\" TEXT," + // 12: birthday
                "\"AGE\" TEXT," + // 13: age
                "\"IS_FRIEND\" INTEGER NOT NULL ," + // 14: is_friend
                "\"JOB\" TEXT," + // 15: job
                "\"COMPANY\" TEXT," + // 16: company
                "\"SCHOOL\" TEXT," + // 17: school
                "\"HOMETOWN\" TEXT," + // 18: hometown
                "\"ABOUT\" TEXT," + // 19: about
                "\"HEIGHT\" INTEGER NOT NULL ," + // 20: height
                "\"IMG_URLS\" TEXT," + // 21: img_urls
                "\"INTERESTS\" TEXT," + // 22: interests
                "\"SELECT_INDEX\" INTEGER NOT NULL ," + // 23: selectIndex
                "\"BRUSH_SELECT\" INTEGER NOT NULL );"); // 24: brushSelect
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // When ifExists is false, dropping a table that does not exist makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"self_table\"";
        db.execSQL(sql);
    }

    /**
     * Binds every entity field onto an insert or update statement through greenDAO's Database
     * abstraction. The SQLiteStatement overload below repeats the same bindings, and the two must
     * stay identical.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfo entity) {
        // Statements are reused across entities, so earlier bindings are cleared first. Every
        // field skipped below because it is null then stays bound as NULL instead of keeping the
        // previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, which for the INTEGER PRIMARY KEY column lets
        // SQLite choose a new row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUid());
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(3, token);
        }
 
        String neteasy_im_token = entity.getNeteasy_im_token();
        if (neteasy_im_token != null) {
            stmt.bindString(4, neteasy_im_token);
        }
        // Booleans are stored as 1 or 0, and readEntity turns any non-zero stored value back into
        // true.
        stmt.bindLong(5, entity.getIsnewer() ? 1L: 0L);
        stmt.bindLong(6, entity.getOld_user());
        stmt.bindDouble(7, entity.getLat());
        stmt.bindDouble(8, entity.getLng());
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(9, mobile);
        }
 
        String headimg = entity.getHeadimg();
        if (headimg != null) {
            stmt.bindString(10, headimg);
        }
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(11, nickname);
        }
        stmt.bindLong(12, entity.getSex());
 
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(13, birthday);
        }
 
        String age = entity.getAge();
        if (age != null) {
            stmt.bindString(14, age);
        }
        stmt.bindLong(15, entity.getIs_friend() ? 1L: 0L);
 
        String job = entity.getJob();
        if (job != null) {
            stmt.bindString(16, job);
        }
 
        String company = entity.getCompany();
        if (company != null) {
            stmt.bindString(17, company);
        }
 
        String school = entity.getSchool();
        if (school != null) {
            stmt.bindString(18, school);
        }
 
        String hometown = entity.getHometown();
        if (hometown != null) {
            stmt.bindString(19, hometown);
        }
 
        String about = entity.getAbout();
        if (about != null) {
            stmt.bindString(20, about);
        }
        stmt.bindLong(21, entity.getHeight());
 
        // The whole list is stored as one TEXT value produced by img_urlsConverter. A null list is
        // left NULL and is read back as null, not as an empty list.
        List<String> img_urls = entity.getImg_urls();
        if (img_urls != null) {
            stmt.bindString(22, img_urlsConverter.convertToDatabaseValue(img_urls));
        }
 
        // Nested lists are written through interestsConverter and read back through its
        // convertToEntityProperty in readEntity, so both directions must agree on the stored text.
        List<List<String>> interests = entity.getInterests();
        if (interests != null) {
            stmt.bindString(23, interestsConverter.convertToDatabaseValue(interests));
        }
        // Parameters 24 and 25 fill the last two columns, so the highest bind index equals the
        // column count of 25.
        stmt.bindLong(24, entity.getSelectIndex());
        stmt.bindLong(25, entity.getBrushSelect());
    }

    /**
     * Performs the same bindings as the DatabaseStatement overload, for when AbstractDao works
     * with an Android SQLiteStatement directly. Any change to one overload needs the same change
     * in the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUid());
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(3, token);
        }
 
        String neteasy_im_token = entity.getNeteasy_im_token();
        if (neteasy_im_token != null) {
            stmt.bindString(4, neteasy_im_token);
        }
        stmt.bindLong(5, entity.getIsnewer() ? 1L: 0L);
        stmt.bindLong(6, entity.getOld_user());
        stmt.bindDouble(7, entity.getLat());
        stmt.bindDouble(8, entity.getLng());
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(9, mobile);
        }
 
        String headimg = entity.getHeadimg();
        if (headimg != null) {
            stmt.bindString(10, headimg);
        }
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(11, nickname);
        }
        stmt.bindLong(12, entity.getSex());
 
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(13, birthday);
        }
 
        String age = entity.getAge();
        if (age != null) {
            stmt.bindString(14, age);
        }
        stmt.bindLong(15, entity.getIs_friend() ? 1L: 0L);
 
        String job = entity.getJob();
        if (job != null) {
            stmt.bindString(16, job);
        }
 
        String company = entity.getCompany();
        if (company != null) {
            stmt.bindString(17, company);
        }
 
        String school = entity.getSchool();
        if (school != null) {
            stmt.bindString(18, school);
        }
 
        String hometown = entity.getHometown();
        if (hometown != null) {
            stmt.bindString(19, hometown);
        }
 
        String about = entity.getAbout();
        if (about != null) {
            stmt.bindString(20, about);
        }
        stmt.bindLong(21, entity.getHeight());
 
        List<String> img_urls = entity.getImg_urls();
        if (img_urls != null) {
            stmt.bindString(22, img_urlsConverter.convertToDatabaseValue(img_urls));
        }
 
        List<List<String>> interests = entity.getInterests();
        if (interests != null) {
            stmt.bindString(23, interestsConverter.convertToDatabaseValue(interests));
        }
        stmt.bindLong(24, entity.getSelectIndex());
        stmt.bindLong(25, entity.getBrushSelect());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null rather than a number when the _id column is NULL, because reading a NULL
        // with getLong does not yield null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public UserInfo readEntity(Cursor cursor, int offset) {
        // The arguments are positional and follow the column order, so they must match both the
        // UserInfo constructor's parameter order and the offsets. Adding offset to every index
        // lets the UserInfo columns start at any position in the cursor. Text and list columns are
        // checked for NULL, while NOT NULL columns are read straight through.
        UserInfo entity = new UserInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // uid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // token
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // neteasy_im_token
            cursor.getShort(offset + 4) != 0, // isnewer
            cursor.getInt(offset + 5), // old_user
            cursor.getDouble(offset + 6), // lat
            cursor.getDouble(offset + 7), // lng
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // mobile
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // headimg
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // nickname
            cursor.getInt(offset + 11), // sex
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // birthday
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // age
            cursor.getShort(offset + 14) != 0, // is_friend
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // job
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // company
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // school
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // hometown
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // about
            cursor.getInt(offset + 20), // height
            cursor.isNull(offset + 21) ? null : img_urlsConverter.convertToEntityProperty(cursor.getString(offset + 21)), // img_urls
            cursor.isNull(offset + 22) ? null : interestsConverter.convertToEntityProperty(cursor.getString(offset + 22)), // interests
            cursor.getInt(offset + 23), // selectIndex
            cursor.getInt(offset + 24) // brushSelect
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserInfo entity, int offset) {
        // Overwrites every field of an existing entity in place from the current row, using the
        // same offsets and conversions as the constructing readEntity above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUid(cursor.getLong(offset + 1));
        entity.setToken(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNeteasy_im_token(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // Both boolean columns, isnewer here and is_friend below, are read with getShort, and any
        // non-zero stored value gives true.
        entity.setIsnewer(cursor.getShort(offset + 4) != 0);
        entity.setOld_user(cursor.getInt(offset + 5));
        entity.setLat(cursor.getDouble(offset + 6));
        entity.setLng(cursor.getDouble(offset + 7));
        entity.setMobile(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setHeadimg(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setNickname(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSex(cursor.getInt(offset + 11));
        entity.setBirthday(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setAge(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setIs_friend(cursor.getShort(offset + 14) != 0);
        entity.setJob(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setCompany(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setSchool(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setHometown(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setAbout(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setHeight(cursor.getInt(offset + 20));
        // The converters rebuild the lists from their stored text, and NULL columns set the lists
        // to null.
        entity.setImg_urls(cursor.isNull(offset + 21) ? null : img_urlsConverter.convertToEntityProperty(cursor.getString(offset + 21)));
        entity.setInterests(cursor.isNull(offset + 22) ? null : interestsConverter.convertToEntityProperty(cursor.getString(offset + 22)));
        entity.setSelectIndex(cursor.getInt(offset + 23));
        entity.setBrushSelect(cursor.getInt(offset + 24));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(UserInfo entity, long rowId) {
        // The id column is SQLite's rowid, so the row id returned by the insert is the entity's
        // key. Storing it in the entity lets later updates and deletes find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(UserInfo entity) {
        // A null entity yields a null key here instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(UserInfo entity) {
        // Unlike getKey, this dereferences entity, so it needs a non-null argument. An entity
        // whose id is still null returns false.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true because the entity has setters for its fields, which readEntity and
        // updateKeyAfterInsert use to change an existing instance.
        return true;
    }
    
}
