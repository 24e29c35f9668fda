/*
 * Opens the greenDAO database and handles schema upgrades by migrating data instead of dropping
 * it. When the version changes, onUpgrade hands MigrationHelper the DaoMaster callbacks for
 * recreating and dropping every table, plus the DAO classes whose tables are to be migrated.
 */
package tv.everest.codein.model.bean;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.github.yuweiguocn.library.greendao.MigrationHelper;

public class MySQLiteOpenHelper extends DaoMaster.OpenHelper {

    public MySQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(org.greenrobot.greendao.database.Database db, int oldVersion, int newVersion) {
        // MigrationHelper calls back into DaoMaster to drop and recreate tables. Only the three
        // DAO classes listed at the end are passed for migration, so a new table that also needs
        // its rows kept across an upgrade has to be added to this list.
        MigrationHelper.migrate(db,
                new MigrationHelper.ReCreateAllTableListener() {
                    @Override
                    public void onCreateAllTables(org.greenrobot.greendao.database.Database db, boolean ifNotExists){
                        // Recreates every table DaoMaster knows about, passing ifNotExists
                        // through.
                        DaoMaster.createAllTables(db, ifNotExists);
                    }
                    @Override
                    public void onDropAllTables(org.greenrobot.greendao.database.Database db, boolean ifExists) {
                        // Drops every table DaoMaster knows about, passing ifExists through.
                        DaoMaster.dropAllTables(db, ifExists);
                    }
                },
                UserInfoDao.class,
                FriendsOfSupDao.class,
                FriendsOfContactDao.class
        );

    }
}
