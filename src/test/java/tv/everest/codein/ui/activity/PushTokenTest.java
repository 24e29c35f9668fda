/*
 * Signs Kim in, opens the settings screen, hands a new token to the push receiver with that screen
 * as the context, and waits until the server store holds the token for Kim.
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
import tv.everest.codein.receiver.HuaweiPushRevicer;

import static org.junit.Assert.assertEquals;
import static tv.everest.codein.Ui.waitUntil;

/**
 * A push token the push service hands the app reaches the server through the open screen
 * (api/user/device).
 */
@RunWith(RobolectricTestRunner.class)
public class PushTokenTest {
    @Test
    public void newPushTokenIsUploaded() throws Exception {
        BackendServer server = TestServers.start();
        UserInfo me = SignIn.as(server, "13900139201", "Kim");
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();

        // The token goes in with the screen as the context, and the last argument is null.
        new HuaweiPushRevicer().onToken(screen, "hw-token-1", null);
        waitUntil("the upload", () -> "hw-token-1".equals(server.store.user(me.getUid()).pushToken));
    }
}
