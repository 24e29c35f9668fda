/*
 * Checks that tapping a notification reaches the screen it names: the intent behind a
 * notification, or a push passed through HWPushTranslateActivity, goes to SplashActivity, which
 * starts HomeActivity, which then opens the target. next pops the next started activity and checks
 * its class, and throughSplash builds splash with the tapped intent and then builds home from the
 * intent splash started. Because Bob signs in first and Ann last, Ann is the current user who
 * receives the message.
 */
package tv.everest.codein.ui.activity;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.netease.nimlib.impl.ImCloud;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.List;

import backend.BackendServer;
import tv.everest.codein.SignIn;
import tv.everest.codein.TestServers;
import tv.everest.codein.ui.fragment.HomeFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tv.everest.codein.Ui.idle;
import static tv.everest.codein.Ui.waitUntil;

/** Tapping a notification: the splash screen routes it through home to what it names. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTapTest {
    private ShadowApplication app;
    private String bob;
    private String me;

    /** Bob is a friend of Ann, who signs in last; storage and location are granted. */
    @Before
    public void signIn() throws Exception {
        BackendServer server = TestServers.start();
        app = shadowOf(RuntimeEnvironment.getApplication());
        app.grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        // The sign-in order matters: the last one leaves Ann as the user the app runs as.
        long b = SignIn.next(server, "Bob").getUid();
        long a = SignIn.next(server, "Ann").getUid();
        server.store.befriend(a, b);
        bob = String.valueOf(b);
        me = String.valueOf(a);
    }

    /** The screen the app started next, checked by class. */
    private Intent next(Class<?> screen) throws InterruptedException {
        waitUntil(screen.getSimpleName(), () -> app.peekNextStartedActivity() != null);
        Intent next = app.getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Splash routes the tapped intent on to home, which opens what it names. */
    private HomeActivity throughSplash(Intent tapped) throws InterruptedException {
        Robolectric.buildActivity(SplashActivity.class, tapped).setup();
        // Splash only starts home after a delay, so the idle must come before next is read.
        idle(1000);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next(HomeActivity.class)).setup().get();
        idle(100);
        return home;
    }

    @Test
    public void aMessageNotificationOpensItsChat() throws Exception {
        // A message from Bob to Ann should raise exactly one notification titled with Bob's name.
        ImCloud.deliver(bob, me, "hi");
        idle(100);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Bob", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        // getSavedIntent gives the intent wrapped in the notification's PendingIntent, which must
        // target the splash screen.
        Intent tapped = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tapped.getComponent().getClassName());

        throughSplash(tapped);
        assertEquals(bob, next(P2PMessageActivity.class).getStringExtra("contactId"));
    }

    @Test
    public void aPushTapOpensTheNamedUserOnTheMap() throws Exception {
        // The push carries Bob's uid as URL-encoded JSON in the extra.media query parameter.
        Intent push = new Intent(Intent.ACTION_VIEW, Uri.parse("codein://push?extra.media=" + Uri.encode("{\"uid\":\"" + bob + "\"}")));
        Robolectric.buildActivity(HWPushTranslateActivity.class, push).setup();
        HomeActivity home = throughSplash(next(SplashActivity.class));
        // Home drops the extra once it has acted on it, so the same push is not handled again.
        assertFalse("handled once", home.getIntent().hasExtra("extra_custom_notify"));
        // The first fragment home holds is its HomeFragment, whose map must be the page showing.
        HomeFragment page = (HomeFragment) home.getSupportFragmentManager().getFragments().get(0);
        assertTrue(page.isMapVisible());
    }
}
