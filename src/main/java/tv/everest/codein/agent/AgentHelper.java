/*
 * Checks whether the package com.huawei.hwid is installed and turns the answer into one result
 * code. The code goes first to the caller's HandshakeCallback and then to every ResultCallback
 * held by the shared static resultRegistry. A ResultCallback must be registered before init runs
 * to receive that call's result.
 */
package tv.everest.codein.agent;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

import tv.everest.codein.agent.common.callback.HandshakeCallback;
import tv.everest.codein.agent.common.callback.ResultCallback;

/**
 * The handshake with Huawei Mobile Services on EMUI devices. Without the HMS package on the
 * device the handshake fails with RESULT_NO_SERVICE.
 */
public class AgentHelper {
    public static final int RESULT_OK = 0;
    public static final int RESULT_NO_SERVICE = -1000;
    private static final String HMS_PACKAGE = "com.huawei.hwid";

    public static final Registry resultRegistry = new Registry();

    public static void init(Activity activity, HandshakeCallback callback) {
        int result;
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent. Flags 0 ask
            // for no extra package details, since only existence matters.
            activity.getPackageManager().getPackageInfo(HMS_PACKAGE, 0);
            result = RESULT_OK;
        } catch (PackageManager.NameNotFoundException e) {
            result = RESULT_NO_SERVICE;
        }
        callback.onHandshake(result);
        // Runs after the direct callback, so a registry callback sees the result only once the
        // caller's handler has returned.
        resultRegistry.dispatch(result);
    }

    /**
     * Callbacks told each later result.
     */
    public static class Registry {
        private final List<ResultCallback> callbacks = new ArrayList<>();

        public void register(ResultCallback callback) {
            callbacks.add(callback);
        }

        void dispatch(int result) {
            // The loop walks a copy of the list, so a callback that registers another one during
            // dispatch avoids a ConcurrentModificationException. The newly added callback is told
            // only later results.
            for (ResultCallback callback : new ArrayList<>(callbacks)) {
                callback.onResult(result);
            }
        }
    }
}
