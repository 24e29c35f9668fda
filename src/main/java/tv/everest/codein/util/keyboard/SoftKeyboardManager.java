/*
 * Keeps one zero-width, full-height popup for each activity, anchored to the view with id R.id.r,
 * plus a WindowLayoutListener on that popup's view tree which holds the registered objects. The
 * registered objects can be activities, fragments, dialogs or views. register finds the owning
 * activity and calls showFor. showFor does its work in a task posted to the root view, so the
 * popup and listener exist only after that task runs; a hideFor issued before then finds nothing
 * to remove. unregister and hideFor drop the object, and the last removal for an activity tears
 * down both the popup and the listener.
 */
package tv.everest.codein.util.keyboard;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import java.util.HashMap;
import java.util.Map;

import tv.everest.codein.R;
import tv.everest.codein.util.layout.WindowLayoutListener;

public final class SoftKeyboardManager {
    private static final String TAG = "KeyBoardEventBus";

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static SoftKeyboardManager instance = new SoftKeyboardManager();
    private PopupWindow popupWindow;
    private View popupView;
    /**
     * Both maps are keyed by the activity and kept in step: entries are added together in showFor
     * and removed together in hideFor.
     */
    private Map<Object, WindowLayoutListener> listenerMap = new HashMap<>();
    private Map<Object, PopupWindow> popupMap = new HashMap<>();

    private int lastKeyboardHeight = -1;

    private int lastStatusBarHeight = -1;

    private SoftKeyboardManager() {
    }

    public static SoftKeyboardManager getInstance() {
        return instance;
    }

    public void register(Object object) {
        Activity activity = getActivityFrom(object);
        if (activity != null)
            showFor(activity, object);
    }

    public void showFor(final Activity activity, final Object object) {
        if (activity == null || object == null) {
            return;
        }
        // If the activity's layout has no view with this id, nothing is registered and no popup is
        // created.
        final View rootView = activity.findViewById(R.id.r);
        if (rootView != null)
            rootView.post(() -> {
                WindowLayoutListener existing = listenerMap.get(activity);
                PopupWindow existingWindow = popupMap.get(activity);
                // A popup and listener already exist for this activity, so the object joins the
                // shared listener instead of getting a second popup.
                if (existing != null && existingWindow != null) {
                    existing.addListener(object);
                    // showAtLocation needs the anchor's window token, so the popup is shown only
                    // once the root view is attached to a window.
                    if (!existingWindow.isShowing() && rootView.getWindowToken() != null) {
                        existingWindow.showAtLocation(rootView, Gravity.NO_GRAVITY, 0, 0);
                    }
                    return;
                }
                // These fields are overwritten for every activity that gets a new popup; the
                // per-activity references live in the maps.
                popupWindow = new PopupWindow();
                LayoutInflater inflater = (LayoutInflater) activity
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                popupView = inflater.inflate(R.layout.softkeyboard_popupwindow, null, false);
                // Zero-width, full-height popup that resizes together with the soft keyboard
                popupWindow.setContentView(popupView);
                popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
                popupWindow.setBackgroundDrawable(new ColorDrawable(0));
                popupWindow.setWidth(0);
                popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

                // Reuses a listener left in the map without a matching popup; otherwise creates a
                // new one bound to the new popup view.
                WindowLayoutListener listener = listenerMap.get(activity);
                if (listener == null) {
                    listener = new WindowLayoutListener(activity, popupView);
                }
                listener.addListener(object);
                popupView.getViewTreeObserver().addOnGlobalLayoutListener(listener);
                // The maps are filled only when the listener ends up holding at least one object,
                // so an entry never points to an empty listener.
                if (!listener.isEmpty()) {
                    if (!popupWindow.isShowing() && rootView.getWindowToken() != null) {
                        popupWindow.showAtLocation(rootView, Gravity.NO_GRAVITY, 0, 0);
                    }
                    listenerMap.put(activity, listener);
                    popupMap.put(activity, popupWindow);
                }
            });
    }

    public void unregister(Object object) {
        Activity activity = getActivityFrom(object);
        if (activity != null)
            hideFor(activity, object);
    }

    public void hideFor(Activity activity, Object object) {
        if (activity == null || object == null) {
            return;
        }
        WindowLayoutListener listener = listenerMap.get(activity);
        if (listener != null) {
            listener.removeListener(object);
            // When the last object for this activity is gone, the popup is dismissed and the
            // listener is released.
            if (listener.isEmpty()) {
                PopupWindow window = popupMap.remove(activity);
                if (window != null) {
                    // The listener is detached from the content view's tree observer before
                    // dismissing, so it stops receiving layout callbacks.
                    window.getContentView().getViewTreeObserver().removeOnGlobalLayoutListener(listener);
                    window.dismiss();
                }
                listener.release();
                listenerMap.remove(activity);
            }
        }
    }

    /**
     * Checks framework and AndroidX fragments separately; a fragment not attached to an activity
     * yields null. A null result makes register and unregister do nothing.
     */
    public Activity getActivityFrom(Object object) {
        if (object == null)
            return null;
        if (object instanceof Activity) {
            return (Activity) object;
        }
        if (object instanceof Fragment) {
            return ((Fragment) object).getActivity();
        }
        if (object instanceof androidx.fragment.app.Fragment) {
            return ((androidx.fragment.app.Fragment) object).getActivity();
        }
        if (object instanceof Dialog) {
            return (Activity) ((Dialog) object).getContext();
        }
        if (object instanceof View) {
            return (Activity) ((View) object).getContext();
        }
        return null;
    }

}
