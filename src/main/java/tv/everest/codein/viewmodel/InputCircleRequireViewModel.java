/*
 * Creates a circle from the user's inputs. On success it subscribes to the new circle's MQTT room
 * topic and opens LocCircleActivity for that circle. The request runs on the RxJava IO scheduler
 * with callbacks on the main thread and the activity's loading indicator around it; errors show a
 * toast.
 */
package tv.everest.codein.viewmodel;

import android.content.Context;
import android.content.Intent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import tv.everest.codein.R;
import tv.everest.codein.api.ApiClient;
import tv.everest.codein.api.ApiObserver;
import tv.everest.codein.api.HttpResultFunction;
import tv.everest.codein.base.BaseViewModel;
import tv.everest.codein.databinding.ActivityInputCircleRequireBinding;
import tv.everest.codein.model.bean.CreateCircleBean;
import tv.everest.codein.service.MQTTService;
import tv.everest.codein.ui.activity.InputCircleRequireActivity;
import tv.everest.codein.ui.activity.LocCircleActivity;
import tv.everest.codein.util.AppUtils;

public class InputCircleRequireViewModel extends BaseViewModel<ActivityInputCircleRequireBinding> {
    private final InputCircleRequireActivity activity;

    public InputCircleRequireViewModel(Context context, ActivityInputCircleRequireBinding binding, boolean isLinkEvent) {
        super(context, binding, isLinkEvent);
        activity = (InputCircleRequireActivity) context;
    }

    /**
     * circleRadius is sent as an int alongside the text fields, and none of the inputs is checked
     * locally.
     */
    public void createCircle(String circleName, String circleImg, String circleIntroduce, String circleTag, String circleEntryQuestion, int circleRadius) {
        ApiClient.apiService.createCircle(circleName, circleImg, circleIntroduce, circleTag, circleEntryQuestion, circleRadius)
                .map(new HttpResultFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(activity) {

                    @Override
                    protected void handleData(Object data) {
                        onCircleCreated((CreateCircleBean) data);
                    }

                    @Override
                    protected void showLoading() {
                        activity.showLoading();
                    }

                    @Override
                    protected void hideLoading() {
                        activity.hideLoading();
                    }

                    protected void onCircleCreated(CreateCircleBean data) {
                        // The topic is built by appending the new circle id, so ci_id 42 gives
                        // "/circle/room/42". The subscription is made before the next screen
                        // starts.
                        MQTTService.subscribeTopic("/circle/room/" + data.getCi_id());
                        // The circle id and room id come from the server response, but the image
                        // URL comes from the activity, so the activity must already hold it. This
                        // screen is not finished and stays on the back stack.
                        activity.startActivity(new Intent(activity, LocCircleActivity.class)
                                .putExtra("fromChange", false)
                                .putExtra("circleId", data.getCi_id())
                                .putExtra("circleRoomId", data.getRoom_id())
                                .putExtra("circleImg", activity.getCircleImgUrl())
                        );
                        activity.overridePendingTransition(R.anim.slide_enter_left, R.anim.slide_exit_right);
                    }

                    @Override
                    protected void handleError(String message) {
                        AppUtils.showToast(message);
                    }
                });
    }
}
