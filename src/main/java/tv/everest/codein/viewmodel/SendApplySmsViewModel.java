/*
 * Sends a friend request to the given uid, building the message from the edit box or, when that
 * box is empty, from the signed-in user's nickname in the local database plus a fixed phrase. The
 * request runs on an RxJava IO thread and its callbacks on the main thread, so the success code
 * can touch views and the activity. On success the screen closes, and how it reports back depends
 * on the activity's getFrom value: a result intent, an EventBus message, or a return to
 * AddFriendActivity.
 */
package tv.everest.codein.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import tv.everest.codein.R;
import tv.everest.codein.event.MessageInfo;
import tv.everest.codein.base.BaseViewModel;
import tv.everest.codein.base.CodeinApp;
import tv.everest.codein.databinding.ActivitySendApplySmsBinding;
import tv.everest.codein.api.ApiClient;
import tv.everest.codein.api.HttpResultFunction;
import tv.everest.codein.api.ApiObserver;
import tv.everest.codein.model.bean.BaseBean;
import tv.everest.codein.model.bean.UserInfo;
import tv.everest.codein.model.bean.UserInfoDao;
import tv.everest.codein.ui.activity.AddFriendActivity;
import tv.everest.codein.ui.activity.SendApplySmsActivity;
import tv.everest.codein.util.PrefsUtils;
import tv.everest.codein.util.KeyboardUtils;
import tv.everest.codein.util.AppUtils;

public class SendApplySmsViewModel extends BaseViewModel<ActivitySendApplySmsBinding> {

    /**
     * Comes from casting the constructor's context, so creating this model with any other Context
     * throws ClassCastException.
     */
    private final SendApplySmsActivity activity;

    public SendApplySmsViewModel(Context context, ActivitySendApplySmsBinding binding, boolean isEventBusReg) {
        super(context, binding, isEventBusReg);
        this.activity = (SendApplySmsActivity) context;
    }

    public void sendApplySms(String uid) {
        // Stays empty when the edit box is empty and no local record matches the stored uid.
        String msg = "";

        if (TextUtils.isEmpty(binding.smsEdit.getText().toString())) {
            // Looks up the signed-in user by the uid saved under key_uid; unique() returns null
            // when no row matches, which the check below handles.
            UserInfo userInfo = (UserInfo) CodeinApp.getInstance().getDaoSession().getUserInfoDao().queryBuilder()
                    .where(UserInfoDao.Properties.Uid.eq(
                            PrefsUtils.getLong("key_uid")
                    )).unique();

            if (userInfo != null)
                msg = userInfo.getNickname() + AppUtils.getString(R.string.apply_to_add_you_as_a_friend);
        } else {
            msg = binding.smsEdit.getText().toString();
        }

        ApiClient.apiService.sendApply(
                uid, msg
        ).map(new HttpResultFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver(activity) {
            @Override
            protected void handleData(Object data) {
                // The mapped result is cast to BaseBean; its content is not read, only its arrival
                // triggers the success steps.
                onSuccess((BaseBean) data);
            }

            @Override
            protected void showLoading() {
                activity.showLoading();
            }

            @Override
            protected void hideLoading() {
                activity.hideLoading();
            }

            protected void onSuccess(BaseBean data) {
                AppUtils.showToast(AppUtils.getString(R.string.send_success));

                // The keyboard is hidden before the activity finishes, while the edit box's window
                // token is still attached.
                KeyboardUtils.hideKeyboard(activity, binding.smsEdit.getWindowToken());

                // A from value of 0 returns RESULT_OK with the list position to the caller, 1
                // posts a type 9136 MessageInfo, and 2 brings AddFriendActivity to the top with
                // FLAG_ACTIVITY_CLEAR_TOP. Any other value shows only the toast and plays the
                // transition, and the screen stays open.
                if (activity.getFrom() == 0) {
                    Intent intent = new Intent();
                    intent.putExtra("position", activity.getPosition());
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finishAfterTransition();
                } else if (activity.getFrom() == 1) {
                    MessageInfo msg = new MessageInfo();
                    msg.type = 9136;
                    EventBus.getDefault().post(msg);
                    activity.finishAfterTransition();
                } else if (activity.getFrom() == 2) {
                    Intent intent = new Intent(activity, AddFriendActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                    activity.finishAfterTransition();
                }

                // Runs for every from value, after the finish has been requested in the branches
                // above.
                activity.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_exit_left);
            }

            @Override
            protected void handleError(String msg) {
                AppUtils.showToast(msg);
            }
        });
    }

}
