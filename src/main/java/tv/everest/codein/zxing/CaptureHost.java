package tv.everest.codein.zxing;

import android.graphics.Bitmap;
import android.os.Handler;

import com.google.zxing.Result;

/**
 * A screen that scans with CaptureActivityHandler: CaptureActivity or ScanFragment.
 */
public interface CaptureHost {
    Handler getHandler();

    void handleDecode(Result rawResult, Bitmap barcode, float scaleFactor);

    void drawViewfinder();
}
