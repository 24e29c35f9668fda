/*
 * Tests the QR scanner screen by feeding it synthetic camera frames. scan builds the activity and
 * calls surfaceCreated by hand on every callback registered with the fake surface holder, which
 * lets the camera open. It then hands the camera's preview callback a frame of the current preview
 * size that encodes the text. The tests sign users in and get keys from encodeQrCode, so links
 * carrying those keys resolve on the server. Outcomes are read from started intents and the latest
 * alert dialog.
 */
package tv.everest.codein.zxing;

import android.Manifest;
import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;

import backend.BackendServer;
import tv.everest.codein.R;
import tv.everest.codein.SignIn;
import tv.everest.codein.TestServers;
import tv.everest.codein.Ui;
import tv.everest.codein.api.ApiClient;
import tv.everest.codein.model.bean.UserInfo;
import tv.everest.codein.ui.activity.ScanSuccessActivity;
import tv.everest.codein.ui.activity.ScanTest;
import tv.everest.codein.ui.activity.UserCenterActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static tv.everest.codein.Ui.waitUntil;

/**
 * The older capture scanner (nothing in the app starts it): its own links go to the server,
 * other web links to a browser, anything else gets the "not supported" dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {
    private BackendServer server;
    private ShadowApplication app;

    @Before
    public void start() throws Exception {
        server = TestServers.start();
        app = shadowOf(RuntimeEnvironment.getApplication());
        // The camera permission is granted before any scanner is built in the tests.
        app.grantPermissions(Manifest.permission.CAMERA);
    }

    /** Opens the scanner, creates its surface (the camera opens) and shows the camera a code of the text. */
    private static CaptureActivity scan(String text) throws Exception {
        CaptureActivity screen = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        SurfaceView preview = screen.findViewById(R.id.preview_view);
        // Robolectric's fake holder only stores its callbacks and never fires them, so the
        // scanner's surfaceCreated has to be called here.
        for (SurfaceHolder.Callback c : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            c.surfaceCreated(preview.getHolder());
        }
        Camera camera = screen.getCameraManager().getCamera();
        // The frame is made at the camera's own preview size, so the decoder reads a buffer of the
        // dimensions it expects.
        Camera.Size size = camera.getParameters().getPreviewSize();
        shadowOf(camera).invokePreviewCallback(ScanTest.frame(text, size.width, size.height));
        return screen;
    }

    @Test
    public void ownLinksAreResolvedAndOthersLeaveTheApp() throws Exception {
        UserInfo ann = SignIn.as(server, "13500135101", "Ann");
        // blockingFirst waits for the backend's answer, and the key comes from its data.
        String key = ApiClient.INSTANCE.encodeQrCode(0, "userid", String.valueOf(ann.getUid())).blockingFirst().getData().getKey();
        // Bob signs in after Ann, so Ann's code belongs to another user. The second test, where
        // the signed-in user scans their own code, leads to UserCenterActivity instead.
        SignIn.as(server, "13500135102", "Bob");

        scan("https://app.scan.example/s?k=" + key);
        // Resolving the key is asynchronous, so the test polls. peekNextStartedActivity leaves the
        // intent in place for getNextStartedActivity to take.
        waitUntil("the scanned user", () -> app.peekNextStartedActivity() != null);
        Intent found = app.getNextStartedActivity();
        assertEquals(ScanSuccessActivity.class.getName(), found.getComponent().getClassName());
        // The account extra carries Ann's uid as a string.
        assertEquals(String.valueOf(ann.getUid()), found.getStringExtra("account"));

        // Every call to scan builds a new scanner and camera.
        scan("https://example.com/page");
        waitUntil("the browser", () -> app.peekNextStartedActivity() != null);
        Intent browser = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.com/page", browser.getDataString());

        // Text that is not a web link is expected to produce the not-supported dialog.
        CaptureActivity screen = scan("WIFI:S:home;P:secret;;");
        waitUntil("the dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(screen.getString(R.string.scan_result_codein_not_support),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // After the dialog appears, the btn_dialog_bg view is still expected to be GONE.
        assertEquals(View.GONE, screen.findViewById(R.id.btn_dialog_bg).getVisibility());
    }

    @Test
    public void ownCodeOpensOwnPageAndLeavesTheScannerFree() throws Exception {
        UserInfo me = SignIn.as(server, "13500135103", "Cat");
        String key = ApiClient.INSTANCE.encodeQrCode(0, "userid", String.valueOf(me.getUid())).blockingFirst().getData().getKey();

        CaptureActivity screen = scan("https://app.scan.example/s?k=" + key);
        waitUntil("my page", () -> app.peekNextStartedActivity() != null);
        assertEquals(UserCenterActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        // This checks the "leaves the scanner free" part of the test name: btn_dialog_bg stays
        // GONE after opening the user's own page.
        assertEquals(View.GONE, screen.findViewById(R.id.btn_dialog_bg).getVisibility());
    }
}
