package tv.everest.codein.ui.activity;

import android.content.Intent;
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
import org.robolectric.shadows.ShadowAlertDialog;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.uinfo.UserService;

import java.util.List;

import backend.BackendServer;
import tv.everest.codein.R;
import tv.everest.codein.SignIn;
import tv.everest.codein.TestServers;
import tv.everest.codein.Ui;
import tv.everest.codein.api.ApiClient;
import tv.everest.codein.model.bean.DisBean;
import tv.everest.codein.model.bean.DynamicBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tv.everest.codein.Ui.tap;
import static tv.everest.codein.Ui.type;
import static tv.everest.codein.Ui.waitUntil;

/**
 * A user's dynamics. Nothing in the present code starts the list: it opens with the account extra
 * it reads, and a row opens the detail screen.
 */
@RunWith(RobolectricTestRunner.class)
public class DynamicTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServers.start();
    }

    private static void publish(int hide, String uids, String text) {
        ApiClient.INSTANCE.publishDynamic(hide, uids, text, "", 0, 0, "").blockingFirst();
    }

    private static List<DynamicBean> dynamics(long uid) {
        return ApiClient.INSTANCE.getDynamics(String.valueOf(uid), 0, 10).blockingFirst().getData().getResult();
    }

    @Test
    public void ownerLikesADynamicAndOpensIt() throws Exception {
        long me = SignIn.as(server, "15201530001", "Ida").getUid();
        publish(0, "", "first");
        publish(1, "", "second");
        DynamicActivity list = Robolectric.buildActivity(DynamicActivity.class,
                new Intent().putExtra("account", String.valueOf(me))).setup().get();
        ViewGroup rows = list.findViewById(R.id.recycler_view);
        waitUntil("the dynamics", () -> rows.getChildCount() == 2);
        assertEquals("second", ((TextView) rows.getChildAt(0).findViewById(R.id.content_text)).getText().toString());

        tap(rows.getChildAt(0).findViewById(R.id.like_button));
        waitUntil("the like", () -> "1".equals(((TextView) rows.getChildAt(0).findViewById(R.id.like_count_text)).getText().toString()));
        assertEquals(1, dynamics(me).get(0).getLike_status());

        tap(rows.getChildAt(0));
        waitUntil("the detail", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DynamicDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(dynamics(me).get(0).getId(), detail.getLongExtra("dynamicId", 0));
    }

    @Test
    public void commentOnTheDetailScreen() throws Exception {
        long me = SignIn.as(server, "15201530008", "Gil").getUid();
        publish(0, "", "news");
        long id = dynamics(me).get(0).getId();
        DynamicDetailsActivity detail = detail(id, me);
        waitUntil("the dynamic", () -> detail.findViewById(R.id.empty_comments).getVisibility() == View.VISIBLE);
        tap(detail.findViewById(R.id.tv_comment));
        EditText input = detail.findViewById(R.id.et_comment);
        type(input, "   ");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        Ui.idle(500);
        type(input, "nice");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        ViewGroup comments = detail.findViewById(R.id.rv_comments);
        waitUntil("the comment", () -> comments.getChildCount() == 1);
        List<DisBean> stored = ApiClient.INSTANCE.getDynamicDetail(id).blockingFirst().getData().getDis();
        assertEquals("spaces only are not sent", 1, stored.size());
        assertEquals("   nice", stored.get(0).getContent());
    }

    private static DynamicDetailsActivity detail(long id, long owner) {
        return Robolectric.buildActivity(DynamicDetailsActivity.class, new Intent()
                .putExtra("dynamicId", id)
                .putExtra("user", NIMClient.getService(UserService.class).getUserInfo(String.valueOf(owner)))).setup().get();
    }

    /** A finger held on the view until it counts as a long press. */
    private static void press(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, view.getHeight() / 2f, 0));
        Ui.idle(1000);
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, view.getWidth() / 2f, view.getHeight() / 2f, 0));
        Ui.idle(500);
    }

    @Test
    public void onlyTheAuthorDeletesHisCommentOnTheDetailScreen() throws Exception {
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
        press(comments.getChildAt(0));
        assertNull("no delete offered to another user", ShadowAlertDialog.getLatestAlertDialog());

        SignIn.as(server, "15201530005", "Dan");
        DynamicDetailsActivity mine = detail(id, eve);
        ViewGroup own = mine.findViewById(R.id.rv_comments);
        waitUntil("the comment", () -> own.getChildCount() == 1);
        press(own.getChildAt(0));
        tap(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.yes));
        waitUntil("the comment gone", () -> mine.findViewById(R.id.empty_comments).getVisibility() == View.VISIBLE);
        assertTrue(ApiClient.INSTANCE.getDynamicDetail(id).blockingFirst().getData().getDis().isEmpty());
    }
}
