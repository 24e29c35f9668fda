/*
 * Maps FriendsOfContact entities to friends_of_contact_table for greenDAO, with four columns:
 * name, number, id and img. The table has no primary key, so the key type is Void: readKey, getKey
 * and updateKeyAfterInsert return null and hasKey returns false. Binding writes the fields in
 * Properties order and reading takes them back at the same column offsets, so the Properties
 * ordinals, the CREATE TABLE column order and the bind indexes must stay in step.
 */
package tv.everest.codein.model.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

public class FriendsOfContactDao extends AbstractDao<FriendsOfContact, Void> {

    public static final String TABLENAME = "friends_of_contact_table";

    /**
     * Ordinals 0 to 3 match the cursor offsets used in readEntity. Id is not the primary key, as
     * the fourth argument, false, shows.
     */
    public static class Properties {
        public final static Property Name = new Property(0, String.class, "name", false, "NAME");
        public final static Property Number = new Property(1, String.class, "number", false, "NUMBER");
        public final static Property Id = new Property(2, int.class, "id", false, "ID");
        public final static Property Img = new Property(3, String.class, "img", false, "IMG");
    }


    public FriendsOfContactDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public FriendsOfContactDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is NOT NULL UNIQUE, so a plain insert of a second entity with the same id fails with
        // a constraint error instead of adding a row.
        db.execSQL("CREATE TABLE " + constraint + "\"friends_of_contact_table\" (" +
                "\"NAME\" TEXT," + // 0: name
                "\"NUMBER\" TEXT," + // 1: number
                "\"ID\" INTEGER NOT NULL UNIQUE ," + // 2: id
                "\"IMG\" TEXT);"); // 3: img
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"friends_of_contact_table\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FriendsOfContact entity) {
        // Clearing first matters because the statement is reused. A null field is simply not
        // bound, and clearing makes it SQL NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(1, name);
        }
 
        String number = entity.getNumber();
        if (number != null) {
            stmt.bindString(2, number);
        }
        // id has no null check and is always bound, matching the NOT NULL column.
        stmt.bindLong(3, entity.getId());
 
        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(4, img);
        }
    }

    /**
     * Binds the same way as the DatabaseStatement version, for the platform SQLiteStatement path.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FriendsOfContact entity) {
        stmt.clearBindings();
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(1, name);
        }
 
        String number = entity.getNumber();
        if (number != null) {
            stmt.bindString(2, number);
        }
        stmt.bindLong(3, entity.getId());
 
        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(4, img);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public FriendsOfContact readEntity(Cursor cursor, int offset) {
        // Columns are read relative to offset, so the same code can read this entity from a wider
        // cursor. NULL text columns become null fields.
        FriendsOfContact entity = new FriendsOfContact(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // name
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // number
            cursor.getInt(offset + 2), // id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // img
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FriendsOfContact entity, int offset) {
        entity.setName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setNumber(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // ID has no isNull check; a NULL there would read as 0, though the schema does not allow
        // it.
        entity.setId(cursor.getInt(offset + 2));
        entity.setImg(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(FriendsOfContact entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(FriendsOfContact entity) {
        return null;
    }

    @Override
    public boolean hasKey(FriendsOfContact entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
