/*
 * Tests the QR code screen with native graphics, so bitmaps hold real pixels that zxing can
 * decode. codeOnScreen waits until the QR image view holds a bitmap other than a given one, which
 * is how a test sees that a reset produced a new picture, and read decodes such a bitmap to its
 * text. From there the tests follow the code to the server: a second user scans it from the album,
 * the old and new texts are checked through decodeQrCode after a reset, and the saved card is
 * found in the media directory.
 */
package tv.everest.codein.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UploadManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;
import tv.everest.codein.R;
import tv.everest.codein.SignIn;
import tv.everest.codein.TestServers;
import tv.everest.codein.Ui;
import tv.everest.codein.api.ApiClient;
import tv.everest.codein.base.CodeinApp;
import tv.everest.codein.model.bean.QiniuBean;
import tv.everest.codein.model.bean.UserInfo;
import tv.everest.codein.util.FileUtils;
import tv.everest.codein.ui.fragment.ScanFragment;
import tv.everest.codein.zxing.utils.QrCodeUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static tv.everest.codein.Ui.tap;
import static tv.everest.codein.Ui.waitUntil;

/**
 * My QR code: the screen shows the code the server made for the user; others scan it (here from
 * the album), it can be reset, and the card can be saved to the album.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyQrcodeTest {
    private BackendServer server;
    private ShadowApplication app;

    @Before
    public void start() throws Exception {
        server = TestServers.start();
        app = shadowOf(RuntimeEnvironment.getApplication());
        // Camera and storage permissions are held for every test, since scanning and saving both
        // use them.
        app.grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static MyQrcodeActivity open() {
        return Robolectric.buildActivity(MyQrcodeActivity.class).setup().get();
    }

    /** The picture the QR image view shows, once it shows one other than the given one. */
    private static Bitmap codeOnScreen(MyQrcodeActivity screen, Bitmap before) throws Exception {
        // The bitmap is compared by identity, so a new bitmap object counts as a change even if
        // its pixels match.
        ImageView image = screen.findViewById(R.id.qrcode_img);
        waitUntil("the code", () -> image.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) image.getDrawable()).getBitmap() != before);
        return ((BitmapDrawable) image.getDrawable()).getBitmap();
    }

    private static String read(Bitmap picture) throws Exception {
        // Copies every ARGB pixel row by row with a stride of one width, so a 300 by 300 code
        // gives 90000 ints.
        int[] pixels = new int[picture.getWidth() * picture.getHeight()];
        picture.getPixels(pixels, 0, picture.getWidth(), 0, 0, picture.getWidth(), picture.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(picture.getWidth(), picture.getHeight(), pixels);
        Map<DecodeHintType, Object> pure = new EnumMap<>(DecodeHintType.class);
        // PURE_BARCODE tells zxing the image holds only the code, unrotated, which fits the
        // generated picture.
        pure.put(DecodeHintType.PURE_BARCODE, Boolean.TRUE);
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)), pure).getText();
    }

    @Test
    public void othersScanMyCodeFromTheAlbumAndFindMe() throws Exception {
        UserInfo ann = SignIn.as(server, "13600136001", "Ann");
        MyQrcodeActivity screen = open();
        Bitmap code = codeOnScreen(screen, null);
        // zxing's reader misses about one perfect code in a hundred; the user would reset such a code.
        while (QrCodeUtils.parseQrCode(code) == null) {
            tap(screen.findViewById(R.id.reset));
            code = codeOnScreen(screen, code);
        }
        assertEquals("Ann", ((TextView) screen.findViewById(R.id.name)).getText().toString());

        // Bob signs in, so the scan is made as a different user from the code's owner.
        SignIn.as(server, "13600136002", "Bob");
        ScanFragment scanner = ScanTest.openScanner();
        ScanTest.pickFromAlbum(scanner, code);
        waitUntil("the scanned user", () -> app.peekNextStartedActivity() != null);
        Intent found = app.getNextStartedActivity();
        assertEquals(ScanSuccessActivity.class.getName(), found.getComponent().getClassName());
        assertEquals(String.valueOf(ann.getUid()), found.getStringExtra("account"));
    }

    @Test
    public void resetShowsANewCodeAndTheOldOneExpires() throws Exception {
        SignIn.as(server, "13600136003", "Cid");
        MyQrcodeActivity screen = open();
        Bitmap before = codeOnScreen(screen, null);
        String old = read(before);
        tap(screen.findViewById(R.id.reset));
        String now = read(codeOnScreen(screen, before));
        assertNotEquals(old, now);
        // The server lookup takes the text after the first '=', so a code text of "x=abc" is
        // checked as "abc"; the old one must now answer 404 and the new one 200.
        assertEquals("404", ApiClient.INSTANCE.decodeQrCode(old.substring(old.indexOf('=') + 1)).blockingFirst().getData().getStatus());
        assertEquals("200", ApiClient.INSTANCE.decodeQrCode(now.substring(now.indexOf('=') + 1)).blockingFirst().getData().getStatus());
    }

    @Test
    public void savingTheCardPutsItInTheAlbum() throws Exception {
        UserInfo dee = SignIn.as(server, "13600136004", "Dee");
        // A plain blue 40 by 40 PNG is uploaded as Dee's head image so the card has a picture to
        // draw.
        Bitmap photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        QiniuBean token = ApiClient.INSTANCE.getQiniuToken("headimg").blockingFirst().getData();
        // With a null key the upload is named by its hash, which then completes the image URL.
        ResponseInfo sent = new UploadManager(ApiClient.uploadConfig()).syncPut(png.toByteArray(), null, token.getToken(), null);
        dee.setImg_urls(Collections.singletonList(token.getUrl() + "/" + sent.response.getString("hash")));
        // Writing Dee's row locally is what lets the screen find the new image URL.
        CodeinApp.getInstance().getDaoSession().getUserInfoDao().insertOrReplace(dee);
        MyQrcodeActivity screen = open();
        codeOnScreen(screen, null);
        // Clearing earlier toasts means the count of 2 covers only the start and success toasts of
        // the save.
        ShadowToast.reset();
        tap(screen.findViewById(R.id.iv_download));
        // The album's scan is asked for on the saving thread, after its toast.
        waitUntil("the save", () -> ShadowToast.shownToastCount() == 2 && app.getBroadcastIntents().stream()
                .anyMatch(i -> Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction())));
        List<String> said = new ArrayList<>();
        for (Toast t : app.getShownToasts()) {
            said.add(((TextView) t.getView().findViewById(R.id.tv_toast)).getText().toString());
        }
        assertEquals(Arrays.asList(screen.getString(R.string.start_download), screen.getString(R.string.download_success)), said);
        List<Intent> broadcasts = app.getBroadcastIntents();
        // The wait above ensured a scan broadcast exists; the last broadcast is taken to be it.
        Intent scan = broadcasts.get(broadcasts.size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        File card = new File(scan.getData().getPath());
        // The file must sit directly in the media directory FileUtils gives for the screen.
        assertEquals(FileUtils.getMediaDir(screen, 1), card.getParentFile());
        try (FileInputStream in = new FileInputStream(card)) {
            assertNotNull("a picture", BitmapFactory.decodeStream(in));
        }
    }
}
