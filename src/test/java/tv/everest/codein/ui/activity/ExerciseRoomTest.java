/*
 * Robolectric tests that walk a signed-in account through joining party rooms and then check the
 * result on the backend and in the IM layer. Each test signs accounts in with SignIn, publishes
 * parties with Parties.publish and builds each next screen from the intent the previous tap
 * started, taken with next(app, ...). Network work finishes later, so waitUntil polls a view or
 * server condition before each assertion. The account signed in last is the one the screens and
 * direct ApiClient calls act for, so the order of SignIn calls is part of every setup. The helpers
 * friends, row and member build the setup and find items shared by several tests.
 */
package tv.everest.codein.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import tv.everest.codein.map.LocationManager2;
import tv.everest.codein.ui.dialog.ExerciseApplyDialog;
import tv.everest.codein.ui.dialog.LiveStatusDialog;
import static tv.everest.codein.Ui.toastText;
import static tv.everest.codein.Ui.type;

import com.netease.nimlib.impl.ImCloud;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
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
import tv.everest.codein.Device;
import tv.everest.codein.R;
import tv.everest.codein.Parties;
import tv.everest.codein.SignIn;
import tv.everest.codein.TestServers;
import tv.everest.codein.api.ApiClient;
import tv.everest.codein.model.bean.PartyBean;
import tv.everest.codein.nim.InviteFriendsAttachment;
import tv.everest.codein.nim.NimMessageSender;
import tv.everest.codein.util.SharedIntStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tv.everest.codein.Parties.next;
import static tv.everest.codein.Ui.tap;
import static tv.everest.codein.Ui.waitUntil;

/** Joining party rooms: invitations, applications and their review, the live state. */
@RunWith(RobolectricTestRunner.class)
public class ExerciseRoomTest {
    /**
     * Backend reached by SignIn and read through its store; setUp assigns it before every test.
     */
    private BackendServer server;
    /**
     * Shadow of the running application; next(app, ...) takes started activity intents from it,
     * and getLatestPopupWindow reads the popup opened by a long click.
     */
    private ShadowApplication app;

    /**
     * Runs before each test, so every test gets its own TestServers.start result and a shadow of
     * the current application.
     */
    @Before
    public void setUp() throws Exception {
        server = TestServers.start();
        app = shadowOf(RuntimeEnvironment.getApplication());
    }



    /** A guest and a host who are friends, the host signed in. Answers {guest uid, host uid}. */
    private long[] friends(String guestPhone, String guest, String hostPhone, String host) {
        // The guest signs in first and the host second, so the host is the account still signed in
        // when this returns.
        long g = SignIn.as(server, guestPhone, guest).getUid();
        long h = SignIn.as(server, hostPhone, host).getUid();
        // The friendship is written straight into the server store, which is why the host's invite
        // screen lists the guest without a friend request.
        server.store.befriend(h, g);
        return new long[]{g, h};
    }

    /** The owner invites a friend from the settings' member grid; the friend accepts in the chat. */
    @Test
    public void inviteAFriendWhoAcceptsInTheChat() throws Exception {
        // pair[0] is the guest Kim and pair[1] the host Lou; Lou is signed in, so Lou publishes
        // the party below.
        long[] pair = friends("13900900201", "Kim", "13900900202", "Lou");
        long kim = pair[0], lou = pair[1];
        String id = Parties.publish("Lou picnic", 30.3, 120.3, "2", 0);
        // Opened with the room id extra, the same way the party card opens the settings.
        ExerciseSettingActivity settings = Robolectric.buildActivity(ExerciseSettingActivity.class,
                new Intent().putExtra("roomId", Parties.get(id).getRoom_id())).setup().get();
        ViewGroup grid = settings.findViewById(R.id.member_list);
        // The grid is polled until it holds two children; the second child's head image is the
        // control that starts the invite screen.
        waitUntil("the members", () -> grid.getChildCount() == 2);
        tap(grid.getChildAt(1).findViewById(R.id.head_img));
        // Built from the intent the tap started, so the invite screen gets the same extras the
        // settings screen put in.
        InviteFriendsActivity invite = Robolectric.buildActivity(InviteFriendsActivity.class, next(app, "the invite screen")).setup().get();
        ViewGroup friends = invite.findViewById(R.id.friends_list_recycler_view);
        // The single friend row is Kim, the friend written into the store above.
        waitUntil("the friends", () -> friends.getChildCount() == 1);
        assertEquals("Kim", ((TextView) friends.getChildAt(0).findViewById(R.id.name_text)).getText().toString());
        tap(friends.getChildAt(0).findViewById(R.id.add_image));
        tap(invite.findViewById(R.id.send_invite));
        // The invite screen finishing is the sign that the send completed.
        waitUntil("the invitation sent", invite::isFinishing);
        // The chat history between Kim and Lou holds exactly one message, and its attachment
        // carries the party id.
        List<IMMessage> sent = ImCloud.history(String.valueOf(kim), String.valueOf(lou), SessionTypeEnum.P2P);
        assertEquals(1, sent.size());
        assertEquals(id, ((InviteFriendsAttachment) sent.get(0).getAttachment()).getPartyId());
        // Inviting also adds a second entry to the party's member list, with status "1".
        assertEquals("1", Parties.get(id).getMember().get(1).getStatus());

        // Kim signs in again, so the chat below is opened from his side with Lou as the contact.
        SignIn.as(server, "13900900201", "Kim");
        P2PMessageActivity chat = Robolectric.buildActivity(P2PMessageActivity.class, new Intent().putExtra("contactId", String.valueOf(lou))).setup().get();
        ViewGroup rows = chat.findViewById(R.id.recycler_view);
        waitUntil("the invitation", () -> rows.getChildCount() == 1);
        View join = rows.getChildAt(0).findViewById(R.id.agreeInviteLeft);
        tap(join);
        // The join control is disabled once the join request returns, which marks the moment to
        // check the label and the server.
        waitUntil("joined", () -> !join.isEnabled());
        assertEquals(chat.getString(R.string.have_joined), ((TextView) rows.getChildAt(0).findViewById(R.id.tv_agreeInviteLeft)).getText().toString());
        assertEquals("1", Parties.get(id).getIn_party());
        assertTrue(ImCloud.teamMembers(Parties.get(id).getRoom_id()).contains(String.valueOf(kim)));
        // The attachment read again from history shows the joined flag, so a chat reopened later
        // still draws the card as joined.
        InviteFriendsAttachment kept = (InviteFriendsAttachment) ImCloud.history(String.valueOf(kim), String.valueOf(lou), SessionTypeEnum.P2P).get(0).getAttachment();
        assertEquals("the joined state is kept in the message", "1", kept.isPartyisIn());

        // The joined card opens the room on the main screen, handed on by Home (the app started through the splash).
        tap(rows.getChildAt(0).findViewById(R.id.left));
        // The device is put at the party's own coordinates, 30.3 and 120.3, before the main screen
        // is built.
        Device.locateAt(30.3, 120.3);
        SharedIntStore.getInstance().setValue(2);
        // Home is built from the intent the card tap started; Home in turn starts the main screen,
        // whose intent is taken next.
        Robolectric.buildActivity(HomeActivity.class, next(app, "Home")).setup();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next(app, "the main screen")).setup().get();
        // card_actions only exists once the party card is inflated, so findViewById returns null
        // until then.
        waitUntil("the party card", () -> main.findViewById(R.id.card_actions) != null);
        assertEquals("Lou picnic", ((TextView) main.findViewById(R.id.exercise_name)).getText().toString());
    }

    /** The row of a party in one of the feed's lists, found by its name. */
    private static View row(ViewGroup list, String name) {
        // Scans only the children the list has laid out, comparing each row's exercise_name text.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.equals(((TextView) list.getChildAt(i).findViewById(R.id.exercise_name)).getText().toString())) {
                return list.getChildAt(i);
            }
        }
        // Null when no row matches, which keeps waitUntil polling until the feed fills.
        return null;
    }

    /** MainActivity, the deep links' screen, offers joining from its party list; a reviewed party asks for an application. */
    @Test
    public void applyToJoinFromTheMainScreen() throws Exception {
        SignIn.as(server, "13900900301", "Max");
        // The party is placed at the location LocationManager2 reports for this device.
        double lat = LocationManager2.getInstance(RuntimeEnvironment.getApplication()).getLatitude();
        double lng = LocationManager2.getInstance(RuntimeEnvironment.getApplication()).getLongitude();
        // 0.002 degrees of latitude is about 220 metres north of the device, and the test then
        // looks for the party in the nearby list.
        String id = Parties.publish("Max golf", lat + 0.002, lng, "0", 1);
        // Ned signs in after Max publishes, so the main screen shows Max's party to someone who is
        // not a member.
        SignIn.as(server, "13900900302", "Ned");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup nearby = main.findViewById(R.id.neighbor_exercise_recyc);
        waitUntil("the party nearby", () -> row(nearby, "Max golf") != null);
        tap(row(nearby, "Max golf").findViewById(R.id.chakan));
        // Tapping the row's button opens the application form as the newest dialog.
        waitUntil("the application form", () -> ShadowDialog.getLatestDialog() instanceof ExerciseApplyDialog);
        ExerciseApplyDialog form = (ExerciseApplyDialog) ShadowDialog.getLatestDialog();
        type(form.findViewById(R.id.sms_edit_text), "I play on Sundays");
        tap(form.findViewById(R.id.confirm_button));
        // The application's success is only visible as this toast text.
        waitUntil("the application sent", () -> main.getString(R.string.apply_success_wait).equals(toastText()));
        // Ned's direct applyExercise call answers status "0" here, unlike the "2" that the open
        // party in ExerciseSettingTest answers.
        assertEquals("0", ApiClient.INSTANCE.applyExercise(id, "", "1").blockingFirst().getData().getStatus());
        // The typed message is stored as apply_msg on the second member entry.
        assertEquals("I play on Sundays", Parties.get(id).getMember().get(1).getApply_msg());
    }

    /** The main screen's bar shows new applications; it opens the list, where the owner agrees to one and deletes another. */
    @Test
    public void reviewApplicationsFromTheBadge() throws Exception {
        SignIn.as(server, "13900900303", "Oli");
        String id = Parties.publish("Oli chess", 30.5, 120.5, "0", 1);
        long pat = SignIn.as(server, "13900900304", "Pat").getUid();
        // Pat applies through the API, then Quin does, so there are two pending applications
        // before Oli signs back in.
        ApiClient.INSTANCE.applyExercise(id, "me please", "0").blockingFirst();
        SignIn.as(server, "13900900305", "Quin");
        ApiClient.INSTANCE.applyExercise(id, "me too", "0").blockingFirst();
        SignIn.as(server, "13900900303", "Oli");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View bar = main.findViewById(R.id.apply_bar);
        // The bar turns visible only after the unread application count has loaded.
        waitUntil("the badge", () -> bar.getVisibility() == View.VISIBLE);
        tap(bar);
        ExerciseApplyActivity list = Robolectric.buildActivity(ExerciseApplyActivity.class, next(app, "the applications")).setup().get();
        ViewGroup rows = list.findViewById(R.id.recycler_view);
        waitUntil("the applications", () -> rows.getChildCount() == 2);
        // Opening the list resets the unread count on the server to "0".
        assertEquals("0", ApiClient.INSTANCE.getExerciseApplyUnreadNum().blockingFirst().getData().getParty().getApply_num());
        // Row 0 is Pat's application, as the uid check below confirms; tapping its status control
        // agrees to it.
        tap(rows.getChildAt(0).findViewById(R.id.status));
        // Three entries means the owner, Pat and Quin's still pending application; entry 1 reaches
        // status "2" once Pat is accepted.
        waitUntil("agreed", () -> Parties.get(id).getMember().size() == 3 && "2".equals(Parties.get(id).getMember().get(1).getStatus()));
        assertEquals(String.valueOf(pat), Parties.get(id).getMember().get(1).getUid());
        assertTrue(ImCloud.teamMembers(Parties.get(id).getRoom_id()).contains(String.valueOf(pat)));
        // A long click opens a popup window, and the content view of that popup holds the delete
        // control.
        rows.getChildAt(1).performLongClick();
        tap(app.getLatestPopupWindow().getContentView().findViewById(R.id.content));
        waitUntil("deleted", () -> rows.getChildCount() == 1);
        // Two entries remain, the owner and Pat, with Quin's application gone.
        assertEquals("no application is left", 2, Parties.get(id).getMember().size());

        // Toasts are cleared so that toastText answers only the toast shown by the empty list.
        ShadowToast.reset();
        // Built with no intent once every application is handled, the list is empty and the screen
        // closes with a toast.
        ExerciseApplyActivity empty = Robolectric.buildActivity(ExerciseApplyActivity.class).setup().get();
        waitUntil("the empty list closes", empty::isFinishing);
        assertEquals(empty.getString(R.string.no_exercise_apply), toastText());
    }
    /** A member on the main screen's party card goes live (on the way), hides, shows and hides the live state again (enter and leave). */
    @Test
    public void goLiveAndHideFromThePartyCard() throws Exception {
        SignIn.as(server, "13900900306", "Ray");
        String id = Parties.publish("Ray swim", 30.6, 120.6, "0", 2);
        // Sam stays signed in from here on, so the party card below is shown as Sam sees it.
        long sam = SignIn.as(server, "13900900307", "Sam").getUid();
        ApiClient.INSTANCE.applyExercise(id, "", "1").blockingFirst();
        // The controller is kept so that newIntent can deliver the room id to the activity that is
        // already running.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        screen.newIntent(new Intent().putExtra("partyRoomId", Parties.get(id).getRoom_id()));
        waitUntil("the party card", () -> main.findViewById(R.id.card_actions) != null);
        View enter = main.findViewById(R.id.party_enter);
        tap(enter);
        // The first tap on enter sets Sam on the way, which the server records as trip_on "1".
        waitUntil("on the way", () -> main.findViewById(R.id.la_exercise_status).getVisibility() == View.VISIBLE);
        assertEquals("1", member(id, sam).getTrip_on());

        // With Sam already live, a second tap on enter opens the LiveStatusDialog.
        tap(enter);
        LiveStatusDialog live = (LiveStatusDialog) ShadowDialog.getLatestDialog();
        tap(live.findViewById(R.id.off));
        // Both conditions are required: the dialog closes and the hidden icon appears.
        waitUntil("hidden", () -> !live.isShowing() && main.findViewById(R.id.iv_exercise_status).getVisibility() == View.VISIBLE);
        // Hiding is stored as Integer.MAX_VALUE written as a string, "2147483647".
        assertEquals(String.valueOf(Integer.MAX_VALUE), member(id, sam).getHide_duration());

        // The leave button: live again, then hidden, which takes the button away.
        View leave = main.findViewById(R.id.party_leave);
        tap(leave);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.live));
        // Choosing live sets hide_duration back to "0".
        waitUntil("live again", () -> "0".equals(member(id, sam).getHide_duration()));
        assertEquals(View.VISIBLE, leave.getVisibility());
        tap(leave);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.off));
        // Hiding through the leave button sets the button to GONE.
        waitUntil("left", () -> leave.getVisibility() == View.GONE);
        assertEquals(String.valueOf(Integer.MAX_VALUE), member(id, sam).getHide_duration());

        tap(enter);
        LiveStatusDialog again = (LiveStatusDialog) ShadowDialog.getLatestDialog();
        // Sam quits the party through the API while the dialog is open, so the live request that
        // follows is refused by the server.
        ApiClient.INSTANCE.quitExercise(id).blockingFirst();
        tap(again.findViewById(R.id.live));
        waitUntil("the refusal", () -> toastText() != null && toastText().length() > 0);
        assertTrue("after an error the dialog stays for another try", again.isShowing());
    }

    private static PartyBean.MemberBean member(String partyId, long uid) {
        // Linear search through the party's members, comparing each uid string with the given id.
        for (PartyBean.MemberBean m : Parties.get(partyId).getMember()) {
            if (m.getUid().equals(String.valueOf(uid))) {
                return m;
            }
        }
        // Null when the uid is not among the party's members.
        return null;
    }

    /** The invited friend opens the party's detail (as the chat's invitation opens it) and accepts: he is in the party and its team. */
    @Test
    public void acceptAnInvitationOnThePartyDetail() throws Exception {
        long[] pair = friends("13900900310", "Vic", "13900900311", "Wes");
        long vic = pair[0], wes = pair[1];
        String id = Parties.publish("Wes yoga", 30.8, 120.8, "1", 0);
        // The invitation is made through the API only, with no chat message, because the detail
        // screen is opened directly below.
        ApiClient.INSTANCE.inviteFriendsToParty(id, String.valueOf(vic), "").blockingFirst();
        SignIn.as(server, "13900900310", "Vic");
        ExerciseDetailActivity detail = Robolectric.buildActivity(ExerciseDetailActivity.class, new Intent()
                .putExtra("partyId", id).putExtra("contactId", String.valueOf(wes)).putExtra("position", 0)).setup().get();
        TextView name = detail.findViewById(R.id.exercise_name);
        // The name appearing shows that the party has loaded, and agree is tapped only after that.
        waitUntil("the party", () -> "Wes yoga".equals(name.getText().toString()));
        tap(detail.findViewById(R.id.agree));
        waitUntil("accepted", detail::isFinishing);
        // The result intent hands the room id back to whichever screen opened the detail.
        assertEquals(Parties.get(id).getRoom_id(), shadowOf(detail).getResultIntent().getStringExtra("roomId"));
        assertEquals("a member", "1", Parties.get(id).getIn_party());
        assertTrue(ImCloud.teamMembers(Parties.get(id).getRoom_id()).contains(String.valueOf(vic)));
    }

    /** The invited friend opens the party from the chat, sees it on the detail and declines; the chat then tells him so. */
    @Test
    public void declineAnInvitationOnThePartyDetail() throws Exception {
        long[] pair = friends("13900900308", "Tom", "13900900309", "Una");
        long tom = pair[0], una = pair[1];
        String id = Parties.publish("Una tennis", 30.7, 120.7, "1", 0);
        // The party is read before the invitation; its name, times and place name fill the card's
        // attachment.
        PartyBean p = Parties.get(id);
        ApiClient.INSTANCE.inviteFriendsToParty(id, String.valueOf(tom), "").blockingFirst();
        // the message the invite screen sends with it
        IMMessage card = MessageBuilder.createCustomMessage(String.valueOf(tom), SessionTypeEnum.P2P, "",
                new InviteFriendsAttachment(id, "", p.getName(), "0", "", "", p.getBegin_timestamp(), p.getEnd_timestamp(), p.getPoi().getName()), new CustomMessageConfig());
        NimMessageSender.setExtension(card, String.valueOf(una), "0", "", 1, "0");
        NIMClient.getService(MsgService.class).sendMessage(card, false);
        // The card is sent asynchronously; the chat is opened only once the card is in the
        // history.
        waitUntil("the card sent", () -> !ImCloud.history(String.valueOf(tom), String.valueOf(una), SessionTypeEnum.P2P).isEmpty());

        SignIn.as(server, "13900900308", "Tom");
        P2PMessageActivity chat = Robolectric.buildActivity(P2PMessageActivity.class, new Intent().putExtra("contactId", String.valueOf(una))).setup().get();
        ViewGroup rows = chat.findViewById(R.id.recycler_view);
        waitUntil("the invitation", () -> rows.getChildCount() == 1);
        tap(rows.getChildAt(0).findViewById(R.id.left));
        // The intent is kept because it is needed again to hand the detail's result back to the
        // chat.
        Intent open = next(app, "the party");
        ExerciseDetailActivity detail = Robolectric.buildActivity(ExerciseDetailActivity.class, open).setup().get();
        TextView name = detail.findViewById(R.id.exercise_name);
        waitUntil("the party", () -> "Una tennis".equals(name.getText().toString()));
        assertEquals(detail.getString(R.string.half_open), ((TextView) detail.findViewById(R.id.exercise_per)).getText().toString());
        // The counter reads 1/30 while the invitation is still open.
        assertEquals("1/30", ((TextView) detail.findViewById(R.id.exercise_member_num)).getText().toString());
        tap(detail.findViewById(R.id.refuse));
        waitUntil("declined", detail::isFinishing);
        // Declining removes the invitation entry, leaving a single member.
        assertEquals("no invitation is left", 1, Parties.get(id).getMember().size());
        // Robolectric does not pass results between activities built separately, so the test
        // delivers the detail's result to the chat itself.
        shadowOf(chat).receiveResult(open, Activity.RESULT_OK, shadowOf(detail).getResultIntent());
        assertEquals(chat.getString(R.string.have_reject), ((TextView) rows.getChildAt(0).findViewById(R.id.tv_agreeInviteLeft)).getText().toString());
        tap(rows.getChildAt(0).findViewById(R.id.left));
        // Tapping a declined card again shows a toast instead of opening the party.
        assertEquals(chat.getString(R.string.exercise_is_rejected), toastText());
    }
}
