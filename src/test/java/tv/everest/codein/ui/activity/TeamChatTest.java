/*
 * Checks a circle's group chat under Robolectric, where ImCloud holds each account's message
 * history and can deliver incoming messages. The @Before signs in three users in turn. The first
 * creates an open circle and the next two apply to join it, which leaves the last one signed in as
 * the device user. The team id is the circle id prefixed with c. One test goes from the home
 * session list into the chat, sends text and reads it back from the other members' histories, then
 * delivers a reply. The other types @ and carries the member picker's result back into the edit
 * field.
 */
package tv.everest.codein.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.impl.ImCloud;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import backend.BackendServer;
import tv.everest.codein.R;
import tv.everest.codein.SignIn;
import tv.everest.codein.TestServers;
import tv.everest.codein.api.ApiClient;
import tv.everest.codein.ui.adapter.P2PMessageAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tv.everest.codein.Ui.idle;
import static tv.everest.codein.Ui.tap;
import static tv.everest.codein.Ui.type;
import static tv.everest.codein.Ui.waitUntil;

/**
 * Team chats: a circle's room is an IM team that the backend keeps in step with the circle's
 * members; what one member sends reaches every other one.
 */
@RunWith(RobolectricTestRunner.class)
public class TeamChatTest {
    private BackendServer server;
    /**
     * Account ids are kept as strings, the form in which messages report their sender.
     */
    private String me;
    private String bob;
    private String cid;
    private String team;

    /** Bob's open circle "Runners", joined by Cid and then by Ann, who is the user here. */
    @Before
    public void joinACircle() throws Exception {
        server = TestServers.start();
        bob = String.valueOf(SignIn.next(server, "Bob").getUid());
        // Created while the first user is signed in, so that user owns the circle.
        String circle = ApiClient.INSTANCE.createCircle("Runners", "", "", "", "", 0).blockingFirst().getData().getCi_id();
        cid = String.valueOf(SignIn.next(server, "Cid").getUid());
        // Each applyCircle runs as whoever signed in last; the order matters because the session
        // row's latest content names the final joiner.
        ApiClient.INSTANCE.applyCircle(circle, "", "", "1").blockingFirst();
        me = String.valueOf(SignIn.next(server, "Ann").getUid());
        ApiClient.INSTANCE.applyCircle(circle, "", "", "1").blockingFirst();
        // The IM team id that the backend uses for this circle.
        team = "c" + circle;
    }

    /**
     * The team history stored for one account; the test reads the last element as the latest
     * message.
     */
    private List<IMMessage> stored(String owner) {
        return ImCloud.history(owner, team, SessionTypeEnum.Team);
    }

    /**
     * Adapter position 0 holds the newest message, so this reads the latest one the chat shows.
     */
    private static IMMessage newest(P2PMessageActivity chat) {
        return ((P2PMessageAdapter) ((RecyclerView) chat.findViewById(R.id.recycler_view)).getAdapter()).getMessage(0);
    }

    @Test
    public void theTeamIsListedAndItsChatReachesEveryMember() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView list = home.findViewById(R.id.session_list);
        // The team's row is expected at position 0 and shows the join notice as its latest
        // content.
        waitUntil("the team's row", () -> list.getAdapter().getItemCount() == 2);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Runners", ((TextView) row.findViewById(R.id.name)).getText().toString());
        assertEquals("Ann joined the group", ((TextView) row.findViewById(R.id.content)).getText().toString());

        tap(row);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        P2PMessageActivity chat = Robolectric.buildActivity(P2PMessageActivity.class, open).setup().get();
        // Gives the chat time to load the team before the title is read and a message is sent.
        idle(100);
        assertEquals("Runners", ((TextView) chat.findViewById(R.id.name)).getText().toString());
        type((EditText) chat.findViewById(R.id.nim_edit), "run at six?");
        tap(chat.findViewById(R.id.nim_send));
        // Each other member must have the sent text as their last stored message, with the device
        // user as sender.
        for (String member : new String[]{bob, cid}) {
            IMMessage got = stored(member).get(stored(member).size() - 1);
            assertEquals("run at six?", got.getContent());
            assertEquals(me, got.getFromAccount());
        }

        // A reply from the circle owner arrives as incoming text; the chat shows it at position 0
        // with the sender's nickname in the left-hand bubble.
        ImCloud.deliver(bob, team, SessionTypeEnum.Team, MsgTypeEnum.text, "yes", null);
        idle(100);
        assertEquals("yes", newest(chat).getContent());
        assertEquals("Bob", ((TextView) ((RecyclerView) chat.findViewById(R.id.recycler_view))
                .findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.nick_name_left)).getText().toString());
    }

    @Test
    public void anAtInTheGroupChatPicksMembersToMention() throws Exception {
        P2PMessageActivity chat = Robolectric.buildActivity(P2PMessageActivity.class,
                new Intent().putExtra("contactId", team).putExtra("sessionTypeEnum", 1)).setup().get();
        idle(100);
        EditText edit = chat.findViewById(R.id.nim_edit);
        // Typing @ starts the member picker for a result, with the team id passed as roomId.
        type(edit, "hi @");
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(team, pick.getStringExtra("roomId"));
        SelectAitActivity members = Robolectric.buildActivity(SelectAitActivity.class, pick).setup().get();
        RecyclerView rows = members.findViewById(R.id.friends_list_recycler_view);
        // Two rows: the other members, without the device user.
        waitUntil("the other members", () -> rows.getAdapter().getItemCount() == 2);
        for (int i = 0; i < 2; i++) {
            tap(rows.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.add_image));
        }
        tap(members.findViewById(R.id.send_invite));
        assertTrue(members.isFinishing());
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, shadowOf(members).getResultIntent());
        // Each picked member is appended after the typed @ as @name followed by a space.
        assertEquals("hi @Bob @Cid ", edit.getText().toString());
    }
}
