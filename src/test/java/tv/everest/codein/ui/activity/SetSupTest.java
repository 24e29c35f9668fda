/*
 * Tests setting and ending the signed-in user's status from the map. setUp starts the server and
 * runs UnZipService once, waiting until cfg.json exists under files/codein/thinks. The first test
 * opens SetSupActivity from the map, picks 3 hours on the wheel of times and an icon, then checks
 * the server's status and the user's own marker on the map. The second seeds a located user with a
 * status on the server's board, ends it from the same screen, and checks the status cleared and
 * the marker gone. NATIVE graphics mode gives real drawing, which turn uses for a frame at each
 * step.
 */
package tv.everest.codein.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import backend.BackendServer;
import tv.everest.codein.MapScreen;
import tv.everest.codein.R;
import tv.everest.codein.SignIn;
import tv.everest.codein.TestServers;
import tv.everest.codein.Ui;
import tv.everest.codein.api.ApiClient;
import tv.everest.codein.model.bean.StatusBean;
import tv.everest.codein.service.UnZipService;
import tv.everest.codein.ui.fragment.MapFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static tv.everest.codein.Ui.tap;
import static tv.everest.codein.Ui.tapWords;
import static tv.everest.codein.Ui.waitUntil;

/** Setting one's status from the map: an icon of the set, for a chosen time, shown on the map. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SetSupTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServers.start();
        // The start unpacks the bundled icon set.
        Robolectric.buildService(UnZipService.class).create().startCommand(0, 1);
        // cfg.json is the file waited for in this folder before any test runs.
        File thinks = new File(RuntimeEnvironment.getApplication().getFilesDir(), "codein/thinks");
        waitUntil("the icon set", () -> new File(thinks, "cfg.json").exists());
    }

    @Test
    public void aPickedIconForAChosenTimeBecomesTheStatusOnTheMap() throws Exception {
        // The uid's string form is the key used for the user's own marker below.
        long al = SignIn.as(server, "15201570001", "Al").getUid();
        MapFragment map = MapScreen.open(22.5431, 114.0579);
        tap(map.getView().findViewById(R.id.my_status_container_bg));
        // started returns the intent the map started for SetSupActivity; null would mean the tap
        // opened nothing.
        Intent started = MapScreen.started(SetSupActivity.class);
        assertNotNull(started);
        SetSupActivity sup = Robolectric.buildActivity(SetSupActivity.class, started).setup().get();

        // "Keep status for 2 hours" unless another time is picked: written once the icon set's answer is in.
        TextView time = sup.findViewById(R.id.my_think_time);
        // endsWith is used because the label is think_keep_to followed by the time, as the later
        // check shows.
        waitUntil("the time label", () -> time.getText().toString().endsWith(sup.getString(R.string.two_hour)));
        // The time opens the wheel of times; a finger turns it two rows on, to 3 hours.
        tapWords(time, sup.getString(R.string.two_hour));
        // The tap on the time words opened this dialog, so it is the latest one.
        Dialog times = ShadowDialog.getLatestDialog();
        // The cast expects wv to be a ViewGroup whose first child is the RecyclerView wheel.
        turn(times, (RecyclerView) ((ViewGroup) times.findViewById(R.id.wv)).getChildAt(0), 2);
        // conform applies the wheel's row and rewrites the time label.
        tap(times.findViewById(R.id.conform));
        assertEquals(sup.getString(R.string.think_keep_to) + sup.getString(R.string.three_hour), time.getText().toString());

        RecyclerView icons = sup.findViewById(R.id.think_list);
        // More than one child is needed so index 1 exists.
        waitUntil("the icons", () -> icons.getChildCount() > 1);
        tap(icons.getChildAt(1));
        waitUntil("the status set", sup::isFinishing);
        // Reads the status back through the app's own ApiClient; blockingFirst waits for its first
        // answer.
        StatusBean.TodoBean todo = ApiClient.INSTANCE.getStatus().blockingFirst().getData().getTodo();
        assertEquals(101, todo.getId());
        // 10800 is 3 hours times 3600 seconds, the time chosen on the wheel.
        assertEquals(10800, todo.getTimeall());

        waitUntil("the own marker", () -> map.getMarkerLayer().getMarker(3, String.valueOf(al)) != null);
        assertEquals(sup.getString(R.string.status_online), ((TextView) map.getView().findViewById(R.id.status_line)).getText().toString());
        // The status view stays visible while a status is on.
        assertEquals(View.VISIBLE, map.getView().findViewById(R.id.status).getVisibility());
    }

    /** Drags the wheel up by the given rows with a finger, a frame drawn at each step, and lets go without a fling. */
    private static void turn(Dialog dialog, RecyclerView wheel, int rows) {
        View root = dialog.getWindow().getDecorView();
        // The canvas matches the root's size so root.draw can render the whole dialog each step.
        Canvas frame = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        // Each row is 90 px high, as the wheel's default.
        float x = wheel.getWidth() / 2f, y = wheel.getHeight() / 2f, to = y - rows * 90;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The finger moves 2 px every 20 ms; for rows 2, to is y - 180, so 90 moves run from y - 2
        // to y - 180.
        for (float at = y - 2; at >= to; at -= 2) {
            t += 20;
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, at, 0));
            Ui.idle(20);
            // Drawing between moves runs a full draw pass, as on a device, before the next move.
            root.draw(frame);
        }
        // The 500 ms gap before the last move at the same point leaves the tracked speed near
        // zero, so release starts no fling.
        t += 500;
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, to, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, to, 0));
        root.draw(frame);
        // A second of idle lets the wheel settle on its row before conform is tapped.
        Ui.idle(1000);
    }

    @Test
    public void theStatusOnIsShownAndEndedFromTheSameScreen() throws Exception {
        long al = SignIn.as(server, "15201570002", "Al").getUid();
        // The user is located and given status 101 for 3600 s before the map opens, so the status
        // is already on.
        server.board.locate(al, 31.2304, 121.4737, 20);
        server.board.setStatus(al, 101, 3600, "");
        // The map opens at the same coordinates the user was located at.
        MapFragment map = MapScreen.open(31.2304, 121.4737);
        waitUntil("the own marker", () -> map.getMarkerLayer().getMarker(3, String.valueOf(al)) != null);
        tap(map.getView().findViewById(R.id.my_status_container_bg));
        SetSupActivity sup = Robolectric.buildActivity(SetSupActivity.class, MapScreen.started(SetSupActivity.class)).setup().get();
        View on = sup.findViewById(R.id.my_think_container);
        waitUntil("the status on", () -> on.getVisibility() == View.VISIBLE);

        // The end label is the second child of the container's first child; the casts tie the test
        // to that layout.
        TextView end = (TextView) ((ViewGroup) ((ViewGroup) on).getChildAt(0)).getChildAt(1);
        assertEquals(sup.getString(R.string.end_status), end.getText().toString());
        tap(end);
        waitUntil("the status ended", sup::isFinishing);
        // An ended status reads back with id 0.
        assertEquals(0, ApiClient.INSTANCE.getStatus().blockingFirst().getData().getTodo().getId());
        // The marker lookup matches the first test's and must turn null once the status ends.
        waitUntil("the map offline", () -> map.getMarkerLayer().getMarker(3, String.valueOf(al)) == null);
        assertEquals(sup.getString(R.string.status_offline), ((TextView) map.getView().findViewById(R.id.status_line)).getText().toString());
    }
}
