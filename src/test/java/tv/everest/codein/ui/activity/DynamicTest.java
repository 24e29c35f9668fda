package tv.everest.codein.ui.activity;

import android.content.Intent;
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
import static org.junit.Assert.assertNotEquals;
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
    public void ownerPublishesFromTheList() throws Exception {
        long me = SignIn.as(server, "15201530009", "Hua").getUid();
        DynamicActivity list = Robolectric.buildActivity(DynamicActivity.class,
                new Intent().putExtra("account", String.valueOf(me))).setup().get();
        tap(list.findViewById(R.id.owner_layout));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AddDynamicActivity.class.getName(), next.getComponent().getClassName());
        AddDynamicActivity add = Robolectric.buildActivity(AddDynamicActivity.class, next).setup().get();
        type(add.findViewById(R.id.content_edit), "sunny day");
        tap(add.findViewById(R.id.publish));
        waitUntil("the publish screen to close", add::isFinishing);
        DynamicBean published = dynamics(me).get(0);
        assertEquals("sunny day", published.getText());
        assertEquals("open to all unless chosen", 0, published.getHide());
        assertEquals("no position chosen, no address", "", published.getLoc_addr());
    }

    @Test
    public void commentOnTheDetailScreen() throws Exception {
        long me = SignIn.as(server, "15201530008", "Gil").getUid();
        publish(0, "", "news");
        long id = dynamics(me).get(0).getId();
        DynamicDetailsActivity detail = Robolectric.buildActivity(DynamicDetailsActivity.class, new Intent()
                .putExtra("dynamicId", id)
                .putExtra("user", NIMClient.getService(UserService.class).getUserInfo(String.valueOf(me)))).setup().get();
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

    @Test
    public void visibilityFollowsTheChosenAudience() throws Exception {
        long bob = SignIn.as(server, "15201530003", "Bob").getUid();
        long cat = SignIn.as(server, "15201530004", "Cat").getUid();
        long ann = SignIn.as(server, "15201530002", "Ann").getUid();
        server.store.befriend(ann, bob);
        publish(0, "", "all");
        publish(1, "", "mine");
        publish(2, "", "friends");
        publish(3, String.valueOf(cat), "cat only");
        assertEquals(4, dynamics(ann).size());
        SignIn.as(server, "15201530003", "Bob");
        assertEquals("[friends, all]", texts(dynamics(ann)));
        SignIn.as(server, "15201530004", "Cat");
        assertEquals("[cat only, all]", texts(dynamics(ann)));
    }

    private static String texts(List<DynamicBean> list) {
        StringBuilder b = new StringBuilder();
        for (DynamicBean d : list) {
            b.append(b.length() == 0 ? "" : ", ").append(d.getText());
        }
        return "[" + b + "]";
    }

    @Test
    public void onlyTheAuthorOrOwnerDeletesAComment() throws Exception {
        SignIn.as(server, "15201530005", "Dan");
        long eve = SignIn.as(server, "15201530006", "Eve").getUid();
        publish(0, "", "hello");
        long id = dynamics(eve).get(0).getId();
        SignIn.as(server, "15201530005", "Dan");
        DisBean reply = ApiClient.INSTANCE.addDynamicComment(id, String.valueOf(eve), "hi Eve").blockingFirst().getData().getDis();
        assertEquals("Eve", reply.getTo_nickname());
        assertNotEquals("blank comment refused", 0, ApiClient.INSTANCE.addDynamicComment(id, "0", "  ").blockingFirst().getCode());
        SignIn.as(server, "15201530007", "Fox");
        assertNotEquals(0, ApiClient.INSTANCE.deleteDynamicComment(reply.getId()).blockingFirst().getCode());
        SignIn.as(server, "15201530006", "Eve");
        assertEquals(0, ApiClient.INSTANCE.deleteDynamicComment(reply.getId()).blockingFirst().getCode());
        assertTrue(ApiClient.INSTANCE.getDynamicDetail(id).blockingFirst().getData().getDis().isEmpty());
    }
}
