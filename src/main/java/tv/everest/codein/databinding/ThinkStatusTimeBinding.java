/*
 * Exposes the cancel and confirm TypefaceTextViews and the WheelView of the think_status_time
 * layout as final fields; the WheelView comes from the project's wheel3d package. The static
 * factories inflate the layout or bind an existing view through DataBindingUtil, supplying the
 * default DataBindingComponent unless one is given. The subclass assigns the fields through the
 * protected constructor.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.R;
import tv.everest.codein.view.TypefaceTextView;
import tv.everest.codein.view.wheel3d.WheelView;

public abstract class ThinkStatusTimeBinding extends ViewDataBinding {
    @NonNull
    public final TypefaceTextView cancelText;
    @NonNull
    public final TypefaceTextView confirmText;
    /**
     * This WheelView is the tv.everest.codein.view.wheel3d type, not the com.wx.wheelview type
     * used by TimePickBinding, so the two cannot be swapped.
     */
    @NonNull
    public final WheelView wheelView;
    /**
     * The fields are set once here and never reassigned, so a binding always refers to the views
     * of one inflated layout.
     */
    protected ThinkStatusTimeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TypefaceTextView cancelText, TypefaceTextView confirmText, WheelView wheelView) {
        super(bindingComponent, root, localFieldCount);
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.wheelView = wheelView;
    }
    @NonNull
    public static ThinkStatusTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ThinkStatusTimeBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bandingComponent) {
        // The cast relies on DataBindingUtil returning the binding created for
        // R.layout.think_status_time.
        return ((ThinkStatusTimeBinding)DataBindingUtil.inflate(inflater, R.layout.think_status_time, root, attachToRoot, bandingComponent));
    }
    @NonNull
    public static ThinkStatusTimeBinding inflateDetached(@NonNull LayoutInflater inflater) {
        return inflateDetachedWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ThinkStatusTimeBinding inflateDetachedWithComponent(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the root stays detached until the caller adds it.
        return ((ThinkStatusTimeBinding)DataBindingUtil.inflate(inflater, R.layout.think_status_time, null, false, bindingComponent));
    }
    public static ThinkStatusTimeBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
    public static ThinkStatusTimeBinding bindViewWithComponent(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Works on a view already inflated from think_status_time rather than creating one.
        return ((ThinkStatusTimeBinding)bind(bindingComponent, view, R.layout.think_status_time));
    }
}
