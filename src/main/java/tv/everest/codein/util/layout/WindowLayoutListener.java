/*
 * Detects the soft keyboard opening and closing by measuring, on each global layout pass, how far
 * the window's visible frame falls short of the usable screen height, and forwards changes to
 * registered WindowLayoutCallback objects. The status field remembers the last reported state, so
 * callbacks fire on the first pass and on each transition, not on every layout. Usable height is
 * the real screen height minus the bottom margin of a LinearLayout ancestor of the content view.
 * After release, onGlobalLayout returns early and listener operations do nothing.
 */
package tv.everest.codein.util.layout;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.FitWindowsLinearLayout;

import java.util.ArrayList;
import java.util.List;

import tv.everest.codein.util.DeviceUtil;

public class WindowLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * NONE means nothing has been reported yet, so the first layout pass always notifies.
     */
    private final int NONE = -1;
    private final int SHOWN = 1;
    private final int HIDDEN = 2;

    private int status = NONE;
    private Activity activity;
    private View mView;
    private List<WindowLayoutCallback> listeners;

    public WindowLayoutListener(Activity activity, View view) {
        this.activity = activity;
        this.mView = view;
        listeners = new ArrayList<>();
    }

    @Override
    public void onGlobalLayout() {
        if (activity == null || mView == null) {
            return;
        }
        //获取当前窗口可见区域
        Rect rect = new Rect();
        // The visible frame shrinks by the area covered by system windows such as the keyboard.
        mView.getWindowVisibleDisplayFrame(rect);
        //获取当前窗口可视区域高度
        int rectHeight = rect.height();
        //获取屏幕高度
        int screenHeight = getVisibleScreenHeight();
        //获取当前软键盘高度
        int hasVirtualKey = isNotFullscreen() ? getStatusBarHeight() : 0;
        int keyboardOfHeight = screenHeight - (rectHeight + hasVirtualKey);
        //软键盘高度超过屏幕可见高度的1/4时视为弹出
        boolean isShown = keyboardOfHeight > (getVisibleScreenHeight() / 4);

        Log.i("sas", "onGlobasalLayout: ---" + rect.height() + "  " + getVisibleScreenHeight() + "  " + getRawDisplayHeight() + "  " + getContentBottomMargin() + "  " + getStatusBarHeight() + "   " + isShown + "  " + keyboardOfHeight + "  " + status + "  " + isNotFullscreen());
        // Notifies only on the first pass or when the shown/hidden state flips, so repeated
        // layouts in the same state stay silent.
        if (status == NONE || (isShown && status == HIDDEN) || (!isShown && status == SHOWN)) {
            if (isShown) {
                status = SHOWN;
                notifyShown(keyboardOfHeight);
            } else {
                status = HIDDEN;
                notifyHidden();
            }
        }

    }

    public boolean isNotFullscreen() {
        int flag = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
        // Masking out the fullscreen bit leaves flags unchanged only when that bit was already
        // clear.
        return (attrs.flags & ~flag) == attrs.flags;

    }

    public int getScreenWidth() {
        WindowManager manager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics reports the full physical display, including system decoration areas.
        manager.getDefaultDisplay().getRealMetrics(metrics);
        return metrics.widthPixels;
    }

    public int getScreenHeight() {
        WindowManager manager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        manager.getDefaultDisplay().getRealMetrics(metrics);
        return metrics.heightPixels;
    }

    public int getVisibleScreenHeight() {
        // Subtracts the content layout's bottom margin, or 0 when no such LinearLayout is found.
        return getScreenHeight() - getContentBottomMargin();
    }

    public  int getRawDisplayHeight() {
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        Display display = windowManager.getDefaultDisplay();
        // getMetrics may report less than the real height; this value feeds only the log line.
        display.getMetrics(dm);
        return dm.heightPixels;
    }

    public int getContentBottomMargin() {
        ViewGroup contentLinearLayout = findContentLinearParent();
        if (contentLinearLayout != null) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) contentLinearLayout.getLayoutParams();
            return marginLayoutParams.bottomMargin;
        }

        return 0;
    }

    private ViewGroup findContentLinearParent() {
        ViewGroup linear = null;

        try {
            if (activity.getWindow() == null) {
                return null;
            }
            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
            View content = activity.findViewById(android.R.id.content);
            if (content == null) {
                return null;
            }

            // Walks up from android.R.id.content and stops either at the first qualifying
            // LinearLayout ancestor or at the child whose parent is the decor view, so the decor
            // view itself is never returned.
            for (View mContent = content; ; ) {

                if (mContent.getParent() == decorView) {
                    break;
                }

                View parentForSearch = (ViewGroup) mContent.getParent();
                // 查找第一个不是FitWindowsLinearLayout的LinearLayout父布局
                if (parentForSearch instanceof LinearLayout && !(parentForSearch instanceof FitWindowsLinearLayout)) {
                    linear = (ViewGroup) parentForSearch;
                    break;
                }
                mContent = parentForSearch;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return linear;
    }

    public int getStatusBarHeight() {
        // Checks run in order: the system status_bar_height dimension when DeviceUtil says to use
        // it, then device-specific notch heights, and otherwise the system dimension again.
        if (DeviceUtil.useDefaultStatusBarHeight()) {
            Resources resources = activity.getResources();
            return resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height", "dimen", "android"));
        } else if (DeviceUtil.hasNotchWithSize(activity)) {
            // 获取状态栏高度
            int[] size = DeviceUtil.getNotchSize(activity);
            // The second element of the notch size is used as the height.
            return size[1];
        } else if (DeviceUtil.hasFixedNotch(activity)) {
            return dip2px(27);
        } else if (DeviceUtil.hasNotchAtOPPO(activity)) {
            return 80;
        }else {
            Resources resources = activity.getResources();
            return resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height", "dimen", "android"));
        }
    }

    public int dip2px(float dipValue) {
        float density = activity.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel; for example, 10 dp at density
        // 2.75 gives 27.5 + 0.5, which becomes 28.
        return (int) (dipValue * density + 0.5f);
    }

    public void addListener(Object listener) {
        // Objects that are not WindowLayoutCallback are silently ignored; duplicates are kept and
        // are notified once per entry.
        if (listeners != null && listener instanceof WindowLayoutCallback) {
            listeners.add((WindowLayoutCallback) listener);
        }
    }

    public void removeListener(Object listener) {
        if (listeners != null) {
            // Removes only the first matching occurrence.
            listeners.remove(listener);
        }
    }

    public boolean isEmpty() {
        if (listeners == null) {
            return true;
        }
        return listeners.isEmpty();
    }

    public void release() {
        // Clearing activity makes later onGlobalLayout calls return early, and a null list turns
        // add, remove and notify into no-ops.
        status = NONE;
        activity = null;
        listeners.clear();
        listeners = null;
    }

    private void notifyHidden() {
        if (listeners == null) {
            return;
        }
        // Callbacks run in registration order, on whichever thread delivers the layout pass.
        for (WindowLayoutCallback listener : listeners) {
            listener.onHidden();
        }
    }

    private void notifyShown(int height) {
        if (listeners == null) {
            return;
        }
        for (WindowLayoutCallback listener : listeners) {
            listener.onShown(height);
        }
    }
}
