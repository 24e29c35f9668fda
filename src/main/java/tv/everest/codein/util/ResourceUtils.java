package tv.everest.codein.util;

import android.content.Context;

import androidx.appcompat.widget.SwitchCompat;

/**
 * The older screens' access to resources and the UI thread, over AppUtils.
 */
public class ResourceUtils {

    public static Context getContext() {
        return AppUtils.getContext();
    }

    public static String getString(int resId) {
        return AppUtils.getString(resId);
    }

    public static int getColor(int resId) {
        return AppUtils.getColor(resId);
    }

    public static int getDimen(int resId) {
        return getDimensionPixelSize(resId);
    }

    public static int getDimensionPixelSize(int resId) {
        return getContext().getResources().getDimensionPixelSize(resId);
    }

    public static float getDimension(int resId) {
        return getContext().getResources().getDimension(resId);
    }

    public static int getScreenWidth() {
        return AppUtils.getScreenWidth();
    }

    public static int getStatusBarHeight() {
        return AppUtils.getStatusBarHeight();
    }

    /**
     * How far the middle of the screen lies below the status bar.
     */
    public static int getTopOffset() {
        return AppUtils.getScreenHeight() / 2 - AppUtils.getStatusBarHeight();
    }

    public static void postDelayed(Runnable runnable, long delay) {
        AppUtils.postDelayed(runnable, delay);
    }

    public static void runOnUiThread(Runnable runnable) {
        if (AppUtils.isMainThread()) {
            runnable.run();
        } else {
            AppUtils.post(runnable);
        }
    }

    public static void setupSwitch(SwitchCompat switchCompat) {
        AppUtils.tintSwitch(switchCompat);
    }

    public static void showToast(String text) {
        AppUtils.showToast(text);
    }

    public static void showTip(String text) {
        AppUtils.showToast(text);
    }
}
