/*
 * Tests the photo album against the test server: each test signs in a user whose profile lists one
 * photo URL, opens AlbumActivity with that user's info and uid as extras, and checks the grid's
 * visible children and the server profile's headimgs array and headimg field. Adding goes through
 * the add dialog's album item and a faked gallery result for a file in the cache dir; reordering
 * and deleting drag grid items with Ui.drag. close() destroys the controller that open() left, so
 * each test must open one album.
 */
package tv.everest.codein.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import backend.BackendServer;
import tv.everest.codein.R;
import tv.everest.codein.SignIn;
import tv.everest.codein.TestServers;
import tv.everest.codein.Ui;
import tv.everest.codein.api.ApiClient;
import tv.everest.codein.model.bean.UserInfo;
import tv.everest.codein.util.PrefsUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tv.everest.codein.Ui.tap;
import static tv.everest.codein.Ui.waitUntil;

/**
 * The photo album. Nothing in the present code starts it: it opens with the user and account
 * extras it reads. The owner adds a photo and drags a new order; a visitor only looks.
 */
@RunWith(RobolectricTestRunner.class)
public class AlbumTest {
    private BackendServer server;
    private ShadowApplication app;
    /**
     * Set by open(); close() fails on it if a test never opened an album.
     */
    private ActivityController<AlbumActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = TestServers.start();
        app = shadowOf(RuntimeEnvironment.getApplication());
        // A gallery that answers the get-content pick of images, with storage access granted.
        Ui.installGallery();
    }

    /** Signs in with one photo on the server; answers the user as the server describes them. */
    private UserInfo userWithAPhoto(String phone, String name) {
        SignIn.as(server, phone, name);
        // Saves the profile with one photo, the server URL ending q/first, as a JSON array; the
        // final argument is seven empty arrays.
        ApiClient.INSTANCE.editUserInfo(name, "[\"" + server.baseUrl() + "q/first\"]", 0, 0, "", "", "", "", "", 0, "[[],[],[],[],[],[],[]]")
                .blockingFirst();
        // The user is read back so it carries the server's fields, including the photo list.
        return ApiClient.INSTANCE.getUserInfo().blockingFirst().getData();
    }

    private AlbumActivity open(UserInfo user) {
        // The album reads the user under "userInfo" and its uid, as a string, under "account".
        controller = Robolectric.buildActivity(AlbumActivity.class,
                new Intent().putExtra("userInfo", user).putExtra("account", String.valueOf(user.getUid()))).setup();
        return controller.get();
    }

    /** The album closes by class, the first one open: none is left over for the next test. */
    @After
    public void close() {
        // Runs pause, stop and destroy in order on the album open() built.
        controller.pause().stop().destroy();
    }

    /** The photos the grid shows. */
    private static int photos(AlbumActivity album) {
        ViewGroup grid = album.findViewById(R.id.recycler_view);
        int shown = 0;
        for (int i = 0; i < grid.getChildCount(); i++) {
            // Only children whose visibility is VISIBLE count as photos.
            shown += grid.getChildAt(i).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        return shown;
    }

    /** The add button's gallery pick of one new picture, into an album of one photo. */
    private void addFromTheGallery(AlbumActivity album) throws Exception {
        // The picked file must exist as a real image before the result hands its file URI back.
        File file = new File(album.getCacheDir(), "new.png");
        Files.write(file.toPath(), Ui.png(Color.RED));
        tap(album.findViewById(R.id.add));
        // The add button opens a dialog whose album item starts the gallery pick.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_photo_album));
        Intent pick = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Fakes the gallery's answer: RESULT_OK with the file's URI, delivered to the album.
        shadowOf(album).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The album held one photo before, so the new picture makes two.
        waitUntil("the new photo", () -> photos(album) == 2);
    }

    @Test
    public void ownerAddsAPhotoFromTheAlbum() throws Exception {
        UserInfo me = userWithAPhoto("15201520041", "Eve");
        AlbumActivity album = open(me);
        waitUntil("the photos", () -> photos(album) == 1);

        addFromTheGallery(album);

        assertEquals(2, server.store.user(me.getUid()).profile.getAsJsonArray("headimgs").size());
        // The head image stays the first photo; the added one is only appended.
        assertEquals(server.baseUrl() + "q/first", server.store.user(me.getUid()).profile.get("headimg").getAsString());
        tap(album.findViewById(R.id.finish));
        // With the order unchanged, finish closes the album with no confirmation.
        assertTrue("unchanged order closes at once", album.isFinishing());
    }

    @Test
    public void aVisitorCanOnlyLook() throws Exception {
        UserInfo owner = userWithAPhoto("15201520042", "Fay");
        SignIn.as(server, "15201520043", "Gus");
        AlbumActivity album = open(owner);
        // For a visitor the add button and the delete zone are hidden.
        assertEquals(View.GONE, album.findViewById(R.id.add).getVisibility());
        assertEquals(View.GONE, album.findViewById(R.id.delete_layout).getVisibility());
        waitUntil("the photos", () -> photos(album) == 1);
    }

    /** The owner's album, open with two photos: q/first, then q/second. */
    private AlbumActivity ownAlbumOfTwo(String phone, String name) throws Exception {
        userWithAPhoto(phone, name);
        // The second URL is appended as the signed-in user, after q/first.
        ApiClient.INSTANCE.addHeadimgs(server.baseUrl() + "q/second").blockingFirst();
        // Opens with the user read afresh so both photos are included.
        AlbumActivity album = open(ApiClient.INSTANCE.getUserInfo().blockingFirst().getData());
        waitUntil("the photos", () -> photos(album) == 2);
        return album;
    }

    @Test
    public void draggedOrderIsSavedOnConfirm() throws Exception {
        AlbumActivity album = ownAlbumOfTwo("15201520044", "Hal");
        // The signed-in user's id, as stored under "key_uid".
        long uid = PrefsUtils.getLong("key_uid");
        View second = ((ViewGroup) album.findViewById(R.id.recycler_view)).getChildAt(1);
        // Drags item 1 left by its own left offset, to the first slot's x; letGo never holds, so
        // every step runs. Example: a left of 300 gives dx -300 and max(10, 300 / 4) = 75 moves of
        // 4 px each.
        Ui.drag(album, album.findViewById(R.id.recycler_view), 1, -second.getLeft(), 0, () -> false);
        tap(album.findViewById(R.id.finish));
        // A changed order makes finish ask for confirmation.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        tap(confirm.getButton(AlertDialog.BUTTON_POSITIVE));
        // The head image becomes q/second, now first in the order.
        waitUntil("the new order", () -> (server.baseUrl() + "q/second").equals(server.store.user(uid).profile.get("headimg").getAsString()));
        // The server has the order before the app has its answer: the screen closes on the answer.
        waitUntil("the album to close", album::isFinishing);
    }

    @Test
    public void ownerDragsAPhotoOntoTheDeleteZone() throws Exception {
        AlbumActivity album = ownAlbumOfTwo("15201520045", "Ivy");
        long uid = PrefsUtils.getLong("key_uid");
        ViewGroup grid = album.findViewById(R.id.recycler_view);
        TextView zone = album.findViewById(R.id.delete_text);
        // Drags item 0 down by the grid's height and lets go as soon as the zone's label equals
        // the given text. Example: a height of 800 gives 200 steps of 4 px.
        Ui.drag(album, grid, 0, 0, grid.getHeight(), () -> "松手即可删除".contentEquals(zone.getText()));
        waitUntil("the photo gone on the server", () -> server.store.user(uid).profile.getAsJsonArray("headimgs").size() == 1);
        waitUntil("the photo gone from the grid", () -> photos(album) == 1);
        // With q/first deleted, q/second becomes the head image.
        assertEquals(server.baseUrl() + "q/second", server.store.user(uid).profile.get("headimg").getAsString());
    }

    @Test
    public void ownerDeletesAPhotoAddedInTheAlbum() throws Exception {
        UserInfo me = userWithAPhoto("15201520046", "Jon");
        AlbumActivity album = open(me);
        waitUntil("the photos", () -> photos(album) == 1);
        addFromTheGallery(album);

        ViewGroup grid = album.findViewById(R.id.recycler_view);
        TextView zone = album.findViewById(R.id.delete_text);
        // Drags item 1, the photo just added, so q/first remains and stays the head image.
        Ui.drag(album, grid, 1, 0, grid.getHeight(), () -> "松手即可删除".contentEquals(zone.getText()));
        waitUntil("the photo gone on the server", () -> server.store.user(me.getUid()).profile.getAsJsonArray("headimgs").size() == 1);
        waitUntil("the photo gone from the grid", () -> photos(album) == 1);
        assertEquals(server.baseUrl() + "q/first", server.store.user(me.getUid()).profile.get("headimg").getAsString());
    }
}
