/*
 * Names the SQLite file nimemoji.db at schema version 1, with one table, nimemoji, holding an
 * autoincrement _id, a msgid text column and a data text column, plus the SQL that creates that
 * table.
 */
package tv.everest.codein.callback;

import android.provider.BaseColumns;

public interface NimemojiDbContract {
    String DB_NAME = "nimemoji.db";

    int VERSION = 1;

    interface NimemojiColumns {
        String TABLE_NAME = "nimemoji";

        String COLUMN_MSG_ID = "msgid";

        String COLUMN_DATA = "data";

        String CREATE_TABLE_SQL = "create table " + TABLE_NAME + " (" + BaseColumns._ID + " integer primary key autoincrement," +
                COLUMN_MSG_ID + " text, " +
                COLUMN_DATA + " text)";
    }
}
