// Stand-in for the MagicWindow deep-link SDK (cn.magicwindow): session tracking, which records nothing.
package cn.magicwindow;

import android.app.Activity;

public class Session {
    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onKillProcess() {
    }
}
