package tv.everest.codein.util;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

public class AutoStartUtils {

    /**
     * Vendor systems keep auto-start switches on their own pages; the app's own settings page is
     * opened first, and the general settings when no app can show it.
     */
    public static void openAutoStartSettings(Activity activity) {
        try {
            PermissionUtil.openSettings(activity);
        } catch (Exception e) {
            activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
        }
    }
}
