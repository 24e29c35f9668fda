/*
 * Serves as a content provider for the contacts authority. fill replaces the static rows and
 * registers the provider. query answers any Uri with one row per stored pair. Only the
 * phone-number and display-name columns of the projection are filled; every other column is null.
 * Selection, arguments and sort order are ignored, and insert, delete and update all throw. The
 * rows are static, so every instance and every query sees the latest fill.
 */
package tv.everest.codein;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** The device's phone book: a contacts provider answering phone-number queries with the rows given. */
public class PhoneBook extends ContentProvider {
    private static final List<String[]> ROWS = new ArrayList<>();

    /** Name and number pairs, e.g. fill("Ann", "138 0013 8000"). */
    public static void fill(String... nameNumber) {
        ROWS.clear();
        for (int i = 0; i < nameNumber.length; i += 2) {
            // Arguments are read in pairs; an odd count throws ArrayIndexOutOfBoundsException on
            // the final name.
            ROWS.add(new String[]{nameNumber[i], nameNumber[i + 1]});
        }
        // Registering under ContactsContract.AUTHORITY routes resolver queries on contacts URIs to
        // this class.
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        // The projection must be non-null, since it names the cursor's columns and sets each row's
        // length.
        MatrixCursor cursor = new MatrixCursor(projection);
        for (String[] row : ROWS) {
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                // For example, the projection {DISPLAY_NAME, NUMBER, _ID} after fill("Ann", "138
                // 0013 8000") yields the row {"Ann", "138 0013 8000", null}.
                values[i] = projection[i].equals(ContactsContract.CommonDataKinds.Phone.NUMBER) ? row[1]
                        : projection[i].equals(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME) ? row[0] : null;
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        throw new UnsupportedOperationException();
    }
}
