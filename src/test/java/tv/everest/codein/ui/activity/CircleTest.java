package tv.everest.codein.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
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

import androidx.databinding.DataBindingUtil;

import com.amap.api.maps.model.LatLng;
import com.google.gson.Gson;

import backend.BackendServer;
import tv.everest.codein.Device;
import tv.everest.codein.R;
import tv.everest.codein.SignIn;
import tv.everest.codein.TestServers;
import tv.everest.codein.Ui;
import tv.everest.codein.api.ApiClient;
import tv.everest.codein.databinding.ActivityCircleApplyDetailBinding;
import tv.everest.codein.databinding.ActivityExerciseSettingBinding;
import tv.everest.codein.databinding.ActivityLocCircleBinding;
import tv.everest.codein.model.bean.Circle;
import tv.everest.codein.model.bean.CircleDetailBean;
import tv.everest.codein.model.bean.ExerciseApplyListBean;
import tv.everest.codein.ui.fragment.CircleListFragment;
import tv.everest.codein.util.CryptoUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tv.everest.codein.Ui.tap;
import static tv.everest.codein.Ui.toastText;
import static tv.everest.codein.Ui.type;
import static tv.everest.codein.Ui.waitUntil;

/**
 * Circles. Nothing in the present code hosts the circle list (its tab host is missing), so the
 * fragment is opened with the account argument a host would pass.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleTest {
    private BackendServer server;
    private ShadowApplication app;

    @Before
    public void setUp() throws Exception {
        server = TestServers.start();
        app = shadowOf(RuntimeEnvironment.getApplication());
    }

    private static String create(String name, int kind) {
        return ApiClient.INSTANCE.createCircle(name, "", "", "about " + name, "be kind", kind).blockingFirst().getData().getCi_id();
    }

    private static CircleDetailBean detail(String id) {
        return ApiClient.INSTANCE.getCircleDetail(id).blockingFirst().getData();
    }

    private static String apply(String id, String audit) {
        return ApiClient.INSTANCE.applyCircle(id, "", "", audit).blockingFirst().getData().getStatus();
    }

    private Intent next(String what) throws InterruptedException {
        waitUntil(what, () -> app.peekNextStartedActivity() != null);
        return app.getNextStartedActivity();
    }

    @Test
    public void listPutsOwnCirclesFirstAndOpensThem() throws Exception {
        SignIn.as(server, "15201540001", "Bob");
        String runners = create("Runners", 0);
        long me = SignIn.as(server, "15201540002", "Ann").getUid();
        create("Readers", 1);
        apply(runners, "1");
        SettingActivity host = Robolectric.buildActivity(SettingActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, CircleListFragment.newInstance(String.valueOf(me))).commitNow();
        ViewGroup rows = host.findViewById(R.id.recycler_view);
        waitUntil("the circles and the add row", () -> rows.getChildCount() == 3);
        assertEquals("Readers", ((TextView) rows.getChildAt(0).findViewById(R.id.circle_name)).getText().toString());
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.owner_image).getVisibility());
        assertEquals(View.GONE, rows.getChildAt(1).findViewById(R.id.owner_image).getVisibility());

        tap(rows.getChildAt(1));
        Intent open = next("the detail");
        assertEquals(CircleDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(runners, open.getStringExtra("circleId"));
        tap(rows.getChildAt(2));
        assertEquals(CreateCircleActivity.class.getName(), next("the create step").getComponent().getClassName());
    }

    @Test
    public void createACircleThroughItsThreeSteps() throws Exception {
        long me = SignIn.as(server, "15201540003", "Cy").getUid();
        CreateCircleActivity first = Robolectric.buildActivity(CreateCircleActivity.class).setup().get();
        tap(first.findViewById(R.id.create));
        assertEquals(first.getString(R.string.input_circle_name), toastText());
        type(first.findViewById(R.id.circle_name), "Hikers");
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
        assertEquals("1/200", ((TextView) screen.findViewById(R.id.circle_num)).getText().toString());
        tap(join);
        waitUntil("the join", () -> screen.getString(R.string.into_circle_chat).equals(join.getText().toString()));
        assertEquals("2", detail(open).getMy_status());
        tap(join);
        Intent chat = next("the circle chat");
        assertEquals(HomeActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(detail(open).getRoom_id(), chat.getStringExtra("circleRoomId"));

        CircleDetailActivity other = Robolectric.buildActivity(CircleDetailActivity.class,
                new Intent().putExtra("circleId", reviewed)).setup().get();
        TextView apply = other.findViewById(R.id.join);
        waitUntil("the detail", () -> other.getString(R.string.join_circle).equals(apply.getText().toString()));
        tap(apply);
        Intent form = next("the application");
        assertEquals(ApplyCircleActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("be kind", form.getStringExtra("circleRequire"));
        assertEquals("a reviewed circle is not joined by the tap", "3", detail(reviewed).getMy_status());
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
        Files.write(card.toPath(), bytes);
        tap(form.findViewById(R.id.add_pic));
        shadowOf(form).receiveResult(next("the gallery"), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(card)));
        ViewGroup pics = form.findViewById(R.id.pic_container);
        waitUntil("the photo", () -> pics.getChildCount() == 2);
        type(form.findViewById(R.id.memo), "I play");
        tap(form.findViewById(R.id.send_apply));
        waitUntil("the application sent", form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        assertEquals("0", detail(chess).getMy_status());

        String hash = CryptoUtil.digestHex(bytes);
        SignIn.as(server, "15201540012", "Lee");
        assertNotEquals("others can't read the photo", 0, ApiClient.INSTANCE.getCertInfo(hash).blockingFirst().getCode());
        SignIn.as(server, "15201540010", "Jo");
        assertEquals(Base64.getEncoder().encodeToString(bytes), ApiClient.INSTANCE.getCertInfo(hash).blockingFirst().getData().getData());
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
        ApiClient.INSTANCE.submitCircleCert(hash, Base64.getEncoder().encodeToString(bytes), "jpg").blockingFirst();
        apply(chess, "1");
        ApiClient.INSTANCE.applyCircle(chess, "let me in", hash, "0").blockingFirst();
        SignIn.as(server, "15201540013", "Mo");
        ExerciseApplyListBean.CircleBean row = new Gson().fromJson("{\"uid\":\"" + ned + "\",\"nickname\":\"Ned\",\"ci_id\":\"" + chess
                + "\",\"ci_name\":\"Chess\",\"apply_msg\":\"let me in\",\"apply_cert\":\"" + hash + "\"}", ExerciseApplyListBean.CircleBean.class);
        CircleApplyDetailActivity screen = Robolectric.buildActivity(CircleApplyDetailActivity.class, new Intent()
                .putExtra("circleBean", row).putExtra("type", 1).putExtra("position", 0)).setup().get();
        ActivityCircleApplyDetailBinding b = DataBindingUtil.findBinding(screen.findViewById(R.id.memo));
        waitUntil("the certificate photo", () -> b.infoContainer.getChildCount() == 1);
        assertEquals("let me in", b.applyReasonText.getText().toString());
        tap(b.statusText);
        waitUntil("the answer", screen::isFinishing);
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
        assertEquals(centre.latitude + "," + centre.longitude, detail(id).getLat() + "," + detail(id).getLng());
        assertEquals(id, ApiClient.INSTANCE.getNearbyCircles(centre.latitude + 0.1, centre.longitude, 50, 0, Integer.MAX_VALUE)
                .blockingFirst().getData().getCircle().get(0).getId());
        assertEquals("over 50 km away", 0, ApiClient.INSTANCE.getNearbyCircles(centre.latitude + 0.5, centre.longitude, 50, 0, 10)
                .blockingFirst().getData().getCircle().size());
    }

    @Test
    public void settingsShareLocationAndTheOwnerEndsTheCircle() throws Exception {
        SignIn.as(server, "15201540016", "Pia");
        String id = create("Sailors", 0);
        ExerciseSettingActivity settings = Robolectric.buildActivity(ExerciseSettingActivity.class,
                new Intent().putExtra("roomId", detail(id).getRoom_id())).setup().get();
        ActivityExerciseSettingBinding b = DataBindingUtil.findBinding(settings.findViewById(R.id.scroll_view));
        waitUntil("the circle", () -> "Sailors".equals(b.textView6.getText().toString()));
        assertTrue(b.switchCompat1.isChecked());
        tap(b.switchCompat1);
        waitUntil("sharing off", () -> "0".equals(detail(id).getMy_member().getLoc_share()));

        tap(b.imageView3);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.exit_circle));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil("the end", settings::isFinishing);
        assertEquals(1, shadowOf(settings).getResultIntent().getIntExtra("type", 0));
        assertNotEquals(0, ApiClient.INSTANCE.getCircleDetail(id).blockingFirst().getCode());
    }

    @Test
    public void onlyTheOwnerDecidesApplicationsAndInviteOnlyCirclesRefuseThem() throws Exception {
        SignIn.as(server, "15201540006", "Fay");
        String chess = create("Chess", 1);
        String closed = create("Secret", 2);
        long gus = SignIn.as(server, "15201540007", "Gus").getUid();
        String uid = String.valueOf(gus);
        assertNotEquals(0, ApiClient.INSTANCE.applyCircle(closed, "", "", "1").blockingFirst().getCode());
        assertEquals("3", apply(chess, "1"));
        assertEquals("0", apply(chess, "0"));
        assertNotEquals("an applicant can't agree for himself", 0,
                ApiClient.INSTANCE.agreeFriendApply(chess, uid).blockingFirst().getCode());

        SignIn.as(server, "15201540006", "Fay");
        assertEquals(0, ApiClient.INSTANCE.rejectFriendApply(chess, uid).blockingFirst().getCode());
        assertNotEquals("a turned-down application can't be agreed", 0,
                ApiClient.INSTANCE.agreeFriendApply(chess, uid).blockingFirst().getCode());
        SignIn.as(server, "15201540007", "Gus");
        assertEquals("4", detail(chess).getMy_status());
        assertEquals("0", apply(chess, "0"));
        SignIn.as(server, "15201540006", "Fay");
        assertEquals(0, ApiClient.INSTANCE.agreeFriendApply(chess, uid).blockingFirst().getCode());
        assertEquals(2, detail(chess).getMember().size());
        assertEquals(1, ApiClient.INSTANCE.getCircleList(uid, 0, 10).blockingFirst().getData().getCircle().size());
    }

    @Test
    public void aUserOwnsAtMostFiveCirclesListedInPages() throws Exception {
        long hal = SignIn.as(server, "15201540008", "Hal").getUid();
        for (int i = 1; i <= 5; i++) {
            create("C" + i, 0);
        }
        assertNotEquals(0, ApiClient.INSTANCE.createCircle("C6", "", "", "", "", 0).blockingFirst().getCode());
        SignIn.as(server, "15201540009", "Ivy");
        Circle page = ApiClient.INSTANCE.getCircleList(String.valueOf(hal), 3, 10).blockingFirst().getData();
        assertEquals(2, page.getCircle().size());
        assertEquals("C4", page.getCircle().get(0).getName());
        assertEquals("not a member, so no location sharing", "0", page.getCircle().get(0).getMy_loc());
        assertEquals(3, ApiClient.INSTANCE.getCircleList(String.valueOf(hal), 0, 3).blockingFirst().getData().getCircle().size());
    }
}
