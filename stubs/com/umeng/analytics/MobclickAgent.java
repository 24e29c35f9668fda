// Stand-in for Umeng analytics (com.umeng.analytics.MobclickAgent): the served jar does not run in this host, and nothing here reports to an analytics server, so every call is dropped.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static void onProfileSignIn(String uid) {
    }

    public static void onProfileSignIn(String provider, String uid) {
    }
}
