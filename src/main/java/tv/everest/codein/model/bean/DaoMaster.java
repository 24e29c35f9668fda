/*
 * Entry point to the greenDAO schema for three entity tables: it creates and drops them together,
 * opens a writable database through an open helper, and hands out DaoSession objects. The
 * constructor registers the three DAO classes so their configs land in daoConfigMap, which each
 * new session then copies. OpenHelper builds the tables when the database is first created, while
 * DevOpenHelper upgrades by dropping every table and rebuilding it, so stored rows are lost
 * whenever SCHEMA_VERSION rises.
 */
package tv.everest.codein.model.bean;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Raising this number makes DevOpenHelper.onUpgrade wipe and recreate the tables the next time
     * the database is opened.
     */
    public static final int SCHEMA_VERSION = 5;

    /**
     * With ifNotExists set, IF NOT EXISTS is added so a call on an existing schema does not fail;
     * onCreate passes false.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        FriendsOfContactDao.createTable(db, ifNotExists);
        FriendsOfSupDao.createTable(db, ifNotExists);
        UserInfoDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        FriendsOfContactDao.dropTable(db, ifExists);
        FriendsOfSupDao.dropTable(db, ifExists);
        UserInfoDao.dropTable(db, ifExists);
    }

    /**
     * Opens the named database through DevOpenHelper, which creates or upgrades it as needed, then
     * returns a session with Session identity scope.
     */
    public static DaoSession newDevSession(Context context, String name) {
        Database writableDb = new DevOpenHelper(context, name).getWritableDb();
        return new DaoMaster(writableDb).newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    /**
     * Each DAO class must be registered here, or DaoSession will not find its config in
     * daoConfigMap.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(FriendsOfContactDao.class);
        registerDaoClass(FriendsOfSupDao.class);
        registerDaoClass(UserInfoDao.class);
    }

    @Override
    public DaoSession newSession() {
        return new DaoSession(this.db, IdentityScopeType.Session, this.daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(this.db, type, this.daoConfigMap);
    }

    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
