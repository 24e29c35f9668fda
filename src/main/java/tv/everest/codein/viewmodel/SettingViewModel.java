/*
 * Handles the settings screen: opening web pages and the background location screen, installing an
 * app upgrade, and logging out. For an upgrade, the cached info from CodeinApp goes to
 * UpdateApkDialog, and once the APK is downloaded it is handed to the system installer. Logout
 * asks for confirmation first. quit then unsubscribes the user's MQTT topic, reinitialises the
 * database, unsets the push alias, clears stored session and feature keys, logs out of NIM, drops
 * the contact table and posts a type 9115 event. After 500 ms it finishes every activity and opens
 * login or intro.
 */
package tv.everest.codein.viewmodel;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.content.FileProvider;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.xiaomi.mipush.sdk.MiPushClient;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

import tv.everest.codein.R;
import tv.everest.codein.event.MessageInfo;
import tv.everest.codein.db.ContactDao;
import tv.everest.codein.base.BaseViewModel;
import tv.everest.codein.base.CodeinApp;
import tv.everest.codein.databinding.ActivitySettingBinding;
import tv.everest.codein.model.bean.UpdateBean;
import tv.everest.codein.nim.NimAccountHelper;
import tv.everest.codein.nim.NimHelper;
import tv.everest.codein.service.MQTTService;
import tv.everest.codein.ui.activity.BackgroundLocActivity;
import tv.everest.codein.ui.activity.IntroActivity;
import tv.everest.codein.ui.activity.LoginActivity;
import tv.everest.codein.ui.activity.SettingActivity;
import tv.everest.codein.ui.activity.WebviewActivity;
import tv.everest.codein.ui.dialog.UpdateApkDialog;
import tv.everest.codein.util.ActivityUtils;
import tv.everest.codein.util.ActivityStackManager;
import tv.everest.codein.util.PrefsUtils;
import tv.everest.codein.util.AppUtils;

public class SettingViewModel extends BaseViewModel<ActivitySettingBinding> {
    private final SettingActivity activity;

    public SettingViewModel(Context context, ActivitySettingBinding binding, boolean isEventBusReg) {
        super(context, binding, isEventBusReg);
        this.activity = (SettingActivity) context;
    }

    /**
     * Returns RESULT_OK with an empty intent so the caller is told the screen closed normally.
     */
    public void onBackClick(View view) {
        activity.setResult(Activity.RESULT_OK, new Intent());
        activity.finishAfterTransition();
        activity.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_exit_left);
    }

    /**
     * The three web pages share WebviewActivity and differ only in protocol_title (1 here, 0 for
     * user terms, 3 for help) and the title string.
     */
    public void onSecretProtocolClick(View view) {
        activity.startActivity(new Intent(activity, WebviewActivity.class)
                .putExtra("protocol_title", 1)
                .putExtra("protocol_name", activity.getString(R.string.secretProtocol)));
        activity.overridePendingTransition(R.anim.slide_enter_left, R.anim.slide_exit_right);
    }

    public void onBackgroundLocClick(View view) {
        activity.startActivity(new Intent(activity, BackgroundLocActivity.class));
        activity.overridePendingTransition(R.anim.slide_enter_left, R.anim.slide_exit_right);
    }

    public void onUserTermsClick(View view) {
        activity.startActivity(new Intent(activity, WebviewActivity.class)
                .putExtra("protocol_title", 0)
                .putExtra("protocol_name", activity.getString(R.string.userTerms)));
        activity.overridePendingTransition(R.anim.slide_enter_left, R.anim.slide_exit_right);
    }

    public void onHelpClick(View view) {
        activity.startActivity(new Intent(activity, WebviewActivity.class)
                .putExtra("protocol_title", 3)
                .putExtra("protocol_name", activity.getString(R.string.help)));
        activity.overridePendingTransition(R.anim.slide_enter_left, R.anim.slide_exit_right);
    }

    /**
     * Does nothing while CodeinApp holds no upgrade info, so the upgrade row has no effect until
     * that info has been set.
     */
    public void onUpgradeClick(View view) {
        UpdateBean.UpgradeBean upgradeInfo = CodeinApp.getInstance().getUpgradeInfo();

        if (upgradeInfo == null) {
            return;
        }

        showUpgradeDialog(upgradeInfo);
    }

    public void showUpgradeDialog(UpdateBean.UpgradeBean upgradeBean) {
        new UpdateApkDialog(activity, upgradeBean)
                .setListener(new UpdateApkDialog.OnApkDownloadedListener() {
                    @Override
                    public void onDownloaded(File apk) {
                        installApk(apk);
                    }
                })
                .show();
    }

    private void installApk(File apk) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri uri = FileProvider.getUriForFile(
                    activity,
                    activity.getPackageName() + ".fileprovider",
                    apk
            );
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            // Older versions accept the plain file URI directly.
            intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        }

        activity.startActivity(intent);
    }

    public void onLogoutClick(View view) {
        activity.stopAutoSize();

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
        // Not cancelable, so the dialog closes only through one of its two buttons.
        alertDialog.setCancelable(false);
        alertDialog.setMessage(AppUtils.getString(R.string.logout_tip));
        alertDialog.setPositiveButton(AppUtils.getString(R.string.confirm), (dialog, which) -> {
            confirmLogout(dialog, which);
        });
        alertDialog.setNegativeButton(AppUtils.getString(R.string.cancel), (dialog, which) -> {
            cancelLogout(dialog, which);
        });
        // Showing a dialog on an activity that is finishing can throw a BadTokenException, so in
        // that case the dialog is skipped.
        if (!activity.isFinishing()) {
            alertDialog.show();
        }
        activity.restartAutoSize();
    }

    private void confirmLogout(DialogInterface dialog, int which) {
        quit();
    }

    private static void cancelLogout(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public void quit() {
        try {
            // The topic is unsubscribed only for a stored nonzero uid, and any exception is
            // printed and swallowed so the rest of logout still runs.
            if (PrefsUtils.getLong("key_uid") != 0L)
                MQTTService.unsubscribeTopic("/user/event/" + PrefsUtils.getLong("key_uid"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        CodeinApp.getInstance().initDatabase();

        // Reads key_uid, so this call must stay ahead of the key removals below.
        MiPushClient.unsetAlias(AppUtils.getContext(), String.valueOf(PrefsUtils.getLong("key_uid")), null);

        PrefsUtils.remove("upgradeBean");
        PrefsUtils.remove("key_uid");
        PrefsUtils.remove("key_token");
        PrefsUtils.remove("key_netoken");
        PrefsUtils.remove("key_neaccount");

        PrefsUtils.remove("friend_party_created");
        PrefsUtils.remove("nearby_party_recommend");
        PrefsUtils.remove("stranger_dynamic_show");
        PrefsUtils.remove("stranger_photo_show");
        PrefsUtils.remove("old_lat");
        PrefsUtils.remove("old_lng");
        PrefsUtils.remove("total_distance");
        PrefsUtils.remove("background_loc_for_think");
        PrefsUtils.remove("background_loc_for_goto_exercise");

        PrefsUtils.remove("exercise_join_type");

        ActivityUtils.kickOut(activity, 60);

        NimAccountHelper.setAccount("");
        NimHelper.logout();
        NIMClient.getService(AuthService.class).logout();

        ContactDao.getInstance(activity).dropTable();

        MessageInfo msg = new MessageInfo();
        // Posted with payload 2 before the delayed restart, while current subscribers are still
        // registered.
        msg.type = 9115;
        msg.payload = 2;
        EventBus.getDefault().post(msg);

        // The screens are torn down only after a 500 ms delay, so the logout steps above run
        // first.
        AppUtils.postDelayed(() -> {
            openLoginOrIntro();
        }, 500L);
    }

    /**
     * Static and uses the application context, because finishAllActivities finishes the settings
     * activity before the new screen starts.
     */
    private static void openLoginOrIntro() {
        ActivityStackManager.getInstance().finishAllActivities();

        // The intro preference picks the target: true opens LoginActivity, otherwise
        // IntroActivity.
        Intent intent = new Intent(AppUtils.getContext(), PrefsUtils.getBoolean("intro")
                ? LoginActivity.class
                : IntroActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a non-Activity context
        // such as the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppUtils.getContext().startActivity(intent);
    }

}
