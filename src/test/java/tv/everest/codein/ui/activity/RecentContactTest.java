/*
 * Checks the home screen's chat list against a local backend and the ImCloud message store. Rows
 * come from recent chats with friends plus a customer-service row, ordered by latest message, with
 * unread counts and times. Messages are delivered through ImCloud both before the screen opens and
 * while it is open. The test reads names, texts and unread counts from the adapter and from
 * laid-out rows, then follows a tap into the chat screen.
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
import tv.everest.codein.ui.adapter.RecentContactAdapter;
import tv.everest.codein.util.TimeFormatter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static tv.everest.codein.Ui.idle;
import static tv.everest.codein.Ui.tap;
import static tv.everest.codein.Ui.waitUntil;

/**
 * The chat list on the home screen: friends with their latest message first, unread marks, live
 * updates and opening a chat.
 */
@RunWith(RobolectricTestRunner.class)
public class RecentContactTest {
    /**
     * Static, so numbers stay distinct across tests: the first setup uses 13200131000 to
     * 13200131003.
     */
    private static int phones;
    private ShadowApplication app;
    private String me;
    private String bob;
    private String cid;
    private String dan;

    /** Bob and Cid are friends of Ann, Dan is not; Ann signs in last. */
    @Before
    public void signIn() throws Exception {
        BackendServer server = TestServers.start();
        app = shadowOf(RuntimeEnvironment.getApplication());
        long b = SignIn.as(server, "1320013" + (1000 + phones++), "Bob").getUid();
        long c = SignIn.as(server, "1320013" + (1000 + phones++), "Cid").getUid();
        dan = String.valueOf(SignIn.as(server, "1320013" + (1000 + phones++), "Dan").getUid());
        long a = SignIn.as(server, "1320013" + (1000 + phones++), "Ann").getUid();
        server.store.befriend(a, b);
        server.store.befriend(a, c);
        me = String.valueOf(a);
        bob = String.valueOf(b);
        cid = String.valueOf(c);
    }

    private static List<String> names(RecyclerView list) {
        RecentContactAdapter rows = (RecentContactAdapter) list.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows.getItemCount(); i++) {
            // Names come from each bean's IM user info, not from the row views.
            out.add(rows.getBean(i).getNimUserInfo().getName());
        }
        return out;
    }

    private static View row(RecyclerView list, int position) {
        // Gives null for a row that is not laid out; the tests only use the top two positions.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void friendsAreListedByLatestMessageAndOpenTheirChat() throws Exception {
        ImCloud.deliver(bob, me, "see you");
        ImCloud.deliver(dan, me, "buy now");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView list = home.findViewById(R.id.session_list);
        // Waits for three rows: Bob, Cid and the service row. Dan's message makes no row.
        waitUntil("the chat list", () -> list.getAdapter().getItemCount() == 3);
        String service = home.getString(R.string.cody_customer_service);
        assertEquals("a stranger's chat gets no row", Arrays.asList("Bob", "Cid", service), names(list));
        assertEquals("see you", ((TextView) row(list, 0).findViewById(R.id.content)).getText().toString());
        // Bob's row shows the status mark and one unread message; Cid has no message yet, so his
        // content view is hidden.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.status).getVisibility());
        assertEquals(1, ((RecentContactAdapter) list.getAdapter()).getBean(0).getRecentContact().getUnreadCount());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.content).getVisibility());

        // A new message from Cid moves his row to the top.
        ImCloud.deliver(cid, me, "lunch?");
        idle(100);
        assertEquals(Arrays.asList("Cid", "Bob", service), names(list));
        assertEquals("lunch?", ((TextView) row(list, 0).findViewById(R.id.content)).getText().toString());
        assertEquals("an unread chat shows its time", TimeFormatter.formatChatTime(((RecentContactAdapter) list.getAdapter()).getBean(0).getRecentContact().getTime(), true),
                ((TextView) row(list, 0).findViewById(R.id.time)).getText().toString());

        tap(row(list, 0));
        Intent next = app.getNextStartedActivity();
        assertEquals(P2PMessageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(cid, next.getStringExtra("contactId"));
        // Building the chat from the started intent marks Cid's chat as read, and the home list,
        // still open, shows this.
        Robolectric.buildActivity(P2PMessageActivity.class, next).setup();
        idle(100);
        assertEquals("opening the chat reads it", 0, ((RecentContactAdapter) list.getAdapter()).getBean(0).getRecentContact().getUnreadCount());
    }
}
