package tv.everest.codein.db;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.List;

import tv.everest.codein.model.bean.FriendsOfContact;

/**
 * Reads the device phone book: one entry per phone number, with the contact's display name and
 * the number without spaces or dashes. Needs READ_CONTACTS; without it, or with no provider, the
 * list is empty.
 */
public class ContactsProvider {

    public static List<FriendsOfContact> getPhoneContacts(Context context) {
        List<FriendsOfContact> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                    null, null, null);
            while (cursor != null && cursor.moveToNext()) {
                String number = cursor.getString(1);
                if (number == null) continue;
                number = number.replaceAll("[\\s-]", "");
                if (number.isEmpty()) continue;
                FriendsOfContact contact = new FriendsOfContact();
                contact.setName(cursor.getString(0));
                contact.setNumber(number);
                list.add(contact);
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
        return list;
    }

    public static List<FriendsOfContact> readContacts(Context context) {
        return getPhoneContacts(context);
    }
}
