/*
 * Static helpers built around one CodeinApp that init stores, together with a Handler and display
 * metrics captured at the same time. Strings, colours, drawables and assets are read through the
 * application context, and unit conversions read the live display metrics. init must run before
 * any other call, because getContext dereferences the stored application and post uses the
 * handler. The window helpers unwrap a Context to its Activity and climb its view tree to find the
 * bottom margin of the content's LinearLayout parent. The remaining helpers measure the screen,
 * status bar and navigation bar, query packages and processes, tint switches, append text to a
 * file and build resource URIs.
 */
package tv.everest.codein.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.FitWindowsLinearLayout;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import tv.everest.codein.R;
import tv.everest.codein.base.CodeinApp;

public class AppUtils {
    /**
     * Set only by init; every getContext call dereferences it, so any helper used before init
     * throws a NullPointerException.
     */
    private static CodeinApp application;
    /**
     * Copied from the display metrics once in init and never refreshed; dip2px and the other
     * converters read the live metrics instead.
     */
    public static float density;
    public static float scaledDensity;
    /**
     * Built with new Handler(), which binds to the looper of the thread calling init, so
     * showToast's posted work reaches the UI thread only if init ran there.
     */
    private static Handler sHandler;

    /**
     * Call once, on the main thread, before anything else in this class.
     */
    public static void init(CodeinApp app) {
        application = app;
        sHandler = new Handler();
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        density = metrics.density;
        scaledDensity = metrics.scaledDensity;
    }

    public static Context getContext() {
        return application.getApplicationContext();
    }

    public static Handler getHandler() {
        return sHandler;
    }

    public static String getString(int resId) {
        return getContext().getString(resId);
    }

    public static String getString(int id, Object... formatArgs) {
        return getContext().getString(id, formatArgs);
    }

    public static String[] getStringArray(int resId) {
        return getContext().getResources().getStringArray(resId);
    }

    public static int getDimenPixelOffset(int rid) {
        return getContext().getResources().getDimensionPixelOffset(rid);
    }

    /**
     * The runnable runs later on sHandler's looper thread, not on the caller's.
     */
    public static void post(Runnable runnable) {
        sHandler.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delay) {
        sHandler.postDelayed(runnable, delay);
    }

    /**
     * Cancels only runnables that are still pending, matched by the same instance; one already
     * running is unaffected.
     */
    public static void removePost(Runnable runnable) {
        sHandler.removeCallbacks(runnable);
    }

    /**
     * Adding 0.5 before the int cast rounds to nearest for non-negative input: 10 dp at density
     * 2.75 is 27.5 + 0.5, truncated to 28 px.
     */
    public static int dip2px(float dipValue) {
        return (int) ((dipValue * getContext().getResources().getDisplayMetrics().density) + 0.5f);
    }

    /**
     * Same rounding in reverse: 28 px at density 2.75 is 10.18 + 0.5 = 10.68, truncated to 10 dp.
     */
    public static int px2dip(int pxValue) {
        return (int) ((((float) pxValue) / getContext().getResources().getDisplayMetrics().density) + 0.5f);
    }

    /**
     * scaledDensity includes the user's font scale, so the result follows the system text-size
     * setting.
     */
    public static int sp2px(float spValue) {
        return (int) ((spValue * getContext().getResources().getDisplayMetrics().scaledDensity) + 0.5f);
    }

    public static int px2sp(float pxValue) {
        return (int) ((pxValue / getContext().getResources().getDisplayMetrics().scaledDensity) + 0.5f);
    }

    /**
     * mutate() gives the returned drawable its own state, so tinting or alpha changes on it do not
     * spread to other drawables loaded from the same resource.
     */
    public static Drawable getDrawable(int rid) {
        return getContext().getResources().getDrawable(rid).mutate();
    }

    public static AssetManager getAssetManager() {
        return getContext().getAssets();
    }

    public static int getColor(int rid) {
        return getContext().getResources().getColor(rid);
    }

    /**
     * Empty or null text shows nothing. The toast inflates toast_view and sizes its text view to
     * the full real screen width and 50 dp high.
     */
    public static void showToast(String text) {
        if (!TextUtils.isEmpty(text)) {
            View view;
            Toast toast;
            TextView textView;
            // On the main thread the toast is built and shown at once, and the early return skips
            // the posting branch below.
            if (isMainThread()) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.toast_view, null);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(getScreenWidth(), dip2px(50.0f));
                toast = new Toast(getContext());
                toast.setView(view);
                textView = (TextView) view.findViewById(R.id.tv_toast);
                textView.setLayoutParams(layoutParams);
                textView.setText(text);
                toast.setGravity(55, 0, 0);
                // 0 is Toast.LENGTH_SHORT.
                toast.setDuration(0);
                toast.show();
                return;
            }
            // Any other thread posts the same steps to sHandler. The anonymous Runnable may
            // capture text because the parameter is never reassigned.
            post(new Runnable() {
                @Override
                public void run() {
                    View view = LayoutInflater.from(AppUtils.getContext()).inflate(R.layout.toast_view, null);
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(AppUtils.getScreenWidth(), AppUtils.dip2px(50.0f));
                    Toast toast = new Toast(AppUtils.getContext());
                    toast.setView(view);
                    TextView textView = (TextView) view.findViewById(R.id.tv_toast);
                    textView.setLayoutParams(layoutParams);
                    textView.setText(text);
                    toast.setGravity(55, 0, 0);
                    toast.setDuration(0);
                    toast.show();
                }
            });
        }
    }

    /**
     * Looks the name up among fields declared on the object's own runtime class, so inherited
     * fields are not found. Access checks are switched off before reading, and a missing name
     * reaches the caller as NoSuchFieldException.
     */
    private static Object getFieldValue(Object o, String name) throws NoSuchFieldException, IllegalAccessException {
        Field field = o.getClass().getDeclaredField(name);
        if (field == null) {
            return null;
        }
        field.setAccessible(true);
        return field.get(o);
    }

    /**
     * A null activity is ignored. The flag is added only on KitKat and later.
     */
    public static void setTranslucentStatus(Activity activity) {
        if (activity != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }
    }

    /**
     * getRealMetrics counts the whole display, including areas taken by system bars, unlike
     * getMetrics.
     */
    public static int getScreenWidth() {
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * Real display height, including the system bars; getContentHeight subtracts from this value.
     */
    public static int getScreenHeight() {
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * If no content parent is found, the margin is 0 and the full real height is returned.
     */
    public static int getContentHeight(Context context) {
        return getScreenHeight() - getBottomMargin(context);
    }

    /**
     * True only when a content parent exists and its bottom margin is non-zero. The cast assumes
     * its layout params are MarginLayoutParams.
     */
    public static boolean hasBottomMargin(Context context) {
        ViewGroup contentParent = findContentParent(context);
        return (contentParent != null ? ((ViewGroup.MarginLayoutParams) contentParent.getLayoutParams()).bottomMargin : 0) != 0;
    }

    public static int getBottomMargin(Context context) {
        ViewGroup contentParent = findContentParent(context);
        return contentParent != null ? ((ViewGroup.MarginLayoutParams) contentParent.getLayoutParams()).bottomMargin : 0;
    }

    // Walks up from the content view to the first plain LinearLayout below the decor view
    private static ViewGroup findContentParent(Context context) {
        // Stays null when there is no host window or content view, when the climb reaches the
        // decor view first, or when any step throws.
        ViewGroup contentParent = null;
        try {
            // getHostWindow unwraps the context again on each call. A context with no Activity
            // behind it makes unwrapActivity return null, and the getWindow call on that null
            // throws into the catch below.
            if (getHostWindow(context) != null) {
                ViewGroup decorView = (ViewGroup) getHostWindow(context).getDecorView();
                View decorChild = getHostActivity(context).findViewById(android.R.id.content);
                if (decorChild != null) {
                    ViewGroup nextParent;
                    // Each pass moves one level up. If the parent is the decor view itself, the
                    // search ends with null. Otherwise it continues until the current view is a
                    // LinearLayout that is not a FitWindowsLinearLayout.
                    do {
                        if (decorChild.getParent() == decorView) {
                            return contentParent;
                        }
                        nextParent = (ViewGroup) decorChild.getParent();
                        decorChild = nextParent;
                    } while (!(decorChild instanceof LinearLayout) || decorChild instanceof FitWindowsLinearLayout);
                    // nextParent and decorChild now refer to the same view, the matching
                    // LinearLayout.
                    contentParent = nextParent;
                }
            }
        } catch (Exception e) {
            // Errors such as a ClassCastException from a parent that is not a ViewGroup are
            // printed, and null is returned.
            e.printStackTrace();
        }
        return contentParent;
    }

    /**
     * Prefers an AppCompatActivity found through ContextThemeWrapper layers, then falls back to
     * any Activity behind ContextWrapper layers.
     */
    private static Window getHostWindow(Context context) {
        if (unwrapAppCompatActivity(context) != null) {
            return unwrapAppCompatActivity(context).getWindow();
        }
        return unwrapActivity(context).getWindow();
    }

    private static Activity getHostActivity(Context context) {
        if (unwrapAppCompatActivity(context) != null) {
            return unwrapAppCompatActivity(context);
        }
        return unwrapActivity(context);
    }

    /**
     * Recurses only through ContextThemeWrapper base contexts. A context inside any other
     * ContextWrapper type yields null here and is left to unwrapActivity.
     */
    private static AppCompatActivity unwrapAppCompatActivity(Context context) {
        if (context == null) {
            return null;
        }
        if (context instanceof AppCompatActivity) {
            return (AppCompatActivity) context;
        }
        if (context instanceof ContextThemeWrapper) {
            return unwrapAppCompatActivity(((ContextThemeWrapper) context).getBaseContext());
        }
        return null;
    }

    /**
     * Follows getBaseContext down any ContextWrapper chain until it reaches an Activity. A chain
     * that ends at a non-wrapper context, such as the application's base context, yields null.
     */
    private static Activity unwrapActivity(Context context) {
        if (context == null) {
            return null;
        }
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof ContextWrapper) {
            return unwrapActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    /**
     * Compares the current thread with the main looper's thread, so the result is true only on the
     * UI thread itself.
     */
    public static boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    /**
     * getRealMetrics needs API 17. A bar is inferred when the usable size is smaller than the real
     * size: a 1080x2340 display reporting 1080x2214 differs by 126 pixels in height, so the result
     * is true.
     */
    @TargetApi(17)
    public static boolean hasNavigationBar(WindowManager windowManager) {
        Display d = windowManager.getDefaultDisplay();
        DisplayMetrics realDisplayMetrics = new DisplayMetrics();
        d.getRealMetrics(realDisplayMetrics);
        int realHeight = realDisplayMetrics.heightPixels;
        int realWidth = realDisplayMetrics.widthPixels;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        d.getMetrics(displayMetrics);
        return realWidth - displayMetrics.widthPixels > 0 || realHeight - displayMetrics.heightPixels > 0;
    }

    /**
     * Returns the platform navigation_bar_height dimension only when hasNavigationBar is true and
     * that resource id exists; otherwise 0.
     */
    public static int getNavigationBarHeight(Context context) {
        if (hasNavigationBar((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))) {
            Resources resources = context.getResources();
            int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            if (resourceId > 0) {
                return resources.getDimensionPixelSize(resourceId);
            }
        }
        return 0;
    }

    /**
     * Checks run in order. A standard status bar uses the platform status_bar_height dimension,
     * and a DeviceUtil-reported notch uses index 1 of getNotchSize. Next, hasFixedNotch gives 27
     * dp and hasNotchAtOPPO gives 80, returned without dip2px scaling. Anything else falls back to
     * status_bar_height.
     */
    public static int getStatusBarHeight() {
        if (DeviceUtil.hasStandardStatusBar()) {
            Resources res = getContext().getResources();
            // getIdentifier returns 0 for a missing name, and getDimensionPixelSize then throws
            // Resources.NotFoundException.
            return res.getDimensionPixelSize(res.getIdentifier("status_bar_height", "dimen", "android"));
        } else if (DeviceUtil.hasNotch(getContext())) {
            return DeviceUtil.getNotchSize(getContext())[1];
        } else {
            if (DeviceUtil.hasFixedNotch(getContext())) {
                return dip2px(27.0f);
            }
            if (DeviceUtil.hasNotchAtOPPO(getContext())) {
                return 80;
            }
            Resources res = getContext().getResources();
            return res.getDimensionPixelSize(res.getIdentifier("status_bar_height", "dimen", "android"));
        }
    }

    /**
     * Below API 23 the window is left unchanged, because the light-status-bar flag exists only
     * from Android M.
     */
    public static void setLightStatusBar(Window window, boolean isLight) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The whole visibility value is replaced, so other flags set on the decor view are
            // cleared either way.
            window.getDecorView().setSystemUiVisibility(isLight ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0);
        }
    }

    /**
     * The token is the string saved in preferences under key_token.
     */
    public static String getToken() {
        return PrefsUtils.getString("key_token");
    }

    /**
     * Looks up the label resource id from the package's own ApplicationInfo and resolves it with
     * the context's resources. It returns null when the package manager cannot find the package.
     */
    public static String getAppName(Context context) {
        try {
            return context.getResources().getString(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).applicationInfo.labelRes);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Copies every installed package name into a list and checks membership, so the cost grows
     * with the number of installed packages. A null list gives false.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        List<PackageInfo> packageInfos = context.getPackageManager().getInstalledPackages(0);
        List<String> packageNames = new ArrayList<>();
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                packageNames.add(packageInfos.get(i).packageName);
            }
        }
        return packageNames.contains(packageName);
    }

    /**
     * The first running process whose name equals this package name decides the result.
     */
    public static boolean isBackground(Context context) {
        for (ActivityManager.RunningAppProcessInfo appProcess : ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses()) {
            if (appProcess.processName.equals(context.getPackageName())) {
                // Any importance other than foreground counts as background. If this package's
                // process is not listed, the result is false.
                if (appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    /**
     * The thumb gets the same colour for checked and for every other state. The track gets one
     * colour when checked and another otherwise. The empty state array matches any state, so it
     * must come after the checked entry, because ColorStateList uses the first entry that matches.
     */
    public static void tintSwitch(SwitchCompat swt) {
        DrawableCompat.setTintList(swt.getThumbDrawable(), new ColorStateList(new int[][]{new int[]{android.R.attr.state_checked}, new int[0]}, new int[]{-1, -1}));
        DrawableCompat.setTintList(swt.getTrackDrawable(), new ColorStateList(new int[][]{new int[]{android.R.attr.state_checked}, new int[0]}, new int[]{-6626, -8224126}));
    }

    /**
     * Writes str followed by CRLF to the txt file that FileUtils.getFile returns for 4 and
     * fileName. isAppend keeps the existing content; false overwrites it. I/O errors are printed
     * and swallowed, so callers get no sign of failure.
     */
    public static void saveFile(String str, String fileName, boolean isAppend) {
        try {
            File file = FileUtils.getFile(getContext(), 4, fileName, "txt");
            if (!file.exists()) {
                file.createNewFile();
            }
            // The finally block closes the stream even when a write throws.
            FileOutputStream fos = new FileOutputStream(file, isAppend);
            try {
                // getBytes encodes with the platform default charset.
                fos.write(str.getBytes());
                fos.write("\r\n".getBytes());
            } finally {
                fos.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e2) {
            e2.printStackTrace();
        }
    }

    public static String getResourceUri(@DrawableRes int resource) {
        Resources resources = getContext().getResources();
        return "android.resource://" + resources.getResourcePackageName(resource) + "/" + resources.getResourceTypeName(resource) + "/" + resources.getResourceEntryName(resource);
    }
}
