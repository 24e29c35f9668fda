// Stand-in for Qiniu short video SDK (com.qiniu.pili.droid.shortvideo): an editor with no decoder or encoder. It keeps its
// settings, lays the text and sticker views over the preview (in the preview's parent) and keeps the
// preview blank; nothing plays, and every save ends in onSaveVideoFailed on the main thread.
package com.qiniu.pili.droid.shortvideo;

import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class PLShortVideoEditor {
    static final int ERROR_NO_CODEC = -1;
    private final GLSurfaceView preview;
    private PLVideoEditSetting setting;
    private PLDisplayMode displayMode;
    private PLVideoSaveListener saveListener;
    private PLWatermarkSetting watermark;
    private boolean muted;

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

    public void save(PLVideoFilterListener filter) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (saveListener != null) {
                saveListener.onSaveVideoFailed(ERROR_NO_CODEC);
            }
        });
    }

    public void cancelSave() {
    }
}
