// Stand-in for Qiniu short video SDK (com.qiniu.pili.droid.shortvideo): a recorder whose camera sees nothing. resume() opens
// the "camera" (onReady), a section lasts from beginSection to endSection on the device clock (capped at the maximum
// duration), and concatSections writes the sections as one clip of black frames (media.VideoFile) at the encoding size
// to the record setting's file. Callbacks arrive on the main thread, the save's from a worker thread.
package com.qiniu.pili.droid.shortvideo;

import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import media.VideoFile;

public class PLShortVideoRecorder {
    private static final int ERROR_NO_SECTIONS = -3;
    private static final int ERROR_WRITE = -4;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Long> sections = new ArrayList<>();
    private PLRecordStateListener listener;
    private PLRecordSetting recordSetting;
    private PLVideoEncodeSetting videoSetting;
    private boolean open;
    private long sectionStart = -1;

    public void setRecordStateListener(PLRecordStateListener listener) {
        this.listener = listener;
    }

    /**
     * This stub ignores the camera, microphone, audio and beauty settings, unlike Qiniu's
     * recorder, which applies them to capture.
     */
    public void prepare(GLSurfaceView preview, PLCameraSetting camera, PLMicrophoneSetting microphone,
                        PLVideoEncodeSetting video, PLAudioEncodeSetting audio, PLFaceBeautySetting beauty,
                        PLRecordSetting record) {
        recordSetting = record;
        videoSetting = video;
        PLShortVideoEditor.blank(preview);
    }

    public void resume() {
        open = true;
        handler.post(() -> {
            if (listener != null && open) {
                listener.onReady();
            }
        });
    }

    public void pause() {
        endSection();
        open = false;
    }

    public void destroy() {
        pause();
        listener = null;
    }

    /**
     * Here switching only sends onReady again while open, whereas Qiniu's recorder changes between
     * the front and back cameras.
     */
    public void switchCamera() {
        if (open) {
            resume();
        }
    }

    /**
     * This stub always answers false and lights nothing, unlike Qiniu's, which turns the camera
     * flash on or off.
     */
    public boolean setFlashEnabled(boolean enabled) {
        return false;
    }

    private long total() {
        long sum = 0;
        for (long s : sections) {
            sum += s;
        }
        return sum;
    }

    public boolean beginSection() {
        if (!open || sectionStart >= 0 || total() >= recordSetting.maxRecordDuration) {
            return false;
        }
        sectionStart = SystemClock.uptimeMillis();
        handler.post(() -> {
            if (listener != null) {
                listener.onRecordStarted();
            }
        });
        return true;
    }

    public boolean endSection() {
        if (sectionStart < 0) {
            return false;
        }
        final long length = Math.min(SystemClock.uptimeMillis() - sectionStart, recordSetting.maxRecordDuration - total());
        sectionStart = -1;
        sections.add(length);
        final long total = total();
        final int count = sections.size();
        handler.post(() -> {
            if (listener != null) {
                listener.onRecordStopped();
                listener.onSectionIncreased(length, total, count);
            }
        });
        return true;
    }

    public void deleteAllSections() {
        sections.clear();
    }

    public void concatSections(final PLVideoSaveListener saveListener) {
        final long duration = total();
        final String path = recordSetting.videoFilepath;
        new Thread(() -> {
            if (duration <= 0 || path == null) {
                saveListener.onSaveVideoFailed(ERROR_NO_SECTIONS);
                return;
            }
            try {
                VideoFile.write(path, videoSetting.width, videoSetting.height, 0, duration);
            } catch (IOException e) {
                saveListener.onSaveVideoFailed(ERROR_WRITE);
                return;
            }
            saveListener.onProgressUpdate(1f);
            saveListener.onSaveVideoSuccess(path);
        }).start();
    }
}
