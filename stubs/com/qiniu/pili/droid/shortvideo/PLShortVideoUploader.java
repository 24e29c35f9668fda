// Stand-in for Qiniu short video SDK (com.qiniu.pili.droid.shortvideo): the uploader hands the file to the served Qiniu
// storage SDK (form upload with the setting's "x:" parameters and the given token) on the app's upload host
// (ApiClient.uploadConfig, as for the app's own uploads), and reports its progress and answer on the main thread.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;

import tv.everest.codein.api.ApiClient;

public class PLShortVideoUploader {
    private final PLUploadSetting setting;
    private PLUploadProgressListener progressListener;
    private PLUploadResultListener resultListener;

    public PLShortVideoUploader(Context context, PLUploadSetting setting) {
        this.setting = setting;
    }

    public void setUploadProgressListener(PLUploadProgressListener listener) {
        progressListener = listener;
    }

    public void setUploadResultListener(PLUploadResultListener listener) {
        resultListener = listener;
    }

    public void startUpload(final String filePath, String token) {
        final String name = new File(filePath).getName();
        final Handler main = new Handler(Looper.getMainLooper());
        UploadOptions options = new UploadOptions(setting.params, "video/mp4", false, (key, percent) -> main.post(() -> {
            if (progressListener != null) {
                progressListener.onUploadProgress(name, percent);
            }
        }), null);
        new UploadManager(ApiClient.uploadConfig()).put(new File(filePath), null, token, (key, info, response) -> main.post(() -> {
            if (resultListener == null) {
                return;
            }
            if (info.isOK() && response != null) {
                resultListener.onUploadVideoSuccess(response);
            } else {
                resultListener.onUploadVideoFailed(info.statusCode, info.error);
            }
        }), options);
    }
}
