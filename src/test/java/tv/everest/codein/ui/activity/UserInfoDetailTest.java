/*
 * Covers another user's detail page reached from an invite card, the friend and own-profile forms
 * of its button, and the full-screen photo viewer. users() builds the scene: the first account
 * uploads a PNG through the Qiniu upload manager with a token from the app API, saves it as her
 * photo with a job and one sports label, and encodes an invite key. The second account then signs
 * in and stays signed in. card() opens the scan-success screen on that key, next() checks which
 * screen was started, and detail() builds the detail page and waits until the nickname shows
 * anywhere in its view tree.
 */
package tv.everest.codein.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UploadManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.io.ByteArrayOutputStream;

import backend.BackendServer;
import tv.everest.codein.R;
import tv.everest.codein.SignIn;
import tv.everest.codein.TestServers;
import tv.everest.codein.Ui;
import tv.everest.codein.api.ApiClient;
import tv.everest.codein.databinding.ActivityUserInfoDetailBinding;
import tv.everest.codein.model.bean.QiniuBean;
import tv.everest.codein.model.bean.UserInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tv.everest.codein.Ui.tap;
import static tv.everest.codein.Ui.waitUntil;

/**
 * Another user's profile and photo, opened from the card of their invite link: the detail page
 * with "add friend" (or "send message" for a friend), and the full-screen photo.
 */
@RunWith(RobolectricTestRunner.class)
public class UserInfoDetailTest {
    private BackendServer server;
    private ShadowApplication app;
    private UserInfo ann;
    private UserInfo bob;
    /**
     * Full URL of the uploaded photo: the token's base URL, a slash, and the hash that the upload
     * returned.
     */
    private String photo;
    /**
     * Key of the invite link, which the card screen resolves to the first account's profile.
     */
    private String inviteKey;

    @Before
    public void setUp() throws Exception {
        server = TestServers.start();
        app = shadowOf(RuntimeEnvironment.getApplication());
    }

    /** Ann uploads a photo, fills in a job and a sports label and shares her link; then Bob signs in. */
    private void users(String annPhone, String bobPhone) throws Exception {
        ann = SignIn.as(server, annPhone, "Ann");
        // The headimg token from the app API carries both the upload token and the base URL for
        // the stored file.
        QiniuBean token = ApiClient.INSTANCE.getQiniuToken("headimg").blockingFirst().getData();
        Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.GREEN);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.PNG, 100, png);
        // The response's hash field becomes the photo's path under the token URL.
        ResponseInfo up = new UploadManager(ApiClient.uploadConfig()).syncPut(png.toByteArray(), null, token.getToken(), null);
        photo = token.getUrl() + "/" + up.response.getString("hash");
        ApiClient.INSTANCE.editUserInfo("Ann", "[\"" + photo + "\"]", 0, 0, "Pilot", "", "", "", "", 0,
                "[[\"Kayak\"],[],[],[],[],[],[]]").blockingFirst();
        inviteKey = ApiClient.INSTANCE.encodeQRCode(0, "deeplink", String.valueOf(ann.getUid())).blockingFirst().getData().getKey();
        bob = SignIn.as(server, bobPhone, "Bob");
    }

    /** Ann's invite card, as Home opens it for Bob. */
    private ScanSuccessActivity card() throws Exception {
        ScanSuccessActivity card = Robolectric.buildActivity(ScanSuccessActivity.class,
                new Intent().putExtra("from", 1).putExtra("shareId", inviteKey)).setup().get();
        TextView name = card.findViewById(R.id.description_text);
        // The card has loaded once its description shows the owner's nickname.
        waitUntil("Ann's card", () -> "Ann".equals(name.getText().toString()));
        return card;
    }

    private Intent next(Class<?> screen) {
        Intent next = app.getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The detail page the intent opens, once its profile has loaded. */
    private ActivityUserInfoDetailBinding detail(Intent intent, String nickname) throws Exception {
        UserInfoDetailActivity detail = Robolectric.buildActivity(UserInfoDetailActivity.class, intent).setup().get();
        // findBinding accepts any view inside the layout and returns the binding of its root, so
        // any id on the page would do here.
        ActivityUserInfoDetailBinding page = DataBindingUtil.findBinding(detail.findViewById(R.id.cando));
        waitUntil("the profile", () -> shows(page.getRoot(), nickname));
        return page;
    }

    /**
     * Depth-first search of the view tree for a TextView whose text equals the string; the loop
     * condition doubles as the ViewGroup check, so leaf views end at once.
     */
    private static boolean shows(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return true;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (shows(((ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void profileFromTheCardShowsAndSendsAFriendRequest() throws Exception {
        users("15201520021", "15201520022");
        ScanSuccessActivity card = card();
        tap(card.findViewById(R.id.subtitle));
        ActivityUserInfoDetailBinding page = detail(next(UserInfoDetailActivity.class), "Ann");
        assertEquals(1, page.tagFlowLayout6.getChildCount());
        // For someone who is not yet a friend, the button offers adding a friend.
        assertEquals(card.getString(R.string.adding_friend), page.textView2.getText().toString());

        tap(page.textView2);
        // The store returns the request's message text from the second account to the first, or
        // null while none exists.
        waitUntil("the request", () -> server.store.friendRequest(bob.getUid(), ann.getUid()) != null);
        assertEquals(card.getString(R.string.add_friend_msg_6), server.store.friendRequest(bob.getUid(), ann.getUid()));
    }

    @Test
    public void aFriendGetsChatInsteadAndMyOwnProfileNoButton() throws Exception {
        users("15201520023", "15201520024");
        // Once the two are friends, the same button offers messaging and sends no friend request.
        server.store.befriend(ann.getUid(), bob.getUid());
        // As the chat header opens it.
        ActivityUserInfoDetailBinding page = detail(new Intent().putExtra("fromCard", false).putExtra("uid", String.valueOf(ann.getUid())), "Ann");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.sending_msg), page.textView2.getText().toString());
        tap(page.textView2);
        assertEquals(String.valueOf(ann.getUid()), next(P2PMessageActivity.class).getStringExtra("contactId"));
        assertNull(server.store.friendRequest(bob.getUid(), ann.getUid()));

        // Opening one's own uid hides the button entirely.
        ActivityUserInfoDetailBinding mine = detail(new Intent().putExtra("fromCard", false).putExtra("uid", String.valueOf(bob.getUid())), "Bob");
        assertEquals(View.GONE, mine.textView2.getVisibility());
    }

    @Test
    public void avatarOnTheCardOpensThePhotoFullScreen() throws Exception {
        users("15201520025", "15201520026");
        ScanSuccessActivity card = card();
        tap(card.findViewById(R.id.avatar));
        Intent intent = next(ImageActivity.class);
        // The viewer is handed the exact URL saved as the photo.
        assertEquals(photo, intent.getStringExtra("img"));
        ImageActivity viewer = Robolectric.buildActivity(ImageActivity.class, intent).setup().get();
        ImageView image = viewer.findViewById(R.id.img);
        // The drawable is set once the image has loaded; after that a tap on it closes the viewer.
        waitUntil("the photo", () -> image.getDrawable() != null);
        tap(image);
        assertTrue(viewer.isFinishing());
    }
}
