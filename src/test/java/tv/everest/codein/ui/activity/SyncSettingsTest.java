/*
 * Checks that opening the main screen fetches the signed-in user's switches from the server and
 * caches each one in prefs as an int: the two switches turned off on the server read back as 0,
 * and two left untouched read back as 1.
 */
package tv.everest.codein.ui.activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import tv.everest.codein.SignIn;
import tv.everest.codein.TestServers;
import tv.everest.codein.Ui;
import tv.everest.codein.model.bean.UserInfo;
import tv.everest.codein.util.PrefsUtils;

import static org.junit.Assert.assertEquals;
import static tv.everest.codein.Ui.waitUntil;

/**
 * The main screen loads the user's switches from the server (api/user/setting) into the prefs
 * the other screens read.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncSettingsTest {
    @Test
    public void mainScreenCachesTheUsersSwitches() throws Exception {
        BackendServer server = TestServers.start();
        UserInfo me = SignIn.as(server, "13900139101", "Joy");
        server.store.user(me.getUid()).settings.addProperty("stranger_photo_show", false);
        server.store.user(me.getUid()).settings.addProperty("friend_party_created", false);

        Robolectric.buildActivity(MainActivity.class).setup();
        // Waits on a key the test did not set itself, so the wait ends only once the fetched
        // switches have been written, not just the two changed ones.
        waitUntil("the switches", () -> PrefsUtils.getPrefs().contains("stranger_dynamic_show"));
        assertEquals(0, PrefsUtils.getInt("stranger_photo_show"));
        assertEquals(0, PrefsUtils.getInt("friend_party_created"));
        assertEquals(1, PrefsUtils.getInt("stranger_dynamic_show"));
        assertEquals(1, PrefsUtils.getInt("nearby_party_recommend"));
    }
}
