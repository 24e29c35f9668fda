/*
 * Reports whether a service of the given class appears among the services ActivityManager lists as
 * running, matching the fully qualified class name; on newer platforms that list holds only the
 * caller's own services.
 */
package tv.everest.codein.util;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;

public class ServiceUtils {

  public static boolean isServiceRunning(Context context,
      Class<? extends Service> serviceClass) {
    ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(
        Integer.MAX_VALUE)) {
      if (service.service.getClassName().equals(serviceClass.getName())) {
        return true;
      }
    }
    return false;
  }
}
