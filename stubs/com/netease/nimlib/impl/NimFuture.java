// Stand-in for the NetEase IM SDK (com.netease.nimlib): future that answers its callback on the main thread once completed.
package com.netease.nimlib.impl;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.RequestCallback;

public class NimFuture<T> implements AbortableFuture<T> {
    /** Code for actions that need the IM cloud, which is not reachable here. */
    public static final int UNREACHABLE = 415;
    private static Handler main;
    private RequestCallback<T> callback;
    private boolean done;
    private boolean aborted;
    private int code;
    private T result;
    private Throwable error;

    public static <T> NimFuture<T> of(int code, T result) {
        NimFuture<T> future = new NimFuture<>();
        future.complete(code, result, null);
        return future;
    }

    public static synchronized void onMain(Runnable r) {
        if (main == null) {
            main = new Handler(Looper.getMainLooper());
        }
        main.post(r);
    }

    public synchronized void complete(int code, T result, Throwable error) {
        this.code = code;
        this.result = result;
        this.error = error;
        done = true;
        dispatch();
    }

    @Override
    public synchronized void setCallback(RequestCallback<T> callback) {
        this.callback = callback;
        dispatch();
    }

    @Override
    public synchronized boolean abort() {
        aborted = true;
        callback = null;
        return !done;
    }

    private void dispatch() {
        if (!done || aborted || callback == null) {
            return;
        }
        final RequestCallback<T> cb = callback;
        final int c = code;
        final T r = result;
        final Throwable e = error;
        callback = null;
        onMain(() -> {
            if (e != null) {
                cb.onException(e);
            } else if (c == 200) {
                cb.onSuccess(r);
            } else {
                cb.onFailed(c);
            }
        });
    }
}
