package tv.everest.codein.util;

import android.content.Context;
import android.provider.Settings;

/**
 * A stable id of this device for this app.
 */
public class DeviceUtils2 {

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
