/*
 * Tests the add-friend screen against the test server: scene() creates users through SignIn and
 * ApiClient and links friends straight in server.store; open() reaches the screen by tapping
 * Home's button and building the activity from the intent that tap started. Each test then taps
 * rows of the request and suggestion lists and checks the screen's text and visibility, the NIM
 * system message status and the server store. The order start, scene, open matters: list() and
 * text() read from screen, and the UserInfo fields are set by scene(). ApiClient calls act as
 * whoever signed in last.
 */
package tv.everest.codein.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.SystemMessageService;
import com.netease.nimlib.sdk.msg.constant.SystemMessageStatus;
import com.netease.nimlib.sdk.msg.constant.SystemMessageType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;

import java.util.Collections;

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
 * The add-friend hub from the chat list: Ann's pending request and Dan (a friend of Bob's friend
 * Cid) as a suggestion; accepting, requesting, declining, "don't recommend" and the invite link.
 */
@RunWith(RobolectricTestRunner.class)
public class AddFriendTest {
    private BackendServer server;
    /**
     * Used to read the intents of started activities and to grant permissions.
     */
    private ShadowApplication app;
    /**
     * Set by open(); list() and text() fail before it.
     */
    private AddFriendActivity screen;
    private UserInfo bob;
    private UserInfo ann;
    private UserInfo dan;

    @Before
    public void start() throws Exception {
        // Each test gets the server from TestServers.start().
        server = TestServers.start();
        app = shadowOf(RuntimeEnvironment.getApplication());
        // Both storage permissions are granted for every test before any screen opens.
        app.grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Bob, his friend Cid, Cid's friend Dan, and Ann who asked Bob to be friends; Bob signs in. */
    private void scene(String phones) {
        // Each user's phone is the test's prefix plus one digit, so tests with different prefixes
        // never share users.
        bob = SignIn.as(server, phones + "1", "Bob");
        UserInfo cid = SignIn.as(server, phones + "2", "Cid");
        dan = SignIn.as(server, phones + "3", "Dan");
        ann = SignIn.as(server, phones + "4", "Ann");
        // Ann signed in last, so this request goes out as Ann, to Bob, with the message "hi Bob".
        ApiClient.INSTANCE.requestAddFriend(String.valueOf(bob.getUid()), "hi Bob").blockingFirst();
        // Friendships are written straight into the store, with no request or answer.
        server.store.befriend(bob.getUid(), cid.getUid());
        server.store.befriend(cid.getUid(), dan.getUid());
        // Signing Bob in again makes the app and later API calls act as Bob; bob is re-read from
        // this sign-in.
        bob = SignIn.as(server, phones + "1", "Bob");
    }

    /** Opens the hub with the chat list's "add friend" button and waits for the suggestions. */
    private void open(int suggestions) throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Emptying the queue of started intents means the next one read after the tap is the one
        // the button starts.
        while (app.getNextStartedActivity() != null) {
            // Home's own pages may open other screens first (e.g. the location permission).
        }
        tap(home.findViewById(R.id.addFriend));
        Intent next = app.getNextStartedActivity();
        // The intent must target AddFriendActivity before the screen is built from it.
        assertEquals(AddFriendActivity.class.getName(), next.getComponent().getClassName());
        screen = Robolectric.buildActivity(AddFriendActivity.class, next).setup().get();
        // The count is the suggestion list's child views; with 0 the wait can end at once, before
        // any load.
        waitUntil("the suggestions", () -> list(R.id.maybe_know_recycler_view).getChildCount() == suggestions);
    }

    private RecyclerView list(int id) {
        return screen.findViewById(id);
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Reads the status of the first AddFriend system message among at most ten from offset 0;
     * fails if there is none.
     */
    private SystemMessageStatus requestStatus() {
        return NIMClient.getService(SystemMessageService.class)
                .querySystemMessageByTypeBlock(Collections.singletonList(SystemMessageType.AddFriend), 0, 10).get(0).getStatus();
    }

    @Test
    public void pendingRequestIsShownAndAccepted() throws Exception {
        scene("1760013600");
        // Dan is the only suggestion: a friend of Cid, who is Bob's friend, and not yet Bob's.
        open(1);
        View request = list(R.id.friends_apply_recycler_view).getChildAt(0);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.friends_apply_container).getVisibility());
        assertEquals("Ann", text(request, R.id.name));
        assertEquals("hi Bob", text(request, R.id.hint));

        tap(request.findViewById(R.id.add));
        waitUntil("the friendship", () -> server.store.areFriends(bob.getUid(), ann.getUid()));
        // request still points at the first row's view, whose button label must turn to has_added.
        waitUntil("the row", () -> screen.getString(R.string.has_added).equals(text(request, R.id.add)));
        assertFalse(request.findViewById(R.id.add).isEnabled());
        assertEquals(SystemMessageStatus.passed, requestStatus());
        assertTrue(NIMClient.getService(FriendService.class).isMyFriend(String.valueOf(ann.getUid())));
        // Once accepted, the server holds no pending request from Ann to Bob.
        assertNull(server.store.friendRequest(ann.getUid(), bob.getUid()));
    }

    @Test
    public void aRequestAcceptedWhileTheOneAboveIsDeclinedShowsOnItsRow() throws Exception {
        scene("1760013605");
        // Eve's phone is the prefix plus 5; she signs in so the next request goes out as her.
        SignIn.as(server, "17600136055", "Eve");
        ApiClient.INSTANCE.requestAddFriend(String.valueOf(bob.getUid()), "hey").blockingFirst();
        // Bob's phone is the prefix plus 1, so this signs the same Bob back in.
        SignIn.as(server, "17600136051", "Bob");
        open(1);
        RecyclerView requests = list(R.id.friends_apply_recycler_view);
        // Eve's newer request is listed above Ann's.
        assertEquals("Eve", text(requests.getChildAt(0), R.id.name));
        assertEquals("Ann", text(requests.getChildAt(1), R.id.name));
        // The server holds Ann's answer until Eve's row is gone.
        synchronized (server.store) {
            // Ann's accept is tapped at position 1 first, then Eve's decline at position 0.
            tap(requests.getChildAt(1).findViewById(R.id.add));
            tap(requests.getChildAt(0).findViewById(R.id.close));
        }
        waitUntil("the friendship", () -> server.store.areFriends(bob.getUid(), ann.getUid()));
        // After the decline Ann's row has moved up to position 0, so the accepted label is read
        // there.
        waitUntil("Ann's row", () -> screen.getString(R.string.has_added).equals(text(requests.getChildAt(0), R.id.add)));
        assertEquals("Ann", text(requests.getChildAt(0), R.id.name));
    }

    @Test
    public void suggestedUserIsSentARequest() throws Exception {
        scene("1760013601");
        open(1);
        View dans = list(R.id.maybe_know_recycler_view).getChildAt(0);
        assertEquals("Dan", text(dans, R.id.name));
        // The hint is "1" followed by common_friend: Cid is the one shared friend.
        assertEquals("1" + screen.getString(R.string.common_friend), text(dans, R.id.hint));

        tap(dans.findViewById(R.id.add));
        waitUntil("the request", () -> server.store.friendRequest(bob.getUid(), dan.getUid()) != null);
        // The request message the server stored is add_friend_msg_3 formatted with "1".
        assertEquals(screen.getString(R.string.add_friend_msg_3, "1"), server.store.friendRequest(bob.getUid(), dan.getUid()));
        // The first row is looked up again on each poll instead of holding one view.
        waitUntil("the row", () -> screen.getString(R.string.has_sended).equals(text(list(R.id.maybe_know_recycler_view).getChildAt(0), R.id.add)));
    }

    @Test
    public void failedAnswersAndAddsAreShownAndDeclineDropsTheRow() throws Exception {
        scene("1760013602");
        // Bob accepts Ann through the API before the screen opens, so the row's later accept gets
        // an error; the message ends expired and the button keeps its add label.
        ApiClient.INSTANCE.agreeFriend(String.valueOf(ann.getUid())).blockingFirst();
        open(1);
        View request = list(R.id.friends_apply_recycler_view).getChildAt(0);
        tap(request.findViewById(R.id.add));
        waitUntil("the answer", () -> requestStatus() == SystemMessageStatus.expired);
        assertEquals(screen.getString(R.string.add), text(request, R.id.add));

        // Making Bob and Dan friends in the store makes the suggestion's add fail; the toast shows
        // the server's error text.
        server.store.befriend(bob.getUid(), dan.getUid());
        tap(list(R.id.maybe_know_recycler_view).getChildAt(0).findViewById(R.id.add));
        waitUntil("the error", () -> "You are already friends".equals(Ui.toastText()));
        assertEquals(screen.getString(R.string.add), text(list(R.id.maybe_know_recycler_view).getChildAt(0), R.id.add));

        // Eve signs in to send a fresh request; Bob then signs in again.
        UserInfo eve = SignIn.as(server, "17600136025", "Eve");
        ApiClient.INSTANCE.requestAddFriend(String.valueOf(bob.getUid()), "hey").blockingFirst();
        SignIn.as(server, "17600136021", "Bob");
        // open(0): Dan is now Bob's friend, so no suggestion is expected.
        open(0);
        // One request row, Eve's, is shown.
        assertEquals(1, list(R.id.friends_apply_recycler_view).getChildCount());
        tap(list(R.id.friends_apply_recycler_view).getChildAt(0).findViewById(R.id.close));
        assertEquals(View.GONE, screen.findViewById(R.id.friends_apply_container).getVisibility());
        // Declining marks the system message declined, while the store still holds Eve's request
        // with its message "hey".
        assertEquals(SystemMessageStatus.declined, requestStatus());
        assertEquals("hey", server.store.friendRequest(eve.getUid(), bob.getUid()));
    }

    @Test
    public void notRecommendedUserIsDroppedOnlyWhenConfirmed() throws Exception {
        scene("1760013603");
        open(1);
        // The row's close button asks for confirmation in a dialog naming Dan.
        tap(list(R.id.maybe_know_recycler_view).getChildAt(0).findViewById(R.id.close));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(screen.getString(R.string.no_tuijian_msg, "Dan"), shadowOf(dialog).getMessage().toString());
        // The negative button leaves the suggestion list showing.
        tap(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.maybe_know_list_container).getVisibility());

        tap(list(R.id.maybe_know_recycler_view).getChildAt(0).findViewById(R.id.close));
        // The positive button drops Dan; the list container hides once the answer arrives.
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        waitUntil("the row to go", () -> screen.findViewById(R.id.maybe_know_list_container).getVisibility() == View.GONE);
        // The server then returns no suggested users for Bob.
        assertTrue(ApiClient.INSTANCE.getFriendsOfSup().blockingFirst().getData().getUsers().isEmpty());
    }

    @Test
    public void smsInviteCarriesALinkToMeAndWechatNeedsTheApp() throws Exception {
        scene("1760013604");
        open(1);
        tap(screen.findViewById(R.id.wechat));
        // No WeChat app is installed, so tapping it shows only this toast.
        assertEquals(screen.getString(R.string.have_not_install_wechat), Ui.toastText());

        tap(screen.findViewById(R.id.sms));
        // The SMS screen starts after an answer on another thread, so the test polls for it.
        waitUntil("the SMS screen", () -> app.peekNextStartedActivity() != null);
        Intent sms = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        String body = sms.getStringExtra("sms_body");
        // The key is everything after "&data=", whose length is 6.
        String key = body.substring(body.indexOf("&data=") + 6);
        assertEquals(screen.getString(R.string.send_sms_content, "https://app.sample.example/m/download?kind=deeplink&data=" + key), body);
        // Decoding the key through the API gives back Bob's uid, so the link points to him.
        assertEquals(String.valueOf(bob.getUid()), ApiClient.INSTANCE.decodeQRCode(key).blockingFirst().getData().getData());
    }
}
