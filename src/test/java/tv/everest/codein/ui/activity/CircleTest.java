/*
 * Runs circle flows from start to end on Robolectric against a backend started fresh for each
 * test. Users are signed in by phone number, circles are created and joined through the ApiClient
 * helpers, and each screen is built from the intent that the screen before it recorded. Signing in
 * again with an earlier number switches the acting user, which lets one test act as owner and then
 * as member. Results are read back through getCircleDetail and ImCloud team and message records,
 * and on screen through views and data bindings.
 */
package tv.everest.codein.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.List;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.model.LatLng;
import com.google.gson.Gson;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UploadManager;
import com.netease.nimlib.impl.ImCloud;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

import backend.BackendServer;
import tv.everest.codein.Device;
import tv.everest.codein.Parties;
import tv.everest.codein.R;
import tv.everest.codein.SignIn;
import tv.everest.codein.TestServers;
import tv.everest.codein.Ui;
import tv.everest.codein.api.ApiClient;
import tv.everest.codein.databinding.ActivityChangeExerciseNameBinding;
import tv.everest.codein.databinding.ActivityCircleApplyDetailBinding;
import tv.everest.codein.databinding.ActivityExerciseRemarkBinding;
import tv.everest.codein.databinding.ActivityExerciseSettingBinding;
import tv.everest.codein.databinding.ActivityLocCircleBinding;
import tv.everest.codein.databinding.ItemExerciseMemberForAcBinding;
import tv.everest.codein.databinding.ItemInviteFriendsToCircleBinding;
import tv.everest.codein.model.bean.CircleDetailBean;
import tv.everest.codein.model.bean.ExerciseApplyListBean;
import tv.everest.codein.model.bean.QiniuBean;
import tv.everest.codein.nim.InviteFriendsToCircleAttachment;
import tv.everest.codein.ui.fragment.CircleListFragment;
import tv.everest.codein.util.CryptoUtil;
import tv.everest.codein.util.PrefsUtils;
import tv.everest.codein.util.SharedIntStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tv.everest.codein.Ui.tap;
import static tv.everest.codein.Ui.toastText;
import static tv.everest.codein.Ui.type;
import static tv.everest.codein.Ui.waitUntil;

/**
 * Circles: the list on Home, creating, joining and applying, placing and ending a circle, and its
 * settings (kind 1 of the group settings screen, opened with the room id as the code opens it):
 * edits, manager rights, invites, kicks and sharing its card.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleTest {
    private BackendServer server;
    private ShadowApplication app;

    @Before
    public void setUp() throws Exception {
        server = TestServers.start();
        app = shadowOf(RuntimeEnvironment.getApplication());
        // The last join type picked is kept for the next creation; each test starts without one.
        PrefsUtils.remove("exercise_join_type");
    }

    /**
     * Creates a circle for the signed-in user and returns its id. It has no picture or place, its
     * intro is "about " plus the name, and its requirement is "be kind". The tests pass kind 0 for
     * open circles and 1 for circles that review applications.
     */
    private static String create(String name, int kind) {
        return ApiClient.INSTANCE.createCircle(name, "", "", "about " + name, "be kind", kind).blockingFirst().getData().getCi_id();
    }

    /**
     * Fetched again on every call, so it reflects whoever is signed in at that moment.
     * getMy_status, for example, differs per user.
     */
    private static CircleDetailBean detail(String id) {
        return ApiClient.INSTANCE.getCircleDetail(id).blockingFirst().getData();
    }

    /**
     * Applies as the signed-in user, passing the audit flag unchanged, and returns the status
     * string the server sends back.
     */
    private static String apply(String id, String audit) {
        return ApiClient.INSTANCE.applyCircle(id, "", "", audit).blockingFirst().getData().getStatus();
    }

    /**
     * Waits for a recorded start and then takes it off the queue, so two calls in a row return two
     * different starts.
     */
    private Intent next(String what) throws InterruptedException {
        waitUntil(what, () -> app.peekNextStartedActivity() != null);
        return app.getNextStartedActivity();
    }

    /** The signed-in user's circles are a page of Home; a row's switch shares the location in that circle. */
    @Test
    public void homeListsOwnCirclesFirstSharesLocationAndOpensThem() throws Exception {
        SignIn.as(server, "15201540001", "Bob");
        String runners = create("Runners", 0);
        SignIn.as(server, "15201540002", "Ann");
        create("Readers", 1);
        // Bob owns Runners; Ann owns Readers and joins Runners. Ann's list therefore holds her own
        // circle, Bob's circle, and the add row.
        apply(runners, "1");
        ViewGroup rows = homeCircles().findViewById(R.id.recycler_view);
        waitUntil("the circles and the add row", () -> rows.getChildCount() == 3);
        assertEquals("Readers", ((TextView) rows.getChildAt(0).findViewById(R.id.circle_name)).getText().toString());
        // The owner badge shows only on the row of Ann's own circle.
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.owner_image).getVisibility());
        assertEquals(View.GONE, rows.getChildAt(1).findViewById(R.id.owner_image).getVisibility());
        // The switch on Runners' row turns Ann's location sharing off in that circle on the
        // server.
        tap(rows.getChildAt(1).findViewById(R.id.circle_perm));
        waitUntil("sharing off", () -> "0".equals(detail(runners).getMy_member().getLoc_share()));

        tap(rows.getChildAt(1));
        Intent open = next("the detail");
        assertEquals(CircleDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(runners, open.getStringExtra("circleId"));
        // The third row, after the two circles, is the add row and opens creation.
        tap(rows.getChildAt(2));
        assertEquals(CreateCircleActivity.class.getName(), next("the create step").getComponent().getClassName());
    }

    /** The circle page of Home, as HomeActivity builds it. */
    private static View homeCircles() {
        // Builds a new Home on each call. The circle page is found among the child fragments of
        // Home's first fragment, and if several match, the last one found is kept.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        CircleListFragment page = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            page = f instanceof CircleListFragment ? (CircleListFragment) f : page;
        }
        return page.getView();
    }

    /** Pages of 10: pulling up at the end of the list asks for the circles after those held. */
    @Test
    public void homeLoadsTheNextPageOfCirclesWhenPulledUpAtTheEnd() throws Exception {
        String[] clubs = new String[11];
        for (int i = 0; i < 11; i++) {
            // i / 5 spreads the eleven circles over three owners: 15201540020 for i = 0 to 4,
            // 15201540021 for 5 to 9, and 15201540022 for 10.
            SignIn.as(server, "1520154002" + i / 5, "Owner"); // five circles an owner at most
            clubs[i] = create("Club " + i, 0);
        }
        SignIn.as(server, "15201540029", "Uma");
        for (String club : clubs) {
            // Uma joins all eleven, so her list needs two pages of 10.
            apply(club, "1");
        }
        View page = homeCircles();
        RecyclerView rows = page.findViewById(R.id.recycler_view);
        // 11 items: the first page of 10 circles plus the add row.
        waitUntil("the first page and the add row", () -> rows.getAdapter().getItemCount() == 11);
        rows.scrollToPosition(10);
        Ui.idle(100);
        View pull = page.findViewById(R.id.refresh_layout);
        long t = android.os.SystemClock.uptimeMillis();
        // A drag up from y = 600 to y = 200 on the refresh layout, with the list at its end, asks
        // for the next page.
        pull.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 100, 600, 0));
        pull.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, 100, 200, 0));
        // 12 items once the eleventh circle arrives, and it takes position 10, ahead of the add
        // row.
        waitUntil("the next page", () -> rows.getAdapter().getItemCount() == 12);
        rows.scrollToPosition(10);
        waitUntil("the last circle", () -> rows.findViewHolderForAdapterPosition(10) != null);
        assertEquals("Club 10", ((TextView) rows.findViewHolderForAdapterPosition(10).itemView.findViewById(R.id.circle_name)).getText().toString());
    }

    @Test
    public void createACircleThroughItsThreeSteps() throws Exception {
        long me = SignIn.as(server, "15201540003", "Cy").getUid();
        CreateCircleActivity first = Robolectric.buildActivity(CreateCircleActivity.class).setup().get();
        // Create with no name only shows the name toast.
        tap(first.findViewById(R.id.create));
        assertEquals(first.getString(R.string.input_circle_name), toastText());
        type(first.findViewById(R.id.circle_name), "Hikers");
        // The default picture's URL is the icon the circle must end up with, so the test waits for
        // the upload before going on.
        waitUntil("the default picture upload", () -> first.getImageUrl() != null);
        tap(first.findViewById(R.id.create));
        InputCircleIntroActviity second = Robolectric.buildActivity(InputCircleIntroActviity.class,
                next("the intro step")).setup().get();
        type(second.findViewById(R.id.et_circle_intro), "Weekend walks");
        tap(second.findViewById(R.id.create));
        InputCircleRequireActivity third = Robolectric.buildActivity(InputCircleRequireActivity.class,
                next("the requirement step")).setup().get();
        type((EditText) third.findViewById(R.id.et_circle_require), "Good boots");
        tap(third.findViewById(R.id.create));

        Intent place = next("the placing step");
        assertEquals(LocCircleActivity.class.getName(), place.getComponent().getClassName());
        CircleDetailBean made = detail(place.getStringExtra("circleId"));
        // Name, intro and requirement come from the three steps. Entry kind 0 is what is saved
        // when no join type was picked, which setUp ensures by removing the saved one.
        assertEquals("Hikers|Weekend walks|Good boots|0", made.getName() + "|" + made.getIntro() + "|" + made.getCondition() + "|" + made.getEntry_kind());
        assertEquals(first.getImageUrl(), made.getIcon());
        assertEquals(String.valueOf(me), made.getOwner());
    }

    @Test
    public void joinFromTheDetailScreen() throws Exception {
        SignIn.as(server, "15201540004", "Dan");
        String open = create("Runners", 0);
        String reviewed = create("Chess", 1);
        SignIn.as(server, "15201540005", "Eve");
        CircleDetailActivity screen = Robolectric.buildActivity(CircleDetailActivity.class,
                new Intent().putExtra("circleId", open)).setup().get();
        TextView join = screen.findViewById(R.id.join);
        waitUntil("the detail", () -> screen.getString(R.string.join_circle).equals(join.getText().toString()));
        // Reads 1/200 because only the owner belongs to the circle so far.
        assertEquals("1/200", ((TextView) screen.findViewById(R.id.circle_num)).getText().toString());
        tap(join);
        waitUntil("the join", () -> screen.getString(R.string.into_circle_chat).equals(join.getText().toString()));
        // Joining an open circle takes effect at once, and Eve's status becomes "2".
        assertEquals("2", detail(open).getMy_status());
        tap(join);
        Intent chat = next("the circle chat");
        assertEquals(HomeActivity.class.getName(), chat.getComponent().getClassName());
        // The chat button goes through Home, carrying the circle's room id.
        assertEquals(detail(open).getRoom_id(), chat.getStringExtra("circleRoomId"));
        // Home hands the room on to the main screen (the app started through the splash), which shows the circle's card.
        Device.locateAt(30.3, 120.3);
        SharedIntStore.getInstance().setValue(2);
        Robolectric.buildActivity(HomeActivity.class, chat).setup();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next("the main screen")).setup().get();
        waitUntil("the circle card", () -> main.findViewById(R.id.circle_settings) != null);
        assertEquals("Runners", ((TextView) main.findViewById(R.id.circle_name)).getText().toString());
        tap(main.findViewById(R.id.circle_settings));
        Intent settings = next("the circle settings");
        assertEquals(ExerciseSettingActivity.class.getName(), settings.getComponent().getClassName());
        // The settings screen is opened with the room id, not the circle id.
        assertEquals(detail(open).getRoom_id(), settings.getStringExtra("roomId"));

        CircleDetailActivity other = Robolectric.buildActivity(CircleDetailActivity.class,
                new Intent().putExtra("circleId", reviewed)).setup().get();
        TextView apply = other.findViewById(R.id.join);
        waitUntil("the detail", () -> other.getString(R.string.join_circle).equals(apply.getText().toString()));
        tap(apply);
        Intent form = next("the application");
        assertEquals(ApplyCircleActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("be kind", form.getStringExtra("circleRequire"));
        // On a reviewed circle the tap only opens the form, which carries the circle's
        // requirement, and Eve's status stays "3".
        assertEquals("a reviewed circle is not joined by the tap", "3", detail(reviewed).getMy_status());
    }

    /** An applicant the owner turned down taps join again: the circle is not entered, so no chat is offered. */
    @Test
    public void aTurnedDownApplicantIsNotOfferedTheChat() throws Exception {
        SignIn.as(server, "15201540040", "Pat");
        String chess = create("Chess", 1);
        long quin = SignIn.as(server, "15201540041", "Quin").getUid();
        apply(chess, "0");
        SignIn.as(server, "15201540040", "Pat");
        // Pat deletes Quin's pending application; this is the turn-down.
        ApiClient.INSTANCE.deleteCircleApply(chess, String.valueOf(quin)).blockingFirst();
        SignIn.as(server, "15201540041", "Quin");
        CircleDetailActivity screen = Robolectric.buildActivity(CircleDetailActivity.class,
                new Intent().putExtra("circleId", chess)).setup().get();
        TextView join = screen.findViewById(R.id.join);
        waitUntil("the detail", () -> screen.getString(R.string.join_circle).equals(join.getText().toString()));
        tap(join);
        // The second tap changes nothing that can be waited on, so the test lets 3 s of wall time
        // pass before checking.
        long answered = System.currentTimeMillis() + 3000;
        waitUntil("the answer", () -> System.currentTimeMillis() > answered);
        // The status is "4" after the turn-down, and the button must not show the chat label.
        assertEquals("4", detail(chess).getMy_status());
        assertNotEquals(screen.getString(R.string.into_circle_chat), join.getText().toString());
    }

    @Test
    public void applyWithACertificatePhoto() throws Exception {
        app.grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Ui.installGallery();
        SignIn.as(server, "15201540010", "Jo");
        String chess = create("Chess", 1);
        SignIn.as(server, "15201540011", "Kim");
        CircleDetailActivity screen = Robolectric.buildActivity(CircleDetailActivity.class,
                new Intent().putExtra("circleId", chess)).setup().get();
        TextView join = screen.findViewById(R.id.join);
        waitUntil("the detail", () -> screen.getString(R.string.join_circle).equals(join.getText().toString()));
        tap(join);
        ApplyCircleActivity form = Robolectric.buildActivity(ApplyCircleActivity.class, next("the application")).setup().get();
        File card = new File(form.getFilesDir(), "card.jpg");
        byte[] bytes = "member card".getBytes(StandardCharsets.UTF_8);
        // The file holds known bytes, so the test can compute their digest and compare it with
        // what the server stored.
        Files.write(card.toPath(), bytes);
        tap(form.findViewById(R.id.add_pic));
        // The gallery pick is answered by hand with the file's URI.
        shadowOf(form).receiveResult(next("the gallery"), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(card)));
        ViewGroup pics = form.findViewById(R.id.pic_container);
        // Two children once the photo has been added.
        waitUntil("the photo", () -> pics.getChildCount() == 2);
        type(form.findViewById(R.id.memo), "I play");
        tap(form.findViewById(R.id.send_apply));
        waitUntil("the application sent", form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        // After applying with a photo, Kim's status is "0".
        assertEquals("0", detail(chess).getMy_status());

        // The certificate is stored under the hex digest of its bytes.
        String hash = CryptoUtil.digestHex(bytes);
        SignIn.as(server, "15201540012", "Lee");
        // Lee, a third user, is refused the photo. Jo, the owner, gets the same bytes back as
        // Base64.
        assertNotEquals("others can't read the photo", 0, ApiClient.INSTANCE.getCertInfo(hash).blockingFirst().getCode());
        SignIn.as(server, "15201540010", "Jo");
        assertEquals(Base64.getEncoder().encodeToString(bytes), ApiClient.INSTANCE.getCertInfo(hash).blockingFirst().getData().getData());
        // The first two hex digits are replaced with "00", so the hash no longer matches the data
        // sent with it and the server refuses the submit.
        assertNotEquals("a hash must match its data", 0,
                ApiClient.INSTANCE.submitCircleCert("00" + hash.substring(2), "eA==", "jpg").blockingFirst().getCode());
    }

    /** The owner opens an application as the applications list passes it (type 1, a circle row). */
    @Test
    public void ownerAgreesToAnApplicationOnItsDetail() throws Exception {
        SignIn.as(server, "15201540013", "Mo");
        String chess = create("Chess", 1);
        long ned = SignIn.as(server, "15201540014", "Ned").getUid();
        byte[] bytes = "ned card".getBytes(StandardCharsets.UTF_8);
        String hash = CryptoUtil.digestHex(bytes);
        // Ned stores the certificate first so that his application can refer to it by hash.
        ApiClient.INSTANCE.submitCircleCert(hash, Base64.getEncoder().encodeToString(bytes), "jpg").blockingFirst();
        apply(chess, "1");
        ApiClient.INSTANCE.applyCircle(chess, "let me in", hash, "0").blockingFirst();
        SignIn.as(server, "15201540013", "Mo");
        // Builds by hand the row the applications list passes, holding Ned's uid, the circle, the
        // message and the certificate hash.
        ExerciseApplyListBean.CircleBean row = new Gson().fromJson("{\"uid\":\"" + ned + "\",\"nickname\":\"Ned\",\"ci_id\":\"" + chess
                + "\",\"ci_name\":\"Chess\",\"apply_msg\":\"let me in\",\"apply_cert\":\"" + hash + "\"}", ExerciseApplyListBean.CircleBean.class);
        CircleApplyDetailActivity screen = Robolectric.buildActivity(CircleApplyDetailActivity.class, new Intent()
                .putExtra("circleBean", row).putExtra("type", 1).putExtra("position", 0)).setup().get();
        ActivityCircleApplyDetailBinding b = DataBindingUtil.findBinding(screen.findViewById(R.id.memo));
        // One child once the certificate photo has been loaded by its hash.
        waitUntil("the certificate photo", () -> b.infoContainer.getChildCount() == 1);
        assertEquals("let me in", b.applyReasonText.getText().toString());
        tap(b.statusText);
        waitUntil("the answer", screen::isFinishing);
        // agreeOrReject comes back as 1 after agreeing, and the circle now has two members, Mo and
        // Ned.
        assertEquals(1, shadowOf(screen).getResultIntent().getIntExtra("agreeOrReject", 0));
        assertEquals(2, detail(chess).getMember().size());
    }

    /** Settings → location opens the map; "done" saves the map centre. */
    @Test
    public void placeACircleAtTheMapCentreAndFindItNearby() throws Exception {
        SignIn.as(server, "15201540015", "Oz");
        Device.fix(31.23, 121.47);
        String id = create("Rowers", 0);
        LocCircleActivity map = Robolectric.buildActivity(LocCircleActivity.class, new Intent().putExtra("fromChange", true)
                .putExtra("circleId", id).putExtra("circleLat", "31.2").putExtra("circleLng", "121.5")).setup().get();
        ActivityLocCircleBinding b = DataBindingUtil.findBinding(map.findViewById(R.id.lay_up));
        Ui.idle(500); // the camera's move to the circle
        LatLng centre = b.mapView.getMap().getCameraPosition().target;
        tap(b.titleTextView);
        waitUntil("the place saved", map::isFinishing);
        // The saved place must equal the camera's target, not the 31.2 and 121.5 passed in the
        // intent.
        assertEquals(centre.latitude + "," + centre.longitude, detail(id).getLat() + "," + detail(id).getLng());
        // One degree of latitude is about 111 km. So 0.1 degrees north is about 11 km, inside the
        // radius of 50, and 0.5 degrees is about 55 km, outside it.
        assertEquals(id, ApiClient.INSTANCE.getNearbyCircles(centre.latitude + 0.1, centre.longitude, 50, 0, Integer.MAX_VALUE)
                .blockingFirst().getData().getCircle().get(0).getId());
        assertEquals("over 50 km away", 0, ApiClient.INSTANCE.getNearbyCircles(centre.latitude + 0.5, centre.longitude, 50, 0, 10)
                .blockingFirst().getData().getCircle().size());
    }

    /** Settings "more" → leave/end: cancel keeps all; a member who confirms leaves, the owner who confirms ends the circle. */
    @Test
    public void settingsShareLocationAMemberLeavesAndTheOwnerEndsTheCircle() throws Exception {
        SignIn.as(server, "15201540016", "Pia");
        String id = create("Sailors", 0);
        String room = detail(id).getRoom_id();
        String quin = String.valueOf(SignIn.as(server, "15201540017", "Quin").getUid());
        // Quin joins the open circle and then opens its settings as a member.
        apply(id, "1");
        ExerciseSettingActivity member = settings(id);
        tap(member.findViewById(R.id.more));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.exit_circle));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Ui.idle(500);
        assertFalse("cancel changes nothing", member.isFinishing());
        assertEquals("2", detail(id).getMy_status());
        tap(member.findViewById(R.id.more));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.exit_circle));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil("the member gone", member::isFinishing);
        // Once Quin has left, the status is "3" and Quin is no longer in the room's IM team.
        assertEquals("3", detail(id).getMy_status());
        assertFalse("out of the team", ImCloud.teamMembers(room).contains(quin));

        // Signing in again as Pia switches to the owner.
        SignIn.as(server, "15201540016", "Pia");
        ExerciseSettingActivity settings = Robolectric.buildActivity(ExerciseSettingActivity.class,
                new Intent().putExtra("roomId", room)).setup().get();
        ActivityExerciseSettingBinding b = DataBindingUtil.findBinding(settings.findViewById(R.id.scroll_view));
        waitUntil("the circle", () -> "Sailors".equals(b.textView6.getText().toString()));
        // The owner's share switch starts on.
        assertTrue(b.switchCompat1.isChecked());
        tap(b.switchCompat1);
        waitUntil("sharing off", () -> "0".equals(detail(id).getMy_member().getLoc_share()));

        tap(b.imageView3);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.exit_circle));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil("the end", settings::isFinishing);
        // The result carries type 1 for the end. After that the detail call fails and the room's
        // team has no members.
        assertEquals(1, shadowOf(settings).getResultIntent().getIntExtra("type", 0));
        assertNotEquals(0, ApiClient.INSTANCE.getCircleDetail(id).blockingFirst().getCode());
        assertTrue("its team is gone", ImCloud.teamMembers(room).isEmpty());
    }

    /** The settings screen of a circle, once its room info is shown. */
    private ExerciseSettingActivity settings(String id) throws InterruptedException {
        ExerciseSettingActivity screen = Robolectric.buildActivity(ExerciseSettingActivity.class,
                new Intent().putExtra("roomId", detail(id).getRoom_id())).setup().get();
        ActivityExerciseSettingBinding b = DataBindingUtil.findBinding(screen.findViewById(R.id.scroll_view));
        // Returns only once the binding holds the room's info, so row taps act on a loaded circle.
        waitUntil("the circle", () -> b.getGroupChatInfo() != null);
        return screen;
    }

    /** The owner picks a new picture from the album, renames the circle and rewrites its intro and requirement. */
    @Test
    public void theOwnerChangesTheCirclePictureNameIntroAndRequirement() throws Exception {
        Ui.installGallery();
        SignIn.as(server, "15201550001", "Ada");
        String id = create("Sailors", 0);
        ExerciseSettingActivity b = settings(id);
        File photo = new File(b.getCacheDir(), "circle.png");
        // A green PNG is written to the cache and later handed back as the album pick.
        Files.write(photo.toPath(), Ui.png(Color.GREEN));
        tap(b.findViewById(R.id.exercise_img));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.change_img_text));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_photo_album));
        shadowOf(b).receiveResult(next("the gallery"), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitUntil("the picture saved", () -> !detail(id).getIcon().isEmpty());
        // The new icon is served from the test backend's base URL.
        assertTrue(detail(id).getIcon().startsWith(server.baseUrl()));

        tap(b.findViewById(R.id.circle_name_row));
        ChangeExerciseNameActivity rename = Robolectric.buildActivity(ChangeExerciseNameActivity.class, next("rename")).setup().get();
        // type appends, so " Club" turns "Sailors" into "Sailors Club".
        type(rename.findViewById(R.id.name), " Club");
        tap(((ActivityChangeExerciseNameBinding) DataBindingUtil.findBinding(rename.findViewById(R.id.name))).confirmButton);
        waitUntil("the new name", rename::isFinishing);
        assertEquals("Sailors Club", detail(id).getName());

        tap(b.findViewById(R.id.circle_intro_row));
        ExerciseRemarkActivity intro = Robolectric.buildActivity(ExerciseRemarkActivity.class, next("the intro")).setup().get();
        // The intro editor opens filled with the intro that create() set.
        assertEquals("about Sailors", ((TextView) intro.findViewById(R.id.et_remark)).getText().toString());
        type(intro.findViewById(R.id.et_remark), " on Sundays");
        tap(save(intro));
        waitUntil("the intro saved", intro::isFinishing);
        tap(b.findViewById(R.id.circle_require_row));
        ExerciseRemarkActivity require = Robolectric.buildActivity(ExerciseRemarkActivity.class, next("the requirement")).setup().get();
        type(require.findViewById(R.id.et_remark), ", can swim");
        tap(save(require));
        waitUntil("the requirement saved", require::isFinishing);
        CircleDetailBean saved = detail(id);
        // Both edits were appended to the old text: "about Sailors" + " on Sundays", and "be kind"
        // + ", can swim".
        assertEquals("about Sailors on Sundays|be kind, can swim", saved.getIntro() + "|" + saved.getCondition());
    }

    private static View save(ExerciseRemarkActivity screen) {
        // The remark screen's tipText view is the control these tests tap to save.
        return ((ActivityExerciseRemarkBinding) DataBindingUtil.findBinding(screen.findViewById(R.id.et_remark))).tipText;
    }

    @Test
    public void theOwnerSetsMemberRightsAndTheEntryKind() throws Exception {
        SignIn.as(server, "15201550002", "Bo");
        String id = create("Chess", 0);
        ExerciseSettingActivity b = settings(id);
        tap(b.findViewById(R.id.manage_row));
        ExerciseManageSettingActivity manage = Robolectric.buildActivity(ExerciseManageSettingActivity.class, next("the manage screen")).setup().get();
        assertTrue("members may invite at first", ((android.widget.Checkable) manage.findViewById(R.id.invite)).isChecked());
        // Invite goes off and modify goes on, which the server reports as member_invite 0 and
        // member_grant 1.
        tap(manage.findViewById(R.id.invite));
        tap(manage.findViewById(R.id.modify));
        waitUntil("the rights saved", () -> "0|1".equals(detail(id).getMember_invite() + "|" + detail(id).getMember_grant()));

        tap(manage.findViewById(R.id.join_type));
        Intent pick = next("the join types");
        assertEquals(id, pick.getStringExtra("id"));
        ExerciseJoinTypeActivity types = Robolectric.buildActivity(ExerciseJoinTypeActivity.class, pick).setup().get();
        // The third join type saves entry kind "2".
        tap(types.findViewById(R.id.join_type3_container));
        waitUntil("the entry kind saved", types::isFinishing);
        assertEquals("invited friends only", "2", detail(id).getEntry_kind());
        // The pick screen's result is fed back to the manage screen by hand, and its label must
        // then show the third type's title.
        shadowOf(manage).receiveResult(pick, android.app.Activity.RESULT_OK, shadowOf(types).getResultIntent());
        assertEquals(manage.getString(R.string.join_type_title_3), ((TextView) manage.findViewById(R.id.tv_type)).getText().toString());
    }

    /** A member may change the circle only once the owner grants members the right. */
    @Test
    public void aMemberWithoutTheRightGetsNotManagerTip() throws Exception {
        SignIn.as(server, "15201550003", "Cat");
        String id = create("Runners", 0);
        SignIn.as(server, "15201550004", "Dov");
        ApiClient.INSTANCE.applyCircle(id, "", "", "1").blockingFirst();
        ExerciseSettingActivity b = settings(id);
        // Each of the five rows, tapped by a member who lacks the right, only shows the toast and
        // starts nothing.
        for (int row : new int[]{R.id.circle_name_row, R.id.circle_addr_row, R.id.manage_row, R.id.circle_intro_row, R.id.circle_require_row}) {
            tap(b.findViewById(row));
            assertEquals(b.getString(R.string.not_manager_tip), toastText());
            assertNull(app.getNextStartedActivity());
        }
        assertNotEquals("the server refuses too", 0, ApiClient.INSTANCE.renameCircle(id, "Mine").blockingFirst().getCode());

        SignIn.as(server, "15201550003", "Cat");
        // As owner, Cat calls updateOtherSetting with 1, which gives members the right used below.
        ApiClient.INSTANCE.updateOtherSetting(id, 1).blockingFirst();
        SignIn.as(server, "15201550004", "Dov");
        ExerciseSettingActivity granted = settings(id);
        tap(granted.findViewById(R.id.circle_name_row));
        assertEquals(ChangeExerciseNameActivity.class.getName(), next("rename").getComponent().getClassName());
        assertEquals(0, ApiClient.INSTANCE.renameCircle(id, "Ours").blockingFirst().getCode());
        // Dov, now allowed to rename, still cannot change the right itself.
        assertNotEquals("only the owner hands out the right", 0, ApiClient.INSTANCE.updateOtherSetting(id, 0).blockingFirst().getCode());
    }

    @Test
    public void theOwnerInvitesAFriendWhoAcceptsInTheChat() throws Exception {
        // Eve signs up before Fin, so Fin, signed in last, creates and owns the circle.
        long eve = SignIn.as(server, "15201550006", "Eve").getUid();
        long fin = SignIn.as(server, "15201550005", "Fin").getUid();
        server.store.befriend(fin, eve);
        String id = create("Climbers", 0);
        ExerciseSettingActivity b = settings(id);
        tap(b.findViewById(R.id.member_row));
        ExerciseMemberActivity members = Robolectric.buildActivity(ExerciseMemberActivity.class, next("the members")).setup().get();
        tap(members.findViewById(R.id.invite));
        InviteFriendsActivity invite = Robolectric.buildActivity(InviteFriendsActivity.class, next("the friends")).setup().get();
        RecyclerView friends = invite.findViewById(R.id.friends_list_recycler_view);
        // Eve is Fin's only friend, so she is the single row.
        waitUntil("the friends", () -> friends.getChildCount() == 1);
        tap(friends.getChildAt(0).findViewById(R.id.add_image));
        tap(invite.findViewById(R.id.send_invite));
        waitUntil("the invites sent", invite::isFinishing);
        // The invite lands in Eve's P2P history with Fin, and its attachment carries the circle
        // id.
        List<IMMessage> sent = ImCloud.history(String.valueOf(eve), String.valueOf(fin), SessionTypeEnum.P2P);
        assertEquals(id, ((InviteFriendsToCircleAttachment) sent.get(0).getAttachment()).getCircleId());

        SignIn.as(server, "15201550006", "Eve");
        // Eve's status is "1" before she accepts.
        assertEquals("invited", "1", detail(id).getMy_status());
        P2PMessageActivity chat = Robolectric.buildActivity(P2PMessageActivity.class,
                new Intent().putExtra("contactId", String.valueOf(fin))).setup().get();
        RecyclerView rows = chat.findViewById(R.id.recycler_view);
        waitUntil("the invite card", () -> rows.getChildCount() == 1);
        ItemInviteFriendsToCircleBinding card = DataBindingUtil.getBinding(rows.getChildAt(0));
        tap(card.agreeInviteLeft);
        waitUntil("the join", () -> chat.getString(R.string.have_joined).equals(card.tvAgreeInviteLeft.getText().toString()));
        assertEquals("2", detail(id).getMy_status());
        assertTrue("in the circle's team", ImCloud.teamMembers(detail(id).getRoom_id()).contains(String.valueOf(eve)));
        // After Eve joins, the invite message's attachment is updated to circleisIn "1".
        assertEquals("1", ((InviteFriendsToCircleAttachment) ImCloud.history(String.valueOf(eve), String.valueOf(fin), SessionTypeEnum.P2P)
                .get(0).getAttachment()).getCircleisIn());
    }

    @Test
    public void anInviteIsAcceptedOnTheCircleDetailAndOnlyFriendsAreInvited() throws Exception {
        long gil = SignIn.as(server, "15201550008", "Gil").getUid();
        long hal = SignIn.as(server, "15201550009", "Hal").getUid();
        long ida = SignIn.as(server, "15201550007", "Ida").getUid();
        server.store.befriend(ida, gil);
        String id = create("Readers", 0);
        // Hal is not Ida's friend, so his invite is refused, while Gil's goes through.
        assertNotEquals(0, ApiClient.INSTANCE.inviteFriendsToCircle(id, String.valueOf(hal), "").blockingFirst().getCode());
        assertEquals(0, ApiClient.INSTANCE.inviteFriendsToCircle(id, String.valueOf(gil), "").blockingFirst().getCode());
        // updateAuditSetting with 0 is what the last assertion relies on to stop members from
        // inviting.
        ApiClient.INSTANCE.updateAuditSetting(id, 0).blockingFirst();

        SignIn.as(server, "15201550009", "Hal");
        // Without an invite, agreeing fails.
        assertNotEquals("no invite, no entry", 0, ApiClient.INSTANCE.agreeCircleInvite(id).blockingFirst().getCode());
        SignIn.as(server, "15201550008", "Gil");
        CircleDetailActivity screen = Robolectric.buildActivity(CircleDetailActivity.class,
                new Intent().putExtra("circleId", id).putExtra("position", 3)).setup().get();
        TextView join = screen.findViewById(R.id.join);
        waitUntil("the invite", () -> screen.getString(R.string.agree_invite).equals(join.getText().toString()));
        tap(join);
        waitUntil("the answer", screen::isFinishing);
        assertEquals(3, shadowOf(screen).getResultIntent().getIntExtra("position", -1));
        assertEquals(detail(id).getRoom_id(), shadowOf(screen).getResultIntent().getStringExtra("roomId"));
        assertEquals("2", detail(id).getMy_status());
        assertNotEquals("members may not invite once the owner says so", 0,
                ApiClient.INSTANCE.inviteFriendsToCircle(id, String.valueOf(ida), "").blockingFirst().getCode());
    }

    @Test
    public void theOwnerRemovesAMemberButNotHimself() throws Exception {
        SignIn.as(server, "15201550010", "Jay");
        String id = create("Divers", 0);
        long kai = SignIn.as(server, "15201550011", "Kai").getUid();
        ApiClient.INSTANCE.applyCircle(id, "", "", "1").blockingFirst();
        // Kai, a member, opens the member list directly with the room's group chat info and kind
        // 1.
        ExerciseMemberActivity asMember = Robolectric.buildActivity(ExerciseMemberActivity.class, new Intent()
                .putExtra("groupChatInfo", ApiClient.INSTANCE.loadGroupChatInfo(detail(id).getRoom_id()).blockingFirst().getData())
                .putExtra("kind", 1)).setup().get();
        // Row 0 is the owner, as the self-removal toast below confirms; a member tapping delete
        // there gets the not-owner toast.
        tap(row(asMember, 0).deleteText);
        assertEquals(asMember.getString(R.string.you_is_not_owner), toastText());

        SignIn.as(server, "15201550010", "Jay");
        tap(settings(id).findViewById(R.id.member_row));
        ExerciseMemberActivity members = Robolectric.buildActivity(ExerciseMemberActivity.class, next("the members")).setup().get();
        tap(row(members, 0).deleteText);
        assertEquals(members.getString(R.string.can_not_skip_self), toastText());
        tap(row(members, 1).deleteText);
        ViewGroup list = members.findViewById(R.id.member_recycler_view);
        // One row is left, and both the server and the IM team count one member.
        waitUntil("the member removed", () -> list.getChildCount() == 1);
        assertEquals(1, detail(id).getMember().size());
        assertEquals("the team follows", 1, ImCloud.teamMembers(detail(id).getRoom_id()).size());
        SignIn.as(server, "15201550011", "Kai");
        assertEquals("3", detail(id).getMy_status());
        // Kai's own circle list is empty after the removal.
        assertEquals(0, ApiClient.INSTANCE.getCircleList(String.valueOf(kai), 0, 10).blockingFirst().getData().getCircle().size());
    }

    private static ItemExerciseMemberForAcBinding row(ExerciseMemberActivity screen, int i) {
        // Returns the binding of the i-th child currently laid out in the member list.
        return DataBindingUtil.getBinding(((ViewGroup) screen.findViewById(R.id.member_recycler_view)).getChildAt(i));
    }

    /**
     * Settings "more" → share: WeChat missing stops at a toast; with it, a key is made and the card
     * goes to the share SDK, for a circle and for a party.
     */
    @Test
    public void circleAndPartyCardsAreSharedToWeChatFromTheSettings() throws Exception {
        long lea = SignIn.as(server, "15201550012", "Lea").getUid();
        String id = create("Painters", 0);
        ExerciseSettingActivity b = settings(id);
        tap(b.findViewById(R.id.more));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.share_circle));
        View wechat = ShadowDialog.getLatestDialog().findViewById(R.id.wechat);
        // The last shared item is kept to show that the first tap shares nothing.
        UMWeb before = ShareAction.lastShared();
        tap(wechat);
        assertEquals(b.getString(R.string.have_not_install_wechat), toastText());
        assertSame(before, ShareAction.lastShared());

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Installing a package named com.tencent.mm makes WeChat count as installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        tap(wechat);
        waitUntil("the card offered to WeChat", () -> ShareAction.lastShared() != before);
        UMMin card = (UMMin) ShareAction.lastShared();
        // The key is the rest of the card URL after "data="; the + 5 skips those five characters.
        String key = card.getUrl().substring(card.getUrl().indexOf("data=") + 5);
        assertEquals("the key names the sharer", String.valueOf(lea), ApiClient.INSTANCE.decodeQRCode(key).blockingFirst().getData().getData());
        assertTrue(card.getPath().contains("circle_id=" + id));
        assertTrue("the card is drawn", card.getThumb().getBitmap().getWidth() > 0);

        // A party's card shows its owner's photo.
        QiniuBean token = ApiClient.INSTANCE.getQiniuToken("headimg").blockingFirst().getData();
        // The hash from the upload response, appended to the token's URL, becomes the stored head
        // image address.
        ResponseInfo photo = new UploadManager(ApiClient.uploadConfig()).syncPut(Ui.png(Color.GREEN), null, token.getToken(), null);
        ApiClient.INSTANCE.addHeadimgs(token.getUrl() + "/" + photo.response.getString("hash")).blockingFirst();
        String party = Parties.publish("Picnic", 31.2, 121.5, "0", 0);
        ExerciseSettingActivity partySettings = Robolectric.buildActivity(ExerciseSettingActivity.class,
                new Intent().putExtra("roomId", Parties.get(party).getRoom_id())).setup().get();
        TextView start = partySettings.findViewById(R.id.exercise_start_time);
        // Start time text appears only once the party's info has loaded.
        waitUntil("the party", () -> start.getText().length() > 0);
        tap(partySettings.findViewById(R.id.more));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.share_exercise));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.wechat));
        // Compared with the circle card, so only a new share lets the wait pass.
        waitUntil("the party card offered to WeChat", () -> ShareAction.lastShared() != card);
        UMMin partyCard = (UMMin) ShareAction.lastShared();
        assertTrue(partyCard.getPath().contains("party_id=" + party));
        assertTrue("the party card is drawn", partyCard.getThumb().getBitmap().getWidth() > 0);
    }
}
