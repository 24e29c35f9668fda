/*
 * Drives the screen shown after an exercise is published: it builds a share invitation from the
 * activity's current form state, uploads a map screenshot and records its address on the party,
 * and opens the edit screens for name and time, position and remark. The upload path is a chain:
 * captureMapScreenshot saves a compressed bitmap to a file, uploadScreenshot fetches a Qiniu token
 * and sends the file, and on success publishExercise posts the resulting URL for the party id. The
 * loading indicator is shown when the screenshot starts and stays up through the token request,
 * because that observer's loading hooks are empty. It comes down on a failed screenshot, a failed
 * upload or through publishExercise's observer. All state lives in the host activity, which every
 * method reads.
 */
package tv.everest.codein.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.amap.api.maps.AMap;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tv.everest.codein.R;
import tv.everest.codein.api.ApiClient;
import tv.everest.codein.api.ApiObserver;
import tv.everest.codein.api.HttpResultFunction;
import tv.everest.codein.base.BaseViewModel;
import tv.everest.codein.base.CodeinApp;
import tv.everest.codein.databinding.ActivityPublishExerciseSuccessBinding;
import tv.everest.codein.model.bean.ContentBean;
import tv.everest.codein.model.bean.ExerciseIdsBean;
import tv.everest.codein.model.bean.GroupChatInfo;
import tv.everest.codein.model.bean.PartyBean;
import tv.everest.codein.model.bean.QiniuBean;
import tv.everest.codein.model.bean.UserInfo;
import tv.everest.codein.model.bean.UserInfoDao;
import tv.everest.codein.ui.activity.ExerciseRemarkActivity;
import tv.everest.codein.ui.activity.PublishExerciseSuccessActivity;
import tv.everest.codein.ui.activity.SelectExercisePositionActivity;
import tv.everest.codein.ui.activity.SetExerciseNameAndTimeActivity;
import tv.everest.codein.ui.dialog.InviteShareDialog;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.util.BitmapUtils;
import tv.everest.codein.util.DateTimeUtil;
import tv.everest.codein.util.FileUtils;
import tv.everest.codein.util.ImageUtils;
import tv.everest.codein.util.PrefsUtils;

/**
 * 运动发布成功
 */

public class PublishExerciseSuccessViewModel extends BaseViewModel<ActivityPublishExerciseSuccessBinding> {
    /**
     * The constructor's Context cast to the concrete activity. Every method reads form values from
     * it (dates, hours, minutes, party id, exercise info) and drives its loading indicator.
     * Constructing this with any other Context throws ClassCastException.
     */
    private final PublishExerciseSuccessActivity activity;

    /**
     * Replaced with a new dialog on every showShareDialog call, so it holds only the most recently
     * shown instance.
     */
    private InviteShareDialog shareDialog;

    public PublishExerciseSuccessViewModel(Context context, ActivityPublishExerciseSuccessBinding binding, boolean hasInfo) {
        super(context, binding, hasInfo);
        activity = (PublishExerciseSuccessActivity) context;
    }

    /**
     * 显示分享对话框
     *
     * @param view
     */
    public void showShareDialog(View view) {

        String startTime;
        String endTime;
        // If any part of the start (date, hour or minute) is missing, the start falls back to the
        // current time in epoch seconds. For example, 12,345,678 ms divided by 1000 with integer
        // division becomes the string "12345".
        if (activity.getStartDate() == null || TextUtils.isEmpty(activity.getStartHour()) || TextUtils.isEmpty(activity.getStartMinute())) {
            startTime = System.currentTimeMillis() / 1000 + "";
        } else {
            // Builds "<date> HH:mm:ss" with seconds fixed at "00". Hour "09" and minute "30" give
            // "<date> 09:30:00", which parseToTimestamp converts using the given pattern.
            startTime = DateTimeUtil.parseToTimestamp(activity.getStartDate().getDate() + " " + activity.getStartHour() + ":" + activity.getStartMinute() + ":" + "00", "yyyy-MM-dd HH:mm:ss");
        }
        // The end time has no fallback: it is always parsed from the activity's end date, hour and
        // minute.
        endTime = DateTimeUtil.parseToTimestamp(activity.getEndDate().getDate() + " " + activity.getEndHour() + ":" + activity.getEndMinute() + ":" + "00", "yyyy-MM-dd HH:mm:ss");

        // Looks up the logged-in user in the local GreenDAO store by the uid saved under
        // "key_uid". unique() expects at most one matching row.
        UserInfo loginUserInfo = CodeinApp.getInstance().getDaoSession().getUserInfoDao().queryBuilder().where(UserInfoDao.Properties.Uid.eq(PrefsUtils.getLong("key_uid"))).unique();

        List<PartyBean.MemberBean> memberBeans = new ArrayList<>();
        // The invitation's member list holds just the current user, tagged with status "2" and the
        // same stored uid.
        PartyBean.MemberBean memberBean = new PartyBean.MemberBean();
        memberBean.setStatus("2");
        memberBean.setUid(String.valueOf(PrefsUtils.getLong("key_uid")));
        // The avatar is the first entry of img_urls when that list is non-null and non-empty;
        // otherwise it is headimg.
        memberBean.setHeadimg(loginUserInfo.getImg_urls() != null && loginUserInfo.getImg_urls().size() > 0 ? loginUserInfo.getImg_urls().get(0) : loginUserInfo.getHeadimg());
        memberBeans.add(memberBean);

        ContentBean contentBean = new ContentBean();
        contentBean.setImg(activity.getExerciseInfo().getImg());

        PartyBean.PoiBean poiBean = new PartyBean.PoiBean();
        // The place name is taken from the address text currently shown on screen, not from a
        // stored POI object.
        poiBean.setName(binding.exerciseAddr.getText().toString());

        // Combines party id, the exercise's big image, name, place, the two timestamps, the
        // one-member list and content holding the exercise's small image.
        PartyBean partyBean = new PartyBean(activity.getPartyId(), activity.getExerciseInfo().getBigimg(), activity.getExerciseName(),
                poiBean, startTime, endTime, memberBeans, contentBean);
        shareDialog = new InviteShareDialog(activity,
                new GroupChatInfo("0", null, partyBean), 0);
        shareDialog.show();
    }

    /**
     * 把地图保存成图片再上传
     *
     * @param aMap
     */
    public void captureMapScreenshot(AMap aMap) {
        // The screenshot is taken asynchronously, and results arrive through the listener below.
        aMap.getMapScreenShot(new AMap.OnMapScreenShotListener() {
            @Override
            public void onMapScreenShot(Bitmap bitmap) {
                // This one-argument callback only raises the loading indicator; the upload itself
                // is driven by the two-argument variant.
                activity.showLoading();
            }

            @Override
            public void onMapScreenShot(Bitmap bitmap, int status) {
                // Without a bitmap there is nothing to upload, so the method only clears the
                // indicator and stops.
                if (bitmap == null) {
                    activity.hideLoading();
                    return;
                }
                // Creates a destination file, writes a compressed copy of the bitmap into it, and
                // hands the file to the upload chain. publishExercise's hideLoading hook later
                // deletes the file.
                File file = FileUtils.createFile(activity, 1, "", "");
                BitmapUtils.saveBitmap(BitmapUtils.compressBitmap(bitmap), file);
                uploadScreenshot(file);
            }
        });
    }

    /**
     * 上传地图截图
     *
     * @param file
     */
    private void uploadScreenshot(File file) {
        // First step of the upload: request a Qiniu upload token with the "headimg" argument,
        // unwrap it with HttpResultFunction on an io thread, and handle the result on the main
        // thread.
        ApiClient.INSTANCE.getQiniuToken("headimg")
                .map(new HttpResultFunction<QiniuBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<QiniuBean>(activity) {

                    @Override
                    protected void handleData(QiniuBean data) {
                        upload(data);
                    }

                    // Both loading hooks are empty so the indicator raised at screenshot time
                    // stays visible until the upload finishes.
                    @Override
                    protected void showLoading() {
                    }

                    @Override
                    protected void hideLoading() {
                    }

                    protected void upload(final QiniuBean bean) {
                        // Each upload uses a new UploadManager built from the shared ApiClient
                        // configuration. The file is sent as "image/jpeg".
                        UploadManager uploadManager = new UploadManager(ApiClient.uploadConfig());
                        UploadOptions options = new UploadOptions(ImageUtils.getUploadParams(""), "image/jpeg", false, null,
                                null);
                        // A null key is passed, so the stored object is identified by the "hash"
                        // field read from the response below.
                        uploadManager.put(file, null, bean.getToken(),
                                (key, info, response) -> {
                                    try {
                                        if (info.isOK()) {
                                            String hash = response.getString("hash");
                                            // The public URL is the token response's base URL, a
                                            // slash, and the returned hash. A base of "U" and a
                                            // hash of "H" give "U/H".
                                            String imageUrl = bean.getUrl() + "/" + hash;
                                            // On success, the upload hands the URL to
                                            // publishExercise and leaves the indicator up for that
                                            // request.
                                            publishExercise(activity.getPartyId(), imageUrl + "", file);
                                        } else {
                                            // Failed uploads, and any exception while reading the
                                            // response, take the same path: re-enable the
                                            // back-to-home button, clear the indicator and toast
                                            // the upload-failed string.
                                            binding.backToHomeButton.setEnabled(true);
                                            activity.hideLoading();
                                            AppUtils.showToast(AppUtils.getString(R.string.upload_failed));
                                        }
                                    } catch (Exception e) {
                                        binding.backToHomeButton.setEnabled(true);
                                        activity.hideLoading();
                                        AppUtils.showToast(AppUtils.getString(R.string.upload_failed));
                                    }
                                }, options);
                    }

                    @Override
                    protected void handleError(String errMsg) {
                        // A failed token request ends the chain the same way as a failed upload,
                        // but it toasts the server's message instead.
                        binding.backToHomeButton.setEnabled(true);
                        activity.hideLoading();
                        AppUtils.showToast(errMsg);
                    }
                });
    }

    /**
     * 发布运动
     */
    public void publishExercise(String partyId, String imageUrl, File file) {
        // Saves the uploaded screenshot URL as the party's image, sending the party id and URL.
        ApiClient.INSTANCE.updatePartyImage(partyId, imageUrl)
                .map(new HttpResultFunction<ExerciseIdsBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<ExerciseIdsBean>(activity) {
                    @Override
                    protected void handleData(ExerciseIdsBean data) {
                        onExercisePublished(data);
                    }

                    @Override
                    protected void showLoading() {

                    }

                    @Override
                    protected void hideLoading() {
                        // Cleanup runs whenever ApiObserver invokes this hook: re-enable the
                        // back-to-home button, clear the indicator, and delete the temporary
                        // screenshot file if it still exists.
                        binding.backToHomeButton.setEnabled(true);
                        activity.hideLoading();
                        if (file.exists()) {
                            file.delete();
                        }
                    }

                    protected void onExercisePublished(ExerciseIdsBean bean) {
                        // On success, the activity receives the image URL through setRemark. The
                        // returned ExerciseIdsBean is not used.
                        activity.setRemark(imageUrl);
                    }

                    @Override
                    protected void handleError(String errMsg) {
                        // Errors only toast here; clearing the indicator and deleting the file are
                        // left to hideLoading.
                        AppUtils.showToast(errMsg);
                    }
                });
    }

    /**
     * 打开修改名称时间页面
     *
     * @param view
     */
    public void openSetNameAndTime(View view) {
        // Passes every current name and time field, including the raw date beans, to the editor.
        // Its result comes back to the activity's onActivityResult under request code 100.
        activity.startActivityForResult(new Intent(activity, SetExerciseNameAndTimeActivity.class)
                .putExtra("fromPublishSuccess", true)
                .putExtra("joinType", activity.getJoinType())
                .putExtra("exerciseName", activity.getExerciseName())
                .putExtra("nowTime", activity.getNowTime())
                .putExtra("startDateBean", activity.getStartDate())
                .putExtra("startHour", activity.getStartHour())
                .putExtra("startMinute", activity.getStartMinute())
                .putExtra("endDateBean", activity.getEndDate())
                .putExtra("endHour", activity.getEndHour())
                .putExtra("endMinute", activity.getEndMinute())
                .putExtra("partyId", activity.getPartyId()), 100);
        // The slide transition must be applied right after starting the activity to take effect.
        activity.overridePendingTransition(R.anim.slide_enter_left, R.anim.slide_exit_right);
    }

    /**
     * 打开选择位置页面
     *
     * @param view
     */
    public void openSelectPosition(View view) {
        // Opens the position picker with the exercise info, current POI and party id. Its result
        // returns under request code 200.
        activity.startActivityForResult(new Intent(activity, SelectExercisePositionActivity.class)
                .putExtra("fromPublishSuccess", true)
                .putExtra("exerciseInfo", activity.getExerciseInfo())
                .putExtra("poiInfo", activity.getPoi())
                .putExtra("partyId", activity.getPartyId()), 200);
        activity.overridePendingTransition(R.anim.slide_enter_left, R.anim.slide_exit_right);
    }

    /**
     * 打开备注页面
     *
     * @param view
     */
    public void openRemark(View view) {
        // Opens the remark editor with the party id, the remark text currently on screen and kind
        // 0. Its result returns under request code 400.
        activity.startActivityForResult(new Intent(activity, ExerciseRemarkActivity.class)
                .putExtra("id", activity.getPartyId())
                .putExtra("memoStr", binding.remark.getText().toString())
                .putExtra("kind", 0), 400);
        activity.overridePendingTransition(R.anim.slide_enter_left, R.anim.slide_exit_right);
    }
}
