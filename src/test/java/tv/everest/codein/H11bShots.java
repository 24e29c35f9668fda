package tv.everest.codein;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.uinfo.UserService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;

import backend.BackendServer;
import tv.everest.codein.api.ApiClient;
import tv.everest.codein.model.bean.UserInfo;
import tv.everest.codein.ui.activity.*;
import tv.everest.codein.util.PrefsUtils;

import static org.robolectric.Shadows.shadowOf;

/** Scratch previews for h11b (not committed). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class H11bShots {
    BackendServer server;
    ShadowApplication app;

    @Before
    public void start() throws Exception {
        server = TestServers.start();
        app = shadowOf(RuntimeEnvironment.getApplication());
        app.grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS);
        PrefsUtils.putBoolean("intro", true);
    }

    interface Shot { void run() throws Exception; }

    void tryShot(String name, Shot s) {
        try {
            s.run();
        } catch (Throwable t) {
            System.out.println("!! " + name + " failed: " + t);
            t.printStackTrace(System.out);
        }
    }

    static <T extends Activity> T open(Class<T> c, Intent i) {
        return Robolectric.buildActivity(c, i == null ? new Intent(RuntimeEnvironment.getApplication(), c) : i.setClass(RuntimeEnvironment.getApplication(), c)).setup().get();
    }

    static void snap(String name, Activity a) throws Exception {
        for (int i = 0; i < 8; i++) {
            Thread.sleep(100);
            Ui.idle(250);
        }
        snapView(name, a.getWindow().getDecorView());
    }

    static void snapDialog(String name, Dialog d) throws Exception {
        Ui.idle(500);
        snapView(name, d.getWindow().getDecorView());
    }

    static void snapView(String name, View root) throws Exception {
        File dir = new File("target/h11b");
        dir.mkdirs();
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.DKGRAY);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        try (PrintWriter w = new PrintWriter(new File(dir, name + ".txt"))) {
            print(w, root, "");
        }
    }

    static void print(PrintWriter w, View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                id = " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (Exception e) {
                id = " #" + view.getId();
            }
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        w.println(indent + view.getClass().getSimpleName() + id + text + " [" + view.getLeft() + "," + view.getTop() + " " + view.getWidth() + "x" + view.getHeight() + "]");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(w, ((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }

    @Test
    public void signUp() throws Exception {
        tryShot("login", () -> {
            org.robolectric.android.controller.ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).setup();
            LoginActivity l = c.get();
            snap("login", l);
            Ui.tap(l.findViewById(R.id.into));
            snap("login_phone", l);
            c.pause().stop().destroy();
        });
        tryShot("picker", () -> {
            SelectPersonalInfoActivity sp = open(SelectPersonalInfoActivity.class, null);
            Ui.tap(sp.findViewById(R.id.add_headimg_container));
            snapDialog("image_pick_dialog", ShadowDialog.getLatestDialog());
        });
        tryShot("intro", () -> snap("intro", open(IntroActivity.class, null)));
        tryShot("splash", () -> snap("splash", open(SplashActivity.class, null)));
        UserInfo me = SignIn.as(server, "19900199001", "Ann");
        tryShot("select", () -> snap("select_personal_info", open(SelectPersonalInfoActivity.class, null)));
        tryShot("tags", () -> {
            ApiClient.INSTANCE.createTag("reading").blockingFirst();
            snap("change_tag", open(ChangeTagActivity.class, new Intent().putExtra("first_login", true)));
        });
        tryShot("pbperm", () -> snap("phone_book_permission", open(PhoneBookPermissionActivity.class, null)));
        tryShot("web", () -> snap("webview_terms", open(WebviewActivity.class, new Intent().putExtra("protocol_title", 0))));
    }

    @Test
    public void profile() throws Exception {
        UserInfo bob = SignIn.as(server, "19900199012", "Bob");
        ApiClient.INSTANCE.editUserInfo("Bob", "[]", 0, 0, "Pilot", "Acme", "", "", "", 0, "[[\"Kayak\"],[],[],[],[],[],[]]").blockingFirst();
        UserInfo me = SignIn.as(server, "19900199011", "Ann");
        tryShot("edit", () -> snap("user_info_edit", open(UserInfoEditActivity.class, null)));
        tryShot("editRegist", () -> snap("user_info_edit_regist", open(UserInfoEditActivity.class, new Intent().putExtra("fromRegist", true))));
        tryShot("detail", () -> snap("user_info_detail", open(UserInfoDetailActivity.class, new Intent().putExtra("fromCard", false).putExtra("uid", String.valueOf(bob.getUid())))));
        tryShot("input", () -> snap("user_info_input", open(UserInfoInputActivity.class, new Intent().putExtra("from", 7))));
        tryShot("search", () -> snap("user_info_search", open(UserInfoSearchActivity.class, new Intent().putExtra("from", 0).putExtra("hasSelect", new java.util.ArrayList<String>()))));
        tryShot("preview", () -> {
            UserInfo u = tv.everest.codein.base.CodeinApp.getInstance().getDaoSession().getUserInfoDao().loadAll().get(0);
            u.setImg_urls(new java.util.ArrayList<>(java.util.Arrays.asList("a", "b")));
            snap("user_info_preview", open(UserInfoPreviewActivity.class, new Intent().putExtra("bean", u)));
        });
        tryShot("country", () -> snap("country_list", open(CountryListActivity.class, null)));
        tryShot("image", () -> snap("image", open(ImageActivity.class, new Intent().putExtra("img", ""))));
    }

    @Test
    public void friends() throws Exception {
        UserInfo bob = SignIn.as(server, "19900199021", "Bob");
        UserInfo zed = SignIn.as(server, "19900199022", "Zed");
        UserInfo cid = SignIn.as(server, "19900199023", "Cid");
        UserInfo dan = SignIn.as(server, "19900199025", "Dan");
        UserInfo ann = SignIn.as(server, "19900199024", "Ann");
        ApiClient.INSTANCE.requestAddFriend(String.valueOf(bob.getUid()), "hi Bob").blockingFirst();
        server.store.befriend(bob.getUid(), zed.getUid());
        server.store.befriend(bob.getUid(), cid.getUid());
        server.store.befriend(cid.getUid(), dan.getUid());
        server.store.addGroup(bob.getUid(), "Hikers", zed.getUid());
        bob = SignIn.as(server, "19900199021", "Bob");
        long zedId = zed.getUid();
        tryShot("friends", () -> snap("friends", open(FriendsActivity.class, null)));
        tryShot("addfriend", () -> snap("add_friend", open(AddFriendActivity.class, null)));
        tryShot("friendlist", () -> snap("friend_list", open(FriendListActivity.class, new Intent().putExtra("fromEditGroup", true))));
        tryShot("searchusers", () -> {
            SearchUsersActivity s = open(SearchUsersActivity.class, null);
            snap("search_users_empty", s);
            Ui.type(s.findViewById(R.id.edit), "19900199025");
            Ui.waitUntil("card", () -> s.findViewById(R.id.container).getVisibility() == View.VISIBLE);
            snap("search_users", s);
        });
        tryShot("pblist", () -> {
            PhoneBook.fill("Dan D", "19900199025", "Ned N", "19900199099");
            snap("phone_book_list", open(PhoneBookListActivity.class, null));
        });
        tryShot("invite2", () -> {
            PhoneBookPermissionActivity p = open(PhoneBookPermissionActivity.class, null);
            Ui.tap(p.findViewById(R.id.next));
            snapDialog("invite_share_dialog", ShadowDialog.getLatestDialog());
        });
        tryShot("pbperm", () -> {
            PhoneBook.fill("Dan D", "19900199025", "Ned N", "19900199099");
            snap("phone_book_permission2", open(PhoneBookPermissionActivity.class, null));
        });
        tryShot("sendapply", () -> snap("send_apply_sms", open(SendApplySmsActivity.class, new Intent().putExtra("account", String.valueOf(zedId)).putExtra("position", 3).putExtra("from", 0))));
        tryShot("friendsetting", () -> {
            tv.everest.codein.model.bean.FriendInfo info = new Gson().fromJson("{\"nickname\":\"Zed\",\"is_friend\":true,\"group\":[]}", tv.everest.codein.model.bean.FriendInfo.class);
            snap("friend_setting", open(FriendSettingActivity.class, new Intent().putExtra("friendInfo", info).putExtra("account", String.valueOf(zedId))));
        });
        tryShot("change", () -> snap("change_alias", open(ChangeActivity.class, new Intent().putExtra("change_from", 1002).putExtra("account", String.valueOf(zedId)))));
        tryShot("editgroup", () -> {
            DynamicPermissionSetActivity choice = open(DynamicPermissionSetActivity.class, new Intent().putExtra("permission", 3));
            ViewGroup groups = choice.findViewById(R.id.rv_groups);
            Ui.waitUntil("groups", () -> groups.getChildCount() >= 1);
            Ui.tap(groups.getChildAt(0).findViewById(R.id.iv_edit));
            Intent edit = app.getNextStartedActivity();
            snap("edit_group", Robolectric.buildActivity(EditGroupActivity.class, edit).setup().get());
        });
    }

    @Test
    public void scan() throws Exception {
        UserInfo ann = SignIn.as(server, "19900199031", "Ann");
        String key = ApiClient.INSTANCE.encodeQRCode(0, "deeplink", String.valueOf(ann.getUid())).blockingFirst().getData().getKey();
        SignIn.as(server, "19900199032", "Bob");
        tryShot("scan", () -> snap("scan", open(tv.everest.codein.zxing.ScanActivity.class, null)));
        tryShot("capture", () -> snap("capture", open(tv.everest.codein.zxing.CaptureActivity.class, null)));
        tryShot("scansuccess", () -> snap("scan_success", open(ScanSuccessActivity.class, new Intent().putExtra("from", 1).putExtra("shareId", key))));
        tryShot("camera", () -> snap("camera", open(CameraActivity.class, null)));
        tryShot("myqr", () -> snap("my_qrcode", open(MyQrcodeActivity.class, null)));
    }

    @Test
    public void settings() throws Exception {
        SignIn.as(server, "19900199041", "Ann");
        tryShot("settings", () -> snap("settings", open(SettingActivity.class, null)));
        tryShot("web", () -> snap("webview_help", open(WebviewActivity.class, new Intent().putExtra("protocol_title", 3))));
        tryShot("lang", () -> snap("multi_language", open(MultiLanguageActivity.class, null)));
        tryShot("bgloc", () -> snap("background_loc", open(BackgroundLocActivity.class, null)));
        tryShot("update", () -> {
            server.store.publishApp("3.1.0", "Faster map", false, new byte[1]);
            SettingActivity s = open(SettingActivity.class, null);
            tv.everest.codein.ui.dialog.UpdateApkDialog d = new tv.everest.codein.ui.dialog.UpdateApkDialog(s,
                    new Gson().fromJson("{\"type\":\"1\",\"msg\":\"Faster map\"}", tv.everest.codein.model.bean.UpdateBean.UpgradeBean.class));
            d.show();
            snapDialog("update_dialog", d);
        });
        tryShot("logout", () -> {
            SettingActivity s = open(SettingActivity.class, null);
            Ui.tap(s.findViewById(R.id.logout_row));
            snapDialog("logout_dialog", ShadowDialog.getLatestDialog());
        });
        tryShot("toast", () -> {
            tv.everest.codein.util.AppUtils.showToast("Hello toast");
            Ui.idle(100);
            snapView("toast", org.robolectric.shadows.ShadowToast.getLatestToast().getView());
        });
    }

    @Test
    public void report() throws Exception {
        UserInfo sal = SignIn.as(server, "19900199052", "Sal");
        SignIn.as(server, "19900199051", "Ray");
        tryShot("report", () -> {
            ChatSettingActivity chat = open(ChatSettingActivity.class, new Intent().putExtra("account", String.valueOf(sal.getUid())));
            View v = find(chat.getWindow().getDecorView(), chat.getString(R.string.other_id));
            Ui.tap(v);
            snapDialog("report_dialog", ShadowDialog.getLatestDialog());
        });
    }

    static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void dynamics() throws Exception {
        long me = SignIn.as(server, "19900199061", "Ida").getUid();
        ApiClient.INSTANCE.publishDynamic(0, "", "first post", "Park", 0, 0, "").blockingFirst();
        ApiClient.INSTANCE.publishDynamic(0, "", "second post", "", 0, 0, "").blockingFirst();
        long id = ApiClient.INSTANCE.getDynamics(String.valueOf(me), 0, 10).blockingFirst().getData().getResult().get(0).getId();
        ApiClient.INSTANCE.addDynamicComment(id, "0", "nice").blockingFirst();
        tryShot("dynlist", () -> snap("dynamic_list", open(DynamicActivity.class, new Intent().putExtra("account", String.valueOf(me)))));
        tryShot("dyndetail", () -> {
            DynamicDetailsActivity d = open(DynamicDetailsActivity.class, new Intent().putExtra("dynamicId", id)
                    .putExtra("user", NIMClient.getService(UserService.class).getUserInfo(String.valueOf(me))));
            snap("dynamic_detail", d);
            Ui.tap(d.findViewById(R.id.iv_more));
            snapDialog("dynamic_more", ShadowDialog.getLatestDialog());
        });
    }

    @Test
    public void loginCode() throws Exception {
        tryShot("code", () -> {
            org.robolectric.android.controller.ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).setup();
            LoginActivity l = c.get();
            Ui.tap(l.findViewById(R.id.into));
            Ui.type(l.findViewById(R.id.et_phone), "19900199081");
            Ui.tap(l.findViewById(R.id.get_sms));
            Ui.waitUntil("code", () -> server.store.lastSmsCode("19900199081") != null);
            snap("login_code", l);
            c.pause().stop().destroy();
        });
        tryShot("intro3", () -> {
            IntroActivity i = open(IntroActivity.class, null);
            ((androidx.viewpager.widget.ViewPager) i.findViewById(R.id.view_pager)).setCurrentItem(2);
            snap("intro_last", i);
        });
    }

    @Test
    public void extra() throws Exception {
        UserInfo bob = SignIn.as(server, "19900199071", "Bob");
        UserInfo ann = SignIn.as(server, "19900199072", "Ann");
        ApiClient.INSTANCE.requestAddFriend(String.valueOf(bob.getUid()), "hi").blockingFirst();
        server.store.befriend(ann.getUid(), SignIn.as(server, "19900199073", "Zoe").getUid());
        ann = SignIn.as(server, "19900199072", "Ann");
        long annId = ann.getUid();
        tryShot("school", () -> {
            UserInfoInputActivity in = open(UserInfoInputActivity.class, new Intent().putExtra("from", 10));
            Ui.type(in.findViewById(R.id.edit), "Sta");
            snap("user_info_input_school", in);
        });
        tryShot("tagfocus", () -> {
            ChangeTagActivity t = open(ChangeTagActivity.class, new Intent().putExtra("first_login", true));
            Ui.tap(t.findViewById(R.id.et));
            Ui.type(t.findViewById(R.id.et), "hiking");
            snap("change_tag_search", t);
        });
        tryShot("friendsearch", () -> {
            FriendsActivity f = open(FriendsActivity.class, null);
            Ui.tap(f.findViewById(R.id.et));
            Ui.type(f.findViewById(R.id.et), "Zo");
            snap("friends_search", f);
        });
        tryShot("otherdyn", () -> {
            SignIn.as(server, "19900199073", "Zoe");
            ApiClient.INSTANCE.publishDynamic(0, "", "hello all", "", 0, 0, "").blockingFirst();
            SignIn.as(server, "19900199072", "Ann");
            long zoe = ApiClient.INSTANCE.searchUsers("86", "19900199073").blockingFirst().getData().getUserInfo().getId();
            snap("dynamic_list_other", open(DynamicActivity.class, new Intent().putExtra("account", String.valueOf(zoe))));
        });
        tryShot("pbnoperm", () -> {
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_CONTACTS);
            snap("phone_book_permission_denied", open(PhoneBookPermissionActivity.class, null));
        });
    }
}
