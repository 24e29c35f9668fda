// Stand-in for the dgrlucky log library (com.dgrlucky.log), obfuscated logger: writes to logcat.
package com.dgrlucky.log;

import android.util.Log;

public class c_2 {
    private static final String TAG = "Log";

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void json(String json) {
        Log.d(TAG, String.valueOf(json));
    }
}
