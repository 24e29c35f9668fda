/*
 * Drives the home screen's brush tab against a backend that is started fresh before each test. The
 * users are set up through the same ApiClient the app uses. The user helper signs an account in,
 * sets its sex and birthday, gives it one photo and publishes its position. The app then acts for
 * whoever signed in last, so a test that needs an earlier user signs them in again at the end.
 * Each test checks the card stack on screen and also asks the backend again, through names or
 * getBrushSetting.
 */
package tv.everest.codein.ui.activity;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.netease.nimlib.impl.ImCloud;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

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
import tv.everest.codein.databinding.ItemBrushBinding;
import tv.everest.codein.model.bean.GetBrushSettingBean;
import tv.everest.codein.model.bean.UserInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tv.everest.codein.Ui.tap;
import static tv.everest.codein.Ui.waitUntil;

/** The brush tab of the home screen: recommended cards near the user, like/pass, and the search settings. */
@RunWith(RobolectricTestRunner.class)
public class BrushTest {
    /**
     * The backend for this test: user() signs in against it and builds photo URLs from its base
     * URL.
     */
    private BackendServer server;
    /**
     * Shadow of the Robolectric application; getNextStartedActivity pops one started intent per
     * call, so every read consumes it.
     */
    private ShadowApplication app;

    @Before
    public void setUp() throws Exception {
        server = TestServers.start();
        app = shadowOf(RuntimeEnvironment.getApplication());
    }

    /** Signs in with a photo and the sex and birthday given, standing at (lat, lng). */
    private long user(String phone, String name, int sex, String birthday, double lat, double lng) {
        // Signing in makes this account the one that the following ApiClient calls, which take no
        // user id, act for.
        long uid = SignIn.as(server, phone, name).getUid();
        // Sets the sex the settings filter on: the girl option in the settings saves gender 0, the
        // value given to Bea, Amy, Ivy and Old.
        ApiClient.INSTANCE.updateUserInfo("[]", name, sex, birthday).blockingFirst();
        // The photo list is a JSON array holding a single URL under the test server's q/ path,
        // named after the user.
        ApiClient.INSTANCE.editUserInfo(name, "[\"" + server.baseUrl() + "q/" + name + "\"]", 0, 0, "", "", "", "", "", 0, "[[],[],[],[],[],[],[]]")
                .blockingFirst();
        // The position is published last, after the profile is complete, and is what distances on
        // the cards are measured from.
        ApiClient.INSTANCE.publishPosition(lat, lng, 10).blockingFirst();
        return uid;
    }

    /** The recommended users, among those named (other tests' users may stand nearby too). */
    private static List<String> names(String... among) {
        List<String> out = new ArrayList<>();
        // Reads the brush list for the signed-in user and keeps only the named users, in the
        // list's own order. An empty result means none of them is offered.
        for (UserInfo u : ApiClient.INSTANCE.getBrushList(0, 0, 10).blockingFirst().getData().getResult()) {
            if (Arrays.asList(among).contains(u.getNickname())) {
                out.add(u.getNickname());
            }
        }
        return out;
    }

    @Test
    public void swipingRightOnALikerOpensTheMatch() throws Exception {
        // Max (sex 1) and Bea stand 0.001 degree of latitude apart, which is about 111 m.
        long me = user("15201540001", "Max", 1, "1990-1-1", 22.54, 114.06);
        long bea = user("15201540002", "Bea", 0, "1995-5-5", 22.541, 114.06);
        // Bea, signed in last, likes Max with type 1, the same value the match intent is later
        // expected to carry as brushType.
        ApiClient.INSTANCE.brushLike(me, 1).blockingFirst();
        // Max signs in again so the app runs as him, with his profile and position written as
        // before.
        user("15201540001", "Max", 1, "1990-1-1", 22.54, 114.06);
        // The device fix is the position the app's list is asked at, the same point as Max's.
        Device.fix(22.54, 114.06);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewGroup cards = home.findViewById(R.id.card_stack_view);
        waitUntil("the cards", () -> cards.getChildCount() > 0);
        // The top card of the stack is its last child.
        View card = cards.getChildAt(cards.getChildCount() - 1);
        assertEquals("Bea, 111 m from the device's fix", "100m", ((TextView) card.findViewById(R.id.distance)).getText().toString());
        // A right swipe starts with a press at the card's centre. Twenty moves follow, 16 ms
        // apart, each a tenth of the half-width further right, so the last move is at 3x, one and
        // a half card widths. The release comes at the same point.
        long t = SystemClock.uptimeMillis();
        float y = card.getHeight() / 2f, x = card.getWidth() / 2f;
        cards.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++) {
            cards.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x + i * x / 10, y, 0));
            // Lets frames and animations run between moves, so the stack sees a drag rather than a
            // jump.
            Ui.idle(16);
        }
        cards.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, x * 3, y, 0));
        // A one-element array, so the lambda below can store the intent it finds.
        Intent[] match = {null};
        waitUntil("the match", () -> {
            // Drains every intent started so far and keeps the one for the match screen; any other
            // intent is dropped.
            for (Intent next; (next = app.getNextStartedActivity()) != null; ) {
                if (BrushMatchActivity.class.getName().equals(next.getComponent().getClassName())) {
                    match[0] = next;
                }
            }
            return match[0] != null;
        });
        assertEquals(1, match[0].getIntExtra("brushType", 0));
        assertEquals(bea, ((UserInfo) match[0].getSerializableExtra("bean")).getUid());
        // After Max answers, Bea no longer appears in his brush list.
        assertEquals("an answered user is not offered again", new ArrayList<String>(), names("Bea"));

        // The match screen's chat bar sends only to the service accounts (9999, 10000): a text to
        // the match is cleared and not sent, and the screen stays.
        BrushMatchActivity screen = Robolectric.buildActivity(BrushMatchActivity.class, match[0]).setup().get();
        EditText chat = screen.findViewById(R.id.et_chat);
        Ui.type(chat, "hello");
        tap(screen.findViewById(R.id.tv_send));
        assertEquals("", chat.getText().toString());
        assertTrue(ImCloud.history(String.valueOf(me), String.valueOf(bea), SessionTypeEnum.P2P).isEmpty());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void settingsAreSavedFromTheBrushTab() throws Exception {
        // Ned stands far from the other tests' users and is the signed-in account.
        user("15201540003", "Ned", 1, "1990-1-1", 31.23, 121.47);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        tap(home.findViewById(R.id.setting_button));
        // The settings button must start the settings screen as the next activity; the test then
        // builds that screen from the same intent.
        Intent next = app.getNextStartedActivity();
        assertEquals(BrushSettingActivity.class.getName(), next.getComponent().getClassName());
        BrushSettingActivity settings = Robolectric.buildActivity(BrushSettingActivity.class, next).setup().get();
        // The tap waits until the sex choice shows as none, so it changes a loaded screen.
        waitUntil("the settings", () -> settings.findViewById(R.id.iv_sex_none).getVisibility() == View.VISIBLE);
        tap(settings.findViewById(R.id.sex_girl_container));
        tap(settings.findViewById(R.id.finish));
        waitUntil("the settings to close", settings::isFinishing);
        // The saved settings are read back from the backend rather than from the screen.
        GetBrushSettingBean.ResultBean saved = ApiClient.INSTANCE.getBrushSetting().blockingFirst().getData().getResult();
        // Gender 0 is the girl option just tapped.
        assertEquals(0, saved.getGender());
        // Age 18 to 60 is what the screen sends when only the sex was changed.
        assertEquals(18, saved.getAge_min());
        assertEquals(60, saved.getAge_max());
        // The screen shows 100 km, and the backend holds 100000 metres.
        assertEquals("km shown, metres saved", 100000, saved.getDist());
    }

    /** The names on the cards the stack shows, the top one first. */
    private static List<String> cardNames(ViewGroup cards) {
        List<String> out = new ArrayList<>();
        // Walks the children from last to first, so the top card comes first. Every child must be
        // a data-bound ItemBrushBinding view.
        for (int i = cards.getChildCount() - 1; i >= 0; i--) {
            ItemBrushBinding card = DataBindingUtil.getBinding(cards.getChildAt(i));
            out.add(card.nameText.getText().toString());
        }
        return out;
    }

    @Test
    public void theCardsFollowTheSettingsNearestFirst() throws Exception {
        // Far from where other tests stand: any other user found is farther than these.
        user("15201540004", "Amy", 0, "1995-1-1", -33.900, 151.21);
        // Distances from the fix at -33.860: Joe 0, Guy 0.001 degree (111 m), Ivy 0.002, Old 0.010
        // and Amy 0.040. Joe signs in last, so the app acts for him.
        user("15201540005", "Ivy", 0, "1996-1-1", -33.862, 151.21);
        user("15201540006", "Old", 0, "1950-1-1", -33.870, 151.21);
        user("15201540007", "Guy", 1, "1995-1-1", -33.861, 151.21);
        user("15201540009", "Joe", 1, "1990-1-1", -33.860, 151.21);
        // Home opens before the first fix; the list is asked for at the device's position once it is in.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Real time passes and the main looper runs, so home has started before any fix arrives.
        Thread.sleep(500);
        Ui.idle(100);
        Device.fix(-33.860, 151.21);
        ViewGroup cards = home.findViewById(R.id.card_stack_view);
        // The wait is for exactly two cards on the stack.
        waitUntil("the cards", () -> cards.getChildCount() == 2);
        assertEquals("nearest first, anyone", Arrays.asList("Guy", "Ivy"), cardNames(cards));
        // With two cards, child 1 is the top one, Guy. His 111 m shows as 100m.
        assertEquals("Guy, 111 m from the device's fix", "100m", ((TextView) cards.getChildAt(1).findViewById(R.id.distance)).getText().toString());
        tap(home.findViewById(R.id.setting_button));
        // Builds the settings screen from the intent that the button started, which takes it off
        // the queue.
        BrushSettingActivity settings = Robolectric.buildActivity(BrushSettingActivity.class, app.getNextStartedActivity()).setup().get();
        waitUntil("the settings", () -> settings.findViewById(R.id.iv_sex_none).getVisibility() == View.VISIBLE);
        tap(settings.findViewById(R.id.sex_girl_container));
        tap(settings.findViewById(R.id.finish));
        // The stack follows the saved settings without home being reopened: Guy (sex 1) goes, and
        // Old is now shown.
        waitUntil("girls only, the top of the age range open", () -> Arrays.asList("Ivy", "Old").equals(cardNames(cards)));
    }
}
