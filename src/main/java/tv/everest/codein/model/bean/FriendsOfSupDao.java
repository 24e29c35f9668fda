/*
 * Maps FriendsOfSup objects to and from rows of the SQLite table "friends_of_sup_table" for
 * greenDAO. createTable and dropTable manage the schema. The two bindValues overloads write an
 * entity's fields into statement parameters 1 to 10. The readEntity methods read the same ten
 * columns back from a cursor, starting at a given offset. The table has no primary key, so every
 * key hook reports that no key exists.
 */
package tv.everest.codein.model.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "friends_of_sup_table".
 */
public class FriendsOfSupDao extends AbstractDao<FriendsOfSup, Void> {

    /**
     * Table name used in the SQL below; it must match the name literal written into createTable
     * and dropTable.
     */
    public static final String TABLENAME = "friends_of_sup_table";

    /**
     * Properties of entity FriendsOfSup.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column ordinal, 0 to 9; readEntity adds it to the
         * cursor offset and bindValues adds one to it for the parameter index, so reordering these
         * means changing all three places.
         */
        public final static Property Uid = new Property(0, String.class, "uid", false, "UID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Contact = new Property(2, String.class, "contact", false, "CONTACT");
        public final static Property Status = new Property(3, String.class, "status", false, "STATUS");
        public final static Property Nickname = new Property(4, String.class, "nickname", false, "NICKNAME");
        public final static Property Headimg = new Property(5, String.class, "headimg", false, "HEADIMG");
        public final static Property Type = new Property(6, int.class, "type", false, "TYPE");
        public final static Property Num = new Property(7, int.class, "num", false, "NUM");
        /**
         * Stored as an INTEGER 0 or 1, since SQLite has no boolean type.
         */
        public final static Property Requested = new Property(8, boolean.class, "requested", false, "REQUESTED");
        public final static Property Friend_num = new Property(9, String.class, "friend_num", false, "FRIEND_NUM");
    }


    /**
     * Builds the DAO without a session; greenDAO supplies the config, which carries the table
     * metadata.
     */
    public FriendsOfSupDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as above, but ties the DAO to a DaoSession.
     */
    public FriendsOfSupDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes "CREATE TABLE IF NOT EXISTS ...", so calling
        // it on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // UID is UNIQUE but is not declared a primary key, so inserting a second row with the same
        // non-null uid fails with a constraint error. TYPE, NUM and REQUESTED are NOT NULL because
        // they come from Java primitives; the other columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"friends_of_sup_table\" (" + //
                "\"UID\" TEXT UNIQUE ," + // 0: uid
                "\"NAME\" TEXT," + // 1: name
                "\"CONTACT\" TEXT," + // 2: contact
                "\"STATUS\" TEXT," + // 3: status
                "\"NICKNAME\" TEXT," + // 4: nickname
                "\"HEADIMG\" TEXT," + // 5: headimg
                "\"TYPE\" INTEGER NOT NULL ," + // 6: type
                "\"NUM\" INTEGER NOT NULL ," + // 7: num
                "\"REQUESTED\" INTEGER NOT NULL ," + // 8: requested
                "\"FRIEND_NUM\" TEXT);"); // 9: friend_num
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists true, dropping a missing table is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"friends_of_sup_table\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FriendsOfSup entity) {
        // Clearing first is needed because null strings are skipped below, so a slot would
        // otherwise keep the value from the previous entity bound to a reused statement; a cleared
        // slot binds as NULL.
        stmt.clearBindings();
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(1, uid);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String contact = entity.getContact();
        if (contact != null) {
            stmt.bindString(3, contact);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(4, status);
        }
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(5, nickname);
        }
 
        String headimg = entity.getHeadimg();
        if (headimg != null) {
            stmt.bindString(6, headimg);
        }
        // Primitive fields can never be null, so they are always bound, which matches their NOT
        // NULL columns.
        stmt.bindLong(7, entity.getType());
        stmt.bindLong(8, entity.getNum());
        // true is stored as 1 and false as 0; readEntity turns any nonzero value back into true.
        stmt.bindLong(9, entity.getRequested() ? 1L: 0L);
 
        String friend_num = entity.getFriend_num();
        if (friend_num != null) {
            stmt.bindString(10, friend_num);
        }
    }

    /**
     * Twin of the overload above for the platform SQLiteStatement; the parameter order and null
     * handling must stay the same in both, or inserts through the two paths would write different
     * columns.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FriendsOfSup entity) {
        stmt.clearBindings();
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(1, uid);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String contact = entity.getContact();
        if (contact != null) {
            stmt.bindString(3, contact);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(4, status);
        }
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(5, nickname);
        }
 
        String headimg = entity.getHeadimg();
        if (headimg != null) {
            stmt.bindString(6, headimg);
        }
        stmt.bindLong(7, entity.getType());
        stmt.bindLong(8, entity.getNum());
        stmt.bindLong(9, entity.getRequested() ? 1L: 0L);
 
        String friend_num = entity.getFriend_num();
        if (friend_num != null) {
            stmt.bindString(10, friend_num);
        }
    }

    /**
     * No key column exists, so there is nothing to read and the key is always null.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public FriendsOfSup readEntity(Cursor cursor, int offset) {
        // The argument order must match the FriendsOfSup constructor's parameter order. offset
        // lets the row start at any column; with offset 0, column 0 is UID and column 9 is
        // FRIEND_NUM. Text columns are checked for SQL NULL so that they come back as Java null.
        FriendsOfSup entity = new FriendsOfSup( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // uid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // contact
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // status
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // nickname
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // headimg
            cursor.getInt(offset + 6), // type
            cursor.getInt(offset + 7), // num
            cursor.getShort(offset + 8) != 0, // requested
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // friend_num
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FriendsOfSup entity, int offset) {
        // Fills an existing instance from the cursor instead of allocating a new one, using the
        // same column positions as the constructor path above.
        entity.setUid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContact(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStatus(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNickname(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setHeadimg(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setType(cursor.getInt(offset + 6));
        entity.setNum(cursor.getInt(offset + 7));
        // A stored 1 gives true and a stored 0 gives false.
        entity.setRequested(cursor.getShort(offset + 8) != 0);
        entity.setFriend_num(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(FriendsOfSup entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(FriendsOfSup entity) {
        // The entity has no key property, so there is no key to return.
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(FriendsOfSup entity) {
        // Always false, so greenDAO treats every FriendsOfSup as having no key.
        return false;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Marks the entity as updatable.
        return true;
    }
    
}
