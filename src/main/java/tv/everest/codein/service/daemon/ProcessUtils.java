/*
 * Static helpers that query ActivityManager for running services and processes, identify the
 * device maker from build fields, and supply a fixed interval. All queries share one cached
 * ActivityManager. isCurrentProcessRunning passes the name that getProcessName finds for this pid
 * into isProcessRunning's exact-name match.
 */
package tv.everest.codein.service.daemon;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.util.List;

public class ProcessUtils {

    /**
     * Lowercased once at class load so the brand checks below are plain substring tests; for
     * example a brand of "HONOR" becomes "honor" and matches.
     */
    private static final String BRAND = Build.BRAND.toLowerCase();
    /**
     * Filled lazily from the first context passed in and reused on every later call.
     */
    private static ActivityManager activityManager = null;

    /**
     * 30 * 1000 ms is 30 seconds, the value getInterval returns.
     */
    private static final long INTERVAL_MS = 30 * 1000;
    public static ActivityManager getActivityManager(Context context){
        if(activityManager==null){
            activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        }
        return activityManager;
    }
    public static boolean isServiceRunning(Context context, String serviceName) {
        if (TextUtils.isEmpty(serviceName)) {
            return false;
        }
        boolean isRunning = false;
        // At most 100 running services are examined, so a service past that limit reads as not
        // running.
        List<ActivityManager.RunningServiceInfo> runningServices = getActivityManager(context).getRunningServices(100);
        for (ActivityManager.RunningServiceInfo serviceInfo : runningServices) {
            // Compares the full class name, so callers must pass a fully qualified name.
            if (serviceInfo.service.getClassName().equals(serviceName)) {
                isRunning = true;
                break;
            }
        }
        return isRunning;
    }

    public static boolean isProcessRunning(Context context, String processName) {
        boolean isRunning = false;
        List<ActivityManager.RunningAppProcessInfo> processInfoList = getActivityManager(context).getRunningAppProcesses();

        for (ActivityManager.RunningAppProcessInfo processInfo : processInfoList) {
            // The match on the process name is exact and case-sensitive.
            if (processInfo.processName.equals(processName)) {
                isRunning = true;
                break;
            }
        }
        return isRunning;
    }

    public static boolean isCurrentProcessRunning(Context context){
        return isProcessRunning(context,getProcessName(context));
    }

    /**
     * 通过pid获取进程实体，再获取进程名
     */
    public static String getProcessNameByPid(Context context, int pid){
        List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfoList = getActivityManager(context).getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : runningAppProcessInfoList) {
            if (appProcess!=null && appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        // Returns null when no running process has this pid.
        return null;
    }

    public static String getProcessName(Context context){
        int pid = android.os.Process.myPid();
        return getProcessNameByPid(context,pid);
    }


    /**
     * 是否为小米
     */
    public static boolean isXiaomi() {
        // Reads MANUFACTURER rather than BRAND and requires an exact match rather than a
        // substring.
        return android.os.Build.MANUFACTURER.toLowerCase().equals("xiaomi");
    }

    /**
     * 是否为vivo设备
     */
    public static boolean isVivoOrBbk() {
        return BRAND.contains("vivo") || BRAND.contains("bbk");
    }

    /**
     * 是否为Oppo
     */
    public static boolean isOppo() {
        return BRAND.contains("oppo");
    }

    /**
     * 华为or荣耀
     */
    public static boolean isHuaweiOrHonor() {
        return BRAND.contains("huawei") || BRAND.contains("honor");
    }

    public static long getInterval() {
        return INTERVAL_MS;
    }
}
