/*
 * SQLiteOpenHelper for phonebook.db, using the contract constants unqualified through both
 * interfaces. The table is created when the file is first made.
 */
package tv.everest.codein.callback;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 业务数据库帮助类
 */

public class PhonebookOpenHelper extends SQLiteOpenHelper implements PhonebookDbContract, PhonebookDbContract.PhonebookColumns {

    public PhonebookOpenHelper(Context context) {
        super(context, DB_NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE_SQL);
    }

    /**
     * Runs only if VERSION is raised above the stored version, and it then changes no schema.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
