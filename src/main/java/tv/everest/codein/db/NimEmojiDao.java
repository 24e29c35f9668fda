package tv.everest.codein.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import tv.everest.codein.callback.NimemojiDbContract;
import tv.everest.codein.callback.NimemojiOpenHelper;
import tv.everest.codein.model.bean.NimEmojiBean;

/**
 * @Function: Data operation of nim emoji
 */
public class NimEmojiDao implements NimemojiDbContract, NimemojiDbContract.NimemojiColumns {
    private static NimEmojiDao instance;
    public NimemojiOpenHelper database = null;

    private NimEmojiDao(Context context) {
        // One helper serves every operation of this instance.
        database = new NimemojiOpenHelper(context);
    }

    /**
     * The context is used only on the first call; later calls return the existing instance and
     * ignore the argument.
     */
    public static NimEmojiDao getInstance(Context context) {
        if (instance == null) {
            instance = new NimEmojiDao(context);
            return instance;
        }
        return instance;
    }

    /**
     * Insert data into the specified database
     *
     * @param msgId      messageId
     * @param emojiArray Array list
     * @return true - Successfully inserted; false - Failed to insert
     */
    public boolean insert(String msgId, String emojiArray) {
        SQLiteDatabase db = database.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("msgid", msgId);
        values.put("data", emojiArray);
        // SQLiteDatabase.insert returns -1 when the row could not be written, so -1 maps to false.
        long rowid = db.insert("nimemoji", null, values);
        db.close();
        return (rowid != -1);
    }

    /**
     * Delete data via messageId
     *
     * @param msgId messageId
     */
    public void delete(String msgId) {
        // Delete the rows with the specified messageId
        SQLiteDatabase db = database.getWritableDatabase();
        String whereclause = "msgid=?";
        String[] whereargs = {msgId};
        // Removes every row with this msgId; no match removes nothing and is not reported.
        db.delete("nimemoji", whereclause, whereargs);
        db.close();
    }

    /**
     * Modify data via the specified messageId
     *
     * @param msgId      messageId
     * @param emojiArray Array list
     */
    public void update(String msgId, String emojiArray) {
        SQLiteDatabase db = database.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("data", emojiArray);
        String whereclause = "msgid=?";
        String[] whereargs = {msgId};
        // Only the data column of rows matching msgId changes; when no row matches, nothing is
        // written and no error is reported.
        db.update("nimemoji", values, whereclause, whereargs);
        db.close();
    }

    /**
     * Query data via messageId
     *
     * @param msgId messageId
     * @return Query result (empty list if nothing found)
     */
    public List<NimEmojiBean> queryData(String msgId) {
        List<NimEmojiBean> list = new ArrayList<>();
        // Execute query
        SQLiteDatabase db = database.getWritableDatabase();
        String selection = "msgid=?";
        String[] selectionArgs = {msgId};
        // Only the data column is read. Each row holds a JSON array of NimEmojiBean, and rows
        // sharing a msgId are merged into one list: rows with 2 and 3 entries give 5 items.
        Cursor cursor = db.query("nimemoji", new String[]{"data"}, selection, selectionArgs, null, null, null);
        // If not empty, traverse the query result data
        if (cursor != null) {
            // Traverse the Cursor object and parse each row's JSON data
            while (cursor.moveToNext()) {
                // Get the index of the data
                int indexData = cursor.getColumnIndex("data");
                // Read the specified data from the database
                String data = cursor.getString(indexData);
                // Add the parsed NimEmojiBean objects to the list
                list.addAll(new Gson().fromJson(data, new TypeToken<List<NimEmojiBean>>() {
                }.getType()));
            }
            cursor.close();
        }
        return list;
    }

    /**
     * Delete database table
     */
    public void dropTable() {
        SQLiteDatabase db = database.getWritableDatabase();
        // "if exists" makes a repeated drop a no-op instead of an error.
        String sql = "drop table if exists nimemoji";
        db.execSQL(sql);
    }

    /**
     * Check if the table exists in the current database
     *
     * @param tableName database table
     * @return true - Exists; false - Does not exist
     */
    public boolean tableExists(String tableName) {
        boolean exists = false;
        // A null name returns false before the database is opened.
        if (tableName == null) {
            return false;
        }
        // Any exception during the lookup yields false rather than propagating.
        try {
            // Get the database
            SQLiteDatabase db = database.getReadableDatabase();
            // type = 'table' means an index or view with the same name does not count.
            String sql = "select count(*) as c from sqlite_master where type ='table' and name =?";
            // The name is trimmed, so " nimemoji " matches "nimemoji".
            Cursor cursor = db.rawQuery(sql, new String[]{tableName.trim()});
            // Go through the table
            if (cursor.moveToNext()) {
                int count = cursor.getInt(0);
                if (count > 0) exists = true;
            }
            cursor.close();
        } catch (Exception ignored) {
        }
        return exists;
    }

    /**
     * Database helper
     *
     * @return Get the helper class
     */
    public NimemojiOpenHelper getHelper() {
        // Returns the same helper used by every method of this instance.
        return database;
    }
}
