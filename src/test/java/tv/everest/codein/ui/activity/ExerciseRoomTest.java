package tv.everest.codein.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.nimlib.impl.ImCloud;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.List;

import backend.BackendServer;
import tv.everest.codein.R;
import tv.everest.codein.SignIn;
import tv.everest.codein.TestServers;
import tv.everest.codein.api.ApiClient;
import tv.everest.codein.model.bean.PartyBean;
import tv.everest.codein.nim.InviteFriendsAttachment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tv.everest.codein.Ui.tap;
import static tv.everest.codein.Ui.waitUntil;

/** Joining party rooms: invitations, applications and their review, the live state. */
@RunWith(RobolectricTestRunner.class)
public class ExerciseRoomTest {
    private BackendServer server;
    private ShadowApplication app;

    @Before
    public void setUp() throws Exception {
        server = TestServers.start();
        app = shadowOf(RuntimeEnvironment.getApplication());
    }

    private Intent next(String what) throws InterruptedException {
        waitUntil(what, () -> app.peekNextStartedActivity() != null);
        return app.getNextStartedActivity();
    }

    private static PartyBean party(String id) {
        return ApiClient.INSTANCE.getParty(id).blockingFirst().getData();
    }

    /** The owner invites a friend from the settings' member grid; the friend accepts in the chat. */
    @Test
    public void inviteAFriendWhoAcceptsInTheChat() throws Exception {
        long kim = SignIn.as(server, "13900900201", "Kim").getUid();
        long lou = SignIn.as(server, "13900900202", "Lou").getUid();
        server.store.befriend(lou, kim);
        String id = ExercisePublishTest.publish("Lou picnic", 30.3, 120.3, "2", 0);
        ExerciseSettingActivity settings = Robolectric.buildActivity(ExerciseSettingActivity.class,
                new Intent().putExtra("roomId", party(id).getRoom_id())).setup().get();
        ViewGroup grid = settings.findViewById(R.id.member_list);
        waitUntil("the members", () -> grid.getChildCount() == 2);
        tap(grid.getChildAt(1).findViewById(R.id.head_img));
        InviteFriendsActivity invite = Robolectric.buildActivity(InviteFriendsActivity.class, next("the invite screen")).setup().get();
        ViewGroup friends = invite.findViewById(R.id.friends_list_recycler_view);
        waitUntil("the friends", () -> friends.getChildCount() == 1);
        assertEquals("Kim", ((TextView) friends.getChildAt(0).findViewById(R.id.name_text)).getText().toString());
        tap(friends.getChildAt(0).findViewById(R.id.add_image));
        tap(invite.findViewById(R.id.send_invite));
        waitUntil("the invitation sent", invite::isFinishing);
        List<IMMessage> sent = ImCloud.history(String.valueOf(kim), String.valueOf(lou), SessionTypeEnum.P2P);
        assertEquals(1, sent.size());
        assertEquals(id, ((InviteFriendsAttachment) sent.get(0).getAttachment()).getPartyId());
        assertEquals("1", party(id).getMember().get(1).getStatus());

        SignIn.as(server, "13900900201", "Kim");
        P2PMessageActivity chat = Robolectric.buildActivity(P2PMessageActivity.class, new Intent().putExtra("contactId", String.valueOf(lou))).setup().get();
        ViewGroup rows = chat.findViewById(R.id.recycler_view);
        waitUntil("the invitation", () -> rows.getChildCount() == 1);
        View join = rows.getChildAt(0).findViewById(R.id.agreeInviteLeft);
        tap(join);
        waitUntil("joined", () -> !join.isEnabled());
        assertEquals(chat.getString(R.string.have_joined), ((TextView) rows.getChildAt(0).findViewById(R.id.tv_agreeInviteLeft)).getText().toString());
        assertEquals("1", party(id).getIn_party());
        assertTrue(ImCloud.teamMembers(party(id).getRoom_id()).contains(String.valueOf(kim)));
        InviteFriendsAttachment kept = (InviteFriendsAttachment) ImCloud.history(String.valueOf(kim), String.valueOf(lou), SessionTypeEnum.P2P).get(0).getAttachment();
        assertEquals("the joined state is kept in the message", "1", kept.isPartyisIn());
    }
}
