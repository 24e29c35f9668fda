/*
 * The type of a PooledMessage target, implemented by InterceptingHandler.
 */
package tv.everest.codein.view.blurview.messaging;

import android.os.Message;

public interface MessageDispatcher {
    void dispatchMessage(Message msg);
}
