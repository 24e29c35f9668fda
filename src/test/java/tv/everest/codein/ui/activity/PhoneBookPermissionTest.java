/*
 * Checks the contacts screen shown at the end of sign-up, using a local backend and a device phone
 * book that PhoneBook.fill sets. scene() creates the accounts and one uploaded book first, then
 * opens the screen and waits until Oz is suggested. Each test then either grants contacts and
 * syncs, or taps sync without the permission. In both cases it checks the rows and what the server
 * store holds.
 */
package tv.everest.codein.ui.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.view.View;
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
import tv.everest.codein.api.ApiClient;
import tv.everest.codein.db.ContactDao;
import tv.everest.codein.model.bean.UserInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tv.everest.codein.Ui.tap;
import static tv.everest.codein.Ui.waitUntil;

/**
 * The contacts step at the end of sign-up: Oz (who has Lea's number) is suggested, then Lea lets
 * the app read her phone book, which holds Mia (on the app) and Ned (not on the app).
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneBookPermissionTest {
    private BackendServer server;
    private ShadowApplication app;
    private PhoneBookPermissionActivity screen;
    private UserInfo lea;
    private UserInfo mia;
    private UserInfo oz;

    @Before
    public void start() throws Exception {
        server = TestServers.start();
        app = shadowOf(RuntimeEnvironment.getApplication());
        // A fresh install has no uploaded phone book yet.
        ContactDao.getInstance(RuntimeEnvironment.getApplication()).dropTable();
    }

    /**
     * phones is a ten-digit prefix, and each account adds one digit: Lea 1, Mia 2, Oz 3. Ned's 9
     * has no account. The upload runs before Lea signs in, while Oz is the last user signed in.
     */
    private void scene(String phones) throws Exception {
        mia = SignIn.as(server, phones + "2", "Mia");
        oz = SignIn.as(server, phones + "3", "Oz");
        ApiClient.INSTANCE.uploadContacts("[{\"name\":\"Lea\",\"contact\":\"" + phones + "1\"},{\"name\":\"Ned\",\"contact\":\"" + phones + "9\"}]").blockingFirst();
        lea = SignIn.as(server, phones + "1", "Lea");
        // Mia's number is split with spaces: for 1780013800 it becomes "178 0013 8002". The check
        // after the sync expects it back as 17800138002.
        PhoneBook.fill("Mia M", phones.substring(0, 3) + " " + phones.substring(3, 7) + " " + phones.substring(7) + "2", "Ned N", phones + "9");
        // The tag step opens this screen when contacts may not be read yet.
        screen = Robolectric.buildActivity(PhoneBookPermissionActivity.class).setup().get();
        // Before any sync, Oz is the only suggestion.
        waitUntil("the suggestion", () -> rows().getChildCount() == 1);
    }

    private RecyclerView rows() {
        return screen.findViewById(R.id.recycler_view);
    }

    private String text(int row, int id) {
        return ((TextView) rows().getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void grantedPhoneBookIsUploadedMatchedAndAddedFrom() throws Exception {
        scene("1780013800");
        assertEquals("Oz", text(0, R.id.name));
        assertEquals(screen.getString(R.string.maybe_know), text(0, R.id.hint));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.sync_phone_book_container).getVisibility());

        app.grantPermissions(Manifest.permission.READ_CONTACTS);
        tap(screen.findViewById(R.id.sync_phone_book));
        // The sync gives three rows: Mia from the book, Oz, and Ned, who is not on the app and
        // gets an invite button.
        waitUntil("the matches", () -> rows().getChildCount() == 3);
        Map<String, String> uploaded = new HashMap<>();
        uploaded.put("17800138002", "Mia M");
        uploaded.put("17800138009", "Ned N");
        // Both numbers are stored without spaces, along with the book names.
        assertEquals(uploaded, server.store.contacts(lea.getUid()));
        assertEquals(View.GONE, screen.findViewById(R.id.sync_phone_book_container).getVisibility());
        assertEquals("Mia", text(0, R.id.name));
        assertEquals(screen.getString(R.string.phone_book) + "Mia M", text(0, R.id.hint));
        assertEquals("Oz", text(1, R.id.name));
        assertEquals("Ned N", text(2, R.id.name));
        assertEquals(screen.getString(R.string.know_in_sup, 2), text(2, R.id.hint));
        assertEquals(screen.getString(R.string.invite), text(2, R.id.add));

        tap(rows().getChildAt(0).findViewById(R.id.add));
        waitUntil("the request", () -> server.store.friendRequest(lea.getUid(), mia.getUid()) != null);
        assertEquals(screen.getString(R.string.add_friend_msg_1), server.store.friendRequest(lea.getUid(), mia.getUid()));
        // After the request, the row's button reads has_sended.
        waitUntil("the row", () -> screen.getString(R.string.has_sended).equals(text(0, R.id.add)));

        // The first tap on next only shows a dialog. Once the dialog is dismissed the label still
        // reads next, and a second tap starts the home screen.
        tap(screen.findViewById(R.id.next));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals(screen.getString(R.string.next), ((TextView) screen.findViewById(R.id.next)).getText().toString());
        tap(screen.findViewById(R.id.next));
        assertEquals(HomeActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deniedPhoneBookStaysAndNotRecommendedIsDropped() throws Exception {
        scene("1780013801");
        // READ_CONTACTS is not granted in this test, so the tap uploads nothing and starts no
        // screen.
        tap(screen.findViewById(R.id.sync_phone_book));
        Ui.idle(100);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.sync_phone_book_container).getVisibility());
        assertTrue(server.store.contacts(lea.getUid()).isEmpty());
        assertNull(app.peekNextStartedActivity());

        // Closing Oz's row asks with a message that names him. Confirming removes the row and
        // leaves Lea's may-know list empty on the server.
        tap(rows().getChildAt(0).findViewById(R.id.close));
        assertEquals(screen.getString(R.string.no_tuijian_msg, "Oz"), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        waitUntil("the row to go", () -> rows().getChildCount() == 0);
        assertTrue(ApiClient.INSTANCE.getMayKnowList().blockingFirst().getData().getUsers().isEmpty());
    }
}
