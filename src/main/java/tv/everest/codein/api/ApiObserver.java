/*
 * Base RxJava observer for API calls that ties each subscription to the host activity and frames
 * the request with the subclass's loading hooks. Every failure is turned into a message for
 * handleError, with one exception: a ResultException with code 1001 instead raises a
 * non-cancelable dialog. That dialog's confirm button signs the user out fully (push topic, push
 * alias, stored keys, chat session, contact table) and restarts at the entry screen, while cancel
 * only finishes every activity. The app-wide pending-dialog list is the shared state that keeps
 * this dialog to a single instance until one of the two buttons clears it.
 */
package tv.everest.codein.api;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.dgrlucky.log.c_2;
import com.google.gson.JsonSyntaxException;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.xiaomi.mipush.sdk.MiPushClient;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.SocketTimeoutException;

import retrofit2.HttpException;

import tv.everest.codein.R;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.base.CodeinApp;
import tv.everest.codein.db.ContactDao;
import tv.everest.codein.event.MessageInfo;
import tv.everest.codein.model.ResultException;
import tv.everest.codein.nim.NimAccountHelper;
import tv.everest.codein.nim.NimHelper;
import tv.everest.codein.service.MQTTService;
import tv.everest.codein.ui.activity.IntroActivity;
import tv.everest.codein.ui.activity.LoginActivity;
import tv.everest.codein.util.ActivityStackManager;
import tv.everest.codein.util.ActivityUtils;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.util.PrefsUtils;

public abstract class ApiObserver<T> implements Observer<T> {

    /**
     * Host activity; when null, disposables are not registered and the login-error dialog is never
     * shown.
     */
    private BaseActivity activity;

    public ApiObserver(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        showLoading();
        if (activity != null) {
            // Hands the subscription to the activity's addDisposable so it is tracked together
            // with that activity.
            activity.addDisposable(d);
        }
    }

    @Override
    public void onNext(T data) {
        hideLoading();
        // A null item goes to handleError with a fixed message instead, so handleData is never
        // called with null.
        if (data != null) {
            handleData(data);
        } else {
            handleError("ret 不是0");
        }
    }

    @Override
    public void onError(Throwable e) {
        hideLoading();
        // Timeouts, JSON parse errors and HTTP status errors all show the same timeout text. Other
        // exception types that are not ResultException show it as well.
        if (e instanceof SocketTimeoutException) {
            c_2.e("请求超时，请检查您的网络");
            handleError(AppUtils.getString(R.string.http_timeout));
        } else if (e instanceof JsonSyntaxException) {
            c_2.e("请求超时，请检查您的网络");
            handleError(AppUtils.getString(R.string.http_timeout));
        } else if (e instanceof HttpException) {
            c_2.e("请求超时，请检查您的网络");
            handleError(AppUtils.getString(R.string.http_timeout));
        } else if (e instanceof ResultException) {
            ResultException rtException = (ResultException) e;
            c_2.e(rtException.getErrMsg());
            // Code 1001 never reaches handleError, so subclasses get no error callback for it,
            // only the dialog.
            if (rtException.getErrCode() == 1001) {

                // A finishing activity cannot host a dialog window, so the prompt is skipped in
                // that case.
                if (activity != null && !activity.isFinishing() ) {
                    // Only one login-error dialog at a time
                    if (CodeinApp.getInstance().getPendingDialogs().size() == 0) {
                        activity.stopAutoSize();
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogCustom);
                        builder.setCancelable(false);
                        builder.setMessage(AppUtils.getString(R.string.login_error));
                        builder.setPositiveButton(AppUtils.getString(R.string.confirm), (dialog1, which) -> logout2(dialog1,which));
                        builder.setNegativeButton(AppUtils.getString(R.string.cancel), (dialog12, which) -> clearSession(dialog12,which));
                        builder.show();
                        // Recording the builder is what makes the size check above block later
                        // prompts until restartToEntry or clearSession clears the list.
                        CodeinApp.getInstance().addPendingDialog(builder);
                        activity.restartAutoSize();
                    }
                }
            } else {
                handleError(rtException.getErrMsg());
            }
        } else {
            // Any other throwable is logged by its string form and reported with the timeout text.
            c_2.e(String.valueOf(e));
            handleError(AppUtils.getString(R.string.http_timeout));
        }

    }

    /**
     * Confirm handler. The MQTT topic and the push alias are both built from key_uid, so they are
     * cleared before key_uid is removed below.
     */
    private void logout2(DialogInterface dialog, int which) {
        dialog.dismiss();
        try {
            // A uid of 0 means no stored user and no topic to leave; any exception from
            // unsubscribing is printed and ignored so the rest of the sign-out still runs.
            if (PrefsUtils.getLong("key_uid") != 0) {
                MQTTService.unsubscribeTopic("/user/event/" + PrefsUtils.getLong("key_uid"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        CodeinApp.getInstance().initDatabase();
        MiPushClient.unsetAlias(AppUtils.getContext(), String.valueOf(PrefsUtils.getLong("key_uid")), null);
        PrefsUtils.remove("key_uid");
        PrefsUtils.remove("key_token");
        PrefsUtils.remove("key_netoken");
        PrefsUtils.remove("key_neaccount");
        PrefsUtils.remove("background_loc_for_think");
        PrefsUtils.remove("background_loc_for_goto_exercise");
        PrefsUtils.remove("exercise_join_type");
        ActivityUtils.closeWithDelay(activity, 60);
        NimAccountHelper.setAccount("");
        NimHelper.logout();
        ContactDao.getInstance(activity).dropTable();
        NIMClient.getService(AuthService.class).logout();
        // Posts MessageInfo type 9115 with payload 2 on the default EventBus so subscribers can
        // react to the sign-out.
        MessageInfo result = new MessageInfo();
        result.type = 9115;
        result.payload = 2;
        org.greenrobot.eventbus.EventBus.getDefault().post(result);
        // The restart is deferred by 500 through AppUtils.postDelayed, so it runs after all the
        // tear-down above.
        AppUtils.postDelayed(() -> restartToEntry(),500);
    }

    /**
     * Clears the pending dialogs so a later 1001 can prompt again, and finishes every tracked
     * activity. It then opens LoginActivity if the "intro" flag is set, else IntroActivity.
     * NEW_TASK is needed because the application Context, not an activity, starts it.
     */
    private static void restartToEntry() {
        CodeinApp.getInstance().getPendingDialogs().clear();
        ActivityStackManager.getInstance().finishAllActivities();
        Intent intent = new Intent(AppUtils.getContext(), PrefsUtils.getBoolean("intro") ? LoginActivity.class : IntroActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        AppUtils.getContext().startActivity(intent);
    }

    /**
     * Cancel handler: closes every activity but keeps stored credentials and opens no new screen.
     * Clearing the list re-enables the prompt.
     */
    private static void clearSession(DialogInterface dialog, int which) {
        dialog.dismiss();
        CodeinApp.getInstance().getPendingDialogs().clear();
        ActivityStackManager.getInstance().finishAllActivities();
    }

    /**
     * Results are delivered only through onNext, so nothing is left to do on completion.
     */
    @Override
    public void onComplete() {

    }

    protected abstract void handleData(T data);

    protected abstract void handleError(String msg);

    protected abstract void showLoading();

    protected abstract void hideLoading();

}
