/*
 * Keeps up to ten recycled wrappers in a singly linked free list guarded by one lock. obtain pops
 * a wrapper from this list or allocates a new one, and recycle clears a wrapper and pushes it
 * back.
 */
package tv.everest.codein.view.blurview.messaging;

import android.os.Message;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Recyclable wrapper around a Message, kept in a small shared pool.
 */
public class PooledMessage {
    private final static int MAX_POOL_SIZE = 10;
    private final static Object poolLock = new Object();
    /**
     * A shared counter that gives each obtained wrapper a fresh index when trackIndex is true;
     * toString shows this index.
     */
    private static AtomicInteger indexCounter = new AtomicInteger(0);
    static boolean trackIndex = true;
    private static PooledMessage pool;
    private static int poolSize;
    Message message;
    MessageDispatcher target;
    PooledMessage next;
    long when;
    private int index;

    private PooledMessage() {
        if (trackIndex) index = indexCounter.incrementAndGet();
    }

    public static PooledMessage obtain() {
        synchronized (poolLock) {
            PooledMessage m;
            if (pool != null) {
                m = pool;
                pool = m.next;
                m.next = null;
                // A reused wrapper gets a new index, so the index identifies each use rather than
                // the object.
                if (trackIndex) m.index = indexCounter.incrementAndGet();
                poolSize--;
                return m;
            }
            return new PooledMessage();
        }
    }

    public static PooledMessage fromMessage(Message msg) {
        PooledMessage m = PooledMessage.obtain();
        m.message = msg;
        return m;
    }

    public void recycle() {
        // The wrapped Message is recycled too, so callers must not use either object afterwards.
        // When the pool already holds ten wrappers, this one is simply dropped.
        if (message != null)
            message.recycle();
        when = 0;
        message = null;
        target = null;
        synchronized (poolLock) {
            if (poolSize < MAX_POOL_SIZE) {
                next = pool;
                pool = this;
                poolSize++;
            }
        }
    }

    @Override
    public String toString() {
        return "MqqMessage@" + index;
    }
}
