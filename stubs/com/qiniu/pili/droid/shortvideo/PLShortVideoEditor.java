// Stand-in for Qiniu short video SDK (com.qiniu.pili.droid.shortvideo): an editor with no decoder, encoder or renderer. It
// keeps its settings, lays the text and sticker views over the preview (in the preview's parent) and keeps the
// preview blank. A save reads the source clip (media.VideoFile), runs the filter over its one frame and writes the
// clip to the destination as it is (the overlays and the watermark are not drawn into the frames); an unreadable
// source ends in onSaveVideoFailed. The save's callbacks come from a worker thread.
package com.qiniu.pili.droid.shortvideo;

import android.opengl.GLSurfaceView;
import android.view.View;
import android.view.ViewGroup;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import media.VideoFile;

public class PLShortVideoEditor {
    private static final int ERROR_NO_VIDEO = -1;
    private final GLSurfaceView preview;
    private PLVideoEditSetting setting;
    private PLDisplayMode displayMode;
    private PLVideoSaveListener saveListener;
    private PLWatermarkSetting watermark;
    private boolean muted;
    private volatile boolean cancelled;

    public PLShortVideoEditor(GLSurfaceView preview, PLVideoEditSetting setting) {
        this.preview = preview;
        this.setting = setting;
        blank(preview);
    }

    // The real SDK draws into the preview through its own renderer; this one only clears it.
    static void blank(GLSurfaceView view) {
        try {
            view.setRenderer(new GLSurfaceView.Renderer() {
                @Override
                public void onSurfaceCreated(GL10 gl, EGLConfig config) {
                }

                @Override
                public void onSurfaceChanged(GL10 gl, int width, int height) {
                }

                @Override
                public void onDrawFrame(GL10 gl) {
                    gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
                }
            });
            view.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        } catch (IllegalStateException e) {
            // the view already has a renderer
        }
    }

    public void setDisplayMode(PLDisplayMode displayMode) {
        this.displayMode = displayMode;
    }

    public void setVideoEditSetting(PLVideoEditSetting setting) {
        this.setting = setting;
    }

    public void setVideoSaveListener(PLVideoSaveListener listener) {
        saveListener = listener;
    }

    public void startPlayback() {
    }

    public void pausePlayback() {
    }

    public void resumePlayback() {
    }

    public void muteOriginAudio(boolean mute) {
        muted = mute;
    }

    public void addTextView(PLTextView view) {
        addOverlay(view);
    }

    public void removeTextView(PLTextView view) {
        removeOverlay(view);
    }

    public void addImageView(PLImageView view) {
        addOverlay(view);
    }

    public void removeImageView(PLImageView view) {
        removeOverlay(view);
    }

    private void addOverlay(View view) {
        if (preview.getParent() instanceof ViewGroup && view.getParent() == null) {
            ((ViewGroup) preview.getParent()).addView(view);
        }
    }

    private void removeOverlay(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public void updateSaveWatermark(PLWatermarkSetting watermark) {
        this.watermark = watermark;
    }

    public void save(final PLVideoFilterListener filter) {
        final PLVideoSaveListener listener = saveListener;
        final String source = setting.sourceFilepath;
        final String dest = setting.destFilepath;
        cancelled = false;
        new Thread(() -> {
            VideoFile video;
            try {
                video = VideoFile.read(source);
                filter.onSurfaceCreated();
                filter.onSurfaceChanged(video.width, video.height);
                filter.onDrawFrame(0, video.width, video.height, 0, new float[]{1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1});
                filter.onSurfaceDestroy();
                if (!cancelled) {
                    Files.copy(Paths.get(source), Paths.get(dest), StandardCopyOption.REPLACE_EXISTING);
                }
            } catch (IOException e) {
                listener.onSaveVideoFailed(ERROR_NO_VIDEO);
                return;
            }
            if (cancelled) {
                listener.onSaveVideoCanceled();
                return;
            }
            listener.onProgressUpdate(1f);
            listener.onSaveVideoSuccess(dest);
        }).start();
    }

    public void cancelSave() {
        cancelled = true;
    }
}
