package tv.everest.codein.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.IBinder;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows and hides the soft keyboard and reports its height.
 */
public class KeyboardUtils {

    public interface KeyboardHeightListener {
        void onKeyboardShow(int height);

        void onKeyboardHide();
    }

    public static void showKeyboard(Context context, View view) {
        view.requestFocus();
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void showSoftInput(Context context, View view) {
        showKeyboard(context, view);
    }

    public static void hideKeyboard(Context context, IBinder windowToken) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(windowToken, 0);
        }
    }

    public static void hideSoftInput(Context context, IBinder windowToken) {
        hideKeyboard(context, windowToken);
    }

    /**
     * Tells the listener when the keyboard opens (with its height) or closes.
     */
    public static void addKeyboardListener(final View root, final Activity activity, final KeyboardHeightListener listener) {
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private int lastHeight = -1;
            private int baseline = -1;
            private int lastRootHeight = -1;

            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(visible);
                int rootHeight = root.getRootView().getHeight();
                int diff = Math.max(0, rootHeight - visible.bottom);
                if (rootHeight != lastRootHeight) {
                    lastRootHeight = rootHeight;
                    baseline = -1;
                }
                if (baseline < 0 || diff < baseline) {
                    baseline = diff;
                }
                int height = diff - baseline;
                if (height != lastHeight) {
                    lastHeight = height;
                    if (height > 0) {
                        listener.onKeyboardShow(height);
                    } else {
                        listener.onKeyboardHide();
                    }
                }
            }
        });
    }
}
