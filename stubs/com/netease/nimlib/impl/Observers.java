// Stand-in for the NetEase IM SDK (com.netease.nimlib): registered observers of one event kind.
package com.netease.nimlib.impl;

import com.netease.nimlib.sdk.Observer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Observers<T> {
    private final List<Observer<T>> list = new CopyOnWriteArrayList<>();

    public void register(Observer<T> observer, boolean register) {
        if (!register) {
            list.remove(observer);
        } else if (observer != null && !list.contains(observer)) {
            list.add(observer);
        }
    }

    /** Hands the event, on the main thread, to the observers registered now (and still then). */
    public void post(final T event) {
        final List<Observer<T>> now = new ArrayList<>(list);
        NimFuture.onMain(() -> {
            for (Observer<T> o : now) {
                if (list.contains(o)) {
                    o.onEvent(event);
                }
            }
        });
    }

    /** Hands the event to every observer; call on the main thread. */
    public void deliver(T event) {
        for (Observer<T> o : list) {
            o.onEvent(event);
        }
    }
}
