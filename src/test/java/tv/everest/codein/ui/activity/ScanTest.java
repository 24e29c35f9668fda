/*
 * Drives ScanActivity's scanner through two inputs. openScanner builds the activity and fires the
 * preview surface callbacks so the camera exists. showToCamera then pushes one synthetic NV21
 * frame through the shadow camera, while pickFromAlbum answers the album's ACTION_PICK with a PNG
 * file or with no data. linkOf gets a user's link from ApiClient, and the scanner later resolves
 * that link through the server started in start(). The tests assert on the next started activity
 * and its extras, the dialog or toast shown, and the loading view's visibility. frame,
 * showToCamera, openScanner, pickFromAlbum and qrPixels take no instance state.
 */
package tv.everest.codein.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.net.Uri;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import backend.BackendServer;
import tv.everest.codein.R;
import tv.everest.codein.SignIn;
import tv.everest.codein.TestServers;
import tv.everest.codein.Ui;
import tv.everest.codein.api.ApiClient;
import tv.everest.codein.model.bean.UserInfo;
import tv.everest.codein.ui.fragment.ScanFragment;
import tv.everest.codein.zxing.ScanActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static tv.everest.codein.Ui.tap;
import static tv.everest.codein.Ui.waitUntil;

/**
 * Scanning: the camera (Robolectric's camera device) shows the scanner a code, or the album hands
 * it a picture; the scanner resolves the app's own links through the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanTest {
    private BackendServer server;
    private ShadowApplication app;

    @Before
    public void start() throws Exception {
        server = TestServers.start();
        app = shadowOf(RuntimeEnvironment.getApplication());
        // Camera and storage permissions are granted before any activity is built, so opening the
        // camera and reading picked files is not refused.
        app.grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Opens the scanner and creates its preview surface, as the window does: the camera opens. */
    static ScanFragment openScanner() {
        // The loop below calls surfaceCreated with the preview's real holder on each callback
        // registered on the shadow's fake holder, in registration order.
        ScanActivity screen = Robolectric.buildActivity(ScanActivity.class).setup().get();
        SurfaceView preview = screen.findViewById(R.id.preview_view);
        for (SurfaceHolder.Callback c : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            c.surfaceCreated(preview.getHolder());
        }
        // The scanner is the fragment in fl_container. Callers use it to reach its camera manager
        // and its activity.
        return (ScanFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    /** The camera's next preview frame shows a QR code of the text. */
    static void showToCamera(ScanFragment scanner, String text) throws Exception {
        Camera camera = scanner.getCameraManager().getCamera();
        // The frame is built at the camera's current preview size, because the scanner decodes the
        // bytes with that width and height.
        Camera.Size size = camera.getParameters().getPreviewSize();
        // invokePreviewCallback delivers the bytes as one preview frame to the callback the
        // scanner registered on the camera.
        shadowOf(camera).invokePreviewCallback(frame(text, size.width, size.height));
    }

    /**
     * An NV21 frame (the luminance plane, then neutral colour) with a QR code of the text in the
     * middle. zxing's reader misses about one perfect code in a hundred at a given size, so the
     * code is held a little further off until the reader sees it, as a user would.
     */
    public static byte[] frame(String text, int width, int height) throws Exception {
        // side starts at the shorter frame edge and shrinks by 6 pixels after each miss. The loop
        // has no lower bound; it ends only when a decode succeeds.
        for (int side = Math.min(width, height); ; side -= 6) {
            BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
            // NV21 holds width*height luminance bytes followed by half as many interleaved chroma
            // bytes. For 640x480 that is 307200 + 153600 = 460800 bytes.
            byte[] frame = new byte[width * height * 3 / 2];
            // Every byte starts at 128. The luminance plane is overwritten below, so only the
            // trailing chroma third keeps this value.
            Arrays.fill(frame, (byte) 128);
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // These offsets centre the square. With width 640, height 480 and side 480, qx
                    // = x - 80 and qy = y, so columns 80 to 559 carry the code.
                    int qx = x - (width - side) / 2;
                    int qy = y - (height - side) / 2;
                    // Pixels outside the square count as light, which leaves a white margin around
                    // the code.
                    boolean dark = qx >= 0 && qy >= 0 && qx < side && qy < side && qr.get(qx, qy);
                    frame[y * width + x] = (byte) (dark ? 0 : 255);
                }
            }
            try {
                // The same zxing reader chain checks the frame, so a returned frame is one the
                // reader decoded at least once. The luminance source reads only the first
                // width*height bytes.
                new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                        new PlanarYUVLuminanceSource(frame, width, height, 0, 0, width, height, false))));
                return frame;
            } catch (NotFoundException e) {
                // not seen at this distance
            }
        }
    }

    /** Album → the gallery hands back the picture (null: the pick was cancelled). */
    static void pickFromAlbum(ScanFragment scanner, Bitmap picture) throws Exception {
        Activity screen = scanner.getActivity();
        tap(screen.findViewById(R.id.album));
        // The album tap must have started an activity for a result, and that intent must be
        // ACTION_PICK.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The application's queue is cleared, so a later app.getNextStartedActivity() returns what
        // the scanner starts after the pick, not the picker.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Intent data = null;
        if (picture != null) {
            // nanoTime in the file name keeps several picks in one test from sharing a file.
            File file = new File(screen.getCacheDir(), "picked" + System.nanoTime() + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the scanner reads back exactly these pixels; the quality
                // argument has no effect for PNG.
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            data = new Intent().setData(Uri.fromFile(file));
        }
        // With a null picture, data stays null and the result is RESULT_OK with no intent. The
        // third test treats this as a cancelled pick.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, data);
    }

    private String linkOf(UserInfo user) {
        // This asks for kind 0 for the user's uid, and blockingFirst waits for the first response.
        // The URL inside it is the link put in the code.
        return ApiClient.INSTANCE.encodeQrCode(0, "userid", String.valueOf(user.getUid())).blockingFirst().getData().getUrl();
    }

    private String waitForToast() throws Exception {
        // The test polls until any toast exists and then reads the text again, so the returned
        // text is whatever is current at that moment.
        waitUntil("a toast", () -> Ui.toastText() != null);
        return Ui.toastText();
    }

    @Test
    public void scanningSomeonesCodeShowsThemAndSendsAFriendRequest() throws Exception {
        // Ann signs in only to get her link. Bob signs in afterwards, so the scan runs as Bob.
        UserInfo ann = SignIn.as(server, "13500135001", "Ann");
        String link = linkOf(ann);
        UserInfo me = SignIn.as(server, "13500135002", "Bob");

        ScanFragment scanner = openScanner();
        showToCamera(scanner, link);
        waitUntil("the scanned user", () -> app.peekNextStartedActivity() != null);
        Intent found = app.getNextStartedActivity();
        assertEquals(ScanSuccessActivity.class.getName(), found.getComponent().getClassName());
        // The default 0 makes a missing "from" extra fail; the scanner must send 2.
        assertEquals(2, found.getIntExtra("from", 0));
        assertEquals(String.valueOf(ann.getUid()), found.getStringExtra("account"));

        ScanSuccessActivity card = Robolectric.buildActivity(ScanSuccessActivity.class, found).setup().get();
        assertEquals("Ann", ((TextView) card.findViewById(R.id.description_text)).getText().toString());
        // On this card, back_button is what sends the request. The server must then hold
        // add_friend_msg_7 from Bob to Ann, and AddFriendActivity is started afterwards.
        tap(card.findViewById(R.id.back_button));
        waitUntil("the request", () -> server.store.friendRequest(me.getUid(), ann.getUid()) != null);
        assertEquals(card.getString(R.string.add_friend_msg_7), server.store.friendRequest(me.getUid(), ann.getUid()));
        waitUntil("the way back", () -> app.peekNextStartedActivity() != null);
        assertEquals(AddFriendActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void onlyTheAppsOwnLinksAreResolvedAndOnlyTheFirstCodeCounts() throws Exception {
        UserInfo ann = SignIn.as(server, "13500135003", "Ann");
        String link = linkOf(ann);
        SignIn.as(server, "13500135004", "Bob");

        ScanFragment scanner = openScanner();
        // The QR code holds a URL that is not one of the app's links. Picking it must show the
        // scan_result_codein_not_support dialog and leave loading hidden.
        Bitmap foreign = Bitmap.createBitmap(qrPixels("https://example.com/s?k=abc", 300), 300, 300, Bitmap.Config.ARGB_8888);
        pickFromAlbum(scanner, foreign);
        waitUntil("the dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(scanner.getString(R.string.scan_result_codein_not_support), shadowOf(dialog).getMessage().toString());
        assertEquals(View.GONE, scanner.getActivity().findViewById(R.id.loading).getVisibility());

        showToCamera(scanner, link);
        // Idling, sleeping and idling again gives background decoding and any server reply time to
        // arrive before the test asserts that nothing was started.
        Ui.idle(500);
        Thread.sleep(300);
        Ui.idle(500);
        assertNull("a second code in the same visit is ignored", app.getNextStartedActivity());
    }

    @Test
    public void unreadablePicturesAndExpiredLinksAreReported() throws Exception {
        UserInfo ann = SignIn.as(server, "13500135005", "Ann");
        String old = linkOf(ann);
        // Asking for kind 1 for Ann's uid comes before her first link is scanned; that link must
        // then produce the expired message.
        ApiClient.INSTANCE.encodeQrCode(1, "userid", String.valueOf(ann.getUid())).blockingFirst();
        SignIn.as(server, "13500135006", "Bob");
        String expired = RuntimeEnvironment.getApplication().getString(R.string.qrcode_link_not_exit_or_expired);

        ScanFragment scanner = openScanner();
        // A null picture means a cancelled pick, so loading must stay hidden and nothing must be
        // read.
        pickFromAlbum(scanner, null);
        assertEquals("a cancelled pick does nothing", View.GONE, scanner.getActivity().findViewById(R.id.loading).getVisibility());
        // A plain white picture holds no code, and the expected toast is the same expired-link
        // string.
        Bitmap blank = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        pickFromAlbum(scanner, blank);
        assertEquals("a picture without a code", expired, waitForToast());

        // The toast is reset so that waitForToast sees only a toast raised after this point.
        ShadowToast.reset();
        // A new scanner is opened because the previous one already handled a code, and the second
        // test shows that only the first code in a visit counts.
        scanner = openScanner();
        showToCamera(scanner, old);
        assertEquals("a reset code", expired, waitForToast());
        assertEquals(View.GONE, scanner.getActivity().findViewById(R.id.loading).getVisibility());
        assertNull(app.getNextStartedActivity());

        // A picture still being read when the scanner is left: its answer finds no screen.
        ShadowToast.reset();
        ActivityController<ScanActivity> left = Robolectric.buildActivity(ScanActivity.class).setup();
        CountDownLatch gone = new CountDownLatch(1);
        AtomicInteger reads = new AtomicInteger();
        Uri slow = Uri.parse("content://media/external/images/media/9");
        // The supplier blocks on the latch, so the read that the picked result starts is still
        // pending when the activity is destroyed. reads counts how many times the supplier ran.
        shadowOf(left.get().getContentResolver()).registerInputStreamSupplier(slow, () -> {
            try {
                gone.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            reads.incrementAndGet();
            return new ByteArrayInputStream(new byte[0]);
        });
        tap(left.get().findViewById(R.id.album));
        Intent pick = shadowOf(left.get()).getNextStartedActivityForResult().intent;
        shadowOf(left.get()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(slow));
        // The activity is torn down while its read is blocked, and only then is the latch opened.
        left.pause().stop().destroy();
        gone.countDown();
        // The supplier must run twice for this one picture before the check, so every read has
        // finished.
        waitUntil("the picture read", () -> reads.get() == 2);
        // A short sleep and an idle pass let any late answer reach the main thread; no toast may
        // appear.
        Thread.sleep(200);
        Ui.idle(500);
        assertNull(Ui.toastText());
    }

    @Test
    public void ownAndFriendsCodesOpenTheirProfiles() throws Exception {
        UserInfo ann = SignIn.as(server, "13500135007", "Ann");
        String annLink = linkOf(ann);
        UserInfo me = SignIn.as(server, "13500135008", "Bob");
        String myLink = linkOf(me);
        // Because Ann and Bob are friends, Ann's code takes the friend path instead of the
        // add-friend card.
        server.store.befriend(me.getUid(), ann.getUid());

        // Bob's own code opens UserInfoDetailActivity with his uid in the "uid" extra.
        showToCamera(openScanner(), myLink);
        waitUntil("my profile", () -> app.peekNextStartedActivity() != null);
        Intent mine = app.getNextStartedActivity();
        assertEquals(UserInfoDetailActivity.class.getName(), mine.getComponent().getClassName());
        assertEquals(String.valueOf(me.getUid()), mine.getStringExtra("uid"));

        // A second scanner handles the friend's code. This time the profile receives a serialized
        // UserInfo under "bean" rather than a uid.
        showToCamera(openScanner(), annLink);
        waitUntil("the friend's profile", () -> app.peekNextStartedActivity() != null);
        Intent friend = app.getNextStartedActivity();
        assertEquals(UserInfoDetailActivity.class.getName(), friend.getComponent().getClassName());
        assertEquals("Ann", ((UserInfo) friend.getSerializableExtra("bean")).getNickname());
    }

    /** ARGB pixels of a QR code of the text, black on white. */
    static int[] qrPixels(String text, int side) throws Exception {
        BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        int[] pixels = new int[side * side];
        for (int i = 0; i < pixels.length; i++) {
            // Pixels are row-major, as Bitmap.createBitmap reads them: index i is x = i % side, y
            // = i / side. With side 300, i = 301 is (1, 1).
            pixels[i] = qr.get(i % side, i / side) ? Color.BLACK : Color.WHITE;
        }
        return pixels;
    }
}
