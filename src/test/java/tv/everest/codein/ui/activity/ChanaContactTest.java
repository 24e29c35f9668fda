/*
 * Tests the contact sheet that a long-press on a chat-list row opens. Before each test, a fresh
 * backend signs in Bob, Cid and then Ann, so the app acts for Ann. Ann befriends both, and home's
 * chat list is opened. pressBob finds Bob's row by name rather than by position. One test sends
 * Bob's profile card to Cid alone and checks both histories in ImCloud. The other turns the chana
 * switch off and on, checks the backend store after each tap, and reopens the sheet to see the
 * saved value read back.
 */
package tv.everest.codein.ui.activity;

import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.impl.ImCloud;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import backend.BackendServer;
import tv.everest.codein.R;
import tv.everest.codein.SignIn;
import tv.everest.codein.TestServers;
import tv.everest.codein.Ui;
import tv.everest.codein.nim.SendProfileCardAttachment;
import tv.everest.codein.ui.adapter.RecentContactAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static tv.everest.codein.Ui.tap;
import static tv.everest.codein.Ui.waitUntil;

/**
 * The chat list's contact sheet: introducing a contact to picked friends with a profile card, and
 * the switch that mutes a friend's chana notices.
 */
@RunWith(RobolectricTestRunner.class)
public class ChanaContactTest {
    /**
     * Counts the phone numbers used. Each setUp takes the next three, so the first one builds
     * 13500135700 to 13500135702.
     */
    private static int phones;
    private BackendServer server;
    private long ann;
    private long bob;
    /**
     * Cid is kept as an account string for ImCloud, while Ann and Bob are kept as uids for the
     * store.
     */
    private String cid;
    private RecyclerView list;

    /** Ann has friends Bob and Cid; her chat list is open. */
    @Before
    public void openChatList() throws Exception {
        server = TestServers.start();
        bob = SignIn.as(server, "1350013" + (5700 + phones++), "Bob").getUid();
        cid = String.valueOf(SignIn.as(server, "1350013" + (5700 + phones++), "Cid").getUid());
        // Ann signs in last, so the screens act for her.
        ann = SignIn.as(server, "1350013" + (5700 + phones++), "Ann").getUid();
        server.store.befriend(ann, bob);
        server.store.befriend(ann, Long.parseLong(cid));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The chat list is reached through the helper ChanaPublishTest provides for home.
        list = ChanaPublishTest.chatList(home).sessionList;
        // At least two rows, for Bob and Cid; other rows may be present too.
        waitUntil("the chat list", () -> list.getAdapter().getItemCount() >= 2);
    }

    /** Long-presses Bob's row: the contact sheet. */
    private void pressBob() {
        RecentContactAdapter rows = (RecentContactAdapter) list.getAdapter();
        // The row order is not fixed, so Bob's row is found by the name on his user info. If there
        // is no such row, the method throws.
        for (int i = 0; i < rows.getItemCount(); i++) {
            if ("Bob".equals(rows.getBean(i).getNimUserInfo().getName())) {
                list.findViewHolderForAdapterPosition(i).itemView.performLongClick();
                // Gives the sheet time to appear, so ShadowDialog.getLatestDialog returns it.
                Ui.idle(300);
                return;
            }
        }
        throw new AssertionError("no row of Bob");
    }

    @Test
    public void contactCardIsSentToEachPickedFriend() throws Exception {
        pressBob();
        // The introduce item opens the friend picker as the newest dialog.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.introduced_to));
        RecyclerView friends = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        Ui.idle(100);
        assertEquals(2, friends.getChildCount());
        View send = ShadowDialog.getLatestDialog().findViewById(R.id.send_button);
        // The send button stays disabled until a friend is picked.
        assertFalse("nobody picked yet", send.isEnabled());
        // Tapping Cid's row picks him, which enables the send button.
        tap(friends.getChildAt(1));
        assertEquals("Cid", ((android.widget.TextView) friends.getChildAt(1).findViewById(R.id.name_text)).getText().toString());
        tap(send);
        // Cid's side of his chat with Ann holds exactly one message: Bob's card, with his id and
        // name.
        List<IMMessage> atCid = ImCloud.history(cid, String.valueOf(ann), SessionTypeEnum.P2P);
        assertEquals(1, atCid.size());
        SendProfileCardAttachment card = (SendProfileCardAttachment) atCid.get(0).getAttachment();
        assertEquals("Bob's card", String.valueOf(bob), card.getProfileUserID());
        assertEquals("Bob", card.getProfileName());
        // Bob, whose card was sent, receives nothing.
        assertTrue("Bob gets nothing", ImCloud.history(String.valueOf(bob), String.valueOf(ann), SessionTypeEnum.P2P).isEmpty());
    }

    @Test
    public void friendsChanaNoticesAreMutedAndReadBack() throws Exception {
        pressBob();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.more));
        CompoundButton chana = ShadowDialog.getLatestDialog().findViewById(R.id.chana_notify);
        // Notices start switched on.
        assertTrue(chana.isChecked());
        tap(chana);
        // The tap is saved in the backend as Ann ignoring Bob's chana.
        waitUntil("the mute", () -> server.store.ignoresChana(ann, bob));
        // Closes the sheet so the next long-press builds a new one that reads the setting again.
        ShadowDialog.getLatestDialog().dismiss();

        pressBob();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.more));
        CompoundButton again = ShadowDialog.getLatestDialog().findViewById(R.id.chana_notify);
        // The reopened switch shows the saved off state once it has been read back.
        waitUntil("the setting read back", () -> !again.isChecked());
        tap(again);
        // Tapping the switch again clears the mute in the store.
        waitUntil("the unmute", () -> !server.store.ignoresChana(ann, bob));
    }
}
