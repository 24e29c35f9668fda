package tv.everest.codein.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.DataInputStream;
import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import backend.BackendServer;
import media.VideoFile;
import tv.everest.codein.Device;
import tv.everest.codein.R;
import tv.everest.codein.SignIn;
import tv.everest.codein.TestServers;
import tv.everest.codein.Ui;
import tv.everest.codein.databinding.FragmentRecentContactBinding;
import tv.everest.codein.databinding.ItemChanaListViewBinding;
import tv.everest.codein.ui.fragment.RecentContactFragment;
import tv.everest.codein.view.InsLoadingView;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tv.everest.codein.Ui.tap;
import static tv.everest.codein.Ui.waitUntil;

/**
 * Publishing a chana from the editor while the chat list is open: the video is uploaded to the
 * backend stand-in with the upload ring on the own strip entry, then published; an upload that
 * the upload host refuses is reported, nothing more is published and the own entry keeps its chana.
 */
@RunWith(RobolectricTestRunner.class)
public class ChanaPublishTest {
    private static int phones;
    private BackendServer server;
    private long me;
    private ActivityController<HomeActivity> home;
    private ItemChanaListViewBinding mine;
    private byte[] clip;

    @Before
    public void openChatListAndEditor() throws Exception {
        server = TestServers.start();
        me = SignIn.as(server, "1350013" + (5100 + phones++), "Ann").getUid();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Device.locateAt(39.9, 116.4);
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        mine = DataBindingUtil.getBinding(chatList(home.get()).chanaList.getChildAt(0));
        waitUntil("the own entry", () -> mine.publish.getVisibility() == View.VISIBLE);
    }

    /** The binding of the home screen's tab of this class. */
    static <T extends ViewDataBinding> T tab(HomeActivity home, Class<? extends Fragment> kind) {
        for (Fragment tab : home.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            if (kind.isInstance(tab)) {
                return DataBindingUtil.getBinding(tab.getView());
            }
        }
        throw new AssertionError("no tab " + kind.getSimpleName());
    }

    /** The chat list tab of the home screen. */
    static FragmentRecentContactBinding chatList(HomeActivity home) {
        return tab(home, RecentContactFragment.class);
    }

    /** The editor on a 4-second clip as the recorder hands it on; the publish button. */
    private ActivityController<ChanaEditActivity> edit() throws Exception {
        File take = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "take.mp4");
        VideoFile.write(take.getPath(), 540, 960, 0, 4000);
        clip = Files.readAllBytes(take.toPath());
        return Robolectric.buildActivity(ChanaEditActivity.class, new Intent().putExtra("videoPath", take.getPath())).setup();
    }

    @Test
    public void publishedClipIsUploadedAndShowsAsOwnChana() throws Exception {
        ActivityController<ChanaEditActivity> editor = edit();
        tap(editor.get().findViewById(R.id.send));
        // (Chat lists left open by earlier tests in this sandbox may publish it too.)
        waitUntil("the publish", () -> !server.store.chanaOf(me).isEmpty());
        assertTrue(editor.get().isFinishing());
        String id = server.store.chanaOf(me).get(0).get("id").getAsString();
        byte[] sent = server.store.file("chana/" + id + ".mp4");
        assertArrayEquals(clip, sent);
        assertEquals(4000, VideoFile.read(sent).durationMs);
        waitUntil("the upload toast", () -> Ui.toastShown(RuntimeEnvironment.getApplication().getString(R.string.chana_video_upload_success)));
        waitUntil("the own chana in the strip", () -> mine.publish.getVisibility() == View.GONE
                && mine.image.getStatus() == InsLoadingView.Status.UNREAD);
    }

    /**
     * An upload host that takes each upload whole and holds its answer until let go, then refuses it;
     * the bytes of the last upload it took.
     */
    private static AtomicInteger holdingHost(ServerSocket host, CountDownLatch letGo) {
        AtomicInteger taken = new AtomicInteger();
        new Thread(() -> {
            while (!host.isClosed()) {
                try (Socket upload = host.accept()) {
                    DataInputStream in = new DataInputStream(upload.getInputStream());
                    int length = 0;
                    for (String line = in.readLine(); !line.isEmpty(); line = in.readLine()) {
                        if (line.toLowerCase().startsWith("content-length:")) {
                            length = Integer.parseInt(line.substring(15).trim());
                        }
                    }
                    in.readFully(new byte[length]);
                    taken.set(length);
                    letGo.await();
                    upload.getOutputStream().write(("HTTP/1.1 400 Bad Request\r\nContent-Type: application/json\r\n"
                            + "Content-Length: 19\r\nConnection: close\r\n\r\n{\"error\":\"refused\"}").getBytes());
                } catch (Exception closed) {
                    // the test is over
                }
            }
        }).start();
        return taken;
    }

    @Test
    public void uploadShowsItsRingThenAFailureIsReported() throws Exception {
        ActivityController<ChanaEditActivity> editor = edit();
        // A chana she published earlier is on her entry once she is back in the app.
        server.store.publishChana(me, clip, System.currentTimeMillis() / 1000 - 60);
        home.pause().resume();
        waitUntil("her earlier chana", () -> mine.publish.getVisibility() == View.GONE);
        // The upload host holds the upload's answer (the API server keeps answering).
        CountDownLatch letGo = new CountDownLatch(1);
        try (ServerSocket host = new ServerSocket(0, 5, InetAddress.getLoopbackAddress())) {
            AtomicInteger taken = holdingHost(host, letGo);
            System.setProperty("codein.api.url", "http://127.0.0.1:" + host.getLocalPort() + "/");
            tap(editor.get().findViewById(R.id.send));
            waitUntil("the upload", () -> taken.get() > clip.length);
            assertEquals("the upload ring on the own entry", InsLoadingView.Status.PB, mine.image.getStatus());
            assertEquals(View.GONE, mine.publish.getVisibility());
            assertNotNull("the clip's first frame behind it", mine.background.getDrawable());
            letGo.countDown();
            String failed = RuntimeEnvironment.getApplication().getString(R.string.chana_video_upload_failed);
            waitUntil("the failure", () -> Ui.toastShown(failed));
        }
        assertEquals(1, server.store.chanaOf(me).size());
        assertEquals("the entry still shows the own chana", View.GONE, mine.publish.getVisibility());
        assertEquals(InsLoadingView.Status.UNREAD, mine.image.getStatus());
    }
}
