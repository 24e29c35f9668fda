/*
 * Tests the friend-request note screen, opened directly with account, position and from extras.
 * Two users sign in through SignIn.as; the later one is the sender, as the friendRequest lookups
 * by sender then receiver show. After send, the note is read back from the server's store. With
 * from 0 the screen finishes with RESULT_OK and the passed position; with from 2 it starts
 * AddFriendActivity with CLEAR_TOP, and a refused request leaves it open.
 */
package tv.everest.codein.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import backend.BackendServer;
import tv.everest.codein.R;
import tv.everest.codein.SignIn;
import tv.everest.codein.TestServers;
import tv.everest.codein.Ui;
import tv.everest.codein.model.bean.UserInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static tv.everest.codein.Ui.tap;
import static tv.everest.codein.Ui.waitUntil;

/**
 * The application note to a user: an empty note falls back to "name + wants to add you", a typed
 * one is sent as typed, and the way the screen closes follows its caller.
 */
@RunWith(RobolectricTestRunner.class)
public class SendApplySmsTest {
    private BackendServer server;
    private ShadowApplication app;

    @Before
    public void start() throws Exception {
        server = TestServers.start();
        app = shadowOf(RuntimeEnvironment.getApplication());
    }

    /** Nothing in the present code starts this screen: it opens with the extras its callers would pass. */
    private SendApplySmsActivity open(long uid, int from) {
        // account carries the receiver's uid as a string; position 3 is what the first test
        // expects back in the result.
        return Robolectric.buildActivity(SendApplySmsActivity.class, new Intent(RuntimeEnvironment.getApplication(), SendApplySmsActivity.class)
                .putExtra("account", String.valueOf(uid)).putExtra("position", 3).putExtra("from", from)).setup().get();
    }

    @Test
    public void emptyNoteSendsTheDefaultAndReturnsThePosition() throws Exception {
        UserInfo ida = SignIn.as(server, "17100131002", "Ida");
        // Sign-in order matters: this later call makes this user the sender.
        UserInfo abe = SignIn.as(server, "17100131001", "Abe");
        SendApplySmsActivity screen = open(ida.getUid(), 0);
        tap(screen.findViewById(R.id.send_apply_sms));
        waitUntil("the closing", screen::isFinishing);
        // With no note typed, the text sent is the sender's name followed by the
        // apply_to_add_you_as_a_friend string.
        assertEquals("Abe" + screen.getString(R.string.apply_to_add_you_as_a_friend), server.store.friendRequest(abe.getUid(), ida.getUid()));
        assertEquals(screen.getString(R.string.send_success), Ui.toastText());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The position extra is echoed unchanged; -1 would mean it was missing.
        assertEquals(3, shadowOf(screen).getResultIntent().getIntExtra("position", -1));
    }

    @Test
    public void typedNoteIsSentAsTypedAndErrorsKeepTheScreen() throws Exception {
        UserInfo ida = SignIn.as(server, "17100131012", "Ida");
        UserInfo abe = SignIn.as(server, "17100131011", "Abe");
        // account is the sender's own uid, so the server refuses and the screen must stay open.
        SendApplySmsActivity screen = open(abe.getUid(), 2);
        Ui.type((EditText) screen.findViewById(R.id.apply_sms), "It's me");
        tap(screen.findViewById(R.id.send_apply_sms));
        waitUntil("the refusal", () -> "You can't add yourself".equals(Ui.toastText()));
        assertFalse(screen.isFinishing());

        // A fresh screen is needed since the refused one keeps its state.
        screen = open(ida.getUid(), 2);
        Ui.type((EditText) screen.findViewById(R.id.apply_sms), "It's me");
        tap(screen.findViewById(R.id.send_apply_sms));
        waitUntil("the closing", screen::isFinishing);
        assertEquals("It's me", server.store.friendRequest(abe.getUid(), ida.getUid()));
        Intent hub = app.getNextStartedActivity();
        assertEquals(AddFriendActivity.class.getName(), hub.getComponent().getClassName());
        // Masking checks only CLEAR_TOP, so other flags on the intent do not affect the test.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, hub.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }
}
