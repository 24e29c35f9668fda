package tv.everest.codein.util;

import android.app.Activity;
import android.os.Build;

import tv.everest.codein.BuildConfig;

/**
 * Facts about the app and the device that requests and the start screen need.
 */
public class AppInfo {

    public static String getVersion() {
        return BuildConfig.VERSION_NAME;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * A splash that is not the root of its task was opened over a running app: it only closes.
     */
    public static boolean shouldSkipLaunch(Activity activity) {
        return !activity.isTaskRoot();
    }
}
