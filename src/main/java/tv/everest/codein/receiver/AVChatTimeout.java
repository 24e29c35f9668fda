/*
 * Schedules delayed timeout notifications for registered observers: 55 seconds when the
 * registration is for a group, 45 seconds otherwise. Registering an observer adds it to a shared
 * list and posts a new TimeoutTask through AppUtils.postDelayed. Unregistering removes the
 * observer and cancels every pending task through AppUtils.removePost. When a task fires, it sends
 * 0 to each observer registered at that moment. Callers normally reach the shared instance through
 * getInstance.
 */
package tv.everest.codein.receiver;

import com.netease.nimlib.sdk.Observer;

import java.util.ArrayList;
import java.util.List;

import tv.everest.codein.util.AppUtils;

public class AVChatTimeout {

    private static final String TAG = "AVChatTimeoutObserver";

    // timeout
    private final int shortTimeoutMs = 45 * 1000;
    private final int longTimeoutMs = 55 * 1000;

    private static class InstanceHolder {
        public final static AVChatTimeout INSTANCE = new AVChatTimeout();
    }

    public static AVChatTimeout getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public AVChatTimeout() {
    }

    /**
     * cancelTimeouts walks this list to remove each posted task. Tasks that have already fired
     * stay here until the next unregister clears the list.
     */
    private List<TimeoutTask> timeoutTasks = new ArrayList<>();

    private class TimeoutTask implements Runnable {

        @Override
        public void run() {
            // Each task notifies all observers registered when it runs, not only the observer
            // whose registration scheduled it.
            notifyObservers(observers, 0);
        }
    }

    private List<Observer<Integer>> observers = new ArrayList<>(1);

    private <T> void notifyObservers(List<Observer<T>> observers, T arg) {
        if (observers == null || observers.isEmpty()) {
            return;
        }

        // Iterating over a copy lets an observer unregister inside onEvent without causing a
        // ConcurrentModificationException on the live list.
        List<Observer<T>> copied = new ArrayList<>(observers.size());
        copied.addAll(observers);
        for (Observer<T> o : copied) {
            o.onEvent(arg);
        }
    }

    private <T> void updateObservers(List<Observer<T>> observers, Observer<T> observer, boolean register) {
        if (observers != null && observer != null) {
            if (register) {
                observers.add(observer);
            } else {
                observers.remove(observer);
            }

            return;
        }
    }

    /**
     * 注册音视频互动状态change
     *
     * @param register true 注册,false 注销
     * @param isGroup  是否是群
     */
    public void onObserverChanged(Observer<Integer> observer, boolean register, boolean isGroup) {
        // Each register call schedules another task, so registering twice before unregistering
        // delivers two timeout events. One unregister cancels every pending task, including tasks
        // scheduled for other observers.
        updateObservers(observers, observer, register);
        if (register) {
            if (isGroup) {
                startLongTimeout();
            } else {
                startShortTimeout();
            }
        } else {
            cancelTimeouts();
        }
    }

    private void startShortTimeout() {
        TimeoutTask task = new TimeoutTask();
        timeoutTasks.add(task);
        AppUtils.postDelayed(task, 45000L);
    }

    private void cancelTimeouts() {
        for (TimeoutTask task : timeoutTasks) {
            AppUtils.removePost(task);
        }
        timeoutTasks.clear();
    }

    private void startLongTimeout() {
        TimeoutTask task = new TimeoutTask();
        timeoutTasks.add(task);
        AppUtils.postDelayed(task, 55000L);
    }
}
