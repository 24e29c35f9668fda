/*
 * Drives the app's location features under Robolectric against a fresh BackendServer: a user signs
 * in through SignIn, Device supplies fixes, and the tests poll the server's stored profile through
 * serverLat until the reported latitude appears. The permission, background-location and GPS tests
 * instead read the activity intents the ShadowApplication recorded and assert on their class or
 * action. The keep-alive test works the shadow's started and stopped service queues, so the order
 * in which intents are popped or peeked matters. Each test relies on setUp for a new server and
 * shadow.
 */
package tv.everest.codein.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import tv.everest.codein.Device;
import tv.everest.codein.MapScreen;
import tv.everest.codein.R;
import tv.everest.codein.SignIn;
import tv.everest.codein.TestServers;
import tv.everest.codein.Ui;
import tv.everest.codein.map.LocationManager2;
import tv.everest.codein.service.DemandLocationService;
import tv.everest.codein.service.PlayerMusicService;
import tv.everest.codein.util.PrefsUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tv.everest.codein.Ui.tap;
import static tv.everest.codein.Ui.waitUntil;

/** Where the device is: reporting it, the permission and GPS it needs, and keeping the app alive for it. */
@RunWith(RobolectricTestRunner.class)
public class LocationTest {
    /**
     * A new server per test; tests read its store and drive its board to act as other users.
     */
    private BackendServer server;
    private ShadowApplication app;

    @Before
    public void setUp() throws Exception {
        server = TestServers.start();
        app = shadowOf(RuntimeEnvironment.getApplication());
    }

    /**
     * Returns the latitude the server holds for a user, or 0 when the profile has no lat yet;
     * callers compare it with == because the expected value is the same literal handed to Device.
     * Both the has and the get run under the store's monitor, the same lock MapTest uses for this
     * read.
     */
    private double serverLat(long uid) {
        synchronized (server.store) {
            return server.store.user(uid).profile.has("lat") ? server.store.user(uid).profile.get("lat").getAsDouble() : 0;
        }
    }

    @Test
    public void theUsersPositionIsReportedAsTheDeviceMoves() throws Exception {
        long al = SignIn.as(server, "15201580001", "Al").getUid();
        MapScreen.open(22.5431, 114.0579);
        // MapScreen.open puts the device at the position, so the first report needs no further
        // action.
        waitUntil("the first report", () -> serverLat(al) == 22.5431);
        Device.locateAt(22.5600, 114.0700);
        // Idles five seconds so the next report cycle can run before the server is polled for the
        // moved latitude.
        Ui.idle(5000);
        waitUntil("the report of the move", () -> serverLat(al) == 22.5600);

        // A locating service the system starts on its own brings a fix too.
        Device.locateAt(22.5700, 114.0800);
        // Starting the service this way records the intent on the shadow application;
        // Device.runServices is what then runs it. The extras are passed as the system's own start
        // would carry them.
        RuntimeEnvironment.getApplication().startService(new Intent(RuntimeEnvironment.getApplication(), DemandLocationService.class).putExtra("resume", 1).putExtra("isLocation", 0));
        Device.runServices();
        // The check is on LocationManager2's held latitude, not the server, so it shows the fix
        // reached the app's own holder.
        waitUntil("the fix held", () -> LocationManager2.getInstance(RuntimeEnvironment.getApplication()).getLatitude() == 22.5700);
    }

    /** No position goes out at 0.0 or without a signed-in user. */
    @Test
    public void noReportAtZeroOrWithoutAUser() throws Exception {
        long al = SignIn.as(server, "15201580011", "Al").getUid();
        Device.fix(31.2304, 121.4737);
        waitUntil("the first report", () -> serverLat(al) == 31.2304);
        // A fix at latitude 0.0 must not be sent, so the server must keep 31.2304 through it.
        Device.locateAt(0.0, 121.4737);
        Ui.idle(5000);
        Device.locateAt(31.2400, 121.4800);
        // With key_uid removed there is no signed-in uid, so the 31.2400 fix should be held on the
        // device but not reported.
        PrefsUtils.remove("key_uid");
        Ui.idle(5000);
        assertEquals("the device's latest fix is held", 31.2400, LocationManager2.getInstance(RuntimeEnvironment.getApplication()).getLatitude(), 1e-9);
        // The sleep and short idle give any request already on its way time to land before the
        // server is checked.
        Thread.sleep(500);
        Ui.idle(100);
        assertEquals("but not sent", 31.2304, serverLat(al), 1e-9);
    }

    @Test
    public void theMapWithoutAFixShowsAWeakSignal() throws Exception {
        SignIn.as(server, "15201580012", "Al");
        Device.locateAt(31.2304, 121.4737);
        // With the codein.location property cleared, the position located just before is expected
        // not to reach LocationManager2, which must still read 0.0 while the weak-signal toast
        // shows.
        System.clearProperty("codein.location");
        Robolectric.buildActivity(HomeActivity.class).setup();
        Device.runServices();
        Ui.idle(1000);
        assertTrue(ShadowToast.showedCustomToast(RuntimeEnvironment.getApplication().getString(R.string.weak_gps_signal), R.id.tv_toast));
        assertEquals(0.0, LocationManager2.getInstance(RuntimeEnvironment.getApplication()).getLatitude(), 0);
    }

    @Test
    public void withoutLocationPermissionHomeAsksForIt() throws Exception {
        SignIn.as(server, "15201580021", "Al");
        Robolectric.buildActivity(HomeActivity.class).setup();
        // MapScreen.started returns the recorded intent that starts the given activity, or null
        // when home started none.
        Intent ask = MapScreen.started(LocationPermissionActivity.class);
        assertNotNull(ask);
        ActivityController<LocationPermissionActivity> gate = Robolectric.buildActivity(LocationPermissionActivity.class, ask).setup();
        // Without the location permissions, tapping the button sends the user to the app's details
        // settings and the gate stays open.
        tap(gate.get().findViewById(R.id.button));
        Intent settings = app.getNextStartedActivity();
        assertEquals("denied: the app's settings", Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertFalse(gate.get().isFinishing());
        app.grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        // Pausing then resuming replays the return from settings; now that all three permissions
        // are held, the gate finishes itself.
        gate.pause().resume();
        assertTrue("granted in settings: closes", gate.get().isFinishing());
    }

    @Test
    public void backgroundLocationFromSettingsOpensTheLocationSettings() throws Exception {
        SignIn.as(server, "15201580031", "Al");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(settings.findViewById(R.id.background_loc_row));
        Intent next = MapScreen.started(BackgroundLocActivity.class);
        assertNotNull(next);
        BackgroundLocActivity background = Robolectric.buildActivity(BackgroundLocActivity.class, next).setup().get();
        tap(background.findViewById(R.id.open_ziqi_button));
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, app.getNextStartedActivity().getAction());
        // The later option just closes the screen.
        tap(background.findViewById(R.id.say_after));
        assertTrue(background.isFinishing());
    }

    /** The screen going off brings up the one-pixel screen; a friend's request for a position plays silence while locating. */
    @Test
    public void theAppStaysAliveWhileTheScreenIsOffAndWhileLocatingForAFriend() throws Exception {
        long al = SignIn.as(server, "15201580041", "Al").getUid();
        MapScreen.open(39.9140, 116.4110);
        // Screen off must start LiveActivity, and screen on must finish it again.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        Ui.idle(100);
        Intent live = MapScreen.started(LiveActivity.class);
        assertNotNull(live);
        LiveActivity pixel = Robolectric.buildActivity(LiveActivity.class, live).setup().get();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        Ui.idle(100);
        assertTrue(pixel.isFinishing());

        // For each stopped service popped, one started intent is popped too, consuming earlier
        // entries so the later scan starts from newer starts.
        while (app.getNextStoppedService() != null) {
            app.getNextStartedService();
        }
        Device.runServices();
        Device.locateAt(39.9150, 116.4120);
        // The board asks for Al's position as a friend's request would.
        server.board.requestPosition(al);
        // A one-element array lets the lambda keep the match, since lambdas can only capture
        // effectively final locals.
        Intent[] music = {null};
        waitUntil("the silent player", () -> {
            // Pops each started intent that is not PlayerMusicService and stops at the first one
            // that is; the match is only peeked, so it stays at the head of the queue.
            for (Intent next; (next = app.peekNextStartedService()) != null && music[0] == null; ) {
                music[0] = PlayerMusicService.class.getName().equals(next.getComponent().getClassName()) ? next : null;
                if (music[0] == null) {
                    app.getNextStartedService();
                }
            }
            return music[0] != null;
        });
        Device.runServices();
        waitUntil("the position sent", () -> serverLat(al) == 39.9150);
        // The once-only fix comes at the latest with the next one (5 s on).
        Ui.idle(5000);
        waitUntil("the player stopped", () -> {
            Intent stopped = app.getNextStoppedService();
            return stopped != null && PlayerMusicService.class.getName().equals(stopped.getComponent().getClassName());
        });
    }

    @Test
    public void homeAsksToTurnOnGpsWhenItIsOff() throws Exception {
        SignIn.as(server, "15201580051", "Al");
        Device.locateAt(22.5431, 114.0579);
        // Only create runs here, so GPS can be switched off on the shadow LocationManager before
        // start and resume run.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).create();
        shadowOf((LocationManager) home.get().getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        home.start().resume().visible();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.open_gps_title),
                ((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        boolean settings = false;
        // Scans every started activity, since others may be started before or after the location
        // settings.
        for (Intent next; (next = app.getNextStartedActivity()) != null; ) {
            settings |= Settings.ACTION_LOCATION_SOURCE_SETTINGS.equals(next.getAction());
        }
        assertTrue(settings);
    }
}
