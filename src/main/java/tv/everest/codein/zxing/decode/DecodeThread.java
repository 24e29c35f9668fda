/*
 * Runs a dedicated looper thread that decodes camera preview frames into barcode results. The
 * constructor builds the reader's hints. A caller then starts the thread and calls getHandler,
 * which blocks until run has created the handler. Each R.id.decode message carries the frame bytes
 * in obj and the width and height in arg1 and arg2. The frame is decoded on this thread, and the
 * outcome goes to the host's current handler; a success also carries a JPEG thumbnail and its
 * scale in a Bundle. One reader serves every frame and is reset after each one.
 */
package tv.everest.codein.zxing.decode;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.common.HybridBinarizer;

import java.io.ByteArrayOutputStream;
import java.util.Collection;
import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import tv.everest.codein.R;
import tv.everest.codein.zxing.CaptureHost;

/**
 * Decodes preview frames (R.id.decode) on its own looper until R.id.quit, and reports each
 * frame to the host's handler as R.id.decode_succeeded or R.id.decode_failed.
 */
public final class DecodeThread extends Thread {

    private final CaptureHost host;
    /**
     * The hints are set once in the constructor; after that the reader is used only by decode, on
     * this thread.
     */
    private final MultiFormatReader reader = new MultiFormatReader();
    /**
     * The count is one. It is released only in run, after the handler is assigned, so getHandler
     * cannot return before that assignment unless it is interrupted.
     */
    private final CountDownLatch ready = new CountDownLatch(1);
    private Handler handler;

    public DecodeThread(CaptureHost host, Collection<BarcodeFormat> decodeFormats, Map<DecodeHintType, ?> baseHints,
                        String characterSet, ResultPointCallback resultPointCallback) {
        this.host = host;
        // The hints go into a new map, so the caller's baseHints are never altered. The entries
        // added below replace any baseHints values under the same keys.
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        if (baseHints != null) {
            hints.putAll(baseHints);
        }
        // Without a format choice the reader tries every format it knows.
        if (decodeFormats != null && !decodeFormats.isEmpty()) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        }
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        if (resultPointCallback != null) {
            hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, resultPointCallback);
        }
        reader.setHints(hints);
    }

    /**
     * Waits until the thread's looper runs.
     */
    public Handler getHandler() {
        try {
            // The latch's countDown and await order the handler write in run before this read.
            ready.await();
        } catch (InterruptedException e) {
            // The interrupt flag is restored. The returned handler may then still be null if run
            // has not reached its assignment.
            Thread.currentThread().interrupt();
        }
        return handler;
    }

    @Override
    public void run() {
        // A looper must be prepared on this thread before a Handler can bind to it.
        Looper.prepare();
        handler = new Handler(Looper.myLooper()) {
            @Override
            public void handleMessage(Message message) {
                if (message.what == R.id.decode) {
                    decode((byte[]) message.obj, message.arg1, message.arg2);
                } else if (message.what == R.id.quit) {
                    // Ends Looper.loop in run, so the thread finishes; messages still queued are
                    // not processed.
                    Looper.myLooper().quit();
                }
            }
        };
        // Released after the handler exists and before loop blocks, so waiters in getHandler
        // always see a usable handler.
        ready.countDown();
        Looper.loop();
    }

    private void decode(byte[] data, int width, int height) {
        // The whole frame is used as the crop, unmirrored. Only the first width*height bytes, the
        // luminance plane, are read.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        Result result = null;
        try {
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            // no code in this frame
        } finally {
            // Resetting in finally clears the reader's state after success or failure alike, so
            // the next frame starts fresh.
            reader.reset();
        }
        Handler target = host.getHandler();
        // With no host handler the outcome is dropped without notice.
        if (target == null) {
            return;
        }
        if (result == null) {
            Message.obtain(target, R.id.decode_failed).sendToTarget();
            return;
        }
        Message message = Message.obtain(target, R.id.decode_succeeded, result);
        int thumbWidth = source.getThumbnailWidth();
        // The thumbnail pixels are packed with a row stride equal to the thumbnail width.
        Bitmap thumbnail = Bitmap.createBitmap(source.renderThumbnail(), 0, thumbWidth, thumbWidth,
                source.getThumbnailHeight(), Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG at quality 50 keeps the byte array in the message small.
        thumbnail.compress(Bitmap.CompressFormat.JPEG, 50, out);
        Bundle bundle = new Bundle();
        bundle.putByteArray("barcode_bitmap", out.toByteArray());
        // The cast avoids integer division. For example, a 640-wide thumbnail of a 1280-wide frame
        // gives 0.5; plain int division would give 0.
        bundle.putFloat("barcode_scaled_factor", (float) thumbWidth / source.getWidth());
        message.setData(bundle);
        message.sendToTarget();
    }
}
