/*
 * Posts activity.finish on the main looper 300000 ms after each onResume. Both onPause and
 * shutdown cancel the pending call.
 */
package tv.everest.codein.zxing.helper;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Closes the scanning screen after five minutes on it without leaving, to spare the battery.
 */
public final class InactivityTimer {
    private static final long DELAY_MS = 5 * 60 * 1000L;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finisher;

    public InactivityTimer(final Activity activity) {
        finisher = new Runnable() {
            @Override
            public void run() {
                activity.finish();
            }
        };
    }

    public void onResume() {
        // Removing the callback first keeps at most one finish pending, and the delay restarts on
        // every resume.
        handler.removeCallbacks(finisher);
        handler.postDelayed(finisher, DELAY_MS);
    }

    public void onPause() {
        handler.removeCallbacks(finisher);
    }

    public void shutdown() {
        handler.removeCallbacks(finisher);
    }
}
