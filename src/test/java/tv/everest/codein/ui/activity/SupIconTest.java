/*
 * Drives the new-circle screen's photo sheet into the preset-icon screen under Robolectric,
 * against a backend started fresh for each test. setUp runs the unpack service and blocks until a
 * known icon file appears in files/codein/thinks, so each test starts with the bundled icon set on
 * disk. openIcons taps through the picture sheet and records the intent that opened the icon
 * screen. The first test hands the icon screen's result back to the circle screen and checks the
 * upload. The second publishes a newer catalogue on the server and checks that opening the icon
 * screen brings the directory in line with it.
 */
package tv.everest.codein.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import backend.BackendServer;
import tv.everest.codein.R;
import tv.everest.codein.SignIn;
import tv.everest.codein.TestServers;
import tv.everest.codein.Ui;
import tv.everest.codein.service.UnZipService;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tv.everest.codein.Ui.tap;
import static tv.everest.codein.Ui.waitUntil;

/**
 * Picking a preset icon from the photo sheet (as the new-circle screen offers it): the icon grid
 * from the unpacked icon set, the picked icon uploaded as the picture, and the icon set brought in
 * line with a newer server catalogue.
 */
@RunWith(RobolectricTestRunner.class)
public class SupIconTest {
    private BackendServer server;
    private ShadowApplication app;
    /**
     * Directory holding the unpacked icons and the catalogue file cfg.json; both tests read and
     * check files in it directly.
     */
    private File thinks;

    @Before
    public void setUp() throws Exception {
        server = TestServers.start();
        app = shadowOf(RuntimeEnvironment.getApplication());
        // The start unpacks the bundled icon set.
        Robolectric.buildService(UnZipService.class).create().startCommand(0, 1);
        thinks = new File(RuntimeEnvironment.getApplication().getFilesDir(), "codein/thinks");
        waitUntil("the icon set", () -> new File(thinks, "music.png").exists());
    }

    /**
     * Encodes an 8×8 solid yellow bitmap as PNG; the catalogue test publishes these bytes as
     * tea.png and compares the downloaded file with them byte for byte.
     */
    private static byte[] png() {
        Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.YELLOW);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** The intent that opened the icon screen. */
    private Intent started;

    /** New circle → picture → preset icon. */
    private SupIconActivity openIcons(CreateCircleActivity circle) {
        tap(circle.findViewById(R.id.img));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.sup_icon));
        started = app.getNextStartedActivity();
        // Fails early if the sheet started some other screen, before the icon screen is built from
        // that intent.
        assertEquals(SupIconActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(SupIconActivity.class, started).setup().get();
    }

    @Test
    public void pickedIconBecomesTheUploadedPicture() throws Exception {
        SignIn.as(server, "15201520031", "Cy");
        CreateCircleActivity circle = Robolectric.buildActivity(CreateCircleActivity.class).setup().get();
        SupIconActivity icons = openIcons(circle);
        RecyclerView grid = icons.findViewById(R.id.think_list);
        // The unpacked set fills seven cells; the cell at index 1 is the one whose result names
        // coffee.png.
        waitUntil("the grid", () -> grid.getChildCount() == 7);
        tap(grid.getChildAt(1));
        assertTrue(icons.isFinishing());
        Intent result = shadowOf(icons).getResultIntent();
        assertEquals("coffee.png", result.getStringExtra("imgFile"));

        // Delivers the icon screen's own result code and intent to the circle screen, which then
        // uploads a picture drawn from the picked icon and exposes its URL.
        shadowOf(circle).receiveResult(started, shadowOf(icons).getResultCode(), result);
        waitUntil("the upload", () -> circle.getImageUrl() != null);
        String url = circle.getImageUrl();
        // Uploaded files are served under the server's base URL plus q/, and the last path segment
        // is their key in the store.
        assertTrue(url, url.startsWith(server.baseUrl() + "q/"));
        byte[] uploaded = server.store.file(url.substring(url.lastIndexOf('/') + 1));
        // Bytes 1 to 3 of any PNG file are the ASCII letters PNG, so this checks that an encoded
        // image was uploaded rather than, say, the file name.
        assertEquals("a PNG drawn from the icon", "PNG", new String(uploaded, 1, 3, StandardCharsets.US_ASCII));
    }

    @Test
    public void iconSetFollowsANewerServerCatalogue() throws Exception {
        SignIn.as(server, "15201520032", "Di");
        byte[] tea = png();
        // Version 2 keeps coffee.png, adds tea.png with the bytes from png(), and leaves out
        // reading.png, so a sync has to download one file and delete one.
        server.store.publishThinks("2", new JsonParser().parse("[{\"gid\":1,\"name\":\"Daily\",\"content\":["
                + "{\"id\":101,\"name\":\"Coffee\",\"label\":\"coffee\",\"img_file\":\"coffee.png\",\"bigimg\":\"coffee.png\"},"
                + "{\"id\":104,\"name\":\"Tea\",\"label\":\"tea\",\"img_file\":\"tea.png\",\"bigimg\":\"tea.png\"}]}]").getAsJsonArray(),
                Collections.singletonMap("tea.png", tea));
        File cfg = new File(thinks, "cfg.json");
        openIcons(Robolectric.buildActivity(CreateCircleActivity.class).setup().get());
        waitUntil("the new catalogue", () -> readable(cfg).contains("\"todo_ver\":\"2\""));

        assertArrayEquals("a new icon is downloaded", tea, Files.readAllBytes(new File(thinks, "tea.png").toPath()));
        assertTrue("a kept icon stays", new File(thinks, "coffee.png").exists());
        assertFalse("a dropped icon is deleted", new File(thinks, "reading.png").exists());
        assertFalse(readable(cfg).contains("reading.png"));
    }

    /**
     * Returns the file as UTF-8 text, or an empty string while it is missing or unreadable, so the
     * polling condition stays false instead of throwing.
     */
    private static String readable(File f) {
        try {
            return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }
}
