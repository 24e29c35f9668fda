package tv.everest.codein.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import tv.everest.codein.R;
import tv.everest.codein.SignIn;
import tv.everest.codein.TestServers;
import tv.everest.codein.Ui;
import tv.everest.codein.api.ApiClient;
import tv.everest.codein.model.bean.DynamicBean;
import tv.everest.codein.model.bean.ImgsBean;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static tv.everest.codein.Ui.tap;
import static tv.everest.codein.Ui.type;
import static tv.everest.codein.Ui.waitUntil;

/**
 * Publishing a dynamic from the list's own row: pictures picked, dragged into a new order and one
 * dragged onto the delete zone, a position and the audience chosen on their screens.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishDynamicTest {
    private BackendServer server;
    private ShadowApplication app;

    @Before
    public void setUp() throws Exception {
        server = TestServers.start();
        app = shadowOf(RuntimeEnvironment.getApplication());
        app.grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Ui.installGallery();
    }

    private static byte[] png(int color) {
        Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    private static ViewGroup grid(Activity screen) {
        return screen.findViewById(R.id.recycler_view);
    }

    /** The add tile (last in the grid) → album; the gallery hands back a file holding the bytes. */
    private void pick(AddDynamicActivity screen, String name, byte[] bytes) throws Exception {
        File file = new File(screen.getCacheDir(), name + ".png");
        Files.write(file.toPath(), bytes);
        tapItem(grid(screen), grid(screen).getChildCount() - 1);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_photo_album));
        Intent pick = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Ui.idle(500);
    }

    /** A finger tap on the grid's item, which the grid's own touch listener takes. */
    private static void tapItem(ViewGroup grid, int position) {
        View item = grid.getChildAt(position);
        float x = item.getLeft() + item.getWidth() / 2f;
        float y = item.getTop() + item.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        Ui.idle(500);
    }

    /** The screen draws a frame, as the display does while a finger moves. */
    private static void frame(Activity screen) {
        View root = screen.getWindow().getDecorView();
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /** Long-presses the picture and drags it towards (dx, dy), a frame drawn at each step; lets go there or once the condition holds. */
    private static void drag(Activity screen, int position, float dx, float dy, BooleanSupplier letGo) {
        ViewGroup grid = grid(screen);
        View photo = grid.getChildAt(position);
        float x = photo.getLeft() + photo.getWidth() / 2f;
        float y = photo.getTop() + photo.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        Ui.idle(1000);
        float x0 = x, y0 = y;
        // Steps of a few pixels: the delete zone is a narrow band above the grid's scrolling edge.
        int steps = (int) Math.max(10, Math.max(Math.abs(dx), Math.abs(dy)) / 4);
        for (int i = 1; i <= steps && !letGo.getAsBoolean(); i++) {
            x = x0 + dx * i / steps;
            y = y0 + dy * i / steps;
            t += 20;
            grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
            Ui.idle(20);
            frame(screen);
        }
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0));
        frame(screen);
        Ui.idle(1000);
    }

    /** Opens the screen the publish screen started for a result, and hands its result back. */
    private interface Use<T> {
        void on(T screen) throws Exception;
    }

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
        DynamicActivity list = Robolectric.buildActivity(DynamicActivity.class,
                new Intent().putExtra("account", String.valueOf(owner))).setup().get();
        ViewGroup rows = list.findViewById(R.id.recycler_view);
        waitUntil("the dynamics", () -> rows.getChildCount() > 0);
        return rows;
    }

    private static List<String> texts(ViewGroup rows) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            texts.add(((TextView) rows.getChildAt(i).findViewById(R.id.content_text)).getText().toString());
        }
        return texts;
    }

    @Test
    public void picturesPositionAndAudienceArePublished() throws Exception {
        long cat = SignIn.as(server, "15201540002", "Cat").getUid();
        long bob = SignIn.as(server, "15201540003", "Bob").getUid();
        long me = SignIn.as(server, "15201540001", "Ann").getUid();
        server.store.befriend(me, cat);
        server.store.befriend(me, bob);
        DynamicActivity list = Robolectric.buildActivity(DynamicActivity.class,
                new Intent().putExtra("account", String.valueOf(me))).setup().get();
        tap(list.findViewById(R.id.owner_layout));
        AddDynamicActivity add = Robolectric.buildActivity(AddDynamicActivity.class, app.getNextStartedActivity()).setup().get();
        byte[] red = png(Color.RED), green = png(Color.GREEN), blue = png(Color.BLUE);
        pick(add, "red", red);
        pick(add, "green", green);
        pick(add, "blue", blue);
        assertEquals("three pictures and the add tile", 4, grid(add).getChildCount());
        // blue, green, red: blue moves behind green, then red goes onto the delete zone.
        View first = grid(add).getChildAt(0);
        drag(add, 0, grid(add).getChildAt(1).getLeft() - first.getLeft() + first.getWidth() / 4f, 0, () -> false);
        TextView zone = add.findViewById(R.id.delete_text);
        drag(add, 2, 0, add.getWindow().getDecorView().getHeight(), () -> "松手即可删除".contentEquals(zone.getText()));

        tap(add.findViewById(R.id.option_layout));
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
            assertEquals(View.VISIBLE, audience.findViewById(R.id.iv_check_selected_groups).getVisibility());
            tap(audience.findViewById(R.id.confirm));
        });
        assertEquals("部分好友", ((TextView) add.findViewById(R.id.permission_text)).getText().toString());

        type(add.findViewById(R.id.content_edit), "picnic");
        tap(add.findViewById(R.id.publish));
        waitUntil("the publish screen to close", add::isFinishing);

        DynamicBean published = ApiClient.INSTANCE.getDynamics(String.valueOf(me), 0, 10).blockingFirst().getData().getResult().get(0);
        assertEquals(3, published.getHide());
        List<Integer> pictures = new ArrayList<>();
        for (ImgsBean img : published.getImgs()) {
            byte[] bytes = server.store.file(img.getVal().substring(img.getVal().lastIndexOf('/') + 1));
            pictures.add(BitmapFactory.decodeByteArray(bytes, 0, bytes.length).getPixel(0, 0));
        }
        assertEquals("the order shown after the drags", Arrays.asList(Color.GREEN, Color.BLUE), pictures);
        ApiClient.INSTANCE.publishDynamic(0, "", "for all", "", 0, 0, "").blockingFirst();
        ViewGroup mine = listed(me);
        assertEquals(Arrays.asList("for all", "picnic"), texts(mine));
        assertEquals("two pictures shown", View.VISIBLE, mine.getChildAt(1).findViewById(R.id.two_images_layout).getVisibility());
        SignIn.as(server, "15201540002", "Cat");
        assertEquals(Arrays.asList("for all", "picnic"), texts(listed(me)));
        SignIn.as(server, "15201540003", "Bob");
        assertEquals("not chosen, not shown", Arrays.asList("for all"), texts(listed(me)));
    }
}
