/*
 * Sends the profile form to the server and uploads a new avatar to Qiniu storage. uploadAvatar
 * gets an upload token, puts the file, and on success stores the resulting URL on the activity
 * through setHeadImgUrl. saveProfile reads that URL back through getHeadImgUrl, so an upload must
 * finish before the save for the new avatar to be sent. A successful save is announced as a type
 * 9017 MessageInfo on the default EventBus.
 */
package tv.everest.codein.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import tv.everest.codein.R;
import tv.everest.codein.api.ApiClient;
import tv.everest.codein.api.ApiObserver;
import tv.everest.codein.api.HttpResultFunction;
import tv.everest.codein.base.BaseViewModel;
import tv.everest.codein.databinding.ActivitySelectPersonalInfoBinding;
import tv.everest.codein.event.MessageInfo;
import tv.everest.codein.model.bean.BaseBean;
import tv.everest.codein.model.bean.QiniuBean;
import tv.everest.codein.ui.activity.SelectPersonalInfoActivity;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.util.ImageUtils;
import tv.everest.codein.util.PrefsUtils;

public class SelectPersonalInfoViewModel extends BaseViewModel<ActivitySelectPersonalInfoBinding> {

    /**
     * Same object as the constructor's context; throws ClassCastException in the constructor
     * unless it is a SelectPersonalInfoActivity.
     */
    private final SelectPersonalInfoActivity activity;

    public SelectPersonalInfoViewModel(Context context, ActivitySelectPersonalInfoBinding binding, boolean swipeBackEnable) {
        super(context, binding, swipeBackEnable);
        this.activity = (SelectPersonalInfoActivity) context;
    }

    public void saveProfile() {
        // The single head image URL is sent as a one-element JSON array built by Gson.
        final List<String> headimgs = new ArrayList<>();
        headimgs.add(activity.getHeadImgUrl());
        // The nickname loses every space character. Sex is sent as 0 only when the text equals the
        // girl string, and as 1 for anything else, including empty text. In the birthday, the year
        // and month strings become "-" and the day string is dropped, so text of the form 2000
        // YEAR 1 MONTH 2 DAY becomes "2000-1-2".
        ApiClient.INSTANCE.updateUserInfo(new Gson().toJson(headimgs),
                binding.nicknameEdit.getText().toString().replaceAll(" ", ""),
                TextUtils.equals(binding.sexText.getText().toString(), AppUtils.getString(R.string.girl)) ? 0 : 1,
                binding.birthdayText.getText().toString()
                        .replace(AppUtils.getString(R.string.year), "-")
                        .replace(AppUtils.getString(R.string.month), "-")
                        .replace(AppUtils.getString(R.string.day), ""))
                .map(new HttpResultFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(activity) {
                    @Override
                    protected void handleData(Object o) {
                        BaseBean baseBean = (BaseBean) o;
                        onProfileSaved(baseBean);
                    }


                    @Override
                    protected void showLoading() {
                        activity.showLoading();
                    }

                    @Override
                    protected void hideLoading() {
                        activity.hideLoading();
                    }

                    // Only the event is posted here; the screen itself is neither closed nor
                    // changed by this method.
                    protected void onProfileSaved(BaseBean baseBean) {
                        final MessageInfo messageInfo = new MessageInfo();
                        messageInfo.type = 9017;
                        EventBus.getDefault().post(messageInfo);
                    }

                    @Override
                    protected void handleError(String code) {
                        AppUtils.showToast(code);
                    }
                });
    }

    public void uploadAvatar(final File file) {
        // Each call gets its own builder, so the URL stored on the activity never mixes in a
        // previous upload.
        final StringBuilder headImgSb = new StringBuilder();
        // The upload runs only when a stored user id is greater than zero; otherwise the loading
        // indicator is hidden at once and nothing is sent.
        if (PrefsUtils.getLong("key_uid") > 0) {
            ApiClient.INSTANCE.getQiniuToken("headimg")
                    .map(new HttpResultFunction<>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiObserver(activity) {
                        @Override
                        protected void handleData(Object o) {
                            final QiniuBean qiniuBean = (QiniuBean) o;
                            onTokenReceived(qiniuBean);
                        }

                        @Override
                        protected void showLoading() {
                        }

                        @Override
                        protected void hideLoading() {
                        }

                        protected void onTokenReceived(final QiniuBean qiniuBean) {
                            //上传文件到七牛
                            final UploadManager uploadManager = new UploadManager(ApiClient.uploadConfig());
                            // The upload is sent with image/jpeg as its MIME type and the
                            // parameters from ImageUtils.getUploadParams.
                            final UploadOptions options = new UploadOptions(ImageUtils.getUploadParams(""),
                                    "image/jpeg", false, null, null);
                            // A missing or zero-length file is not uploaded; the user sees the
                            // upload-failed toast instead.
                            if (file.exists() && file.length() > 0)
                                uploadManager.put(file, null, qiniuBean.getToken(),
                                        (key, info, response) -> handleUploadResult(headImgSb, qiniuBean, key, info, response), options);
                            else {
                                AppUtils.showToast(AppUtils.getString(R.string.upload_failed));
                                activity.hideLoading();
                            }
                        }

                        private void handleUploadResult(StringBuilder headImgSb, final QiniuBean qiniuBean
                                , String key, ResponseInfo info, JSONObject response) {
                            try {
                                if (info.isOK()) {
                                    final String hash = response.getString("hash");
                                    // The stored avatar URL is the token's base URL, a slash and
                                    // the returned hash; for a base U and hash H it becomes "U/H".
                                    headImgSb.append(qiniuBean.getUrl() + "/" + hash);
                                    activity.hideLoading();
                                    activity.setHeadImgUrl(headImgSb.toString());
                                } else {
                                    AppUtils.showToast(AppUtils.getString(R.string.upload_failed));
                                    activity.hideLoading();
                                }
                            } catch (Exception e) {
                                AppUtils.showToast(AppUtils.getString(R.string.upload_failed));
                                activity.hideLoading();
                            }
                        }

                        @Override
                        protected void handleError(String code) {
                            // A token failure shows the error string and also hides the loading
                            // indicator, which this observer never shows itself.
                            AppUtils.showToast(code);
                            activity.hideLoading();
                        }
                    });
        } else
            activity.hideLoading();
    }
}
