package tv.everest.codein.ui.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.impl.ImCloud;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import backend.BackendServer;
import tv.everest.codein.R;
import tv.everest.codein.SignIn;
import tv.everest.codein.TestServers;
import tv.everest.codein.api.ApiClient;
import tv.everest.codein.databinding.ActivityChangeExerciseNameBinding;
import tv.everest.codein.databinding.ActivityExerciseRemarkBinding;
import tv.everest.codein.databinding.ActivityExerciseSettingBinding;
import tv.everest.codein.databinding.ItemExerciseMemberForAcBinding;
import tv.everest.codein.databinding.ItemInviteFriendsToCircleBinding;
import tv.everest.codein.model.bean.CircleDetailBean;
import tv.everest.codein.nim.InviteFriendsToCircleAttachment;

import static org.junit.Assert.assertEquals;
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
 * A circle's settings (kind 1 of the group settings screen), opened with the circle's room id as
 * the code opens it: edits, manager rights, invites, kicks and sharing its card.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleSettingsTest {
    private BackendServer server;
    private ShadowApplication app;

    @Before
    public void setUp() throws Exception {
        server = TestServers.start();
        app = shadowOf(RuntimeEnvironment.getApplication());
    }

    private static String create(String name) {
        return ApiClient.INSTANCE.createCircle(name, "", "", "about " + name, "be kind", 0).blockingFirst().getData().getCi_id();
    }

    private static CircleDetailBean detail(String id) {
        return ApiClient.INSTANCE.getCircleDetail(id).blockingFirst().getData();
    }

    private Intent next(String what) throws InterruptedException {
        waitUntil(what, () -> app.peekNextStartedActivity() != null);
        return app.getNextStartedActivity();
    }

    /** The settings screen of a circle, once its room info is shown. */
    private ExerciseSettingActivity settings(String id) throws InterruptedException {
        ExerciseSettingActivity screen = Robolectric.buildActivity(ExerciseSettingActivity.class,
                new Intent().putExtra("roomId", detail(id).getRoom_id())).setup().get();
        ActivityExerciseSettingBinding b = DataBindingUtil.findBinding(screen.findViewById(R.id.scroll_view));
        waitUntil("the circle", () -> b.getGroupChatInfo() != null);
        return screen;
    }

    @Test
    public void theOwnerRenamesTheCircleAndRewritesItsIntroAndRequirement() throws Exception {
        SignIn.as(server, "15201550001", "Ada");
        String id = create("Sailors");
        ExerciseSettingActivity b = settings(id);
        tap(b.findViewById(R.id.circle_name_row));
        ChangeExerciseNameActivity rename = Robolectric.buildActivity(ChangeExerciseNameActivity.class, next("rename")).setup().get();
        type(rename.findViewById(R.id.name), " Club");
        tap(((ActivityChangeExerciseNameBinding) DataBindingUtil.findBinding(rename.findViewById(R.id.name))).confirmButton);
        waitUntil("the new name", rename::isFinishing);
        assertEquals("Sailors Club", detail(id).getName());

        tap(b.findViewById(R.id.circle_intro_row));
        ExerciseRemarkActivity intro = Robolectric.buildActivity(ExerciseRemarkActivity.class, next("the intro")).setup().get();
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
        assertEquals("about Sailors on Sundays|be kind, can swim", saved.getIntro() + "|" + saved.getCondition());
    }

    private static View save(ExerciseRemarkActivity screen) {
        return ((ActivityExerciseRemarkBinding) DataBindingUtil.findBinding(screen.findViewById(R.id.et_remark))).tipText;
    }

    @Test
    public void theOwnerSetsMemberRightsAndTheEntryKind() throws Exception {
        SignIn.as(server, "15201550002", "Bo");
        String id = create("Chess");
        ExerciseSettingActivity b = settings(id);
        tap(b.findViewById(R.id.manage_row));
        ExerciseManageSettingActivity manage = Robolectric.buildActivity(ExerciseManageSettingActivity.class, next("the manage screen")).setup().get();
        assertTrue("members may invite at first", ((android.widget.Checkable) manage.findViewById(R.id.invite)).isChecked());
        tap(manage.findViewById(R.id.invite));
        tap(manage.findViewById(R.id.modify));
        waitUntil("the rights saved", () -> "0|1".equals(detail(id).getMember_invite() + "|" + detail(id).getMember_grant()));

        tap(manage.findViewById(R.id.join_type));
        Intent pick = next("the join types");
        assertEquals(id, pick.getStringExtra("id"));
        ExerciseJoinTypeActivity types = Robolectric.buildActivity(ExerciseJoinTypeActivity.class, pick).setup().get();
        tap(types.findViewById(R.id.join_type3_container));
        waitUntil("the entry kind saved", types::isFinishing);
        assertEquals("invited friends only", "2", detail(id).getEntry_kind());
        shadowOf(manage).receiveResult(pick, android.app.Activity.RESULT_OK, shadowOf(types).getResultIntent());
        assertEquals(manage.getString(R.string.join_type_title_3), ((TextView) manage.findViewById(R.id.tv_type)).getText().toString());
    }

    /** A member may change the circle only once the owner grants members the right. */
    @Test
    public void aMemberWithoutTheRightGetsNotManagerTip() throws Exception {
        SignIn.as(server, "15201550003", "Cat");
        String id = create("Runners");
        SignIn.as(server, "15201550004", "Dov");
        ApiClient.INSTANCE.applyCircle(id, "", "", "1").blockingFirst();
        ExerciseSettingActivity b = settings(id);
        for (int row : new int[]{R.id.circle_name_row, R.id.circle_addr_row, R.id.manage_row, R.id.circle_intro_row, R.id.circle_require_row}) {
            tap(b.findViewById(row));
            assertEquals(b.getString(R.string.not_manager_tip), toastText());
            assertNull(app.getNextStartedActivity());
        }
        assertNotEquals("the server refuses too", 0, ApiClient.INSTANCE.renameCircle(id, "Mine").blockingFirst().getCode());

        SignIn.as(server, "15201550003", "Cat");
        ApiClient.INSTANCE.updateOtherSetting(id, 1).blockingFirst();
        SignIn.as(server, "15201550004", "Dov");
        ExerciseSettingActivity granted = settings(id);
        tap(granted.findViewById(R.id.circle_name_row));
        assertEquals(ChangeExerciseNameActivity.class.getName(), next("rename").getComponent().getClassName());
        assertEquals(0, ApiClient.INSTANCE.renameCircle(id, "Ours").blockingFirst().getCode());
        assertNotEquals("only the owner hands out the right", 0, ApiClient.INSTANCE.updateOtherSetting(id, 0).blockingFirst().getCode());
    }

    @Test
    public void theOwnerInvitesAFriendWhoAcceptsInTheChat() throws Exception {
        long eve = SignIn.as(server, "15201550006", "Eve").getUid();
        long fin = SignIn.as(server, "15201550005", "Fin").getUid();
        server.store.befriend(fin, eve);
        String id = create("Climbers");
        ExerciseSettingActivity b = settings(id);
        tap(b.findViewById(R.id.member_row));
        ExerciseMemberActivity members = Robolectric.buildActivity(ExerciseMemberActivity.class, next("the members")).setup().get();
        tap(members.findViewById(R.id.invite));
        InviteFriendsActivity invite = Robolectric.buildActivity(InviteFriendsActivity.class, next("the friends")).setup().get();
        RecyclerView friends = invite.findViewById(R.id.friends_list_recycler_view);
        waitUntil("the friends", () -> friends.getChildCount() == 1);
        tap(friends.getChildAt(0).findViewById(R.id.add_image));
        tap(invite.findViewById(R.id.send_invite));
        waitUntil("the invites sent", invite::isFinishing);
        List<IMMessage> sent = ImCloud.history(String.valueOf(eve), String.valueOf(fin), SessionTypeEnum.P2P);
        assertEquals(id, ((InviteFriendsToCircleAttachment) sent.get(0).getAttachment()).getCircleId());

        SignIn.as(server, "15201550006", "Eve");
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
        assertEquals("1", ((InviteFriendsToCircleAttachment) ImCloud.history(String.valueOf(eve), String.valueOf(fin), SessionTypeEnum.P2P)
                .get(0).getAttachment()).getCircleisIn());
    }

    @Test
    public void anInviteIsAcceptedOnTheCircleDetailAndOnlyFriendsAreInvited() throws Exception {
        long gil = SignIn.as(server, "15201550008", "Gil").getUid();
        long hal = SignIn.as(server, "15201550009", "Hal").getUid();
        long ida = SignIn.as(server, "15201550007", "Ida").getUid();
        server.store.befriend(ida, gil);
        String id = create("Readers");
        assertNotEquals(0, ApiClient.INSTANCE.inviteFriendsToCircle(id, String.valueOf(hal), "").blockingFirst().getCode());
        assertEquals(0, ApiClient.INSTANCE.inviteFriendsToCircle(id, String.valueOf(gil), "").blockingFirst().getCode());
        ApiClient.INSTANCE.updateAuditSetting(id, 0).blockingFirst();

        SignIn.as(server, "15201550009", "Hal");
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
        String id = create("Divers");
        long kai = SignIn.as(server, "15201550011", "Kai").getUid();
        ApiClient.INSTANCE.applyCircle(id, "", "", "1").blockingFirst();
        ExerciseMemberActivity asMember = Robolectric.buildActivity(ExerciseMemberActivity.class, new Intent()
                .putExtra("groupChatInfo", ApiClient.INSTANCE.loadGroupChatInfo(detail(id).getRoom_id()).blockingFirst().getData())
                .putExtra("kind", 1)).setup().get();
        tap(row(asMember, 0).deleteText);
        assertEquals(asMember.getString(R.string.you_is_not_owner), toastText());

        SignIn.as(server, "15201550010", "Jay");
        tap(settings(id).findViewById(R.id.member_row));
        ExerciseMemberActivity members = Robolectric.buildActivity(ExerciseMemberActivity.class, next("the members")).setup().get();
        tap(row(members, 0).deleteText);
        assertEquals(members.getString(R.string.can_not_skip_self), toastText());
        tap(row(members, 1).deleteText);
        ViewGroup list = members.findViewById(R.id.member_recycler_view);
        waitUntil("the member removed", () -> list.getChildCount() == 1);
        assertEquals(1, detail(id).getMember().size());
        assertEquals("the team follows", 1, ImCloud.teamMembers(detail(id).getRoom_id()).size());
        SignIn.as(server, "15201550011", "Kai");
        assertEquals("3", detail(id).getMy_status());
        assertEquals(0, ApiClient.INSTANCE.getCircleList(String.valueOf(kai), 0, 10).blockingFirst().getData().getCircle().size());
    }

    private static ItemExerciseMemberForAcBinding row(ExerciseMemberActivity screen, int i) {
        return DataBindingUtil.getBinding(((ViewGroup) screen.findViewById(R.id.member_recycler_view)).getChildAt(i));
    }

    /** Settings "more" → share: WeChat missing stops at a toast; with it, a key is made and the card goes to the share SDK. */
    @Test
    public void theCircleCardIsSharedToWeChatFromTheSettings() throws Exception {
        long lea = SignIn.as(server, "15201550012", "Lea").getUid();
        String id = create("Painters");
        ExerciseSettingActivity b = settings(id);
        tap(b.findViewById(R.id.more));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.share_circle));
        View wechat = ShadowDialog.getLatestDialog().findViewById(R.id.wechat);
        UMWeb before = ShareAction.lastShared();
        tap(wechat);
        assertEquals(b.getString(R.string.have_not_install_wechat), toastText());
        assertSame(before, ShareAction.lastShared());

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        tap(wechat);
        waitUntil("the card offered to WeChat", () -> ShareAction.lastShared() != before);
        UMMin card = (UMMin) ShareAction.lastShared();
        String key = card.getUrl().substring(card.getUrl().indexOf("data=") + 5);
        assertEquals("the key names the sharer", String.valueOf(lea), ApiClient.INSTANCE.decodeQRCode(key).blockingFirst().getData().getData());
        assertTrue(card.getPath().contains("circle_id=" + id));
        assertTrue("the card is drawn", card.getThumb().getBitmap().getWidth() > 0);
    }
}
