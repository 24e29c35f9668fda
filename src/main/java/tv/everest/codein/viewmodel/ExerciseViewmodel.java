/*
 * Fetches one user's exercise list for ExerciseActivity and closes the screen with a slide-down
 * animation when back is pressed. The request runs on the RxJava IO scheduler, and its callbacks
 * arrive on the main thread. The parsed ExerciseListBean is not stored here; it goes straight to
 * activity.onExerciseListChanged.
 */
package tv.everest.codein.viewmodel;

import android.content.Context;
import android.view.View;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import tv.everest.codein.R;
import tv.everest.codein.api.ApiClient;
import tv.everest.codein.api.ApiObserver;
import tv.everest.codein.api.HttpResultFunction;
import tv.everest.codein.base.BaseViewModel;
import tv.everest.codein.databinding.ActivityExerciseBinding;
import tv.everest.codein.model.bean.ExerciseListBean;
import tv.everest.codein.ui.activity.ExerciseActivity;
import tv.everest.codein.util.AppUtils;

public class ExerciseViewmodel extends BaseViewModel<ActivityExerciseBinding> {
    private final ExerciseActivity activity;

    public ExerciseViewmodel(Context context, ActivityExerciseBinding binding, boolean isLinkEvent) {
        super(context, binding, isLinkEvent);
        // The cast ties this view model to ExerciseActivity, so any other Context throws
        // ClassCastException here.
        activity = (ExerciseActivity) context;
    }

    public void loadExerciseList(String userId) {
        ApiClient.apiService.getExerciseList(userId)
                .map(new HttpResultFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(activity) {

                    @Override
                    protected void handleData(Object data) {
                        showExercises((ExerciseListBean) data);
                    }

                    // Both loading hooks are left empty, so this request shows no loading
                    // indicator while it runs.
                    @Override
                    protected void showLoading() {

                    }

                    @Override
                    protected void hideLoading() {

                    }

                    protected void showExercises(ExerciseListBean data) {
                        activity.onExerciseListChanged(data);
                    }

                    @Override
                    protected void handleError(String message) {
                        // A failure surfaces only as a toast, and whatever list is already on
                        // screen stays as it was.
                        AppUtils.showToast(message);
                    }
                });
    }

    public void onBackClicked(View view) {
        // The transition is overridden right after finishing, so the exit uses the slide-bottom
        // animations instead of the default.
        activity.finishAfterTransition();
        activity.overridePendingTransition(R.anim.slide_bottom_silent, R.anim.slide_bottom_out);
    }
}
