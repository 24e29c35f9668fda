/*
 * Tests the settings screen. setUp signs a user in on the backend through SignIn.as and on the NIM
 * SDK with the user's IM token, and stores a cached stranger_photo_show switch, so logout has
 * session state in each place to clear. opened consumes the next started intent and returns its
 * class name plus its protocol_title extra. Confirming logout clears prefs and the NIM account,
 * then starts login and finishes the screen; cancelling leaves all of it in place.
 */
package tv.everest.codein.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;

import backend.BackendServer;
import tv.everest.codein.R;
import tv.everest.codein.SignIn;
import tv.everest.codein.TestServers;
import tv.everest.codein.Ui;
import tv.everest.codein.model.bean.UserInfo;
import tv.everest.codein.util.PrefsUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tv.everest.codein.Ui.tap;

/**
 * The settings screen: its rows open their pages, and logout signs the user out everywhere on the
 * device and restarts at Login.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private BackendServer server;
    private ShadowApplication app;
    /**
     * Kept so the cancel test can compare the stored uid and NIM account with this user's.
     */
    private UserInfo me;

    @Before
    public void signedIn() throws Exception {
        server = TestServers.start();
        app = shadowOf(RuntimeEnvironment.getApplication());
        PrefsUtils.putBoolean("intro", true);
        me = SignIn.as(server, "13900139001", "Eve");
        // The NIM login gives NimUIKit an account, which logout must clear and cancel must keep.
        NIMClient.getService(AuthService.class).login(new LoginInfo(String.valueOf(me.getUid()), me.getNeteasy_im_token()));
        // The value is unimportant; only whether the key still exists is checked after logout.
        PrefsUtils.putInt("stranger_photo_show", 0);
    }

    private String opened() {
        Intent next = app.getNextStartedActivity();
        // -1 marks an intent without protocol_title, e.g. BackgroundLocActivity yields its class
        // name plus ":-1".
        return next.getComponent().getClassName() + ":" + next.getIntExtra("protocol_title", -1);
    }

    @Test
    public void rowsOpenTheirPages() {
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("Sup 3.0.6", ((TextView) screen.findViewById(R.id.footer_text)).getText().toString());
        tap(screen.findViewById(R.id.user_terms_row));
        // Both legal rows open WebviewActivity, told apart by protocol_title 0 and 1.
        assertEquals(WebviewActivity.class.getName() + ":0", opened());
        tap(screen.findViewById(R.id.secret_protocol_row));
        assertEquals(WebviewActivity.class.getName() + ":1", opened());
        tap(screen.findViewById(R.id.background_loc_row));
        assertEquals(BackgroundLocActivity.class.getName() + ":-1", opened());
        // The icon acts as back and finishes the screen.
        tap(screen.findViewById(R.id.icon));
        assertTrue(screen.isFinishing());
    }

    private AlertDialog askToLogOut(SettingActivity screen) {
        tap(screen.findViewById(R.id.logout_row));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The latest AlertDialog must carry logout_tip, proving the row asks before signing out.
        assertEquals(screen.getString(R.string.logout_tip), shadowOf(dialog).getMessage().toString());
        return dialog;
    }

    @Test
    public void logoutSignsOutAndRestartsAtLogin() {
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(askToLogOut(screen).getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(0L, PrefsUtils.getLong("key_uid"));
        assertEquals("", PrefsUtils.getString("key_token"));
        assertEquals("", PrefsUtils.getString("key_netoken"));
        // The switch key is removed outright, not reset to a default.
        assertFalse("cached switches go too", PrefsUtils.getPrefs().contains("stranger_photo_show"));
        assertNull(NimUIKit.getAccount());
        // Prefs and NIM are cleared at once, but login is checked only after 600 ms of idle.
        Ui.idle(600);
        Intent next = app.getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void cancelKeepsTheSession() {
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        AlertDialog dialog = askToLogOut(screen);
        tap(dialog.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertFalse(dialog.isShowing());
        // Idling as long as the logout test proves no delayed restart was queued by the cancel.
        Ui.idle(600);
        assertEquals(me.getUid(), PrefsUtils.getLong("key_uid"));
        assertEquals(String.valueOf(me.getUid()), NimUIKit.getAccount());
        assertNull(app.getNextStartedActivity());
        assertFalse(screen.isFinishing());
    }
}
