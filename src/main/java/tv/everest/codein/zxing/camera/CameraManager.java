/*
 * Holds a single Camera between openDriver and closeDriver, with synchronized methods so the UI
 * and decode threads see the same state. Calls go in order: openDriver, then startPreview, then
 * requestPreviewFrame once for each frame wanted, with stopPreview and closeDriver at the end. The
 * first successful open sets focus and orientation and runs the host's open callback. The torch is
 * switched through the camera parameters, and the result is reported to a callback.
 */
package tv.everest.codein.zxing.camera;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import java.io.IOException;
import java.util.List;

import tv.everest.codein.ui.fragment.ScanFragment;
import tv.everest.codein.zxing.CaptureActivity;

/**
 * Opens the back camera, runs its preview on the given surface and hands single preview frames
 * to the decode thread. A camera that cannot be opened throws from openDriver.
 */
public final class CameraManager {

    public interface TorchCallback {
        void onSuccess();

        void onError();
    }

    private final Context context;
    /**
     * Both constructors reduce the host's callback to this Runnable. It runs once for each time
     * the camera is opened.
     */
    private final Runnable openCallback;
    private Camera camera;
    private Camera.Size previewSize;
    /**
     * Tracks the preview so that start and stop are not repeated and frames are only asked for
     * while it runs.
     */
    private boolean previewing;

    public CameraManager(Context context, CaptureActivity.CameraOpenCallback callback) {
        this.context = context;
        openCallback = callback::open;
    }

    public CameraManager(Context context, ScanFragment.CameraOpenCallback callback) {
        this.context = context;
        openCallback = callback::open;
    }

    public synchronized boolean isOpen() {
        return camera != null;
    }

    public synchronized Camera getCamera() {
        return camera;
    }

    public void openCamera(SurfaceHolder holder) throws IOException {
        openDriver(holder);
    }

    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            // Camera.open() returns null when there is no back-facing camera.
            Camera theCamera = Camera.open();
            if (theCamera == null) {
                throw new IOException("No back-facing camera");
            }
            camera = theCamera;
            Camera.Parameters parameters = camera.getParameters();
            List<String> focusModes = parameters.getSupportedFocusModes();
            // Continuous picture focus is only set where the device lists it; other devices keep
            // their default mode.
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                camera.setParameters(parameters);
            }
            // Read once on open and given with every frame, since the frame data alone does not
            // carry its size.
            previewSize = camera.getParameters().getPreviewSize();
            // Back sensors are mounted landscape (90 degrees); turn the preview with the display.
            int rotation = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
            // The display rotation index gives the turn: 0 gives 90, 1 gives 0, 2 gives 270 and 3
            // gives 180.
            camera.setDisplayOrientation((450 - rotation * 90) % 360);
            openCallback.run();
        }
        // Runs on every call, so a camera that is already open moves to the new surface.
        camera.setPreviewDisplay(holder);
    }

    public void closeCamera() {
        closeDriver();
    }

    public synchronized void closeDriver() {
        if (camera != null) {
            camera.release();
            camera = null;
            // A released camera cannot be previewing, so the next open starts the preview from
            // scratch.
            previewing = false;
        }
    }

    public synchronized void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public synchronized void stopPreview() {
        if (camera != null && previewing) {
            camera.stopPreview();
            previewing = false;
        }
    }

    /**
     * The next preview frame goes to handler as message: obj is the NV21 data, arg1/arg2 its size.
     */
    public synchronized void requestPreviewFrame(final Handler handler, final int message) {
        // One-shot callback: each frame needs a new request, and none is made while the preview is
        // stopped.
        if (camera != null && previewing) {
            // The size is captured when the request is made, not when the frame arrives.
            final Camera.Size size = previewSize;
            camera.setOneShotPreviewCallback((data, theCamera) ->
                    handler.obtainMessage(message, size.width, size.height, data).sendToTarget());
        }
    }

    public void openFlash(TorchCallback callback) {
        setFlashMode(Camera.Parameters.FLASH_MODE_TORCH, callback);
    }

    public void closeFlash(TorchCallback callback) {
        setFlashMode(Camera.Parameters.FLASH_MODE_OFF, callback);
    }

    /**
     * The callback is called inside the lock on the calling thread and must not be null.
     */
    private synchronized void setFlashMode(String mode, TorchCallback callback) {
        boolean done = false;
        if (camera != null) {
            try {
                Camera.Parameters parameters = camera.getParameters();
                List<String> modes = parameters.getSupportedFlashModes();
                // A mode the device does not list is reported as an error, with no change made.
                if (modes != null && modes.contains(mode)) {
                    parameters.setFlashMode(mode);
                    camera.setParameters(parameters);
                    done = true;
                }
            } catch (RuntimeException e) {
                // the driver refused the setting
            }
        }
        // Covers a closed camera, an unsupported mode and a refused setting: every one of them
        // leads to onError.
        if (done) {
            callback.onSuccess();
        } else {
            callback.onError();
        }
    }
}
