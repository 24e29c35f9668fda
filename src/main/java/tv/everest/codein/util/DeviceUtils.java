package tv.everest.codein.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * Checks of the Android version that change how media and location are handled, and the
 * device id.
 */
public class DeviceUtils {

    /**
     * Android 10 and later: scoped storage paths.
     */
    public static boolean isAndroidQ() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /**
     * Android 10 and later ask for background location separately.
     */
    public static boolean needsBackgroundLocation() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /**
     * From Android 6 location needs the location switch on as well as the permission.
     */
    public static boolean shouldCheckGps() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * A stable id of this device for this app.
     */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
