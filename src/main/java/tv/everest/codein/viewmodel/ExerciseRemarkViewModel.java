/*
 * Edits the remark for an exercise item and saves it through one of three API calls, chosen by the
 * hosting activity's kind and type. saveRemark checks the text, skips the request when it matches
 * the activity's existing memo, and otherwise dispatches it. Each request runs on the IO scheduler
 * with callbacks on the main thread, showing the activity's loading state and toasting errors.
 * Every successful save closes the screen with a slide transition, and only submitRemark also
 * returns the new remark to the caller as an activity result.
 */
package tv.everest.codein.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import tv.everest.codein.R;
import tv.everest.codein.api.ApiClient;
import tv.everest.codein.api.ApiObserver;
import tv.everest.codein.api.HttpResultFunction;
import tv.everest.codein.base.BaseViewModel;
import tv.everest.codein.databinding.ActivityExerciseRemarkBinding;
import tv.everest.codein.model.bean.BaseBean;
import tv.everest.codein.model.bean.ExerciseIdsBean;
import tv.everest.codein.ui.activity.ExerciseRemarkActivity;
import tv.everest.codein.util.AppUtils;

public class ExerciseRemarkViewModel extends BaseViewModel<ActivityExerciseRemarkBinding> {

    private final ExerciseRemarkActivity activity;

    public ExerciseRemarkViewModel(Context context, ActivityExerciseRemarkBinding binding, boolean isAttachLifecycle) {
        super(context, binding, isAttachLifecycle);
        // The constructor requires an ExerciseRemarkActivity context, which supplies the id, memo,
        // kind and type that saveRemark reads.
        this.activity = (ExerciseRemarkActivity) context;
    }

    /**
     * The View parameter is unused, so internal callers pass null.
     */
    public void finishActivity(View view) {
        activity.finishAfterTransition();
        // Called right after finishAfterTransition so the exit uses the slide_enter_right and
        // slide_exit_left animations instead of the default.
        activity.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_exit_left);
    }

    public void saveRemark(View view) {
        // Only space characters are stripped before the emptiness check. So "   " is rejected with
        // a toast, while text made only of tabs or newlines passes, and the text sent later keeps
        // its spaces.
        if (TextUtils.isEmpty(binding.remarkEditText.getText().toString().replaceAll(" ", ""))) {
            AppUtils.showToast(AppUtils.getString(R.string.input_can_not_empty));
            return;
        }
        // Unchanged text needs no request, so the screen closes without setting a result.
        if (TextUtils.equals(binding.remarkEditText.getText().toString(), activity.getMemo())) {
            finishActivity(null);
            return;
        }
        // Kind 0 submits a new remark. Kind 1 edits one, via update for type 0 and replace for
        // type 1. Any other kind or type falls through and nothing happens.
        if (activity.getKind() == 0) {
            submitRemark(activity.getId(), binding.remarkEditText.getText().toString());
        } else if (activity.getKind() == 1) {
            if (activity.getType() == 0) {
                updateRemark(activity.getId(), binding.remarkEditText.getText().toString());
            } else if (activity.getType() == 1) {
                replaceRemark(activity.getId(), binding.remarkEditText.getText().toString());
            }
        }
    }

    public void submitRemark(final String id , final String remark) {
        ApiClient.apiService.submitRemark(id,remark).map(new HttpResultFunction<>())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(activity){
                    @Override
                    protected void handleData(Object data) {
                        // The response is cast to ExerciseIdsBean, though onSuccess ignores its
                        // fields.
                        onSuccess((ExerciseIdsBean) data);
                    }

                    @Override
                    protected void showLoading() {
                        ExerciseRemarkViewModel.this.activity.showLoading();
                    }

                    @Override
                    protected void hideLoading() {
                        ExerciseRemarkViewModel.this.activity.hideLoading();
                    }

                    protected void onSuccess(ExerciseIdsBean data) {
                        Intent intent = new Intent();
                        // The remark extra carries the text as typed, returned with RESULT_OK so
                        // the caller can show it without refetching. setResult must come before
                        // finishing for the caller to receive it.
                        intent.putExtra("remark", remark);
                        ExerciseRemarkViewModel.this.activity.setResult(Activity.RESULT_OK, intent);
                        ExerciseRemarkViewModel.this.finishActivity(null);
                    }

                    @Override
                    protected void handleError(String message) {
                        AppUtils.showToast(message);
                    }
                });
    }

    public void updateRemark(final String id , final String remark) {
        ApiClient.apiService.updateRemark(id,remark).map(new HttpResultFunction<>())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(activity){
                    @Override
                    protected void handleData(Object data) {
                        onSuccess((BaseBean) data);
                    }

                    @Override
                    protected void showLoading() {
                        ExerciseRemarkViewModel.this.activity.showLoading();
                    }

                    @Override
                    protected void hideLoading() {
                        ExerciseRemarkViewModel.this.activity.hideLoading();
                    }

                    protected void onSuccess(BaseBean data) {
                        // Unlike submitRemark, no result or extra is set before closing.
                        ExerciseRemarkViewModel.this.finishActivity(null);
                    }

                    @Override
                    protected void handleError(String message) {
                        AppUtils.showToast(message);
                    }
                });
    }

    public void replaceRemark(final String id , final String remark) {
        ApiClient.apiService.replaceRemark(id,remark).map(new HttpResultFunction<>())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(activity){
                    @Override
                    protected void handleData(Object data) {
                        onSuccess((BaseBean) data);
                    }

                    @Override
                    protected void showLoading() {
                        ExerciseRemarkViewModel.this.activity.showLoading();
                    }

                    @Override
                    protected void hideLoading() {
                        ExerciseRemarkViewModel.this.activity.hideLoading();
                    }

                    protected void onSuccess(BaseBean data) {
                        // Same success path as updateRemark: the screen closes without a result.
                        ExerciseRemarkViewModel.this.finishActivity(null);
                    }

                    @Override
                    protected void handleError(String message) {
                        AppUtils.showToast(message);
                    }
                });
    }
}
