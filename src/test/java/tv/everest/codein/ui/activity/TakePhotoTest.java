/*
 * Exercises the camera choice of the image pickers under Robolectric. setUp grants the camera and
 * storage permissions and registers two activities, one answering image capture and one answering
 * the crop action for image data, so the app's intents resolve. Each test then plays those apps by
 * taking the intent the screen started and feeding a result back with receiveResult. For the
 * avatar the flow is camera, then crop, then upload of the cropped file; for the album the photo
 * is uploaded as taken. A cancel at either step must leave the avatar URL empty.
 */
package tv.everest.codein.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.nio.charset.StandardCharsets;

import backend.BackendServer;
import tv.everest.codein.R;
import tv.everest.codein.SignIn;
import tv.everest.codein.TestServers;
import tv.everest.codein.Ui;
import tv.everest.codein.api.ApiClient;
import tv.everest.codein.model.bean.UserInfo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static tv.everest.codein.Ui.tap;
import static tv.everest.codein.Ui.waitUntil;

/**
 * The image picker's camera choice: the camera app takes the photo, a crop app crops it, and the
 * crop is uploaded to the backend stand-in as the new avatar.
 */
@RunWith(RobolectricTestRunner.class)
public class TakePhotoTest {
    private BackendServer server;
    private ShadowApplication app;

    @Before
    public void start() throws Exception {
        server = TestServers.start();
        app = shadowOf(RuntimeEnvironment.getApplication());
        app.grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Registered so the capture intent resolves to an installed activity; the package name
        // only has to be unique.
        installApp("com.example.camera", new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE));
        IntentFilter crop = new IntentFilter("com.android.camera.action.CROP");
        // The data type lets the filter match a crop intent that carries the photo's image Uri as
        // its data.
        crop.addDataType("image/*");
        installApp("com.example.crop", crop);
    }

    private static void installApp(String pkg, IntentFilter filter) {
        // An implicit intent started with startActivity only matches filters that include the
        // default category.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        ComponentName activity = new ComponentName(pkg, pkg + ".Main");
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(activity);
        pm.addIntentFilterForActivity(activity, filter);
    }

    private SelectPersonalInfoActivity open(String phone) throws Exception {
        SignIn.as(server, phone, "Lea");
        return Robolectric.buildActivity(SelectPersonalInfoActivity.class).setup().get();
    }

    /** Avatar → take photo: answers the camera app's intent. */
    private Intent takePhoto(SelectPersonalInfoActivity screen) {
        tap(screen.findViewById(R.id.add_headimg_container));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_take_photo));
        return app.getNextStartedActivity();
    }

    @Test
    public void photoIsCroppedAndUploadedAsTheAvatar() throws Exception {
        SelectPersonalInfoActivity screen = open("13700137101");
        Intent camera = takePhoto(screen);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The Uri the screen asked the camera to write to; the crop request below must carry this
        // same Uri as its data.
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // RESULT_OK with no data mimics a camera that wrote its photo to EXTRA_OUTPUT.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);

        Intent crop = app.getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals("the photo is cropped", photo, crop.getData());
        Uri cropped = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        byte[] square = "cropped bytes".getBytes(StandardCharsets.UTF_8);
        // Writes the crop output where the crop intent's EXTRA_OUTPUT points, as a crop app would;
        // text bytes let the final assert compare exactly what was uploaded.
        Files.write(new File(cropped.getPath()).toPath(), square);
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, cropped));

        // The avatar URL starts as an empty string and turns non-empty once the upload finishes.
        waitUntil("the upload", () -> !screen.getHeadImgUrl().isEmpty());
        String url = screen.getHeadImgUrl();
        // The last path segment of the URL is the file's key in the server store.
        assertArrayEquals(square, server.store.file(url.substring(url.lastIndexOf('/') + 1)));
    }

    /** The album keeps its photos out of the gallery: the photo is uploaded as taken, uncropped. */
    @Test
    public void aPhotoForTheAlbumIsUploadedAsTaken() throws Exception {
        SignIn.as(server, "13700137103", "Lou");
        // Loaded from the server so the album screen gets the full user object and its uid as the
        // account extra.
        UserInfo me = ApiClient.INSTANCE.getUserInfo().blockingFirst().getData();
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class,
                new Intent().putExtra("userInfo", me).putExtra("account", String.valueOf(me.getUid()))).setup().get();
        tap(album.findViewById(R.id.add));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_take_photo));
        Intent camera = app.getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        byte[] photo = Ui.png(Color.BLUE);
        // Serves the PNG bytes whenever the album reads the capture Uri through its content
        // resolver, since nothing actually writes a file there.
        shadowOf(album.getContentResolver()).registerInputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT), new ByteArrayInputStream(photo));
        shadowOf(album).receiveResult(camera, Activity.RESULT_OK, null);

        // The upload is done once the profile holds exactly one img_urls entry; the has() check
        // keeps the condition from reading a missing array before the first save.
        waitUntil("the upload", () -> server.store.user(me.getUid()).profile.has("img_urls")
                && server.store.user(me.getUid()).profile.getAsJsonArray("img_urls").size() == 1);
        String url = server.store.user(me.getUid()).profile.getAsJsonArray("img_urls").get(0).getAsString();
        assertArrayEquals(photo, server.store.file(url.substring(url.lastIndexOf('/') + 1)));
    }

    @Test
    public void cancellingTheCameraOrTheCropUploadsNothing() throws Exception {
        SelectPersonalInfoActivity screen = open("13700137102");
        shadowOf(screen).receiveResult(takePhoto(screen), Activity.RESULT_CANCELED, null);
        // A cancelled camera must not lead on to a crop request.
        assertNull("no crop after a cancelled photo", app.getNextStartedActivity());

        shadowOf(screen).receiveResult(takePhoto(screen), Activity.RESULT_OK, null);
        // This time the photo comes back, and the crop that follows is the step cancelled.
        shadowOf(screen).receiveResult(app.getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        // There is nothing to poll for when no upload should happen, so the test waits a fixed
        // time on the clock and the main looper before checking the avatar is still empty.
        Thread.sleep(300);
        Ui.idle(500);
        assertEquals("", screen.getHeadImgUrl());
    }
}
