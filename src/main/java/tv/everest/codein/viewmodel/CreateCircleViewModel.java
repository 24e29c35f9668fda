/*
 * Uploads a chosen circle image to Qiniu cloud storage and hands the resulting URL to the
 * create-circle screen. It first checks that a user ID is stored, then fetches an upload token
 * from the app API. It uploads the file with Qiniu's UploadManager, builds the URL from the
 * token's base URL and the returned hash, and calls activity.load. The loading indicator appears
 * when the token request starts. Each ending branch hides it explicitly, since the observer's own
 * hideLoading does nothing.
 */
package tv.everest.codein.viewmodel;

import android.content.Context;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import org.json.JSONObject;

import tv.everest.codein.R;
import tv.everest.codein.api.ApiClient;
import tv.everest.codein.api.ApiObserver;
import tv.everest.codein.api.HttpResultFunction;
import tv.everest.codein.base.BaseViewModel;
import tv.everest.codein.databinding.ActivityCreateCircleBinding;
import tv.everest.codein.model.bean.QiniuBean;
import tv.everest.codein.ui.activity.CreateCircleActivity;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.util.ImageUtils;
import tv.everest.codein.util.PrefsUtils;

public class CreateCircleViewModel extends BaseViewModel<ActivityCreateCircleBinding> {

    private CreateCircleActivity activity;

    public CreateCircleViewModel(Context context, ActivityCreateCircleBinding binding, boolean attach) {
        super(context, binding, attach);
        this.activity = (CreateCircleActivity) context;
    }

    public void uploadCircleImage(File file) {
        // A fresh builder is made for each call and captured by the upload callback, which appends
        // the final URL to it once.
        StringBuilder urlBuilder = new StringBuilder();
        // Without a stored key_uid above 0 nothing happens: no request, no toast and no loading
        // indicator.
        if (PrefsUtils.getLong("key_uid") > 0L) {
            // The token is requested for the "headimg" kind.
            ApiClient.apiService.getQiniuToken("headimg").map(new HttpResultFunction<>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiObserver(activity) {
                        @Override
                        protected void handleData(Object data) {
                            handleToken((QiniuBean) data);
                        }

                        @Override
                        protected void showLoading() {
                            activity.showLoading();
                        }

                        @Override
                        protected void hideLoading() {

                        }

                        protected void handleToken(QiniuBean data) {
                            UploadManager manager = new UploadManager(ApiClient.uploadConfig());

                            // Uploaded with the image/jpeg type, CRC checking off, and no progress
                            // handler or cancellation signal.
                            UploadOptions options = new UploadOptions(ImageUtils.getUploadParams(""),
                                    "image/jpeg", false, null, null);

                            // A missing or zero-length file is rejected before any upload, with
                            // the same toast as a failed upload.
                            if (file.exists() && file.length() > 0L) {
                                // A null key is passed, so the stored object name is left to the
                                // storage service; the token from the app API authorizes the
                                // upload.
                                manager.put(file, null, data.getToken(), (key, info, object) ->
                                        onComplete(urlBuilder, data, key, info, object), options);
                            } else {
                                AppUtils.showToast(AppUtils.getString(R.string.upload_failed));
                                activity.hideLoading();
                            }
                        }

                        private void onComplete(StringBuilder urlBuilder, QiniuBean data, String key, ResponseInfo info, JSONObject object) {
                            try {
                                if (info.isOK()) {
                                    // The URL is the token's base URL, a slash, then the response
                                    // hash; a base U and hash H give "U/H".
                                    String hash = object.getString("hash");
                                    urlBuilder.append(data.getUrl() + "/" + hash);
                                    activity.hideLoading();
                                    activity.load(urlBuilder.toString());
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
                        protected void handleError(String message) {
                            AppUtils.showToast(message);
                            activity.hideLoading();
                        }
                    });
        }
    }
}
