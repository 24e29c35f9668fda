package tv.everest.codein.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

/**
 * Drops references that the system keeps to a destroyed activity, so it can be collected.
 */
public class AppLifecycleUtils {

    /**
     * The input method manager keeps the last focused view of the activity.
     */
    public static void releaseContext(Activity activity) {
        InputMethodManager manager = (InputMethodManager) activity.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager == null) {
            return;
        }
        for (String name : new String[]{"mCurRootView", "mServedView", "mNextServedView"}) {
            try {
                Field field = InputMethodManager.class.getDeclaredField(name);
                field.setAccessible(true);
                Object view = field.get(manager);
                if (view instanceof android.view.View && ((android.view.View) view).getContext() == activity) {
                    field.set(manager, null);
                }
            } catch (Throwable ignored) {
                // The field is not there on this system version.
            }
        }
    }

    /**
     * The application keeps no reference to an activity beyond the activity stack, which the
     * lifecycle callbacks already clear.
     */
    public static void releaseApplication(Application application) {
    }
}
