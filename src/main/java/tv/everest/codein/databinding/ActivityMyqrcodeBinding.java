/*
 * Gives typed access to the QR-code screen layout, whose only view field is container. Every
 * inflate overload funnels into DataBindingUtil.inflate with activity_myqrcode. Both bind
 * overloads funnel into ViewDataBinding's static bind. Each overload fills in DataBindingUtil's
 * default component when none is given. ActivityMyqrcodeBindingImpl supplies the constructor
 * arguments and the rebind behaviour.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.R;

public abstract class ActivityMyqrcodeBinding extends ViewDataBinding {

    protected ActivityMyqrcodeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , FrameLayout container
        ) {
        super(bindingComponent, root, localFieldCount);
        // Assigned once here. The Impl passes the root FrameLayout, so container is the whole
        // inflated tree.
        this.container = container;
    }

        @NonNull
        public final FrameLayout container;

    @NonNull
    public static ActivityMyqrcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
            // Delegates to the four-argument form, using the default component set on
            // DataBindingUtil.
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }
        @NonNull
        public static ActivityMyqrcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
            return (ActivityMyqrcodeBinding) DataBindingUtil
                .inflate(inflater, R.layout.activity_myqrcode, root, attachToRoot, bindingComponent);
        }
        @NonNull
        public static ActivityMyqrcodeBinding inflate(@NonNull LayoutInflater inflater) {
                // Delegates to the two-argument form below, again with the default component.
                return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }
        @NonNull
        public static ActivityMyqrcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
            // Inflates with no parent and attachToRoot false, so the caller must add getRoot() to
            // a view tree itself.
            return (ActivityMyqrcodeBinding) DataBindingUtil
                .inflate(inflater, R.layout.activity_myqrcode, null, false, bindingComponent);
        }
        public static ActivityMyqrcodeBinding bind(@NonNull View view) {
            return bind(view, DataBindingUtil.getDefaultComponent());
        }
        public static ActivityMyqrcodeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
            // Resolves to ViewDataBinding's static bind with this layout id, for a view already
            // inflated from activity_myqrcode.
            return (ActivityMyqrcodeBinding)bind(bindingComponent, view, R.layout.activity_myqrcode);
        }
}
