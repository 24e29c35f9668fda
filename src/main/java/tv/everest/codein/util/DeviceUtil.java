package tv.everest.codein.util;

import android.content.Context;
import android.os.Build;

import java.lang.reflect.Method;

/**
 * Notch checks by maker: Huawei and Xiaomi report it through system classes or properties, Oppo
 * and Vivo through features. Elsewhere none is found.
 */
public class DeviceUtil {

    private static Object callStatic(String className, String method, Class<?>[] types, Object... args) {
        try {
            Method m = Class.forName(className).getMethod(method, types);
            return m.invoke(null, args);
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Xiaomi marks a notch with the system property ro.miui.notch = 1.
     */
    public static boolean hasDisplayCutout() {
        return "1".equals(callStatic("android.os.SystemProperties", "get", new Class[]{String.class}, "ro.miui.notch"));
    }

    /**
     * Huawei's own notch helper.
     */
    public static boolean hasNotchInScreen(Context context) {
        return Boolean.TRUE.equals(callStatic("com.huawei.android.util.HwNotchSizeUtil", "hasNotchInScreen", new Class[0]));
    }

    public static boolean hasNotch(Context context) {
        return hasNotchInScreen(context);
    }

    public static boolean hasNotchWithSize(Context context) {
        return hasNotchInScreen(context);
    }

    /**
     * Huawei's notch width and height, or zeros.
     */
    public static int[] getNotchSize(Context context) {
        Object size = callStatic("com.huawei.android.util.HwNotchSizeUtil", "getNotchSize", new Class[0]);
        return size instanceof int[] ? (int[]) size : new int[]{0, 0};
    }

    /**
     * Vivo's fixed notch (feature 0x20).
     */
    public static boolean isNotchScreen(Context context) {
        return Boolean.TRUE.equals(callStatic("android.util.FtFeature", "isFeatureSupport", new Class[]{int.class}, 0x20));
    }

    public static boolean hasFixedNotch(Context context) {
        return isNotchScreen(context);
    }

    public static boolean hasNotchAtOPPO(Context context) {
        return context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    public static boolean hasNotchScreen(Context context) {
        return hasDisplayCutout() || hasNotchInScreen(context) || isNotchScreen(context) || hasNotchAtOPPO(context);
    }

    /**
     * From Android 9 the system's status bar height already covers a cutout.
     */
    public static boolean hasStandardStatusBar() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    public static boolean useDefaultStatusBarHeight() {
        return hasStandardStatusBar();
    }
}
