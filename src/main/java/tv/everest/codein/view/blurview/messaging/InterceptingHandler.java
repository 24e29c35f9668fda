/*
 * Routes messages sent to a main-looper handler through a shared MessageFilter, while dispatch
 * still goes to the original handler. Each sent message is wrapped in a PooledMessage whose target
 * is set to this handler before the filter sees it.
 */
package tv.everest.codein.view.blurview.messaging;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

/**
 * Wraps a main-looper handler so that sent messages are offered to the
 * MessageFilter first and only fall through to the wrapped handler otherwise.
 */
public class InterceptingHandler extends Handler implements MessageDispatcher {

    MessageFilter filter;
    Handler delegate = null;

    private InterceptingHandler(Handler delegate) {
        super(Looper.getMainLooper());
        this.delegate = delegate;
        this.filter = MessageFilter.getInstance();
    }

    /**
     * Returns null unless the given handler runs on the main looper and is not already wrapped, so
     * wrappers never nest. It also returns null if reading the main queue yields null or throws
     * any Throwable.
     */
    public static Handler wrap(Handler delegate) {
        if (delegate.getLooper() == Looper.getMainLooper() && !(delegate instanceof InterceptingHandler)) {
            try {
                MessageQueue queue = Looper.getMainLooper().getQueue();
                if (queue == null) return null;
                return new InterceptingHandler(delegate);
            } catch (Throwable t) {
                return null;
            }
        }
        return null;
    }

    @Override
    public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
        PooledMessage msg2 = PooledMessage.fromMessage(msg);
        msg2.target = this;
        boolean intercepted = filter.enqueueMessage(msg2, uptimeMillis);
        // If the filter does not take the message, the original Message goes to the wrapped
        // handler unchanged.
        if (intercepted) return intercepted;
        return delegate.sendMessageAtTime(msg, uptimeMillis);
    }

    @Override
    public void dispatchMessage(Message msg) {
        // Dispatch is forwarded to the wrapped handler, so its callbacks and handleMessage run as
        // before.
        delegate.dispatchMessage(msg);
    }
}
