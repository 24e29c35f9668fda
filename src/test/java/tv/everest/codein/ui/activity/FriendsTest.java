/*
 * Tests Bob's friends screen, which shows a friend request above a friend list sorted by initial,
 * against the test server. open signs in the four users, sends Ann's request, befriends Zed and
 * Cid, signs Bob in again and builds the screen. names reads the shown name of each attached row
 * of a list. Taps are checked through the intents the application records and through the server
 * store.
 */
package tv.everest.codein.ui.activity;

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
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;
import tv.everest.codein.R;
import tv.everest.codein.SignIn;
import tv.everest.codein.TestServers;
import tv.everest.codein.Ui;
import tv.everest.codein.api.ApiClient;
import tv.everest.codein.model.bean.UserInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tv.everest.codein.Ui.tap;
import static tv.everest.codein.Ui.waitUntil;

/**
 * The friends screen: Ann's request above Bob's friends in A to Z order (with the customer-service
 * account), accepting and declining, opening a friend and the name search.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendsTest {
    private BackendServer server;
    private ShadowApplication app;
    private FriendsActivity screen;
    private UserInfo bob;
    private UserInfo ann;
    private UserInfo zed;

    @Before
    public void start() throws Exception {
        server = TestServers.start();
        app = shadowOf(RuntimeEnvironment.getApplication());
    }

    /** Bob with friends Zed and Cid and a request from Ann; nothing in the present code starts the screen, so it opens directly. */
    private void open(String phones) {
        bob = SignIn.as(server, phones + "1", "Bob");
        zed = SignIn.as(server, phones + "2", "Zed");
        UserInfo cid = SignIn.as(server, phones + "3", "Cid");
        ann = SignIn.as(server, phones + "4", "Ann");
        // The request is sent while Ann is the last user signed in, so it goes from Ann to Bob;
        // Bob then signs in again so the screen opens as him.
        ApiClient.INSTANCE.requestAddFriend(String.valueOf(bob.getUid()), "hi Bob").blockingFirst();
        server.store.befriend(bob.getUid(), zed.getUid());
        server.store.befriend(bob.getUid(), cid.getUid());
        bob = SignIn.as(server, phones + "1", "Bob");
        screen = Robolectric.buildActivity(FriendsActivity.class).setup().get();
    }

    private RecyclerView list(int id) {
        return screen.findViewById(id);
    }

    /**
     * Only rows the list has attached are read, each through its name_text view.
     */
    private List<String> names(int id) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list(id).getChildCount(); i++) {
            names.add(((TextView) list(id).getChildAt(i).findViewById(R.id.name_text)).getText().toString());
        }
        return names;
    }

    @Test
    public void requestAndFriendsAreListedAndTheRequestIsAccepted() throws Exception {
        open("1750013500");
        String cody = screen.getString(R.string.cody_customer_service);
        // The request row names its sender through R.id.name, not the name_text used by the friend
        // rows.
        assertEquals("Ann", ((TextView) list(R.id.apply_recycler_view).getChildAt(0).findViewById(R.id.name)).getText().toString());
        List<String> friends = new ArrayList<>(Arrays.asList("Cid", cody, "Zed"));
        // The expected order compares only the upper-cased first letter, and the sort is stable,
        // so names sharing an initial keep their listed order; the customer-service entry sorts
        // among the friends by its own first letter.
        friends.sort((a, b) -> a.substring(0, 1).toUpperCase().compareTo(b.substring(0, 1).toUpperCase()));
        assertEquals(friends, names(R.id.friends_recycler_view));

        tap(list(R.id.apply_recycler_view).getChildAt(0).findViewById(R.id.add));
        // Accepting moves Ann into the friends list; her initial A puts her first, and the server
        // records the friendship.
        waitUntil("Ann among the friends", () -> names(R.id.friends_recycler_view).contains("Ann"));
        assertEquals("Ann", names(R.id.friends_recycler_view).get(0));
        assertTrue(server.store.areFriends(bob.getUid(), ann.getUid()));

        // A friend row starts the profile screen with the uid as account, while the
        // customer-service row starts a chat with contact id 10000.
        tap(list(R.id.friends_recycler_view).getChildAt(names(R.id.friends_recycler_view).indexOf("Zed")));
        Intent profile = app.getNextStartedActivity();
        assertEquals(UserCenterActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(String.valueOf(zed.getUid()), profile.getStringExtra("account"));
        tap(list(R.id.friends_recycler_view).getChildAt(names(R.id.friends_recycler_view).indexOf(cody)));
        Intent chat = app.getNextStartedActivity();
        assertEquals(P2PMessageActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("10000", chat.getStringExtra("contactId"));
    }

    @Test
    public void declineReachesTheServerAndSearchMatchesNames() throws Exception {
        open("1750013501");
        tap(list(R.id.apply_recycler_view).getChildAt(0).findViewById(R.id.close));
        // Declining deletes Ann's request on the server, hides the request section and adds no
        // friendship.
        waitUntil("the decline", () -> server.store.friendRequest(ann.getUid(), bob.getUid()) == null);
        assertEquals(View.GONE, screen.findViewById(R.id.apply_layout).getVisibility());
        assertFalse(server.store.areFriends(bob.getUid(), ann.getUid()));

        EditText search = screen.findViewById(R.id.et);
        tap(search);
        Ui.type(search, "Ze");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.search_result_layout).getVisibility());
        assertEquals(Arrays.asList("Zed"), names(R.id.search_recycler_view));
        tap(list(R.id.search_recycler_view).getChildAt(0));
        assertEquals(String.valueOf(zed.getUid()), app.getNextStartedActivity().getStringExtra("account"));
        search.setText("");
        // The lower-case "ze" finds nothing, so the search matches names case-sensitively.
        Ui.type(search, "ze");
        assertEquals(0, list(R.id.search_recycler_view).getChildCount());
        // The back button leaves the search and shows the main scroll view again, starting no
        // activity.
        tap(screen.findViewById(R.id.back_button));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.scroll_view).getVisibility());
        assertNull(app.getNextStartedActivity());
    }

    @Test
    public void aTapOnTheDisabledSearchTellsItIsNotOpen() throws Exception {
        open("1750013502");
        // With the search layout disabled, a tap on the field shows the not-open tip instead of
        // opening the search bar.
        screen.findViewById(R.id.search_layout).setEnabled(false);
        tap(screen.findViewById(R.id.et));
        assertEquals(screen.getString(R.string.function_is_not_open_tip), Ui.toastText());
        assertEquals("the bar stays closed", View.GONE, screen.findViewById(R.id.bt).getVisibility());
    }
}
