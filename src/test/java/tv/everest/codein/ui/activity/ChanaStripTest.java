/*
 * Signs up four users on a fresh test backend, makes Ann friends with Bob and Cid only, and
 * publishes strips with chosen ages, then opens Home as Ann, the last of the four to sign in. Bob
 * gets two recent strips and one two days old, Cid gets one that is played before Home opens, and
 * Dan, who is nobody's friend, gets one. The test checks both strip lists and their rings, then
 * taps Bob's entry and follows the player on the server as each video is counted. A bus subscriber
 * counts the strip posts so that the tap comes only once both have arrived.
 */
package tv.everest.codein.ui.activity;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.Arrays;
import java.util.HashSet;

import backend.BackendServer;
import tv.everest.codein.R;
import tv.everest.codein.SignIn;
import tv.everest.codein.TestServers;
import tv.everest.codein.Ui;
import tv.everest.codein.api.ApiClient;
import tv.everest.codein.databinding.FragmentExerciseBinding;
import tv.everest.codein.databinding.ItemChanaListViewBinding;
import tv.everest.codein.event.MessageInfo;
import tv.everest.codein.ui.fragment.ExerciseFragment;
import tv.everest.codein.util.PrefsUtils;
import tv.everest.codein.view.InsLoadingView;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static tv.everest.codein.Ui.idle;
import static tv.everest.codein.Ui.tap;
import static tv.everest.codein.Ui.waitUntil;

/**
 * The friends' 24-hour strips at the top of the chat list (and of the exercise feed): one entry per
 * friend with a recent video, unwatched ones first with an unread ring; tapping one downloads its newest video and plays
 * that friend's videos one after another, each counted as viewed.
 */
@RunWith(RobolectricTestRunner.class)
public class ChanaStripTest {

    /**
     * Finds a user's strip by id among the strips the server holds for that user and returns how
     * many viewers it has recorded. It returns -1 when no strip has that id, so a wait for a count
     * of 1 keeps waiting instead of passing on a missing strip.
     */
    private static int views(BackendServer server, long uid, String id) {
        for (JsonObject c : server.store.chanaOf(uid)) {
            if (c.get("id").getAsString().equals(id)) {
                return c.getAsJsonArray("viewers").size();
            }
        }
        return -1;
    }

    /** Home's two lists each post the loaded strips once; each post redraws the strip and cancels a download under way. */
    public static class StripPosts {
        /**
         * Count of type 9113 messages seen so far. The subscriber raises it on the main thread and
         * the test thread polls it.
         */
        int count;

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onMessageEvent(MessageInfo info) {
            // Every other MessageInfo type the app posts is ignored, so only the strip posts are
            // counted.
            if (info.type == 9113) count++;
        }
    }

    @Test
    public void friendsStripsShowRingsAndPlayOneAfterAnother() throws Exception {
        BackendServer server = TestServers.start();
        StripPosts posts = new StripPosts();
        // Registered before Home is built so that no post made while Home loads is missed.
        EventBus.getDefault().register(posts);
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Ui.downloadService();
        long bob = SignIn.as(server, "13500135401", "Bob").getUid();
        long cid = SignIn.as(server, "13500135402", "Cid").getUid();
        long dan = SignIn.as(server, "13500135403", "Dan").getUid();
        long ann = SignIn.as(server, "13500135404", "Ann").getUid();
        server.store.befriend(ann, bob);
        server.store.befriend(ann, cid);
        // Publish times are in seconds. Cid's strip is 60 s old, Bob's two recent ones are 900 s
        // and 600 s old, his third is 2 * 24 * 3600 = 172800 s old and so outside the 24-hour
        // window, and Dan's is brand new.
        long now = System.currentTimeMillis() / 1000;
        byte[] clip = ChanaPlayTest.clip(3000);
        String cids = server.store.publishChana(cid, clip, now - 60);
        String bobOld = server.store.publishChana(bob, clip, now - 900);
        String bobNew = server.store.publishChana(bob, clip, now - 600);
        server.store.publishChana(bob, clip, now - 2 * 24 * 3600);
        server.store.publishChana(dan, clip, now);
        // Playing Cid's only strip before Home loads is what makes his entry READ further down.
        ApiClient.INSTANCE.requestPlay(cids).blockingFirst();
        PrefsUtils.putBoolean("key_start_play_chana", true);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        LinearLayout strip = ChanaPublishTest.chatList(home).chanaList;
        // Three children, with the friends at indices 1 and 2. Dan adds no entry because he is not
        // Ann's friend, and Bob's old strip adds no second entry for him.
        waitUntil("the friends' entries", () -> strip.getChildCount() == 3);
        // The exercise feed's strip lists the same friends after the own entry.
        LinearLayout feed = ChanaPublishTest.<FragmentExerciseBinding>tab(home, ExerciseFragment.class).chanaList;
        waitUntil("the feed's entries", () -> feed.getChildCount() == 3);
        // The two friends are compared as a set, so only which friends appear is checked and not
        // their order. Each entry's tag holds the uid as a string.
        assertEquals(new HashSet<>(Arrays.asList(String.valueOf(bob), String.valueOf(cid))),
                new HashSet<>(Arrays.asList(feed.getChildAt(1).getTag(), feed.getChildAt(2).getTag())));
        ItemChanaListViewBinding first = DataBindingUtil.getBinding(strip.getChildAt(1));
        ItemChanaListViewBinding second = DataBindingUtil.getBinding(strip.getChildAt(2));
        // Bob, with unwatched strips, sits before Cid, whose only strip has been played.
        assertEquals("Bob", first.name.getText().toString());
        assertEquals(InsLoadingView.Status.UNREAD, first.image.getStatus());
        assertEquals("Cid", second.name.getText().toString());
        assertEquals(InsLoadingView.Status.READ, second.image.getStatus());

        // Takes every start recorded so far off the queue, so that the first start seen after the
        // tap belongs to the strip.
        while (app.getNextStartedActivity() != null) {
            // screens the home screen opened on its own
        }
        // Waits for exactly two posts so that no further post arrives after the tap has started
        // the download.
        waitUntil("both lists' posts", () -> posts.count == 2);
        tap(strip.getChildAt(1));
        waitUntil("the download", () -> app.peekNextStartedActivity() != null);
        Intent started = app.getNextStartedActivity();
        ChanaPlayActivity player = ChanaPlayTest.player(started);
        ViewPager pages = player.findViewById(R.id.view_pager);
        // The player opens on its first page.
        assertEquals(2, pages.getAdapter().getCount());
        assertEquals(0, pages.getCurrentItem());
        ViewGroup bars = pages.getChildAt(0).findViewById(R.id.control_layout);
        // Two bars, one for each of Bob's strips inside the last day. The two-day-old strip is
        // left out.
        assertEquals("one bar per video of Bob's last day", 2, bars.getChildCount());
        // The newest strip is counted first while the older one still has no viewer.
        waitUntil("Bob's newest viewed", () -> views(server, bob, bobNew) == 1);
        assertEquals(0, views(server, bob, bobOld));
        // Lets 3000 ms pass, the same figure given to ChanaPlayTest.clip, before expecting the
        // player to have moved on and counted the older strip.
        idle(3000);
        waitUntil("then his older one", () -> views(server, bob, bobOld) == 1);
    }
}
