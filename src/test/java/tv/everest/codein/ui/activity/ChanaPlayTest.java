/*
 * Exercises the user center's video grid and the player against a backend whose store the tests
 * read and change directly. Setup signs in a fresh number, publishes two 3-second clips ten
 * minutes and one minute old, opens the user center and waits for both grid items. Each test first
 * sets key_start_play_chana, where false makes the first-use guide appear, then opens the player
 * from a grid tap. It checks results in the store through stored: viewers, likers, or the chana
 * and its file being gone.
 */
package tv.everest.codein.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import backend.BackendServer;
import media.VideoFile;
import tv.everest.codein.R;
import tv.everest.codein.SignIn;
import tv.everest.codein.TestServers;
import tv.everest.codein.Ui;
import tv.everest.codein.databinding.FragmentUserCenterBinding;
import tv.everest.codein.model.bean.ChanaResultBean;
import tv.everest.codein.util.PrefsUtils;
import tv.everest.codein.view.ChanaPlayGuideView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tv.everest.codein.Ui.tap;
import static tv.everest.codein.Ui.waitUntil;

/**
 * The user center's video grid and the player it opens: the newest first, the first-use guide, a
 * view counted once the clip plays, liking and unliking, and deleting one's own video.
 */
@RunWith(RobolectricTestRunner.class)
public class ChanaPlayTest {
    /**
     * The counter is static so that each setup signs in under a different number within the same
     * run.
     */
    private static int phones;
    private BackendServer server;
    private ShadowApplication app;
    private long me;
    private String older;
    private String newer;
    private RecyclerView grid;

    /** A clip of this length as the backend stores it. */
    static byte[] clip(long millis) throws Exception {
        // The temp file only produces the bytes; the backend receives the byte array.
        File file = File.createTempFile("clip", ".mp4");
        VideoFile.write(file.getPath(), 540, 960, 0, millis);
        return Files.readAllBytes(file.toPath());
    }

    /** Ann has published two videos; her user center shows them. */
    @Before
    public void openGrid() throws Exception {
        server = TestServers.start();
        app = shadowOf(RuntimeEnvironment.getApplication());
        // The suffix starts at 5300 and is incremented after use, so each test gets its own
        // account.
        me = SignIn.as(server, "1350013" + (5300 + phones++), "Ann").getUid();
        // Timestamps are in seconds: now - 600 is ten minutes ago and now - 60 one minute ago.
        long now = System.currentTimeMillis() / 1000;
        older = server.store.publishChana(me, clip(3000), now - 600);
        // newer is 540 s more recent than older, which fixes the grid order that the tests expect.
        newer = server.store.publishChana(me, clip(3000), now - 60);
        FragmentUserCenterBinding page = UserCenterTest.open(me);
        grid = page.recyclerView;
        waitUntil("the video grid", () -> grid.getChildCount() == 2);
    }

    /** The player as this intent starts it, once its first page is laid out. */
    static ChanaPlayActivity player(Intent started) throws InterruptedException {
        // Fails at once if the tap started anything other than the player.
        assertEquals(ChanaPlayActivity.class.getName(), started.getComponent().getClassName());
        ChanaPlayActivity player = Robolectric.buildActivity(ChanaPlayActivity.class, started).setup().get();
        // Polls because the page holding bottom_layout appears after setup returns.
        waitUntil("the player's page", () -> player.findViewById(R.id.bottom_layout) != null);
        return player;
    }

    /** Taps a grid item and opens the player it starts. */
    private ChanaPlayActivity play(int item) throws InterruptedException {
        tap(grid.getChildAt(item));
        // getNextStartedActivity consumes the intent, so each call reads only the start its own
        // tap caused.
        return player(app.getNextStartedActivity());
    }

    private JsonObject stored(String id) {
        // A linear search over the user's chanas; it returns null once the chana is deleted, which
        // the delete test waits for.
        for (JsonObject c : server.store.chanaOf(me)) {
            if (c.get("id").getAsString().equals(id)) {
                return c;
            }
        }
        return null;
    }

    private static ChanaPlayGuideView guide(ViewGroup smooth) {
        // Only direct children of smooth_layout are searched; null means the guide was dismissed
        // or never shown.
        for (int i = 0; i < smooth.getChildCount(); i++) {
            if (smooth.getChildAt(i) instanceof ChanaPlayGuideView) {
                return (ChanaPlayGuideView) smooth.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void gridItemPlaysAfterTheGuideAndCountsTheView() throws Exception {
        // false makes the guide appear on this first play.
        PrefsUtils.putBoolean("key_start_play_chana", false);
        tap(grid.getChildAt(0));
        Intent started = app.getNextStartedActivity();
        // An unchecked cast of the extra into groups of beans; group 0, item 0 is the clip the
        // player opens on.
        List<List<ChanaResultBean>> groups = (List<List<ChanaResultBean>>) started.getSerializableExtra("result");
        assertEquals("the newest comes first", newer, groups.get(0).get(0).getId());
        ChanaPlayActivity player = Robolectric.buildActivity(ChanaPlayActivity.class, started).setup().get();
        ViewGroup smooth = player.findViewById(R.id.smooth_layout);
        waitUntil("the first-use guide", () -> guide(smooth) != null);
        // The guide is dismissed by tapping left, then right, then the guide itself; after the
        // third tap it must be gone.
        tap(guide(smooth).findViewById(R.id.left_click));
        tap(guide(smooth).findViewById(R.id.right_click));
        tap(guide(smooth));
        assertTrue(guide(smooth) == null);
        // The view reaches the store asynchronously, so the test polls the viewers array until it
        // holds one entry.
        waitUntil("the view", () -> stored(newer).getAsJsonArray("viewers").size() == 1);
        // The title reads 0 views followed by the looks text, even though one view is already
        // stored.
        assertEquals("0" + player.getString(R.string.chana_looks), ((TextView) player.findViewById(R.id.title_text)).getText().toString());
        // time_text carries the author's name here.
        assertEquals("Ann", ((TextView) player.findViewById(R.id.time_text)).getText().toString());

        // The next time no guide is shown.
        ChanaPlayActivity again = play(1);
        // Item 1 is the older clip, and playing it counts its own view.
        waitUntil("the second view", () -> stored(older).getAsJsonArray("viewers").size() == 1);
        assertTrue(guide(again.findViewById(R.id.smooth_layout)) == null);
    }

    @Test
    public void heartLikesAndUnlikes() throws Exception {
        // true skips the guide so that taps reach the player.
        PrefsUtils.putBoolean("key_start_play_chana", true);
        ChanaPlayActivity player = play(0);
        TextView count = player.findViewById(R.id.count_text);
        // Waits for the count to load as 0 before tapping, so the toggle starts from a known
        // state.
        waitUntil("the clip", () -> "0".equals(count.getText().toString()));
        // back_button acts as the heart: each tap toggles the like, with the count going 0 to 1
        // and back to 0.
        tap(player.findViewById(R.id.back_button));
        waitUntil("the like", () -> "1".equals(count.getText().toString()));
        assertEquals(1, stored(newer).getAsJsonArray("likers").size());
        tap(player.findViewById(R.id.back_button));
        waitUntil("the unlike", () -> "0".equals(count.getText().toString()));
        assertEquals(0, stored(newer).getAsJsonArray("likers").size());
    }

    @Test
    public void likeOfAVideoDeletedMeanwhileIsRefused() throws Exception {
        PrefsUtils.putBoolean("key_start_play_chana", true);
        ChanaPlayActivity player = play(0);
        TextView count = player.findViewById(R.id.count_text);
        waitUntil("the clip", () -> "0".equals(count.getText().toString()));
        // The test calls updatePlay directly on the API client while the player is still showing
        // the clip; the test name says it removes the video in the meantime.
        tv.everest.codein.api.ApiClient.INSTANCE.updatePlay(newer).blockingFirst();
        tap(player.findViewById(R.id.back_button));
        waitUntil("the refusal", () -> "This chana has been deleted".equals(Ui.toastText()));
        // The refused like leaves the count at 0.
        assertEquals("0", count.getText().toString());
    }

    @Test
    public void ownVideoIsDeletedFromTheMoreSheet() throws Exception {
        PrefsUtils.putBoolean("key_start_play_chana", true);
        ChanaPlayActivity player = play(0);
        waitUntil("the clip", () -> player.findViewById(R.id.bottom_layout).getVisibility() == View.VISIBLE);
        // play_button opens the more sheet, which is then read as the latest dialog.
        tap(player.findViewById(R.id.play_button));
        View delete = ShadowDialog.getLatestDialog().findViewById(R.id.option_two);
        assertEquals("one's own video can be deleted", View.VISIBLE, delete.getVisibility());
        tap(delete);
        waitUntil("the delete", () -> stored(newer) == null);
        // Both the store entry and the stored video file must be gone.
        assertNull("its video is gone too", server.store.file("chana/" + newer + ".mp4"));
        // Polled because the player finishes only after the delete completes.
        waitUntil("the player to close with its last video", player::isFinishing);
        // The grid must refresh down to one item.
        waitUntil("the grid without it", () -> grid.getChildCount() == 1);
    }
}
