/*
 * Drives the home chat list under Robolectric against a test backend and the in-process IM cloud,
 * long-pressing the first row to open its action sheet. Each test signs in Bob, then Ann, so Ann
 * is the user whose list is shown, seeds a friendship or a circle, builds HomeActivity and waits
 * for the expected row count. It then taps sheet controls and checks their effects both in the
 * backend store and in ImCloud. The fields hold state shared between the helpers and the running
 * test, and home() must run before sheet() or moreSheet().
 */
package tv.everest.codein.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.impl.ImCloud;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import backend.BackendServer;
import tv.everest.codein.R;
import tv.everest.codein.SignIn;
import tv.everest.codein.TestServers;
import tv.everest.codein.Ui;
import tv.everest.codein.api.ApiClient;
import tv.everest.codein.util.SharedIntStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tv.everest.codein.Ui.idle;
import static tv.everest.codein.Ui.tap;
import static tv.everest.codein.Ui.type;
import static tv.everest.codein.Ui.waitUntil;

/** The sheets that a long press on a chat-list row opens: a friend's actions and more, and a group's. */
@RunWith(RobolectricTestRunner.class)
public class ContactSheetTest {
    /**
     * Restarted for each test by setUp, so one test's users, friendships and circles do not carry
     * into the next.
     */
    private BackendServer server;
    private long me;
    private long bob;
    private RecyclerView list;
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        server = TestServers.start();
    }

    /** Ann's chat list (the splash screen ran in this process) once it shows the given number of rows. */
    private void home(int rows) throws InterruptedException {
        // Written before the activity is built so that HomeActivity reads it during setup.
        SharedIntStore.getInstance().setValue(2);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        list = home.findViewById(R.id.session_list);
        // The list fills asynchronously, so this polls until the adapter holds exactly the given
        // count; any other count keeps it waiting.
        waitUntil("the chat list", () -> list.getAdapter().getItemCount() == rows);
    }

    /** Long-presses the first row and answers the sheet it opens. */
    private Dialog sheet() {
        // Row 0 must already be laid out, which home()'s wait provides.
        Ui.longPress(list.findViewHolderForAdapterPosition(0).itemView);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * The "more" button on the first sheet opens a second dialog, which replaces it as the latest
     * dialog.
     */
    private Dialog moreSheet() {
        tap(sheet().findViewById(R.id.more));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aFriendsSheetSetsMuteBlockAliasAndDeletesTheChat() throws Exception {
        // Bob signs in first so that Ann, signed in last, is the user whose chat list is shown.
        bob = SignIn.next(server, "Bob").getUid();
        me = SignIn.next(server, "Ann").getUid();
        server.store.befriend(me, bob);
        String b = String.valueOf(bob);
        ImCloud.deliver(b, String.valueOf(me), "hi");
        home(2);

        // (The chana notice switch is ChanaContactTest's.)
        Dialog more = moreSheet();
        Intent opened = shadowOf(home).getNextStartedActivity();
        // A null result also passes, since the long press may start no activity at all.
        assertTrue("the long press opens no chat", opened == null || !P2PMessageActivity.class.getName().equals(opened.getComponent().getClassName()));
        tap(more.findViewById(R.id.msg_mute));
        // Muting is checked at once, while blocking is stored asynchronously and must be polled.
        assertEquals(Collections.singleton(b), ImCloud.mutedOf(String.valueOf(me)));
        tap(more.findViewById(R.id.block));
        waitUntil("the block switch stored", () -> server.store.forbidsOf(me, bob).contains(2));

        // Reopening the sheet shows that the mute state is read back into the switch.
        more = moreSheet();
        assertTrue(((CompoundButton) more.findViewById(R.id.msg_mute)).isChecked());

        tap(more.findViewById(R.id.edit_alias));
        Dialog alias = ShadowDialog.getLatestDialog();
        EditText edit = alias.findViewById(R.id.edit_text);
        edit.setText("");
        type(edit, "Bob B");
        tap(alias.findViewById(R.id.confirm_button));
        // The typed "Bob B" is expected to appear as "BobB", without the space, both in the row
        // and in the server store.
        waitUntil("the alias shown", () -> "BobB".equals(((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.name)).getText().toString()));
        assertEquals("BobB", server.store.alias(me, bob));
        // Lets pending work from the alias update settle before the next sheet opens.
        idle(1000);

        tap(moreSheet().findViewById(R.id.clear_history));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // Clearing history only happens after the confirmation's positive button is pressed.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        assertTrue(ImCloud.recents(String.valueOf(me)).isEmpty());
        assertTrue(ImCloud.history(String.valueOf(me), b, SessionTypeEnum.P2P).isEmpty());
        // Clearing removes the chat's recent entry and its P2P history but leaves the friend's
        // row, so the count stays 2.
        assertEquals("the friend stays listed", 2, list.getAdapter().getItemCount());
    }

    @Test
    public void aGroupsSheetMutesTheTeamAndLeavesTheCircle() throws Exception {
        bob = SignIn.next(server, "Bob").getUid();
        // Bob creates the circle before Ann signs in, and Ann then joins it by applying.
        String circle = ApiClient.INSTANCE.createCircle("Runners", "", "", "", "", 0).blockingFirst().getData().getCi_id();
        me = SignIn.next(server, "Ann").getUid();
        ApiClient.INSTANCE.applyCircle(circle, "", "", "1").blockingFirst();
        // The team id is the circle id prefixed with "c", matching the id the ImCloud assertions
        // query.
        String team = "c" + circle;
        home(2);

        Dialog sheet = sheet();
        tap(sheet.findViewById(R.id.msg_mute));
        // A one-element array lets the anonymous callback hand its result back to the test.
        Team[] seen = new Team[1];
        NIMClient.getService(TeamService.class).queryTeam(team).setCallback(new RequestCallbackWrapper<Team>() {
            @Override
            public void onResult(int code, Team result, Throwable exception) {
                seen[0] = result;
            }
        });
        // Gives the query callback time to run before seen[0] is read.
        idle(100);
        assertEquals(TeamMessageNotifyTypeEnum.Mute, seen[0].getMessageNotifyType());

        tap(sheet.findViewById(R.id.exit));
        // Leaving is asynchronous, so this polls the team's members until Ann is gone.
        waitUntil("Ann left the circle's team", () -> !ImCloud.teamMembers(team).contains(String.valueOf(me)));
        assertEquals(Collections.singletonList(String.valueOf(bob)), ImCloud.teamMembers(team));
    }
}
