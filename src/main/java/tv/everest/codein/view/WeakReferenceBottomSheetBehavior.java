/*
 * Finds the behavior attached to a view in a CoordinatorLayout, but only when that behavior is of
 * this subclass. It also adds bottom-sheet callbacks without taking away those already added.
 */
package tv.everest.codein.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * BottomSheetBehavior found through from(view) under its own type, taking any number of
 * callbacks through addCallback.
 */
public class WeakReferenceBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    public WeakReferenceBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unchecked")
    public static <V extends View> WeakReferenceBottomSheetBehavior<V> from(V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Any other layout params, or a plain BottomSheetBehavior, fall through to the exception.
        if (params instanceof CoordinatorLayout.LayoutParams
                && ((CoordinatorLayout.LayoutParams) params).getBehavior() instanceof WeakReferenceBottomSheetBehavior) {
            // Unchecked cast, since the generic view type is erased at run time.
            return (WeakReferenceBottomSheetBehavior<V>) ((CoordinatorLayout.LayoutParams) params).getBehavior();
        }
        throw new IllegalArgumentException("The view is not associated with WeakReferenceBottomSheetBehavior");
    }

    public void addCallback(BottomSheetCallback callback) {
        // Adds to the callback list rather than replacing it.
        addBottomSheetCallback(callback);
    }
}
