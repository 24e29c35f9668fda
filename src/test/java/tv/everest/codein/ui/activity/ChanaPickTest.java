/*
 * Checks the recorder's phone-video picker against a gallery provider. Each setup clears the
 * shared VIDEOS list and writes four clips into the app's Movies directory, recording each one's
 * path, size and length. It then registers Gallery under the MediaStore authority, so every media
 * query answers with those rows. The recorder is reached by tapping the chat list's camera view
 * and building the activity from the started intent. Tests tap grid items by index and rely on the
 * grid following the order in which the clips were added.
 */
package tv.everest.codein.ui.activity;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import media.VideoFile;
import tv.everest.codein.R;
import tv.everest.codein.SignIn;
import tv.everest.codein.TestServers;
import tv.everest.codein.Ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static tv.everest.codein.Ui.tap;
import static tv.everest.codein.Ui.waitUntil;

/**
 * Picking a video from the phone on the second page of the recorder that the chat list's "+" opens:
 * a 540x960 clip opens in the editor as it is, another 9:16 one as a 540x960 copy; one over a
 * minute, or not 9:16, is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class ChanaPickTest {
    /** The phone's videos: path, width, height and duration of each. */
    private static final List<Object[]> VIDEOS = new ArrayList<>();
    /**
     * The application shadow, read for the activities that each tap starts.
     */
    private ShadowApplication app;
    private RecyclerView grid;
    /**
     * Path of the 540x960, 8-second clip, which must reach the editor unchanged.
     */
    private String fits;
    /**
     * Path of the 720x1280 clip; the editor must receive a different path for it.
     */
    private String phone;

    /** The media store of the phone, answering video queries with the videos above. */
    public static class Gallery extends ContentProvider {
        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The columns are whatever projection the caller asks for, while each row holds path,
            // width, height and duration in that order. A projection of another length makes
            // addRow throw, and one in another order mislabels the values. Selection, arguments
            // and sort order are ignored, so each query returns all videos in insertion order.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] video : VIDEOS) {
                cursor.addRow(video);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The gallery only answers reads; any insert, delete or update throws.
            throw new UnsupportedOperationException();
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            throw new UnsupportedOperationException();
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            throw new UnsupportedOperationException();
        }
    }

    private static String video(String name, int width, int height, long millis) throws Exception {
        // The files go into the app's external Movies directory, so every listed path points at a
        // real clip.
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("Movies"), name);
        VideoFile.write(file.getPath(), width, height, 0, millis);
        // The row must line up with the projection the picker queries with; width and height are
        // boxed as Integer and the length as Long.
        VIDEOS.add(new Object[]{file.getPath(), width, height, millis});
        return file.getPath();
    }

    @Before
    public void openPicker() throws Exception {
        BackendServer server = TestServers.start();
        SignIn.as(server, "13500135801", "Ann");
        app = shadowOf(RuntimeEnvironment.getApplication());
        app.grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // VIDEOS is static and survives between tests. Without this clear, a second setup would
        // list eight rows and the wait for four would time out.
        VIDEOS.clear();
        // The order here fixes the grid positions: 0 fits, 1 is 90 s long, 2 is square, and 3 is
        // 720x1280. That last one is 9:16 too, since 720/1280 = 540/960 = 0.5625.
        fits = video("beach.mp4", 540, 960, 8000);
        video("concert.mp4", 540, 960, 90000);
        video("square.mp4", 1080, 1080, 5000);
        phone = video("phone.mp4", 720, 1280, 5000);
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        // The chat list's "+" opens the recorder, whose second page picks from the phone.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Earlier starts are dropped so the next read is the recorder that this tap starts.
        app.clearNextStartedActivities();
        tap(ChanaPublishTest.chatList(home).cameraView);
        Intent started = app.getNextStartedActivity();
        assertEquals(ChanaMakeActivity.class.getName(), started.getComponent().getClassName());
        ChanaMakeActivity make = Robolectric.buildActivity(ChanaMakeActivity.class, started).setup().get();
        grid = make.findViewById(R.id.recyc);
        // Waits for all four rows, since tapping an index before its child exists would pass null.
        waitUntil("the phone's videos", () -> grid.getChildCount() == 4);
    }

    @Test
    public void clipOfTheRightSizeOpensInTheEditorAnotherNineBySixteenCompressed() throws Exception {
        tap(grid.getChildAt(0));
        // For the clip that already fits, the editor start is read straight after the tap, without
        // waiting.
        Intent edit = app.getNextStartedActivity();
        assertEquals(ChanaEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(fits, edit.getStringExtra("videoPath"));

        tap(grid.getChildAt(3));
        // The other 9:16 clip reaches the editor only later, so the test polls for the start
        // instead of reading it at once.
        waitUntil("the compressed copy in the editor", () -> app.peekNextStartedActivity() != null);
        // Only inequality with the phone's path is asserted; the copy's size is not checked here.
        assertNotEquals("a compressed copy, not the phone's file", phone, app.getNextStartedActivity().getStringExtra("videoPath"));
    }

    @Test
    public void clipOverAMinuteOrNotNineBySixteenIsRefused() {
        // Index 1 is the 90000 ms clip, and its toast is compared right after the tap without
        // waiting.
        tap(grid.getChildAt(1));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.video_duriation_too_long), Ui.toastText());
        tap(grid.getChildAt(2));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.video_size_not_right), Ui.toastText());
        // Neither refusal may start any activity.
        assertNull(app.getNextStartedActivity());
    }
}
