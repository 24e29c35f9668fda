/*
 * Drives the app through its launch sequence in Robolectric and records each screen it reaches.
 * start prepares the servers, permissions and location, then builds the launcher activity. For up
 * to eight screens, it advances the main looper one second, runs services the app started, and
 * captures the screen. It then builds whichever activity was started next. show prints the visible
 * view tree and renders the decor view to a PNG. print recurses only into visible groups, and
 * idName turns an id into its resource name when it can.
 */
package tv.everest.codein;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import tv.everest.codein.ui.activity.SplashActivity;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start in its host: the Application from the manifest, the launcher screen, then each
 * screen it starts. Every screen's view tree is printed and saved as target/preview/N-Name.png.
 * Run with: mvn -B -q test -Dtest=AppPreview
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppPreview {

    @Test
    public void start() throws Exception {
        // This must run before the first activity is built, so the app's settings already point at
        // the servers.
        TestServers.start();
        ShadowApplication app = shadowOf(org.robolectric.RuntimeEnvironment.getApplication());
        app.grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The device stands in Shenzhen, and the system runs the services the app starts.
        Device.locateAt(22.5431, 114.0579);
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The loop stops after eight screens, or earlier when the activity is null or no next
        // screen is started.
        for (int n = 1; activity != null && n <= 8; n++) {
            // Runs the main-looper tasks that fall due within one second of simulated time, so
            // delayed work on the screen happens before capture.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // Services that the screen started are created and started before capture.
            Device.runServices();
            show(n, activity);
            Intent next = app.getNextStartedActivity();
            // Stops when nothing was started or the intent names no explicit component, since only
            // a concrete class can be built.
            if (next == null || next.getComponent() == null) {
                break;
            }
            // asSubclass throws ClassCastException if the named class is not an Activity.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, next).setup().get();
        }
    }

    private static void show(int n, Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== screen " + n + ": " + activity.getClass().getSimpleName());
        print(root, "  ");
        // createBitmap rejects a zero width or height, so the decor view must already be laid out
        // here.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/preview");
        dir.mkdirs();
        // The file is named after the step number and class, for example 1-SplashActivity.png. A
        // file from an earlier run is overwritten.
        try (FileOutputStream out = new FileOutputStream(new File(dir, n + "-" + activity.getClass().getSimpleName() + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void print(View view, String indent) {
        String id = view.getId() == View.NO_ID ? "" : " #" + idName(view);
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // Views that are not VISIBLE are left out, and so is their whole subtree.
        if (view.getVisibility() == View.VISIBLE) {
            System.out.println(indent + view.getClass().getSimpleName() + id + text);
        }
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }

    private static String idName(View view) {
        try {
            // Ids without a resource entry, such as generated ones, throw here and fall back to
            // the number.
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Exception e) {
            return String.valueOf(view.getId());
        }
    }
}
