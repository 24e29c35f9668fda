/*
 * Robolectric tests drive the dynamics screens against a fresh test backend: the list, the detail
 * screen with comments, replies, deletion and pull-to-zoom, the place picker, and the publish
 * screen. Each test signs in through SignIn, creates data with blocking ApiClient calls, then
 * builds activities with Robolectric and checks both the views and what the server stores. A
 * screen started by another one is taken from the shadow application's started-activity queue and
 * built from that intent, with its result handed back by hand. The signed-in user decides whose
 * view a screen shows, so tests call SignIn.as again between steps.
 */
package tv.everest.codein.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.uinfo.UserService;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;
import tv.everest.codein.Device;
import tv.everest.codein.R;
import tv.everest.codein.SignIn;
import tv.everest.codein.TestServers;
import tv.everest.codein.Ui;
import tv.everest.codein.api.ApiClient;
import tv.everest.codein.model.bean.DisBean;
import tv.everest.codein.model.bean.DynamicBean;
import tv.everest.codein.model.bean.DynamicPositionBean;
import tv.everest.codein.model.bean.ImgsBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tv.everest.codein.Ui.tap;
import static tv.everest.codein.Ui.type;
import static tv.everest.codein.Ui.waitUntil;

/**
 * A user's dynamics. Nothing in the present code starts the list: it opens with the account extra
 * it reads, a row opens the detail screen, and the owner's row opens the publish screen: pictures
 * picked, dragged into a new order and one onto the delete zone, the audience from the friend
 * picker, a place from the list around the device.
 */
@RunWith(RobolectricTestRunner.class)
public class DynamicTest {
    /**
     * A new backend per test from TestServers.start(); tests also reach its store directly to make
     * friends and read uploaded files.
     */
    private BackendServer server;
    /**
     * Shadow of the application whose started-activity queue the helpers read;
     * getNextStartedActivity removes the intent it returns, so each read must match exactly one
     * start.
     */
    private ShadowApplication app;

    @Before
    public void setUp() throws Exception {
        server = TestServers.start();
        app = shadowOf(RuntimeEnvironment.getApplication());
        Ui.installGallery();
    }

    /**
     * Publishes as the signed-in user with no place, coordinates 0 and no pictures; hide passes
     * through unchanged (0 in most calls, 1 for the second dynamic of the first test).
     * blockingFirst waits for the server, so the next read already sees the dynamic.
     */
    private static void publish(int hide, String uids, String text) {
        ApiClient.INSTANCE.publishDynamic(hide, uids, text, "", 0, 0, "").blockingFirst();
    }

    /**
     * First page of at most ten dynamics of uid as the server returns them to the current user;
     * the tests treat get(0) as the dynamic shown in the list's first row.
     */
    private static List<DynamicBean> dynamics(long uid) {
        return ApiClient.INSTANCE.getDynamics(String.valueOf(uid), 0, 10).blockingFirst().getData().getResult();
    }

    @Test
    public void ownerLikesADynamicAndOpensIt() throws Exception {
        long me = SignIn.as(server, "15201530001", "Ida").getUid();
        publish(0, "", "first");
        // Published with hide 1, yet its owner still sees both dynamics.
        publish(1, "", "second");
        DynamicActivity list = Robolectric.buildActivity(DynamicActivity.class,
                new Intent().putExtra("account", String.valueOf(me))).setup().get();
        ViewGroup rows = list.findViewById(R.id.recycler_view);
        waitUntil("the dynamics", () -> rows.getChildCount() == 2);
        // Rows run newest first: "second", published last, is row 0.
        assertEquals("second", ((TextView) rows.getChildAt(0).findViewById(R.id.content_text)).getText().toString());

        tap(rows.getChildAt(0).findViewById(R.id.like_button));
        // The like is confirmed twice: first by the row's counter reaching 1, then at the server
        // through the like status of that same dynamic.
        waitUntil("the like", () -> "1".equals(((TextView) rows.getChildAt(0).findViewById(R.id.like_count_text)).getText().toString()));
        assertEquals(1, dynamics(me).get(0).getLike_status());

        tap(rows.getChildAt(0));
        // The detail screen starts asynchronously, so peek waits without consuming the intent that
        // the next line takes.
        waitUntil("the detail", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DynamicDetailsActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen is given the dynamic's id under "dynamicId", the same extra that
        // detail() supplies.
        assertEquals(dynamics(me).get(0).getId(), detail.getLongExtra("dynamicId", 0));
    }

    @Test
    public void commentOnTheDetailScreen() throws Exception {
        long me = SignIn.as(server, "15201530008", "Gil").getUid();
        publish(0, "", "news");
        long id = dynamics(me).get(0).getId();
        DynamicDetailsActivity detail = detail(id, me);
        // A new dynamic has no comments, so the empty placeholder showing marks the screen as
        // loaded.
        waitUntil("the dynamic", () -> detail.findViewById(R.id.empty_comments).getVisibility() == View.VISIBLE);
        tap(detail.findViewById(R.id.tv_comment));
        EditText input = detail.findViewById(R.id.et_comment);
        // A spaces-only comment is sent first, and the idle gives any request time to finish; the
        // server must still end up with one comment.
        type(input, "   ");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        Ui.idle(500);
        // type appends, and the unsent spaces stay in the field, so the stored content is "
        // nice" with the three leading spaces.
        type(input, "nice");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        ViewGroup comments = detail.findViewById(R.id.rv_comments);
        waitUntil("the comment", () -> comments.getChildCount() == 1);
        List<DisBean> stored = ApiClient.INSTANCE.getDynamicDetail(id).blockingFirst().getData().getDis();
        assertEquals("spaces only are not sent", 1, stored.size());
        assertEquals("   nice", stored.get(0).getContent());
    }

    /** On a screen tall enough for both comments. */
    @Test
    @Config(qualifiers = "h1000dp")
    public void aReplyStaysWithTheTappedCommentAfterAnotherIsLongPressed() throws Exception {
        // Eve owns the dynamic; Dan and then Fox each comment with "0" as the target, which the
        // final check expects to be stored as to_uid 0.
        long eve = SignIn.as(server, "15201530011", "Eve").getUid();
        publish(0, "", "party");
        long id = dynamics(eve).get(0).getId();
        long dan = SignIn.as(server, "15201530012", "Dan").getUid();
        ApiClient.INSTANCE.addDynamicComment(id, "0", "me first").blockingFirst();
        SignIn.as(server, "15201530013", "Fox");
        ApiClient.INSTANCE.addDynamicComment(id, "0", "me too").blockingFirst();

        // Gil, who wrote neither comment, views the dynamic, so neither comment is his own.
        SignIn.as(server, "15201530014", "Gil");
        DynamicDetailsActivity detail = detail(id, eve);
        ViewGroup comments = detail.findViewById(R.id.rv_comments);
        waitUntil("the comments", () -> comments.getChildCount() == 2);
        // The test doesn't rely on the row order, so Dan's index comes from the name label: 0 if
        // row 0 starts with "Dan", otherwise 1.
        int dans = ((TextView) comments.getChildAt(0).findViewById(R.id.name_text)).getText().toString().startsWith("Dan") ? 0 : 1;
        tap(comments.getChildAt(dans));
        // The long press on the other comment comes after the tap; the reply sent next must still
        // target Dan.
        press(comments.getChildAt(1 - dans));
        EditText input = detail.findViewById(R.id.et_comment);
        type(input, "sure");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitUntil("the reply", () -> ApiClient.INSTANCE.getDynamicDetail(id).blockingFirst().getData().getDis().size() == 3);
        for (DisBean c : ApiClient.INSTANCE.getDynamicDetail(id).blockingFirst().getData().getDis()) {
            // Only the "sure" reply carries Dan's uid as to_uid, while the two top-level comments
            // keep 0; the content doubles as the failure message.
            assertEquals(c.getContent(), "sure".equals(c.getContent()) ? dan : 0, c.getTo_uid());
        }
    }

    @Test
    public void pullingDownZoomsThePictureInProportion() throws Exception {
        long me = SignIn.as(server, "15201530015", "Hal").getUid();
        // The last argument is a URL on the test server's q/view path, which the detail screen
        // shows as the dynamic's picture.
        ApiClient.INSTANCE.publishDynamic(0, "", "view", "", 0, 0, server.baseUrl() + "q/view").blockingFirst();
        DynamicDetailsActivity detail = detail(dynamics(me).get(0).getId(), me);
        waitUntil("the picture", () -> detail.findViewById(R.id.image_container).getVisibility() == View.VISIBLE);
        // Idle lets layout settle, so the pager has its real width and height before they are
        // read.
        Ui.idle(500);
        View picture = detail.findViewById(R.id.image_pager);
        int width = picture.getWidth();
        int height = picture.getHeight();
        View page = detail.findViewById(R.id.zoom_scroll_view);
        long t = SystemClock.uptimeMillis();
        // Two ACTION_MOVE events at half the width, from y = 100 to y = 300, make a 200 px
        // downward pull on the zoom scroll view.
        page.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, width / 2f, 100, 0));
        page.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, width / 2f, 300, 0));
        // The width grows by 0.4 of the pull (200 × 0.4 = 80 px), and the height grows by the same
        // ratio. For example, 1080×720 becomes 1160×773.3, checked to within 1 px.
        assertEquals("200 px pulled widen it by 80 px", width + 80, picture.getLayoutParams().width);
        assertEquals(height * (width + 80.0) / width, picture.getLayoutParams().height, 1);
    }

    /**
     * Opens the detail screen for dynamic id and passes the owner's NIM user info, read from
     * UserService by the uid as a string.
     */
    private static DynamicDetailsActivity detail(long id, long owner) {
        return Robolectric.buildActivity(DynamicDetailsActivity.class, new Intent()
                .putExtra("dynamicId", id)
                .putExtra("user", NIMClient.getService(UserService.class).getUserInfo(String.valueOf(owner)))).setup().get();
    }

    /** A finger held on the view until it counts as a long press. */
    private static void press(View view) {
        // Down and up at the view's centre, 1000 ms apart with the looper idled in between, so the
        // long-press timeout passes while the finger is down; the last idle lets whatever the
        // press triggered run.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, view.getHeight() / 2f, 0));
        Ui.idle(1000);
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, view.getWidth() / 2f, view.getHeight() / 2f, 0));
        Ui.idle(500);
    }

    @Test
    public void onlyTheAuthorDeletesHisCommentOnTheDetailScreen() throws Exception {
        // Dan signs in once before Eve publishes, and again later so that his comment is written
        // as the signed-in user.
        SignIn.as(server, "15201530005", "Dan");
        long eve = SignIn.as(server, "15201530006", "Eve").getUid();
        publish(0, "", "hello");
        long id = dynamics(eve).get(0).getId();
        SignIn.as(server, "15201530005", "Dan");
        ApiClient.INSTANCE.addDynamicComment(id, "0", "hi Eve").blockingFirst();

        SignIn.as(server, "15201530007", "Fox");
        DynamicDetailsActivity other = detail(id, eve);
        ViewGroup comments = other.findViewById(R.id.rv_comments);
        waitUntil("the comment", () -> comments.getChildCount() == 1);
        // When Fox long-presses Dan's comment, no alert dialog appears and the comment input stays
        // hidden.
        press(comments.getChildAt(0));
        assertNull("no delete offered to another user", ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("the long press is not also a tap", View.GONE, other.findViewById(R.id.comment_input_layout).getVisibility());

        SignIn.as(server, "15201530005", "Dan");
        // A second detail screen is built while Dan, the comment's author, is signed in.
        DynamicDetailsActivity mine = detail(id, eve);
        ViewGroup own = mine.findViewById(R.id.rv_comments);
        waitUntil("the comment", () -> own.getChildCount() == 1);
        press(own.getChildAt(0));
        // Confirming with the dialog's yes button deletes the comment; afterwards the placeholder
        // returns and the server lists no comments.
        tap(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.yes));
        waitUntil("the comment gone", () -> mine.findViewById(R.id.empty_comments).getVisibility() == View.VISIBLE);
        assertTrue(ApiClient.INSTANCE.getDynamicDetail(id).blockingFirst().getData().getDis().isEmpty());
    }

    private static ViewGroup grid(Activity screen) {
        return screen.findViewById(R.id.recycler_view);
    }

    /** The add tile (last in the grid) → album; the gallery hands back a file holding the bytes. */
    private void pick(AddDynamicActivity screen, String name, byte[] bytes) throws Exception {
        // Each picture is written to the cache as name.png, so the returned URI points at real
        // bytes.
        File file = new File(screen.getCacheDir(), name + ".png");
        Files.write(file.toPath(), bytes);
        // The add tile is always the last child, so this works after any number of pictures.
        Ui.tapItem(grid(screen), grid(screen).getChildCount() - 1);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_photo_album));
        // The album choice starts an ACTION_GET_CONTENT pick. The result is delivered by hand with
        // the file's URI as data, and the idle lets the grid add the new tile.
        Intent pick = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Ui.idle(500);
    }

    /** Opens the screen the publish screen started for a result, and hands its result back. */
    private interface Use<T> {
        void on(T screen) throws Exception;
    }

    /**
     * Takes the next started intent, checks that it targets type, builds the screen from it and
     * waits until use makes it finish. It then forwards that screen's result code and intent to
     * from, as the answer to that same intent. Calls can nest: the audience screen opens the
     * friend list inside its own use.
     */
    private <T extends Activity> T open(Activity from, Class<T> type, Use<T> use) throws Exception {
        Intent intent = app.getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        use.on(screen);
        waitUntil(type.getSimpleName() + " to close", screen::isFinishing);
        shadowOf(from).receiveResult(intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        return screen;
    }

    /** The owner's dynamics as the list screen shows them to the user signed in, once at least one shows. */
    private static ViewGroup listed(long owner) throws Exception {
        // A new list screen on each call, so it shows the dynamics to whoever is signed in at that
        // moment.
        DynamicActivity list = Robolectric.buildActivity(DynamicActivity.class,
                new Intent().putExtra("account", String.valueOf(owner))).setup().get();
        ViewGroup rows = list.findViewById(R.id.recycler_view);
        waitUntil("the dynamics", () -> rows.getChildCount() > 0);
        return rows;
    }

    /**
     * Collects the content text of each row in on-screen order.
     */
    private static List<String> texts(ViewGroup rows) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            texts.add(((TextView) rows.getChildAt(i).findViewById(R.id.content_text)).getText().toString());
        }
        return texts;
    }

    @Test
    public void withoutAFixASearchedPlaceIsPickedAndReturned() throws Exception {
        // No device position is set here, so the place has to come from the search.
        SignIn.as(server, "15201540004", "Dan");
        DynamicPositionActivity places = Robolectric.buildActivity(DynamicPositionActivity.class).setup().get();
        tap(places.findViewById(R.id.search_bar));
        type(places.findViewById(R.id.search_edit), "Civic Center");
        ViewGroup hits = places.findViewById(R.id.search_recycler_view);
        waitUntil("the places found", () -> hits.getChildCount() > 0);
        tap(hits.getChildAt(0));
        tap(places.findViewById(R.id.confirm));
        waitUntil("the place screen to close", places::isFinishing);
        // The picked place comes back as a serialized DynamicPositionBean under "position".
        DynamicPositionBean picked = (DynamicPositionBean) shadowOf(places).getResultIntent().getSerializableExtra("position");
        assertEquals("Shenzhen Civic Center", picked.getTitle());
    }

    @Test
    public void picturesPositionAndAudienceArePublished() throws Exception {
        // Ann signs in last and so publishes; Cat and Bob both become her friends.
        long cat = SignIn.as(server, "15201540002", "Cat").getUid();
        long bob = SignIn.as(server, "15201540003", "Bob").getUid();
        long me = SignIn.as(server, "15201540001", "Ann").getUid();
        server.store.befriend(me, cat);
        server.store.befriend(me, bob);
        // Sets the device position that the place list is built around.
        Device.fix(22.5431, 114.0579);
        DynamicActivity list = Robolectric.buildActivity(DynamicActivity.class,
                new Intent().putExtra("account", String.valueOf(me))).setup().get();
        // Tapping the owner row starts the publish screen, which is built from that intent.
        tap(list.findViewById(R.id.owner_layout));
        AddDynamicActivity add = Robolectric.buildActivity(AddDynamicActivity.class, app.getNextStartedActivity()).setup().get();
        byte[] red = Ui.png(Color.RED), green = Ui.png(Color.GREEN), blue = Ui.png(Color.BLUE);
        pick(add, "red", red);
        pick(add, "green", green);
        pick(add, "blue", blue);
        assertEquals("three pictures and the add tile", 4, grid(add).getChildCount());
        // blue, green, red: blue moves behind green, then red goes onto the delete zone.
        View first = grid(add).getChildAt(0);
        // Item 0 (blue) is dragged right by the gap between the first two tiles' left edges plus a
        // quarter tile, which carries it past green so it lands second; the false condition means
        // no label is waited for.
        Ui.drag(add, grid(add), 0, grid(add).getChildAt(1).getLeft() - first.getLeft() + first.getWidth() / 4f, 0, () -> false);
        TextView zone = add.findViewById(R.id.delete_text);
        // Item 2 (red) is dragged down by the full window height onto the delete zone. The drag
        // holds until the zone shows its release label, so letting go deletes the picture.
        Ui.drag(add, grid(add), 2, 0, add.getWindow().getDecorView().getHeight(), () -> "松手即可删除".contentEquals(zone.getText()));

        tap(add.findViewById(R.id.option_layout));
        // On the audience screen, the last group row opens the friend list, where only Cat is
        // ticked before confirming.
        open(add, DynamicPermissionSetActivity.class, audience -> {
            ViewGroup groups = audience.findViewById(R.id.rv_groups);
            tap(groups.getChildAt(groups.getChildCount() - 1));
            open(audience, FriendListActivity.class, friends -> {
                ViewGroup rows = friends.findViewById(R.id.friend_recycler);
                for (int i = 0; i < rows.getChildCount(); i++) {
                    if ("Cat".contentEquals(((TextView) rows.getChildAt(i).findViewById(R.id.tv_name)).getText())) {
                        tap(rows.getChildAt(i));
                    }
                }
                tap(friends.findViewById(R.id.action_button));
            });
            // Back on the audience screen, the chosen-friends group shows its check mark.
            assertEquals(View.VISIBLE, audience.findViewById(R.id.iv_check_selected_groups).getVisibility());
            tap(audience.findViewById(R.id.confirm));
        });
        assertEquals("部分好友", ((TextView) add.findViewById(R.id.permission_text)).getText().toString());

        tap(add.findViewById(R.id.extra_layout));
        open(add, DynamicPositionActivity.class, places -> {
            ViewGroup rows = places.findViewById(R.id.position_recycler_view);
            // More than two rows must load before they are searched for the place by title.
            waitUntil("the places around", () -> rows.getChildCount() > 2);
            for (int i = 0; i < rows.getChildCount(); i++) {
                if ("Shenzhen Civic Center".contentEquals(((TextView) rows.getChildAt(i).findViewById(R.id.title)).getText())) {
                    tap(rows.getChildAt(i));
                }
            }
            tap(places.findViewById(R.id.confirm));
        });
        assertEquals("Shenzhen Civic Center", ((TextView) add.findViewById(R.id.position_text)).getText().toString());

        type(add.findViewById(R.id.content_edit), "picnic");
        tap(add.findViewById(R.id.publish));
        waitUntil("the publish screen to close", add::isFinishing);

        DynamicBean published = dynamics(me).get(0);
        // The audience chosen through the friend picker is stored as hide 3.
        assertEquals(3, published.getHide());
        assertEquals("Shenzhen Civic Center", published.getLoc_addr());
        List<Integer> pictures = new ArrayList<>();
        for (ImgsBean img : published.getImgs()) {
            // Each picture URL ends in the stored file's name, and the colour of the first pixel
            // tells which picture it was.
            byte[] bytes = server.store.file(img.getVal().substring(img.getVal().lastIndexOf('/') + 1));
            pictures.add(BitmapFactory.decodeByteArray(bytes, 0, bytes.length).getPixel(0, 0));
        }
        assertEquals("the order shown after the drags", Arrays.asList(Color.GREEN, Color.BLUE), pictures);
        // A public dynamic published afterwards, so it is listed first.
        publish(0, "", "for all");
        ViewGroup mine = listed(me);
        assertEquals(Arrays.asList("for all", "picnic"), texts(mine));
        // The picnic row is second; it shows the two-picture layout and the place name.
        assertEquals("two pictures shown", View.VISIBLE, mine.getChildAt(1).findViewById(R.id.two_images_layout).getVisibility());
        assertEquals("Shenzhen Civic Center", ((TextView) mine.getChildAt(1).findViewById(R.id.location_text)).getText().toString());
        SignIn.as(server, "15201540002", "Cat");
        // Cat, who was chosen, sees both dynamics; Bob, a friend who wasn't chosen, sees only the
        // public one.
        assertEquals(Arrays.asList("for all", "picnic"), texts(listed(me)));
        SignIn.as(server, "15201540003", "Bob");
        assertEquals("not chosen, not shown", Arrays.asList("for all"), texts(listed(me)));
    }
}
