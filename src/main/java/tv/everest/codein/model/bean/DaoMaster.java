package tv.everest.codein.model.bean;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.b.a_2;
import org.greenrobot.greendao.b.b;
import org.greenrobot.greendao.b.f;
import org.greenrobot.greendao.b_2;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends b_2 {
    /**
     * Passed as the version to every helper and to the super call. A change makes
     * DevOpenHelper.onUpgrade drop every table.
     */
    public static final int SCHEMA_VERSION = 5;

    /**
     * Keep this list in step with dropAllTables and the registerDaoClass calls. A DAO left out
     * here gets no table.
     */
    public static void createAllTables(a_2 db, boolean ifNotExists) {
        FriendsOfContactDao.createTable(db, ifNotExists);
        FriendsOfSupDao.createTable(db, ifNotExists);
        UserInfoDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(a_2 db, boolean ifExists) {
        FriendsOfContactDao.dropTable(db, ifExists);
        FriendsOfSupDao.dropTable(db, ifExists);
        UserInfoDao.dropTable(db, ifExists);
    }

    /**
     * Opens through DevOpenHelper, so any version change wipes stored rows. The session uses the
     * Session identity scope.
     */
    public static DaoSession newDevSession(Context context, String name) {
        a_2 writableDb = new DevOpenHelper(context, name).getWritableDb();
        return new DaoMaster(writableDb).newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new f(db));
    }

    public DaoMaster(a_2 db) {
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

    public static abstract class OpenHelper extends b {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(a_2 db) {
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
        public void onUpgrade(a_2 db, int oldVersion, int newVersion) {
            // Drops with IF EXISTS so a missing table does not abort the upgrade. onCreate then
            // rebuilds every table without IF NOT EXISTS, and all rows are lost.
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
