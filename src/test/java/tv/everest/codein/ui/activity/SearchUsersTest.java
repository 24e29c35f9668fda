/*
 * Tests SearchUsersActivity, reached from AddFriendActivity's search button. open() starts the
 * hub, takes the intent it started and builds the search screen from it into screen. search()
 * replaces the field's text key by key, and the card (container) shows a found user. The tests
 * check the card's texts, the friend request stored on the server, the chat intent for a friend,
 * and the hidden card or toast for the other numbers.
 */
package tv.everest.codein.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import tv.everest.codein.R;
import tv.everest.codein.SignIn;
import tv.everest.codein.TestServers;
import tv.everest.codein.Ui;
import tv.everest.codein.model.bean.UserInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static tv.everest.codein.Ui.tap;
import static tv.everest.codein.Ui.waitUntil;

/**
 * Searching a user by phone number from the add-friend hub: a card for the found user, with "add"
 * for strangers and "chat" for friends.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchUsersTest {
    private BackendServer server;
    private ShadowApplication app;
    private SearchUsersActivity screen;

    @Before
    public void start() throws Exception {
        server = TestServers.start();
        app = shadowOf(RuntimeEnvironment.getApplication());
    }

    /** Opens the search from the add-friend hub's search button. */
    private void open() {
        AddFriendActivity hub = Robolectric.buildActivity(AddFriendActivity.class).setup().get();
        tap(hub.findViewById(R.id.search));
        // The hub's search button must start SearchUsersActivity, and the search screen is built
        // from that exact intent.
        Intent next = app.getNextStartedActivity();
        assertEquals(SearchUsersActivity.class.getName(), next.getComponent().getClassName());
        screen = Robolectric.buildActivity(SearchUsersActivity.class, next).setup().get();
    }

    /** Clears the field and types the number key by key. */
    private void search(String number) {
        EditText edit = screen.findViewById(R.id.edit);
        // The field is emptied first so that each search types a whole new number instead of
        // extending the last one.
        edit.setText("");
        Ui.type(edit, number);
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private View card() {
        return screen.findViewById(R.id.container);
    }

    @Test
    public void foundUserIsShownAndSentARequest() throws Exception {
        UserInfo hal = SignIn.as(server, "17700137002", "Hal");
        UserInfo ivy = SignIn.as(server, "17700137003", "Ivy");
        // Gus signs in last and is the current user. The Gus–Hal and Hal–Ivy friendships give Ivy
        // one friend in common with Gus, shown as "1" plus the common_friend text.
        UserInfo gus = SignIn.as(server, "17700137001", "Gus");
        server.store.befriend(gus.getUid(), hal.getUid());
        server.store.befriend(hal.getUid(), ivy.getUid());
        open();

        search("17700137003");
        waitUntil("the card", () -> card().getVisibility() == View.VISIBLE);
        assertEquals("Ivy", text(R.id.name));
        assertEquals("1" + screen.getString(R.string.common_friend), text(R.id.hint));
        assertEquals(screen.getString(R.string.add), text(R.id.add));

        // Tapping add must store add_friend_msg_8 as the request from Gus to Ivy. The button then
        // changes to has_sended and is disabled.
        tap(screen.findViewById(R.id.add));
        waitUntil("the request", () -> server.store.friendRequest(gus.getUid(), ivy.getUid()) != null);
        assertEquals(screen.getString(R.string.add_friend_msg_8), server.store.friendRequest(gus.getUid(), ivy.getUid()));
        waitUntil("the button", () -> screen.getString(R.string.has_sended).equals(text(R.id.add)));
        assertFalse(screen.findViewById(R.id.add).isEnabled());
    }

    @Test
    public void shortOwnUnknownAndFriendNumbers() throws Exception {
        UserInfo kim = SignIn.as(server, "17700137012", "Kim");
        UserInfo jon = SignIn.as(server, "17700137011", "Jon");
        server.store.befriend(jon.getUid(), kim.getUid());
        open();

        // A ten-digit number brings up no card, even after a wait and an idle pass.
        search("1770013701");
        Thread.sleep(300);
        Ui.idle(100);
        assertEquals(View.GONE, card().getVisibility());

        // Jon's own number raises the is_you toast and no card.
        search("17700137011");
        waitUntil("the toast", () -> screen.getString(R.string.is_you).equals(Ui.toastText()));
        assertEquals(View.GONE, card().getVisibility());

        // For Kim, a friend, the button reads "chat", and tapping it opens P2PMessageActivity with
        // Kim's uid as contactId.
        search("17700137012");
        waitUntil("the card", () -> card().getVisibility() == View.VISIBLE);
        assertEquals(screen.getString(R.string.chat), text(R.id.add));
        tap(screen.findViewById(R.id.add));
        Intent chat = app.getNextStartedActivity();
        assertEquals(P2PMessageActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(String.valueOf(kim.getUid()), chat.getStringExtra("contactId"));

        // The toast is reset so that the earlier is_you toast cannot satisfy the null check below.
        ShadowToast.reset();
        // An unregistered number shows neither a card nor a toast.
        search("17700137019");
        Thread.sleep(300);
        Ui.idle(100);
        assertEquals(View.GONE, card().getVisibility());
        assertNull(Ui.toastText());
    }
}
