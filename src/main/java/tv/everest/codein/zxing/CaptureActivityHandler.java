/*
 * Runs the scan loop between the camera and a background decode thread. Each preview frame goes to
 * the decode thread, and its success or failure message comes back to this handler. The State
 * field gates the loop: restartPreview requests a frame only in SUCCESS and then moves to PREVIEW,
 * so repeated calls request at most one new frame. quitSynchronously moves to DONE, which stops
 * it.
 */
package tv.everest.codein.zxing;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;

import java.util.Collection;
import java.util.Map;

import tv.everest.codein.R;
import tv.everest.codein.ui.fragment.ScanFragment;
import tv.everest.codein.zxing.camera.CameraManager;
import tv.everest.codein.zxing.decode.DecodeThread;

public final class CaptureActivityHandler extends Handler {

    private final CaptureHost scanFragment;
    private final DecodeThread decodeThread;
    private final CameraManager cameraManager;
    private State state;

    private enum State {
        PREVIEW,
        SUCCESS,
        DONE
    }

    public CaptureActivityHandler(CaptureHost scanFragment, Collection<BarcodeFormat> decodeFormats,
                                  Map<DecodeHintType, ?> baseHints, String characterSet, CameraManager cameraManager) {
        this.scanFragment = scanFragment;
        decodeThread = new DecodeThread(scanFragment, decodeFormats, baseHints, characterSet, null);
        decodeThread.start();
        // SUCCESS is set before restartPreview so its state check passes and the first frame is
        // requested.
        state = State.SUCCESS;
        // Start ourselves capturing previews and decoding.
        this.cameraManager = cameraManager;
        cameraManager.startPreview();
        restartPreview();
    }

    @Override
    public void handleMessage(Message message) {

        if (message.what == R.id.restart_preview) {
            restartPreview();

        } else if (message.what == R.id.decode_succeeded) {
            state = State.SUCCESS;
            Bundle bundle = message.getData();
            Bitmap barcode = null;
            float scaleFactor = 1.0f;
            if (bundle != null) {
                byte[] compressedBitmap = bundle.getByteArray("barcode_bitmap");
                if (compressedBitmap != null) {
                    barcode = BitmapFactory.decodeByteArray(compressedBitmap, 0, compressedBitmap.length, null);
                    // The decoded image is copied into a mutable ARGB_8888 bitmap before it
                    // reaches the host.
                    barcode = barcode.copy(Bitmap.Config.ARGB_8888, true);
                }
                // If the bundle lacks this key, Bundle.getFloat yields 0.0f; the 1.0f default
                // applies only when there is no bundle at all.
                scaleFactor = bundle.getFloat("barcode_scaled_factor");
            }
            scanFragment.handleDecode((Result) message.obj, barcode, scaleFactor);
            restartPreview();

        } else if (message.what == R.id.decode_failed) {
            // We're decoding as fast as possible, so when one decode fails,
            // start another.
            state = State.PREVIEW;
            // This path requests the next frame directly, skipping restartPreview's SUCCESS check
            // and the viewfinder redraw.
            cameraManager.requestPreviewFrame(decodeThread.getHandler(), R.id.decode);

        }
    }

    /**
     * DONE makes any later restartPreview a no-op. The decode thread gets a quit message and up to
     * 500 ms to end, and any results still queued are then removed, so the host hears nothing
     * after shutdown.
     */
    public void quitSynchronously() {
        state = State.DONE;
        cameraManager.stopPreview();
        Message quit = Message.obtain(decodeThread.getHandler(), R.id.quit);
        quit.sendToTarget();
        try {
            // Wait at most half a second
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            // continue
        }

        // Be absolutely sure we don't send any queued up messages
        removeMessages(R.id.decode_succeeded);
        removeMessages(R.id.decode_failed);
    }

    private void restartPreview() {
        if (state == State.SUCCESS) {
            state = State.PREVIEW;
            cameraManager.requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
            scanFragment.drawViewfinder();
        }
    }

}
