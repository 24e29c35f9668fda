/*
 * Runs the private chat screen against the loopback backend to test voice messages. It signs Bob
 * and then Ann in, makes them friends, grants the recording permissions and opens the chat with
 * Bob. It then holds the talk button for just over a second and checks the sent audio message in
 * the ImCloud history, its file size and the duration label in the list. Last, it delivers an
 * audio message from Bob and checks that tapping it hides the unread marker.
 */
package tv.everest.codein.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.impl.ImCloud;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

import backend.BackendServer;
import tv.everest.codein.R;
import tv.everest.codein.SignIn;
import tv.everest.codein.TestServers;
import tv.everest.codein.util.TimeFormatter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tv.everest.codein.Ui.idle;
import static tv.everest.codein.Ui.tap;
import static tv.everest.codein.Ui.waitUntil;

/** Voice messages: hold to talk in the chat's input bar, and playing one that arrived. */
@RunWith(RobolectricTestRunner.class)
public class VoiceMessageTest {
    @Test
    public void aHeldRecordingIsSentAndAReceivedOneIsMarkedPlayed() throws Exception {
        BackendServer server = TestServers.start();
        // Bob is signed in first and Ann second; only the second uid is used as "me".
        String bob = String.valueOf(SignIn.next(server, "Bob").getUid());
        String me = String.valueOf(SignIn.next(server, "Ann").getUid());
        server.store.befriend(Long.parseLong(me), Long.parseLong(bob));
        // Granted before the activity is built, so the screen already has both permissions during
        // setup.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The contactId extra makes Bob's uid the chat partner.
        P2PMessageActivity chat = Robolectric.buildActivity(P2PMessageActivity.class, new Intent().putExtra("contactId", bob)).setup().get();
        idle(100);

        View talk = chat.findViewById(R.id.nim_audio);
        long now = SystemClock.uptimeMillis();
        // The ACTION_DOWN and the later ACTION_UP share the downTime `now`, so the view sees them
        // as one gesture at (5, 5).
        talk.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // The bar drops a recording held for less than a second of the wall clock.
        long held = System.currentTimeMillis();
        // The test waits past 1100 ms rather than exactly 1000 ms, which leaves 100 ms of margin
        // above the one-second minimum.
        waitUntil("a second's hold", () -> System.currentTimeMillis() - held > 1100);
        talk.dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        idle(500);
        List<IMMessage> got = ImCloud.history(bob, me, SessionTypeEnum.P2P);
        assertEquals(1, got.size());
        AudioAttachment voice = (AudioAttachment) got.get(0).getAttachment();
        assertEquals(MsgTypeEnum.audio, got.get(0).getMsgType());
        assertTrue(voice.getDuration() >= 1000);
        // Sixteen bytes per millisecond plus a 44-byte header. For example, a 1200 ms recording
        // gives 44 + 1200 * 16 = 19244 bytes. The delta of 3200 bytes allows 200 ms of drift
        // between the stated duration and the audio actually written.
        assertEquals("8 kHz 16-bit sound for as long as it lasts", 44 + voice.getDuration() * 16, new File(voice.getPath()).length(), 16 * 200);
        RecyclerView list = chat.findViewById(R.id.recycler_view);
        // The sent message shows on the right, as the rounded seconds followed by a double quote.
        assertEquals(TimeFormatter.roundToSeconds(voice.getDuration()) + "\"",
                ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.right_duration)).getText().toString());

        // This reuses the recorded file, with a stated duration of 1200 ms, as an incoming message
        // from Bob.
        ImCloud.deliver(bob, me, SessionTypeEnum.P2P, MsgTypeEnum.audio, null, new AudioAttachment(voice.getPath(), 1200));
        idle(100);
        // The test expects the received message at adapter position 0, where the sent one was
        // before.
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.VISIBLE, row.findViewById(R.id.audio_unread_tip).getVisibility());
        tap(row.findViewById(R.id.left));
        // The holder is looked up again instead of reusing `row`, because the tap can make the
        // adapter rebind position 0.
        assertEquals("playing marks it played", View.GONE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.audio_unread_tip).getVisibility());
    }
}
