/*
 * Tests the share sheet that the player's play_button opens, with Ann befriended to Bob and Cid.
 * Setup starts the download service, signs in three accounts with distinct numbers and publishes
 * one 3-second clip for Ann. It then opens her user center and the player from the grid and taps
 * play_button, so each test begins with the sheet as the latest dialog. Sent messages are checked
 * in the IM cloud history of each pair, searched from the newest entry back for a video message.
 */
package tv.everest.codein.ui.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.impl.ImCloud;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import backend.BackendServer;
import media.VideoFile;
import tv.everest.codein.R;
import tv.everest.codein.SignIn;
import tv.everest.codein.TestServers;
import tv.everest.codein.Ui;
import tv.everest.codein.api.ApiClient;
import tv.everest.codein.util.PrefsUtils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static tv.everest.codein.Ui.tap;
import static tv.everest.codein.Ui.waitUntil;

/**
 * The player's share sheet: sending the video to picked friends as a video message, saving it on
 * the phone, and a download that fails.
 */
@RunWith(RobolectricTestRunner.class)
public class ChanaShareTest {
    /**
     * Static so that the three sign-ins of every setup get numbers not used before in the run.
     */
    private static int phones;
    private ShadowApplication app;
    private String me;
    private String bob;
    private String cid;
    private String video;
    private ChanaPlayActivity player;

    /** Ann, friend of Bob and Cid, plays her video from her user center. */
    @Before
    public void play() throws Exception {
        BackendServer server = TestServers.start();
        app = shadowOf(RuntimeEnvironment.getApplication());
        // Sending and saving both go through a download, as the failure test shows once the video
        // is gone.
        Ui.downloadService();
        long b = SignIn.as(server, "1350013" + (5500 + phones++), "Bob").getUid();
        long c = SignIn.as(server, "1350013" + (5500 + phones++), "Cid").getUid();
        // Ann signs in last; each of the three accounts takes the next suffix from the counter.
        long a = SignIn.as(server, "1350013" + (5500 + phones++), "Ann").getUid();
        // Ann gets exactly two friends, which the friend-list count of 2 depends on.
        server.store.befriend(a, b);
        server.store.befriend(a, c);
        me = String.valueOf(a);
        bob = String.valueOf(b);
        cid = String.valueOf(c);
        // The clip is 3000 ms long, the length that both the sent and the saved copies are checked
        // against.
        video = server.store.publishChana(a, ChanaPlayTest.clip(3000), System.currentTimeMillis() / 1000);
        // true skips the first-use guide so taps reach the player.
        PrefsUtils.putBoolean("key_start_play_chana", true);
        RecyclerView grid = UserCenterTest.open(a).recyclerView;
        waitUntil("the video in the grid", () -> grid.getChildCount() == 1
                && grid.getChildAt(0).findViewById(R.id.add_chana).getVisibility() == View.GONE);
        // Only what the tap starts (screens of earlier tests in this sandbox may have started others).
        app.clearNextStartedActivities();
        tap(grid.getChildAt(0));
        Intent started = app.getNextStartedActivity();
        // Reuses the player helper, which asserts the started class and waits for the page.
        player = ChanaPlayTest.player(started);
        waitUntil("the clip", () -> player.findViewById(R.id.bottom_layout).getVisibility() == View.VISIBLE);
        // Opens the share sheet that every test starts from.
        tap(player.findViewById(R.id.play_button));
    }

    private static IMMessage lastVideo(String from, String to) {
        // History is fetched with the recipient first and the sender second, for a one-to-one
        // session.
        List<IMMessage> history = ImCloud.history(to, from, SessionTypeEnum.P2P);
        // Walks backward so the newest video message is returned; null if there is none.
        for (int i = history.size() - 1; i >= 0; i--) {
            if (history.get(i).getMsgType() == MsgTypeEnum.video) {
                return history.get(i);
            }
        }
        return null;
    }

    @Test
    public void videoIsSentToEachPickedFriend() throws Exception {
        // option_one replaces the sheet with the friend picker as the latest dialog.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.option_one));
        RecyclerView friends = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        Ui.idle(100);
        // Exactly Bob and Cid are listed, matching the two befriend calls.
        assertEquals(2, friends.getChildCount());
        tap(friends.getChildAt(0));
        // Tapping both rows selects the two friends before sending.
        tap(friends.getChildAt(1));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.send_button));
        waitUntil("the video at Bob", () -> lastVideo(me, bob) != null);
        waitUntil("the video at Cid", () -> lastVideo(me, cid) != null);
        // The cast holds because lastVideo returns only video messages; the attachment's path is
        // read to check the clip's length.
        VideoAttachment sent = (VideoAttachment) lastVideo(me, bob).getAttachment();
        assertEquals(3000, VideoFile.read(sent.getPath()).durationMs);
    }

    @Test
    public void videoIsSavedOnThePhone() throws Exception {
        // Saving is offered with WeChat on the phone.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        // option_five saves the video on the phone.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.option_five));
        String saved = player.getString(R.string.video_save_to);
        waitUntil("the save", () -> Ui.toastText() != null && Ui.toastText().startsWith(saved));
        // The part of the toast after the save message is the saved path; that file must keep the
        // 3000 ms length.
        assertEquals(3000, VideoFile.read(Ui.toastText().substring(saved.length())).durationMs);
    }

    @Test
    public void videoDeletedMeanwhileFailsToDownload() throws Exception {
        // The video is removed before the send, so the download that sending needs fails.
        ApiClient.INSTANCE.updatePlay(video).blockingFirst();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.option_one));
        RecyclerView friends = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        Ui.idle(100);
        tap(friends.getChildAt(0));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.send_button));
        String failed = player.getString(R.string.download_failed);
        waitUntil("the failure", () -> Ui.toastShown(failed));
        // After the failed download, no video message reaches Bob.
        assertEquals(null, lastVideo(me, bob));
    }
}
