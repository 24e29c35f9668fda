/*
 * Runs the circle detail screen's network calls: loading the circle detail, accepting an exercise
 * invite and loading the apply status for an exercise room. Each request runs on the io scheduler,
 * shows the activity's loading indicator and returns on the main thread. There, detail and status
 * replies go straight to activity methods, and errors are shown as a toast. Accepting an invite
 * also subscribes to the room's MQTT topic and closes the screen with a result.
 */
package tv.everest.codein.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import tv.everest.codein.R;
import tv.everest.codein.api.ApiClient;
import tv.everest.codein.api.ApiObserver;
import tv.everest.codein.api.HttpResultFunction;
import tv.everest.codein.base.BaseViewModel;
import tv.everest.codein.databinding.ActivityCircleDetailBinding;
import tv.everest.codein.model.bean.AgreeExerciseInviteBean;
import tv.everest.codein.model.bean.ApplyExerciseStatusBean;
import tv.everest.codein.model.bean.CircleDetailBean;
import tv.everest.codein.service.MQTTService;
import tv.everest.codein.ui.activity.CircleDetailActivity;
import tv.everest.codein.util.AppUtils;

public class CircleDetailViewModel extends BaseViewModel<ActivityCircleDetailBinding> {

    /**
     * Host screen cast from the constructor context; every reply is delivered through its methods.
     */
    private final CircleDetailActivity activity;

    public CircleDetailViewModel(Context context, ActivityCircleDetailBinding binding, boolean attach) {
        super(context, binding, attach);
        this.activity = (CircleDetailActivity) context;
    }

    /**
     * 获取圈子详情
     */
    public void loadCircleDetail(String circleId) {
        // The bean goes to showCircleDetail unchanged; this class keeps no copy.
        ApiClient.apiService.getCircleDetail(circleId).map(new HttpResultFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(activity) {
                    @Override
                    protected void handleData(Object data) {
                        showDetail((CircleDetailBean) data);
                    }

                    @Override
                    protected void showLoading() {
                        activity.showLoading();
                    }

                    @Override
                    protected void hideLoading() {
                        activity.hideLoading();
                    }

                    protected void showDetail(CircleDetailBean data) {
                        activity.showCircleDetail(data);
                    }

                    @Override
                    protected void handleError(String message) {
                        AppUtils.showToast(message);
                    }
                });
    }

    /**
     * 接受训练邀请
     */
    public void agreeExerciseInvite(int position, String roomId) {
        // roomId is the only argument sent to agreeCircleInvite.
        ApiClient.apiService.agreeCircleInvite(roomId).map(new HttpResultFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(activity) {
                    @Override
                    protected void handleData(Object data) {
                        handleInvite((AgreeExerciseInviteBean) data);
                    }

                    @Override
                    protected void showLoading() {
                        activity.showLoading();
                    }

                    @Override
                    protected void hideLoading() {
                        activity.hideLoading();
                    }

                    protected void handleInvite(AgreeExerciseInviteBean data) {
                        // The topic is "/circle/room/" plus the roomId argument, so room 42 gives
                        // "/circle/room/42". It is subscribed before the screen finishes, so room
                        // messages keep arriving after it closes.
                        MQTTService.subscribeTopic("/circle/room/" + roomId);
                        Intent intent = new Intent();
                        // The position extra comes from activity.getPosition() and the roomId
                        // extra from the server reply; result 1 marks the acceptance.
                        intent.putExtra("position", activity.getPosition());
                        intent.putExtra("result", 1);
                        intent.putExtra("roomId", data.getRoom_id());
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finishAfterTransition();
                        activity.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_exit_left);
                    }

                    @Override
                    protected void handleError(String message) {
                        AppUtils.showToast(message);
                    }
                });
    }

    /**
     * 获取状态
     */
    public void loadApplyStatus(String roomId, String roomType, String life, String userId) {
        // All four strings are forwarded as given, and the activity decides what the status means
        // in handleApplyStatus.
        ApiClient.apiService.getApplyExerciseStatus(roomId, roomType, life, userId).map(new HttpResultFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(activity) {
                    @Override
                    protected void handleData(Object data) {
                        handleStatus((ApplyExerciseStatusBean) data);
                    }

                    @Override
                    protected void showLoading() {
                        activity.showLoading();
                    }

                    @Override
                    protected void hideLoading() {
                        activity.hideLoading();
                    }

                    protected void handleStatus(ApplyExerciseStatusBean data) {
                        activity.handleApplyStatus(data);
                    }

                    @Override
                    protected void handleError(String message) {
                        AppUtils.showToast(message);
                    }
                });
    }
}
