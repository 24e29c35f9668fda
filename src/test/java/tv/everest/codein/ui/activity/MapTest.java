/*
 * Tests the map tab by seeding a BackendServer: users sign in through SignIn, get a position and
 * status on server.board, and are befriended in the store, then MapScreen.open places the user who
 * signed in last and returns the MapFragment under test. Markers are looked up in the marker layer
 * by uid string, and card views through the single child of the card pager. Board changes made
 * after the map is open must reach the markers with no action in the app, so the tests poll with
 * waitUntil rather than assert at once.
 */
package tv.everest.codein.ui.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import tv.everest.codein.MapScreen;
import tv.everest.codein.R;
import tv.everest.codein.SignIn;
import tv.everest.codein.TestServers;
import tv.everest.codein.Ui;
import tv.everest.codein.api.ApiClient;
import tv.everest.codein.map.MapMarker;
import tv.everest.codein.model.bean.UserInfo;
import tv.everest.codein.ui.fragment.MapFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static tv.everest.codein.Ui.tap;
import static tv.everest.codein.Ui.waitUntil;

/**
 * The map tab of the home screen: friends' statuses as markers with their cards, their live
 * positions and status changes over MQTT, and the user's own status card.
 */
@RunWith(RobolectricTestRunner.class)
public class MapTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServers.start();
    }

    /** A user with a status (coffee) on, standing at (lat, lng). */
    private long withStatus(String phone, String name, double lat, double lng, String memo) throws Exception {
        // Each call signs in, so the last user set up this way is the one the app runs as until
        // someone else signs in.
        long uid = SignIn.as(server, phone, name).getUid();
        server.board.locate(uid, lat, lng, 20);
        server.board.setStatus(uid, 101, 3600, memo);
        return uid;
    }

    private static MapMarker marker(MapFragment map, long uid) {
        // Returns null when the layer holds no marker for that uid, which the tests use to assert
        // absence.
        return map.getMarkerLayer().getMarker(4, String.valueOf(uid));
    }

    /** A view of the one card in the sheet. */
    private static <T extends android.view.View> T card(MapFragment map, int id) {
        // Asserts exactly one card, so a second card in the sheet fails any lookup through here.
        ViewPager cards = map.getView().findViewById(R.id.think_view_pager);
        assertEquals(1, cards.getChildCount());
        return cards.getChildAt(0).findViewById(id);
    }

    @Test
    public void friendsWithAStatusAreOnTheMapWithTheirCards() throws Exception {
        long bea = withStatus("15201560001", "Bea", 22.5450, 114.0580, "latte");
        // Cy has a position but no status, and Dee has a status but is no friend of Al; neither
        // may get a marker.
        long cy = SignIn.as(server, "15201560002", "Cy").getUid();
        server.board.locate(cy, 22.5440, 114.0590, 20);
        long dee = withStatus("15201560003", "Dee", 22.5441, 114.0570, "tea");
        long al = SignIn.as(server, "15201560004", "Al").getUid();
        server.store.befriend(al, bea);
        server.store.befriend(al, cy);
        MapFragment map = MapScreen.open(22.5431, 114.0579);

        waitUntil("Bea's marker", () -> marker(map, bea) != null);
        assertNull("no status, no marker", marker(map, cy));
        assertNull("not a friend", marker(map, dee));
        assertEquals(22.5450, marker(map, bea).getLatLng().latitude, 1e-9);
        // Waits for Al's own fix on the server, read under the store's lock as in LocationTest.
        waitUntil("the user's fix on the server", () -> {
            synchronized (server.store) {
                return server.store.user(al).profile.has("lat") && server.store.user(al).profile.get("lat").getAsDouble() == 22.5431;
            }
        });

        tap(marker(map, bea).getView());
        waitUntil("the card", map::isCardShown);
        assertEquals("Bea", ((TextView) card(map, R.id.nickname)).getText().toString());
        assertEquals("latte", ((TextView) card(map, R.id.memo)).getText().toString());
        assertEquals(map.getString(R.string.chat), ((TextView) card(map, R.id.chat)).getText().toString());
        // Tapping a marker moves the camera to that friend at zoom 20; its target must be Bea's
        // latitude.
        waitUntil("the camera on Bea", () -> map.getAMap().getCameraPosition().zoom == 20);
        assertEquals(22.5450, map.getAMap().getCameraPosition().target.latitude, 1e-9);
    }

    @Test
    public void aSelectedFriendMovesAsItReportsAndStatusChangesArriveLive() throws Exception {
        long bea = withStatus("15201560011", "Bea", 31.2310, 121.4740, "");
        long al = SignIn.as(server, "15201560012", "Al").getUid();
        server.store.befriend(al, bea);
        MapFragment map = MapScreen.open(31.2304, 121.4737);
        waitUntil("Bea's marker", () -> marker(map, bea) != null);
        tap(marker(map, bea).getView());
        waitUntil("the card", map::isCardShown);

        // Bea's app reports a new position: the server puts it on her board, which the card subscribed to.
        server.board.locate(bea, 31.2330, 121.4760, 15);
        // Al's app does nothing here; the move must arrive from the board on its own.
        waitUntil("Bea's marker moved", () -> marker(map, bea).getLatLng().latitude == 31.2330);
        assertEquals(121.4760, marker(map, bea).getLatLng().longitude, 1e-9);

        // Bea ends her status: her friends hear of it and her marker goes.
        server.board.setStatus(bea, 0, 0, "");
        waitUntil("Bea's marker gone", () -> marker(map, bea) == null);
        // A new status brings the marker back, so an ended status does not block later ones.
        server.board.setStatus(bea, 101, 600, "book club");
        waitUntil("Bea's new status", () -> marker(map, bea) != null);
    }

    /** The user's own card: the memo is saved, share needs WeChat. */
    @Test
    public void ownCardEditsTheMemoAndShareNeedsWeChat() throws Exception {
        // Al has his own status, so his own card shows without any tap.
        long al = withStatus("15201560021", "Al", 39.9140, 116.4110, "");
        MapFragment map = MapScreen.open(39.9140, 116.4110);
        waitUntil("the own card", map::isCardShown);
        assertEquals(map.getString(R.string.status_online), ((TextView) map.getView().findViewById(R.id.status_line)).getText().toString());

        // Tapping the memo opens a dialog with a text field and a confirm button.
        tap(card(map, R.id.memo));
        android.app.Dialog memo = ShadowDialog.getLatestDialog();
        Ui.type(memo.findViewById(R.id.edit_text), "at the gym");
        tap(memo.findViewById(R.id.confirm_button));
        waitUntil("the memo saved", () -> "at the gym".equals(((TextView) card(map, R.id.memo)).getText().toString()));
        // The saved memo is read back from the server through ApiClient, not just from the card.
        assertEquals("at the gym", ApiClient.INSTANCE.getStatus().blockingFirst().getData().getTodo().getMemo());

        tap(card(map, R.id.share));
        assertTrue(ShadowToast.showedCustomToast(map.getString(R.string.have_not_install_wechat), R.id.tv_toast));
    }

    /** A circle mate who shares her location there is on the map; her card offers to add her, which opens her profile. */
    @Test
    public void aCircleMateOnTheMapCanBeAddedFromHerCard() throws Exception {
        // Eve is signed in when createCircle runs, so the circle is created by her.
        long eve = withStatus("15201560031", "Eve", 22.5437, 114.0582, "");
        String runners = ApiClient.INSTANCE.createCircle("Runners", "", "", "about running", "be kind", 0).blockingFirst().getData().getCi_id();
        // Al signs in after Eve and joins the circle, so Eve shows to him as a circle mate rather
        // than a friend.
        SignIn.as(server, "15201560032", "Al");
        ApiClient.INSTANCE.applyCircle(runners, "", "", "1").blockingFirst();
        MapFragment map = MapScreen.open(22.5431, 114.0579);
        waitUntil("Eve's marker", () -> marker(map, eve) != null);

        tap(marker(map, eve).getView());
        waitUntil("the card", map::isCardShown);
        // For someone who is not a friend, the chat button carries the add-friend text instead.
        TextView add = card(map, R.id.chat);
        assertEquals(map.getString(R.string.add_friend), add.getText().toString());
        tap(add);
        Intent[] open = {null};
        // The assignment inside the lambda keeps the found intent for the asserts after the wait.
        waitUntil("Eve's profile", () -> (open[0] = MapScreen.started(ScanSuccessActivity.class)) != null);
        assertEquals(0, open[0].getIntExtra("from", -1));
        assertEquals(eve, ((UserInfo) open[0].getSerializableExtra("userInfo")).getUid());
    }
}
