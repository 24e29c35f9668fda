package tv.everest.codein;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.text.Layout;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.liulishuo.filedownloader.FileDownloadServiceProxy;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.MessageSnapshotGate;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Driving real views in a test: a finger tap, and waiting for work that crosses threads.
 */
public final class Ui {
    private Ui() {
    }

    /** Every media file plays as one second of silence (the host has no media decoders). */
    public static void silentMedia() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** A gallery app that answers the album pick ("get content" of images), with storage access granted. */
    public static void installGallery() throws IntentFilter.MalformedMimeTypeException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ComponentName gallery = new ComponentName("com.example.gallery", "com.example.gallery.Pick");
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(gallery);
        IntentFilter filter = new IntentFilter(Intent.ACTION_GET_CONTENT);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addCategory(Intent.CATEGORY_OPENABLE);
        filter.addDataType("image/*");
        pm.addIntentFilterForActivity(gallery, filter);
    }

    /**
     * The system's part of the app's download service (FileDownloader, in its own process): it is
     * created and the app's bind reaches it. Both sides share this JVM, so the app side's message
     * receiver, which the service takes over, is given back; and the connection left by an earlier
     * test of this sandbox (another process, as it were) is dropped.
     */
    public static void downloadService() throws ReflectiveOperationException {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName service = new ComponentName(app, FileDownloadService.SeparateProcessService.class);
        Intent bind = new Intent().setComponent(service);
        shadowOf(app).setComponentNameAndServiceForBindService(service,
                Robolectric.buildService(FileDownloadService.SeparateProcessService.class, bind).create().get().onBind(bind));
        MessageSnapshotFlow.getImpl().setReceiver(new MessageSnapshotGate());
        if (FileDownloader.getImpl().isServiceConnected()) {
            Field guard = FileDownloadServiceProxy.class.getDeclaredField("handler");
            guard.setAccessible(true);
            ((ServiceConnection) guard.get(FileDownloadServiceProxy.getImpl())).onServiceDisconnected(service);
        }
    }

    /** A small picture of one colour, as PNG bytes. */
    public static byte[] png(int color) {
        Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** The screen draws a frame, as the display does while a finger moves (item drags draw their state). */
    public static void frame(Activity screen) {
        View root = screen.getWindow().getDecorView();
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /** A finger tap on a list's item, given to the list, whose own touch listener takes it. */
    public static void tapItem(ViewGroup list, int position) {
        View item = list.getChildAt(position);
        float x = item.getLeft() + item.getWidth() / 2f;
        float y = item.getTop() + item.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle(500);
    }

    /**
     * Long-presses the grid's item and drags it towards (dx, dy) pixels in steps of a few pixels
     * (a delete zone can be a narrow band above the grid's scrolling edge), a frame drawn at each
     * step; lets go there, or as soon as the condition holds.
     */
    public static void drag(Activity screen, ViewGroup grid, int position, float dx, float dy, BooleanSupplier letGo) {
        View item = grid.getChildAt(position);
        float x0 = item.getLeft() + item.getWidth() / 2f;
        float y0 = item.getTop() + item.getHeight() / 2f;
        float x = x0;
        float y = y0;
        long t = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        idle(1000);
        int steps = (int) Math.max(10, Math.max(Math.abs(dx), Math.abs(dy)) / 4);
        for (int i = 1; i <= steps && !letGo.getAsBoolean(); i++) {
            x = x0 + dx * i / steps;
            y = y0 + dy * i / steps;
            t += 20;
            grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
            idle(20);
            frame(screen);
        }
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0));
        frame(screen);
        idle(1000);
    }

    /** A finger down and up in the middle of the view, then its animations run out. */
    public static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle(500);
    }

    /** A finger held on the middle of the view past the long-press time, then lifted. */
    public static void longPress(View view) {
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        long hold = android.view.ViewConfiguration.getLongPressTimeout() + 100;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        idle(hold);
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + hold, MotionEvent.ACTION_UP, x, y, 0));
        idle(500);
    }

    /** A finger tap on the given words of a text view (needs real text layout: NATIVE graphics). */
    public static void tapWords(TextView view, String words) {
        Layout layout = view.getLayout();
        int offset = view.getText().toString().indexOf(words) + words.length() / 2;
        int line = layout.getLineForOffset(offset);
        float x = view.getTotalPaddingLeft() + layout.getPrimaryHorizontal(offset);
        float y = view.getTotalPaddingTop() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f;
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle(100);
    }

    /** Types the text one key at a time at the cursor, as the keyboard does. */
    public static void type(EditText edit, String text) {
        edit.requestFocus();
        for (char c : text.toCharArray()) {
            edit.getText().insert(Math.max(edit.getSelectionEnd(), 0), String.valueOf(c));
        }
        idle(100);
    }

    /** The text of the app's latest toast (its own toast layout), or null. */
    public static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.tv_toast)).getText().toString();
    }

    /** Whether a toast of the app's with this text has been shown. */
    public static boolean toastShown(String text) {
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            if (toast.getView() != null && text.equals(((TextView) toast.getView().findViewById(R.id.tv_toast)).getText().toString())) {
                return true;
            }
        }
        return false;
    }

    /** Runs the main looper for the given virtual time. */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the condition holds (requests answer on other threads). */
    public static void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
        // Generous, for a machine under load.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            Thread.sleep(20);
            idle(100);
        }
    }
}
