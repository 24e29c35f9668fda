package tv.everest.codein.view.blurview.messaging;

import android.os.Handler;
import android.os.Looper;

/**
 * Main-thread queue for PooledMessages: each is delivered to its target at its time, then
 * returned to the pool.
 */
public class MessageFilter {
    private static final MessageFilter INSTANCE = new MessageFilter();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static MessageFilter getInstance() {
        return INSTANCE;
    }

    public boolean enqueueMessage(final PooledMessage message, long uptimeMillis) {
        message.when = uptimeMillis;
        return handler.postAtTime(new Runnable() {
            @Override
            public void run() {
                message.target.dispatchMessage(message.message);
                message.recycle();
            }
        }, uptimeMillis);
    }
}
