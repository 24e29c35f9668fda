/*
 * Tests SearchActivity's message and friend search. signIn() creates Bob, Cid and Ann, makes Ann a
 * friend of both, and leaves Ann signed in as the current user. Messages are placed in the chats
 * with ImCloud.deliver, and search() opens SearchActivity and types a query. The first test
 * follows each started intent from SearchActivity to SearchContactActivity to P2PMessageActivity,
 * building the next screen from the intent the previous one started.
 */
package tv.everest.codein.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.impl.ImCloud;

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
import tv.everest.codein.ui.adapter.P2PMessageAdapter;
import tv.everest.codein.view.SearchEditText;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static tv.everest.codein.Ui.idle;
import static tv.everest.codein.Ui.tap;
import static tv.everest.codein.Ui.type;

/**
 * Search from the main screen: messages found per chat, narrowed to one chat, opening the chat at
 * the hit; friends found by name.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchChatTest {
    /**
     * The counter is added to 1000 and incremented on each sign-in, so every user in the run gets
     * a different phone suffix: 1000, 1001 and 1002 in the first test.
     */
    private static int phones;
    private ShadowApplication app;
    private String me;
    private String bob;
    private String cid;

    @Before
    public void signIn() throws Exception {
        BackendServer server = TestServers.start();
        app = shadowOf(RuntimeEnvironment.getApplication());
        long b = SignIn.as(server, "1300013" + (1000 + phones++), "Bob").getUid();
        long c = SignIn.as(server, "1300013" + (1000 + phones++), "Cid").getUid();
        // Ann signs in last, so the screens run as her; me holds her uid as the chat side for
        // delivered messages.
        long a = SignIn.as(server, "1300013" + (1000 + phones++), "Ann").getUid();
        server.store.befriend(a, b);
        server.store.befriend(a, c);
        me = String.valueOf(a);
        bob = String.valueOf(b);
        cid = String.valueOf(c);
    }

    private static SearchActivity search(String text) {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        type(((SearchEditText) search.findViewById(R.id.search_edit)).getEditText(), text);
        // The idle pass lets the search triggered by typing finish before the lists are read.
        idle(100);
        return search;
    }

    private static String text(RecyclerView list, int position, int id) {
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the
        // position must be on screen.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void hitsAreGroupedPerChatAndOpenTheChatAtTheHit() {
        // Three of the four messages contain "pizza": two in Bob's chat and one in Cid's. "bring
        // drinks" matches nothing.
        ImCloud.deliver(bob, me, "pizza tonight?");
        ImCloud.deliver(me, bob, "pizza, yes");
        ImCloud.deliver(cid, me, "no pizza for me");
        ImCloud.deliver(bob, me, "bring drinks");
        SearchActivity search = search("pizza");
        RecyclerView hits = search.findViewById(R.id.contact_recycler_view);
        assertEquals(2, hits.getAdapter().getItemCount());
        // Cid's chat has one hit, so its row shows the message itself. Bob's chat, at position 1,
        // has two hits, so its row shows the count followed by the chat_record string.
        assertEquals("Cid", text(hits, 0, R.id.name));
        assertEquals("no pizza for me", text(hits, 0, R.id.content));
        assertEquals("2" + search.getString(R.string.chat_record), text(hits, 1, R.id.content));

        tap(hits.findViewHolderForAdapterPosition(1).itemView);
        Intent next = app.getNextStartedActivity();
        assertEquals(SearchContactActivity.class.getName(), next.getComponent().getClassName());
        RecyclerView inChat = Robolectric.buildActivity(SearchContactActivity.class, next).setup().get().findViewById(R.id.recycler_view);
        idle(100);
        // Inside Bob's chat both hits are listed. Position 1 is "pizza tonight?", which was
        // delivered first.
        assertEquals(2, inChat.getAdapter().getItemCount());
        assertEquals("pizza tonight?", text(inChat, 1, R.id.content));

        tap(inChat.findViewHolderForAdapterPosition(1).itemView);
        next = app.getNextStartedActivity();
        // The chat opened from the hit is with Bob.
        assertEquals(bob, next.getStringExtra("contactId"));
        P2PMessageActivity chat = Robolectric.buildActivity(P2PMessageActivity.class, next).setup().get();
        idle(100);
        P2PMessageAdapter rows = (P2PMessageAdapter) ((RecyclerView) chat.findViewById(R.id.recycler_view)).getAdapter();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < rows.getItemCount(); i++) {
            shown.add(rows.getMessage(i).getContent());
        }
        // The rows run newest first, down to the tapped hit, which is the oldest message in Bob's
        // chat.
        assertEquals("the hit and what came after", Arrays.asList("bring drinks", "pizza, yes", "pizza tonight?"), shown);
    }

    @Test
    public void friendsAreFoundByNameAndNothingFoundHidesTheLists() {
        // Among Ann's friends, "Ci" matches only Cid; tapping him starts a chat whose contactId is
        // his uid.
        SearchActivity search = search("Ci");
        RecyclerView friends = search.findViewById(R.id.codein_recycler_view);
        assertEquals(1, friends.getAdapter().getItemCount());
        tap(friends.findViewHolderForAdapterPosition(0).itemView);
        assertEquals(cid, app.getNextStartedActivity().getStringExtra("contactId"));

        // A fresh SearchActivity is built for a query with no matches, and both the friend and the
        // chat containers must be hidden.
        search = search("xyz");
        assertEquals(View.GONE, search.findViewById(R.id.codein_container).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.contact_container).getVisibility());
    }
}
