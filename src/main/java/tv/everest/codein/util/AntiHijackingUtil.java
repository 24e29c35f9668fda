/*
 * Decides whether the foreground app is this app or an installed system app. isAppOnTop rebuilds a
 * shared static list of system package names from the package manager. It then finds the
 * foreground name: on API 21 and later through getForegroundProcessName, which reads a hidden
 * process-state field by reflection, and below that through the top running task. A null
 * foreground name yields false.
 */
package tv.everest.codein.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AntiHijackingUtil {
    public static final String TAG = "AntiHijackingUtil";
    private static PackageManager packageManager;
    /**
     * Shared across calls, and cleared and refilled by every isAppOnTop call, so it reflects only
     * the latest scan.
     */
    private static List<String> systemPackageNames = new ArrayList();
    private List<ApplicationInfo> installedApps;

    public static boolean isAppOnTop(Context context) {
        int intValue;
        String foregroundProcessName;
        packageManager = context.getPackageManager();
        List installedApplications = packageManager.getInstalledApplications(8192);
        Collections.sort(installedApplications, new ApplicationInfo.DisplayNameComparator(packageManager));
        new ArrayList();
        systemPackageNames.clear();
        for (ApplicationInfo applicationInfo : (List<ApplicationInfo>) installedApplications) {
            // collect system apps
            if ((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                systemPackageNames.add(applicationInfo.packageName);
            }
        }
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Build.VERSION.SDK is a string; if it does not parse, the level falls to 0 and the
        // running-task branch is used.
        try {
            intValue = Integer.valueOf(Build.VERSION.SDK).intValue();
        } catch (NumberFormatException e) {
            intValue = 0;
        }
        if (intValue >= 21) {
            foregroundProcessName = getForegroundProcessName(context);
        } else {
            foregroundProcessName = ((ActivityManager.RunningTaskInfo) activityManager.getRunningTasks(1).get(0)).topActivity.getPackageName();
        }
        boolean onTop = false;
        if (foregroundProcessName != null) {
            // On API 21 and later the compared value is a process name rather than a package name,
            // so it matches only when the two are equal.
            onTop = foregroundProcessName.equals(context.getPackageName());
            // a system app in the foreground also counts as safe
            for (String packageName : systemPackageNames) {
                if (packageName.equals(foregroundProcessName)) {
                    onTop = true;
                }
            }
        }
        return onTop;
    }

    public static String getForegroundProcessName(Context context) {
        String str;
        Field field;
        ActivityManager.RunningAppProcessInfo runningAppProcessInfo = null;
        try {
            // If processState cannot be found, field stays null and each later getInt throws, is
            // caught and leaves num null, so no process qualifies and the method returns null.
            field = ActivityManager.RunningAppProcessInfo.class.getDeclaredField("processState");
        } catch (Exception e) {
            e.printStackTrace();
            field = null;
        }
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
        for (int i = 0; i < runningAppProcesses.size(); i++) {
            ActivityManager.RunningAppProcessInfo processInfo = runningAppProcesses.get(i);
            // foreground importance with the top process state
            if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                Integer num;
                try {
                    num = Integer.valueOf(field.getInt(processInfo));
                } catch (Exception e) {
                    e.printStackTrace();
                    num = null;
                }
                // The first process with foreground importance and a processState of 2 wins; if
                // none qualifies, the method returns null.
                if (num != null && num.intValue() == 2) {
                    runningAppProcessInfo = processInfo;
                    break;
                }
            }
        }
        if (runningAppProcessInfo != null) {
            str = runningAppProcessInfo.processName;
        } else {
            str = null;
        }
        return str;
    }

    public static void setSystemPackages(List<String> list) {
    }
}
