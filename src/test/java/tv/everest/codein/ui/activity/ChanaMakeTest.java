package tv.everest.codein.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.qiniu.pili.droid.shortvideo.PLMediaFile;

import androidx.databinding.DataBindingUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import backend.BackendServer;
import media.VideoFile;
import tv.everest.codein.R;
import tv.everest.codein.SignIn;
import tv.everest.codein.TestServers;
import tv.everest.codein.Ui;
import tv.everest.codein.databinding.FragmentExerciseBinding;
import tv.everest.codein.databinding.ItemChanaListViewBinding;
import tv.everest.codein.ui.fragment.ExerciseFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tv.everest.codein.Ui.idle;
import static tv.everest.codein.Ui.tap;
import static tv.everest.codein.Ui.waitUntil;

/**
 * Recording a chana, from the "+" of the own entry on the exercise feed's strip: holding the record button records a clip (the camera stand-in sees black),
 * which opens in the editor; a release before a second is too short and records nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class ChanaMakeTest {
    private ShadowApplication app;
    private View record;

    @Before
    public void openRecorder() throws Exception {
        BackendServer server = TestServers.start();
        SignIn.as(server, "13500135001", "Ann");
        app = shadowOf(RuntimeEnvironment.getApplication());
        app.grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The own entry, first on the exercise feed's strip, offers making one while there is none.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ItemChanaListViewBinding mine = DataBindingUtil.getBinding(
                ChanaPublishTest.<FragmentExerciseBinding>tab(home, ExerciseFragment.class).chanaList.getChildAt(0));
        app.clearNextStartedActivities();
        tap(mine.image);
        Intent started = app.getNextStartedActivity();
        assertEquals(ChanaMakeActivity.class.getName(), started.getComponent().getClassName());
        ChanaMakeActivity make = Robolectric.buildActivity(ChanaMakeActivity.class, started).setup().get();
        idle(100);
        record = make.findViewById(R.id.record);
    }

    /** A finger held on the view for this long. */
    private static void hold(View view, long millis) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        idle(millis);
        now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
        idle(300);
    }

    @Test
    public void heldButtonRecordsAClipThatOpensInTheEditor() throws Exception {
        hold(record, 3000);
        waitUntil("the editor", () -> app.peekNextStartedActivity() != null);
        Intent edit = app.getNextStartedActivity();
        assertEquals(ChanaEditActivity.class.getName(), edit.getComponent().getClassName());
        String path = edit.getStringExtra("videoPath");
        VideoFile clip = VideoFile.read(path);
        assertEquals(540, new PLMediaFile(path).getVideoWidth());
        assertEquals(960, clip.height);
        // Recording starts once the press has lasted 200 ms and the button has grown (100 ms).
        assertTrue(clip.durationMs + " ms", clip.durationMs >= 2500 && clip.durationMs <= 3000);
    }

    @Test
    public void releaseBeforeASecondIsTooShort() throws Exception {
        hold(record, 500);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.short_record_time), Ui.toastText());
        idle(1000);
        assertNull(app.getNextStartedActivity());
    }
}
