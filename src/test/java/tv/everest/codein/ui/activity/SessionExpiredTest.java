/*
 * Writes a signed-in session into prefs whose token the server does not hold, so the first request
 * from MyQrcodeActivity is rejected and the login_error AlertDialog appears. expiredDialog waits
 * until a given number of dialogs have been shown and checks the latest one's message. Confirming
 * clears the stored ids and tokens, starts login and finishes the screen. A second rejected
 * request adds no dialog, and cancelling finishes the screen while keeping the stored session, so
 * a new screen shows the dialog again.
 */
package tv.everest.codein.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import tv.everest.codein.R;
import tv.everest.codein.TestServers;
import tv.everest.codein.Ui;
import tv.everest.codein.util.PrefsUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tv.everest.codein.Ui.tap;
import static tv.everest.codein.Ui.waitUntil;

/**
 * Session expired: a stored token the server does not know makes the my-QR screen's request
 * answer 1001, and the login_error dialog offers to sign in again.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionExpiredTest {
    private ShadowApplication app;

    @Before
    public void signedInWithAStaleToken() throws Exception {
        // The server itself is not read; it only has to answer the screen's requests.
        TestServers.start();
        app = shadowOf(RuntimeEnvironment.getApplication());
        PrefsUtils.putBoolean("intro", true);
        PrefsUtils.putLong("key_uid", 20001);
        PrefsUtils.putSecureString("key_token", "token-from-another-device");
        PrefsUtils.putSecureString("key_neaccount", "20001");
        PrefsUtils.putSecureString("key_netoken", "im-token");
    }

    private AlertDialog expiredDialog(MyQrcodeActivity screen, int shown) throws Exception {
        // getShownDialogs keeps every dialog shown in the test, dismissed ones included, which is
        // why the last check waits for 2.
        waitUntil("the login_error dialog", () -> ShadowDialog.getShownDialogs().size() == shown);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(screen.getString(R.string.login_error), shadowOf(dialog).getMessage().toString());
        return dialog;
    }

    @Test
    public void confirmSignsOutAndRestartsAtLogin() throws Exception {
        MyQrcodeActivity qr = Robolectric.buildActivity(MyQrcodeActivity.class).setup().get();
        tap(expiredDialog(qr, 1).getButton(DialogInterface.BUTTON_POSITIVE));
        // The checks run after this idle, so work the tap posted for later has had time to run.
        Ui.idle(600);

        assertEquals(0L, PrefsUtils.getLong("key_uid"));
        // Cleared string prefs read back as an empty string.
        assertEquals("", PrefsUtils.getString("key_token"));
        assertEquals("", PrefsUtils.getString("key_neaccount"));
        assertEquals("", PrefsUtils.getString("key_netoken"));
        assertEquals(LoginActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        assertTrue(qr.isFinishing());
    }

    @Test
    public void oneDialogAtATimeAndCancelClosesTheAppKeepingTheSession() throws Exception {
        MyQrcodeActivity qr = Robolectric.buildActivity(MyQrcodeActivity.class).setup().get();
        AlertDialog dialog = expiredDialog(qr, 1);
        // Reset sends another request with the same stale token.
        tap(qr.findViewById(R.id.reset));
        // Real sleeps alternate with looper idling, ten rounds, so a background reply can arrive
        // and be handled; without them the count check could pass before the second answer came
        // back.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            Ui.idle(100);
        }
        assertEquals("a second 1001 adds no dialog", 1, ShadowDialog.getShownDialogs().size());

        tap(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(qr.isFinishing());
        // Cancel leaves the stale token and uid exactly as setUp stored them.
        assertEquals("token-from-another-device", PrefsUtils.getString("key_token"));
        assertEquals(20001L, PrefsUtils.getLong("key_uid"));

        // A new screen with the same session is rejected again; the count is 2 because the first
        // dialog stays in the shown list.
        expiredDialog(Robolectric.buildActivity(MyQrcodeActivity.class).setup().get(), 2);
    }
}
