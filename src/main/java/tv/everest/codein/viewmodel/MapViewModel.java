/*
 * Backs the map fragment's server calls: upgrade check, nearby exercises, status load and save,
 * user lookup for a scanned account, memo edits, WeChat mini-program sharing and reports. Each
 * public call takes the observable from ApiClient.apiService, unwraps it with HttpResultFunction,
 * subscribes on IO and handles the result in a main-thread ApiObserver. Results reach the UI in
 * three ways: calls on the MapFragment given to setFragment, EventBus MessageInfo posts tagged
 * 9076 or 9070, and started activities. setFragment has to run before checkUpgrade, updateMemo or
 * loadSharePath succeed, because their handlers dereference fragment. saveStatus chains into
 * loadStatus, so the posted status reflects the save.
 */
package tv.everest.codein.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import tv.everest.codein.R;
import tv.everest.codein.api.ApiClient;
import tv.everest.codein.api.ApiObserver;
import tv.everest.codein.api.HttpResultFunction;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.base.BaseViewModel;
import tv.everest.codein.base.CodeinApp;
import tv.everest.codein.databinding.FragmentMapBinding;
import tv.everest.codein.event.MessageInfo;
import tv.everest.codein.map.MapMarker;
import tv.everest.codein.model.bean.BaseBean;
import tv.everest.codein.model.bean.ExercisesBean;
import tv.everest.codein.model.bean.MyThinkStatusSharePathBean;
import tv.everest.codein.model.bean.StatusBean;
import tv.everest.codein.model.bean.UpdateBean;
import tv.everest.codein.model.bean.UserInfo;
import tv.everest.codein.ui.activity.ScanSuccessActivity;
import tv.everest.codein.ui.fragment.MapFragment;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.util.BitmapUtils;
import tv.everest.codein.util.PrefsUtils;

public class MapViewModel extends BaseViewModel<FragmentMapBinding> {

    /**
     * Null until setFragment is called.
     */
    private MapFragment fragment;
    /**
     * Cast from the constructor's context, so the view model requires a BaseActivity; it owns the
     * observers and the loading UI.
     */
    private BaseActivity activity;

    public MapViewModel(Context context, FragmentMapBinding binding) {
        super(context, binding);
        this.activity = (BaseActivity) context;
    }

    public void setFragment(MapFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The upgrade info is stored on the application before it is checked, so it is kept even when
     * no dialog appears.
     */
    public void checkUpgrade() {
        ApiClient.apiService.checkUpgrade()
                .map(new HttpResultFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<UpdateBean>(activity) {
                    @Override
                    protected void handleData(UpdateBean updateBean) {
                        applyUpgrade(updateBean);
                    }

                    // The loading hooks here and in loadExercises and loadStatus are empty, so
                    // these requests run with no loading UI.
                    @Override
                    protected void showLoading() {

                    }

                    @Override
                    protected void hideLoading() {

                    }

                    protected void applyUpgrade(UpdateBean updateBean) {
                        CodeinApp.getInstance().setUpgradeInfo(updateBean.getUpgrade());
                        // The type string is parsed as an int, so a non-numeric value throws
                        // NumberFormatException; any value other than 0 shows the fragment's
                        // upgrade dialog.
                        if (Integer.parseInt(updateBean.getUpgrade().getType()) != 0) {
                            fragment.showUpgradeDialog(updateBean.getUpgrade());
                        }
                    }

                    @Override
                    protected void handleError(String error) {
                        AppUtils.showToast(error);
                    }
                });
    }

    /**
     * The two coordinates are passed through unchanged, and the result is broadcast on EventBus
     * instead of going to the fragment.
     */
    public void loadExercises(double x, double y) {
        ApiClient.apiService.getExercises(x, y)
                .map(new HttpResultFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<ExercisesBean>(activity) {
                    @Override
                    protected void handleData(ExercisesBean exercisesBean) {
                        showExercises(exercisesBean);
                    }

                    @Override
                    protected void showLoading() {

                    }

                    @Override
                    protected void hideLoading() {

                    }

                    protected void showExercises(ExercisesBean exercisesBean) {
                        MessageInfo messageInfo = new MessageInfo();
                        // Type 9076 lets subscribers tell this payload apart from the 9070 status
                        // post below.
                        messageInfo.type = 9076;
                        messageInfo.payload = exercisesBean;
                        EventBus.getDefault().post(messageInfo);
                    }

                    @Override
                    protected void handleError(String error) {
                        AppUtils.showToast(error);
                    }
                });
    }

    public void loadStatus() {
        ApiClient.apiService.getStatus()
                .map(new HttpResultFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<StatusBean>(activity) {
                    @Override
                    protected void handleData(StatusBean statusBean) {
                        showStatus(statusBean);
                    }

                    @Override
                    protected void handleError(String error) {
                        AppUtils.showToast(error);
                    }

                    @Override
                    protected void showLoading() {

                    }

                    @Override
                    protected void hideLoading() {

                    }

                    protected void showStatus(StatusBean statusBean) {
                        MessageInfo messageInfo = new MessageInfo();
                        messageInfo.type = 9070;
                        messageInfo.payload = statusBean;
                        EventBus.getDefault().post(messageInfo);
                    }
                });
    }

    /**
     * Click handler that saves with 0, 0 and an empty string.
     */
    public void onSaveClick(View view) {
        saveStatus(0, 0, "");
    }

    public void saveStatus(long sleep_id, long todo_id, String up_status) {
        ApiClient.apiService.saveStatus(sleep_id, todo_id, up_status)
                .map(new HttpResultFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean>(activity) {
                    @Override
                    protected void handleData(BaseBean baseBean) {
                        onSaved(baseBean);
                    }

                    @Override
                    protected void handleError(String error) {
                        AppUtils.showToast(error);
                    }

                    @Override
                    protected void showLoading() {
                        activity.showLoading();
                    }

                    @Override
                    protected void hideLoading() {
                        activity.hideLoading();
                    }

                    // The response body is ignored; reloading status re-posts the 9070 event with
                    // the server's state after the save.
                    protected void onSaved(BaseBean baseBean) {
                        loadStatus();
                    }
                });
    }

    /**
     * Looks up the user behind the scanned account and opens ScanSuccessActivity with the account,
     * that user and from = 0.
     */
    public void openScanPage(String account) {
        ApiClient.apiService.getUserByAccount(account)
                .map(new HttpResultFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<UserInfo>(activity) {
                    @Override
                    protected void handleData(UserInfo user) {
                        showScanPage(user);
                    }

                    @Override
                    protected void handleError(String error) {
                        AppUtils.showToast(error);
                    }

                    @Override
                    protected void showLoading() {
                        activity.showLoading();
                    }

                    @Override
                    protected void hideLoading() {
                        activity.hideLoading();
                    }

                    protected void showScanPage(UserInfo user) {
                        activity.startActivity(new Intent(activity, ScanSuccessActivity.class)
                                .putExtra("account", account)
                                .putExtra("userInfo", user)
                                .putExtra("from", 0));
                    }
                });
    }

    public void updateMemo(String memo, String todoId, TextView tvMemo) {
        ApiClient.apiService.updateMemo(Long.valueOf(todoId), memo)
                .map(new HttpResultFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean>(activity) {
                    @Override
                    protected void handleData(BaseBean baseBean) {
                        onMemoUpdated(baseBean);
                    }

                    @Override
                    protected void handleError(String error) {
                        AppUtils.showToast(error);
                    }

                    @Override
                    protected void showLoading() {
                        activity.showLoading();
                    }

                    @Override
                    protected void hideLoading() {
                        activity.hideLoading();
                    }

                    protected void onMemoUpdated(BaseBean baseBean) {
                        // 查找当前用户的标记
                        MapMarker myMarker = fragment.getMarkerLayer().getMarker(
                                3, String.valueOf(PrefsUtils.getLong("key_uid")));
                        // The current user's marker is looked up with 3 and the uid from
                        // preferences; its StatusBean gets the new memo so the marker matches the
                        // server without a reload.
                        if (myMarker != null) {
                            StatusBean status = (StatusBean) myMarker.getObject();
                            if (status != null) {
                                status.getTodo().setMemo(memo);
                                myMarker.setObject(status);
                            }
                        }
                        // setCompoundDrawables draws a drawable at its existing bounds, so the
                        // bounds are set to its minimum size first.
                        Drawable drawable = AppUtils.getDrawable(R.drawable.bianji);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        // An empty memo shows the prompt text with the icon on the left; otherwise
                        // the memo is shown with the icon on the right.
                        if (TextUtils.isEmpty(memo)) {
                            tvMemo.setText(mContext.getString(R.string.set_memo));
                            tvMemo.setCompoundDrawables(drawable, null, null, null);
                        } else {
                            tvMemo.setText(memo);
                            tvMemo.setCompoundDrawables(null, null, drawable, null);
                        }
                    }
                });
    }

    /**
     * Fetches the mini-program path, then hands it to share.
     */
    public void loadSharePath() {
        ApiClient.apiService.getSharePath()
                .map(new HttpResultFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<MyThinkStatusSharePathBean>(activity) {
                    @Override
                    protected void handleData(MyThinkStatusSharePathBean pathBean) {
                        handleSharePath(pathBean);
                    }

                    @Override
                    protected void handleError(String error) {
                        AppUtils.showToast(error);
                        activity.hideLoading();
                    }

                    @Override
                    protected void showLoading() {
                        activity.showLoading();
                    }

                    // Empty, so the loading UI stays up through the screenshot; share or
                    // handleError dismisses it.
                    @Override
                    protected void hideLoading() {
                    }

                    protected void handleSharePath(MyThinkStatusSharePathBean pathBean) {
                        share(pathBean.getWxapp_path());
                    }
                });
    }

    /**
     * A new thread requests a map screenshot; only the two-argument callback does any work.
     */
    private void share(String path) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                fragment.getAMap().getMapScreenShot(new AMap.OnMapScreenShotListener() {
                    @Override
                    public void onMapScreenShot(Bitmap bitmap) {

                    }

                    @Override
                    public void onMapScreenShot(Bitmap bitmap, int i) {
                        // With no screenshot or no selected marker, loading is dismissed and
                        // nothing is shared.
                        if (bitmap == null || fragment.getSelectedMarker() == null) {
                            activity.hideLoading();
                            return;
                        }
                        // Vertical centre of the map area below the status bar, excluding 144 dp;
                        // for example content 2000 px, 144 dp = 432 px, status bar 72 px gives
                        // (2000 - 432 - 72) / 2 + 72 = 820.
                        int offsetY = (AppUtils.getContentHeight(activity) - AppUtils.dip2px(144) - AppUtils.getStatusBarHeight()) / 2 + AppUtils.getStatusBarHeight();

                        // Cuts a 687 × 550 px region centred on that point: with screen width 1080
                        // and offsetY 820 it starts at x = (1080 - 687) / 2 = 196, y = 820 - 275 =
                        // 545.
                        Bitmap shareBitmap = Bitmap.createBitmap(bitmap, (AppUtils.getScreenWidth() - 687) / 2, offsetY - 275, 687, 550, null, false);
                        Canvas canvas = new Canvas(shareBitmap);
                        // The selected marker's view is rendered to a bitmap to be drawn onto the
                        // crop.
                        Bitmap markerImage = BitmapUtils.createBitmapFromView(fragment.getSelectedMarker().getView());
                        Paint paint = new Paint();
                        paint.setAntiAlias(true);

                        Rect src = new Rect(0, 0, markerImage.getWidth(), markerImage.getHeight());
                        // The marker is centred horizontally and its bottom edge sits on the
                        // crop's centre line; a 100 × 120 marker on 687 × 550 lands at left 293,
                        // top 155, right 393, bottom 275.
                        Rect dst = new Rect((shareBitmap.getWidth() - markerImage.getWidth()) / 2, shareBitmap.getHeight() / 2 - markerImage.getHeight(),
                                shareBitmap.getWidth() / 2 + markerImage.getWidth() / 2, shareBitmap.getHeight() / 2);
                        canvas.drawBitmap(markerImage, src, dst, paint);

                        // Loading is dismissed before the share sheet opens.
                        activity.hideLoading();
                        // The mini-program path is used as the media's URL and as its page path,
                        // the composed bitmap is the thumbnail, and the same string serves as
                        // title and description.
                        UMMin webmedia = new UMMin(path);
                        webmedia.setThumb(new UMImage(AppUtils.getContext(), shareBitmap));
                        webmedia.setTitle(activity.getString(R.string.share_think_title));
                        webmedia.setDescription(activity.getString(R.string.share_think_title));
                        webmedia.setPath(path);
                        webmedia.setUserName("gh_xxxxxxxxxxxx");
                        // Shares to WeChat; all four listener callbacks are empty, so the share
                        // outcome is not acted on.
                        new ShareAction(activity).withMedia(webmedia)
                                .setPlatform(SHARE_MEDIA.WEIXIN)
                                .setCallback(new UMShareListener() {
                                    @Override
                                    public void onStart(SHARE_MEDIA share_media) {

                                    }

                                    @Override
                                    public void onResult(SHARE_MEDIA share_media) {

                                    }

                                    @Override
                                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                                    }

                                    @Override
                                    public void onCancel(SHARE_MEDIA share_media) {

                                    }
                                }).share();

                    }
                });
            }
        }).start();
    }

    /**
     * Sends the report text; the loading hooks, handleError and onSubmitted are all empty, so
     * nothing on screen reflects success or failure.
     */
    public void submitReport(String report) {
        ApiClient.apiService.submitReport(report)
                .map(new HttpResultFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean>(activity) {
                    @Override
                    protected void handleData(BaseBean baseBean) {
                        onSubmitted(baseBean);
                    }

                    @Override
                    protected void handleError(String error) {

                    }

                    @Override
                    protected void showLoading() {

                    }

                    @Override
                    protected void hideLoading() {

                    }

                    protected void onSubmitted(BaseBean baseBean) {

                    }
                });
    }
}
