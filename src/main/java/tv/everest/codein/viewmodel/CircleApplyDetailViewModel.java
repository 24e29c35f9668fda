/*
 * Backs the screen that reviews a single application. It downloads a certificate image and adds it
 * to the info container, and it sends agree or reject decisions for friend applications and for
 * circle join applications. Every request runs on the io scheduler, returns on the main thread and
 * shows the activity's loading indicator while pending. The four decision methods differ only in
 * the API they call and the flag they return. On success each one sets RESULT_OK with an
 * agreeOrReject flag and the position it was given, then finishes, so the opening screen can
 * update that row.
 */
package tv.everest.codein.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.netease.nim.uikit.GlideApp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import tv.everest.codein.R;
import tv.everest.codein.api.ApiClient;
import tv.everest.codein.api.ApiObserver;
import tv.everest.codein.api.HttpResultFunction;
import tv.everest.codein.base.BaseViewModel;
import tv.everest.codein.databinding.ActivityCircleApplyDetailBinding;
import tv.everest.codein.model.bean.BaseBean;
import tv.everest.codein.model.bean.CertInfoBean;
import tv.everest.codein.ui.activity.CircleApplyDetailActivity;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.util.FileUtils;
import tv.everest.codein.view.YLCircleImageView;

public class CircleApplyDetailViewModel extends BaseViewModel<ActivityCircleApplyDetailBinding> {

    /**
     * Host screen cast from the constructor context; it supplies the loading indicator, the result
     * and the finish animation for every request here.
     */
    private final CircleApplyDetailActivity activity;

    public CircleApplyDetailViewModel(Context context, ActivityCircleApplyDetailBinding binding, boolean attach) {
        super(context, binding, attach);
        this.activity = (CircleApplyDetailActivity) context;
    }

    public void loadCertImage(String certId) {
        // certId is sent to getCertInfo, and the reply's data field holds the image as Base64
        // text.
        ApiClient.apiService.getCertInfo(certId).map(new HttpResultFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(activity) {
                    @Override
                    protected void handleData(Object data) {
                        handleCert((CertInfoBean) data);
                    }

                    @Override
                    protected void showLoading() {
                        activity.showLoading();
                    }

                    @Override
                    protected void hideLoading() {
                        activity.hideLoading();
                    }

                    protected void handleCert(CertInfoBean data) {
                        // Decoded with NO_WRAP. The bytes are written to the file returned by
                        // FileUtils.getOutputFile, and Glide later loads that file rather than the
                        // byte array.
                        byte[] imageData = Base64.decode(data.getData(), Base64.NO_WRAP);
                        File imageFile = FileUtils.saveBytes(imageData, FileUtils.getOutputFile(activity, 1, "", ""));
                        // The image view is built in code: style type 1, circle mode and an 8 dp
                        // corner radius.
                        YLCircleImageView imageView = new YLCircleImageView(activity);
                        imageView.setStyleType(1);
                        imageView.setRadius(AppUtils.dip2px(8.0F));
                        imageView.setCircle(true);
                        imageView.invalidate();

                        // The WRAP_CONTENT sizes passed here are overwritten right after, giving a
                        // fixed 87 dp square with a 20 dp left margin.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.leftMargin = AppUtils.dip2px(20.0F);
                        params.width = AppUtils.dip2px(87.0F);
                        params.height = AppUtils.dip2px(87.0F);
                        imageView.setLayoutParams(params);
                        GlideApp.with(activity).asBitmap().load(imageFile).into(imageView);
                        // Each successful load appends one more view, so calling loadCertImage
                        // twice shows two images.
                        binding.infoContainer.addView(imageView);
                    }

                    @Override
                    protected void handleError(String message) {
                        // Errors are only shown as a toast; nothing is added to the container.
                        AppUtils.showToast(message);
                    }
                });
    }

    /**
     * 拒绝好友申请
     */
    public void rejectFriendApply(String requestId, String userId, int positon) {
        // requestId and userId identify the friend application; the position is not sent and is
        // only echoed back in the result.
        ApiClient.apiService.rejectFriendApply(requestId, userId).map(new HttpResultFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(activity) {
                    @Override
                    protected void handleData(Object data) {
                        handleResult((BaseBean) data);
                    }

                    @Override
                    protected void showLoading() {
                        activity.showLoading();
                    }

                    @Override
                    protected void hideLoading() {
                        activity.hideLoading();
                    }

                    protected void handleResult(BaseBean data) {

                        Intent intent = new Intent();
                        // agreeOrReject is 0 for a rejection and 1 for an agreement. Together with
                        // position it lets the caller find the matching row; for example,
                        // rejecting the item at position 3 returns agreeOrReject 0 and position 3.
                        intent.putExtra("agreeOrReject", 0);
                        intent.putExtra("position", positon);
                        activity.setResult(Activity.RESULT_OK, intent);
                        // finishAfterTransition is followed by the right-enter, left-exit slide
                        // pair, the same closing animation every decision method here uses.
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
     * 同意好友申请
     */
    public void agreeFriendApply(String requestId, String userId, int positon) {
        // Same flow as rejectFriendApply, but it calls agreeFriendApply and returns agreeOrReject
        // 1.
        ApiClient.apiService.agreeFriendApply(requestId, userId).map(new HttpResultFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(activity) {
                    @Override
                    protected void handleData(Object data) {
                        handleResult((BaseBean) data);
                    }

                    @Override
                    protected void showLoading() {
                        activity.showLoading();
                    }

                    @Override
                    protected void hideLoading() {
                        activity.hideLoading();
                    }

                    protected void handleResult(BaseBean data) {

                        Intent intent = new Intent();
                        intent.putExtra("agreeOrReject", 1);
                        intent.putExtra("position", positon);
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
     * 加入圈子申请拒绝
     */
    public void rejectCircleApply(String circleId, String userId, int position) {
        // Circle join applications are keyed by circleId and userId instead of a request ID;
        // result handling matches the friend application methods.
        ApiClient.apiService.rejectCircleApply(circleId, userId).map(new HttpResultFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(activity) {
                    @Override
                    protected void handleData(Object data) {
                        handleResult((BaseBean) data);
                    }

                    @Override
                    protected void showLoading() {
                        activity.showLoading();
                    }

                    @Override
                    protected void hideLoading() {
                        activity.hideLoading();
                    }

                    protected void handleResult(BaseBean data) {

                        Intent intent = new Intent();
                        intent.putExtra("agreeOrReject", 0);
                        intent.putExtra("position", position);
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
     * 加入圈子申请通过
     */
    public void agreeCircleApply(String circleId, String userId, int position) {
        // Agree counterpart of rejectCircleApply; it returns agreeOrReject 1.
        ApiClient.apiService.agreeCircleApply(circleId, userId).map(new HttpResultFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(activity) {
                    @Override
                    protected void handleData(Object data) {
                        handleResult((BaseBean) data);
                    }

                    @Override
                    protected void showLoading() {
                        activity.showLoading();
                    }

                    @Override
                    protected void hideLoading() {
                        activity.hideLoading();
                    }

                    protected void handleResult(BaseBean data) {

                        Intent intent = new Intent();
                        intent.putExtra("agreeOrReject", 1);
                        intent.putExtra("position", position);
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
}
