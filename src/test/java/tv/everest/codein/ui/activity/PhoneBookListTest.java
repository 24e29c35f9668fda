/*
 * Exercises the phone-book screen reached from the add-friend hub, against a local backend, a
 * device phone book that PhoneBook.fill sets per test, and the app's contact table, which is
 * dropped before each test. Each test fills the book, opens the screen through the hub, waits for
 * the sync, and reads names from the two lists. Contacts already on the app show their app name;
 * the others show their phone-book name. The server's stored contacts and friend requests are read
 * back from its store.
 */
package tv.everest.codein.ui.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import backend.BackendServer;
import tv.everest.codein.PhoneBook;
import tv.everest.codein.R;
import tv.everest.codein.SignIn;
import tv.everest.codein.TestServers;
import tv.everest.codein.Ui;
import tv.everest.codein.db.ContactDao;
import tv.everest.codein.model.bean.UserInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static tv.everest.codein.Ui.tap;
import static tv.everest.codein.Ui.waitUntil;

/**
 * The phone book from the add-friend hub: contacts on the app and the others, kept in step with
 * the device's phone book, with a name search.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneBookListTest {
    private BackendServer server;
    private ShadowApplication app;
    private PhoneBookListActivity screen;

    @Before
    public void start() throws Exception {
        server = TestServers.start();
        app = shadowOf(RuntimeEnvironment.getApplication());
        // Dropping the table makes every test start as if no phone book had been synced before.
        ContactDao.getInstance(RuntimeEnvironment.getApplication()).dropTable();
    }

    /** Taps the hub's phone-book button; answers the screen it opens, or null. */
    private PhoneBookListActivity open() {
        // Each call builds a fresh hub, so a second open() reruns the screen's sync with whatever
        // the device book holds at that point.
        AddFriendActivity hub = Robolectric.buildActivity(AddFriendActivity.class).setup().get();
        tap(hub.findViewById(R.id.txl));
        Intent next = app.getNextStartedActivity();
        // No started activity means the hub did not open the screen, as happens before contacts
        // may be read. Otherwise the started intent builds the screen, which is also stored in the
        // screen field for the helpers.
        return next == null ? null : (screen = Robolectric.buildActivity(PhoneBookListActivity.class, next).setup().get());
    }

    private RecyclerView list(int id) {
        return screen.findViewById(id);
    }

    private String text(int list, int row, int id) {
        // getChildAt counts laid-out children, so row is a visible position, not an adapter index.
        return ((TextView) list(list).getChildAt(row).findViewById(id)).getText().toString();
    }

    /** Waits for the sync that starts a second after the screen opens, until the lists hold these many rows. */
    private void synced(int onApp, int others) throws Exception {
        Ui.idle(1000);
        waitUntil("the lists", () -> rows(R.id.friends_of_codein_container, R.id.friends_of_codein_recycler_view) == onApp
                && rows(R.id.friends_of_contact_container, R.id.friends_of_contact_recycler_view) == others);
    }

    /** The rows a list shows (an empty list hides its section and keeps its old rows). */
    private int rows(int section, int list) {
        return screen.findViewById(section).getVisibility() == View.GONE ? 0 : list(list).getChildCount();
    }

    @Test
    public void changedPhoneBookIsSyncedAndListed() throws Exception {
        // Mia and Qin sign up first; Lea signs in last and is the user whose book gets synced.
        SignIn.as(server, "17900139002", "Mia");
        UserInfo qin = SignIn.as(server, "17900139003", "Qin");
        UserInfo lea = SignIn.as(server, "17900139001", "Lea");
        app.grantPermissions(Manifest.permission.READ_CONTACTS);
        // Mia is on the app and Ned's number has no account, which gives one row in each list.
        PhoneBook.fill("Mia M", "17900139002", "Ned N", "17900139009");
        open();
        synced(1, 1);
        assertEquals("Mia", text(R.id.friends_of_codein_recycler_view, 0, R.id.name));
        assertEquals("Ned N", text(R.id.friends_of_contact_recycler_view, 0, R.id.name));

        // The new book drops Ned and adds Qin, who is on the app.
        PhoneBook.fill("Mia M", "17900139002", "Qin Q", "17900139003");
        open();
        synced(2, 0);
        Map<String, String> book = new HashMap<>();
        book.put("17900139002", "Mia M");
        book.put("17900139003", "Qin Q");
        // The server holds exactly the current book, keyed by number with the book names, so Ned
        // is gone.
        assertEquals(book, server.store.contacts(lea.getUid()));
        assertEquals("Qin", text(R.id.friends_of_codein_recycler_view, 1, R.id.name));

        // Qin's row is the second one; its add button sends a request whose text is
        // add_friend_msg_1.
        tap(list(R.id.friends_of_codein_recycler_view).getChildAt(1).findViewById(R.id.add));
        waitUntil("the request", () -> server.store.friendRequest(lea.getUid(), qin.getUid()) != null);
        assertEquals(screen.getString(R.string.add_friend_msg_1), server.store.friendRequest(lea.getUid(), qin.getUid()));
    }

    @Test
    public void permissionComesFirstSearchMatchesNamesAndDroppedContactStaysOff() throws Exception {
        SignIn.as(server, "17900139012", "Mia");
        SignIn.as(server, "17900139011", "Lea");
        PhoneBook.fill("Mia M", "17900139012", "Ned N", "17900139019");
        assertNull(open());
        // Without the permission, open() returns null and a dialog names the permission being
        // asked for.
        TextView asked = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.permission_front) + RuntimeEnvironment.getApplication().getString(R.string.phone_book_title)
                + RuntimeEnvironment.getApplication().getString(R.string.permission_after), asked.getText().toString());

        app.grantPermissions(Manifest.permission.READ_CONTACTS);
        open();
        synced(1, 1);
        EditText search = screen.findViewById(R.id.et);
        // Focusing the search turns the bt button into cancel.
        tap(search);
        assertEquals(screen.getString(R.string.cancel), ((TextView) screen.findViewById(R.id.bt)).getText().toString());
        Ui.type(search, "Ne");
        assertEquals("the clear icon", View.VISIBLE, screen.findViewById(R.id.iv_clear).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.search_friends_container).getVisibility());
        assertEquals(1, list(R.id.search_friends_recycler_view).getChildCount());
        assertEquals("Ned N", text(R.id.search_friends_recycler_view, 0, R.id.name));
        // Clearing the field first makes "mia" the whole query, and that lower-case query lists no
        // row.
        search.setText("");
        Ui.type(search, "mia");
        assertEquals(0, list(R.id.search_friends_recycler_view).getChildCount());
        // Cancel hides the button, empties the field and shows no_focus_container again.
        tap(screen.findViewById(R.id.bt));
        assertEquals("cancel closes the bar", View.GONE, screen.findViewById(R.id.bt).getVisibility());
        assertEquals("", search.getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.no_focus_container).getVisibility());

        // Closing Mia's row asks for confirmation; after the positive button her row leaves the
        // on-app list.
        tap(list(R.id.friends_of_codein_recycler_view).getChildAt(0).findViewById(R.id.close));
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        waitUntil("the row to go", () -> list(R.id.friends_of_codein_recycler_view).getChildCount() == 0);
        // After reopening and syncing again, Mia stays off while Ned remains in the other list.
        open();
        synced(0, 1);
        assertEquals("Ned N", text(R.id.friends_of_contact_recycler_view, 0, R.id.name));
    }
}
