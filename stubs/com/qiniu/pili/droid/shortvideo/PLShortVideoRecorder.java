// Stand-in for Qiniu short video SDK (com.qiniu.pili.droid.shortvideo): a recorder with no camera or encoder. It keeps its
// settings and listener; resume() reports onError (no camera to open), no section is ever recorded,
// and concatSections ends in onSaveVideoFailed. Callbacks arrive on the main thread.
package com.qiniu.pili.droid.shortvideo;

import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;

public class PLShortVideoRecorder {
    private static final int ERROR_NO_CAMERA = -2;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private PLRecordStateListener listener;
    private PLRecordSetting recordSetting;

    public void setRecordStateListener(PLRecordStateListener listener) {
        this.listener = listener;
    }

    public void prepare(GLSurfaceView preview, PLCameraSetting camera, PLMicrophoneSetting microphone,
                        PLVideoEncodeSetting video, PLAudioEncodeSetting audio, PLFaceBeautySetting beauty,
                        PLRecordSetting record) {
        recordSetting = record;
        PLShortVideoEditor.blank(preview);
    }

    public void resume() {
        handler.post(() -> {
            if (listener != null) {
                listener.onError(ERROR_NO_CAMERA);
            }
        });
    }

    public void pause() {
    }

    public void destroy() {
        listener = null;
    }

    public void switchCamera() {
    }

    public boolean setFlashEnabled(boolean enabled) {
        return false;
    }

    public boolean beginSection() {
        return false;
    }

    public boolean endSection() {
        return false;
    }

    public void deleteAllSections() {
    }

    public void concatSections(final PLVideoSaveListener saveListener) {
        handler.post(() -> saveListener.onSaveVideoFailed(PLShortVideoEditor.ERROR_NO_CODEC));
    }
}
