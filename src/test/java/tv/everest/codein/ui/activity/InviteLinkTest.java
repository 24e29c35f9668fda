/*
 * Opens invite links in the splash screen against a fresh test backend and follows them to Home
 * and the inviter's card. openLink() checks that the splash starts Home and stores the link's data
 * as share_id, then drains the screens Home starts and returns the card's intent if one appears.
 * One test turns the inviter's uid into a key through the API, opens it as another user, and
 * checks the card, the emptied share_id and the friend request the card sends. The other checks
 * that a link holding the user's own uid opens no card.
 */
package tv.everest.codein.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;

import backend.BackendServer;
import tv.everest.codein.R;
import tv.everest.codein.SignIn;
import tv.everest.codein.TestServers;
import tv.everest.codein.Ui;
import tv.everest.codein.api.ApiClient;
import tv.everest.codein.model.bean.UserInfo;
import tv.everest.codein.util.PrefsUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static tv.everest.codein.Ui.tap;
import static tv.everest.codein.Ui.waitUntil;

/**
 * An invite link opens the app: the splash keeps its key, Home opens the inviter's card, and
 * "add friend" sends the request.
 */
@RunWith(RobolectricTestRunner.class)
public class InviteLinkTest {
    private BackendServer server;
    private ShadowApplication app;

    @Before
    public void start() throws Exception {
        server = TestServers.start();
        app = shadowOf(RuntimeEnvironment.getApplication());
        // Storage permissions are granted up front, so the screens run with that access already
        // allowed.
        app.grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Opens the link in the splash and follows it to Home; answers the card Home opens, or null. */
    private Intent openLink(String data) {
        // The link's data parameter carries the key; the splash reads it from the VIEW intent.
        Uri link = Uri.parse("https://app.example/m/download?kind=deeplink&data=" + data);
        Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_VIEW, link)).setup();
        // The main looper is run a second ahead so the splash gets to start Home.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent home = app.getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // share_id holds the link's data until the card is shown.
        assertEquals(data, PrefsUtils.getString("share_id"));
        Robolectric.buildActivity(HomeActivity.class, home).setup();
        // Home's own pages may open other screens too (e.g. the location permission).
        for (Intent next; (next = app.getNextStartedActivity()) != null; ) {
            if (next.getComponent().getClassName().equals(ScanSuccessActivity.class.getName())) {
                return next;
            }
        }
        return null;
    }

    @Test
    public void inviteLinkShowsTheInviterAndSendsAFriendRequest() throws Exception {
        UserInfo inviter = SignIn.as(server, "13400134001", "Ann");
        // The key encodes the inviter's uid as a deeplink; it is made while the inviter is signed
        // in, then the session switches to the invited user.
        String key = ApiClient.INSTANCE.encodeQRCode(0, "deeplink", String.valueOf(inviter.getUid()))
                .blockingFirst().getData().getKey();
        UserInfo me = SignIn.as(server, "13400134002", "Bob");

        Intent card = openLink(key);
        // from is 1 for a card opened by the link.
        assertEquals(1, card.getIntExtra("from", 0));
        ScanSuccessActivity scan = Robolectric.buildActivity(ScanSuccessActivity.class, card).setup().get();
        TextView name = scan.findViewById(R.id.description_text);
        waitUntil("the inviter", () -> "Ann".equals(name.getText().toString()));
        assertEquals(scan.getString(R.string.recommender) + "Ann",
                ((TextView) scan.findViewById(R.id.action_text)).getText().toString());
        // share_id is emptied once the card has shown the inviter.
        assertEquals("", PrefsUtils.getString("share_id"));

        // On this card the back button sends the friend request, with the add_friend_msg_6 text,
        // and then the card closes.
        tap(scan.findViewById(R.id.back_button));
        waitUntil("the request", () -> server.store.friendRequest(me.getUid(), inviter.getUid()) != null);
        assertEquals(scan.getString(R.string.add_friend_msg_6), server.store.friendRequest(me.getUid(), inviter.getUid()));
        waitUntil("the card closing", scan::isFinishing);
    }

    @Test
    public void linkHoldingOwnUidIsIgnored() throws Exception {
        UserInfo me = SignIn.as(server, "13400134003", "Cid");
        // A link whose data is the signed-in user's own uid reaches Home but starts no card.
        assertNull(openLink(String.valueOf(me.getUid())));
    }
}
