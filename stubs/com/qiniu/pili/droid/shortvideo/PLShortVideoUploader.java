// Stand-in for Qiniu short video SDK (com.qiniu.pili.droid.shortvideo): this uploader sends nothing: every upload ends in
// onUploadVideoFailed on the main thread.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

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
        new Handler(Looper.getMainLooper()).post(() -> {
            if (resultListener != null) {
                resultListener.onUploadVideoFailed(-1, "no uploader in this build: " + filePath + " was not sent");
            }
        });
    }
}
