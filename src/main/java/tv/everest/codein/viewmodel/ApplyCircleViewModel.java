/*
 * Handles applying for a circle in two flows. checkAndApply asks the server about the title; an
 * empty or "0" id sends the title, description and photo path through uploadAndApply. Any other id
 * skips that upload, and both paths end in activity.addCertPhoto(photo). submitApply sends the
 * final application and on success returns RESULT_OK and closes the activity.
 */
package tv.everest.codein.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import tv.everest.codein.R;
import tv.everest.codein.api.ApiClient;
import tv.everest.codein.api.ApiObserver;
import tv.everest.codein.api.HttpResultFunction;
import tv.everest.codein.base.BaseViewModel;
import tv.everest.codein.databinding.ActivityApplyCircleBinding;
import tv.everest.codein.model.bean.ApplyExerciseStatusBean;
import tv.everest.codein.model.bean.IdBean;
import tv.everest.codein.ui.activity.ApplyCircleActivity;
import tv.everest.codein.util.AppUtils;

public class ApplyCircleViewModel extends BaseViewModel<ActivityApplyCircleBinding> {
    private final ApplyCircleActivity activity;

    public ApplyCircleViewModel(Context context, ActivityApplyCircleBinding binding, boolean useEventBus) {
        super(context, binding, useEventBus);
        // The context must be an ApplyCircleActivity, or this cast throws when the view model is
        // built.
        activity = (ApplyCircleActivity) context;
    }

    /**
     * The loading indicator shown here is hidden only by the handleError methods in this file;
     * neither success path hides it.
     */
    public void checkAndApply(LocalMedia photo, String title, String desc, String photoPath) {
        ApiClient.INSTANCE.checkCircle(title)
                .map(new HttpResultFunction<IdBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<IdBean>(activity) {
                    @Override
                    protected void handleData(IdBean bean) {
                        onSuccess(bean);
                    }

                    @Override
                    protected void showLoading() {
                        activity.showLoading();
                    }

                    @Override
                    protected void hideLoading() {
                    }

                    protected void onSuccess(IdBean bean) {
                        // Example: an id of null, "" or "0" goes to uploadAndApply, while an id of
                        // "17" goes straight to addCertPhoto without submitting the certificate.
                        if (TextUtils.isEmpty(bean.getId()) || bean.getId().equals("0")) {
                            uploadAndApply(photo, title, desc, photoPath);
                        } else {
                            activity.addCertPhoto(photo);
                        }
                    }

                    @Override
                    protected void handleError(String msg) {
                        activity.hideLoading();
                        AppUtils.showToast(msg);
                    }
                });
    }

    /**
     * Submits title, description and photo path, then adds the photo on success. It has no loading
     * callbacks of its own; its error handler hides the indicator that checkAndApply showed.
     */
    public void uploadAndApply(LocalMedia photo, String title, String desc, String photoPath) {
        ApiClient.INSTANCE.submitCircleCert(title, desc, photoPath)
                .map(new HttpResultFunction<IdBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<IdBean>(activity) {
                    @Override
                    protected void handleData(IdBean bean) {
                        onSuccess(bean);
                    }

                    @Override
                    protected void showLoading() {

                    }

                    @Override
                    protected void hideLoading() {

                    }

                    protected void onSuccess(IdBean bean) {
                        activity.addCertPhoto(photo);
                    }

                    @Override
                    protected void handleError(String msg) {
                        activity.hideLoading();
                        AppUtils.showToast(msg);
                    }
                });
    }

    public void submitApply(String circle, String invitation, String text) {
        // The fourth argument is the fixed string "0"; the response body is not read, and only a
        // successful reply matters.
        ApiClient.INSTANCE.applyCircle(circle, invitation, text, "0")
                .map(new HttpResultFunction<ApplyExerciseStatusBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<ApplyExerciseStatusBean>(activity) {
                    @Override
                    protected void handleData(ApplyExerciseStatusBean bean) {
                        onSuccess(bean);
                    }

                    @Override
                    protected void showLoading() {
                        activity.showLoading();
                    }

                    @Override
                    protected void hideLoading() {
                        activity.hideLoading();
                    }

                    protected void onSuccess(ApplyExerciseStatusBean bean) {
                        Intent intent = new Intent();
                        // An empty intent carries only RESULT_OK back to the caller before the
                        // activity closes with the slide animation.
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
}
