/*
 * Tests audio and video calls on the call screen through ImCloud, where the test plays Bob's side
 * with his account. Before each test a fresh backend signs in Bob and then Ann and makes them
 * friends, so the app acts for Ann. The call screen is never built directly: callScreen waits for
 * the intent the app started and builds the activity from it. It keeps that screen's controller,
 * so closed can check that the screen finished itself and then tear it down. Results are read from
 * the screen, from the call's state in the cloud ("ringing", "talking" or "ended"), from toasts,
 * and from the call record messages in each side's history. idle advances time, so timeouts run
 * within the test.
 */
package tv.everest.codein.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.impl.ImCloud;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;
import com.netease.nimlib.sdk.avchat.constant.AVChatRecordState;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

import backend.BackendServer;
import tv.everest.codein.R;
import tv.everest.codein.SignIn;
import tv.everest.codein.TestServers;
import tv.everest.codein.Ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tv.everest.codein.Ui.idle;
import static tv.everest.codein.Ui.tap;
import static tv.everest.codein.Ui.waitUntil;

/**
 * Audio calls through the IM cloud: the other side is an account the test drives in the cloud.
 */
@RunWith(RobolectricTestRunner.class)
public class CallTest {
    /**
     * Shadow application; started intents are read from it, and permissions are granted on it per
     * test.
     */
    private ShadowApplication app;
    /**
     * Bob's and Ann's uids as strings, the form ImCloud uses for accounts.
     */
    private String bob;
    private String me;

    /** Bob is a friend of Ann, who signs in last. */
    @Before
    public void befriend() throws Exception {
        // A fresh backend for every test.
        BackendServer server = TestServers.start();
        app = shadowOf(RuntimeEnvironment.getApplication());
        long b = SignIn.next(server, "Bob").getUid();
        long a = SignIn.next(server, "Ann").getUid();
        // The friendship is written straight into the backend's store.
        server.store.befriend(a, b);
        bob = String.valueOf(b);
        me = String.valueOf(a);
    }

    /**
     * Controller of the screen that callScreen last opened. closed() acts on it, so it must follow
     * a callScreen call.
     */
    private ActivityController<AVChatActivity> open;

    /** The call screen the app asked for, opened. */
    private AVChatActivity callScreen() throws InterruptedException {
        // peek does not consume the intent; once the app has started something, get pops it, and
        // the test requires it to be the call screen.
        waitUntil("the call screen", () -> app.peekNextStartedActivity() != null);
        Intent next = app.getNextStartedActivity();
        assertEquals(AVChatActivity.class.getName(), next.getComponent().getClassName());
        open = Robolectric.buildActivity(AVChatActivity.class, next).setup();
        // Lets the screen's start-up and the call setup run before the test reads the screen.
        idle(100);
        return open.get();
    }

    /** The call screen has closed itself (and goes, as the system then destroys it). */
    private void closed() {
        // The screen must have finished itself. pause, stop and destroy then run the lifecycle the
        // system would run after that.
        assertTrue(open.get().isFinishing());
        open.pause().stop().destroy();
    }

    private static ImCloud.Call current() {
        // The call the SDK reports as current, looked up in the cloud by its chat id. It is null
        // when no call was placed, as the permission test checks.
        return ImCloud.callOf(AVChatManager.getInstance().getCurrentChatId());
    }

    private AVChatAttachment lastRecord(String owner, String other) {
        // The newest message in owner's P2P history with other must be an avchat record; an empty
        // history throws.
        List<IMMessage> chat = ImCloud.history(owner, other, SessionTypeEnum.P2P);
        IMMessage last = chat.get(chat.size() - 1);
        assertEquals(MsgTypeEnum.avchat, last.getMsgType());
        return (AVChatAttachment) last.getAttachment();
    }

    /** The chat list's sheet of its first row, Bob's (long-pressed). */
    private static Dialog sheetOfBob() throws InterruptedException {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView list = home.findViewById(R.id.session_list);
        // Two rows must be present before the long-press. The caller checks that row 0 is Bob by
        // reading the name on the sheet.
        waitUntil("the chat list", () -> list.getAdapter().getItemCount() == 2);
        Ui.longPress(list.findViewHolderForAdapterPosition(0).itemView);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aVoiceCallFromTheChatListIsAnsweredAndEndedByThePeer() throws Exception {
        // A voice call needs only the microphone.
        app.grantPermissions(Manifest.permission.RECORD_AUDIO);
        Dialog sheet = sheetOfBob();
        assertEquals("Bob", ((TextView) sheet.findViewById(R.id.name)).getText().toString());
        tap(sheet.findViewById(R.id.voice_call));

        AVChatActivity screen = callScreen();
        ImCloud.Call call = current();
        assertEquals(me, call.from);
        assertEquals(bob, call.to);
        assertEquals(AVChatType.AUDIO, call.type);
        assertEquals("Bob", ((TextView) screen.findViewById(R.id.other_name)).getText().toString());
        assertEquals(screen.getString(R.string.avchat_outgoing_tip), ((TextView) screen.findViewById(R.id.tip)).getText().toString());

        // Bob accepts; the cloud answers with status 200.
        assertEquals(200, ImCloud.answer(call.id, bob, AVChatEventType.CALLEE_ACK_AGREE));
        idle(100);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.timer).getVisibility());
        // Three seconds of talk, which show up as a duration of 3 in Ann's record below.
        idle(3000);
        assertEquals(200, ImCloud.hangUp(call.id, bob));
        idle(100);
        // After Bob hangs up, the screen closes by itself with the finish toast. Both sides hold a
        // record: Bob's marks success, and Ann's holds the duration.
        closed();
        assertEquals(screen.getString(R.string.avchat_call_finish), ShadowToast.getTextOfLatestToast());
        assertEquals(AVChatRecordState.Success, lastRecord(bob, me).getState());
        assertEquals(3, lastRecord(me, bob).getDuration());
    }

    @Test
    public void aVideoCallFromTheChatListShowsBothPicturesOnceAnswered() throws Exception {
        // A video call needs the camera as well as the microphone.
        app.grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        tap(sheetOfBob().findViewById(R.id.video_call));

        AVChatActivity screen = callScreen();
        ImCloud.Call call = current();
        assertEquals(AVChatType.VIDEO, call.type);
        ViewGroup large = screen.findViewById(R.id.large_preview);
        // While the call rings, the only picture is the own camera, in the large preview.
        assertEquals("the own camera fills the screen while it rings", 1, large.getChildCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.video_layout).getVisibility());

        ImCloud.answer(call.id, bob, AVChatEventType.CALLEE_ACK_AGREE);
        idle(100);
        // Once Bob answers, the own camera moves to the small preview and the info layout is
        // hidden.
        assertEquals("the own camera moves to the small picture", 1, ((ViewGroup) screen.findViewById(R.id.small_preview)).getChildCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.small_preview).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.info_layout).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.timer).getVisibility());
        tap(screen.findViewById(R.id.ring_off));
        // Ending from this side sets the cloud state at once, with no idle before the check.
        assertEquals("ended", call.state);
        closed();
        assertEquals(AVChatType.VIDEO, lastRecord(bob, me).getType());
        assertEquals(AVChatRecordState.Success, lastRecord(bob, me).getState());
    }

    @Test
    public void anOutgoingCallEndsWhenRefusedBusyOrUnanswered() throws Exception {
        app.grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Three calls run in turn, each started directly. Every callScreen replaces the kept
        // controller, so closed() checks the latest screen.
        AVChatActivity.startCallByAccount(RuntimeEnvironment.getApplication(), bob, AVChatType.AUDIO.getValue(), AVChatActivity.SOURCE_ACCOUNT);
        AVChatActivity screen = callScreen();
        ImCloud.answer(current().id, bob, AVChatEventType.CALLEE_ACK_REJECT);
        idle(100);
        closed();
        assertEquals(screen.getString(R.string.avchat_call_reject), ShadowToast.getTextOfLatestToast());

        AVChatActivity.startCallByAccount(RuntimeEnvironment.getApplication(), bob, AVChatType.AUDIO.getValue(), AVChatActivity.SOURCE_ACCOUNT);
        screen = callScreen();
        // A busy control from Bob closes the screen with the peer-busy toast.
        ImCloud.control(current().id, bob, ImCloud.BUSY);
        idle(100);
        closed();
        assertEquals(screen.getString(R.string.avchat_peer_busy), ShadowToast.getTextOfLatestToast());

        AVChatActivity.startCallByAccount(RuntimeEnvironment.getApplication(), bob, AVChatType.AUDIO.getValue(), AVChatActivity.SOURCE_ACCOUNT);
        screen = callScreen();
        ImCloud.Call unanswered = current();
        // The call still rings at 44 s and has ended by 46 s, which places the outgoing timeout
        // between the two. Bob's side then holds a canceled record.
        idle(44000);
        assertEquals("ringing", unanswered.state);
        idle(2000);
        closed();
        assertEquals("ended", unanswered.state);
        assertEquals(AVChatRecordState.Canceled, lastRecord(bob, me).getState());
    }

    @Test
    public void aCallWithoutTheMicrophonePermissionIsRefusedHere() throws Exception {
        // No permission is granted here: the screen shows the no-permission toast, closes, and no
        // call exists in the cloud.
        AVChatActivity.startCallByAccount(RuntimeEnvironment.getApplication(), bob, AVChatType.AUDIO.getValue(), AVChatActivity.SOURCE_ACCOUNT);
        AVChatActivity screen = callScreen();
        assertEquals(screen.getString(R.string.avchat_no_permission), Ui.toastText());
        closed();
        assertNull(current());
    }

    @Test
    public void anIncomingCallRingsHereAndIsAnsweredAndHungUp() throws Exception {
        app.grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Bob calls Ann through the cloud, and the app opens the call screen by itself.
        ImCloud.Call call = ImCloud.call(bob, me, AVChatType.AUDIO);
        AVChatActivity screen = callScreen();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.incoming_layout).getVisibility());
        assertEquals("Bob", ((TextView) screen.findViewById(R.id.other_name)).getText().toString());
        assertEquals(screen.getString(R.string.avchat_incoming_audio_tip), ((TextView) screen.findViewById(R.id.tip)).getText().toString());

        // Answering sets the cloud state to talking at once, hides the incoming layout and shows
        // the timer.
        tap(screen.findViewById(R.id.receive_button));
        assertEquals("talking", call.state);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.timer).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.incoming_layout).getVisibility());

        tap(screen.findViewById(R.id.ring_off));
        assertEquals("ended", call.state);
        closed();
        // The record in Ann's own history marks the call as a success.
        assertEquals(AVChatRecordState.Success, lastRecord(me, bob).getState());
    }

    @Test
    public void anUnansweredIncomingCallTimesOutIntoAMissedCallNotification() throws Exception {
        app.grantPermissions(Manifest.permission.RECORD_AUDIO);
        ImCloud.Call call = ImCloud.call(bob, me, AVChatType.AUDIO);
        AVChatActivity screen = callScreen();
        // The incoming call still rings at 50 s and has ended by 56 s. A missed-call notification
        // with id 112 is then posted, and Ann's record is marked rejected.
        idle(50000);
        assertEquals("ringing", call.state);
        idle(6000);
        assertEquals("ended", call.state);
        closed();
        Notification missed = shadowOf((NotificationManager) screen.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(112);
        assertEquals(screen.getString(R.string.avchat_no_pickup_call), shadowOf(missed).getContentTitle().toString());
        assertEquals(AVChatRecordState.Rejected, lastRecord(me, bob).getState());
    }

    @Test
    public void aCallToABusyLineGetsControlCommandNine() throws Exception {
        app.grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Ann is talking with Bob when a second account, registered on the spot, calls her.
        ImCloud.Call first = ImCloud.call(bob, me, AVChatType.AUDIO);
        AVChatActivity screen = callScreen();
        tap(screen.findViewById(R.id.receive_button));

        ImCloud.register("cid", "cid-token");
        ImCloud.Call second = ImCloud.call("cid", me, AVChatType.AUDIO);
        idle(500);
        // The second caller receives exactly one control command, ImCloud.BUSY, and its call ends.
        // No second screen opens, and the first call keeps talking.
        assertEquals(Collections.singletonList(ImCloud.BUSY), second.commands);
        assertEquals("ended", second.state);
        assertNull("no second call screen", app.peekNextStartedActivity());
        assertEquals("talking", first.state);
        tap(screen.findViewById(R.id.ring_off));
        closed();
    }
}
