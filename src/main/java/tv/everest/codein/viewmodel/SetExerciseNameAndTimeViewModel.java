/*
 * Saves or publishes an exercise through three server calls made for the
 * SetExerciseNameAndTimeActivity that owns this model. saveExerciseName and saveExerciseTime send
 * the edited fields for existing ids. On success they return the activity's current name, date,
 * time and join type as a RESULT_OK intent and close the screen. publishExercise sends the full
 * exercise, stores its join type in preferences, and opens PublishExerciseSuccessActivity with the
 * party id from the response plus the same date and time values. Each call runs on an IO thread
 * with main-thread callbacks, and errors only show a toast.
 */
package tv.everest.codein.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import tv.everest.codein.R;
import tv.everest.codein.base.BaseViewModel;
import tv.everest.codein.databinding.ActivitySetExerciseNameBinding;
import tv.everest.codein.api.ApiClient;
import tv.everest.codein.api.HttpResultFunction;
import tv.everest.codein.api.ApiObserver;
import tv.everest.codein.model.bean.ExerciseIdsBean;
import tv.everest.codein.ui.activity.PublishExerciseSuccessActivity;
import tv.everest.codein.ui.activity.SetExerciseNameAndTimeActivity;
import tv.everest.codein.util.PrefsUtils;
import tv.everest.codein.util.AppUtils;

public class SetExerciseNameAndTimeViewModel extends BaseViewModel<ActivitySetExerciseNameBinding> {

    /**
     * Source of the dates, hours, minutes, join type and other values put into the intents on
     * success; they are read from its getters at that moment, not taken from the request
     * arguments.
     */
    private final SetExerciseNameAndTimeActivity activity;

    public SetExerciseNameAndTimeViewModel(Context context, ActivitySetExerciseNameBinding binding, boolean isEventBusReg) {
        super(context, binding, isEventBusReg);
        this.activity = (SetExerciseNameAndTimeActivity) context;
    }

    /**
     * No validation happens here; the four strings reach the API call unchanged.
     */
    public void saveExerciseName(String ids, String exerciseName, String startTime, String endTime) {
        ApiClient.apiService.saveExerciseName(ids, exerciseName, startTime, endTime).map(new HttpResultFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver(activity) {
            @Override
            protected void handleData(Object data) {
                onSuccess((ExerciseIdsBean) data);
            }

            @Override
            protected void showLoading() {
                activity.showLoading();
            }

            @Override
            protected void hideLoading() {
                activity.hideLoading();
            }

            protected void onSuccess(ExerciseIdsBean data) {
                Intent intent = new Intent();
                // The name is read from the edit box when the response arrives, so the caller gets
                // the box's text at that time, not the exerciseName argument.
                intent.putExtra("exerciseName", binding.exerciseName.getText().toString());
                // putExtra returns the same Intent, so this chain fills the one intent that
                // setResult sends below.
                intent.putExtra("nowTime", activity.getNowTime())
                        .putExtra("startDateBean", activity.getStartDate())
                        .putExtra("startHour", activity.getStartHour())
                        .putExtra("startMinute", activity.getStartMinute())
                        .putExtra("endDateBean", activity.getEndDate())
                        .putExtra("endHour", activity.getEndHour())
                        .putExtra("endMinute", activity.getEndMinute())
                        .putExtra("joinType", activity.getJoinType());
                // The result is set before finishing so it is delivered to the activity that
                // started this one.
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finishAfterTransition();
                activity.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_exit_left);
            }

            @Override
            protected void handleError(String msg) {
                AppUtils.showToast(msg);
            }
        });
    }

    /**
     * Follows the same flow as saveExerciseName without a name argument; the result intent still
     * carries the name from the edit box.
     */
    public void saveExerciseTime(String ids, String startTime, String endTime) {
        ApiClient.apiService.saveExerciseTime(ids, startTime, endTime).map(new HttpResultFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver(activity) {
            @Override
            protected void handleData(Object data) {
                onSuccess((ExerciseIdsBean) data);
            }

            @Override
            protected void showLoading() {
                activity.showLoading();
            }

            @Override
            protected void hideLoading() {
                activity.hideLoading();
            }

            protected void onSuccess(ExerciseIdsBean data) {
                Intent intent = new Intent();
                intent.putExtra("exerciseName", binding.exerciseName.getText().toString());
                intent.putExtra("nowTime", activity.getNowTime())
                        .putExtra("startDateBean", activity.getStartDate())
                        .putExtra("startHour", activity.getStartHour())
                        .putExtra("startMinute", activity.getStartMinute())
                        .putExtra("endDateBean", activity.getEndDate())
                        .putExtra("endHour", activity.getEndHour())
                        .putExtra("endMinute", activity.getEndMinute())
                        .putExtra("joinType", activity.getJoinType());
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finishAfterTransition();
                activity.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_exit_left);
            }

            @Override
            protected void handleError(String msg) {
                AppUtils.showToast(msg);
            }
        });
    }

    /**
     * The dates, hours and minutes travel as strings and exerciseType and joinType as ints, passed
     * straight through in the order the API method takes them.
     */
    public void publishExercise(String exerciseId, int exerciseType, String poi, String exerciseName,
                                String startDate, String startHour, String startMinute,
                                String endDate, String endHour, String endMinute, int joinType) {
        ApiClient.apiService.publishExercise(exerciseId, exerciseType, poi,
                exerciseName, startDate, startHour, startMinute, endDate, endHour, endMinute, joinType)
                .map(new HttpResultFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver(activity) {
            @Override
            protected void handleData(Object data) {
                onSuccess((ExerciseIdsBean) data);
            }

            @Override
            protected void showLoading() {
                activity.showLoading();
            }

            @Override
            protected void hideLoading() {
                activity.hideLoading();
            }

            protected void onSuccess(ExerciseIdsBean data) {
                // Saves the joinType argument under exercise_join_type; SettingViewModel.quit
                // removes that key again on logout.
                PrefsUtils.putInt("exercise_join_type", joinType);

                // Unlike the two save calls, this one leaves the current activity open and only
                // starts the next screen. The name comes from the argument, the join type from the
                // activity's getter, and partyId is the only value taken from the response.
                activity.startActivity(new Intent(activity, PublishExerciseSuccessActivity.class)
                        .putExtra("exerciseInfo", activity.getExerciseInfo())
                        .putExtra("joinType", activity.getJoinType())
                        .putExtra("partyId", data.getParty_id())
                        .putExtra("poiInfo", activity.getPoiInfo())
                        .putExtra("exerciseName", exerciseName)
                        .putExtra("nowTime", activity.getNowTime())
                        .putExtra("startDateBean", activity.getStartDate())
                        .putExtra("startHour", activity.getStartHour())
                        .putExtra("startMinute", activity.getStartMinute())
                        .putExtra("endDateBean", activity.getEndDate())
                        .putExtra("endHour", activity.getEndHour())
                        .putExtra("endMinute", activity.getEndMinute())
                );
                // Uses the same enter/exit pair that SettingViewModel uses when opening a new
                // screen, while the save calls use the pair it uses when closing one.
                activity.overridePendingTransition(R.anim.slide_enter_left, R.anim.slide_exit_right);
            }

            @Override
            protected void handleError(String msg) {
                AppUtils.showToast(msg);
            }
        });
    }

}
