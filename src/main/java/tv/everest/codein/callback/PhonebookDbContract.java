/*
 * Names the SQLite file phonebook.db at version 1, with one table, phonebook, holding an
 * autoincrement _id and name and number columns. SQLite gives char(100) text affinity and does not
 * cut values to 100 characters.
 */
package tv.everest.codein.callback;

import android.provider.BaseColumns;

public interface PhonebookDbContract {
    String DB_NAME = "phonebook.db";

    int VERSION = 1;

    interface PhonebookColumns {
        String TABLE_NAME = "phonebook";

        String COLUMN_NAME = "name";

        String COLUMN_NUMBER = "number";

        String CREATE_TABLE_SQL = "create table " + TABLE_NAME + " (" + BaseColumns._ID + " integer primary key autoincrement," +
                COLUMN_NAME + " char(100), " +
                COLUMN_NUMBER + " char(100))";
    }
}
