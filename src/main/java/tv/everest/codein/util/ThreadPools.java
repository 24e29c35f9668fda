/*
 * Holds two process-wide pools behind one wrapper, ManagedThreadPool, which builds its
 * ThreadPoolExecutor on first use and builds a new one if the old one was shut down. Each executor
 * runs up to corePoolSize threads and queues up to 10 further tasks. Only when that queue is full
 * does it add threads up to maxPoolSize, and beyond that it drops tasks silently. Idle threads
 * above the core count end after keepAliveMillis.
 */
package tv.everest.codein.util;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPools {
    /**
     * 5 core threads, 10 queued tasks, then up to 95 more threads: 110 tasks fit in flight, and
     * the 111th concurrent task is discarded.
     */
    private static ManagedThreadPool smallPool = new ManagedThreadPool(5, 100, 10000L);
    /**
     * The maximum is Integer.MAX_VALUE, so once the queue is full each extra task gets a new
     * thread instead of being dropped.
     */
    private static ManagedThreadPool largePool = new ManagedThreadPool(20, Integer.MAX_VALUE, 10000L);

    public static ManagedThreadPool getSmallPool() {
        return smallPool;
    }

    public static ManagedThreadPool getLargePool() {
        return largePool;
    }

    public static class ManagedThreadPool {
        private ThreadPoolExecutor mPool;
        private final int corePoolSize;
        private final long keepAliveMillis;
        private final int maxPoolSize;

        public ManagedThreadPool(int corePoolSize, int maxPoolSize, long keepAliveMillis) {
            this.corePoolSize = corePoolSize;
            this.maxPoolSize = maxPoolSize;
            this.keepAliveMillis = keepAliveMillis;
        }

        // Creates the executor lazily, and again after it has been shut down
        private synchronized void ensurePool() {
            if (this.mPool == null || this.mPool.isShutdown()) {
                ThreadFactory factory = Executors.defaultThreadFactory();
                // DiscardPolicy drops rejected tasks without an exception. A Future that submit
                // returned for such a task never completes.
                this.mPool = new ThreadPoolExecutor(this.corePoolSize, this.maxPoolSize, this.keepAliveMillis, TimeUnit.MILLISECONDS, new ArrayBlockingQueue<Runnable>(10), factory, new ThreadPoolExecutor.DiscardPolicy());
            }
        }

        public void execute(Runnable runnable) {
            ensurePool();
            this.mPool.execute(runnable);
        }

        public Future<?> submit(Runnable task) {
            ensurePool();
            return this.mPool.submit(task);
        }

        /**
         * Removes only tasks still waiting in the queue; running tasks are untouched. submit
         * queues a wrapper around the task, so passing the original Runnable does not remove a
         * submitted task.
         */
        public void removeFromQueue(Runnable runnable) {
            if (this.mPool != null && !this.mPool.isShutdown()) {
                this.mPool.getQueue().remove(runnable);
            }
        }
    }
}
