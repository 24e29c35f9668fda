package tv.everest.codein.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import tv.everest.codein.callback.PhonebookDbContract;
import tv.everest.codein.callback.PhonebookOpenHelper;
import tv.everest.codein.model.bean.ContactBean;

/**
 * @Function: Data operation of the contact
 */
public class ContactDao implements PhonebookDbContract, PhonebookDbContract.PhonebookColumns {
    private static ContactDao instance;
    public PhonebookOpenHelper database = null;

    private ContactDao(Context context) {
        // One helper serves every operation of this instance.
        database = new PhonebookOpenHelper(context);
    }

    /**
     * The context is used only on the first call; later calls return the existing instance and
     * ignore the argument.
     */
    public static ContactDao getInstance(Context context) {
        if (instance == null) {
            instance = new ContactDao(context);
            return instance;
        }
        return instance;
    }

    /**
     * Insert data into the specified database
     *
     * @param name    name
     * @param contact phone number
     * @return true - Successfully inserted; false - Failed to insert
     */
    public boolean insert(String name, String contact) {
        SQLiteDatabase db = database.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("number", contact);
        long rowid = db.insert("phonebook", null, values);
        db.close();
        // insert returns -1 when the row could not be inserted
        return (rowid != -1);
    }

    /**
     * Delete data via contact
     *
     * @param contact phone number
     */
    public void delete(String contact) {
        // Delete the rows with the specified number
        SQLiteDatabase db = database.getWritableDatabase();
        // Matches on the phone number, so every row with that number is removed; no match removes
        // nothing.
        String whereclause = "number=?";
        String[] whereargs = {contact};
        db.delete("phonebook", whereclause, whereargs);
        db.close();
    }

    /**
     * Modify data via the specified name
     *
     * @param name    name
     * @param contact new phone number
     */
    public void update(String name, String contact) {
        SQLiteDatabase db = database.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("number", contact);
        // Matches on name, so every row sharing this name gets the new number; no match changes
        // nothing silently.
        String whereclause = "name=?";
        String[] whereargs = {name};
        db.update("phonebook", values, whereclause, whereargs);
        db.close();
    }

    /**
     * Query all data
     *
     * @return Query result (empty list if nothing found)
     */
    public List<ContactBean> queryAll() {
        List<ContactBean> list = new ArrayList<>();
        // Execute query
        SQLiteDatabase db = database.getWritableDatabase();
        // All columns and rows are read with no ORDER BY, so the list order is not defined.
        Cursor cursor = db.query("phonebook", null, null, null, null, null, null);
        // If not empty, traverse the query result data
        if (cursor != null) {
            // Traverse the Cursor object and store each element in a new Contact object
            while (cursor.moveToNext()) {
                ContactBean contact = new ContactBean();
                // Get the index of name and contact data
                int indexName = cursor.getColumnIndex("name");
                int indexContact = cursor.getColumnIndex("number");
                // Read the specified name and contact from the database
                contact.setName(cursor.getString(indexName));
                // The number column is stored through setContact.
                contact.setContact(cursor.getString(indexContact));
                // Add a ContactBean object that stores the name and contact to the list
                list.add(contact);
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
        String sql = "drop table if exists phonebook";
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
            // The name is trimmed, so " phonebook " matches "phonebook".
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
    public PhonebookOpenHelper getHelper() {
        return database;
    }
}
